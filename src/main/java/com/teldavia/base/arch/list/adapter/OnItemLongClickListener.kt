/*
 * Long-click callback given the view, nullable item data and position, returning a Boolean.
 */
package com.teldavia.base.arch.list.adapter

import android.view.View

interface OnItemLongClickListener<in T : Any> {
    fun onItemLongClick(view: View, data: T?, position: Int): Boolean
}
