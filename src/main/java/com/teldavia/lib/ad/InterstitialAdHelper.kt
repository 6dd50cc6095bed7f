/*
 * Shows an interstitial ad for one configured ad slot and keeps a single shared flag saying
 * whether any interstitial is on screen. create() stores the activity, ad data and type, then
 * starts the ad platform's SDK if it is not yet initialised. showAd() builds the load parameters
 * from the ad data and passes them to a lazily created loader, together with a logging callback
 * and a show callback. The show callback sets the shared flag on display, failure or close,
 * reports the flag to the caller and uploads the displayed eCPM in the background.
 */
package com.teldavia.lib.ad

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.google.gson.Gson
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 插屏广告
 */
class InterstitialAdHelper {

    private var activity:Activity?=null
    private var adData:AdData?=null
    private var adType:AdType=AdType.changePage
    /**
     * Built on first use from the stored activity, so create() must have set the activity before
     * showAd() runs.
     */
    private val loader:IHQInterstitialAdLoader by lazy {
        LibAdApi.createInterstitialAdLoader(activity!!)
    }

    fun showAd(callback:((Boolean)->Unit)?){
        // adShowing lives in the companion, so it is shared by every helper instance; while one
        // interstitial is visible, further requests return without invoking the callback.
        if(adShowing){

            return
        }

        val item= HQAdParam()
        // adData must be non-null here even though create() accepts null; both the space id and
        // the ad id come from advertisingSpaceId.
        item.adSpaceId=adData!!.advertisingSpaceId.toString()
        item.id=adData!!.id
        item.adId=adData!!.advertisingSpaceId.toString()
        item.platform=adData!!.advertPlatform

        loader.loadAdAndShow(item, AdLogCallback,AdShowCallback(callback))
    }

    class AdShowCallback(private val callback:((Boolean)->Unit)?) : IHQAdShowCallback {
        override fun loadSuccess(ad: HQAdInfoWrapper?) {
        }

        /**
         * The caller gets true here and false from fail() or closeAd(), so one successful show
         * reports twice: true on display, then false on close.
         */
        override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
            setAdShowing(true)
            callback?.invoke(isAdShowing())
            // The upload runs in GlobalScope, detached from the activity; a null showEcpm becomes
            // the string "null" through the template.
            GlobalScope.launch {
                uploadEcpm(showEcpm)
            }
        }

        override fun fail() {
            setAdShowing(false)
            callback?.invoke(isAdShowing())
        }

        override fun closeAd() {
            setAdShowing(false)
            callback?.invoke(isAdShowing())
        }

        private suspend fun uploadEcpm(showEcpm: MediationAdEcpmInfo?) {
            SdkManager.uploadEcpm(71, "${showEcpm?.ecpm}",
                62)
        }

    }

    fun initPlatformIfNeeded(){
        // With null adData nothing happens; otherwise init is started only when the platform is
        // not reported ready, and no completion is awaited.
        adData?.let { data->
            if(!LibAdApi.isInitSuccess(data.adPlatform()))
                LibAdApi.initSDK(activity!!,arrayListOf(data.adPlatform()))
        }
    }

    /**
     * 播放日志回调
     */
    object AdLogCallback:(AdLogModel)->Unit{
        override fun invoke(adLogModel: AdLogModel) {
            Logger.log("########loadAndShow#########")
            Logger.log(Gson().toJson(adLogModel))
        }
    }

    companion object{
        /** 是否有广告显示中 */
        private var adShowing:Boolean=false

        fun isAdShowing()= adShowing

        /**
         * Fields are assigned before initPlatformIfNeeded(), which reads both adData and activity.
         */
        fun create(activity:Activity, adData:AdData?, adType:AdType):InterstitialAdHelper{
            val helper= InterstitialAdHelper()
            helper.activity=activity
            helper.adData=adData
            helper.adType=adType
            helper.initPlatformIfNeeded()
            return helper
        }

        fun setAdShowing(isShowing:Boolean){
            adShowing=isShowing
        }

        enum class AdType(var text: String){
            main("首页"),
            changePage("切换"),
            back("返回")
        }
    }

}
