/*
 * Base fragment that inflates a VB binding in onCreateView, can wrap it in a QMUITopBar layout,
 * and hands over to onFragmentCreated once the view exists. Coroutines run in a scope made from a
 * lazily created Job on the main dispatcher, cancelled in onDestroy. Toolbar back presses ask
 * onKeyBack(true) first and finish through IntentUtils.finishWithFailure only when the fragment
 * does not handle them; activity back presses reach onKeyBack(false) through BaseActivity.
 */
package com.teldavia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import com.teldavia.base.R
import com.teldavia.base.util.IntentUtils
import com.teldavia.base.util.invokeInflate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import log.baseLogD

abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope {
    /**
     * Both values are lazy, so the Job exists only once used; after onDestroy cancels it,
     * coroutines launched in this scope are cancelled at once.
     */
    override val coroutineContext: CoroutineContext by lazy { mJob + Dispatchers.Main }
    val mJob: Job by lazy { Job() }
    protected var TAG: String = "frag-lifecycle: " + javaClass.simpleName
    lateinit var mViewBinding: VB
    protected var mToolBar: QMUITopBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isDebugLifeCycle()) {
            baseLogD(TAG + " onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]")
        }
        // The view returned by initView, wrapped or not, becomes this fragment's view.
        return initView(inflater, container)
    }

    open fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mViewBinding = onCreateViewBinding(inflater, container)
        var rootView: View? = mViewBinding.root
        // Wrapping needs a container to inflate against; with none, the bare binding root is
        // returned and no toolbar or back button is set up.
        if (isSupportToolbar() && container != null) {
            rootView = surroundToolbarLayout(mViewBinding.root, container)
            if (mToolBar != null && isNeedBackIcon()) {
                setBackButtonClickListener()
            }
        }
        return rootView
    }

    fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return invokeInflate(this, inflater, container)
    }

    /**
     * 是否开启当前的Lifecycle日志输出，默认关闭
     */
    protected open fun isDebugLifeCycle(): Boolean {
        return false
    }

    open fun isSupportToolbar(): Boolean {
        return true
    }

    protected open fun isNeedBackIcon(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    /**
     * 一些初始化，监听等逻辑都应该在此方法内完成
     *
     * @param savedInstanceState 参见[.onViewCreated]
     */
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * 处理按键事件
     *
     * @param fromBar true，按键事件来自于ToolBar，false，按键事件来自于Activity
     * @return true,代表该Fragment会自己处理按键事件，不需要Activity处理了；false，代表Activity需要将按键事件传递给系统处理。
     * 不管fromBar是true还是false，只要此Fragment需要自己处理，就必须返回true!
     */
    open fun onKeyBack(fromBar: Boolean): Boolean {
        // Default false leaves the event to the activity or to finishing.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isDebugLifeCycle()) {
            baseLogD(TAG + " onDestroy() called")
        }
        // Cancels the shared Job so coroutines launched from this fragment stop with it.
        mJob.cancel()
    }

    override fun onPause() {
        super.onPause()
        if (isDebugLifeCycle()) {
            baseLogD(TAG + " onPause() called")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (isDebugLifeCycle()) {
            baseLogD(TAG + " onResume() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (isDebugLifeCycle()) {
            baseLogD(TAG + " onStop() called")
        }
    }

    /**
     * ToolBar点击事件监听，如果需要监听点击，可重写此方法，不需要调用父类的方法，默认直接回退
     */
    protected open fun onToolbarBackPress() {
        // Finishes only when onKeyBack(true) returns false, meaning the fragment did not take the
        // event.
        if (!onKeyBack(true)) {
            IntentUtils.finishWithFailure(this)
        }
    }

    open fun setBackButtonClickListener() {
        // Assumes mToolBar is non-null; initView checks this before calling.
        mToolBar!!.addLeftBackImageButton().setOnClickListener { onToolbarBackPress() }
    }

    /**
     * Same wrapping rule as BaseActivity, but inflates with the fragment's context and uses the
     * container, cast to ViewGroup, only for layout params without attaching to it.
     */
    fun surroundToolbarLayout(contentView: View, container: View): View? {
        val toolbar = contentView.findViewById<View?>(R.id.appToolbar)
        if (toolbar != null && toolbar is QMUITopBar) {
            mToolBar = toolbar
        } else {
            val root = LayoutInflater.from(context).inflate(R.layout.base_root_with_qmuitopbar_layout, container as ViewGroup, false)
            root as LinearLayout
            mToolBar = root.findViewById<View?>(R.id.appToolbar) as QMUITopBar?
            root.findViewById<FrameLayout>(R.id.appContent)!!.addView(contentView, FrameLayout.LayoutParams(-1, -1))
            return root
        }
        return contentView
    }
}
