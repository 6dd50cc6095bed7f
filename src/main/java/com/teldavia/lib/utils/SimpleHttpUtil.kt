/*
 * Describes HTTP requests as chainable objects. post creates a Post request with body set to true,
 * and addHeader and addParam store entries and return the same request.
 */
package com.teldavia.lib.utils

object SimpleHttpUtil {
    enum class SimpleRequestMethod {
        Get,
        Post,
    }

    fun post(url: String): HttpRequest {
        return HttpRequest(url, SimpleRequestMethod.Post, true)
    }

    class HttpRequest(
        val url: String,
        val method: SimpleRequestMethod,
        val body: Boolean
    ) {
        /**
         * LinkedHashMap keeps insertion order. Adding a key that already exists replaces its value
         * and keeps its first position.
         */
        val headers: MutableMap<String, String> = LinkedHashMap()
        val params: MutableMap<String, Any> = LinkedHashMap()

        fun addHeader(key: String, value: String): HttpRequest {
            headers[key] = value
            return this
        }

        fun addParam(key: String, value: Any): HttpRequest {
            params[key] = value
            return this
        }


    }
}
