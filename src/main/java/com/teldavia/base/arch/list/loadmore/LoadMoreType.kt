/*
 * Three load-more modes, MORE, PRE and NONE, as plain enum constants.
 */
package com.teldavia.base.arch.list.loadmore

enum class LoadMoreType {
    MORE, PRE, NONE
}
