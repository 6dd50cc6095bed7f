/*
 * Home screen fragment that obtains its HomeViewModel through Koin's viewModel delegate and leaves
 * all view setup to the base class's onFragmentCreated.
 */
package com.brivara.manjiakao.module.home

import android.os.Bundle
import android.view.View
import com.brivara.manjiakao.databinding.FragmentHomeBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
    }
}
