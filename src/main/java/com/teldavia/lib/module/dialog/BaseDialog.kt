/*
 * Dialog fragment base that collects optional window and behaviour settings through setters and
 * applies them during the fragment lifecycle. Setters only store values in nullable fields, and a
 * null field leaves the platform default in place. onViewCreated applies the corner radius, cancel
 * flags, animations and key listener, then onStart sizes and places the window through
 * updateWindowLayout. onCreate must run before a ratio size is computed, since it fills the
 * display used for scaling. Callers configure the dialog first and then show it with
 * showInActivity or showInFragment.
 */
package com.teldavia.lib.module.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import binding.ImageBindingAdapters
import com.teldavia.lib.R

abstract class BaseDialog : DialogFragment() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDisplay: Display

    private var widthRatio: Float? = null
    private var heightRatio: Float? = null
    private var fixedWidth: Int? = null
    private var fixedHeight: Int? = null
    private var cornerRadius: Float? = null

    /**
     * Chooses the rule getDialogWidth uses: 1 scales by widthRatio, 2 uses fixedWidth, and any
     * other value, null included, wraps content.
     */
    private var widthMode: Int? = null
    private var heightMode: Int? = null
    private var alpha: Float? = null
    private var dimAmount: Float? = null
    private var onBackPressed: (() -> Unit)? = null
    private var onViewCreatedAction: ((view: View, dialog: Dialog?) -> Unit)? = null
    private var onConfigurationChangedAction: ((newConfig: Configuration) -> Unit)? = null
    private var onDestroyAction: (() -> Unit)? = null
    private var cancelable: Boolean? = null
    private var cancelableOnTouchOutside: Boolean? = null
    private var gravity: Int? = null
    private var windowAnimations: Int? = null
    private var dialogTag: String? = null



    /**
     * Returns early while the dialog is already showing, so repeated calls show it once; dialogTag
     * may be null.
     */
    open fun showInActivity(context: FragmentActivity) {
        if (this.dialog?.isShowing == true) return

        try {
            this.show(context.supportFragmentManager, dialogTag)
        } catch (e: Throwable) {
            "show dialog failed:$e"
        }
    }

    open fun showInFragment(context: Fragment) {
        if (this.dialog?.isShowing == true) return

        try {
            this.show(context.childFragmentManager, dialogTag)
        } catch (e: Throwable) {
            "show dialog failed:$e"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity: a null activity makes the non-null cast throw.
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mDisplay = windowManager.defaultDisplay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindKeyListener()

        cornerRadius?.let {
            ImageBindingAdapters.applyRadius(view, it)
        }
        // Runs before the cancel and animation flags below, so those stored flags win over
        // anything this callback sets on the same dialog.
        onViewCreatedAction?.invoke(view, dialog)
        cancelable?.let {
            dialog?.setCancelable(it)
        }
        cancelableOnTouchOutside?.let {
            dialog?.setCanceledOnTouchOutside(it)
        }
        windowAnimations?.let {
            dialog?.window?.setWindowAnimations(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so values changed while the dialog was stopped take effect when
        // it starts again.
        updateWindowLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedAction?.invoke(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyAction?.invoke()
    }

    private fun bindKeyListener() {
        dialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed?.invoke()
            }
            // Returning false leaves the event unconsumed, so the dialog's default back handling,
            // such as cancelling, still runs.
            false
        }
    }

    private fun updateWindowLayout() {
        dialog?.window?.run {
            // A transparent background lets the inflated layout, with any corner radius, define
            // the visible shape.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val layoutParams=  attributes

            layoutParams.height = getDialogHeight()
            layoutParams.width = getDialogWidth()
            this@BaseDialog.gravity?.let {
                layoutParams.gravity = it
            }
            this@BaseDialog.alpha?.let{
                layoutParams.alpha = it
            }
            this@BaseDialog.dimAmount?.let {
                layoutParams.dimAmount = it
            }

            // Reassigning attributes hands the edited params back to the window so the changes are
            // applied.
            attributes=layoutParams
        }
    }

    fun setWindowAnimations(resId: Int){
        windowAnimations =resId
    }

    fun setCanceledOnTouchOutside(cancel: Boolean){
        cancelableOnTouchOutside =cancel
    }

    fun setCancelableFlag(cancel: Boolean){
        this.cancelable =cancel
    }

    fun setGravity(gravity: Int){
        this.gravity =gravity
    }

    fun setDialogTag(tag: String) {
        this.dialogTag = tag
    }

    fun getDialogWidth(): Int {
        return when {
            // Example: widthRatio 0.8 on a display 1080 pixels wide gives (0.8 × 1080).toInt() =
            // 864.
            widthMode == 1 && widthRatio != null -> (widthRatio!! * mDisplay.width).toInt()
            widthMode == 2 && fixedWidth != null -> fixedWidth!!
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    fun getDialogHeight(): Int {
        return when {
            heightMode == 1 && heightRatio != null -> (heightRatio!! * mDisplay.height).toInt()
            heightMode == 2 && fixedHeight != null -> fixedHeight!!
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     *  设置窗口的alpha
     */
    fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        this.alpha = alpha
    }

    /**
     * dimAmount是设置dialog背后区域的灰度
     */
    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dmAmount: Float) {
        this.dimAmount = dmAmount
    }

    /**
     * 底部弹出的sheet
     */
    fun setBottomSheetStyle() {
        // Both values are only applied later in onViewCreated and onStart, so call this before
        // showing.
        setWindowAnimations(R.style.SheetDialogAnimation)
        setGravity(Gravity.BOTTOM)
    }

    /**
     * 设置dialog弹窗宽度
     */
    fun setWidthRatio(@FloatRange(from = 0.0, to = 1.0) scale: Float) {
        this.widthRatio = scale
        // Switches width to ratio mode, so getDialogWidth scales by the ratio instead of wrapping
        // content.
        widthMode = 1
    }

    /**
     * 设置dialog的弹窗圆角弧度
     */
    fun setCornerRadius(radius:Float) {
        this.cornerRadius = radius
    }

    companion object DialogCompanion




}
