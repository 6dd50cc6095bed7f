/*
 * Exposes native actions to page JavaScript; WebPageFragment registers an instance as jni, and
 * each @JavascriptInterface method runs on the WebView's background thread when a script calls it.
 * Scripts can finish the activity, read the status bar height, or have Glide fetch an image as a
 * Bitmap and save it, with a toast for success or failure.
 */
package com.teldavia.lib.module.web

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teldavia.base.util.SystemUtils

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import app.prefs.showShortToast

class WebPageJNI(private val activity: Activity) {

    @Keep
    @JavascriptInterface
    fun close() {
        // Ends the whole host activity, not only the page.
        activity.finish()
    }

    @Keep
    @JavascriptInterface
    fun getStatusHeight(): Int {
        return QMUIDisplayHelper.getStatusBarHeight(activity)
    }

    @Keep
    @JavascriptInterface
    fun saveImageToGallery(url: String) {
        Glide.with(activity).asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The current time in milliseconds names the file, so saves get distinct names
                    // unless two finish in the same millisecond.
                    with(SystemUtils) { resource.saveBitmap(
                        activity,
                        "webview",
                        System.currentTimeMillis().toString()
                    ) }
                    showShortToast(activity, "图片已保存至相册")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showShortToast(activity, "图片保存失败")
                }

            })
    }

}
