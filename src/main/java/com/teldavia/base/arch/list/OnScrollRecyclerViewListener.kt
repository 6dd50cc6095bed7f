/*
 * Callback for RecyclerView scroll offsets, dx horizontal and dy vertical.
 */
package com.teldavia.base.arch.list

import androidx.recyclerview.widget.RecyclerView

interface OnScrollRecyclerViewListener {
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
}
