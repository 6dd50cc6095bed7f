/*
 * Base activity that inflates a VB binding, can wrap it in a layout with a QMUITopBar, and owns a
 * coroutine scope on the main thread. onCreate registers the activity in ActivityStack (except
 * FragmentContainActivity), reads the finish_without_anim extra, builds the view, installs the
 * back callback and only then calls onActivityCreated, so subclasses get a ready view. Back
 * presses go first to currFragment when it is a BaseFragment, which may consume them. onDestroy
 * undoes the stack push and cancels the scope.
 */
package com.teldavia.base.arch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import com.teldavia.base.R
import com.teldavia.base.arch.fragment.FragmentContainActivity
import com.teldavia.base.util.ActivityStack
import com.teldavia.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import log.baseLogD

/**
 * MainScope() gives each activity its own SupervisorJob on Dispatchers.Main; cancel() in onDestroy
 * stops everything launched from it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() , CoroutineScope by MainScope() {
    private val DEBUG_LIFECYCLE = false
    protected var TAG: String = "aty-lifecycle: " + javaClass.simpleName
    lateinit var mViewBinding: VB
    protected var mToolBar: QMUITopBar? = null

    /**
     * One-way flag: once true it stays true, and later writes of false are ignored; e.g. true from
     * the intent extra, then false, still reads true.
     */
    var isFinishWithoutAnim: Boolean = false
        set(value) {
            if (!field && value) {
                field = value
            }
        }


    private fun backKeyPressListen() {
        if (isNeedListenBackKey()) {
            // The callback is bound to this activity's lifecycle; while registered,
            // super.onBackPressed() reaches it and runs onBackKeyPress instead of the default
            // finish.
            onBackPressedDispatcher.addCallback(this) {
                onBackKeyPress()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the zero transition replaces this activity's exit
        // animation.
        if (isFinishWithoutAnim) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        val fragment = currFragment
        // onKeyBack(false) tells the fragment the event came from the activity, not the toolbar;
        // when it returns true, the default back handling is skipped.
        if (fragment != null && fragment is BaseFragment<*> && fragment.onKeyBack(false)) {
            baseLogD("")
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentContainActivity is kept out of ActivityStack; onDestroy skips removal for the
        // same type so push and remove stay paired.
        if (this !is FragmentContainActivity) {
            ActivityStack.push(this, activityManagerActivityTag)
        }
        if (DEBUG_LIFECYCLE) {
            baseLogD(TAG + " onCreate() called with: savedInstanceState = [" + savedInstanceState + "]")
        }
        // Only a true extra has an effect because of the one-way setter.
        isFinishWithoutAnim = intent.getBooleanExtra("finish_without_anim", false)
        initView()
        backKeyPressListen()
        onActivityCreated(savedInstanceState)
    }

    /**
     * Activity的标识
     */
    open val activityManagerActivityTag: String?
        get() = null

    protected open val currFragment: Fragment?
        get() = null

    open fun initView() {
        mViewBinding = onCreateViewBinding()
        var rootView: View? = mViewBinding.root
        if (isSupportToolbar()) {
            // The container is null because an activity's content has no parent; the returned
            // wrapper, if any, replaces the binding root as content view.
            rootView = surroundToolbarLayout(mViewBinding.root, null)
            // The back button is added only when a toolbar was found or created and
            // isNeedBackIcon() is true.
            if (mToolBar != null && isNeedBackIcon()) {
                setBackButtonClickListener()
            }
        }
        setContentView(rootView)
    }

    fun onCreateViewBinding(): VB {
        return invokeInflate(this, layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this !is FragmentContainActivity) {
            ActivityStack.remove(this)
        }
        if (DEBUG_LIFECYCLE) {
            baseLogD(TAG + " onDestroy() called")
        }
        cancel()
    }

    override fun onResume() {
        super.onResume()
        if (DEBUG_LIFECYCLE) {
            baseLogD(TAG + " onResume() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (DEBUG_LIFECYCLE) {
            baseLogD(TAG + " onStop() called")
        }
    }

    /**
     * 是否允许监听BackKey按键事件，如果返回true，则[onBackKeyPress]方法生效。默认返回false
     */
    open fun isNeedListenBackKey(): Boolean {
        return false
    }

    open fun isSupportToolbar(): Boolean {
        return true
    }

    protected open fun isNeedBackIcon(): Boolean {
        return true
    }

    /**
     * Activity创建完毕后的回调，相当于onCreate，与onCreate不同的是，onActivityCreated调用时，ToolBar(如果开启)、View
     * 等基本的初始化都已经完成，子类可以在此基础上进一步使用，比如完成ViewModel相关的代码
     *
     * @param savedInstanceState 参见[.onCreate]
     */
    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /**
     * 监听BackKey按键事件，比如点击back，或者手势返回
     */
    open fun onBackKeyPress() {}

    /**
     * ToolBar点击事件监听，如果需要监听点击，可重写此方法，不需要调用父类的方法，默认直接回退
     */
    protected open fun onToolbarBackPress() {
        // Goes through onBackPressed, so the current fragment still gets the first chance to
        // handle the toolbar back.
        onBackPressed()
    }

    open fun setBackButtonClickListener() {
        // Assumes mToolBar is non-null; initView checks this before calling.
        mToolBar!!.addLeftBackImageButton().setOnClickListener { onToolbarBackPress() }
    }

    /**
     * Reuses a QMUITopBar with id appToolbar if contentView already has one and returns
     * contentView; otherwise inflates the shared root layout, puts contentView in its appContent
     * frame at match_parent size (-1, -1) and returns that root.
     */
    fun surroundToolbarLayout(contentView: View, container: ViewGroup?): View? {
        val toolbar = contentView.findViewById<View?>(R.id.appToolbar)
        if (toolbar != null && toolbar is QMUITopBar) {
            mToolBar = toolbar
        } else {
            val root = layoutInflater.inflate(R.layout.base_root_with_qmuitopbar_layout, container, false)
            root as LinearLayout
            mToolBar = root.findViewById<View?>(R.id.appToolbar) as QMUITopBar?
            root.findViewById<FrameLayout>(R.id.appContent)!!.addView(contentView, FrameLayout.LayoutParams(-1, -1))
            return root
        }
        return contentView
    }
}
