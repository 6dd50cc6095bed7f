package com.bytedance.adsdk.lottie;

import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.layer.wp;

import model.Font;
import model.FontCharacter;
import model.Marker;
import util.LottieLog;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A parsed animation: its size in pixels, timeline, layers and assets.
 */
public class o0OoOo0_2 {
    public final List<String> warnings = new ArrayList<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List<wp> layers;
    public LongSparseArray<wp> layerMap;
    public Map<String, List<wp>> precomps;
    public Map<String, OooOo00_2> images;
    public SparseArray<FontCharacter> characters;
    public Map<String, Font> fonts;
    public List<Marker> markers;
    public OooO0O0_2 timer;
    public String dl;
    public OooO0OO_2 gc;
    public OooO0o_2 globalEvent;
    public OooO00o area;

    public void OooO0Oo(Rect bounds, float startFrame, float endFrame, float frameRate, List<wp> layers,
                        LongSparseArray<wp> layerMap, Map<String, List<wp>> precomps,
                        Map<String, OooOo00_2> images, SparseArray<FontCharacter> characters,
                        Map<String, Font> fonts, List<Marker> markers, OooO0O0_2 timer, String dl,
                        OooO0OO_2 gc, OooO0o_2 globalEvent, OooO00o area) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
        this.timer = timer;
        this.dl = dl;
        this.gc = gc;
        this.globalEvent = globalEvent;
        this.area = area;
    }

    /**
     * Logs the warning and keeps it.
     */
    public void OooO0o0(String warning) {
        LottieLog.warning(warning);
        warnings.add(warning);
    }

    /**
     * The "timer" block: ke, id, tl, at, inel, el, lel.
     */
    public static class OooO0O0_2 {
        public int OooO00o;
        public String OooO0O0;
        public String OooO0OO;
        public String OooO0Oo;
        public int[] OooO0o0;
        public String OooO0o;
        public JSONArray OooO0oO;
    }

    /**
     * The "gc" block: se, be, ee, pc, and cpf's fr, el, lel.
     */
    public static class OooO0OO_2 {
        public int OooO00o;
        public Map<String, Object> OooO0O0;
        public Map<String, Object> OooO0OO;
        public int OooO0Oo;
        public int OooO0o0;
        public String OooO0o;
        public JSONArray OooO0oO;
    }

    /**
     * The "globalEvent" block: el, inel, lel.
     */
    public static class OooO0o_2 {
        public String OooO00o;
        public int[][] OooO0O0;
        public JSONArray OooO0OO;
    }

    /**
     * The "area" block: x, y, w, h as text.
     */
    public static class OooO00o {
        public String OooO00o;
        public String OooO0O0;
        public String OooO0OO;
        public String OooO0Oo;
    }
}
