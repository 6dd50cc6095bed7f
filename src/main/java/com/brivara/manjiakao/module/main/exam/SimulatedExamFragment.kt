package com.brivara.manjiakao.module.main.exam

import android.icu.text.DecimalFormat
import android.os.Bundle
import android.view.View
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.data.db.RoomDataBase
import com.brivara.manjiakao.databinding.FragmentSimulatedExamBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import com.brivara.manjiakao.module.main.download.LookPdfFragment
import com.brivara.manjiakao.module.main.examination.ExaminationListFragment
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimulatedExamFragment : MYBaseFragment<FragmentSimulatedExamBinding,SimulatedExamViewModel>() {

    companion object {

        fun start(any: Any) {
            ActivityStarter.with(any).startFragment(SimulatedExamFragment::class.java)
        }
    }

    override val mViewModel: SimulatedExamViewModel by viewModel()


    override fun onFragmentCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }

        // The average divides by the exam count, so it is computed from the observed count rather
        // than alongside the other queries, and recomputed whenever that count changes. Observed
        // once per view, and only while it lives, so a resume adds no observer that would divide
        // by a stale count.
        mViewModel.oExaminationNum.observe(viewLifecycleOwner, {count->
            mViewModel.execute{
                RoomDataBase.getInstance().reportCardDao.sumScores(1)
            }.onSuccess{
                Logger.log("总分数："+it)
                // A null or zero total, or no exam yet, leaves the previously shown average unchanged.
                if (it!=null && it>0 && count>0){
                    // average score = total score / number of exams
                    val average = it /(count*1.0f)
                    Logger.log("平均分："+average)
                    // "#.##" keeps at most two decimals and drops trailing zeros: a total of 265
                    // over 3 exams gives 88.333…, shown as "88.33", while 270 over 3 shows as
                    // "90".
                    val df = DecimalFormat("#.##")
                    mViewModel.oAverage.value = df.format(average)
                }

            }.onError{

            }
        })


    }

    override fun onResume() {
        super.onResume()
        // Counts are queried again on every resume, so exams recorded while another screen was
        // open show up on return.
        refreshScoreInfo()
    }

    private fun refreshScoreInfo(){
        mViewModel.execute{
             RoomDataBase.getInstance().reportCardDao.countReports(1)
        }.onSuccess{
            Logger.log("考试次数："+it)
            mViewModel.oExaminationNum.value = it
        }.onError{

        }

        mViewModel.execute{
            RoomDataBase.getInstance().reportCardDao.countPassing(1)
        }.onSuccess{
            Logger.log("合格次数："+it)
            mViewModel.oQualifiedNum.value = it
        }.onError{

        }

    }

    fun onClickConfidentialRoll(){
        LookPdfFragment.start(this,"新规密卷","新规密卷.pdf")
    }


    fun onClickPractice(){
        ExaminationListFragment.start(this,1,"模拟考试",0)
    }


}
