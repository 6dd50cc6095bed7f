/*
 * Checks that the binding for the common confirm dialog layout copies a CommonConfirmViewModel's
 * title, message and right label into its views, and that the two buttons reach the model's left
 * and right actions. The layout is inflated under an AppCompat theme and bound by constructing
 * BaseDialogCommonConfirmBindingImpl directly on the root.
 */
package com.teldavia.lib.databinding

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.CommonConfirmViewModel
import com.teldavia.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonConfirmBindingTest {

    @Test
    fun viewModelFillsTheDialogAndTheButtonsReachItsActions() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.base_dialog_common_confirm, null) as ViewGroup
        val binding: BaseDialogCommonConfirmBinding = BaseDialogCommonConfirmBindingImpl(null, root)
        val actions = mutableListOf<String>()
        binding.viewModel = object : CommonConfirmViewModel("温馨提示", "是否确认退出当前账号？", left = "取消", right = "退出") {
            override fun onLeftAction() { actions += "left" }
            override fun onRightAction() { actions += "right" }
        }
        // The rebind is posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        // Views are found by position: title at child 0, message at child 1, and a button row at
        // child 2 whose child 1 is the right button and child 0 the left, as the click order and
        // the expected actions show.
        val buttons = root.getChildAt(2) as ViewGroup
        assertEquals("温馨提示", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("是否确认退出当前账号？", (root.getChildAt(1) as TextView).text.toString())
        assertEquals("退出", (buttons.getChildAt(1) as TextView).text.toString())

        buttons.getChildAt(1).performClick()
        buttons.getChildAt(0).performClick()
        assertEquals(listOf("right", "left"), actions)
    }
}
