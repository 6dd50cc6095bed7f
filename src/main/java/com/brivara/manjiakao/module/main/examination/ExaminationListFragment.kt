/*
 * Runs an exam or practice screen in which a paged banner shows one question per page and records
 * the user's picks. The launch extras reach the view model as arguments. The view model fetches
 * the questions and then calls loadQuestionSuccess through the ViewModelAction callback, and only
 * then is the banner adapter built from its dataList. Option taps mark the picked option and
 * update the correct, error and answered counts in the view model, and a correct pick moves one
 * page on after a second. For types other than 0, leaving goes through a submit dialog that stores
 * a ReportCard row and finishes the activity.
 */
package com.brivara.manjiakao.module.main.examination

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldavia.base.arch.list.adapter.CommonAdapter
import com.teldavia.base.arch.list.adapter.OnItemClickListener
import com.teldavia.base.arch.list.createAdapter
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.BR
import com.brivara.manjiakao.R
import com.brivara.manjiakao.data.db.RoomDataBase
import com.brivara.manjiakao.data.db.model.ReportCard
import com.brivara.manjiakao.databinding.DialogExminationTimeoutLayoutBinding
import com.brivara.manjiakao.databinding.FragmentExaminationListBinding
import com.brivara.manjiakao.module.base.MYBaseListFragment
import dialog.bindDialog
import app.model.ExaminationItemViewModel
import app.model.QuestionOption
import logging.Logger
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExaminationListFragment : MYBaseListFragment<FragmentExaminationListBinding, ExaminationListViewModel, ExaminationItemViewModel>(),ExaminationListViewModel.ViewModelAction {

    companion object{
        /**
         * Starts this fragment through ActivityStarter with the exam type, title and position
         * under three string keys.
         */
        fun start(any: Any, examinationType: Int, title: String,position:Int) {
            ActivityStarter.from(any)
                .putInt("intent_examination_type", examinationType)
                .putString("intent_examination_title",title)
                .putInt("intent_examination_position",position)
                .startFragment(ExaminationListFragment::class.java)
        }

    }

    /**
     * Koin passes the fragment's arguments bundle as the view model's construction parameter.
     */
    override val mViewModel: ExaminationListViewModel by viewModel { parametersOf(arguments) }

    /**
     * Backs the base list: each row binds an item to BR.viewModel in item_examination_list,
     * together with a click listener variable.
     */
    override val mAdapter: CommonAdapter<ExaminationItemViewModel> = createAdapter(BR.viewModel,R.layout.item_examination_list,BR.onItemClickListener)

    /**
     * Each read of this getter builds a new vertical, non-reversed GridLayoutManager with six
     * spans.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(requireActivity(), 6, LinearLayoutManager.VERTICAL, false)


    /**
     * The banner is built only in this callback, from the view model's dataList at that moment, so
     * questions fetched later do not show.
     */
    override fun loadQuestionSuccess() {
        initBanner()
    }
    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        // Banner adapter: every page inflates item_examination and binds the item plus the
        // fragment's view model as BR.mViewModel; option buttons report to the listener below.
        val adapter = object :
            CommonAdapter<ExaminationItemViewModel>(
                diffCallback,
                BR.viewModel,
                BR.onItemClickListener,
                extendBindingData = mapOf(BR.mViewModel to mViewModel),
                itemClickListener = object : OnItemClickListener<ExaminationItemViewModel> {
                    override fun onItemClick(view: View, data: ExaminationItemViewModel?, position: Int) {
                        // A tap with no bound item is ignored.
                        val t = data ?: return
                        // 题目已作答或题型不符时不处理点击
                        if(!(t.getAnswerState()==0 && t.getCorrectState()==0 && (t.getQuestionType()==0 || t.getQuestionType()==1))){
                            return
                        }
                        // 点击了选项
                        when(view.id){
                            // Option A: all four option states are cleared first so only the
                            // latest pick stays marked; the pick counts as right when getAnswer()
                            // equals "16".
                            R.id.button_select_A->{
                                resetOptionStates(t)
                                var result: QuestionOption? = t.getOption1()
                                // If option1 or its optionState is null, nothing is marked and
                                // correctState stays 0, so the step below counts an error.
                                result?.optionState?.let {
                                    var userSelected: Int = 0
                                    if(t.getAnswer()=="16"){
                                        userSelected = 2
                                        t.setCorrectState(1)
                                    }else{
                                        userSelected = 3
                                        t.setErrorState(1)
                                    }
                                    // The picked option gets state 2 on a match, together with
                                    // correctState 1, and state 3 otherwise, together with
                                    // errorState 1.
                                    it.setValue(userSelected)
                                }
                                // On a wrong pick the error count goes up by one and the answered
                                // count is rebuilt as correct plus error; for example, correct 3
                                // and error 1 become error 2 and answered 5.
                                if(t.getCorrectState()!=1){
                                    var result =mViewModel.oErrorCount
                                    // With ?.plus, a null count stays null; the !! on the next
                                    // step needs both counts to hold values.
                                    result.setValue(result.value?.plus(1))

                                    mViewModel.oAnsweredCount.setValue(mViewModel.oCorrectCount.value!!+mViewModel.oErrorCount.value!!)

                                }else{
                                    // position + 1 is the index of the next banner page.
                                    onCorrectAnswer(mViewModel, position + 1)
                                }
                            }
                            // Option B follows the same steps, using option2 and the answer "32".
                            R.id.button_select_B->{
                                resetOptionStates(t)
                                var result: QuestionOption? = t.getOption2()
                                result?.optionState?.let {
                                    var userSelected: Int = 0
                                    if(t.getAnswer()=="32"){
                                        userSelected = 2
                                        t.setCorrectState(1)
                                    }else{
                                        userSelected = 3
                                        t.setErrorState(1)
                                    }
                                    it.setValue(userSelected)
                                }
                                if(t.getCorrectState()!=1){
                                    var result =mViewModel.oErrorCount
                                    result.setValue(result.value?.plus(1))
                                    mViewModel.oAnsweredCount.setValue(mViewModel.oCorrectCount.value!!+mViewModel.oErrorCount.value!!)

                                }else{
                                    onCorrectAnswer(mViewModel, position + 1)
                                }
                            }
                            // Option C follows the same steps, using option3 and the answer "64".
                            R.id.button_select_C->{
                                resetOptionStates(t)
                                var result: QuestionOption? = t.getOption3()
                                result?.optionState?.let {
                                    var userSelected: Int = 0
                                    if(t.getAnswer()=="64"){
                                        userSelected = 2
                                        t.setCorrectState(1)
                                    }else{
                                        userSelected = 3
                                        t.setErrorState(1)
                                    }
                                    it.setValue(userSelected)
                                }
                                if(t.getCorrectState()!=1){
                                    var result =mViewModel.oErrorCount
                                    result.setValue(result.value?.plus(1))

                                    mViewModel.oAnsweredCount.setValue(mViewModel.oCorrectCount.value!!+mViewModel.oErrorCount.value!!)

                                }else{
                                    onCorrectAnswer(mViewModel, position + 1)
                                }
                            }
                            // Option D follows the same steps, using option4 and the answer "128".
                            R.id.button_select_D->{
                                resetOptionStates(t)
                                var result: QuestionOption? = t.getOption4()
                                result?.optionState?.let {
                                    var userSelected: Int = 0
                                    if(t.getAnswer()=="128"){
                                        userSelected = 2
                                        t.setCorrectState(1)
                                    }else{
                                        userSelected = 3
                                        t.setErrorState(1)
                                    }
                                    it.setValue(userSelected)
                                }
                                if(t.getCorrectState()!=1){
                                    var result =mViewModel.oErrorCount
                                    result.setValue(result.value?.plus(1))
                                    mViewModel.oAnsweredCount.setValue(mViewModel.oCorrectCount.value!!+mViewModel.oErrorCount.value!!)
                                }else{
                                    onCorrectAnswer(mViewModel, position + 1)
                                }
                            }
                        }
                    }

                    // Adds one to the correct count, rebuilds answered as correct plus error, then
                    // launches a coroutine through vm.launch that waits 1000 ms and moves the
                    // banner to index; a right pick on page 4 shows page 5 a second later.
                    private fun onCorrectAnswer(
                        vm: ExaminationListViewModel,
                        index: Int
                    ) {
                        vm.oCorrectCount.setValue(vm.oCorrectCount.value?.plus(1))
                        vm.oAnsweredCount.setValue(vm.oCorrectCount.value!!+vm.oErrorCount.value!!)
                        vm.launch {
                            delay(timeMillis = 1000)
                            mViewBinding.banner.setCurrentItem(index)
                        }

                    }

                    // Sets every non-null option state of the question back to 0, so an earlier
                    // mark does not stay beside a new pick.
                    private fun resetOptionStates(t: ExaminationItemViewModel) {
                        var result: QuestionOption? = t.getOption1()
                        result?.optionState?.let {
                            it.setValue(0)
                        }
                        result = t.getOption2()
                        result?.optionState?.let {
                            it.setValue(0)
                        }

                        result = t.getOption3()
                        result?.optionState?.let {
                            it.setValue(0)
                        }

                        result = t.getOption4()
                        result?.optionState?.let {
                            it.setValue(0)
                        }
                    }

                }
        ){
            // Banner pages use item_examination rather than the list row layout.
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_examination
            }
        }
        Logger.d("#####获取到数据######")

        // toList() submits a copy, so later changes to dataList reach the banner only if the list
        // is submitted again.
        adapter.submitList(mViewModel.dataList.toList())
        mViewBinding.banner.setAdapter(adapter)
        mViewBinding.banner.OooOo0O(false)
        // Page callback: it logs scroll states and the selected question and keeps oCurrentIndex
        // in step with the visible page.
        mViewBinding.banner.OooOoO0(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Logger.d("onPageSelected state: $state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d("当前题目索引：${position}")
                Logger.d("当前题目的信息：")
                // dataList is read by page position, which matches the banner only while it holds
                // the same items in the same order as the submitted copy.
                Logger.d(mViewModel.dataList.get(position).getQuestionInfo())
                //更新当前题目的索引
                mViewModel.oCurrentIndex.setValue(position+1)
            }
        })

    }

    /**
     * Next button: with a non-empty banner, it asks setCurrentItem for the page after
     * getCurrentPager(); with 10 items and current 3, it asks for 4.
     */
    fun onClickNextListener(view: View){
        if (mViewBinding.banner.adapter.itemCount > 0 ) {
            val current = mViewBinding.banner.getCurrentPager()
            if (current < mViewBinding.banner.adapter.itemCount) {
                mViewBinding.banner.setCurrentItem(current+1)
            }
        }
    }
    /**
     * Previous button: it moves back only when the current page is above 0, so it never asks for a
     * page before the first.
     */
    fun onClickPreviousListener(view: View){
        if (mViewBinding.banner.adapter.itemCount > 0 ) {
            val current = mViewBinding.banner.getCurrentPager()
            if (current > 0) {
                mViewBinding.banner.setCurrentItem(current-1)
            }
        }
    }

    /**
     * Taps on the base list do nothing; option taps are handled by the banner adapter's own
     * listener.
     */
    override fun onItemClick(view: View, data: ExaminationItemViewModel?, position: Int) {

    }



    /**
     * 提交试卷
     */
    private fun submitExamination() {
        // The results are stored only through the callback handed to showExminationDialog.
        mViewModel.showExminationDialog(requireActivity(), mViewModel) { submitExaminationResult() }
    }

    /**
     * 提交试卷结果
     */
    internal fun submitExaminationResult() {
            // Builds a ReportCard from the view model counts, with the score equal to the correct
            // count and the time used as 2700 minus the seconds left (900 left gives 1800), and
            // inserts it inside executeWithPageState. Success pauses the timer and finishes the
            // activity; an error is only logged and the screen stays open.
            mViewModel.executeWithPageState {
                    val reportCard = ReportCard(
                        crtTime = mViewModel.mTimestamp,
                        mSubjectType = mViewModel.mExaminationType,
                        oQuestionCount = mViewModel.oQuestionCount.value!!,
                        oCorrectCount = mViewModel.oCorrectCount.value!!,
                        oErrorCount = mViewModel.oErrorCount.value!!,
                        oScore = mViewModel.oCorrectCount.value!!,
                        // 考试总时长 2700 秒减去剩余秒数即为用时
                        oTime = (2700 - mViewModel.countdownTimeInSeconds),
                        )
                    // The Room insert runs inside the executeWithPageState block, and its outcome
                    // selects onSuccess or onError.
                    RoomDataBase.getInstance().reportCardDao.insert(reportCard)
                }.onSuccess {
                    // The timer is paused before the activity finishes.
                    mViewModel.timerPause()
                    activity?.finish()
                }.onError {
            Logger.d("submit examination error："+it.message)
        }



    }

    /**
     * Binds the layout to this page and the view model, registers the action callback, wires the
     * header buttons and starts the fetch.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner=(this)
        mViewBinding.page=(this)
        mViewBinding.viewModel=(mViewModel)
        // Registered before onFetchData below, so loadQuestionSuccess and timeOut have a receiver
        // when the view model calls them.
        mViewModel.setViewModelAction(this)
        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            // Type 0 leaves at once; any other type goes through the submit dialog.
            if(mViewModel.mExaminationType==0){
                activity?.finish()
            }else{
                submitExamination()
            }
        }

                // Starts loading the questions; the banner appears once the view model calls
                // loadQuestionSuccess.
                mViewModel.onFetchData()
                // Only type 1 starts the countdown, shown in place of the title. The other types
                // show the title and clear the right text.
                if(mViewModel.mExaminationType!=1){
                    mViewBinding.headerLayout.setMidText(mViewModel.mExaminationTitle)
                    mViewBinding.headerLayout.setRightText("")
                }else{
                    // The timer resumes only for type 1, whose countdown text then replaces the
                    // header's middle text on each change.
                    mViewModel.timerResume()
                    //观察倒计时文本显示
                    mViewModel.oCountdownText.observe(viewLifecycleOwner) {
                        mViewBinding.headerLayout.setMidText(it)
                    }
                }

        // On every change of the answered count, the unanswered count is posted as total minus
        // answered; 100 questions with 37 answered gives 63.
        mViewModel.oAnsweredCount.observe(viewLifecycleOwner) {
            Logger.d("回答数："+mViewModel.oAnsweredCount.value.toString())
            Logger.d("总题数："+mViewModel.oQuestionCount.value.toString())
            Logger.d("剩余题数："+mViewModel.oQuestionCount.value?.minus(mViewModel.oAnsweredCount.value!!))
            mViewModel.oNoAnswered.postValue(mViewModel.oQuestionCount.value?.minus(mViewModel.oAnsweredCount.value!!))
        }

        // The right header button opens the submit dialog for every exam type, type 0 included.
        mViewBinding.headerLayout.setOnRightImageViewClickListener {
            submitExamination()
        }

    }

    /**
     * Mirrors the left header button, and returning true in both branches marks the back event as
     * handled.
     */
    override fun onKeyBack(fromBar: Boolean): Boolean {
        if(mViewModel.mExaminationType==0){
            activity?.finish()
        }else{
            submitExamination()
        }
        return true
    }

    /**
     * Time-out dialog at full width with a 0.75 dim; both its close and submit buttons dismiss it
     * and store the results, so the exam cannot go on after it.
     */
    override fun timeOut() {
        bindDialog<DialogExminationTimeoutLayoutBinding> {
            setLayoutRes(R.layout.dialog_exmination_timeout_layout)
            setWidthRatio(1.0f)
            setDimAmount(0.75f)
            setOnBindAction { binding, dialog ->
                    binding.viewModel = mViewModel
                    binding.setOnClickCloseDialog {
                        dialog?.dismiss()
                        submitExaminationResult()
                    }
                    binding.setOnClickSubmit {
                        dialog?.dismiss()
                        submitExaminationResult()
                    }
            }
        }.showInActivity(requireActivity())
    }


}
