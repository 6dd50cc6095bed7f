/*
 * Configures the app on top of SeptenaryApplication. It supplies the values the base class reads
 * and adds a store advertising plugin before the base ad-option loading. In init it stores itself
 * as the static instance, fills ApiUrls from BuildConfig, runs the base init, registers the
 * view-model and data modules, builds the policy URLs and copies the bundled database.
 */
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
         * Set at the start of init; calling getInstance before then throws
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
        SdkManager.registerStoreAdvertisingPlugin(StoreAdvertisingPlugin())
        super.loadAdOptions(adOptionLoadedCallback)
    }

    override fun init() {
        instance = this

        // The app server comes from the setting (BuildConfig.readServerSetting), never a fixed host.
        BuildConfig.readServerSetting()
        val server = java.net.URI(BuildConfig.BASE_URL)
        ApiUrls.scheme = server.scheme
        ApiUrls.host = server.host
        ApiUrls.port = BuildConfig.BASE_URL_PORT.ifEmpty { if (server.scheme == "https") "443" else "80" }

        super.init()

        ModuleRegistry.register(
            listOf(
                AppModules.viewModelModule,
                AppModules.dataModule
            )
        )

        // Privacy policy pages
        val pages = "${ApiUrls.scheme}://${ApiUrls.host}:${ApiUrls.port}/system/agreement/privacy-policy"
        ApiUrls.privacyPolicyUrl = "$pages/25924948"
        ApiUrls.userAgreementUrl = "$pages/66560395"
        DatabaseInitializer.copyDatabaseFromAssets(this)
    }

    override val isDebug: Boolean
        get() = false

    override val appName: String
        get() = getString(R.string.app_name)

    override val versionCode: Int
        get() = 1

    @Suppress("UNCHECKED_CAST")
    override val splashActivityClass: Class<BaseSplashActivity>
        get() = SplashActivity::class.java as Class<BaseSplashActivity>

}
