/*
 * Loads and shows splash ads by checking the parameters and getting an ad implementation through
 * getOrCreateAdImpl from the base loader. It then takes a splash utility bound to the activity,
 * configures it and hands the call to it. Each failure takes the same path: it logs through logFun
 * with a load-fail or show-fail type, reports AdConstant.ERROR_CODE to the callback and returns.
 * loadAdAndShow is loadAd with autoShow set to true, while showAd displays an HQAdInfoWrapper that
 * was loaded earlier.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import android.view.ViewGroup

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

internal class HQSplashAdLoader internal constructor(activity: Activity) :
	HQBaseAdLoader(activity), IHQSplashAdLoader {

	override fun loadAd(
		adParam: HQAdParam,
		logFun: (AdLogModel) -> Unit,
		callback: IHQAdShowCallback?,
		autoShow: Boolean
	) {
		// With autoShow the ad is placed straight into adParam.adContainer, so a missing container
		// is rejected before any implementation is created. With autoShow false, a null container
		// passes through.
		if (autoShow && adParam.adContainer == null) {
			logFun(
				AdLogModel.create(
					"${adName()}加载失败,adContainer为空",
					AdLogType.AD_LOAD_FAIL.text,
					adParam.adId,
					adParam.logParams
				)
			)
			callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,adContainer为空")
			return
		}
		val adImpl = getOrCreateAdImpl(adParam)
		if (adImpl == null) {
			logFun(
				AdLogModel.create(
					"${adName()}加载失败,adImpl为空",
					AdLogType.AD_LOAD_FAIL.text,
					adParam.adId,
					adParam.logParams
				)
			)
			callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,adImpl为空")
			return
		}
		val adUtil = adImpl.getSplashAdUtil(activity)
		// Each optional setting is applied only when present. setTimeOut is called only for a
		// positive splashTimeOut, so 0 or a negative value skips it.
		adParam.splashCoverAdId?.let {
			adUtil.setSplashCoverAd(it)
		}
		adParam.adSize?.let {
			adUtil.setAdSize(it.width, it.height)
		}
		if (adParam.splashTimeOut > 0) {
			adUtil.setTimeOut(adParam.splashTimeOut)
		}

		// The callback passed on is the one built by createCallback from adParam and the caller's
		// callback, not the raw callback.
		adUtil.loadAd(
			adParam.adId,
			adParam.adSpaceId,
			adParam.id,
			adParam.adContainer,
			adParam.splashHideSkip,
			logFun,
			createCallback(adParam, callback),
			autoShow
		)
	}

	/**
	 * Makes the inherited adName public without changing its result, which prefixes every log and
	 * error message here.
	 */
	public override fun adName() = super.adName()

	public override fun loadAdAndShow(
		adParam: HQAdParam,
		logFun: (AdLogModel) -> Unit,
		callback: IHQAdShowCallback?
	) {
		loadAd(adParam, logFun, callback, true)
	}

	public override fun showAd(
		adInfo: HQAdInfoWrapper,
		adContainer: ViewGroup,
		logFun: (AdLogModel) -> Unit,
		callback: IHQAdShowCallback?
	) {
		// Both the loaded ad and its original parameters are required, because the parameters
		// supply the ids and drive the implementation lookup.
		if (adInfo.ad == null || adInfo.adParam == null) {
			logFun(
				AdLogModel.create(
					"${adName()}展示失败,广告参数不全",
					AdLogType.AD_SHOW_FAIL.text,
					adInfo.adParam?.adId,
					adInfo.adParam?.logParams
				)
			)
			callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,广告参数不全")
			return
		}

		val adParam = adInfo.adParam!!
		val adImpl = getOrCreateAdImpl(adParam)
		if (adImpl == null) {
			logFun(
				AdLogModel.create(
					"${adName()}展示失败,adImpl为空",
					AdLogType.AD_SHOW_FAIL.text,
					adInfo.adParam?.adId,
					adInfo.adParam?.logParams
				)
			)
			callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,adImpl为空")
			return
		}

		val adUtil = adImpl.getSplashAdUtil(activity)
		// Unlike loadAd, the caller's callback is passed unchanged, and the container comes from
		// the argument rather than from adParam.
		adUtil.showAd(
			adInfo,
			adParam.adId,
			adParam.adSpaceId,
			adParam.id,
			adContainer,
			logFun,
			callback
		)
	}

}
