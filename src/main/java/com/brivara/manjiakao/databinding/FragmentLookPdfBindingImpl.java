/*
 * Supplies the concrete binding for the PDF layout. A static id table puts the header in slot 1
 * and the PDF view in slot 2, mapBindings fills three slots with the root at 0, and the
 * constructor hands slots 1 and 2 to the base class. setPage and setViewModel store their object,
 * set bit 0x1 or 0x2, notify listeners and request a rebind. executeBindings then takes and clears
 * all bits.
 */
package com.brivara.manjiakao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivara.manjiakao.BR;

/**
 * Finds the header and the PDF view by id; the page drives them itself.
 */
public class FragmentLookPdfBindingImpl extends FragmentLookPdfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids are found by id and placed at the given index; the root has no entry
        // and lands at index 0.
        sViewsWithIds.put(com.brivara.manjiakao.R.id.headerLayout, 1);
        sViewsWithIds.put(com.brivara.manjiakao.R.id.pdfView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty flags: 0x1 page, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public FragmentLookPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLookPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing is registered for observation, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.brivara.manjiakao.view.HeaderLayout) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 sits above the two variable bits, so it never collides
                // with them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids route the generic call to the typed setters. An unknown id returns false, and a
        // value of the wrong type for a known id throws ClassCastException.
        if (BR.page == variableId) {
            setPage((com.brivara.manjiakao.module.main.download.LookPdfFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivara.manjiakao.module.main.download.LookPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.brivara.manjiakao.module.main.download.LookPdfFragment Page) {
        // The value is stored before the bit is set, so a rebind started by the request below
        // reads the new page.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivara.manjiakao.module.main.download.LookPdfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a setter called during this pass leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivara.manjiakao.module.main.download.LookPdfFragment page = mPage;
        com.brivara.manjiakao.module.main.download.LookPdfViewModel viewModel = mViewModel;
    }
}
