package com.lxj.easyadapter

/**
 * Each delegate supplies its layout and decides which items it binds.
 */
interface OooO00o<T> {
    val layoutId : Int
    // 绑定数据到holder
    fun OooO0O0(holder: ViewHolder, t: T, position: Int)
    // 是否由此delegate处理该位置的item
    fun OooO00o(item: T, position: Int): Boolean
    // 带payloads的局部绑定
    fun OooO0OO(holder: ViewHolder, t: T, position: Int, payloads: List<Any>)
}
