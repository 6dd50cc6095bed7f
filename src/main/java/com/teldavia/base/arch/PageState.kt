/*
 * Holds a page's state type with an optional message, error and load type, which defaults to
 * FETCH. The with* methods mutate this same instance and return it for chaining. clone uses
 * Object.clone, so it gives a shallow copy.
 */
package com.teldavia.base.arch

/**
 * 页面状态
 * 1. @param [msg] 文字
 * 2. @param [throwable] 异常原因
 * 3. @param [loadType] 加载类型
 */
data class PageState(
    val pageStateType: PageStateType,
    var msg: String? = null,
    var throwable: Throwable? = null,
    var loadType: LoadType = LoadType.FETCH
) : Cloneable {
    fun withThrowable(throwable: Throwable?) = apply { this.throwable = throwable }
    fun withLoadType(loadType: LoadType) = apply { this.loadType = loadType }
    fun withMsg(msg: String?) = apply { this.msg = msg }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
