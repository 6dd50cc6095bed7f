/*
 * A CommonAdapter over items of any type that inflates the single mutable layoutId, 0 by default,
 * for every view type.
 */
package com.teldavia.base.arch.list

import com.teldavia.base.arch.list.adapter.CommonAdapter

class AdapterWithLayout protected constructor(
) : CommonAdapter<Any>(
  EqualItemCallback(),
  0,
  0,
  0,
  null,
  null,
  null,
  null,
)
{
  var layoutId = 0

  override fun getLayoutId(viewType: Int): Int
  {
    return layoutId
  }
}
