package app.security

import com.teldavia.lib.data.bean.AdOptionInfo

/**
 * Ad switches and online mode, from the app config fetched from the server at start
 * (SeptenaryApplication.loadAdOptions). Without a config every switch is off and the app is
 * offline.
 */
object AdOptionManager {

    /** Online: the server's versionStatus is 1. */
    private const val VERSION_STATUS_ONLINE = 1

    @Volatile
    var optionInfo: AdOptionInfo? = null

    private fun switch(key: String) = optionInfo?.functionSwitch?.lastOrNull { it.key == key }

    /** Whether the function switch [key] (e.g. "splash_ad", "second_splash_ad") is on. */
    @JvmStatic
    fun isAdShown(key: String): Boolean = switch(key)?.isOpen == true

    /** The sign (a number, e.g. seconds in the background) of switch [key]; null when not set. */
    @JvmStatic
    fun getSwitchSign(key: String): Int? = switch(key)?.sign

    @JvmStatic
    fun isOnlineMode(): Boolean = optionInfo?.versionStatus == VERSION_STATUS_ONLINE

    override fun toString(): String = "AdOptionManager(optionInfo=$optionInfo)"
}
