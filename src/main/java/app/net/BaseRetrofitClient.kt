/*
 * Configures OkHttp and Retrofit for the business backend at ApiUrls' scheme, host and port by
 * overriding RetrofitClient's builder hooks. An https scheme adds TLS limited to ApiUrls.host.
 * Every client gets login and header interceptors, body logging in debug builds only, and a
 * Moshi-backed JSON converter. systemApi builds a fresh Retrofit on every read.
 */
package app.net

import android.app.Application
import com.teldavia.lib.SeptenaryApplication
import net.renladex.RetrofitClient
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * 业务后台Retrofit客户端
 */
open class BaseRetrofitClient : RetrofitClient() {

    public override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        if (ApiUrls.scheme == "https") {
            builder.hostnameVerifier(SslUtil.createHostVerifier())
            builder.sslSocketFactory(SslUtil.createSslSocketFactory(), SslUtil.createDefaultTrustManager())
        }
        // OkHttp runs interceptors in the order added, so LoginInterceptor can answer with a 401
        // before the header and logging interceptors run.
        builder.addInterceptor(LoginInterceptor())
        builder.addInterceptor(HeaderInterceptor(HeaderStore.headers))

        builder.addInterceptor(
            HttpLoggingInterceptor().also {
                // The cast throws ClassCastException unless Koin's Application is a
                // SeptenaryApplication.
                val application: Application by KoinJavaComponent.inject<Application>(Application::class.java)
                it.level = if ((application as SeptenaryApplication).isDebug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }
        )
    }

    /**
     * Keys cookies by host alone. Each response replaces that host's whole list, and a host never
     * seen gets an empty list.
     */
    class CookieStore : CookieJar {
        private val cookies = hashMapOf<String, List<Cookie>>()

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return cookies[url.host] ?: ArrayList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            this.cookies[url.host] = cookies
        }
    }

    open fun getBaseUrl(): String {
        return ApiUrls.scheme + "://" + ApiUrls.host + ":" + ApiUrls.port
    }

    public override fun configureRetrofit(builder: Retrofit.Builder) {
        builder.addConverterFactory(JsonConverterFactory.create(RetrofitClient.moshi))
    }

    protected fun createRetrofit(): Retrofit {
        return genRetrofitClient(getBaseUrl())
    }

    public val systemApi: SystemApi
        get() = createRetrofit().create(SystemApi::class.java)

    private val cookieJar = CookieStore()
}
