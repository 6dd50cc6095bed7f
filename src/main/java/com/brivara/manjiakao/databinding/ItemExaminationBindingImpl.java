/*
 * Binds one exam-question list item to its views. An ExaminationItemViewModel supplies the title,
 * the question type, an optional image, up to four option texts, and the answer and explanation;
 * each option's select status is LiveData whose changes trigger a rebind. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind, and executeBindings later takes
 * and clears those bits, recomputes only what they cover and pushes it to the views. Option status
 * picks each option icon, status 3 on any option reveals the answer block, question type picks the
 * header icon, and type 2 shows the submit view.
 */
package com.brivara.manjiakao.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brivara.manjiakao.BR;
import com.brivara.manjiakao.R;
import com.brivara.manjiakao.data.adapter.BindingAdapters;

import ui.binding.ViewBindings;

import app.model.ExaminationItemViewModel;
import app.model.QuestionOption;

/**
 * Extends the generated base type, which holds the option rows llOption1 to llOption4, tvSubmit
 * and the variable fields mViewModel, mMViewModel and mOnItemClickListener; the fields here hold
 * the remaining views found by mapBindings.
 */
public class ItemExaminationBindingImpl extends ItemExaminationBinding  {

    /**
     * Both tables are null, so mapBindings only collects views by their binding tags; the layout
     * has no included layouts and no views known by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The low bits record what changed: 0x1 is option 2's status, 0x2 is option 3's, 0x4 is option
     * 4's, 0x8 is option 1's, 0x20 is the click listener, 0x40 is the item view model and 0x80 is
     * a full invalidation. Starting at -1 marks every bit dirty before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Going by how executeBindings uses them: index 1 is the question-type icon, 2 the title, 3
     * the image, 5/8/11/14 the icons and 6/9/12/15 the texts of options 1 to 4, 17/20/21 the
     * answer block, 18 a fixed label and 19 the answer text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemExaminationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of bound views, so the bindings array is indexed 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemExaminationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, ids 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange. Indices 4, 7, 10 and 13 are the option
        // rows and 16 is the submit view.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Every tagged view has its tag cleared once it is mapped, so the binding tags do not stay
        // on the views; setRootTag then ties the root view to this binding.
        this.llOption1.setTag(null);
        this.llOption2.setTag(null);
        this.llOption3.setTag(null);
        this.llOption4.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Returns false for variable ids this layout does not declare, so a caller can tell that
        // nothing was bound.
        boolean variableSet = true;
        if (BR.mViewModel == variableId) {
            setMViewModel((com.brivara.manjiakao.module.main.examination.ExaminationListViewModel) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ExaminationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable com.brivara.manjiakao.module.main.examination.ExaminationListViewModel MViewModel) {
        this.mMViewModel = MViewModel;
    }
    @Override
    public void setViewModel(@Nullable ExaminationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOption2SelectStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOption3SelectStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOption4SelectStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOption1SelectStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOption2SelectStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOption2SelectStatus, int fieldId) {
        // LiveData changes are reported with field id 0, so only a status value change marks bit
        // 0x1 dirty. Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOption3SelectStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOption3SelectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOption4SelectStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOption4SelectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOption1SelectStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOption1SelectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onItemClickListener = mOnItemClickListener;
        ExaminationItemViewModel viewModel = mViewModel;
        String imageUrl;
        int questionType;
        QuestionOption option1;
        Integer option1Status;
        boolean option1StateIs3;
        QuestionOption option2;
        Integer option2Status;
        QuestionOption option3;
        boolean option3StateIs0;
        boolean hasImage;
        boolean showSubmit;
        String explanation;
        boolean hasOptionB;
        boolean hasOptionC;
        boolean option1StateIs0;
        String option2Text;
        boolean questionTypeIs0;
        String option1Text;
        String questionTitle;
        boolean hasOptionA;
        boolean hasOptionD;
        Integer option3Status;
        boolean option2StateIs0;
        boolean option4StateIs0;
        String answer;
        String option4Text;
        LiveData<Integer> option1StatusData;
        LiveData<Integer> option2StatusData;
        LiveData<Integer> option3StatusData;
        int option2State;
        int option1State;
        Integer option4Status;
        QuestionOption option4;
        String option3Text;
        LiveData<Integer> option4StatusData;

        // 0xcf is the union of every input except the listener. If only the listener changed,
        // every derived value falls to the placeholders in the else branch and none of them is
        // applied.
        if ((dirtyFlags & 0xcfL) != 0) {
            // Option 4 is recomputed when its status, the view model or everything changed.
            // Re-registering id 2 keeps this binding observing whichever LiveData the current
            // option returns.
            if ((dirtyFlags & 0xc4L) != 0) {
                option4 = viewModel != null ? viewModel.getOption4() : null;
                option4StatusData = option4 != null ? option4.getSelectStatus() : null;
                updateLiveDataRegistration(2, option4StatusData);
                option4Status = option4StatusData != null ? option4StatusData.getValue() : null;
                // safeUnbox turns a null Integer into 0. A missing view model, option or status
                // value is therefore treated as status 0, and the option shows its plain icon.
                option4StateIs0 = ViewDataBinding.safeUnbox(option4Status) == 0;
                // 0x800000 means status 0 (plain icon); 0x400000 means a non-zero status, which
                // makes the later block near the icon logic test for status 1 and status 2.
                if (option4StateIs0) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
                // Option text is taken only when the view model itself changed (0xc0). A
                // status-only change leaves the text null here, but the text is then not applied
                // either, because the setText calls use the same 0xc0 guard.
                option4Text = (dirtyFlags & 0xc0L) != 0 && option4 != null ? option4.getText() : null;
            }
            else {
                option4Text = null;
                option4StatusData = null;
                option4 = null;
                option4Status = null;
                option4StateIs0 = false;
            }

            // These values come only from the view model, so only 0x40 or 0x80 requires reading
            // them again.
            if ((dirtyFlags & 0xc0L) != 0) {
                String optionD;
                String optionA;
                String image;
                String optionB;
                Integer type;
                String optionC;
                if (viewModel != null) {
                    optionD = viewModel.getOptionD();
                    questionTitle = viewModel.getQuestionTitle();
                    optionA = viewModel.getOptionA();
                    image = viewModel.getImage();
                    explanation = viewModel.getExplanation();
                    optionB = viewModel.getOptionB();
                    type = viewModel.getQuestionType();
                    answer = viewModel.getAnswer();
                    optionC = viewModel.getOptionC();
                    imageUrl = viewModel.getImageUrl();
                }
                else {
                    optionD = null;
                    questionTitle = null;
                    optionA = null;
                    image = null;
                    explanation = null;
                    optionB = null;
                    type = null;
                    answer = null;
                    optionC = null;
                    imageUrl = null;
                }
                // Each option row, and the image view, is shown only when its string from the view
                // model is non-null. Note that the image visibility follows getImage while the
                // loaded picture comes from getImageUrl.
                hasOptionD = optionD != null;
                hasOptionA = optionA != null;
                hasImage = image != null;
                hasOptionB = optionB != null;
                questionType = ViewDataBinding.safeUnbox(type);
                hasOptionC = optionC != null;
                questionTypeIs0 = questionType == 0;
                // For example, type null unboxes to 0 and sets 0x800; type 1 or 2 sets 0x400, and
                // only type 2 shows the submit view.
                showSubmit = questionType == 2;
                if (questionTypeIs0) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            else {
                questionType = 0;
                hasOptionD = false;
                questionTitle = null;
                hasOptionA = false;
                hasImage = false;
                explanation = null;
                hasOptionB = false;
                hasOptionC = false;
                answer = null;
                questionTypeIs0 = false;
                imageUrl = null;
                showSubmit = false;
            }

            // Option 1 is read for any change in 0xcf, not only its own bit 0x8, because its
            // status-3 test starts the answer-visibility chain that a change to any option must
            // re-evaluate.
            option1 = viewModel != null ? viewModel.getOption1() : null;
            option1Text = (dirtyFlags & 0xc0L) != 0 && option1 != null ? option1.getText() : null;
            option1StatusData = option1 != null ? option1.getSelectStatus() : null;
            updateLiveDataRegistration(3, option1StatusData);
            option1Status = option1StatusData != null ? option1StatusData.getValue() : null;
            option1State = ViewDataBinding.safeUnbox(option1Status);
            // Bit 0x10000000000 (option 1 status non-zero) later selects between the right and
            // error icons for option 1.
            if ((dirtyFlags & 0xc8L) != 0) {
                option1StateIs0 = option1State == 0;
                if (option1StateIs0) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            else {
                option1StateIs0 = false;
            }
            // 0x2000 means option 1 is in status 3, so the answer block will show without checking
            // the other options; 0x1000 forces option 2 to be checked.
            option1StateIs3 = option1State == 3;
            if (option1StateIs3) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                option2 = viewModel != null ? viewModel.getOption2() : null;
                option2StatusData = option2 != null ? option2.getSelectStatus() : null;
                updateLiveDataRegistration(0, option2StatusData);
                option2Status = option2StatusData != null ? option2StatusData.getValue() : null;
                option2State = ViewDataBinding.safeUnbox(option2Status);
                option2StateIs0 = option2State == 0;
                if (option2StateIs0) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                option2Text = (dirtyFlags & 0xc0L) != 0 && option2 != null ? option2.getText() : null;
            }
            else {
                option2StatusData = null;
                option2StateIs0 = false;
                option2Status = null;
                option2 = null;
                option2State = 0;
                option2Text = null;
            }

            // For option 3, 0x200 means status 0 (plain icon) and 0x100 means a non-zero status
            // that still needs the right or error test.
            if ((dirtyFlags & 0xc2L) != 0) {
                option3 = viewModel != null ? viewModel.getOption3() : null;
                option3StatusData = option3 != null ? option3.getSelectStatus() : null;
                updateLiveDataRegistration(1, option3StatusData);
                option3Status = option3StatusData != null ? option3StatusData.getValue() : null;
                option3StateIs0 = ViewDataBinding.safeUnbox(option3Status) == 0;
                if (option3StateIs0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                option3Text = (dirtyFlags & 0xc0L) != 0 && option3 != null ? option3.getText() : null;
            }
            else {
                option3StateIs0 = false;
                option3 = null;
                option3Status = null;
                option3Text = null;
                option3StatusData = null;
            }
        }
        else {
            option2StateIs0 = false;
            option3StateIs0 = false;
            option3Text = null;
            option1StateIs3 = false;
            hasOptionA = false;
            option4Text = null;
            hasOptionD = false;
            hasOptionB = false;
            questionType = 0;
            hasOptionC = false;
            answer = null;
            option4 = null;
            option4Status = null;
            option1State = 0;
            option1 = null;
            option3Status = null;
            option3StatusData = null;
            option1StatusData = null;
            option4StatusData = null;
            option2StatusData = null;
            option2State = 0;
            option2Text = null;
            option4StateIs0 = false;
            option1Text = null;
            imageUrl = null;
            explanation = null;
            questionTitle = null;
            option1Status = null;
            questionTypeIs0 = false;
            option2Status = null;
            option2 = null;
            option1StateIs0 = false;
            option3 = null;
            hasImage = false;
            showSubmit = false;
        }

        int questionTypeFallbackIcon;
        // Only a non-zero type reaches this point: 1 picks ic_danxuan and any other non-zero value
        // picks ic_duoxuan.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean questionTypeIs1 = questionType == 1;
            dirtyFlags |= questionTypeIs1 ? 0x20000000L : 0x10000000L;
            questionTypeFallbackIcon = questionTypeIs1 ? R.drawable.ic_danxuan : R.drawable.ic_duoxuan;
        }
        else {
            questionTypeFallbackIcon = 0;
        }

        boolean option4StateIs1;
        boolean option2StateIs1;
        boolean option1StateIs1;
        boolean option3StateIs1;
        // becomes true when option 1 or option 2 is in state 3
        boolean stateThreeUpToOption2;
        // The mask joins every branch bit that needs a second look at a status: 0x10000000000
        // (option 1 non-zero), 0x400000 (option 4 non-zero), 0x40000 (option 2 non-zero), 0x1000
        // (option 1 not 3) and 0x100 (option 3 non-zero).
        if ((dirtyFlags & 0x10000441100L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                // The option and its LiveData are fetched again because the first pass may have
                // skipped option 4 entirely, for example when only option 3's status changed.
                if (viewModel != null) {
                    option4 = viewModel.getOption4();
                }
                if (option4 != null) {
                    option4StatusData = option4.getSelectStatus();
                }
                updateLiveDataRegistration(2, option4StatusData);
                if (option4StatusData != null) {
                    option4Status = option4StatusData.getValue();
                }
                option4StateIs1 = ViewDataBinding.safeUnbox(option4Status) == 1;
                if (option4StateIs1) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            else {
                option4StateIs1 = false;
            }

            // The status is re-read from the LiveData when it exists and otherwise falls back to
            // the value taken earlier. In both cases null unboxes to 0.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    option1 = viewModel.getOption1();
                }
                if (option1 != null) {
                    option1StatusData = option1.getSelectStatus();
                }
                updateLiveDataRegistration(3, option1StatusData);
                option1State = ViewDataBinding.safeUnbox(option1StatusData != null ? option1StatusData.getValue() : option1Status);
                option1StateIs1 = option1State == 1;
                if (option1StateIs1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            else {
                option1StateIs1 = false;
            }

            // Option 2's state is needed either for its icon (0x40000) or for the status-3 chain
            // when option 1 is not in status 3 (0x1000). Its status-1 test runs only for the icon.
            if ((dirtyFlags & 0x41000L) != 0) {
                if (viewModel != null) {
                    option2 = viewModel.getOption2();
                }
                if (option2 != null) {
                    option2StatusData = option2.getSelectStatus();
                }
                updateLiveDataRegistration(0, option2StatusData);
                option2State = ViewDataBinding.safeUnbox(option2StatusData != null ? option2StatusData.getValue() : option2Status);
                if ((dirtyFlags & 0x40000L) != 0) {
                    option2StateIs1 = option2State == 1;
                    if (option2StateIs1) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                else {
                    option2StateIs1 = false;
                }
                // The status-3 chain moves one option at a time; option 2 is only tested when
                // option 1 was not status 3.
                stateThreeUpToOption2 = (dirtyFlags & 0x1000L) != 0 && option2State == 3;
            }
            else {
                stateThreeUpToOption2 = false;
                option2StateIs1 = false;
            }

            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    option3 = viewModel.getOption3();
                }
                if (option3 != null) {
                    option3StatusData = option3.getSelectStatus();
                }
                updateLiveDataRegistration(1, option3StatusData);
                if (option3StatusData != null) {
                    option3Status = option3StatusData.getValue();
                }
                option3StateIs1 = ViewDataBinding.safeUnbox(option3Status) == 1;
                if (option3StateIs1) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            else {
                option3StateIs1 = false;
            }
        }
        else {
            stateThreeUpToOption2 = false;
            option1StateIs1 = false;
            option2StateIs1 = false;
            option4StateIs1 = false;
            option3StateIs1 = false;
        }

        int questionTypeIcon;
        // Status 0 gives ic_panduan; any other type uses the icon chosen above. When the view
        // model did not change, 0 is kept and never applied.
        if ((dirtyFlags & 0xc0L) != 0) {
            questionTypeIcon = questionTypeIs0 ? R.drawable.ic_panduan : questionTypeFallbackIcon;
        }
        else {
            questionTypeIcon = 0;
        }

        if ((dirtyFlags & 0xcfL) != 0) {
            // This completes the chain for options 1 and 2. The branch bit 0x400000000 (no status
            // 3 yet) tells the block further down to test option 3.
            if (option1StateIs3) {
                stateThreeUpToOption2 = true;
            }
            dirtyFlags |= stateThreeUpToOption2 ? 0x800000000L : 0x400000000L;
        }
        else {
            stateThreeUpToOption2 = false;
        }

        boolean option4StateIs2;
        // Bit 0x100000 is set only when option 4 is non-zero and not status 1, so the status-2
        // test runs only when status 1 has already failed.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                option4 = viewModel.getOption4();
            }
            if (option4 != null) {
                option4StatusData = option4.getSelectStatus();
            }
            updateLiveDataRegistration(2, option4StatusData);
            if (option4StatusData != null) {
                option4Status = option4StatusData.getValue();
            }
            option4StateIs2 = ViewDataBinding.safeUnbox(option4Status) == 2;
        }
        else {
            option4StateIs2 = false;
        }

        // For example, option 2 with status 2 sets 0x40000 at the first test and 0x1000000 at the
        // status-1 test, so this is true and option 2 gets its right icon.
        boolean option2StateIs2 = (dirtyFlags & 0x1000000L) != 0 && option2State == 2;

        boolean option3StateIs2;
        // becomes true when any of options 1 to 3 is in state 3
        boolean stateThreeUpToOption3;
        // Option 3 is read here when it still needs a status-2 test (0x1000000000) or when the
        // status-3 chain reached it (0x400000000). Each result is guarded by its own bit.
        if ((dirtyFlags & 0x1400000000L) != 0) {
            if (viewModel != null) {
                option3 = viewModel.getOption3();
            }
            LiveData<Integer> option3Data = option3 != null ? option3.getSelectStatus() : option3StatusData;
            updateLiveDataRegistration(1, option3Data);
            int option3State = ViewDataBinding.safeUnbox(option3Data != null ? option3Data.getValue() : option3Status);
            option3StateIs2 = (dirtyFlags & 0x1000000000L) != 0 && option3State == 2;
            stateThreeUpToOption3 = (dirtyFlags & 0x400000000L) != 0 && option3State == 3;
        }
        else {
            stateThreeUpToOption3 = false;
            option3StateIs2 = false;
        }

        boolean option1StateIs2 = (dirtyFlags & 0x4000L) != 0 && option1State == 2;

        // states 1 and 2 share one icon, any other non-zero state uses another
        Drawable option1Icon;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // For example, option 1 with status 3 is non-zero, fails the status-1 and status-2
            // tests and gets ic_option_a_error; status 1 sets option1StateIs2 here and gets the
            // right icon.
            if (option1StateIs1) {
                option1StateIs2 = true;
            }
            dirtyFlags |= option1StateIs2 ? 0x200000000L : 0x100000000L;
            option1Icon = AppCompatResources.getDrawable(mboundView5.getContext(), option1StateIs2 ? R.drawable.ic_option_a_right : R.drawable.ic_option_a_error);
        }
        else {
            option1Icon = null;
        }

        Drawable option4Icon;
        // Option 4 follows the same rule as option 1, using the bits from its first and second
        // status tests.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (option4StateIs1) {
                option4StateIs2 = true;
            }
            dirtyFlags |= option4StateIs2 ? 0x80000000L : 0x40000000L;
            option4Icon = AppCompatResources.getDrawable(mboundView14.getContext(), option4StateIs2 ? R.drawable.ic_option_d_right : R.drawable.ic_option_d_error);
        }
        else {
            option4Icon = null;
        }

        Drawable option2Icon;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (option2StateIs1) {
                option2StateIs2 = true;
            }
            dirtyFlags |= option2StateIs2 ? 0x8000000L : 0x4000000L;
            option2Icon = AppCompatResources.getDrawable(mboundView8.getContext(), option2StateIs2 ? R.drawable.ic_option_b_right : R.drawable.ic_option_b_error);
        }
        else {
            option2Icon = null;
        }

        // Folds options 1 and 2 into the chain; 0x4000000000 means options 1 to 3 are all not
        // status 3, so option 4 must still be read.
        if ((dirtyFlags & 0xcfL) != 0) {
            if (stateThreeUpToOption2) {
                stateThreeUpToOption3 = true;
            }
            dirtyFlags |= stateThreeUpToOption3 ? 0x8000000000L : 0x4000000000L;
        }
        else {
            stateThreeUpToOption3 = false;
        }

        Drawable option3Icon;
        // Option 3 follows the same rule, driven by bit 0x100 from its first status test.
        if ((dirtyFlags & 0x100L) != 0) {
            if (option3StateIs1) {
                option3StateIs2 = true;
            }
            dirtyFlags |= option3StateIs2 ? 0x20000L : 0x10000L;
            option3Icon = AppCompatResources.getDrawable(mboundView11.getContext(), option3StateIs2 ? R.drawable.ic_option_c_right : R.drawable.ic_option_c_error);
        }
        else {
            option3Icon = null;
        }

        boolean option3IconChanged = (dirtyFlags & 0xc2L) != 0;
        // When option 3's status or the view model changed, status 0 uses the plain ic_option_c
        // and any other status uses the right or error icon chosen above; otherwise the value
        // stays null and is not applied.
        Drawable option3Drawable = option3IconChanged
                ? option3StateIs0 ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_option_c) : option3Icon : null;

        boolean option2IconChanged = (dirtyFlags & 0xc1L) != 0;
        // Options 2, 4 and 1 reuse their computed drawable and replace it with the plain letter
        // icon when the status is 0, where no right or error icon was chosen.
        if (option2IconChanged) {
            if (option2StateIs0) {
                option2Icon = AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_option_b);
            }
        }
        else {
            option2Icon = null;
        }

        boolean option4IconChanged = (dirtyFlags & 0xc4L) != 0;
        if (option4IconChanged) {
            if (option4StateIs0) {
                option4Icon = AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_option_d);
            }
        }
        else {
            option4Icon = null;
        }

        boolean option1IconChanged = (dirtyFlags & 0xc8L) != 0;
        if (option1IconChanged) {
            if (option1StateIs0) {
                option1Icon = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_option_a);
            }
        }
        else {
            option1Icon = null;
        }

        // true when any option is in state 3
        boolean showAnswer;
        // Option 4 is read only when none of options 1 to 3 is in status 3. For example, statuses
        // 0, 0, 3, 0 set 0x8000000000 instead, so option 4 is skipped and the answer block is
        // shown.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModel != null) {
                option4 = viewModel.getOption4();
            }
            LiveData<Integer> option4Data = option4 != null ? option4.getSelectStatus() : option4StatusData;
            updateLiveDataRegistration(2, option4Data);
            showAnswer = ViewDataBinding.safeUnbox(option4Data != null ? option4Data.getValue() : option4Status) == 3;
        }
        else {
            showAnswer = false;
        }
        // Answer visibility depends on all four statuses and on the view model, so any bit in 0xcf
        // re-applies it.
        boolean answerChanged = (dirtyFlags & 0xcfL) != 0;
        if (answerChanged) {
            if (stateThreeUpToOption3) {
                showAnswer = true;
            }
        }
        else {
            showAnswer = false;
        }

        // The listener is attached whenever it or everything changed; a null listener is passed
        // through unchanged.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.llOption1.setOnClickListener(onItemClickListener);
            this.llOption2.setOnClickListener(onItemClickListener);
            this.llOption3.setOnClickListener(onItemClickListener);
            this.llOption4.setOnClickListener(onItemClickListener);
            this.tvSubmit.setOnClickListener(onItemClickListener);
        }
        // Everything here comes from the view model alone, so it is applied only on 0x40 or 0x80.
        // A status-only change leaves texts, rows and the header untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindings.setVisible(this.llOption1, hasOptionA, null, null, null);
            ViewBindings.setVisible(this.llOption2, hasOptionB, null, null, null);
            ViewBindings.setVisible(this.llOption3, hasOptionC, null, null, null);
            ViewBindings.setVisible(this.llOption4, hasOptionD, null, null, null);
            ViewBindings.setImageResource(this.mboundView1, questionTypeIcon);
            TextViewBindingAdapter.setText(this.mboundView12, option3Text);
            TextViewBindingAdapter.setText(this.mboundView15, option4Text);
            // The answer and explanation go through the app's own BindingAdapters, while plain
            // texts use the standard TextViewBindingAdapter.
            BindingAdapters.setAnswerText(this.mboundView19, answer);
            TextViewBindingAdapter.setText(this.mboundView2, questionTitle);
            BindingAdapters.setHtmlText(this.mboundView21, explanation);
            // The image URL is loaded even when the image view is being hidden because getImage
            // returned null.
            BindingAdapters.loadNetworkImage(this.mboundView3, imageUrl);
            ViewBindings.setVisible(this.mboundView3, hasImage, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, option1Text);
            TextViewBindingAdapter.setText(this.mboundView9, option2Text);
            ViewBindings.setVisible(this.tvSubmit, showSubmit, null, null, null);
        }
        if (option3IconChanged) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, option3Drawable);
        }
        if (option4IconChanged) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, option4Icon);
        }
        if (answerChanged) {
            // Rows 17, 20 and 21 share one flag, so the whole answer block appears or disappears
            // together.
            ViewBindings.setVisible(this.mboundView17, showAnswer, null, null, null);
            ViewBindings.setVisible(this.mboundView20, showAnswer, null, null, null);
            ViewBindings.setVisible(this.mboundView21, showAnswer, null, null, null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The label never depends on data, so it is written only on a full invalidation.
            TextViewBindingAdapter.setText(this.mboundView18, "正确答案 ");
        }
        if (option1IconChanged) {
            // Each option icon is written only when its own status bit or the view model changed,
            // so an unrelated option's change does not reset it.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, option1Icon);
        }
        if (option2IconChanged) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, option2Icon);
        }
    }
}
