// Stand-in for the ad SDK's splash-screen helper: without the SDK's own splash handler there is no port message or keep-alive to replace, so both calls leave the activity as it is.
package app.view

import android.app.Activity

object SplashHelper {
    fun replacePortMessage(activity: Activity) {}

    fun replaceKeepAlive(activity: Activity) {}
}
