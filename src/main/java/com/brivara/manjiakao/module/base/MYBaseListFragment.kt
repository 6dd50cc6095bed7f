package com.brivara.manjiakao.module.base

import androidx.viewbinding.ViewBinding
import com.teldavia.base.arch.list.BaseListFragment
import com.teldavia.base.arch.list.BaseListViewModel

/**
 * List base of the app's screens; each screen has its own HeaderLayout, so no toolbar is added.
 */
abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : BaseListFragment<VB, VM, T>() {
    override fun isSupportToolbar(): Boolean = false
}
