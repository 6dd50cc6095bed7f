/*
 * Checks the feedback text and phone number, then sends them through SystemApi while the page
 * shows a loading state, and passes the result to the registered listener.
 */
package com.teldavia.lib.module.mine.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.teldavia.base.arch.BaseViewModel
import app.net.SystemApi
import app.prefs.showShortToast

class FeedbackViewModel(private val app: Application, private val mainApi: SystemApi) : BaseViewModel(app) {

    var feedbackContent = MutableLiveData("")
        private set
    var contactPhone = MutableLiveData("")
        private set
    /**
     * If no listener is set, submit still sends the request, but its result is ignored.
     */
    private var listener: FeedbackListener? = null

    fun setFeedbackListener(viewModelAction: FeedbackListener) {
        listener = viewModelAction
    }

    fun submit(view: View) {

        // A null or empty value stops here with a toast and sends nothing; the phone check runs
        // only after this one passes.
        if (feedbackContent.value.isNullOrEmpty()) {
            showShortToast(app, "反馈内容不能为空~")
            return
        }
        if (contactPhone.value.isNullOrEmpty()) {
            showShortToast(app, "请输入手机号码~")
            return
        }

        setStateLoading("提交反馈中...")

        executeWithPageState {
            mainApi.submitFeedback(
                feedbackContent.value!!,
                contactPhone.value!!
            )
        }.onSuccess {
            setStateNormal()
            listener?.onSuccess()
        }.onError {
            // Both outcomes clear the loading state before the listener is called.
            setStateNormal()
            listener?.onError(it.message)
        }
    }

    interface FeedbackListener {
        fun onSuccess()
        // 错误提示
        fun onError(msg: String?)
    }
}
