/*
 * Shows a download-resources screen whose header title comes from launch arguments. start puts a
 * title and type into extras under the keys DownLoadViewModel reads. Koin then builds that view
 * model from this fragment's arguments. onFragmentCreated binds the page and view model to the
 * layout, then keeps the header in step with the view model's title.
 */
package com.brivara.manjiakao.module.main.download

import android.os.Bundle
import android.view.View
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.databinding.FragmentDownloadResourcesBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DownLoadFragment : MYBaseFragment<FragmentDownloadResourcesBinding, DownLoadViewModel>() {

    /**
     * parametersOf(arguments) hands the launch Bundle to the DownLoadViewModel constructor, which
     * reads its title and type from it.
     */
    override val mViewModel by viewModel<DownLoadViewModel> { parametersOf(arguments) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this@DownLoadFragment
        mViewBinding.page = this@DownLoadFragment
        mViewBinding.viewModel = mViewModel
        mViewBinding.headerLayout.setOnLeftImageViewClickListener { activity?.finish() }
        // Every new value of oBundleTitle replaces the header's middle text.
        mViewModel.oBundleTitle.observeForever {
            mViewBinding.headerLayout.setMidText(it)
        }

    }

    companion object {

        fun start(any: Any, title: String, type: Int) {
            ActivityStarter.with(any)
                    .putExtra("intent_download_resources_title", title)
                    .putExtra("intent_download_resources_type", type)
                    .startFragment(DownLoadFragment::class.java)
        }

    }

}
