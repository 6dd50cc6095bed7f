/*
 * Kinds of list load, carried through each page state change.
 */
package com.teldavia.base.arch

/**
 * 加载类型：首次加载、刷新、加载更多、加载上一页
 */
enum class LoadType {
    FETCH, REFRESH, MORE, PRE
}
