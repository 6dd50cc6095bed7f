/*
 * States a page can show, carried in each PageState.
 */
package com.teldavia.base.arch

/**
 * 页面状态类型
 */
enum class PageStateType {
    LOADING, EMPTY, ERROR, NORMAL
}
