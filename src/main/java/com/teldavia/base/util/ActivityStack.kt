/*
 * Keeps an in-memory list of activities in push order, each stored with its class simple name and
 * an optional tag; remove drops the first record holding that exact activity.
 */
package com.teldavia.base.util

import android.app.Activity
import java.util.Stack

object ActivityStack {

    private val activities = Stack<ActivityRecord>()

    fun push(activity: Activity, tag: String?) {
        activities.add(ActivityRecord(activity, activity.javaClass.simpleName, tag))
    }

    fun remove(activity: Activity) {
        activities.find { activity == it?.activity ?: false }?.let {
            activities.remove(it)
        }
    }

    private class ActivityRecord(val activity: Activity, private val activityName: String, private val tag: String?)
}
