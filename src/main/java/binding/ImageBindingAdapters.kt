/*
 * Provides data-binding adapters for XML attributes. load_image_res_id hands any value to Glide to
 * load into the ImageView, and radius clips a view to a rounded rectangle.
 */
package binding

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper as DensityUtils
import com.bumptech.glide.Glide

/**
 * 自定义图片加载
 */
object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["load_image_res_id"])
    fun loadImage(imageView: ImageView, res: Any?) {
        Glide.with(imageView).load(res).into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["radius"])
    fun applyRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            // Uses the view's current size each time getOutline runs. The radius is taken as dp
            // and truncated first, so 4.7 becomes 4 dp before conversion to pixels.
            override fun getOutline(view: View, outline: Outline) {
                // 裁剪成圆角
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    DensityUtils.dp2px(view.context, radius.toInt()).toFloat()
                )
            }
        }
        // 开始裁剪
        view.clipToOutline = true
    }

}
