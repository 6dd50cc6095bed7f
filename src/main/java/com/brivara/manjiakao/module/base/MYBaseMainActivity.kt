package com.brivara.manjiakao.module.base

import androidx.viewbinding.ViewBinding
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.module.main.SeptenaryMainActivity

/**
 * Main screen base: own HeaderLayout (no toolbar), back key handled by SeptenaryMainActivity.
 */
abstract class MYBaseMainActivity<VB : ViewBinding, VM : BaseViewModel> : SeptenaryMainActivity<VB, VM>() {
    override fun isSupportToolbar(): Boolean = false
}
