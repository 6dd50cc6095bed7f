package com.teldavia.base.util

import android.content.Context
import app.convert.report.AndroidIdProvider
import java.util.UUID

/**
 * Device id sent with requests: the Android id, or a random id kept in the app's preferences when
 * the Android id is not available.
 */
object DeviceIdUtils {
    private const val KEY = "sp_device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = AndroidIdProvider.getAndroidId(context)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
