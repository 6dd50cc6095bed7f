/*
 * Wires the activity_main views to click handlers through the MainActivity page variable. The
 * constructor maps thirteen views into an array by binding tag or id, builds nine click
 * dispatchers numbered 1 to 9, and calls invalidateAll. executeBindings then hands those
 * dispatchers to the views with throttled click handling. Each dispatcher carries its number,
 * which _internalCallbackOnClick uses to pick a page method. The page is read at click time rather
 * than at bind time, so swapping it takes effect on the next click without re-wiring listeners.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

import app.listener.ClickDispatcher;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag get fixed slots after the tagged ones:
        // slots 0 to 9 hold tagged views and 10 to 12 hold these three, giving the 13 slots
        // requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivara.manjiakao.R.id.drawer_layout, 10);
        sViewsWithIds.put(com.brivara.manjiakao.R.id.header_layout, 11);
        sViewsWithIds.put(com.brivara.manjiakao.R.id.mine_attach_layout, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView5 and mboundView6 have no public field; they are the practice and exam entries
     * wired to dispatchers 5 and 6.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each callback is built with this handler and its own number, the same number the switch in
     * _internalCallbackOnClick tests; the digit in the field name matches it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Stale state flags for property fields. These are flags for variables/observables on which this layout depends.
    // The flags are accessed in the executeBindings() method to determine which if any parts of the layout need updating from the data in the fields.
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array from binding tags and the id table
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing in this layout is watched for change, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[10]
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMenu01.setTag(null);
        this.tvMenu02.setTag(null);
        this.tvMenu03.setTag(null);
        this.tvMenu04.setTag(null);
        this.tvOtherMenu01.setTag(null);
        this.tvOtherMenu02.setTag(null);
        this.tvOtherMenu03.setTag(null);
        // Stores this binding on the root so that bind(root) later returns it instead of building
        // a second one.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        // Runs last, after all nine dispatchers exist, since the rebind it schedules hands them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one executeBindings checks, so assigning it outright covers
                // any pending page bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the page bit that executeBindings ignores, counts as
            // pending until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match those passed to notifyPropertyChanged. An unknown id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.MainActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.MainActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Marks 0x1 so hasPendingBindings reports work, but executeBindings only acts on 0x4;
            // the new page still takes effect because clicks read mPage when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.MainViewModel ViewModel) {
        // Only stores the field: no flag or notification follows, and nothing in executeBindings
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit 0x1 marks a new page and 0x4 a full rebind; the field starts at -1L, but the
        // constructor's invalidateAll replaces that with 0x4.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets
            // fresh bits that trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass, when the flags are 0x4, and after any invalidateAll; a pass
        // caused only by setPage has 0x1, so 0x1 & 0x4 = 0 and the listeners are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // The practice and exam entries get a press scale of 0.9 in addition to throttled
            // clicks; the menu entries get only the throttled click.
            com.brivara.manjiakao.data.adapter.BindingAdapters.setClickScale(this.mboundView5, 0.9f);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView5, mCallback5, null);
            com.brivara.manjiakao.data.adapter.BindingAdapters.setClickScale(this.mboundView6, 0.9f);
            ui.binding.ViewBindings.setThrottledOnClick(this.mboundView6, mCallback6, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvMenu01, mCallback1, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvMenu02, mCallback2, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvMenu03, mCallback3, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvMenu04, mCallback4, null);
            // The other-menu views take dispatchers 7 to 9, not 5 to 7, because 5 and 6 went to
            // the practice and exam entries.
            ui.binding.ViewBindings.setThrottledOnClick(this.tvOtherMenu01, mCallback7, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvOtherMenu02, mCallback8, null);
            ui.binding.ViewBindings.setThrottledOnClick(this.tvOtherMenu03, mCallback9, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the dispatcher was built with; a click while no page is set does
        // nothing, and an unknown id falls through the switch.
        switch(sourceId) {
            // Ids 1 to 4 come from tvMenu01 to tvMenu04 and pass that same number to
            // onClickUnlockResources.
            case 1: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickUnlockResources(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickUnlockResources(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickUnlockResources(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickUnlockResources(4);
                }
                break;
            }
            // Id 5 comes from mboundView5 and id 6 from mboundView6; both call page methods that
            // take no argument.
            case 5: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickPractice();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickExam();
                }
                break;
            }
            // Ids 7 to 9 come from tvOtherMenu01 to tvOtherMenu03 and are shifted down by six, so
            // id 8 calls onClickMenuInfo(2).
            case 7: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickMenuInfo(1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickMenuInfo(2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // page
                com.brivara.manjiakao.module.main.MainActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickMenuInfo(3);
                }
                break;
            }
        }
    }
}
