package app.dialog

import androidx.databinding.ViewDataBinding
import com.teldavia.lib.module.dialog.CommonBindDialog

object DialogBuilder {
    /**
     * A CommonBindDialog set up by block; show it with showInActivity or showInFragment.
     */
    fun <T : ViewDataBinding> createDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> =
        CommonBindDialog<T>().apply(block)
}
