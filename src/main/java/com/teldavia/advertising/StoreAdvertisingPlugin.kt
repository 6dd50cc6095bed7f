/*
 * Reports advertising conversion behaviours of the app to a backend endpoint under the configured
 * base URL. init stores the Application and base URL and must run first, since the upload paths
 * read both lateinit fields. storeAdvertisingUserActionUpload picks an identifier (a fetched OAID,
 * a value stored by OaidInitializer, or the device id), then hands off to uploadStoreAction.
 * uploadStoreAction launches a GlobalScope coroutine that calls uploadAction only in online mode.
 * uploadAction assembles params and headers with SimpleHttpUtil, sends them through the injected
 * RawApi and logs the outcome.
 */
package com.teldavia.advertising

import android.app.Application

import com.teldavia.base.util.DeviceIdUtils
import com.teldavia.lib.AppInfo
import com.teldavia.lib.SdkManager
import com.teldavia.lib.utils.SimpleHttpUtil
import com.squareup.moshi.Moshi

import oaid.OaidFetcher
import oaid.OaidInitializer
import oaid.OaidListener

import app.net.RawApi

import common.AdSecurity
import app.security.AppMetaUtil

import app.api.AnalyticsService

import logging.Logger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.java.KoinJavaComponent.inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoreAdvertisingPlugin : AnalyticsService {
    
    private lateinit var mApplication: Application

    private lateinit var mBaseUrl: String

    /**
     * Returns true only when the call completes, the response has a body and that body parses as
     * JSON; any throwable inside runCatching yields false, including a null parse result hitting
     * !!.
     */
    private suspend fun uploadAction(
        oaid: String?,
        imei: String?,
        cvType: Int,
        adChannel: String?,
        extra: Map<String, Any>? = null
    ): Boolean {

        // 71 is the ecpm behaviour; its extra params are logged as well
        val request = if (cvType == 71) {
            SimpleHttpUtil.post("$mBaseUrl/system/keyBehaviors/add")
                .addParam("oaid", oaid.orEmpty())
                .addParam("imei", imei.orEmpty())
                .addHeader("pkg", mApplication.packageName)
                .addParam("keyBehaviors", cvType)
        } else {
            SimpleHttpUtil.post("$mBaseUrl/system/keyBehaviors/add")
                .addParam("oaid", oaid.orEmpty())
                .addParam("imei", imei.orEmpty())
                .addParam("keyBehaviors", cvType)
                .addHeader("pkg", mApplication.packageName)
        }
        extra?.forEach { (k, v) ->
            request.addParam(k, v)
        }
        // The Application is cast to AppInfo outside runCatching, so a ClassCastException here
        // escapes this method and is caught by the launching caller.
        request.addHeader("deviceId",DeviceIdUtils.getDeviceId(mApplication))
            .addHeader("appKey",(mApplication as AppInfo).channel)
            .addHeader("appSystem", 1.toString())
            .addHeader("channel",AppMetaUtil.getUmengChannel(mApplication))
            .addHeader("versionCode",(mApplication as AppInfo).versionCode.toString())
        extra?.forEach {
            if (cvType  == 71){
                Logger.debug("uploadAction ecpm upload key：${it.key}  value：${it.value}")
            }
            request.addParam(it.key, it.value)
        }

        // Moshi is resolved from Koin outside runCatching, so a missing binding propagates to the
        // caller, while a missing RawApi binding only makes the result false.
        val moshi = inject<Moshi>(Moshi::class.java).value
        val resultEither = runCatching {
            val api = inject<RawApi>(RawApi::class.java).value
            // The request shape picks the transport: GET sends params as string query fields, a
            // non-body POST sends them as a form, and otherwise they are serialized to a JSON
            // body.
            val response = when {
                request.method == SimpleHttpUtil.SimpleRequestMethod.Get -> api.get(
                    url = request.url,
                    fields = request.params.mapValues { it.value.toString() },
                    headers = request.headers
                )

                !request.body -> api.postForm(
                    url = request.url,
                    params = request.params,
                    headers = request.headers
                )

                else -> {
                    // Both tokens are declared over Map<String, Any>, so either branch feeds the
                    // adapter the same map shape.
                    val type = if (cvType == 71) {
                        EcpmParamsMapTypeToken().type
                    } else {
                        BehaviorParamsMapTypeToken().type
                    }
                    api.postBody(
                        url = request.url,
                        requestBody = moshi.adapter<Map<String, Any>>(type).toJson(request.params)
                            .toRequestBody("application/json".toMediaTypeOrNull()),
                        headers = request.headers,
                    )
                }
            }
            // A missing body is turned into a throwable so the upload counts as failed.
            val body = response.body() ?: throw Throwable("response body is null")
            val bodyString = body.string()
            if (Any::class.java.name == String::class.java.name) {
                bodyString as Any
            } else {
                moshi.adapter(Any::class.java).fromJson(bodyString)!!
            }
        }

        if (resultEither.isSuccess) {
            Logger.info("uploadAction $cvType success")
        }
        resultEither.exceptionOrNull()?.let {
            Logger.info("uploadAction $cvType fail: ${it.message}")
        }
        return resultEither.isSuccess
    }

    /**
     * Used when no OAID is available: the device id is sent in the oaid position with an empty
     * imei, on a new GlobalScope coroutine.
     */
    private fun uploadOtherAction(channel: String?, type: Int, extra: Map<String, Any>?) {
        GlobalScope.launch {
            try {
                val imei = DeviceIdUtils.getDeviceId(mApplication)
                uploadStoreAction(imei, "", type, channel, extra)
            } catch (e: Exception) {
                Logger.debug("uploadOtherAction error: ${e.message}")
            }
        }
    }

    /**
     * Returns at once; the upload runs only while AdSecurity reports online mode, and exceptions
     * are printed, not rethrown.
     */
    private fun uploadStoreAction(
        oaid: String?, imei: String?,
        cvType: Int, adChannel: String?,
        extra: Map<String, Any>? = null
    ) {
        GlobalScope.launch {
            try {
                if (AdSecurity.isOnlineMode()) {
                    uploadAction(oaid, imei, cvType, adChannel, extra)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must be called before any upload, because reading the lateinit fields while unset throws
     * UninitializedPropertyAccessException.
     */
    override fun init(app: Application, baseUrl: String) {
        OaidInitializer.init(app)
        mApplication = app
        mBaseUrl = baseUrl
    }

    /**
     * Returns before any upload finishes; the work continues on GlobalScope or in the OAID
     * callback.
     */
    override suspend fun storeAdvertisingUserActionUpload(type: Int, extra: Map<String, Any>?) {
        val channel = SdkManager.getUmengChannel(inject<Application>(Application::class.java).value)
        Logger.debug("StoreAdvertisingPlugin=>storeAdvertisingUserActionUpload：$channel")
        // Builds on the "test" channel never report.
        if (channel == "test") {
            return
        }

        // Read up front so both the error callback and the unsupported branch can fall back to it,
        // sent as imei.
        val imeiAndOaid = OaidInitializer.getOaid(mApplication)
        if (OaidFetcher.isOaidSupported(mApplication)) {
            OaidFetcher.fetchOaid(mApplication, object : OaidListener {
                override fun onOAIDGetComplete(result: String?) {
                    // A null or empty OAID falls back to the device id path.
                    if (result.isNullOrEmpty()) {
                        uploadOtherAction(channel, type, extra)
                    } else {
                        GlobalScope.launch {
                            try {
                                uploadStoreAction(result, "", type, channel, extra)
                            } catch (e: Exception) {
                                Logger.debug("onOAIDGetComplete storeAdvertisingUserActionUpload error: ${e.message}")
                            }
                        }
                    }
                }

                override fun onOAIDGetError(error: Exception?) {
                    Logger.info("StoreAdvertisingPlugin=>storeAdvertisingUserActionUpload imei and oaid are null")
                    // With no stored value either, the device id path is used; otherwise the
                    // stored value goes out as imei with an empty oaid.
                    if (imeiAndOaid.isNullOrEmpty()) {
                        uploadOtherAction(channel, type, extra)
                    } else {
                        uploadStoreAction("", imeiAndOaid, type, channel, extra)
                    }
                }
            })
        } else {
            // 不支持OAID
            if (imeiAndOaid.isNullOrEmpty()) {
                uploadOtherAction(channel, type, extra)
            } else {
                uploadStoreAction("", imeiAndOaid, type, channel, extra)
            }
        }
    }
}
