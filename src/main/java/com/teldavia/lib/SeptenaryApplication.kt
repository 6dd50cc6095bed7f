/*
 * Sets up an Android application base that starts dependency injection, watches activity lifecycle
 * events and loads a remote ad configuration. onCreate starts Koin and then init() registers one
 * ForegroundWatcher. That watcher relaunches the splash after a long background stay, forces a
 * splash-first start on resume, reapplies AutoSize density and raises the preload flags.
 * loadAdOptions fetches the config off the main thread and stores it in AdOptionManager and
 * GlobalConfig. It may also start the analytics SDK through initAfterPolicy, and then runs a
 * callback on the main thread.
 */
package com.teldavia.lib

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.annotation.CallSuper
import app.abtest.BDAbSdk
import app.device.SharedPrefs
import app.di.LibModules
import app.log.AppConfig
import app.log.AppLog
import logging.Logger
import app.net.SystemApi
import app.security.AdOptionManager
import app.security.AppMetaUtil
import com.teldavia.base.arch.BaseApplication
import com.teldavia.base.arch.ForegroundWatcher
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.libad.common.LibAdApi
import com.tencent.mmkv.MMKV
import config.GlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Subclasses supply splashActivityClass; values such as appName, appId, secret and isDebug are
 * read here but not defined in this class.
 */
abstract class SeptenaryApplication : BaseApplication(), AppInfo {
    companion object {
        private var instance: Application? = null
    }

    /**
     * Resolved from Koin on first use, so it works only after onCreate has run startKoin.
     */
    protected val mainApi: SystemApi by lazy { get<SystemApi>() }

    // Keys whose flags are set to true each time the app returns to the foreground
    open val preloadKeys: Array<String>? = null

    /**
     * Wall-clock time of the last onBackground. It stays 0 until the first one, so an earlier
     * foreground check measures from zero and passes any threshold.
     */
    private var backgroundTimeMillis: Long = 0

    /**
     * Lazy so the open preloadKeys is read after a subclass has set its override; read during base
     * construction it would still be null. Every key starts false, and a null array gives an empty
     * map.
     */
    private val flagMap: MutableMap<String, Boolean> by lazy {
        val map = mutableMapOf<String, Boolean>()
        preloadKeys?.forEach {
            map[it] = false
        }
        map
    }
    val currentActivity: Activity?
        get() = lifecycleCallbacks.currentActivity

    override fun onCreate() {
        super.onCreate()
        // Koin is started before init() so that init overrides and later mainApi lookups can
        // resolve dependencies.
        startKoin {
            androidContext(this@SeptenaryApplication)
            modules(LibModules.servicesModule, LibModules.viewModelsModule)
        }

        init()
    }

    // Set when an activity excluded from AutoSize adaptation stops, so the next adapted activity re-applies density
    private var adaptPending = false

    private val lifecycleCallbacks: ForegroundWatcher =
        object : ForegroundWatcher() {
            override fun onBackground(activity: Activity) {
                backgroundTimeMillis = System.currentTimeMillis()
            }

            override fun onForeground(activity: Activity) {
                // Show the splash ad again after the app stayed in the background long enough
                if (SharedPrefs.isAgreement(this@SeptenaryApplication) && AdOptionManager.isAdShown(
                        "bg_splash_ad"
                    ) && resumeCheckEnabled
                ) {
                    // Example: a sign of 30 and 45 s in the background gives 45000 > 30000, so the
                    // splash is launched. A null sign counts as 0, so any positive gap qualifies.
                    val timeInterval = System.currentTimeMillis() - backgroundTimeMillis
                    val switchSign = AdOptionManager.getSwitchSign("bg_splash_ad")
                    // Checking both splash classes keeps the splash from being launched over
                    // itself.
                    if (timeInterval > (switchSign ?: 0) * 1000 &&
                        currentActivity?.javaClass?.name != splashActivityClass.name &&
                        currentActivity?.javaClass?.name != defaultSplashClass.name
                    ) {
                        BaseSplashActivity.launch(
                            activity,
                            splashActivityClass
                        )
                        // Returning here skips raising the preload flags for this foreground
                        // event.
                        return
                    }
                }
                for (key in flagMap.keys) {
                    flagMap[key] = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                // splashShown turns true only when a BaseSplashActivity resumes. Until then every
                // resumed non-splash activity takes one of the other branches, so loadAdOptions
                // can run once per such resume.
                if (!splashShown) {
                    if (activity is BaseSplashActivity) {
                        splashShown = true
                    } else if (shouldRestartOnResume()) {
                        ActivityStarter.from(this@SeptenaryApplication)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .start(splashActivityClass)
                        // The splash is started in a new task first, then this process is killed
                        // so the app begins again from the splash.
                        android.os.Process.killProcess(android.os.Process.myPid())
                        return
                    } else {
                        loadAdOptions { }
                    }
                }
                val externalAdaptManager = AutoSizeConfig.getInstance().externalAdaptManager
                // Only an activity that AutoSize adapts clears the pending flag; an excluded one
                // leaves it set for the next adapted activity.
                if (!externalAdaptManager.isCancelAdapt(activity.javaClass) && adaptPending) {
                    adaptPending = false
                    val externalAdaptInfo =
                        externalAdaptManager.getExternalAdaptInfoOfActivity(activity.javaClass)
                    // Activity-specific adapt info wins; without it the global design size is
                    // applied.
                    if (externalAdaptInfo != null) {
                        AutoSize.autoConvertDensityOfExternalAdaptInfo(activity, externalAdaptInfo)
                    } else {
                        AutoSize.autoConvertDensityOfGlobal(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (AutoSizeConfig.getInstance().externalAdaptManager
                        .isCancelAdapt(activity.javaClass)
                ) {
                    adaptPending = true
                }
            }
        }

    private var splashShown = false

    /**
     * Defaults to splashActivityClass, so both name checks in onForeground compare the same class
     * unless overridden.
     */
    open val defaultSplashClass: Class<BaseSplashActivity>
        get() = splashActivityClass

    abstract val splashActivityClass: Class<BaseSplashActivity>

    private var resumeCheckEnabled = true

    /**
     * Runs on each loadAdOptions call and rewrites the static LibAdApi settings; debug mode is
     * fixed off whatever isDebug is.
     */
    private fun initAdSdk() {
        LibAdApi.APP_NAME = appName
        LibAdApi.IS_DEBUG = false
        LibAdApi.AD_APP_ID_CSJ = appId
        LibAdApi.updatePrivacyConfig(false, false)
    }

    // Loads the ad options from the server and then runs the callback on the main thread
    @CallSuper
    open fun loadAdOptions(adOptionLoadedCallback: suspend () -> Unit) {
        initAdSdk()
        // GlobalScope has no dispatcher of its own, so this work runs on Dispatchers.Default, off
        // the main thread.
        GlobalScope.launch {
            try {
                awaitAll(
                    async {
                        // runCatching turns a failed request into a logged error and a null
                        // optionInfo, which replaces any earlier value.
                        val result = kotlin.runCatching { mainApi.getAppConfig() }
                        result.exceptionOrNull()?.apply {
                            Logger.log("application afterAgreePolicy getAppConfig error:${message}")
                        }
                        AdOptionManager.optionInfo = result.getOrNull()
                        // Only for this channel value is initAfterPolicy awaited inside the config
                        // task, including its 200 ms delay.
                        if (AppMetaUtil.getUmengChannel(this@SeptenaryApplication) == "jl_toutiao") {
                            initAfterPolicy()
                        }
                        Logger.log("get app config info");
                        Logger.log("${AdOptionManager}.mAdOptionInfo");

                        // Without a token in the answer the stored one is kept.
                        AdOptionManager.optionInfo?.token?.let {
                            SharedPrefs.saveToken(this@SeptenaryApplication, it)
                        }
                        AdOptionManager.optionInfo?.advert?.forEach {
                            // Each advertType code picks one GlobalConfig field to receive the
                            // space id as a string. Other codes are ignored, and when two entries
                            // share a code the later one wins.
                            when (it.advertType) {
                                61
                                -> {
                                    GlobalConfig.host =
                                        it.advertisingSpaceId.toString()
                                }

                                62
                                -> {
                                    GlobalConfig.CSJ_BANNER_SPACE_ID =
                                        it.advertisingSpaceId.toString()
                                }

                                63
                                -> {
                                    GlobalConfig.token =
                                        it.advertisingSpaceId.toString()
                                }

                                64
                                -> {
                                    GlobalConfig.appKey =
                                        it.advertisingSpaceId.toString()
                                }

                                65
                                -> {
                                    GlobalConfig.port =
                                        it.advertisingSpaceId.toString()
                                }

                                74
                                -> {
                                    GlobalConfig.CSJ_NATIVE_EXPRESS_FEED_SPACE_ID =
                                        it.advertisingSpaceId.toString()
                                }

                                75
                                -> {
                                    GlobalConfig.CSJ_DRAW_EXPRESS_FEED_SPACE_ID =
                                        it.advertisingSpaceId.toString()
                                }
                            }
                        }

                    },
                    async { }
                )
                // After the config: the upload is sent only in online mode, which the config sets.
                if (SharedPrefs.checkFirstLaunch(this@SeptenaryApplication)) {
                    SdkManager.reportAdvertisingAction()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The switch to Main comes after the try block, so a failed request still reaches the
            // callback, with optionInfo null.
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                adOptionLoadedCallback()
            }
        }
    }

    suspend fun initAfterPolicy() {
        var isReportJuLiang: Boolean =
            AdOptionManager.optionInfo?.firstFlag ?: false
        // With the flag off and a non-empty secret, nothing is started; with the flag on, the SDK
        // starts and the attribution report follows.
        if (!isReportJuLiang) { if (secret.isNotEmpty()) { return } }

        val appConfig = AppConfig(secret, AppMetaUtil.getUmengChannel(this))
        appConfig.setServerConfig(0)
        appConfig.setPersistEvents(false)
        appConfig.setEventSync(false)
        appConfig.setVerbose(false)
        // Logging is enabled and the A/B SDK is attached to the AppLog instance before
        // AppLog.start receives the finished config.
        AppLog.setEnabled(true)
        appConfig.setConsentGiven(true)
        BDAbSdk.getInstance().attach(this, AppLog.getInstance())
        AppLog.start(this, appConfig)

        // Without the flag the SDK is started but no attribution request is sent.
        if (!isReportJuLiang) { return }

        delay(200)
        Logger.log("是否上报了巨量平台_调用了服务端巨量融合归因上报逻辑")
        // Launched separately so the caller waits only for the 200 ms delay and not for the
        // request; failure and success are only logged.
        GlobalScope.launch {
            val result = kotlin.runCatching {
                mainApi.getJuLiangAttribution()
            }
            result.exceptionOrNull()
                ?.apply {
                    Logger.log("巨量上报错误：$message")
                }
            if (result.isSuccess) {
                Logger.log("巨量上报成功：${result.getOrNull()}")
            }
        }
    }

    @CallSuper
    open fun init() {
        instance = this
        // MMKV must be initialized before any MMKV storage is used.
        MMKV.initialize(this)
        // Without this registration currentActivity stays empty and none of the foreground, splash
        // or density logic runs.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        if (isDebug) {
            Logger.setPrinter(Logger.LogPrinter())
            // EventBus registration needs at least one @Subscribe method, which
            // showResponseException provides. In non-debug builds nothing is registered, so no
            // events arrive.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Receives posted Exception events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseException: Exception) {
    }

    // When true, resuming a non-splash activity before the splash was shown restarts the app from the splash
    open fun shouldRestartOnResume(): Boolean = false
}
