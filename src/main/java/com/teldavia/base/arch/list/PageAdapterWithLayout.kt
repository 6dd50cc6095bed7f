/*
 * A CommonAdapter over any item type whose layoutId starts as null, so getLayoutId throws
 * NullPointerException until a layout id is assigned.
 */
package com.teldavia.base.arch.list

import com.teldavia.base.arch.list.adapter.CommonAdapter

class PageAdapterWithLayout protected constructor(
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
  var layoutId: Int? = null

  override fun getLayoutId(viewType: Int): Int
  {
    return layoutId!!
  }
}
