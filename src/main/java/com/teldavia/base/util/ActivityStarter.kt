/*
 * Collects extras, intent flags, a request code and animation choices on a fluent builder, then
 * starts an Activity from a Fragment, an Activity or a plain Context. The put and set calls must
 * come before start, startActivity or startFragment, because each launch reads the builder's
 * fields at that moment. A Fragment target is routed into FragmentContainActivity by storing its
 * class name in the extras. The companion resolves the Context and picks startActivityForResult or
 * startActivity. When a result callback is set, it adds a headless Fragment whose
 * StartActivityForResult launcher delivers the result and then removes that Fragment.
 */
package com.teldavia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.teldavia.base.arch.fragment.FragmentContainActivity
import java.security.InvalidParameterException
import logging.Logger

/**
 * 处理Activity的启动，Activity接收参数以Bundle形式。
 * [README]:
 * 1. A和B为启动与被启动的Activity；
 * 2. setRequestCode 用于具有返回result时使用；onActivityResult方法使用requestCode可以区分不同的启动操作
 * @param contextObj 可以为Activity,Fragment,View的 Context 用于获得上下文，以及方便获得用于回调的Fragment.
 * @param requestCode 启动Activity的结果回调中区分不同任务操作的识别码
 * @param finishWithoutAnim Activity返回时是否不使用过渡动画
 * @param openWithoutAnim Activity启动时是否不使用过渡动画
 * @param activityResultCallback Activity返回的结果回调，不为空时通过临时Fragment获取结果
 * @param activityResultOptions 设置上下过渡动画资源或自定义 View 实现动画
 */
class ActivityStarter(private val contextObj: Any) {

    /**
     * Stays null until the first putArgs or startFragmentByName. Later puts merge into this same
     * Bundle, so a repeated key keeps the latest value.
     */
    private var extras: Bundle? = null
    /**
     * With 0, createIntent adds no flags. setFlags replaces the value rather than OR-ing it, so
     * setFlags(A) followed by setFlags(B) leaves only B.
     */
    private var flags = 0
    /**
     * Passed unchanged to startActivityForResult. With the default of -1, a negative code, Android
     * delivers no result to onActivityResult.
     */
    private var requestCode = -1
    /**
     * Only written into the extras Bundle under "finish_without_anim"; nothing in this class acts
     * on it.
     */
    private var finishWithoutAnim = false
    /**
     * When true, dispatchStartActivity calls overridePendingTransition(0, 0) after a start from a
     * Fragment or an Activity. Plain Context starts and result-callback starts ignore it.
     */
    private var openWithoutAnim = false
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null
    private var activityResultOptions: ActivityOptionsCompat? = null

    fun setFlags(flags: Int): ActivityStarter {
        this.flags = flags
        return this
    }

    /**
     * Builds a Bundle from args through IntentUtils. The first call adopts that Bundle as extras;
     * later calls copy its entries into the existing extras with putAll.
     */
    fun putArgs(vararg args: Any): ActivityStarter {
        val bundle = IntentUtils.buildBundle(*args)
        if (extras != null) {
            extras!!.putAll(bundle)
        } else {
            extras = bundle
        }
        return this
    }

    fun flag(flags: Int): ActivityStarter = setFlags(flags)

    /**
     * One extra; a null value is left out.
     */
    fun putExtra(key: String, value: Any?): ActivityStarter = if (value == null) this else putArgs(key, value)

    fun put(key: String, value: Any?): ActivityStarter = putExtra(key, value)

    fun putInt(key: String, value: Int): ActivityStarter = putExtra(key, value)

    fun putString(key: String, value: String?): ActivityStarter = putExtra(key, value)

    /**
     * Starts an Activity class directly, or a Fragment class in [FragmentContainActivity].
     */
    @Suppress("UNCHECKED_CAST")
    fun start(target: Class<*>) {
        // isAssignableFrom accepts Fragment and any subclass of it. Any other class is cast to an
        // Activity class without a check.
        if (Fragment::class.java.isAssignableFrom(target)) {
            startFragment(target as Class<out Fragment>)
        } else {
            startActivity(target as Class<out Activity>)
        }
    }

    fun go(target: Class<*>) = start(target)

    fun setRequestCode(requestCode: Int): ActivityStarter {
        this.requestCode = requestCode
        return this
    }

    /**
     * JvmOverloads gives Java callers a one-argument form in which options is null.
     */
    @JvmOverloads
    fun startActivity(targetActivity: Class<out Activity>, options: Bundle? = null) {
        startActivity(
            contextObj,
            targetActivity,
            extras,
            options,
            requestCode,
            flags,
            openWithoutAnim,
            finishWithoutAnim,
            activityResultCallback,
            activityResultOptions
        )
    }

    private fun createIntent(
        target: Class<out Activity?>,
        bundle: Bundle?,
        flags: Int,
        context: Context
    ): Intent {
        // Builds an explicit Intent naming the target class, so no intent resolution takes place.
        val intent = Intent(context, target)
        if (flags != 0) {
            intent.addFlags(flags)
        }
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    private fun startActivity(
        contextObj: Any,
        target: Class<out Activity>,
        bundle: Bundle?, options: Bundle?, requestCode: Int,
        flags: Int, openWithoutAnim: Boolean, finishWithoutAnim: Boolean,
        responseCallback: ActivityResultCallback<ActivityResult>?,
        activityResultOptions: ActivityOptionsCompat?
    ) {
        Logger.log(
            "startActivity() called with: contextObj = [" + contextObj
                    + "], target = [" + target + "], bundle = [" + bundle
                    + "], options = [" + options + "], requestCode = [" + requestCode
                    + "], flags = [" + flags + "], openWithoutAnim = [" + openWithoutAnim + "], closeWithoutAnim = ["
                    + finishWithoutAnim + "]"
        )
        // contextOf returns null for a Fragment whose activity is null, and for any object that is
        // not a Fragment or a Context, so either case throws here before anything starts.
        val context = contextOf(contextObj)
            ?: throw InvalidParameterException("不合法的contextObj-->$contextObj")

        // 准备Intent
        val intent = createIntent(target, bundle, flags, context)

        // 设置 activity 启动与返回时的过渡动画
        bundle?.putBoolean("open_without_anim", openWithoutAnim)
        bundle?.putBoolean("finish_without_anim", finishWithoutAnim)
        // 分发 Activity 启动
        dispatchStartActivity(
            contextObj,
            intent,
            options,
            requestCode,
            openWithoutAnim,
            responseCallback,
            activityResultOptions
        )
    }

    /**
     * 启动fragment。用于[FragmentContainActivity]
     */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        // Always hosts the Fragment in FragmentContainActivity with no launch options.
        startFragmentByName(fragmentClass.name, null, FragmentContainActivity::class.java)
    }

    fun <T : Activity> startFragmentByName(
        fragmentName: String,
        options: Bundle?,
        targetActivity: Class<out T>
    ) {
        // Creates extras when none were put, so the fragment name is always sent.
        if (extras == null) {
            extras = Bundle()
        }
        // The name stays in this builder's extras afterward, so a later start from the same
        // builder carries it too.
        extras!!.putString("INTENT_FRAGMENT_NAME", fragmentName)
        startActivity(
            contextObj, targetActivity, extras, options, requestCode, flags,
            openWithoutAnim, finishWithoutAnim,
            activityResultCallback, activityResultOptions
        )
    }

    companion object {
        private val TAG = ActivityStarter::class.java.simpleName

        /**
         * 删除用于获取 ActivityResult 的Fragment，并回调结果
         */
        private fun removeFragmentAndCallback(
            currentFragment: Fragment,
            manager: FragmentManager,
            callback: ActivityResultCallback<ActivityResult>?,
            result: ActivityResult
        ) {
            // Removes the helper Fragment only while it is still added, but invokes the callback
            // either way.
            if (currentFragment.isAdded) {
                manager.beginTransaction().remove(currentFragment).commit()
            }
            callback?.onActivityResult(result)
        }

        /**
         * 从 contextObj 取得 Context，Fragment 取其所在的 Activity
         */
        private fun contextOf(contextObj: Any): Context? {
            // A Fragment yields its host Activity, which is null while detached. An Activity is
            // returned as the Context it already is.
            return if (contextObj is Fragment) {
                contextObj.activity
            } else if (contextObj is Activity || contextObj is Context) {
                contextObj as Context
            } else {
                null
            }
        }

        /**
         * 启动 Activity
         * @param activityResultOptions 设置上下过渡动画资源或自定义 View 实现动画
         */
        private fun dispatchStartActivity(
            contextObj: Any, intent: Intent, options: Bundle?, requestCode: Int,
            openWithoutAnim: Boolean, callback: ActivityResultCallback<ActivityResult>?,
            activityResultOptions: ActivityOptionsCompat?
        ) {
            val activity: Activity
            // Without a callback, a Fragment starts through its own startActivityForResult, so the
            // result returns to that Fragment. The host Activity is needed only for the animation
            // override; if it is null, the method returns without overriding.
            if (contextObj is Fragment) {
                if (callback != null) {
                    launchWithResultFragment(contextObj, callback, intent, activityResultOptions)
                    return
                }
                contextObj.startActivityForResult(intent, requestCode, options)
                if (!openWithoutAnim) {
                    return
                }
                Logger.log("startActivity: fragment isOpenWithoutAnim")
                activity = contextObj.activity ?: return
            } else if (contextObj is Activity) {
                // A plain Activity that is not a FragmentActivity falls through to
                // startActivityForResult even when a callback is set, so that callback is never
                // invoked.
                if (contextObj is FragmentActivity && callback != null) {
                    launchWithResultFragment(contextObj, callback, intent, activityResultOptions)
                    return
                }
                contextObj.startActivityForResult(intent, requestCode, options)
                if (!openWithoutAnim) {
                    return
                }
                Logger.log("startActivity: Activity isOpenWithoutAnim")
                activity = contextObj
            } else if (contextObj is Context) {
                // A plain Context gets startActivity with no options, request code or animation
                // override.
                contextObj.startActivity(intent)
                return
            } else {
                throw InvalidParameterException("UnSupport context $contextObj")
            }
            // Reached only when openWithoutAnim is true. It has to run right after the start call
            // so that it replaces that transition's animation.
            activity.overridePendingTransition(0, 0)
        }

        /**
         * 通过临时添加的Fragment启动 Activity 并接收返回结果
         * @param activityOptions 启动过渡动画
         */
        private fun launchWithResultFragment(
            contextObj: Any,
            callback: ActivityResultCallback<ActivityResult>?,
            intent: Intent, activityOptions: ActivityOptionsCompat?
        ) {
            // A Fragment source uses its childFragmentManager, so the helper Fragment is tied to
            // that Fragment's lifecycle.
            val manager: FragmentManager
            if (contextObj is FragmentActivity) {
                manager = contextObj.supportFragmentManager
            } else if (contextObj is Fragment) {
                manager = contextObj.childFragmentManager
            } else {
                return
            }
            // The helper Fragment has no view. commit() is asynchronous, so it is not yet created
            // when the next lines run.
            val activityResultFragment: Fragment = Fragment()
            manager.beginTransaction().add(activityResultFragment, "activityResultFragment").commit()
            // registerForActivityResult has to be called before the Fragment reaches CREATED.
            // Calling it directly after the asynchronous commit meets that rule.
            val launcher: ActivityResultLauncher<Intent> =
                activityResultFragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result -> removeFragmentAndCallback(activityResultFragment, manager, callback, result) }
            // Waits until the helper Fragment is created, so requireContext succeeds and the
            // launcher can be launched.
            activityResultFragment.lifecycleScope.launchWhenCreated {
                var options = activityOptions
                if (options == null) {
                    // With no options supplied, makeCustomAnimation with 0 for both animation
                    // resources is used.
                    options = ActivityOptionsCompat.makeCustomAnimation(activityResultFragment.requireContext(), 0, 0)
                }
                launcher.launch(intent, options)
            }
        }

        /**
         * from, with and fromAny are interchangeable; each builds a starter around the given
         * object.
         */
        fun from(context: Any): ActivityStarter = fromAny(context)

        fun with(context: Any): ActivityStarter = fromAny(context)

        fun fromAny(context: Any): ActivityStarter {
            return ActivityStarter(context)
        }

        fun fromActivity(activity: Activity): ActivityStarter {
            return ActivityStarter(activity)
        }

        fun fromContext(context: Context): ActivityStarter {
            return ActivityStarter(context)
        }
    }
}
