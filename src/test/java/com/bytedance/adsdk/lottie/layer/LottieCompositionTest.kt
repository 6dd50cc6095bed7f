/*
 * Parses one hand-written composition JSON with LottieCompositionParser and checks the parsed
 * model, then builds layers from it. The JSON mixes standard Lottie keys with extra ones the
 * parser also reads: timer, gc, area, globalEvent and per-asset text runs. The unknown "extra"
 * object must be skipped without adding a warning. textLayerLaysOutItsRuns draws a TextLayer, then
 * reads its private container by reflection to check the views it built. emptyLayerHasNoBounds
 * measures a TransformLayer and an EmptyLayer over the same precomp model.
 */
package com.bytedance.adsdk.lottie.layer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.JsonReader
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.adsdk.lottie.LottieDrawable
import com.bytedance.adsdk.lottie.LottieComposition
import lottie.parser.LottieCompositionParser
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.DisplayUtil
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LottieCompositionTest {

    /**
     * The image asset's text is split by its runs: l 0 with le 5 gives "Hello", and l 6 with le 5
     * gives "World". The first run names its colour under fcl, the second under c.
     */
    private val json = """{"v":"4.8.0","fr":30,"ip":0,"op":60,"w":100,"h":50,"dl":"dl-1",
      "assets":[{"id":"img_0","w":100,"h":20,"p":"img_0.png","u":"images/","rel":"Hello World",
          "md5":"abc","ugen_v":"1","el":"click","inel":[[1,2]],"lel":[{"vid":"v1","hd":3}],
          "tc":[{"l":0,"le":5,"fcl":"#ff0000","s":12,"bold":1,"ali":"left","bs":1},
                {"l":6,"le":5,"c":"#00ff00","s":10,"bs":2}]},
        {"id":"comp_0","layers":[{"ind":7,"ty":3,"nm":"inner"}]}],
      "layers":[{"ind":1,"ty":2,"nm":"text","refId":"img_0","ks":{"o":{"k":100}},"ip":0,"op":60},
        {"ind":2,"ty":3,"nm":"null","parent":1},{"ind":3,"ty":0,"refId":"comp_0","w":40,"h":30}],
      "fonts":{"list":[{"fFamily":"Roboto","fName":"Roboto-Regular","fStyle":"Regular","ascent":75}]},
      "chars":[{"ch":"A","size":12,"w":50,"style":"Regular","fFamily":"Roboto","data":{"shapes":[]}}],
      "markers":[{"cm":"start","tm":10,"dr":5}],
      "timer":{"ke":1,"id":"t1","tl":"10","at":"a","inel":[3,4],"el":"e","lel":[{"vid":"v2"}]},
      "gc":{"se":2,"pc":3,"be":{"lel":[{"vid":"b"}],"lottie_back":{"hd":1}},"ee":{"lel":[]},
          "cpf":{"fr":24,"el":"ce","lel":[]}},
      "area":{"x":"1","y":2,"w":"3","h":"4"},
      "globalEvent":{"el":"ge","inel":[[5,6]],"lel":[{"vid":"g","hd":0}]},
      "extra":{"ignored":true}}"""

    private fun parse(text: String): LottieComposition =
        LottieCompositionParser.parseComposition(JsonReader(StringReader(text)))

    @Test
    fun parsesCompositionFields() {
        val c = parse(json)
        val d = DisplayUtil.getDensityScale()
        // The width and height of 100 and 50 are multiplied by the density scale and truncated to
        // ints.
        assertEquals(Rect(0, 0, (100 * d).toInt(), (50 * d).toInt()), c.bounds)
        // endFrame is op 60 minus 0.01.
        assertEquals(59.99f, c.endFrame, 0.001f)
        assertEquals(30f, c.frameRate, 0f)
        assertEquals("dl-1", c.dl)
        // Layers keep file order, and their ids come from ind.
        assertEquals(listOf(1L, 2L, 3L), c.layers.map { it.getId() })
        assertEquals(LayerModel.LayerType.IMAGE, c.layerMap.get(1).getLayerType())
        assertEquals(1L, c.layerMap.get(2).parentId)
        // Precomp layers are keyed by the asset id that holds them.
        assertEquals(7L, c.precomps["comp_0"]!![0].getId())
        val image = c.images["img_0"]!!
        assertEquals("#00ff00", image.textRuns[1].color)
        // The run's bs value of 2 is stored as marginBottom.
        assertEquals(2, image.textRuns[1].marginBottom)
        assertEquals(2, image.inel[0][1])
        assertEquals("v1", image.lel.getJSONObject(0).getString("vid"))
        assertEquals("Roboto", c.fonts["Roboto-Regular"]!!.family)
        assertEquals('A', c.characters.valueAt(0).character)
        assertEquals("start", c.markers[0].name)
        assertEquals(5f, c.markers[0].durationFrames, 0f)
        assertEquals(4, c.timer.inel[1])
        assertEquals("10", c.timer.tl)
        assertEquals(2, (c.gc.be["lel"] as JSONArray).length())
        assertEquals(24, c.gc.fr)
        // The y value is given as the number 2 but read back as the string "2".
        assertEquals("2", c.area.y)
        assertEquals(6, c.globalEvent.inel[0][1])
        assertTrue(c.warnings.isEmpty())

        // The old version 4.3.9 yields one warning, while the main JSON with 4.8.0 yields none.
        assertEquals(1, parse("""{"v":"4.3.9","layers":[]}""").warnings.size)
    }

    @Test
    fun textLayerLaysOutItsRuns() {
        val c = parse(json)
        // Layer 0 is the image layer whose referenced asset carries the text runs.
        val layer = TextLayer(LottieDrawable(), c.layers[0], RuntimeEnvironment.getApplication())
        val canvas = Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))
        layer.draw(canvas, Matrix(), 255)
        // The container is private and is filled during draw, so it is read by reflection after
        // drawing.
        val container = TextLayer::class.java.getDeclaredField("container")
            .apply { isAccessible = true }.get(layer) as LinearLayout
        val runs = container.getChildAt(0) as LinearLayout
        fun texts() = (0 until runs.childCount).map { (runs.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Hello", "World"), texts())
        assertEquals(Color.RED, (runs.getChildAt(0) as TextView).currentTextColor)
        // The asset width of 100 is scaled by density.
        assertEquals((100 * DisplayUtil.getDensity()).toInt(), container.width)

        // The new text is cut at the same run offsets: "Howdy Folks" becomes 0..5 "Howdy" and
        // 6..11 "Folks".
        layer.setText("Howdy Folks")
        layer.draw(canvas, Matrix(), 128)
        assertEquals(listOf("Howdy", "Folks"), texts())
        // Left-aligned runs with their own bottom margins, drawn at the layer's opacity once.
        val first = runs.getChildAt(0)
        fun margin(i: Int) = (runs.getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        assertEquals(Gravity.LEFT, container.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        // The bs values 1 and 2 become bottom margins scaled by density.
        assertEquals(listOf((1 * DisplayUtil.getDensity()).toInt(), (2 * DisplayUtil.getDensity()).toInt()), listOf(margin(0), margin(1)))
        // Alpha 128 of 255 is about 0.502, and the product of the three nested alphas equals it
        // only if it is applied at a single level.
        assertEquals(128 / 255f, container.alpha * runs.alpha * first.alpha, 0.001f)
    }

    @Test
    fun emptyLayerHasNoBounds() {
        // Layer ind 3 is the precomp layer with w 40 and h 30.
        val model = parse(json).layerMap.get(3)
        val bounds = RectF()
        // With an identity matrix, the bounds are the layer's own 40 by 30.
        TransformLayer(LottieDrawable(), model).getBounds(bounds, Matrix(), true)
        assertEquals(RectF(0f, 0f, 40f, 30f), bounds)
        // The same RectF is reused, so isEmpty proves EmptyLayer overwrote it.
        EmptyLayer(LottieDrawable(), model).getBounds(bounds, Matrix(), true)
        assertTrue(bounds.isEmpty)
    }
}
