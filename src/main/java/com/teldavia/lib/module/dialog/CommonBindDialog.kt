package com.teldavia.lib.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.Delegates

class CommonBindDialog<T : ViewDataBinding> : BaseDialog() {
    /**
     * Reading it before setLayoutRes throws IllegalStateException, so set the layout before
     * showing. It is kept in the saved state, so a dialog recreated after rotation has it too.
     */
    private var layoutId by Delegates.notNull<Int>()
    private var onBindAction: ((binding: T, dialog: Dialog?) -> Unit)? = null
    private lateinit var binding: T

    fun setLayoutRes(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setOnBindAction(action: (binding: T, dialog: Dialog?) -> Unit) {
        this.onBindAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.let { layoutId = it.getInt("layout_id") }
        // Inflated without attaching; the returned root becomes the dialog content.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while attached to a host activity that isn't finishing.
        if (activity?.isFinishing == false) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layout_id", layoutId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after base setup, with binding already inflated in onCreateView.
        onBindAction?.invoke(binding, dialog)
    }
}
