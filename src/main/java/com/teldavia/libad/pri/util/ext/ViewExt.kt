package com.teldavia.libad.pri.util.ext

import android.view.View
import android.view.ViewGroup

/** Moves the view into parent, first emptying parent when clear is set. */
fun View.addTo(parent: ViewGroup, clear: Boolean) {
    (this.parent as? ViewGroup)?.removeView(this)
    if (clear) parent.removeAllViews()
    parent.addView(this)
}

/** Unchecked cast of a platform ad to its concrete type. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.convertTo(): T = this as T
