/*
 * Runs a RecyclerView list screen for a BaseListViewModel: onActivityCreated binds the recycler
 * and optional swipe-refresh view, installs the layout manager and adapter, and observes the view
 * model's list, submitting a copy of it to the adapter on each change. When scrolling stops near
 * the end or at the top, it asks the view model for the next or previous page, depending on
 * loadMoreType, and a pull to refresh calls onRefresh unless a load is already running. Page
 * states are routed by load type: an initial fetch goes to the base class's state handling, a
 * refresh clears the spinner, and a next-page load switches the adapter's load-more footer. A
 * previous-page load re-binds item 0. The diff callback compares KeyedItem instances by key and
 * reports every list change back to the view model. mRecyclerView is assigned only in
 * onActivityCreated, so submitList must not run before it.
 */
package com.teldavia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.teldavia.base.R
import com.teldavia.base.arch.BaseVMActivity
import com.teldavia.base.arch.LoadType
import com.teldavia.base.arch.PageState
import com.teldavia.base.arch.PageStateType
import com.teldavia.base.arch.list.adapter.CommonAdapter
import com.teldavia.base.arch.list.adapter.OnItemClickListener
import com.teldavia.base.arch.list.adapter.OnItemLongClickListener
import com.teldavia.base.arch.list.loadmore.LoadMoreState
import com.teldavia.base.arch.list.loadmore.LoadMoreType

/**
 * 列表界面基类
 *
 * @param T item类型
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any>
  : BaseVMActivity<VB, VM>(),
  OnItemClickListener<T>,
  OnItemLongClickListener<T> {

  /**
   * Helpers in the companion can reach the activity's private members, so the scroll and refresh
   * listeners call into the activity through them.
   */
  companion object {
    fun requestPrevious(activity: BaseListActivity<*, *, *>) = activity.loadPrevious()

    fun requestLoadMore(activity: BaseListActivity<*, *, *>) = activity.loadMore()

    fun pageStateOf(activity: BaseListActivity<*, *, *>): ListPageState? = null

    /**
     * While the view model is loading or when the subclass opts out, the spinner is dismissed at
     * once and no request is made.
     */
    private fun onRefreshRequested(activity: BaseListActivity<*, *, *>) {
      if (activity.mViewModel.isLoading || !activity.shouldLoadOnRefresh()) {
        activity.refreshLayout?.isRefreshing = false
      } else {
        activity.mViewModel.onRefresh()
      }
    }

    /**
     * toMutableList hands the adapter a new list instance rather than the one held by the
     * LiveData.
     */
    private fun <T : Any> onDataListChanged(activity: BaseListActivity<*, *, T>, list: List<T>) {
      activity.submitList(list.toMutableList())
    }

    /**
     * This does nothing unless submitList captured a state just before the diff started.
     */
    private fun restoreLayoutState(activity: BaseListActivity<*, *, *>) {
      activity.savedLayoutState?.let {
        activity.mRecyclerView.layoutManager?.onRestoreInstanceState(it)
      }
    }
  }

  @Suppress("PropertyName")
  protected lateinit var mRecyclerView: RecyclerView
  private var refreshLayout: SwipeRefreshLayout? = null

  /**
   * Holds the layout manager state captured just before a submit; it is reapplied once the adapter
   * commits the new list, so the scroll position survives the diff.
   */
  private var savedLayoutState: Parcelable? = null

  private val loadMoreCallbackLazy = lazy { LoadMoreCallback(this) }
  private val diffCallback = object : ItemCallbackWithData<T>() {

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
      super.onCurrentListChanged(previousList, currentList)

      mViewModel.onCurrentListChanged(previousList, currentList)
    }

    // KeyedItem pairs count as the same item when their keys match, even if other fields differ;
    // any other pair falls back to equals.
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
      if (oldItem is KeyedItem && newItem is KeyedItem) {
        return oldItem.key == newItem.key
      }

      return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
      return if (oldItem is KeyedItem && newItem is KeyedItem) {
        oldItem.key == newItem.key
      } else {
        false
      }
    }
  }

  /**
   * item 加载目标
   */
  open val loadMoreType: LoadMoreType
    get() = LoadMoreType.MORE

  /**
   * 预加载阈值
   */
  protected open val loadMoreThreshold: Int
    get() = 0

  /**
   * [RecyclerView]的adapter
   */
  abstract val adapter: CommonAdapter<T>

  /**
   * 布局管理器
   */
  open fun createLayoutManager(): RecyclerView.LayoutManager {
    return LinearLayoutManager(this)
  }

  /**
   * 是否需要保存和恢复布局状态
   */
  open fun shouldRestoreLayoutState(): Boolean = false

  /**
   * 是否需要在下拉刷新时加载列表
   *
   * @return 默认为true
   */
  open fun shouldLoadOnRefresh(): Boolean = true

  /**
   * A null state is ignored; otherwise the outcome depends on both the state type and the load
   * type, and unknown combinations do nothing.
   */
  override fun dispatchPageState(pageState: PageState?) {
    val state = pageState ?: return

    val requestType = state.loadType
    val stateType = state.pageStateType
    when (stateType) {
      PageStateType.LOADING -> {
        when (requestType) {
          LoadType.FETCH ->
            super.dispatchPageState(state)
          LoadType.REFRESH ->
            refreshLayout?.isRefreshing = false
          LoadType.MORE ->
            adapter.changeLoadMoreState(LoadMoreState.STATE_LOADING)
          LoadType.PRE ->
            notifyPageStateChanged(state)
          else -> {
          }
        }
      }
      PageStateType.ERROR -> {
        when (requestType) {
          LoadType.FETCH ->
            super.dispatchPageState(state)
          LoadType.REFRESH ->
            refreshLayout?.isRefreshing = false
          LoadType.MORE ->
            adapter.changeLoadMoreState(LoadMoreState.STATE_ERROR)
          LoadType.PRE ->
            notifyPageStateChanged(state)
          else -> {
          }
        }
      }
      PageStateType.EMPTY -> {
        when (requestType) {
          LoadType.FETCH ->
            super.dispatchPageState(state)
          // An empty refresh shows the empty page state through the base class and also stops the
          // spinner.
          LoadType.REFRESH -> {
            super.dispatchPageState(state)

            refreshLayout?.isRefreshing = false
          }
          // An empty next page marks the end of the data in the footer.
          LoadType.MORE ->
            adapter.changeLoadMoreState(LoadMoreState.STATE_END)
          LoadType.PRE ->
            notifyPageStateChanged(state)
          else -> {
          }
        }
      }
      PageStateType.NORMAL -> {
        when (requestType) {
          LoadType.FETCH ->
            super.dispatchPageState(state)
          // A successful refresh resets the footer to STATE_NONE, so an earlier end or error
          // footer does not stay on screen.
          LoadType.REFRESH -> {
            super.dispatchPageState(state)

            refreshLayout?.isRefreshing = false

            adapter.changeLoadMoreState(LoadMoreState.STATE_NONE)
          }
          LoadType.MORE -> {
            super.dispatchPageState(state)

            adapter.changeLoadMoreState(LoadMoreState.STATE_FINISHED)
          }
          LoadType.PRE ->
            notifyPageStateChanged(state)
          else -> {
          }
        }
      }
      else -> {
      }
    }
  }

  /**
   * Only finished states (normal, empty or error) re-bind position 0; LOADING and other types
   * leave the adapter untouched.
   */
  fun notifyPageStateChanged(pageState: PageState) {
    when (pageState.pageStateType) {
      PageStateType.NORMAL,
      PageStateType.EMPTY,
      PageStateType.ERROR ->
        adapter.notifyItemChanged(0)
      else -> {
      }
    }
  }

  /**
   * The state is saved before submitting, and it is restored in the commit callback, after the
   * diff has been applied.
   */
  fun submitList(list: List<T>?) {
    if (shouldRestoreLayoutState()) {
      savedLayoutState = mRecyclerView.layoutManager?.onSaveInstanceState()

      adapter.submitList(list) {
        restoreLayoutState(this)
      }
    } else {
      adapter.submitList(list)
    }
  }

  override fun handleErrorPageState(pageState: PageState) {
    mStateView.showState(pageState)
  }

  /**
   * Returns false by default, so subclasses decide whether they handle long clicks.
   */
  override fun onItemLongClick(view: View, data: T?, position: Int): Boolean {
    return false
  }

  /**
   * 加载更多
   */
  private fun loadMore() {
    mViewModel.onLoadMore()
  }

  /**
   * 加载前一页
   */
  private fun loadPrevious() {
    mViewModel.onLoadPre()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // The bound layout must contain a view with the id recyclerView; the swipe refresh view may be
    // absent, which leaves refreshLayout null and disables pull to refresh.
    mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
    refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)

    mRecyclerView.layoutManager = createLayoutManager()
    mRecyclerView.adapter = adapter

    // 设置滑动时加载相关
    mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      private var lastScrollDy = 0

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val loadType = loadMoreType

        // 如果不在滑动则判断是否需要加载数据
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mViewModel.canLoadMoreOrPre()) {
          val layoutManager = recyclerView.layoutManager
          // Only LinearLayoutManager and its subclasses such as GridLayoutManager are handled;
          // with any other layout manager, scrolling never triggers paging.
          if (layoutManager is LinearLayoutManager) {
            when (loadType) {
              LoadMoreType.MORE -> {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // For example, with 20 items and a threshold of 3, loading starts once the last
                // visible position is 16 or higher.
                if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount - 1 - loadMoreThreshold) {
                  requestLoadMore(this@BaseListActivity)
                }
              }
              LoadMoreType.PRE -> {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // A previous page is requested only when the very first item is visible.
                if (firstVisibleItemPosition == 0) {
                  requestPrevious(this@BaseListActivity)
                }
              }
              else -> {
              }
            }
          }
        }
        pageStateOf(this@BaseListActivity)
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        lastScrollDy = dy
        super.onScrolled(recyclerView, dx, dy)
        pageStateOf(this@BaseListActivity)
      }
    })

    refreshLayout?.apply {
      // 设置下拉刷新监听
      setOnRefreshListener { onRefreshRequested(this@BaseListActivity) }
    }

    // The observer is bound to the activity's lifecycle, so list updates stop arriving once the
    // activity is destroyed.
    mViewModel.liveDataList.observe(this) { onDataListChanged(this, it) }
  }
}
