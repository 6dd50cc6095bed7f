/*
 * Builds a second client whose requestApi serves RawApi at ApiUrls' scheme and host, with no port.
 * Unlike BaseRetrofitClient, it sets the TLS socket factory and the platform hostname check
 * whatever the scheme, and adds only logging (BODY in debug builds), with no login or header
 * interceptors. Its configureRetrofit adds no converter, because RawApi returns raw ResponseBody,
 * which Retrofit handles on its own.
 */
package app.net

import android.app.Application
import com.teldavia.lib.SeptenaryApplication
import net.renladex.RetrofitClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class MainRetrofitClient : RetrofitClient() {

    public override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        builder.hostnameVerifier(SslUtil.createDefaultHostVerifier())
        builder.sslSocketFactory(SslUtil.createSslSocketFactory(), SslUtil.createDefaultTrustManager())
        builder.addInterceptor(
            HttpLoggingInterceptor().also {
                val application: Application by KoinJavaComponent.inject<Application>(Application::class.java)
                it.level = if ((application as SeptenaryApplication).isDebug) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            }
        )
    }

    public override fun configureRetrofit(builder: Retrofit.Builder) {

    }

    val requestApi: RawApi
        get() = genRetrofitClient(
            ApiUrls.scheme + "://" + ApiUrls.host,
        ).create(RawApi::class.java)
}
