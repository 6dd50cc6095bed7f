/*
 * Receives the clicked view, its item data, which may be null, and its position.
 */
package com.teldavia.base.arch.list.adapter

import android.view.View

interface OnItemClickListener<in T> {
    fun onItemClick(view: View, data: T?, position: Int)
}
