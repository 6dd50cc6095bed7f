/*
 * Runs the feedback screen. This fragment implements the view model's FeedbackListener and
 * registers itself on creation to receive submit results. Success shows a toast and finishes the
 * host activity; an error is logged and shown as a toast while the screen stays open.
 */
package com.teldavia.lib.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.prefs.showShortToast
import statusbar.fitStatusBar
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.R
import com.teldavia.lib.databinding.FragmentBaseFeedbackBinding
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : BaseVMFragment<FragmentBaseFeedbackBinding,FeedbackViewModel>()
    , FeedbackViewModel.FeedbackListener {

    companion object {
        fun start(context: Any) {
            ActivityStarter.with(context)
                .startFragment(FeedbackFragment::class.java)
        }
    }

    override val mViewModel: FeedbackViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        activity.fitStatusBar()
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Registers this fragment as the receiver of onSuccess and onError from the view model.
        mViewModel.setFeedbackListener(this)
        mToolBar?.setTitle(getString(R.string.title_feedback))
        mToolBar?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    override fun onSuccess() {
        showShortToast("提交成功，感谢您的反馈~")
        // Finishes the whole host activity, not just this fragment; the safe call skips it if
        // detached.
        activity?.finish()
    }

    override fun onError(msg: String?) {
        Logger.e("submit feedback error: ${msg}")
        // The screen stays open so the user can submit again.
        showShortToast("提交失败，请重试~")
    }
}
