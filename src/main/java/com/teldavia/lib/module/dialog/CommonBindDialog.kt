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
     * showing.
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
        // Inflated without attaching; the returned root becomes the dialog content.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while the host activity isn't finishing.
        if (!activity?.isFinishing!!) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after base setup, with binding already inflated in onCreateView.
        onBindAction?.invoke(binding, dialog)
    }
}
