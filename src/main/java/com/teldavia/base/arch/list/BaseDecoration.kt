/*
 * Item decoration base that classes each adapter item as first, middle or last and passes that
 * class to subclass hooks. getItemOffsets and onDraw apply the same rule. The load-more footer
 * type gets no decoration, and position 0 is first. Any other item is last when it is the final
 * item or when the next item is the footer. Offsets are applied only when shouldDecorate is true,
 * while drawing calls onDrawItem whenever an adapter is set.
 */
package com.teldavia.base.arch.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.teldavia.base.arch.list.adapter.TYPE_LOAD_MORE

/**
 * 装饰器基类
 * 1. 支持首尾不同逻辑
 * 2. 支持首尾分离
 * 3. [onDrawItem] item装饰绘制
 * 4. [applyItemOffsets] item偏移量
 * 5. [shouldDecorate] 是否设置item偏移量
 */
abstract class BaseDecoration : RecyclerView.ItemDecoration() {

    /**
     * Reused scratch rect so that onDraw allocates nothing per child; it is overwritten for each
     * drawn child.
     */
    private val tempBounds = Rect()

    companion object

    /**
     * item装饰绘制
     * 1. items之间的间隔绘制
     * 2. item的装饰背景
     * 3. 提供三种类型：[ITEM_TYPE]
     */
    open fun onDrawItem(
        parent: RecyclerView,
        c: Canvas,
        type: ITEM_TYPE,
        position: Int,
        itemViewBoundsWithMargins: Rect
    ) {
    }

    /**
     * item偏移量
     * 1. 修改总offset的入口(px)
     * 2. outRect 是所有方向offset的值，(outRect.left/outRect.top...)
     */
    open fun applyItemOffsets(outRect: Rect, itemType: ITEM_TYPE, position: Int) {
    }

    /**
     * 是否为item设置偏移量（只作用于 [getItemOffsets]）
     */
    open fun shouldDecorate(): Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A negative position, as for a view being removed, or a missing adapter leaves outRect at
        // the zero offsets that super set.
        if (position < 0 || parent.adapter == null) {
            return
        }

        if (!shouldDecorate()) {
            return
        }

        val itemCount = parent.adapter!!.itemCount
        val itemViewType = parent.adapter!!.getItemViewType(position)
        // -1000: 没有下一个item
        val nextItemViewType = if (parent.getChildAdapterPosition(view) < itemCount - 1) {
            parent.adapter!!.getItemViewType(position + 1)
        } else {
            -1000
        }
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }

        // viewType 为 999 的item不做装饰，并使前一个item视为最后一个
        when (itemViewType) {
            // Example with 5 items whose index 4 is TYPE_LOAD_MORE: 0 is first, 1 and 2 are
            // middle, 3 is last because the next type is the footer, and 4 gets nothing. A list
            // with a single item classes it as first, never last.
            TYPE_LOAD_MORE -> null
            else -> when (position) {
                0 -> ITEM_TYPE.first
                else -> when {
                    nextItemViewType == TYPE_LOAD_MORE -> ITEM_TYPE.last
                    position == itemCount - 1 -> ITEM_TYPE.last
                    else -> ITEM_TYPE.middle
                }
            }
        }?.also {
            applyItemOffsets(outRect, it, position)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.adapter == null) {
            return
        }
        // Saving and restoring around the loop keeps any transform or clip that onDrawItem applies
        // from leaking into later drawing.
        c.save()
        val count = parent.childCount
        val itemCount = parent.adapter!!.itemCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A child being removed has no adapter position; it is skipped and the rest are drawn.
            if (position < 0) {
                continue
            }

            val itemViewType = parent.adapter!!.getItemViewType(position)

            val nextItemViewType =
                if (position < itemCount - 1) {
                    parent.adapter!!.getItemViewType(position + 1)
                } else {
                    -1000
                }

            when (itemViewType) {
                TYPE_LOAD_MORE -> null
                else -> when (position) {
                    0 -> ITEM_TYPE.first
                    else -> when {
                        nextItemViewType == TYPE_LOAD_MORE -> ITEM_TYPE.last
                        position == itemCount - 1 -> ITEM_TYPE.last
                        else -> ITEM_TYPE.middle
                    }
                }
            }?.also {
                // getItemBounds is called once to fill the rect and once to pass it on. An
                // override must return the same Rect instance both times, or onDrawItem will not
                // see the filled bounds.
                parent.getDecoratedBoundsWithMargins(child, getItemBounds())
                onDrawItem(parent, c, it, position, getItemBounds())
            }
        }
        c.restore()

    }

    enum class ITEM_TYPE {
        first, middle, last
    }

    open fun getItemBounds(): Rect = tempBounds
}
