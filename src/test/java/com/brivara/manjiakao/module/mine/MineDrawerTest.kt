/*
 * Drives the drawer end to end under Robolectric. Each test starts the launcher activity, follows
 * the activity it starts into MainActivity and finds MineFragment by tag. It then clicks a row by
 * its visible text and checks what followed: the started intent, a toast, the clipboard, or the
 * requests the local AppServer recorded. The port is chosen once per class and put in a system
 * property before any test runs. Each test starts a fresh server on that port and stops it and
 * Koin afterwards. Background work is awaited with waitUntil, which idles the main looper between
 * checks so posted callbacks run.
 */
package com.brivara.manjiakao.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.device.SharedPrefs
import app.security.AppMetaUtil
import com.brivara.manjiakao.BuildConfig
import com.brivara.manjiakao.module.main.MainActivity
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.teldavia.base.arch.fragment.FragmentContainActivity
import com.teldavia.lib.SdkManager
import com.teldavia.lib.module.login.WechatLoginActivity
import com.teldavia.lib.module.web.WebPageJNI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.net.ServerSocket

/**
 * The drawer as the app shows it: MainActivity hosts MineFragment, each row is clicked, and the
 * screens it opens run against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineDrawerTest {

    companion object {
        /**
         * Shared by every test in the class, since the server URL property is written only once,
         * in pointAtLoopback.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Port 0 makes the system pick a free port. The socket is closed at once so that each
            // test's AppServer can bind the same number.
            port = ServerSocket(0).use { it.localPort }
            // Set before any activity is built, so the app's requests go to the server that
            // startServer opens on this port.
            System.setProperty(BuildConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:$port")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        // The splash ad switch is turned off, and the update link is pointed at loopback.
        server = AppServer(AppServer.defaultSettings().apply {
            setProperty("switch.splash_ad", "false")
            setProperty("update.downloadLink", "http://127.0.0.1/app.apk")
        }).start(port)
        // openDrawer expects the splash to move on by itself, so the agreement must already be
        // stored.
        SharedPrefs.saveAgreement(app)
        // The update answer is kept per process; each test asks the server again.
        SdkManager::class.java.getDeclaredField("updateInfo").apply { isAccessible = true }.set(SdkManager, null)
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin is stopped so that the application of the next test can start it again.
        stopKoin()
    }

    /**
     * Runs every task queued on the main looper up to the current time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms for up to 10 s, idling the looper after each sleep. That gives roughly 500
     * checks at most before check throws IllegalStateException with the given label.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Depth-first search that returns the first view whose text matches exactly, or null.
     * Visibility is not checked, so hidden views are found too.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // The toolbar draws its title in a QMUIQQFaceView, not a TextView.
        if (root is QMUIQQFaceView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** From the launcher: the splash (agreement already given) starts MainActivity, which holds the drawer. */
    private fun openDrawer(): Pair<MainActivity, MineFragment> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(launcher) as Class<Activity>, intent.setClassName(app, launcher))
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue as it returns it. That is why it
        // is kept in next on the first non-null result.
        waitUntil("main screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // Non-null here, because waitUntil only returns once next was set.
        val main = launch(MainActivity::class.java, next!!)
        val mine = main.supportFragmentManager.findFragmentByTag("MainMineFragment") as MineFragment
        return main to mine
    }

    /** Clicks the drawer row and returns the screen it started, created. */
    private fun clickRow(text: String): Pair<MainActivity, Intent?> {
        val (main, mine) = openDrawer()
        // The !! throws if no view shows the text. idle() lets the click's posted work run before
        // the started intent is read.
        find(mine.requireView(), text)!!.performClick()
        idle()
        // Null when the click started no activity, as in the account row test.
        return main to shadowOf(main).nextStartedActivity
    }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        // setup() drives the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun updateMarkShowsWhenTheServerHasANewVersion() {
        val (_, mine) = openDrawer()
        // Found while still hidden, because find ignores visibility; the wait then watches it
        // become visible.
        val mark = find(mine.requireView(), "发现新版本")!!
        waitUntil("update mark") { mark.visibility == View.VISIBLE }
        // Exactly one request per test only holds because startServer clears the cached update
        // answer.
        assertEquals(1, server.received("/system/version/versionUpdate").size)
    }

    @Test
    fun policyAndAgreementRowsOpenTheWebPage() {
        val (_, agreement) = clickRow("用户协议")
        assertEquals(AppMetaUtil.getUserAgreementUrl(), agreement!!.getStringExtra("url"))
        assertEquals("用户协议", agreement.getStringExtra("title"))

        // A second clickRow builds a fresh splash and MainActivity. The first row's intent was
        // already taken off the queue.
        val (_, policy) = clickRow("隐私政策")
        assertEquals(FragmentContainActivity::class.java.name, policy!!.component!!.className)
        val page = launch(FragmentContainActivity::class.java, policy)
        val webView = page.findViewById<WebView>(com.teldavia.lib.R.id.webview)
        assertEquals(AppMetaUtil.getPrivacyPolicyUrl(), shadowOf(webView).lastLoadedUrl)
        assertTrue(find(page.window.decorView, "隐私政策") != null)
        // The page's script bridge closes the screen.
        (shadowOf(webView).getJavascriptInterface("jni") as WebPageJNI).close()
        assertTrue(page.isFinishing)
    }

    @Test
    fun webPageAnswersItsScriptsAndLinks() {
        val (_, policy) = clickRow("隐私政策")
        val page = launch(FragmentContainActivity::class.java, policy!!)
        val webView = page.findViewById<WebView>(com.teldavia.lib.R.id.webview)
        val chrome = shadowOf(webView).webChromeClient
        // alert and confirm get an answer, so the page's script goes on; location is refused.
        var alerted = false
        // The lambda runs when the result is answered, so alerted turning true shows the client
        // replied.
        chrome.onJsAlert(webView, null, "ok?", JsResult { alerted = true })
        assertTrue(alerted)
        val confirm = JsResult {}
        chrome.onJsConfirm(webView, null, "ok?", confirm)
        // The confirm dialog is answered by cancelling it.
        assertTrue(shadowOf(confirm).wasCancelled())
        var allowed: Boolean? = null
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        // The callback receives allow = false.
        assertEquals(false, allowed)

        // An intent link to an app that isn't installed stays on the page.
        shadowOf(app).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("intent://open#Intent;scheme=none;package=com.example.none;end")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the URL itself instead of letting the WebView load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))

        // A page from html, without url or title, may report an empty title.
        val html = Intent(policy).apply { removeExtra("url"); removeExtra("title"); putExtra("html", "<p>x</p>") }
        val htmlView = launch(FragmentContainActivity::class.java, html).findViewById<WebView>(com.teldavia.lib.R.id.webview)
        // No assertion follows; the test passes as long as this call throws nothing.
        shadowOf(htmlView).webChromeClient.onReceivedTitle(htmlView, "")
    }

    @Test
    fun contactRowCopiesTheAddress() {
        val (main, _) = clickRow("联系我们")
        // The !! fails the test if the row put nothing on the clipboard.
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("contact@mail.example", clip.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
    }

    private fun openFeedback(): FragmentActivity {
        val (_, intent) = clickRow("意见反馈")
        return launch(FragmentContainActivity::class.java, intent!!)
    }

    private fun submit(page: FragmentActivity, content: String, phone: String) {
        page.findViewById<EditText>(com.teldavia.lib.R.id.et_content).setText(content)
        page.findViewById<EditText>(com.teldavia.lib.R.id.et_phone).setText(phone)
        // The submit button drops clicks within 500 ms (wall clock) of the last one.
        Thread.sleep(600)
        // Each submit waits 600 ms first, so back-to-back calls in one test are not dropped.
        find(page.window.decorView, "提交")!!.performClick()
        idle()
    }

    @Test
    fun feedbackIsSentAndThePageCloses() {
        val page = openFeedback()
        submit(page, "题目有错别字", "13800000000")
        // The request is sent off the main thread, so the finish is polled for.
        waitUntil("feedback sent") { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈~", ShadowToast.getTextOfLatestToast())
        // The last recorded request is the one just sent, and its params carry the two fields.
        val sent = server.received("/system/feedback/getUserFeedBack").last().params
        assertEquals("题目有错别字", sent["content"])
        assertEquals("13800000000", sent["tel"])
    }

    @Test
    fun feedbackWithAnEmptyFieldOrAServerErrorStaysOpen() {
        val page = openFeedback()
        // Counted first, to show that the two empty-field submits never reach the server.
        val before = server.received("/system/feedback/getUserFeedBack").size
        submit(page, "", "13800000000")
        assertEquals("反馈内容不能为空~", ShadowToast.getTextOfLatestToast())
        submit(page, "题目有错别字", "")
        assertEquals("请输入手机号码~", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.received("/system/feedback/getUserFeedBack").size)

        // Blank content passes the page's check; the server refuses it.
        submit(page, "  ", "13800000000")
        // The failure toast comes only after the server replies, so it is polled for.
        waitUntil("server error") { ShadowToast.getTextOfLatestToast() == "提交失败，请重试~" }
        assertFalse(page.isFinishing)
    }

    @Test
    fun accountRowAsksForLoginWhileNobodyIsLoggedIn() {
        val (_, started) = clickRow("账号设置")
        // Null means the click started no activity at all.
        assertNull(started)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vipRowAsksForLoginFirst() {
        val (_, started) = clickRow("开通会员")
        assertEquals("请登录后使用该功能~", ShadowToast.getTextOfLatestToast())
        // The VIP row shows a toast and also opens the login screen.
        assertEquals(WechatLoginActivity::class.java.name, started!!.component!!.className)
        assertEquals(listOf("WECHAT", "QQ"), started.getStringArrayListExtra("login_channel_list"))
    }

    @Test
    fun loginRowOpensTheLoginScreen() {
        val (_, started) = clickRow("点击登录")
        val login = launch(WechatLoginActivity::class.java, started!!)
        // No sign-in SDK is present, so neither channel is offered.
        assertEquals(View.GONE, login.findViewById<View>(com.teldavia.lib.R.id.wechat_login).visibility)
        assertEquals(View.GONE, login.findViewById<View>(com.teldavia.lib.R.id.qq_login).visibility)
        // The consent checkbox changes its tint when clicked.
        login.findViewById<View>(com.teldavia.lib.R.id.iv_checkbox).performClick()
        idle()
        assertTrue(login.findViewById<ImageView>(com.teldavia.lib.R.id.iv_checkbox).imageTintList != null)
        login.findViewById<View>(com.teldavia.lib.R.id.iv_back).performClick()
        // The back button finishes the login screen directly.
        assertTrue(login.isFinishing)
    }
}
