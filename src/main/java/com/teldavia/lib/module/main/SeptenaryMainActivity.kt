/*
 * Base main-screen activity that listens for the back key and finishes only on a second press
 * within 2000 ms, keeping the time of the last unconfirmed press in one field.
 */
package com.teldavia.lib.module.main

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.prefs.showShortToast
import com.teldavia.base.arch.BaseVMActivity
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.R
import kotlinx.coroutines.launch

abstract class SeptenaryMainActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    /**
     * Starts at zero, so the first press after creation is always far outside the window and only
     * shows the hint.
     */
    private var mPreClickTime: Long = 0

    override fun isNeedListenBackKey(): Boolean = true

    // A second back press within 2 seconds leaves, the first one only shows a hint
    override fun onBackKeyPress() {
        val curClickTime = System.currentTimeMillis()
        // Example: a press at 10000 stores 10000; a press at 11500 gives 1500, under 2000, and
        // finishes; a press at 12500 gives 2500 and restarts the window.
        if (curClickTime - mPreClickTime < 2000) {
            finish()
        } else {
            mPreClickTime = curClickTime
            showShortToast(getString(R.string.back_desk_hint))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
        }
    }
}
