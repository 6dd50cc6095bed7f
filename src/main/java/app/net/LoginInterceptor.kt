/*
 * Gates requests marked with a NEED-LOGIN header on the login state that SdkManager reports. A
 * marked request from a logged-out user never reaches the network and gets a local 401 with an
 * empty body. Otherwise the marker is stripped before the request proceeds, so the server never
 * receives it.
 */
package app.net

import android.app.Application
import com.teldavia.lib.SdkManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import org.koin.java.KoinJavaComponent

class LoginInterceptor : Interceptor {
    private val appLazy: Lazy<Application> = lazy { KoinJavaComponent.get<Application>(Application::class.java) }
    private fun getApplication(): Application {
        return appLazy.value
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.header("NEED-LOGIN") != null && !SdkManager.isLoggedIn(getApplication()))
            Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(401)
                    .body(EMPTY_RESPONSE)
                    .message("must login")
                    .build()
        else
            chain.proceed(if (request.header("NEED-LOGIN") != null)
                request.newBuilder().removeHeader("NEED-LOGIN").build() else request)
    }

    companion object
}
