/*
 * A tab or menu item built on a text view that shows either an icon or a title, never both.
 * setIcon scales the drawable to fit inside an iconSize square and attaches it as the left
 * compound drawable. updateTextButtonVisibility then shows the stored title only while no icon is
 * set. onMeasure widens the view to its minimum width when the parent allows it, and for an
 * icon-only item it sets left padding so the icon sits centred. setTitleBackground wraps a
 * background in an 8dp inset and raises the minimum size.
 */
package com.teldavia.base.widget.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.teldavia.base.R

import logging.Logger

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class SimpleMenuItem(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    // 未设置图标时为 true
    private fun hasNoIcon() = icon == null


    companion object {

    }

    /**
     * 显示的图标
     */
    private var icon: Drawable? = null

    /**
     * 显示的标题
     */
    private var title: String? = null

    private var iconSize: Int = 0

    private var iconSpacing: Int = 0

    private var textPadding: Int = 0

    private var badgePaint: Paint? = null

    private var titlePaint: Paint? = null

    private var leftPadding: Int = 0

    init {
        // The property initializers declared above run before this block, so icon and title are
        // null and the sizes are 0 when initAttributes starts.
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {

        // These sizes are set before the attribute icon is applied below, because setIcon scales
        // against iconSize. At density 2, iconSize is 64 px.
        iconSize = 32.dpToPx.toInt()
        textPadding = 12.spToPx.toInt()
        iconSpacing = 4.spToPx.toInt()
        // onMeasure forces the measured width up to this value unless the parent gives an exact
        // width.
        minWidth = 48.dpToPx.toInt()
        minHeight = 48.dpToPx.toInt()
        gravity = Gravity.CENTER

        // The null checks mean each paint is created only once, on the first call.
        if (badgePaint == null) {
            badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            badgePaint!!.color = Color.RED
        }

        if (titlePaint == null) {
            titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            titlePaint!!.textAlign = Paint.Align.CENTER
            titlePaint!!.color = Color.WHITE
            titlePaint!!.textSize = 12.spToPx
        }

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleMenuItem, defStyle, 0)

            if (a.hasValue(R.styleable.SimpleMenuItem_icon)) {
                setIcon(a.getDrawable(R.styleable.SimpleMenuItem_icon))
            }
            // The TypedArray is recycled only after the icon has been read from it.
            a.recycle()
        }

    }

    private fun getIconPoint(): Point {
        val width = this.measuredWidth
        val height = this.measuredHeight
        val rect = Rect(0, 0, width, height)

        val acosSin = acos(sin(Math.toRadians(45.00)))
        val x1 = acosSin * icon!!.bounds.width()

        val cos = cos(Math.toRadians(45.00))
        val acos1 = acos(cos)
        val y1 = acos1 * icon!!.bounds.width() / 2
        val resultX = x1 / 2
        val point = Point(rect.centerX() + resultX.toInt() * 2, rect.centerY() - y1.toInt())
        return point

    }

    private fun getTextPoint(): Point {
        val x1 = this.measuredWidth - this.getPaddingBottom() - 20
        val y1 = this.getPaddingTop() + 20
        val drawableItem = this.background
        if (drawableItem is InsetDrawable) {
            val insetDrawable = this.background as InsetDrawable
            val rect = insetDrawable.bounds
            val tag = Logger.tag("rect")
            tag.log("insetDrawable-->" + rect)
        }
        return Point(x1, y1)
    }

    /**
     * Converts using this view's display metrics. For example, 12 sp at a scaled density of 3
     * gives 36f, and callers truncate the result with toInt.
     */
    val Int.spToPx: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(),
            context.resources.displayMetrics)


    val Int.dpToPx: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
            context.resources.displayMetrics)

    fun hasText(): Boolean {
        // True only when the text is neither null nor zero length. Because an icon clears the
        // text, this is false for any item that has an icon.
        return !TextUtils.isEmpty(text)
    }


    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
    }




    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Captured before measuring. onMeasure itself never changes the text.
        val hasText = hasText()
        // The first pass gives the natural width that is checked against the minimum below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)

        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        val specWidth = measuredWidth

        // AT_MOST就是wrap_content

        val widthSpec: Int = if (modeWidth == MeasureSpec.AT_MOST) {
            // Under AT_MOST the target is capped by the parent's limit. For example, sizeWidth 100
            // with minWidth 144 gives 100.
            Math.min(sizeWidth, minWidth)
        } else {
            minWidth
        }

        // 强制最小宽度
        if (modeWidth != MeasureSpec.EXACTLY && minWidth > 0 && specWidth < widthSpec) {
            // The view is measured again with an exact spec only when its natural width falls
            // short. For example, a natural width of 60 against a target of 144 is re-measured at
            // 144.
            val muchMeasuredSpec = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY)
            super.onMeasure(muchMeasuredSpec, heightMeasureSpec)
        }

        if (!hasText && icon != null) {
            // Centres an icon-only item. A measured width of 144 with a 64 px icon gives a left
            // padding of 40. This calls super.setPadding, so leftPadding keeps its earlier value.
            val w = (measuredWidth - icon!!.bounds.width()) / 2
            super.setPadding(w, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Keeps the aspect ratio. An intrinsic size of 96x48 with iconSize 64 gives 64x32. The second
     * check then shrinks icons that are still taller than iconSize.
     */
    fun setIcon(icon: Drawable?) {
        this.icon = icon
        if (icon != null) {
            var w = icon.intrinsicWidth.toFloat()
            var h = icon.intrinsicHeight.toFloat()

            if (w > iconSize) {
                val scale = iconSize / w
                w = iconSize.toFloat()
                h *= scale
            }
            if (h > iconSize) {
                val scale = iconSize / h
                h = iconSize.toFloat()
                w *= scale
            }
            icon.setBounds(0, 0, w.toInt(), h.toInt())
        }
        // setCompoundDrawables uses the bounds set above rather than the intrinsic size. Passing
        // null removes the left drawable.
        this.setCompoundDrawables(icon, null, null, null)
        // Refreshes the text, since whether an icon is present decides if the title shows.
        updateTextButtonVisibility()
    }


    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        // Records left padding only for calls that come through this override, including the one
        // in setTitleBackground.
        leftPadding = left
    }

    fun setReadPoint(readPoint: ReadPoint?) {
        requestLayout()
    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTextButtonVisibility()
    }

    fun setTitleBackground(drawable: Drawable?) {
        // The drawable is inset by 8dp on every side inside the view's bounds.
        val insetX = 8.dpToPx.toInt()
        val insetY = 8.dpToPx.toInt()
        val insetBackground = InsetDrawable(drawable, insetX, insetY, insetX, insetY)
        setBackgroundDrawable(insetBackground)
        minHeight = 48.dpToPx.toInt()
        minWidth = 72.dpToPx.toInt()
        // Goes through the override above, so leftPadding becomes the 15dp pixel value.
        setPadding(15.dpToPx.toInt(), 0, 15.dpToPx.toInt(), 0)

    }

    /**
     * The title is kept in its field even while an icon hides it, so a later setIcon(null) shows
     * it again.
     */
    fun updateTextButtonVisibility() {
        text = if (hasNoIcon()) {
            title
        } else {
            null
        }
    }

    class ReadPoint

}
