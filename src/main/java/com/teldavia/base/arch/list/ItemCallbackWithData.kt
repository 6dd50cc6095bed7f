/*
 * Diff callbacks for list adapters. EqualItemCallback counts two items as the same item only when
 * they are equal, and then also as unchanged.
 */
package com.teldavia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil 回调，另带列表提交后的通知。
 */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}
}

/**
 * Matches items, and their contents, by equality.
 */
open class EqualItemCallback<T : Any> : ItemCallbackWithData<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
