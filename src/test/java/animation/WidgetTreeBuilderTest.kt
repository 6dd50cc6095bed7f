/*
 * Robolectric tests that turn JSON templates into real Android views through WidgetTreeBuilder and
 * check layout, data binding, swipers, custom components, animations, triggers and events. setUp
 * configures the WidgetManager singleton before each test with a recording image loader and the
 * expression resolver. Most tests build a tree and attach it to a Robolectric activity when it
 * must be measured. They then advance the paused main looper's clock to let posted work, timers
 * and animations run, and assert on the views afterwards.
 */
package animation

import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callback.ImageLoader
import app.callback.WidgetManager
import app.indicator.IndicatorView
import app.action.TriggerConfig
import app.template.TemplateResolver
import app.ui.animation.AnimationPlayer
import app.ui.animation.AnimationUtils
import com.bytedance.adsdk.ugeno.container.ChildView
import com.bytedance.adsdk.ugeno.swiper.BaseSwiper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Wraps a widget body in a version 3.0 envelope; tests that need another shape build the JSON by
 * hand.
 */
fun template(body: String) = JSONObject("""{"meta":{"version":"3.0"},"body":$body}""")

/**
 * Depth-first search for the first TextView showing exactly text, or null if none does. Swiper
 * pages all share the id "page", so they are found by their text instead.
 */
fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    }
    return null
}

/**
 * Runs with a plain Application, so the manifest's application class is not created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetTreeBuilderTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Paths passed to the first loadImage overload, in call order; the other overloads do nothing.
     */
    private val loadedImages = mutableListOf<String>()

    @Before
    fun setUp() {
        // WidgetManager is a singleton, so this init repeats before every test and the latest
        // configuration applies.
        val manager = WidgetManager.getInstance()
        manager.init(context, DefaultWidgetSource(), object : ImageLoader {
            override fun loadImage(ctx: RenderContext?, filePath: String, imageView: ImageView?) {
                loadedImages.add(filePath)
            }

            override fun loadImage(ctx: RenderContext?, filePath: String?, imageView: ImageView?, scaleX: Int, scaleY: Int) {}
            override fun loadImage(ctx: RenderContext?, filePath: String?, callback: ImageLoader.BitmapCallback?) {}
        })
        // null adds no extra components or actions, so each widget type and action these tests use
        // must resolve without them.
        manager.registerComponents(null)
        manager.registerActions(null)
        // The expression resolver fills ${key} placeholders from the data object passed to the
        // builder.
        manager.setTemplateResolver(TemplateResolver.EXPRESSION)
    }

    @Test
    fun nestedTemplateWithDataRendersViews() {
        // ${'$'} keeps a literal dollar sign in the Kotlin raw string, so the JSON carries
        // ${title} for the builder to resolve.
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(template("""
            {"type":"View","id":"card","children":[
              {"type":"View","id":"row","children":[{"type":"Text","id":"title","text":"${'$'}{title}"}]},
              {"type":"Image","id":"logo","src":"${'$'}{logo}"},
              {"type":"Swiper","id":"pages","dataList":[{"name":"first"},{"name":"second"}],
               "children":[{"type":"Text","id":"page","text":"${'$'}{name}"}]}]}"""),
            JSONObject("""{"title":"Hello","logo":"https://img/logo.png"}"""), null)

        // card holds three children: row, logo and the swiper.
        assertEquals(3, (root.findView("card").getView() as ViewGroup).childCount)
        assertEquals("Hello", (root.findView("title").getView() as TextView).text.toString())
        assertTrue(root.findView("logo").getView() is ImageView)
        // Only the resolved logo URL reached the image loader.
        assertEquals(listOf("https://img/logo.png"), loadedImages)

        val swiper = root.findView("pages").getView() as BaseSwiper<*>
        // Child 1 of the swiper is its indicator, whose size equals the two dataList entries.
        assertEquals(2, (swiper.getChildAt(1) as IndicatorView).size)
        // Attaching to an activity lays the tree out; idling the looper then runs the work the
        // swiper posted.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(root.getView())
        ShadowLooper.idleMainLooper()
        // The pager starts at item 512 here, not 0. With loop and autoplay off,
        // swiperWithoutAutoplayShowsItsPages expects 0 instead.
        assertEquals(512, swiper.viewPager.currentItem)
        assertNotNull(findText(swiper.viewPager, "first"))
    }

    @Test
    fun swiperWithoutAutoplayShowsItsPages() {
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(template("""
            {"type":"Swiper","id":"pages","autoplay":"false","loop":"false",
             "dataList":[{"name":"first"},{"name":"second"},{"name":"third"}],
             "children":[{"type":"Text","id":"page","text":"${'$'}{name}"}]}"""), JSONObject(), null)
        val swiper = root.findView("pages").getView() as BaseSwiper<*>
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(root.getView())
        // Five seconds of clock pass; a pager still at item 0 shows that nothing moved it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // With loop off, the adapter count equals the three dataList entries.
        assertEquals(3, swiper.viewPager.adapter!!.count)
        assertEquals(0, swiper.viewPager.currentItem)
        assertNotNull(findText(swiper.viewPager, "first"))
    }

    @Test
    fun progressWidgetFillsItsShare() {
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(template("""
            {"type":"View","children":[{"type":"Progress","id":"bar","width":"200","height":"20","progress":"40"}]}"""),
            JSONObject(), null)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(root.getView())
        ShadowLooper.idleMainLooper()

        val bar = root.findView("bar").getView() as ViewGroup
        assertEquals(200, bar.width)
        // progress 40 fills 40 % of the bar: 200 × 40 / 100 = 80.
        assertEquals(80, bar.getChildAt(0).width)
    }

    @Test
    fun templateNodeSkipsAMissingSubTemplate() {
        // Template children name entries of sub_templates by id; "missing" has no entry.
        val json = template("""{"type":"View","children":[{"type":"Template","children":[{"id":"missing"},{"id":"row"}]}]}""")
            .put("sub_templates", JSONObject("""{"row":{"type":"Text","id":"r","text":"Row"}}"""))
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(json, JSONObject(), null)

        // The missing entry is skipped without failing the build, and "row" still renders.
        assertEquals("Row", (root.findView("r").getView() as TextView).text.toString())
    }

    @Test
    fun customComponentTargetIsAddedOncePerBuild() {
        val json = template("""{"type":"CustomComponent","id":"cc","targetId":"t1","targetProps":{"text":"Hi"}}""")
        // The target template is passed as a JSON string in the third argument, keyed by targetId
        // t1.
        val events = JSONObject().put("t1", """{"type":"Text","id":"target"}""")
        val builder = WidgetTreeBuilder(context)
        // The first build's result is discarded; the second build on the same builder must not add
        // the target twice.
        builder.buildFromJsonWithData(json, JSONObject(), events)
        val root = builder.buildFromJsonWithData(json, JSONObject(), events)

        assertEquals(1, (root.findView("cc").getView() as ViewGroup).childCount)
        // targetProps text "Hi" is applied to the added target.
        assertEquals("Hi", (root.findView("target").getView() as TextView).text.toString())
    }

    @Test
    fun emptyContainerTakesItsParentsLayoutParams() {
        // Full template under main_template, built without a data object.
        val root = WidgetTreeBuilder(context).buildFromJson(JSONObject(
            """{"main_template":{"type":"View","children":[{"type":"View","id":"empty","width":"50","height":"30"}]}}"""))
        val params = root.findView("empty").getView().layoutParams
        val density = context.resources.displayMetrics.density

        // Sizes are in dp, scaled by density and truncated; for example, 50 and 30 become 100 and
        // 60 at density 2.
        assertEquals((50 * density).toInt(), params.width)
        assertEquals((30 * density).toInt(), params.height)
    }

    @Test
    fun backgroundColorAnimationEndsOnItsTranslucentColor() {
        // Both colours carry alpha 0x80, so the end value must keep that translucency.
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(template("""
            {"type":"View","id":"box","animatorSet":{"animators":[{"type":"backgroundColor",
             "valueFrom":"#80112233","valueTo":"#80445567","duration":100}]}}"""), JSONObject(), null)
        // One second is ten times the 100 ms duration, enough for the animation to end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // 0x80445567 is a Long literal above Int.MAX_VALUE; toInt keeps the same 32 bits, matching
        // the ARGB int that ColorDrawable returns.
        assertEquals(0x80445567.toInt(), (root.findView("box").getView().background as ColorDrawable).color)
    }

    @Test
    fun unknownTypeIsReportedAndRenderedAsView() {
        val builder = WidgetTreeBuilder(context)
        val root = builder.buildFromJsonWithData(
            template("""{"type":"View","children":[{"type":"Marquee","id":"m"}]}"""), JSONObject(), null)

        // The unknown type name is recorded on the builder.
        assertEquals(listOf("Marquee"), builder.unknownWidgets)
        // The node is still built as a View, so the tree keeps its shape.
        assertEquals("View", root.findView("m").getType())
    }

    @Test
    fun tapTriggerRunsItsUpdateAction() {
        // A tap on the card runs the update handler with params {title=Tapped}; the "global"
        // scheme makes the action name the registry key.
        val triggers = """[{"on":"global://tap","handlers":["global://update?title=Tapped"]}]"""
        val body = JSONObject("""{"type":"View","id":"card","children":[{"type":"Text","id":"title","text":"${'$'}{title}"}]}""")
            .put("triggers", triggers)
        // Envelope built by hand with an empty meta object, and with triggers put as a JSON string
        // rather than an array.
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(
            JSONObject().put("meta", JSONObject()).put("body", body), JSONObject("""{"title":"Hello"}"""), null)
        val card = root.findView("card").getView()

        // DOWN then UP 50 ms later at the same point forms a tap.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))

        // The update wrote title into the data and refreshed the tree, so the bound text changed.
        assertEquals("Tapped", (root.findView("title").getView() as TextView).text.toString())
    }

    @Test
    fun keyframeAnimationRuns() {
        val root = WidgetTreeBuilder(context).buildFromJsonWithData(template("""
            {"type":"Text","id":"t","text":"x","animation":{"duration":1000,
             "keyframes":[{"offset":0,"alpha":"0"},{"offset":100,"alpha":"1"}]}}"""), JSONObject(), null)
        val text = root.findView("t").getView()

        // Before the clock moves, the text already sits at the offset-0 alpha.
        assertEquals(0f, text.alpha, 0.01f)
        // Two seconds pass the 1000 ms duration, so the text ends at the last keyframe's alpha.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1f, text.alpha, 0.01f)
    }

    @Test
    fun animationModelBuildsAnimatorWithKeyframesAndEffect() {
        val widget = com.bytedance.adsdk.ugeno.widget.text.TextWidget(context)
        // parseAnimationModel turns the JSON into a model; AnimationPlayer builds the animator
        // from it without attaching a view tree.
        val model = AnimationUtils.parseAnimationModel(JSONObject("""{"duration":400,"playCount":2,
            "keyframes":[{"offset":0,"scaleX":"1"},{"offset":100,"scaleX":"2"}],"effect":{"type":"stretch"}}"""))

        val animator = AnimationPlayer(context, widget, model).buildAnimator()
        // Jumps to the midpoint without running the clock: scaleX 1→2 gives 1.5.
        animator.setCurrentFraction(0.5f)

        assertEquals(400, animator.duration)
        // playCount 2 means one repeat after the first play.
        assertEquals(1, animator.repeatCount)
        assertEquals(1.5f, widget.getView().scaleX, 0.01f)
        // The stretch effect follows the animator fraction, 0.5 here.
        assertEquals(0.5f, widget.getStretch(), 0.01f)
    }

    @Test
    fun v3EventsReachTheEventHandler() {
        // Both handler methods record into one list, tagged widget: or ugen:.
        val events = mutableListOf<String>()
        val builder = WidgetTreeBuilder(context)
        builder.setEventHandler(object : EventHandler {
            override fun onWidgetEvent(widget: ChildView<*>?, eventName: String?, action: TriggerConfig.Action?) {
                events.add("widget:$eventName:${action?.params}")
            }

            override fun onUGenEvent(event: UGenEvent, callback: EventHandler.EventCallback?, extra: EventHandler.EventExtra?) {
                events.add("ugen:" + event.event.optString("type"))
            }
        })
        val body = JSONObject("""{"type":"View","id":"card","children":[{"type":"Text","id":"t","text":"x","alpha":"1"},
            {"type":"Text","id":"timers","events":"[{\"trigger\":\"delay\",\"delay\":\"300\",\"type\":\"onDelay\"},
            {\"trigger\":\"interval\",\"interval\":\"200\",\"repeat\":true,\"type\":\"onTick\"}]"}]}""")
            .put("events", """[{"trigger":"tap","type":"onClick"},
                {"trigger":"delay","delay":"600","type":"onAnimation","nodeId":"t",
                 "animatorSet":{"animators":[{"type":"alpha","valueFrom":1,"valueTo":0.5,"duration":100}]}}]""")
            .put("triggers", """[{"on":"custom://score","handlers":["global://emit?from=listener"]},
                {"on":"global://tap","handlers":["global://update?score=3"]}]""")
        val root = builder.buildFromJsonWithData(JSONObject().put("meta", JSONObject()).put("body", body), JSONObject(), null)
        val card = root.findView("card").getView()
        // A collection runs before the clock moves; the timers and listeners that still fire below
        // were not lost to it.
        System.gc()
        // At 250 ms only the 200 ms tick has fired.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        assertEquals(listOf("ugen:onTick"), events)
        // By 450 ms, onDelay has fired at 300 and the second tick at 400, in time order.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf("ugen:onTick", "ugen:onDelay", "ugen:onTick"), events)
        // Cleared so the tap's events can be checked on their own.
        events.clear()

        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(listOf("widget:score:{from=listener}", "ugen:onClick"), events.filter { it != "ugen:onTick" })
        // Ticks at 600, 800, 1000, 1200 and 1400 ms fall in the second after 450 ms: five.
        assertEquals(5, events.count { it == "ugen:onTick" })
        // The 600 ms onAnimation ran the alpha animator on t, ending at 0.5, and never reached
        // onUGenEvent.
        assertEquals(0.5f, root.findView("t").getView().alpha, 0.01f)
    }

    @Test
    fun setTemplateResolvesAgainstTheRenderContextData() {
        val builder = WidgetTreeBuilder(context)
        // The render context's data fills ${name} even though buildFromJson gets no data.
        builder.setTemplate("card", RenderContext().apply { setData(JSONObject("""{"name":"hero"}""")) })

        val root = builder.buildFromJson(JSONObject("""{"main_template":{"type":"Text","id":"${'$'}{name}"}}"""))

        // The root Text's id resolved to "hero".
        assertEquals("hero", root.getId())
    }

    @Test
    fun updateDataRebindsTheTree() {
        val builder = WidgetTreeBuilder(context)
        val root = builder.buildFromJsonWithData(template(
            """{"type":"View","children":[{"type":"Text","id":"t","text":"${'$'}{title}"}]}"""),
            JSONObject("""{"title":"Old"}"""), null)

        // Rebinds the tree this builder last built; the same root's text must show the new value.
        builder.updateData(JSONObject("""{"title":"New"}"""))

        assertEquals("New", (root.findView("t").getView() as TextView).text.toString())
    }
}
