/*
 * Hosts the main screen and binds itself and its view model into the layout, so that layout
 * expressions can call click handlers such as onClickExam. It sets up a right-side drawer that
 * holds a MineFragment, and it may show an interstitial ad when created. Menu and resource clicks
 * first go through showUnlockDialog. When the "reward_ad_unlock_res" switch is on, they also go
 * through a rewarded ad whose success result opens the matching screen; otherwise the screen opens
 * directly. Integer type codes choose between a color blindness screen and a titled PDF shown by
 * LookPdfFragment.
 */
package com.brivara.manjiakao.module.main

import adswitch.AdSwitch
import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.ad.InterstitialAdHelper
import com.teldavia.lib.ad.RewardAdHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.HQAdPlatform
import com.brivara.manjiakao.R
import com.brivara.manjiakao.data.adapter.BindingAdapters.showUnlockDialog
import com.brivara.manjiakao.databinding.ActivityMainBinding
import com.brivara.manjiakao.module.base.MYBaseMainActivity
import com.brivara.manjiakao.module.main.blindness.ColorBlindnessFragment
import com.brivara.manjiakao.module.main.download.LookPdfFragment
import com.brivara.manjiakao.module.main.exam.SimulatedExamFragment
import com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment
import com.brivara.manjiakao.module.mine.MineFragment
import config.GlobalConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.showShortToast

class MainActivity : MYBaseMainActivity<ActivityMainBinding, MainViewModel>() {

    companion object {

        /**
         * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops screens above it
         * instead of stacking another copy; fromSplash travels as the "intent_from_splash" extra.
         */
        fun start(any: Any, fromSplash: Boolean = false) {
            ActivityStarter.from(any)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("intent_from_splash", fromSplash)
                .startActivity(MainActivity::class.java)
        }
    }

    override val mViewModel: MainViewModel by viewModel()

    /**
     * Lazy, so the helper is built only when the "inters_ad_home" switch lets showAd run.
     * GlobalConfig.appKey serves as both the ad id and the space id.
     */
    private val mIntersAdHelper by lazy {
        InterstitialAdHelper.create(
            this,
            AdData().apply {
                advertPlatform = HQAdPlatform.csj.code
                advertisingSpaceId = GlobalConfig.appKey
                id = GlobalConfig.appKey
            },
            InterstitialAdHelper.Companion.AdType.changePage
        )
    }

    /**
     * The binding variables are set first so that layout expressions referring to page and
     * viewModel resolve once bindings run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // Posting defers this until the view is attached and has layout params. The drawer panel
        // takes 85% of the screen width, for example 1080 px becomes 918 px.
        mViewBinding.mineAttachLayout.post {
            val params = mViewBinding.mineAttachLayout.layoutParams
            val metrics = resources.displayMetrics
            params.width = (metrics.widthPixels * 0.85).toInt()
            mViewBinding.mineAttachLayout.layoutParams = params
            // The drawer cannot be swiped open; it is opened from the header button only
            mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // A recreated activity restores its fragments, so this null check stops a second
            // MineFragment being added over the restored one. commitAllowingStateLoss lets the
            // posted commit proceed even if state was already saved by then.
            if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container_view,
                        MineFragment::class.java,
                        null,
                        "MainMineFragment"
                    )
                    .commitAllowingStateLoss()
            }
        }

        mViewBinding.headerLayout.setOnRightImageViewClickListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (fragment is MineFragment) {
            }
            // END is the right edge in left-to-right layouts.
            mViewBinding.drawerLayout.openDrawer(GravityCompat.END)
        }

        // This first access of mIntersAdHelper is also what creates it.
        if (AdSwitch.isAdShown("inters_ad_home")){
            mIntersAdHelper.showAd {

            }
        }
    }

    /**
     * Type 1 to 3 is passed through unchanged to unlockMenuInfo. Each click builds a new
     * RewardAdHelper, and a false result shows a toast without opening anything.
     */
    fun onClickMenuInfo(type: Int) {
        showUnlockDialog(this) {
            if (AdSwitch.isAdShown("reward_ad_unlock_res")) {
                RewardAdHelper().showRewardAd(
                    this,
                    AdData().apply {
                        id = GlobalConfig.token
                        advertisingSpaceId = GlobalConfig.token
                        advertPlatform = HQAdPlatform.csj.code
                    }){
                    if (it){
                        unlockMenuInfo(type)
                    }else{
                        showShortToast("请观看完整视频，才能免费使用一次哟！~")
                    }
                }
            } else {
                unlockMenuInfo(type)
            }
        }
    }

    /**
     * Exam and practice screens open directly, with no unlock dialog or ad.
     */
    fun onClickExam() = SimulatedExamFragment.start(this)

    fun onClickPractice() = SequentialPracticeFragment.start(this)

    /**
     * Follows the same dialog and reward-ad flow as onClickMenuInfo, but ends in unlockResources
     * with types 1 to 4.
     */
    fun onClickUnlockResources(type: Int) {
        showUnlockDialog(this) {
            if (AdSwitch.isAdShown("reward_ad_unlock_res")) {
                RewardAdHelper().showRewardAd(
                    this,
                    AdData().apply {
                        id = GlobalConfig.token
                        advertisingSpaceId = GlobalConfig.token
                        advertPlatform = HQAdPlatform.csj.code
                    }) {
                    if (it) {
                        unlockResources(type)
                    } else {
                        showShortToast("请观看完整视频，才能免费使用一次哟！~")
                    }
                }
            } else {
                unlockResources(type)
            }
        }
    }


    /**
     * Type 1 opens the color blindness screen, while types 2 and 3 open a PDF by title and file
     * name. Any other value matches no branch and does nothing.
     */
    private fun unlockMenuInfo(type: Int) {
        when (type) {
            1 -> ColorBlindnessFragment.start(this)
            2-> {
                val title = "图标速记"
                val pdfFileName = "图标速记.pdf"
                LookPdfFragment.start(this, title, pdfFileName)
            }
            3 -> {
                val title = "三力测试"
                val pdfFileName = "三力测试.pdf"
                LookPdfFragment.start(this, title, pdfFileName)
            }
        }
    }

    /**
     * Every branch assigns both vals exactly once, and else returns early, so the start call below
     * sees them definitely assigned. For example, type 5 opens nothing.
     */
    private fun unlockResources(type: Int) {
        val title: String
        val pdfFileName: String
        when (type) {
            1 -> {
                title = "精简500题"
                pdfFileName = "精简五百题.pdf"
            }
            2 -> {
                title = "易错题集"
                pdfFileName = "易错题.pdf"
            }
            3 -> {
                title = "新规密卷"
                pdfFileName = "新规密卷.pdf"
            }
            4 -> {
                title = "考前2小时"
                pdfFileName = "考前2小时.pdf"
            }
            else -> return
        }
        LookPdfFragment.start(this, title, pdfFileName)
    }

}
