/*
 * Adds shared headers to each outgoing OkHttp request before passing it down the chain. intercept
 * wraps addHeaders, which copies the non-null commonHeaders entries and adds the stored token,
 * device and app details. It then derives a "content" header by AES/CBC-encrypting a
 * timestamp-based string, using an IV that also comes from that timestamp. Any failure while
 * building headers surfaces as an IOException, so OkHttp treats it as a failed call.
 */
package app.net

import android.app.Application
import android.util.Base64
import com.teldavia.base.util.DeviceIdUtils
import com.teldavia.lib.SdkManager
import com.teldavia.lib.SeptenaryApplication
import app.device.SharedPrefs
import logging.Logger
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/**
 * 请求头 公共参数
 *
 */
class HeaderInterceptor(
    private val commonHeaders: Map<String, Any?>
) : Interceptor {

    private val application: Application by lazy {
        KoinJavaComponent.inject<Application>(Application::class.java).value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addHeaders(chain.request()))
    }

    private fun addHeaders(request: Request): Request {
        val builder = request.newBuilder()
        try {
            for (key in commonHeaders.keys) {
                // Null values are skipped, so a key mapped to null sends no header at all.
                commonHeaders[key]?.let {
                    builder.addHeader(key, it.toString())
                }
            }
            val application =
                KoinJavaComponent.inject<Application>(Application::class.java).value as SeptenaryApplication
            val requestToken = SharedPrefs.getRequestToken(application)
            if (!requestToken.isNullOrEmpty()) {
                builder.addHeader("Authorization", requestToken)
                Logger.i("set header token value：<hidden>")
            }

            // A deviceId the caller already set is kept, since addHeader would otherwise append a
            // second value.
            if (request.headers["deviceId"] == null) {
                val deviceId = DeviceIdUtils.getDeviceId(application)
                builder.addHeader("deviceId", deviceId)
            }

            builder.addHeader("appKey", application.channel)
            builder.addHeader("appSystem", "1")
            builder.addHeader("channel", SdkManager.getUmengChannel(application))
            builder.addHeader("versionCode", application.versionCode.toString())
            // A caller-supplied timeStamp is reused so that the timeStamp and content headers
            // agree, and only a generated one is added. A 13-digit millisecond stamp plus "aes"
            // gives the 16 bytes that CBC needs as an IV.
            val timeStamp = request.headers["timeStamp"]
                ?: System.currentTimeMillis().toString().also { builder.addHeader("timeStamp", it) }
            val header = encryptContent("${timeStamp}${"CONTENT_SALT_PLACEHOLDER"}", "${timeStamp}aes")
            builder.addHeader("content", header)

            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing as IOException sends the error through OkHttp's normal call-failure path.
            throw IOException("make header fail-->${e.message}")
        }
    }

    /**
     * AES Encryption:
     *
     * Algorithm : AES/CBC/PKCS5Padding
     * Key : 0000000000000000 (chars... i.e. not hex)
     * out: base64 string
     *
     */
    private fun encryptContent(content: String, iv: String): String {
        val bytes: ByteArray? = try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val skeySpec = SecretKeySpec("0000000000000000".toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(iv.toByteArray()))
            cipher.doFinal(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // NO_WRAP keeps the Base64 output on one line, because a line break cannot appear inside a
        // header value.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }
}
