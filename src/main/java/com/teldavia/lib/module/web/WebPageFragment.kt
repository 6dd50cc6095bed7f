/*
 * Shows either a web address or an HTML string in a WebView. launch packs the options into
 * arguments, and onActivityCreated reads them back. onActivityCreated styles the status bar, binds
 * the view model, sets the toolbar title and an optional close button, then calls initWebView.
 * initWebView configures the WebView and sends non-http links to other apps. It also drives the
 * progress bar and toolbar title from page events, then loads the url or, failing that, the html.
 * The scroll listener is static, so every instance shares it until one of them is destroyed, and
 * the back key walks the WebView history before it leaves the screen.
 */
package com.teldavia.lib.module.web

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.qmuiteam.qmui.R as QMUIR
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.util.ActivityStarter
import com.teldavia.base.util.IntentUtils
import com.teldavia.lib.AppInfo
import com.teldavia.lib.R
import com.teldavia.lib.SdkManager
import com.teldavia.lib.databinding.FragmentWebPageBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import logging.Logger

/**
 * Serves as the view model's ViewModelAction, which onActivityCreated registers before the binding
 * receives the view model.
 */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, WebPageViewModel>(),
    WebPageViewModel.ViewModelAction {

    private val viewModel by viewModel<WebPageViewModel>()

    override val mViewModel: WebPageViewModel
        get() = viewModel

    /**
     * Title from the arguments; while it is non-null, onReceivedTitle never replaces it with the
     * page's own title.
     */
    private var title: String? = null
    private var url: String? = null
    /**
     * Read only when url is null; launch puts no "html" key, so this stays null for screens
     * started through launch.
     */
    private var html: String? = null
    private var needClose: Boolean = false

    companion object {

        /**
         * Static, so one listener serves whichever instance scrolls; it must be set before that
         * screen scrolls, and it is reset to null when any instance is destroyed.
         */
        private var scrollListener: OnScrollToBottomListener? = null

        fun setCallback(callback: OnScrollToBottomListener) {
            scrollListener = callback
        }

        /**
         * Every key put here is read back in isSupportToolbar or onActivityCreated; a closeColor
         * of 0, or none, leaves the close button with the theme tint.
         */
        fun launch(
            any: Any,
            url: String,
            title: String? = null,
            needClose: Boolean = false,
            closeColor: Int? = null,
            needToolbar: Boolean = true,
            needStatusBar: Boolean = true
        ) {
            ActivityStarter.from(any)
                .put("title", title)
                .put("url", url)
                .put("need_close", needClose)
                .put("need_toolbar", needToolbar)
                .put("need_status_bar", needStatusBar)
                .put("close_color", closeColor)
                .start(WebPageFragment::class.java)
        }
    }

    override fun isSupportToolbar(): Boolean {
        // Bundle.getBoolean gives false for a missing key, so the default true applies only when
        // there are no arguments at all.
        return arguments?.getBoolean("need_toolbar") ?: true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The SDK config colour is used when set; white only when it is null.
        activity?.window?.statusBarColor = SdkManager.getSdkConfig().statusBgColor ?: Color.WHITE

        // A missing key also reads as false, so the status bar goes translucent unless
        // need_toolbar was passed as true.
        if (arguments?.getBoolean("need_toolbar") == false) {
            QMUIStatusBarHelper.translucent(requireActivity())
        }

        if (SdkManager.getSdkConfig().statusIsDark) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        // Tying the binding to the view's lifecycle stops layout observers once the view is gone,
        // even though the fragment itself may live on.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        title = arguments?.getString("title")
        url = arguments?.getString("url")
        html = arguments?.getString("html")

        // With no title argument the toolbar stays blank until onReceivedTitle fills it from the
        // page.
        if (title != null) {
            mToolBar?.setTitle(title ?: "")
        }

        if (arguments?.getBoolean("need_close") == true) {
            needClose = true
            mToolBar?.run {
                val qmuiAlphaImageButton = QMUIAlphaImageButton(this@WebPageFragment.context)
                qmuiAlphaImageButton.setBackgroundColor(Color.TRANSPARENT)
                qmuiAlphaImageButton.setImageResource(R.drawable.ic_back_close)
                // getInt returns 0 for a missing key and 0 counts as no colour; for example,
                // close_color 0xFFFF0000 tints the icon red, while 0 falls through to the theme
                // attribute.
                val colorStr = arguments?.getInt("close_color")
                var isSetColor = false
                colorStr?.let {
                    if (it != 0) {
                        qmuiAlphaImageButton.imageTintList = ColorStateList.valueOf(it)
                        isSetColor = true
                    }
                }
                if (!isSetColor) {
                    // Theme fallback: the top bar's skin tint attribute, or white when it resolves
                    // to null or 0.
                    val c = QMUIResHelper.getAttrColor(
                        qmuiAlphaImageButton.context,
                        QMUIR.attr.qmui_skin_support_topbar_image_tint_color
                    )
                    qmuiAlphaImageButton.imageTintList = ColorStateList.valueOf(
                        when (c) {
                            null, 0 -> Color.WHITE
                            else -> c
                        }
                    )
                }
                qmuiAlphaImageButton.setOnClickListener {
                    onCloseClick(it)
                }
                // A freshly generated id keeps the button from clashing with ids already in the
                // toolbar.
                val clearId = View.generateViewId()
                addLeftView(qmuiAlphaImageButton, clearId, generateTopBarImageButtonLayoutParams())
            }
        }

        // Runs last because it loads whichever of url and html was just read from the arguments.
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Remote debugging is on only when the application is an AppInfo that reports isDebug.
        WebView.setWebContentsDebuggingEnabled((requireActivity().application as? AppInfo)?.isDebug ?: false)

        // 设置主色调为 webview 上半部分的进度条颜色
        try {
            // Takes the theme's colorPrimary, or the fixed colour when the theme defines none; any
            // failure keeps the progress bar's own colour, and recycle frees the typed array.
            requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary)).run {
                val color = getColor(0, Color.parseColor("#2483D9"))
                mViewBinding.webProgress.setColor(color)
                recycle()
            }
        } catch (t: Throwable) {
            // ignore
        }

        val webview = mViewBinding.webview
        webview.settings.run {
            // JavaScript must be on for pages to reach the jni object added just below.
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccessFromFileURLs = true
        }
        // Pages reach WebPageJNI as the global object jni, bound to the host activity.
        webview.addJavascriptInterface(WebPageJNI(requireActivity()), "jni")
        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                run {
                    Logger.d("shouldOverrideUrlLoading, view: $view, request: ${request?.url}")
                    val url = request?.url?.toString()
                    // For these two schemes a launch failure shows a toast but still returns true,
                    // so the WebView never tries to load the link.
                    if (url != null && url.startsWith("alipays://")) {
                        // 跳转支付宝APP
                        return try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                            true
                        } catch (t: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装支付宝", Toast.LENGTH_SHORT).show()
                            true
                        }
                    } else if (url != null && url.startsWith("weixin://")) {
                        // 唤起微信APP
                        return try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                            true
                        } catch (t: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装微信", Toast.LENGTH_SHORT).show()
                            true
                        }
                    } else if (url != null && url.startsWith("intent:")) {
                        try {
                            // Adding BROWSABLE and clearing component and selector restricts the
                            // parsed intent to activities that accept browser links, rather than a
                            // target named inside the link.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory("android.intent.category.BROWSABLE")
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                            return true
                        } catch (e: Exception) {
                            // A bad link or an app that isn't installed leaves the page where it is.
                            e.printStackTrace()
                            return true
                        }
                    }
                    // 不以http开头，说明有可能是跳转第三方应用
                    if (url != null && url.startsWith("http")) {
                        // 可以交易webview处理
                        return false
                    }
                    // Every other scheme ends up here, and so does a null url; Uri.parse throws on
                    // null, which sends that case to the toast.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view!!.context.startActivity(intent)
                        return true
                    } catch (e: Throwable) {
                        Toast.makeText(view!!.context, "应用未安装", Toast.LENGTH_SHORT).show()
                        return true
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar starts on each page start and finishes on each page end, so redirects
                // restart it.
                mViewBinding.webProgress.start()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mViewBinding.webProgress.finish()
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                Logger.d("onLoadResource, view: $view, url: $url")
            }

        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // No dialog is shown; the answer is "cancel", so the page's script goes on.
                result?.cancel()
                return true
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Alerts are confirmed at once with no dialog, so a script blocked on alert()
                // continues straight away.
                result?.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mViewBinding.webProgress.setWebProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (this@WebPageFragment.title == null) {
                    if (title == null || title.isEmpty()) {
                        // A page loaded from html has no url, and keeps the toolbar's title.
                        val pageUrl = url ?: return
                        mToolBar?.let { topBar ->
                            topBar.setTitle(
                                pageUrl.substring(
                                    0,
                                    Math.min(10, pageUrl.length)
                                )
                            )
                        }
                    } else {
                        mToolBar?.let { topBar ->
                            topBar.setTitle(title)
                        }
                    }
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Every page is refused location; the app holds no location permission to share.
                callback?.invoke(origin, false, false)

                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
        // The url takes precedence; html is loaded only when url is null, and html must then be
        // non-null.
        url?.let {
            mViewBinding.webview.loadUrl(it)
        } ?: mViewBinding.webview.loadDataWithBaseURL(null, html!!, "text/html", "UTF-8", null)
        mViewBinding.webview.setOnScrollChangeListener { view, _, scrollY, _, _ ->
            Logger.d("initWebView, htmlHeight: ${mViewBinding.webview.contentHeight * mViewBinding.webview.scale}, webviewHeight: ${view.height}, scrollY: $scrollY")
            // Fires when the content left below the viewport is at most three quarters of the
            // scaled content height, that is once scrollY reaches a quarter of that height minus
            // the view height. For example, content 8000 at scale 1.0 with a 1000-high view fires
            // from scrollY 1000 on; with content 4000 it fires on any scroll. It fires again on
            // every later scroll event past that point.
            if (mViewBinding.webview.contentHeight > 0 && mViewBinding.webview.contentHeight * mViewBinding.webview.scale - view.height - scrollY <= mViewBinding.webview.contentHeight * mViewBinding.webview.scale / 4 * 3) {
                // 滚到底部
                Logger.d("initWebView, scrollToBottom")
                scrollListener?.onScrollToBottom()
            }
        }
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed before super; clearing the static
        // listener drops the reference it would otherwise keep past this instance.
        mViewBinding.webview.removeAllViews()
        mViewBinding.webview.destroy()
        scrollListener = null
        super.onDestroy()
    }

    private fun onCloseClick(v: View?) {
        // Finishes through IntentUtils.finishWithFailure, bypassing the WebView history that
        // onKeyBack walks.
        IntentUtils.finishWithFailure(this@WebPageFragment)
    }

    override fun onKeyBack(fromBar: Boolean): Boolean {
        // Returning true consumes the back press while page history remains; false leaves it to
        // the caller.
        if (mViewBinding.webview.canGoBack()) {
            mViewBinding.webview.goBack()
            return true
        }
        return false
    }

    /**
     * Called on every scroll event past the threshold in initWebView, so one scroll can call it
     * many times.
     */
    interface OnScrollToBottomListener {

        fun onScrollToBottom()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView's pause state in step with the fragment's lifecycle.
        mViewBinding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.webview.onResume()
    }
}
