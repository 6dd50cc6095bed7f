/*
 * Drives a RecyclerView list of data rows, diffed in the background by ListAdapter, plus at most
 * one footer row at the end. The load-more state decides whether the footer exists. getItemCount
 * and getItemViewType both count it, so the position equal to super.getItemCount() is the footer.
 * changeLoadMoreState tells RecyclerView whether the footer was inserted, removed or changed.
 * onCreateViewHolder makes a plain holder for the footer and a BaseViewHolder around a data
 * binding for each data row. onBindViewHolder tells the two apart by holder type.
 */
package com.teldavia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldavia.base.R
import com.teldavia.base.arch.list.ItemCallbackWithData
import com.teldavia.base.arch.list.loadmore.LoadMoreState
import widget.loadmore.Task
import widget.loadmore.setLoadMoreProgress
import widget.loadmore.setLoadMoreText

/**
 * getItemViewType returns this for every position past the data, and onCreateViewHolder treats it
 * as the footer. getItemType must therefore never return it for a data row.
 */
internal const val TYPE_LOAD_MORE = 999

/**
 * 数据绑定列表适配器：每个 item 的布局由 [getLayoutId] 给出，item 绑到 mRootBrId，点击监听绑到
 * itemClickBrId / itemLongClickBrId，extendBindingData 逐个 setVariable；加载更多状态不是 NONE 时
 * 末尾多一行 footer（viewType 999），出错时点击 footer 重试。
 */
abstract class BaseAdapter<T : Any, VB : ViewDataBinding>(
    open val diffCallback: ItemCallbackWithData<T>,
    open val mRootBrId: Int,
    open val itemClickBrId: Int = 0,
    open val itemLongClickBrId: Int = 0,
    open val extendBindingData: Map<Int, Any>? = null,
    open val itemClickListener: OnItemClickListener<T>? = null,
    open val itemLongClickListener: OnItemLongClickListener<T>? = null,
    open val onRetryClickListener: Task? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(diffCallback).build()) {

    // Read when used: subclasses such as CommonAdapter override these, and their values are not
    // set yet while this constructor runs.
    private val callback get() = diffCallback
    private val retry get() = onRetryClickListener
    /**
     * Starts at STATE_NONE, so there is no footer until changeLoadMoreState sets another state.
     */
    private var loadMoreState = LoadMoreState.STATE_NONE

    abstract fun getLayoutId(viewType: Int): Int

    open fun getItemType(position: Int): Int = 0

    private fun hasFooter() = loadMoreState != LoadMoreState.STATE_NONE

    /**
     * Picks the notification from whether a footer existed before and after the change. With 10
     * items: NONE to LOADING inserts at 10, LOADING to ERROR changes 10, ERROR to NONE removes 10,
     * and NONE to NONE sends nothing.
     */
    fun changeLoadMoreState(state: LoadMoreState) {
        // Must be read before the field is replaced, because hasFooter reads loadMoreState.
        val had = hasFooter()
        loadMoreState = state
        // The footer index is ListAdapter's data count, not this class's getItemCount, which
        // already adds the footer.
        val footer = super.getItemCount()
        when {
            had && hasFooter() -> notifyItemChanged(footer)
            had -> notifyItemRemoved(footer)
            hasFooter() -> notifyItemInserted(footer)
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position >= super.getItemCount()) TYPE_LOAD_MORE else getItemType(position)

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        callback.onCurrentListChanged(previousList, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_LOAD_MORE) {
            val view = inflater.inflate(R.layout.base_layout_load_more, parent, false)
            // The state is read at click time, so a click retries only while the state is
            // STATE_ERROR. With a null task the click does nothing.
            view.setOnClickListener { if (loadMoreState == LoadMoreState.STATE_ERROR) retry?.execute() }
            return object : RecyclerView.ViewHolder(view) {}
        }
        val binding = DataBindingUtil.inflate<VB>(inflater, getLayoutId(viewType), parent, false)
        return BaseViewHolder(binding).apply { markStarted() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a BaseViewHolder is the footer. It is filled from loadMoreState
        // without getItem, which has no item at the footer position.
        if (holder !is BaseViewHolder<*>) {
            setLoadMoreProgress(holder.itemView.findViewById<ProgressBar>(R.id.load_more_progress), loadMoreState)
            setLoadMoreText(holder.itemView.findViewById<TextView>(R.id.load_more_text), loadMoreState)
            return
        }
        val item = getItem(position)
        val binding = holder.binding
        binding.setVariable(mRootBrId, item)
        if (itemClickBrId != 0) {
            // The item is captured at bind time, but the position is read at click time, so it
            // follows later moves.
            binding.setVariable(itemClickBrId, View.OnClickListener { v ->
                itemClickListener?.onItemClick(v, item, holder.bindingAdapterPosition)
            })
        }
        if (itemLongClickBrId != 0) {
            // With no listener set, returns false and does not consume the long click.
            binding.setVariable(itemLongClickBrId, View.OnLongClickListener { v ->
                itemLongClickListener?.onItemLongClick(v, item, holder.bindingAdapterPosition) ?: false
            })
        }
        // These are set after the item and click variables, so an entry with the same id replaces
        // them.
        extendBindingData?.forEach { (id, value) -> binding.setVariable(id, value) }
        binding.lifecycleOwner = holder
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its old item.
        binding.executePendingBindings()
    }
}
