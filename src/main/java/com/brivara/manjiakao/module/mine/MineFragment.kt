/*
 * Binds the mine page to its view model on top of MYBaseMineFragment, which asks subclasses for a
 * version label, a view model and a buy-VIP action. After the base setup, the binding gets a
 * lifecycle owner, this fragment and the view model so that layout expressions can reach them.
 */
package com.brivara.manjiakao.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brivara.manjiakao.databinding.FragmentMineBinding
import com.brivara.manjiakao.module.base.MYBaseMineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : MYBaseMineFragment<FragmentMineBinding, MineViewModel>() {

    override val versionTextView: TextView
        get() = TextView(this.requireContext())

    override val mViewModel: MineViewModel by viewModel()

    override fun gotoBuyVip() {
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }
}
