/*
 * Data-binding adapters for drawables, animated visibility and throttled clicks. animateVisibility
 * plays the show animator only when the view is hidden and the hide animator only when it is
 * VISIBLE, setting the hidden state after the hide animation ends; without both animators it sets
 * visibility at once.
 */
@file:JvmName("ViewBindings")

package ui.binding

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter

@BindingAdapter("bindDrawableToImageView")
fun setDrawableResource(imageView: ImageView, drawable: Int) {
    // AppCompatResources resolves the resource id, including vector drawables on older API levels.
    imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, drawable))
}

/** The name the bindings call [setDrawableResource] by. */
fun setImageResource(imageView: ImageView, drawable: Int) = setDrawableResource(imageView, drawable)

@BindingAdapter(
    "isShow", "showAnim", "hideAnim", "duration",
    requireAll = false
)
fun setAnimatedVisibility(
    view: View,
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?
) {
    // GONE is the hidden state, so hidden views take no layout space.
    view.animateVisibility(isShow, showAnim, hideAnim, duration, View.GONE)
}

/** The name the bindings call [setAnimatedVisibility] by. */
fun setVisible(view: View, isShow: Boolean, showAnim: Animator?, hideAnim: Animator?, duration: Long?) =
    setAnimatedVisibility(view, isShow, showAnim, hideAnim, duration)

fun View.animateVisibility(
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?,
    goneOrInvisible: Int
) {
    if (showAnim != null && hideAnim != null) {
        // A view that is INVISIBLE while goneOrInvisible is GONE matches neither branch and stays
        // unchanged.
        if (isShow && visibility == goneOrInvisible) {
            //当需要显示且当前不显示时
            visibility = View.VISIBLE
            showAnim.setTarget(this)
            showAnim
                .setDuration(duration ?: 300L)
            showAnim
                .start()
        } else if (!isShow && visibility == View.VISIBLE) {
            //需要隐藏并且当前是显示时
            hideAnim.setTarget(this)
            hideAnim
                .setDuration(duration ?: 300L)
            hideAnim
                .addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}

                        // Visibility changes only after the animation, so the view stays visible
                        // while it plays.
                        override fun onAnimationEnd(animator: Animator) {
                            //动画结束时，将设置真正的Visibility
                            this@animateVisibility.visibility = goneOrInvisible
                        }

                        override fun onAnimationCancel(animator: Animator) {}

                        override fun onAnimationRepeat(animator: Animator) {}
                    })
            hideAnim
                .start()
        }
    } else {
        visibility = if (isShow) View.VISIBLE else goneOrInvisible
    }
}

@BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
fun View.setThrottledOnClick(callback: View.OnClickListener?, interval: Int?) {
    // A null callback leaves the existing listener in place; a null interval means 500 ms inside
    // ThrottledClickListener.
    callback?.run { setOnClickListener(ThrottledClickListener(interval, this)) }
}
