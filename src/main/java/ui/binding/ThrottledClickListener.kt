package ui.binding

import android.view.View

/**
 * Forwards a click to [callBack] only if more than [interval] ms (500 by default)
 * have passed since the last forwarded click.
 */
class ThrottledClickListener(
    private val interval: Int?,
    private val callBack: View.OnClickListener
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private fun shouldHandleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: a click exactly interval ms after the last one is dropped.
        return if (currentTime - lastClickTime > (interval ?: 500)) {
            // Only forwarded clicks move the timestamp, so dropped clicks do not extend the wait.
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    override fun onClick(v: View) {
        if (shouldHandleClick()) callBack.onClick(v)
    }

    companion object {
    }
}
