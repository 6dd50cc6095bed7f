/*
 * Abstract Application base whose onCreate only forwards to the platform implementation.
 */
package com.teldavia.base.arch

import android.app.Application

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
