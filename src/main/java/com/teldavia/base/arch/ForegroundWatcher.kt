/*
 * Tracks whether the app is visible and reports transitions to subclasses through onForeground and
 * onBackground. A resume records currentActivity, calls onForeground only when the app was not
 * already marked foreground, and cancels any pending background check. A pause replaces that check
 * with a new one posted on the handler after delayMillis. Switching activities (a pause followed
 * by a resume within 500 ms) therefore cancels the check, and no background event fires.
 */
package com.teldavia.base.arch

import android.app.Activity
import android.os.Handler

import androidx.annotation.CallSuper

import lifecycle.ActivityLifecycleAdapter

abstract class ForegroundWatcher : ActivityLifecycleAdapter() {

    var currentActivity: Activity? = null
        private set
    private var isInForeground: Boolean = false

    private val tag = "Foreground"

    /**
     * 当前 Activity 是否处于暂停状态
     */
    private var isPaused = true

    private val delayMillis: Long = 500 //判定进入后台前的延迟时间

    private var backgroundTask: Runnable? = null
    private val handler = Handler()

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivity = activity
        if (!isInForeground) {
            onForeground(activity)
        }
        isPaused = false
        isInForeground = true
        backgroundTask?.let { handler.removeCallbacks(it) }
    }

    @CallSuper
    override fun onActivityPaused(activity: Activity) {
        isPaused = true
        backgroundTask?.let { handler.removeCallbacks(it) }
        backgroundTask = Runnable {
            // This runs only if no resume removed it first, so isPaused still being true means no
            // activity resumed during the delay.
            if (isInForeground && isPaused) {
                isInForeground = false
                onBackground(activity)
            } else {
                onForeground(activity)
            }
        }
        backgroundTask?.let { handler.postDelayed(it, delayMillis) }
    }

    abstract fun onForeground(activity: Activity)
    abstract fun onBackground(activity: Activity)
}
