/*
 * Builds a screen header in code: a square back icon pinned to the start, a title centred across
 * the whole header, and at the end a horizontal row with the right text followed by a square right
 * icon. The four child views are public so screens can restyle them, and the setters cover titles
 * and click handling. Every square slot is 48 dp, converted once through the display density, so
 * on a density of 3 each icon slot is 144 px.
 */
package com.brivara.manjiakao.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivara.manjiakao.R

/**
 * Screen header: left icon (back), title in the middle, right icon and right text.
 */
class HeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp for this display, for example 1.0 on mdpi and 2.0 on xhdpi.
     */
    private val dp = resources.displayMetrics.density

    val leftImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_header_back)
        scaleType = ImageView.ScaleType.CENTER
    }
    val midTextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(context.getColor(R.color.text_primary))
        gravity = Gravity.CENTER
    }
    val rightImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_header_menu)
        scaleType = ImageView.ScaleType.CENTER
    }
    val rightTextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(context.getColor(R.color.text_secondary))
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        // 48 dp truncated to whole pixels, so 48 × 2.625 = 126.0 gives 126. The same size serves
        // as the minimum height, the icon slots and the right row's height, which keeps icons and
        // title on one centre line.
        val size = (48 * dp).toInt()
        minimumHeight = size
        addView(leftImageView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        // Centred on the full header width, independent of the side slots.
        addView(midTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The text is added before the icon, so the right text sits to the left of the right icon.
        val right = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(rightTextView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(rightImageView, LinearLayout.LayoutParams(size, size))
        }
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /**
     * Passing null clears the click handler.
     */
    fun setOnLeftImageViewClickListener(listener: OnClickListener?) = leftImageView.setOnClickListener(listener)

    fun setOnRightImageViewClickListener(listener: OnClickListener?) = rightImageView.setOnClickListener(listener)

    fun setMidText(text: CharSequence?) {
        midTextView.text = text
    }

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
    }
}
