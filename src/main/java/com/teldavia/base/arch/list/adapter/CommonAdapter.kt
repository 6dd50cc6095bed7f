package com.teldavia.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import com.teldavia.base.arch.list.ItemCallbackWithData
import widget.loadmore.Task

/**
 * 基类
 *
 * @param diffCallback 判断item是否相同
 * @param mRootBrId  xml中的java bean bindingName
 * @param extendBindingData 扩展databing绑定数据
 */
abstract class CommonAdapter<T : Any> constructor(
    override val diffCallback: ItemCallbackWithData<T>,
    override val mRootBrId: Int,
    override val itemClickBrId: Int = 0,
    override val itemLongClickBrId: Int = 0,
    override val extendBindingData: Map<Int, Any>? = null,
    override val itemClickListener: OnItemClickListener<T>? = null,
    override val itemLongClickListener: OnItemLongClickListener<T>? = null,
    override val onRetryClickListener: Task? = null
) : BaseAdapter<T, ViewDataBinding>(
    diffCallback,
    mRootBrId,
    itemClickBrId,
    itemLongClickBrId,
    extendBindingData,
    itemClickListener,
    itemLongClickListener,
    onRetryClickListener
)
