/*
 * Activity base that pairs a BaseViewModel with a PageStateLayout. The view model parses intent
 * extras before onCreate, the page states it posts to mPageState are observed once the view is
 * built, and ERROR states go to handleErrorPageState while all others are shown by mStateView.
 */
package com.teldavia.base.arch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import log.baseLogD
import app.ui.pagestate.PageStateLayout

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {
    lateinit var mStateView: PageStateLayout

    override fun initView() {
        super.initView()
        // Built after super.initView so the content view exists; the observer is tied to this
        // activity's lifecycle.
        mStateView = stateViewBuilder.build()
        mViewModel.mPageState.observe(this, Observer { pageState -> dispatchPageState(pageState) })
    }

    open val stateViewBuilder: PageStateLayout.Builder
        get() {
            return PageStateLayout.Builder(this, onRetryClickListener = onRetryClickListener)
        }

    open val onRetryClickListener: View.OnClickListener
        get() = View.OnClickListener { mViewModel.onClickRefresh() }
    abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so extras are parsed before initView and onActivityCreated;
        // mViewModel must be usable before onCreate.
        mViewModel.onParseBundle(intent.extras)
        super.onCreate(savedInstanceState)
        if (mViewModel.isNeedEventBus) {
            mViewModel.register()
        }
    }

    open fun dispatchPageState(pageState: PageState?) {
        baseLogD("dispatchPageState() called with: pageState = [$pageState]")
        // Null states are ignored.
        if (pageState == null) return
        if (pageState.pageStateType === PageStateType.ERROR) {
            handleErrorPageState(pageState)
        } else {
            mStateView.showState(pageState)
        }
    }

    open fun handleErrorPageState(pageState: PageState) {
        // Default error handling only resets the view model to the normal state instead of showing
        // an error view.
        mViewModel.setStateNormal()
    }
}
