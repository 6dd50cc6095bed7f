package com.brivara.manjiakao.module.base

import androidx.viewbinding.ViewBinding
import com.teldavia.lib.module.mine.SeptenaryMineFragment
import com.teldavia.lib.module.mine.SeptenaryMineViewModel

/**
 * "Mine" drawer base; the page lays out its own rows, so no toolbar is added.
 */
abstract class MYBaseMineFragment<VB : ViewBinding, VM : SeptenaryMineViewModel> : SeptenaryMineFragment<VB, VM>() {
    override fun isSupportToolbar(): Boolean = false
}
