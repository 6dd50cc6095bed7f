/*
 * Retrofit converter that writes a request value through its Moshi adapter into a buffer and sends
 * it as a UTF-8 JSON body.
 */
package com.teldavia.base.net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * Writes a request body as UTF-8 JSON with the given adapter.
 */
class JsonRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        // The whole value is written before the body is created, so the body's byte length is
        // known up front.
        adapter.toJson(JsonWriter.of(buffer), value)
        return RequestBody.create("application/json; charset=UTF-8".toMediaType(), buffer.readByteString())
    }
}
