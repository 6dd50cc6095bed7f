/*
 * Base list screen that binds a view model's item list to a RecyclerView, with pull-to-refresh and
 * paging either at the end (more) or at the top (previous page). onFragmentCreated wires the
 * recycler view, layout manager, adapter, scroll listener and optional refresh layout, then
 * observes the view model so each new list goes through submitList into mAdapter. When scrolling
 * stops, the listener calls the view model's onLoadMore or onLoadPre. The view model answers
 * through dispatchPageState, which maps each state and load type onto the whole-page state view,
 * the refresh spinner or the adapter's load-more state. Subclasses supply mAdapter and may
 * override the layout manager, paging direction, threshold, refresh and scroll-keeping hooks.
 */
package com.teldavia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.teldavia.base.R
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.arch.LoadType
import com.teldavia.base.arch.PageState
import com.teldavia.base.arch.PageStateType
import com.teldavia.base.arch.list.adapter.CommonAdapter
import com.teldavia.base.arch.list.adapter.OnItemClickListener
import com.teldavia.base.arch.list.adapter.OnItemLongClickListener
import com.teldavia.base.arch.list.loadmore.LoadMoreState
import com.teldavia.base.arch.list.loadmore.LoadMoreType
import widget.loadmore.Task

/**
 * VB is the screen's view binding, VM the list view model and T the non-null item type; the
 * fragment is also the adapter's click and long-click listener.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : BaseVMFragment<VB, VM>(), OnItemClickListener<T>,
    OnItemLongClickListener<T> {

    /**
     * Assigned in onFragmentCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mRecyclerView: RecyclerView

    /**
     * Stays null when the layout has no refreshLayoutView, so every use goes through a safe call.
     */
    protected var mRefreshLayout: SwipeRefreshLayout? = null

    private var mOnScrollRecyclerViewListener: OnScrollRecyclerViewListener? = null

    abstract val mAdapter: CommonAdapter<T>

    /**
     * Number of items before the last one at which loading more starts; 0 waits until the last
     * item is visible.
     */
    protected open val loadMoreAdvanceCount: Int
        get() = 0

    /**
     * Chooses which edge of the list triggers paging when scrolling stops: MORE checks the end,
     * PRE checks the first item.
     */
    open val loadMoreType: LoadMoreType
        get() = LoadMoreType.MORE


    /**
     * Created on first access and then reused; executing it calls the view model's onLoadMore.
     */
    open val retryClickListener: Task by lazy {
        object : Task {
            override fun execute() {
                mViewModel.onLoadMore()
            }
        }
    }

    /**
     * The getter builds a new manager on every read, so onFragmentCreated reads it once and keeps
     * that instance.
     */
    open val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(requireContext())

    private fun onLoadMore() {
        mViewModel.onLoadMore()
    }

    private fun onLoadPre() {
        mViewModel.onLoadPre()
    }


    /**
     * FETCH always goes to the base handling, MORE only changes the adapter's load-more state, and
     * PRE always goes to handlePreState.
     */
    override fun dispatchPageState(pageState: PageState?) {
        if (pageState == null) return
        when (pageState.pageStateType) {
            PageStateType.LOADING -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.REFRESH -> {
                        mRefreshLayout?.isRefreshing = false
                    }
                    LoadType.MORE -> {
                        mAdapter.changeLoadMoreState(LoadMoreState.STATE_LOADING)
                    }
                    LoadType.PRE -> {
                        handlePreState(pageState)
                    }
                    else -> {}
                }
            }
            PageStateType.ERROR -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.REFRESH -> {
                        mRefreshLayout?.isRefreshing = false
                    }
                    LoadType.MORE -> {
                        mAdapter.changeLoadMoreState(LoadMoreState.STATE_ERROR)
                    }
                    LoadType.PRE -> {
                        handlePreState(pageState)
                    }
                    else -> {}
                }
            }
            PageStateType.EMPTY -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    // An empty refresh result shows the empty page through the base handling
                    // before the spinner stops.
                    LoadType.REFRESH -> {
                        super.dispatchPageState(pageState)
                        mRefreshLayout?.isRefreshing = false
                    }
                    LoadType.MORE -> {
                        mAdapter.changeLoadMoreState(LoadMoreState.STATE_END)
                    }
                    LoadType.PRE -> {
                        handlePreState(pageState)
                    }
                    else -> {}
                }
            }
            PageStateType.NORMAL -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.REFRESH -> {
                        super.dispatchPageState(pageState)
                        mRefreshLayout?.isRefreshing = false
                        // A successful refresh replaces the list, so the load-more state is reset
                        // to none.
                        mAdapter.changeLoadMoreState(LoadMoreState.STATE_NONE)
                    }
                    LoadType.MORE -> {
                        super.dispatchPageState(pageState)
                        // A page of more items arrived, so the load-more state becomes finished
                        // and scrolling to the end can request the next one.
                        mAdapter.changeLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }
                    LoadType.PRE -> {
                        handlePreState(pageState)
                    }
                    else -> {}
                }
            }
            else -> {}
        }

    }

    /**
     * Error pages go straight to mStateView.
     */
    override fun handleErrorPageState(pageState: PageState) {
        mStateView.showState(pageState)
    }

    /**
     * Once a previous-page load settles (error, empty or normal), item 0 is rebound; LOADING
     * changes nothing.
     */
    fun handlePreState(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR, PageStateType.EMPTY, PageStateType.NORMAL -> {
                mAdapter.notifyItemChanged(0)
            }
            else -> {}
        }
    }


    /**
     * Besides diffing, each committed list change is forwarded to the view model with the previous
     * and current lists.
     */
    open val diffCallback: ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            mViewModel.onCurrentListChanged(previousList, currentList)
        }

        // Contents count as equal only for keyed items with equal keys, so non-keyed items always
        // report changed contents and are rebound on every submit.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            if (oldItem is KeyedItem && newItem is KeyedItem) {
                return oldItem.key == newItem.key
            }
            return false
        }

        // Keyed items are matched by their keys, anything else by equality
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            var oldKey: Any? = oldItem
            var newKey: Any? = newItem
            if (oldItem is KeyedItem && newItem is KeyedItem) {
                oldKey = oldItem.key
                newKey = newItem.key
            }
            return oldKey == newKey
        }

    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The layout must contain a view with id recyclerView; the refresh layout id is optional.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        mRefreshLayout = this.mViewBinding.root.findViewById(R.id.refreshLayoutView)
        val layoutManager = mRecyclerView.run {
            val layoutManager = this@BaseListFragment.layoutManager
            // A grid gets its span lookup before it is attached, so items past the data list can
            // span the full width.
            if (layoutManager is GridLayoutManager) {
                setGridSpanSizeLookup(layoutManager)
            }
            layoutManager
        }
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollDy = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val type = loadMoreType
                // Paging is considered only when scrolling has stopped and the view model says
                // another load is allowed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mViewModel.canLoadMoreOrPre()) {
                    val scroll = recyclerView.layoutManager
                    // GridLayoutManager extends LinearLayoutManager, so grids pass this check; any
                    // other manager never triggers paging.
                    if (scroll is LinearLayoutManager) {
                        when (type) {
                            LoadMoreType.MORE -> {
                                val lastVisibleItem = scroll.findLastVisibleItemPosition()
                                // Example: 20 adapter items and loadMoreAdvanceCount 3 give 19, so
                                // loading starts once the last visible position is 16 or more.
                                val totalItemCount = recyclerView.adapter!!.itemCount - 1
                                if (lastVisibleItem >= totalItemCount - loadMoreAdvanceCount) {
                                    onLoadMore()
                                }
                            }
                            LoadMoreType.PRE -> {
                                val firstVisibleItem = scroll.findFirstVisibleItemPosition()
                                // findFirstVisibleItemPosition counts partly visible items, so the
                                // top item only needs to show at least partly.
                                if (firstVisibleItem == 0) {
                                    onLoadPre()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDy = dy
            }
        })
        mRefreshLayout?.let { refreshLayout ->
            refreshLayout.isEnabled = isEnableRefresh()
            if (refreshLayout.isEnabled) {
                refreshLayout.setOnRefreshListener {
                    // A pull during another load does not start a refresh; the spinner is just
                    // hidden again.
                    if (!mViewModel.isLoading) {
                        mViewModel.onRefresh()
                    } else {
                        refreshLayout.isRefreshing = false
                    }
                }
            }
        }
        mViewModel.liveDataList.observe(this) { t: List<T> ->
            submitList(t.toMutableList())
        }
        mViewModel.mRefresh.observe(this) { fetching: Boolean? ->
            if (fetching != null) {
                // A null value leaves the spinner as it is.
                mRefreshLayout?.isRefreshing = fetching
            }
        }
    }


    private var mRecyclerViewState: Parcelable? = null

    open fun isForceKeepScrollState(): Boolean {
        return false
    }

    open fun isEnableRefresh(): Boolean {
        return true
    }

    open fun setGridSpanSizeLookup(gridLayoutManager: GridLayoutManager) {
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: 10 data items and spanCount 3 give positions 0 to 9 one span each and
                // position 10 all three spans.
                return if (position < mViewModel.dataList.size) {
                    1
                } else {
                    gridLayoutManager.spanCount
                }
            }
        }
    }

    fun setOnScrollRecyclerViewListener(onScrollRecyclerViewListener: OnScrollRecyclerViewListener) {
        mOnScrollRecyclerViewListener = onScrollRecyclerViewListener
    }

    fun submitList(list: List<T>?) {
        if (isForceKeepScrollState()) {
            // The layout manager's scroll state is saved before the submit and restored in the
            // commit callback, so the visible position is kept even when rows are inserted above
            // it.
            mRecyclerViewState = mRecyclerView.layoutManager?.onSaveInstanceState()
            mAdapter.submitList(list) {
                if (null != mRecyclerViewState) {
                    mRecyclerView.layoutManager?.onRestoreInstanceState(mRecyclerViewState)
                }
            }
        } else {
            mAdapter.submitList(list)
        }
    }

    /**
     * Returns false by default; subclasses override it to handle long presses.
     */
    override fun onItemLongClick(view: View, item: T?, position: Int): Boolean {
        return false
    }

}
