package com.brivara.manjiakao.module.base

import androidx.viewbinding.ViewBinding
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.arch.BaseViewModel

/**
 * Fragment base of the app's screens; each screen has its own HeaderLayout, so no toolbar is added.
 */
abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    override fun isSupportToolbar(): Boolean = false
}
