/*
 * Extends the base Retrofit client to add the shared request headers and a logging interceptor,
 * then creates the main API against a base URL built from build configuration.
 */
package app.network

import app.net.BaseRetrofitClient
import app.net.HeaderInterceptor
import app.net.HeaderStore
import com.brivara.manjiakao.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class MainHttpClient : BaseRetrofitClient() {
    override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor(HeaderStore.headers))
        val sLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, so request traffic stays out of the logs.
        sLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(sLoggingInterceptor)
    }


    fun createMainApi(): MainApi {
        // A base of host with port 8080 gives host:8080/, while an empty port gives host/.
        val port =
            if (BuildConfig.BASE_URL_PORT.isNotEmpty()) ":${BuildConfig.BASE_URL_PORT}" else ""
        return genRetrofitClient("${BuildConfig.BASE_URL}${port}/")
            .create(MainApi::class.java)
    }
}
