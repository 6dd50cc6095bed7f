package com.brivara.manjiakao

import com.teldavia.advertising.StoreAdvertisingPlugin
import com.teldavia.lib.SdkManager
import com.teldavia.lib.SeptenaryApplication
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.brivara.manjiakao.module.splash.SplashActivity
import app.dbinit.DatabaseInitializer
import app.di.AppModules
import app.net.ApiUrls
import registry.ModuleRegistry

class MyApplication : SeptenaryApplication() {

    companion object {
        /**
         * Set at the start of init(); calling getInstance() before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: MyApplication
        fun getInstance() = instance
    }

    override val channel: String
        get() = "YOUR_CHANNEL_ID"

    override val appId: String
        get() = "YOUR_APP_ID"
    override val secret: String
        get() = ""

    override fun loadAdOptions(adOptionLoadedCallback: suspend () -> Unit) {
        // The plugin is registered before super.loadAdOptions so it is already in place when the
        // base loading runs.
        SdkManager.registerStoreAdvertisingPlugin(StoreAdvertisingPlugin())
        super.loadAdOptions(adOptionLoadedCallback)
    }

    override fun init() {
        // Assigned first so getInstance() works for everything below, including the database copy.
        instance = this

        ApiUrls.baseUrl = "https"
        ApiUrls.imageUrl = "www.vendor.example"
        ApiUrls.h5Url = ""

        super.init()

        ModuleRegistry.register(
            listOf(
                AppModules.viewModelModule,
                AppModules.dataModule
            )
        )

        // Privacy policy pages
        ApiUrls.uploadUrl = "https://www.vendor.example/system/agreement/privacy-policy/25924948"
        ApiUrls.wsUrl = "https://www.vendor.example/system/agreement/privacy-policy/66560395"
        DatabaseInitializer.copyDatabaseFromAssets(this)
    }

    override val isDebug: Boolean
        get() = false

    // Returns the full resource name of app_name, not its text
    override val appName: String
        get() = resources.getResourceName(R.string.app_name)

    override val versionCode: Int
        get() = 1

    /**
     * Class<T> is invariant, so Class<SplashActivity> only becomes Class<BaseSplashActivity>
     * through this unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSplashActivityClass(): Class<BaseSplashActivity> {
        return SplashActivity::class.java as Class<BaseSplashActivity>
    }

}
