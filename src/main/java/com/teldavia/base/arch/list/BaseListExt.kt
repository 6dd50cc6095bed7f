package com.teldavia.base.arch.list

import com.teldavia.base.arch.list.adapter.CommonAdapter

/**
 * Builds a CommonAdapter for a list fragment that inflates the same layoutId for every view type.
 * It passes the fragment's diffCallback, the binding ids, the optional map, the fragment itself in
 * two argument slots and its retryClickListener to the constructor.
 */
fun <T : Any> BaseListFragment<*, *, T>.createAdapter(
  itemRootBrId: Int,
  layoutId: Int,
  stateBrId: Int = 0,
  extraBrId: Int = 0,
  map: Map<Int, Any>? = null
): CommonAdapter<T> {
  return object : CommonAdapter<T>(
    diffCallback,
    itemRootBrId,
    stateBrId,
    extraBrId,
    map,
    this,
    this,
    retryClickListener
  ) {
    override fun getLayoutId(viewType: Int): Int {
      return layoutId
    }
  }
}
