/*
 * Footer states; STATE_NONE hides the footer, STATE_ERROR makes a click retry.
 */
package com.teldavia.base.arch.list.loadmore

enum class LoadMoreState {
    STATE_NONE, STATE_LOADING, STATE_FINISHED, STATE_ERROR, STATE_END
}
