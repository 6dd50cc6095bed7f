/*
 * Analytics contract: initialise with the app and a base URL, and upload typed user-action events
 * with optional extras.
 */
package app.api

import android.app.Application

interface AnalyticsService {
    fun init(app: Application, baseUrl: String)

    /**
     * 数据收集
     */
    suspend fun storeAdvertisingUserActionUpload(type: Int, extra: Map<String, Any>?)
}
