/*
 * Defines one item type in a list adapter: its layout id, which items it claims by item and
 * position, and how it binds them fully or with payloads.
 */
package com.lxj.easyadapter

interface ItemDelegate<T> {
    val layoutId : Int
    // 绑定数据到holder
    fun bind(holder: ViewHolder, t: T, position: Int)
    // 是否由此delegate处理该位置的item
    fun isThisType(item: T, position: Int): Boolean
    // 带payloads的局部绑定
    fun bindWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>)
}
