/*
 * Declares untyped calls to caller-chosen endpoints, each with its own headers: a form POST, a
 * raw-body POST and a GET. Because each returns Retrofit's Response of a raw body, error statuses
 * arrive as a Response instead of an exception, and parsing is left to the caller.
 */
package app.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RawApi {

    /**
     * encoded = true keeps slashes in url unescaped, so "a/b" stays a nested path.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun postForm(
        @Path(value = "path", encoded = true) url: String,
        @FieldMap params: Map<String, Any>?,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    @POST("{path}")
    suspend fun postBody(
        @Path(value = "path", encoded = true) url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Fields go into the query string and url is resolved against the base URL.
     */
    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap fields: Map<String, String>?,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>
}
