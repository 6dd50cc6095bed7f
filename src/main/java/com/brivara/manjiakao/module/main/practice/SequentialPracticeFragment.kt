/*
 * Shows the sequential-practice page and routes its two actions: one opens a question list, the
 * other a PDF viewer. The binding receives this fragment as page and also the view model, so the
 * layout can call onClickPractice and onClick500Practice through the page variable. The view model
 * holds no state of its own.
 */
package com.brivara.manjiakao.module.main.practice

import android.os.Bundle
import android.view.View
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.databinding.FragmentSequentialPracticeBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import com.brivara.manjiakao.module.main.download.LookPdfFragment
import com.brivara.manjiakao.module.main.examination.ExaminationListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SequentialPracticeFragment : MYBaseFragment<FragmentSequentialPracticeBinding, SequentialPracticeViewModel>() {

    companion object {
        /**
         * Launches this screen by class through ActivityStarter, with no arguments beyond the
         * caller.
         */
        fun start(any: Any) {
            ActivityStarter.from(any)
                .go(SequentialPracticeFragment::class.java)
        }
    }

    override val mViewModel: SequentialPracticeViewModel by viewModel()

    fun onClickPractice(){
        ExaminationListFragment.start(this, 0, "顺序练习", 0)
    }

    fun onClick500Practice(){
        LookPdfFragment.start(this, "精简500题", "精简五百题.pdf")
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The lifecycle owner lets LiveData bound in the layout update the views. It and both
        // variables are set after super, once the binding exists.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // The header's left icon finishes the whole host activity rather than leaving only this
        // fragment. The null-safe call skips this when the fragment is no longer attached.
        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }
    }

}
