/*
 * A load that starts while another is running is dropped, because isLoading gates every load type.
 * MORE appends, PRE prepends, and FETCH or REFRESH replace the whole list. A REFRESH also ends by
 * posting false to mRefresh.
 */
package com.teldavia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.base.arch.LoadType
import com.teldavia.base.arch.PageState
import com.teldavia.base.arch.PageStateType
import com.teldavia.base.coroutine.Coroutine
import kotlinx.coroutines.Dispatchers

/**
 * 列表 ViewModel 基类：loadList 在 IO 上取数据，结果在主线程并入 dataList 并发给 liveDataList，
 * 每次加载按 LoadType 发出页面状态。
 */
abstract class BaseListViewModel<T : Any>(application: Application) : BaseViewModel(application) {

    val dataList: MutableList<T> = mutableListOf()

    val liveDataList = MutableLiveData<List<T>>()

    val mRefresh = MutableLiveData<Boolean>()

    var isLoading = false
        private set

    /**
     * loadList 一次返回全部数据，所以默认不分页。
     */
    open val isPagingEnabled: Boolean
        get() = false

    abstract suspend fun loadList(): MutableList<T>?

    fun canLoadMoreOrPre(): Boolean = isPagingEnabled && !isLoading

    fun onFetchData() = load(LoadType.FETCH)

    fun onRefresh() = load(LoadType.REFRESH)

    fun onLoadMore() = load(LoadType.MORE)

    fun onLoadPre() = load(LoadType.PRE)

    override fun onClickRefresh() {
        onFetchData()
    }

    private fun load(loadType: LoadType) {
        // A call made during a load is ignored, not queued, so onLoadMore during a refresh does
        // nothing.
        if (isLoading) return
        isLoading = true
        mPageState.value = PageState(PageStateType.LOADING, loadType = loadType)
        Coroutine.create(this, Dispatchers.IO) { loadList() }
            .onSuccess { onLoadSuccess(it, loadType) }
            .onError { mPageState.value = PageState(PageStateType.ERROR, throwable = it, loadType = loadType) }
            .onFinally {
                // Clearing the guard here is what lets the next load start.
                isLoading = false
                if (loadType == LoadType.REFRESH) mRefresh.value = false
            }
    }

    /**
     * 主线程调用；返回前 dataList 与 liveDataList 已更新。
     */
    @Suppress("UNCHECKED_CAST")
    open fun onLoadSuccess(items: MutableList<*>?, loadType: LoadType) {
        // A null result is treated as an empty list.
        val list = (items as MutableList<T>?).orEmpty()
        when (loadType) {
            LoadType.MORE -> dataList.addAll(list)
            LoadType.PRE -> dataList.addAll(0, list)
            else -> {
                dataList.clear()
                dataList.addAll(list)
            }
        }
        // A copy is posted, so later changes to dataList do not alter lists that observers already
        // hold.
        liveDataList.value = dataList.toList()
        // For MORE and PRE, emptiness is judged on the new page alone, so appending 0 items to 20
        // gives EMPTY while 20 stay shown. For FETCH and REFRESH it is judged on the whole list.
        val empty = if (loadType == LoadType.MORE || loadType == LoadType.PRE) list.isEmpty() else dataList.isEmpty()
        mPageState.value = PageState(if (empty) PageStateType.EMPTY else PageStateType.NORMAL, loadType = loadType)
    }

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}
}
