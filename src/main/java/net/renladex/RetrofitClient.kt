/*
 * Builds Retrofit instances on a new OkHttp client per call and exposes one shared Moshi instance
 * with custom adapters. genRetrofitClient applies timeouts, then customizeOkHttp, then attaches
 * the client, then calls configureRetrofit, so subclass overrides see and may replace those
 * settings.
 */
package net.renladex

import adapterfactory.JsonAdapterFactory
import com.teldavia.base.net.convert.CustomizeJsonAdapters
import com.teldavia.base.net.convert.ObjectTypeAdapter
import com.squareup.moshi.Moshi
import dateadapter.DateJsonAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Date
import java.util.concurrent.TimeUnit

open class RetrofitClient {

    companion object {
        /**
         * Moshi consults adapters added here in this order, before its built-in ones.
         */
        val moshi: Moshi = Moshi.Builder()
            .add(ObjectTypeAdapter.FACTORY)
            .add(JsonAdapterFactory())
            .add(Date::class.java, DateJsonAdapter())
            .add(CustomizeJsonAdapters())
            .build()
    }

    open fun configureRetrofit(builder: Retrofit.Builder) {}

    open fun customizeOkHttp(builder: OkHttpClient.Builder) {}


    /**
     * Timeouts are in milliseconds; each defaults to 10 * 1000, i.e. 10 seconds.
     */
    protected fun genRetrofitClient(
        baseUrl: String,
        connectTimeout: Long = 10 * 1000,
        readTimeout: Long = 10 * 1000,
        writeTimeout: Long = 10 * 1000
    ): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
        val okhttpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            customizeOkHttp(this)
        }
        builder.client(okhttpBuilder.build())
        configureRetrofit(builder)
        return builder.build()
    }
}
