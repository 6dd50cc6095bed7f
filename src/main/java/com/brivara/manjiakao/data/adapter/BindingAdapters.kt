/*
 * Holds data-binding adapters that layout XML reaches through custom attributes: a press scale
 * effect, HTML text, an option letter and a remote image. It also holds a helper that shows the
 * unlock dialog. Each function is JvmStatic so generated binding code can call it statically.
 */
package com.brivara.manjiakao.data.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.brivara.manjiakao.R
import com.brivara.manjiakao.databinding.DialogUnlockResourcesBinding
import app.dialog.DialogBuilder
import logging.Logger

object BindingAdapters {

    @BindingAdapter("bindClickScale")
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setClickScale(view: View, scale: Float) {
        view.setOnTouchListener { v, event -> handleScaleTouch(scale, v, event) }
    }

    /**
     * Only ACTION_DOWN starts the effect, which scales about the view's centre and back:
     * repeatCount 1 with REVERSE gives 200 ms out and 200 ms back, so 0.9 dips to 90% and returns.
     * Returning false leaves the event unconsumed, so click handling still runs.
     */
    private fun handleScaleTouch(scale: Float, v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any running press animation so a quick second tap restarts from full size.
                v.clearAnimation()
                val scaleAnimation = ScaleAnimation(
                    1.0f,
                    scale,
                    1.0f,
                    scale,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 200
                    repeatCount = 1
                    repeatMode = Animation.REVERSE
                }
                v.startAnimation(scaleAnimation)
            }
        }
        return false
    }

    /**
     * 设置富文本
     */
    @BindingAdapter("load_html_text")
    @JvmStatic
    fun setHtmlText(view: TextView, text: String?) {
        view.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * 显示答案
     */
    @BindingAdapter("show_answer_text")
    @JvmStatic
    fun setAnswerText(view: TextView, text: String?) {
        // Maps the stored code to an option letter: 16, 32 and 64 give A, B and C. Anything else
        // shows D, including null, since it becomes an empty string.
        val answer = text ?: ""
        view.text = when (answer) {
            "16" -> "A"
            "32" -> "B"
            "64" -> "C"
            else -> "D"
        }
    }

    /**
     * 加载网络图片
     *
     */
    @BindingAdapter("load_network_img")
    @JvmStatic
    fun loadNetworkImage(view: ImageView, url: String?){
        Logger.d("当前图片地址："+url)
        // With a null or empty URL Glide is not called, so the view keeps whatever image it
        // already shows.
        if(!url.isNullOrEmpty()){
            Glide.with(view).load(url).into(view)
        }
    }

    /**
     * 解锁资源弹窗
     */
    @JvmStatic
    fun showUnlockDialog(
        context: FragmentActivity,
        action: () -> Unit
    ) {
        DialogBuilder.createDialog<DialogUnlockResourcesBinding> {
            setLayoutRes(R.layout.dialog_unlock_resources)
            // Back presses and outside taps cannot close it, so only the two buttons dismiss it.
            // The video button dismisses and then runs action; the close button only dismisses.
            setCancelableFlag(false)
            setCanceledOnTouchOutside(false)
            setWidthRatio(1.0f)
            setDimAmount(0.75f)
            setOnBindAction { binding, dialog ->
                binding.lifecycleOwner = this

                binding.onClickLookVideo = View.OnClickListener {
                    dialog?.dismiss()
                    action.invoke()
                }

                binding.onClickCloseDialog = View.OnClickListener {
                    dialog?.dismiss()
                }
            }
        }.showInActivity(context)
    }

}
