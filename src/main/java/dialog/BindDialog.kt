/*
 * Passes the configuring block to DialogBuilder.createDialog and returns the data-bound dialog it
 * creates.
 */
package dialog

import androidx.databinding.ViewDataBinding
import app.dialog.DialogBuilder
import com.teldavia.lib.module.dialog.CommonBindDialog

fun <T : ViewDataBinding> bindDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> =
    DialogBuilder.createDialog(block)
