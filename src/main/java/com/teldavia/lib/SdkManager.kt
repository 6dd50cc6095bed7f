/*
 * A process-wide holder for the SDK configuration, a cached update check and an optional
 * advertising analytics service. isUpdateAvailable fetches version data once through a
 * Koin-injected SystemApi and caches the result, and a failed fetch leaves the cache empty so the
 * next call tries again. Advertising events reach the service only after
 * registerStoreAdvertisingPlugin succeeds, which requires the user agreement flag; until then
 * every upload is silently skipped. isLoginChannelSupported and isLoggedIn both return false.
 */
package com.teldavia.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import logging.Logger
import app.net.SystemApi
import app.api.AnalyticsService
import app.device.SharedPrefs
import app.net.ApiUrls
import app.security.AppMetaUtil

import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.data.bean.LoginResp
import com.teldavia.lib.data.bean.UpdateInfo

import org.koin.java.KoinJavaComponent

object SdkManager {

    /**
     * Only assigned here within this object, so getSdkConfig returns this default instance.
     */
    private var sdkConfig: SeptenaryConfig = SeptenaryConfig()

    /**
     * Null means the update info was never fetched or the fetch failed.
     */
    private var updateInfo: UpdateInfo? = null

    /**
     * Stays null until registration succeeds. The safe calls below turn uploads into no-ops until
     * then.
     */
    private var storeAdvertisingPlugin: AnalyticsService? = null

    fun getSdkConfig(): SeptenaryConfig {
        return sdkConfig
    }


    suspend fun isUpdateAvailable(): Boolean {
        fetchUpdateInfo()
        // True only when the info was fetched and its downloadLink is neither null nor empty.
        return !updateInfo?.downloadLink.isNullOrEmpty()
    }

    private suspend fun fetchUpdateInfo() {
        // Once a fetch has succeeded, SystemApi is never called again in this process.
        if (updateInfo != null) return
        try {
            val systemApi = KoinJavaComponent.inject<SystemApi>(SystemApi::class.java).value
            updateInfo = systemApi.checkVersionUpdate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ecpmKey ecpm(收益)
     * advertTypeKey advertType(广告位)
     */
    suspend fun uploadEcpm(
        action: Int,
        ecpm: String,
        adType: Int,
    ) {
        // ecpm and adType are packed into the extra map under the keys "ecpm" and "advertType".
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload(
            action,
            mapOf("ecpm" to ecpm, "advertType" to adType)
        )
    }

    private suspend fun uploadAdvertisingUserAction(action: Int, extra: Map<String, Any>?) {
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload(action, extra)
    }

    suspend fun reportAdvertisingAction() {
        // Sends action code 67 with no extra map, through the same null-guarded path.
        uploadAdvertisingUserAction(67, null)
    }

    fun setLoginCallback(callback: (Boolean, LoginResp?, errorCode: Int?, message: String?) -> Unit) {
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun login(
        activity: Activity,
        callback: (Boolean, LoginResp?, errorCode: Int?, message: String?) -> Unit,
    ) {
    }

    /**
     * 判断指定登陆方式是否支持
     *
     * @param loginChannel [LoginChannel]
     */
    fun isLoginChannelSupported(loginChannel: LoginChannel): Boolean {
        // An exhaustive when over the enum, so any new LoginChannel value must be added here. Both
        // current channels return false.
        return when (loginChannel) {
            LoginChannel.WECHAT -> {
                false
            }
            LoginChannel.QQ -> {
                false
            }
        }
    }

    fun isLoggedIn(context: Context): Boolean {
        // Depends entirely on getLoginResp, which returns null, so this is false.
        return getLoginResp(context) != null
    }

    fun getLoginResp(context: Context): LoginResp? {
        return null
    }

    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: AnalyticsService) {
        val application = KoinJavaComponent.inject<Application>(Application::class.java).value
        // Throws unless the agreement flag is set. In that case the service is not stored and
        // uploads remain no-ops.
        if (!SharedPrefs.isAgreement(application)) throw Throwable("please register registerStoreAdvertisingPlugin")

        storeAdvertisingPlugin = iStoreAdvertisingPlugin

        Logger.info("registerStoreAdvertisingPlugin release")
        storeAdvertisingPlugin?.init(application, ApiUrls.scheme + "://" + ApiUrls.host + ":" + ApiUrls.port)
    }

    fun getUmengChannel(context: Context): String {
        return AppMetaUtil.getUmengChannel(context)
    }

    fun isPluginEnabled(context: Context): Boolean {
        return false
    }


}
