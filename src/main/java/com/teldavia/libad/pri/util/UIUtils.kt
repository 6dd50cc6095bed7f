/*
 * Screen and dp/px helpers for ad layout. Width in dp is computed here; everything else delegates
 * to AndroidUtils.
 */
package com.teldavia.libad.pri.util

import android.content.Context
import app.ui.util.AndroidUtils

object UIUtils {
    /**
     * widthPixels / density: 1080 px at density 3.0 gives 360.0 dp, and the result stays
     * fractional.
     */
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.let { it.widthPixels / it.density }

    fun getScreenHeight(context: Context): Int = AndroidUtils.getScreenHeight(context)

    fun px2dip(context: Context, pxValue: Int): Int = AndroidUtils.pxToDp(context, pxValue.toFloat())

    fun dp2px(context: Context, dpValue: Float): Int = AndroidUtils.dpToPx(context, dpValue).toInt()
}
