package com.teldavia.libadimpl.util

import android.content.Context
import java.io.IOException

object AssetsUtil {
    /** The asset's text, or null when it can't be read. */
    fun getContent(context: Context, name: String): String? = try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
