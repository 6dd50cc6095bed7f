/*
 * Loads a question list from the Room question DAO, chosen by the type passed in the bundle, and
 * wraps each question's eight options in QuestionOption objects. After loading it posts the
 * question and answered counts and calls the registered ViewModelAction. A java.util.Timer runs a
 * one-second countdown on its own thread, posting mm:ss text and reporting timeOut on the main
 * thread once it reaches zero. countdownTimeInSeconds lives across timerPause and timerResume, so
 * resuming continues from the remaining time.
 */
package com.brivara.manjiakao.module.main.examination

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.teldavia.base.arch.LoadType
import com.teldavia.base.arch.list.BaseListViewModel
import com.brivara.manjiakao.R
import com.brivara.manjiakao.data.db.RoomDataBase
import com.brivara.manjiakao.databinding.DialogExminationLayoutBinding

import app.dialog.DialogBuilder
import app.model.ExaminationItemViewModel
import app.model.QuestionOption

import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ExaminationListViewModel(app: Application, bundle: Bundle) : BaseListViewModel<ExaminationItemViewModel>(app) {
    /**
     * 导航进来传的参数
     */
    var mExaminationType: Int = bundle.getInt("intent_examination_type")
    /**
     * getString returns null when the bundle has no title key.
     */
    var mExaminationTitle: String? = bundle.getString("intent_examination_title")


    /**
     * Stays null until setViewModelAction is called; the safe calls then skip the load and timeout
     * callbacks.
     */
    private var mViewModelAction: ViewModelAction? = null

    val oAnswerMode: MutableLiveData<Boolean> = MutableLiveData(true)
    val oQuestionCount: MutableLiveData<Int> = MutableLiveData(0)
    val oAnsweredCount: MutableLiveData<Int> = MutableLiveData(0)
    val oIsAnswered: MutableLiveData<Boolean?> = MutableLiveData(false)
    val oCorrectCount: MutableLiveData<Int?> = MutableLiveData(0)
    val oErrorCount: MutableLiveData<Int?> = MutableLiveData(0)
    val oOpenIndex: MutableLiveData<Boolean?> = MutableLiveData(false)
    var oCurrentIndex: MutableLiveData<Int?> = MutableLiveData(1)
    var oNoAnswered: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * getInt falls back to 0 when the key is absent.
     */
    val mExaminationPosition: Int = bundle.getInt("position")

    /**
     * The default is the construction time, used only when the bundle has no timestamp.
     */
    val mTimestamp: Long = bundle.getLong("timestamp", Date().time)

    /**
     * 单位：分钟
     */
    val countdownTimeInMinutes = 45
    /**
     * 单位：秒
     */
    var countdownTimeInSeconds = countdownTimeInMinutes * 60
    /**
     * Empty until the first tick, which runs at once and posts "45:00" from the initial 2700
     * seconds.
     */
    val oCountdownText = MutableLiveData("")

    /**
     * Both are non-null only while a countdown is scheduled; timerPause resets them to null.
     */
    var timer: Timer? = null
    var task: TimerTask? = null

    override suspend fun loadList(): MutableList<ExaminationItemViewModel>? {
        val list = loadExaminationData(mExaminationType)
        oQuestionCount.postValue(list.size)
        for (item in list) {
            // A reload replaces every earlier wrapper, so state kept in the old QuestionOption
            // objects is dropped.
            item.questionOptionA = QuestionOption(item.optionA.toString())
            item.questionOptionB = QuestionOption(item.optionB.toString())
            item.questionOptionC = QuestionOption(item.optionC.toString())
            item.questionOptionD = QuestionOption(item.optionD.toString())
            item.questionOptionE = QuestionOption(item.optionE.toString())
            item.questionOptionF = QuestionOption(item.optionF.toString())
            item.questionOptionG = QuestionOption(item.optionG.toString())
            item.questionOptionH = QuestionOption(item.optionH.toString())
        }
        return list
    }

    override fun onLoadSuccess(items: MutableList<*>?, loadType: LoadType) {
        super.onLoadSuccess(items, loadType)
        // The !! calls throw if either count was set to null. With 3 correct and 2 wrong this
        // posts 5.
        oAnsweredCount.postValue(oCorrectCount.value!! + oErrorCount.value!!)
        mViewModelAction?.loadQuestionSuccess()
    }

    /**
     * Types 0 and 1 have their own queries; any other value falls through to getRandomQuestions.
     */
    private fun loadExaminationData(examination: Int): MutableList<ExaminationItemViewModel> {
        val dao = RoomDataBase.getInstance().questionDao
        // A bundle without the type key makes getInt return 0, so it takes the first branch.
        when (examination) {
            0 -> return dao.getQuestionsByKemu(1).toMutableList()
            1 -> return dao.getRandomQuestionSample(1).toMutableList()
            else -> return dao.getRandomQuestions(1).toMutableList()
        }
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    fun showExminationDialog(
        context: FragmentActivity,
        viewModel: ExaminationListViewModel,
        verifyAction: () -> Unit
    ) {
        // Both buttons dismiss the dialog, and only submit then runs verifyAction.
        DialogBuilder.createDialog<DialogExminationLayoutBinding> {
            setLayoutRes(R.layout.dialog_exmination_layout)
            setWidthRatio(1f)
            setDimAmount(0.75f)
            setOnBindAction { viewBinding, dialog ->
                viewBinding.viewModel = viewModel
                viewBinding.onClickCloseDialog = View.OnClickListener {
                    dialog?.dismiss()
                }
                viewBinding.onClickSubmit = View.OnClickListener {
                    dialog?.dismiss()
                    verifyAction()
                }
            }
        }.showInActivity(context)
    }

    /**
     * The time left is not reset, so a later timerResume resumes from it. A cancelled Timer cannot
     * schedule again, which is why the fields are cleared for timerResume to build new ones.
     */
    fun timerPause() {
        task?.cancel()
        timer?.cancel()
        timer = null
        task = null
    }

    fun timerResume() {
        timer = Timer()
        val newTask = object : TimerTask() {
            override fun run() {
                // For example, 61 seconds gives 1 and 1, posted as "01:01".
                val minutes = countdownTimeInSeconds / 60
                val seconds = countdownTimeInSeconds % 60
                oCountdownText.postValue(String.format("%02d:%02d", minutes, seconds))
                // The zero tick still posts "00:00" before stopping and reporting the timeout on
                // the main thread, which shows the timeout dialog.
                if (countdownTimeInSeconds <= 0) {
                    // This runs on the timer thread, so it cancels the very task that is
                    // executing.
                    timerPause()
                    Handler(Looper.getMainLooper()).post { mViewModelAction?.timeOut() }
                } else {
                    countdownTimeInSeconds--
                }
            }
        }
        task = newTask
        // A delay of 0 shows the current time at once, and later ticks follow every 1000 ms.
        timer?.schedule(newTask, 0, 1000)
    }

    interface ViewModelAction {
        /**
         * 题库加载成功之后
         */
        fun loadQuestionSuccess()

        /** 计时时间到了
         */
        fun timeOut()
    }
}
