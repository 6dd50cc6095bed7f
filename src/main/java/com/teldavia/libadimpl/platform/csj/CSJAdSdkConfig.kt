/*
 * Sets up the TT ad SDK with mediation enabled and keeps track of whether it started. initSDK
 * first launches a GlobalSetting change, then builds a TTAdConfig and calls TTAdSdk.init followed
 * by TTAdSdk.start. The config carries the app id and name, the debug flag, a privacy controller,
 * a user segment and an optional local JSON config read from assets. The start result sets
 * isInitSuccess and is forwarded to the caller's callback. preload and updatePrivacyConfig go
 * through TTAdSdk.getMediationManager(), so they rely on the setup done by initSDK.
 */
package com.teldavia.libadimpl.platform.csj

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.qq.e.comm.managers.setting.GlobalSetting
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdInitCallback
import com.teldavia.libadimpl.util.AssetsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

internal object CSJAdSdkConfig {
	private const val TAG = "AdSdkConfig"
	const val disableReady = true
	/**
	 * Written only by the start callbacks, and read together with TTAdSdk.isSdkReady() in
	 * isInitSuccess().
	 */
	internal var isInitSuccess = false

	private fun buildConfig(
		context: Context,
		appId: String,
		appName: String,
		localConfigName: String?,
		appChannel: String? = null,
		userId: String? = null,
	): TTAdConfig {
		val builder = TTAdConfig.Builder()
		builder.appId(appId).appName(appName)
		builder.debug(LibAdApi.IS_DEBUG)
		builder.useMediation(true)
		//自定义隐私控制，单传该配置不生效，需要配合updatePrivacyConfig
		builder.customController(createTTCustomController(false, false))
		builder.setMediationConfig(
			MediationConfig.Builder()
				.setMediationConfigUserInfoForSegment(getUserInfoForSegment(appChannel, userId))
				.build()
		)
		// When the asset name is given and parses to JSON, this replaces the mediation config set
		// above with one that has the same segment plus the local config. A null name, an empty
		// file or bad JSON keeps the first config.
		if (localConfigName != null) {
			val localConfig = getLocalConfigObject(context, localConfigName)
			if (localConfig != null) {
				if (LibAdApi.IS_DEBUG) {
					"聚合广告本地配置：$localConfig"
				}
				builder.setMediationConfig(
					MediationConfig.Builder()
						.setMediationConfigUserInfoForSegment(getUserInfoForSegment(appChannel, userId))
						.setCustomLocalConfig(localConfig).build()
				)
			}
		}
		return builder.build()
	}

	private fun createTTCustomController(
		isLimitPersonalAds: Boolean,
		adCollectInfoEnable: Boolean = false
	): TTCustomController = object : TTCustomController() {
		// All three device-info permissions follow the single adCollectInfoEnable flag.
		override fun isCanUseLocation() = adCollectInfoEnable

		override fun isCanUsePhoneState() = adCollectInfoEnable

		override fun isCanUseWifiState() = adCollectInfoEnable

		override fun getMediationPrivacyConfig(): IMediationPrivacyConfig =
			object : MediationPrivacyConfig() {
				override fun isLimitPersonalAds() = isLimitPersonalAds
			}
	}

	private fun gdtInit() {
		// Runs as a fire-and-forget coroutine on Dispatchers.IO in GlobalScope, so it is not bound
		// to any lifecycle and initSDK does not wait for it.
		GlobalScope.launch(Dispatchers.IO) {
			GlobalSetting.setEnableCollectAppInstallStatus(false)
		}
	}

	/**
	 * Only JSONException is caught here, so any other exception thrown by AssetsUtil.getContent
	 * reaches the caller.
	 */
	private fun getLocalConfigObject(context: Context, localConfigName: String): JSONObject? =
		try {
			val content = AssetsUtil.getContent(context, localConfigName)
			if (content.isNullOrEmpty()) {
				null
			} else {
				JSONObject(content)
			}
		} catch (e: JSONException) {
			null
		}

	private fun getUserInfoForSegment(
		appChannel: String? = null,
		userId: String? = null
	): MediationConfigUserInfoForSegment {
		val segment = MediationConfigUserInfoForSegment()
		//设置用户id
		if (!userId.isNullOrEmpty()) {
			segment.setUserId(userId)
		}
		//设置渠道
		if (!appChannel.isNullOrEmpty()) {
			segment.setChannel(appChannel)
		}
		return segment
	}

	fun initSDK(
		context: Context,
		appChannel: String?,
		userId: String?,
		initCallback: IHQAdInitCallback?
	) {
		//先初始化广点通，再初始化TTAdSdk
		gdtInit()
		// Only appChannel and userId come from the caller. The app id, name and local config name
		// are LibAdApi constants.
		TTAdSdk.init(
			context,
			buildConfig(
				context,
				LibAdApi.AD_APP_ID_CSJ,
				LibAdApi.APP_NAME,
				LibAdApi.AD_LOCAL_CONFIG_CSJ,
				appChannel,
				userId
			)
		)
		//need to call TTAdSdk.start()
		TTAdSdk.start(object : TTAdSdk.Callback {
			// disableReady is a constant true, so the callback is reached on both success and
			// failure.
			override fun success() {
				isInitSuccess = true
				//Callback is executed after the ad sdk is initialized successfully.
				if (disableReady) {
					initCallback?.success()
				}
			}

			override fun fail(code: Int, msg: String?) {
				isInitSuccess = false
				if (LibAdApi.IS_DEBUG) {
					"TTAdSdk start fail: code = $code msg=$msg"
				}
				if (disableReady) {
					initCallback?.fail(code, msg)
				}
			}
		})
	}

	/**
	 * Either source is enough: a success reported by start, or the SDK's own readiness check.
	 */
	fun isInitSuccess() = isInitSuccess || TTAdSdk.isSdkReady()

	fun preload(
		activity: Activity,
		splashAdList: ArrayList<String>? = null,
		rewardAdList: ArrayList<String>? = null,
		interstitialAdList: ArrayList<String>? = null,
		feedAdList: ArrayList<String>? = null
	) {

		// Each non-null list becomes one request with its own fixed type code and an empty AdSlot,
		// and null lists add nothing. For example, passing only the splash and feed lists gives
		// two entries. A non-null but empty list still adds an entry.
		val preloadInfoList: MutableList<IMediationPreloadRequestInfo> = ArrayList()
		//开屏预加载
		splashAdList?.let {
			preloadInfoList.add(
				MediationPreloadRequestInfo(
					3,
					AdSlot.Builder().build(),
					it
				)
			)
		}
		//激励预加载
		rewardAdList?.let {
			preloadInfoList.add(
				MediationPreloadRequestInfo(
					7,
					AdSlot.Builder().build(),
					it
				)
			)
		}
		//插屏预加载
		interstitialAdList?.let {
			preloadInfoList.add(
				MediationPreloadRequestInfo(
					10,
					AdSlot.Builder().build(),
					it
				)
			)
		}
		//信息流预加载
		feedAdList?.let {
			preloadInfoList.add(
				MediationPreloadRequestInfo(
					5,
					AdSlot.Builder().build(),
					it
				)
			)
		}

		if (LibAdApi.IS_DEBUG) {
			"sendlog 预加载：合计=${preloadInfoList.size}," +
					"开屏=${splashAdList?.size}," +
					"激励=${rewardAdList?.size}," +
					"插屏=${interstitialAdList?.size}," +
					" 信息流=${feedAdList?.size}"
		}
		// The mediation manager is called only when at least one list was supplied.
		if (preloadInfoList.isNotEmpty()) {
			TTAdSdk.getMediationManager()
				.preload(activity, preloadInfoList, 10, 2)
		}
	}

	//调用该接口，通知SDK关于隐私权限更新
	fun updatePrivacyConfig(isLimitPersonalAds: Boolean, adCollectInfoEnable: Boolean = false) =
		TTAdSdk.getMediationManager()
			.updatePrivacyConfig(createTTCustomController(isLimitPersonalAds, adCollectInfoEnable))
}
