package statusbar

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Dark status bar icons over the screens' white top bars; nothing without an activity.
 */
fun Activity?.fitStatusBar() {
    this?.let { QMUIStatusBarHelper.setStatusBarLightMode(it) }
}
