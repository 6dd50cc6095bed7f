/*
 * Opens a screen that hands a file name from launch arguments to the layout's pdfView, under a
 * header titled from the same arguments. start stores the title and file name under the keys
 * LookPdfViewModel reads. Koin passes this fragment's arguments into that view model.
 * onFragmentCreated binds the layout and mirrors the title into the header, then calls
 * initPdfResInfo.
 */
package com.brivara.manjiakao.module.main.download

import android.os.Bundle
import android.view.View
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.databinding.FragmentLookPdfBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LookPdfFragment : MYBaseFragment<FragmentLookPdfBinding, LookPdfViewModel>() {

    override val mViewModel by viewModel<LookPdfViewModel> { parametersOf(arguments) }

    /**
     * Feeds bundlePdfFile into pdfView through one chained call with fixed arguments 0, true and
     * false. The two lambdas passed are empty, and the chain ends with OooO0OO().
     */
    private fun initPdfResInfo() {
        mViewBinding.pdfView.OooOo00(mViewModel.bundlePdfFile)
                .OooO00o(0)
                .OooO0O0(true)
                .OooO0o(false)
                .OooO0o0 { }
                .OooO0Oo {  }
                .OooO0OO()
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this@LookPdfFragment
        mViewBinding.page = this@LookPdfFragment
        mViewBinding.viewModel = mViewModel
        mViewBinding.headerLayout.setOnLeftImageViewClickListener { activity?.finish() }
        // Every new value of oBundlePdfTitle replaces the header's middle text.
        mViewModel.oBundlePdfTitle.observeForever {
            mViewBinding.headerLayout.setMidText(it)
        }
        initPdfResInfo()
    }

    companion object {

        fun start(any: Any, title: String, fileName: String) {
            ActivityStarter.with(any)
                    .putExtra("intent_pdf_title_name", title)
                    .putExtra("intent_pdf_file_name", fileName)
                    .startFragment(LookPdfFragment::class.java)
        }
    }
}
