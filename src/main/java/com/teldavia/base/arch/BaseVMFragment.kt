/*
 * Base fragment that links a view model's page-state LiveData to a PageStateLayout. initView
 * observes mPageState and sends each value to dispatchPageState. ERROR states go to
 * handleErrorPageState, which by default resets the view model to normal; any other state is shown
 * on mStateView.
 */
package com.teldavia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.ui.pagestate.PageStateLayout
import logging.Logger

/**
 * 抽象基类Fragment
 */
abstract class BaseVMFragment<VB : ViewBinding,VM : BaseViewModel>: BaseFragment<VB>() {

    abstract val mViewModel: VM
    open fun getStateViewBuilder(): PageStateLayout.Builder {
        // Retry clicks in the state layout use the listener below, so subclasses can override
        // either method.
        return PageStateLayout.Builder(this, onRetryClickListener = getOnRetryClickListener())
    }

    open fun getOnRetryClickListener(): View.OnClickListener {
        return View.OnClickListener { mViewModel.onClickRefresh() }
    }

    /**
     * 页面状态处理分发
     * @param pageState PageState?
     */
    open fun dispatchPageState(pageState: PageState?) {
        Logger.format("[$pageState]")
        // A null state is logged but otherwise ignored.
        pageState?.run {
            when (pageState.pageStateType) {
                PageStateType.ERROR -> {
                    handleErrorPageState(pageState)
                }
                else -> mStateView.showState(pageState)
            }
        }
    }


    /**
     * 处理错误分发
     * @param pageState PageState
     */
    open fun handleErrorPageState(pageState: PageState) {
        mViewModel.setStateNormal()
    }

    lateinit var mStateView: PageStateLayout
    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView = super.initView(inflater, container)
        //监听页面状态
        mViewModel.mPageState.observe(this) {
            dispatchPageState(it)
        }
        return rootView
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewModel.onParseBundle(arguments)
        // Built before super.onActivityCreated so the state layout exists before the base class
        // continues.
        mStateView = getStateViewBuilder().build()
        //是否无动画结束
        if (getActivity() is BaseActivity<*>) {
            (getActivity() as BaseActivity<*>).isFinishWithoutAnim =
                arguments?.getBoolean(
                    "finish_without_anim",
                    false) == true
        }
        super.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Registration happens only when the view model requests the event bus.
        if (mViewModel.isNeedEventBus) {
            mViewModel.register()
        }
    }
}
