/*
 * List fragment on a layout with an AppBarLayout: after the base list setup it adds an optional
 * header into toolbarLayout and enables pull-to-refresh only while verticalOffset is 0 or more,
 * which is the fully expanded app bar; a collapsing offset such as -40 disables refreshLayoutView.
 */
package com.teldavia.base.arch

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.teldavia.base.arch.list.BaseListFragment
import com.teldavia.base.arch.list.BaseListViewModel
import com.teldavia.base.databinding.FragmentBaseListWithHeaderBinding

abstract class BaseListWithHeaderFragment<VM : BaseListViewModel<T>, T : Any> : BaseListFragment<FragmentBaseListWithHeaderBinding, VM, T>() {
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        val headerVG = getHeaderView()
        if (headerVG != null) {
            mViewBinding.toolbarLayout.addView(headerVG)
        }
        // 仅在AppBarLayout完全展开时允许下拉刷新
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> mViewBinding.refreshLayoutView.setEnabled(verticalOffset >= 0) })
    }

    /**
     * 添加到toolbarLayout中的头部View，返回null则不添加
     */
    abstract fun getHeaderView(): View?
}
