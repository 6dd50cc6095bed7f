/*
 * A Task that, when executed, asks the given activity's view model to load the next page.
 */
package com.teldavia.base.arch.list

import widget.loadmore.Task

internal class LoadMoreCallback(private val activity: BaseListActivity<*, *, *>) : Task {

  override fun execute() = activity.mViewModel.onLoadMore()
}
