/*
 * Builds the TLS parts that the Retrofit clients hand to OkHttp: a trust manager over the
 * platform's default CA store, an SSL socket factory that uses it, and two hostname verifiers. One
 * verifier is limited to ApiUrls.host; the other defers to the platform check.
 */
package app.net

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslUtil {
    fun createDefaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore loads the system's default trusted certificates.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if no X509TrustManager is returned.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun createSslSocketFactory(): SSLSocketFactory = try {
        SSLContext.getInstance("SSL").apply {
            init(null, arrayOf<TrustManager>(createDefaultTrustManager()), SecureRandom())
        }.socketFactory
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

    /**
     * For example, with ApiUrls.host set to "api.example.com", a connection to "cdn.example.com"
     * fails even with a valid certificate.
     */
    fun createHostVerifier() = object : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            // Both checks must pass: an exact match with ApiUrls.host and the platform's
            // certificate hostname check.
            return hostname == ApiUrls.host &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    fun createDefaultHostVerifier() = object : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            // Defers entirely to the platform default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
