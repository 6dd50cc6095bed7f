/*
 * Declares the backend's system endpoints, all POST. The leading slash resolves each path from the
 * base URL's root, and submitFeedback sends content and tel as URL query parameters rather than in
 * a body.
 */
package app.net

import com.teldavia.lib.data.bean.AdOptionInfo
import com.teldavia.lib.data.bean.UpdateInfo
import retrofit2.http.POST
import retrofit2.http.Query

interface SystemApi {

    @POST("/system/version/versionUpdate")
    suspend fun checkVersionUpdate(): UpdateInfo;

    @POST("/system/feedback/getUserFeedBack")
    suspend fun submitFeedback(
        @Query("content") content: String,
        @Query("tel") tel: String
    ): Any

    @POST("/system/userInformation/getAppConfig")
    suspend fun getAppConfig(): AdOptionInfo

    @POST("/system/juLiang/attribution")
    suspend fun getJuLiangAttribution(): Any
}
