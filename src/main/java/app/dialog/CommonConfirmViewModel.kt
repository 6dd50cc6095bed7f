package app.dialog

import android.view.View

/**
 * Texts, button colours and actions of the common confirm dialog (base_dialog_common_confirm).
 * A null colour leaves the layout's own colour.
 */
open class CommonConfirmViewModel(
    val title: String?,
    val message: String?,
    left: String?,
    right: String?,
    val leftColor: Int? = null,
    val rightColor: Int? = null
) {
    val btnLeftLabel: String? = left
    val btnRightLabel: String? = right

    fun onLeftClick(view: View) = onLeftAction()

    fun onRightClick(view: View) = onRightAction()

    open fun onLeftAction() {}

    open fun onRightAction() {}
}
