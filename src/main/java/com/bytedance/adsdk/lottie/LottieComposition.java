/*
 * Holds the result of parsing one animation: canvas bounds, frame range and rate, the layer tree,
 * assets, fonts and markers, plus timer, gc, global-event and area blocks. init sets all of these
 * fields in one call, and layers then read from it. For example, BaseLayer looks up its image
 * asset by reference id in images. Warnings pass through addWarning, which logs each one and keeps
 * it in a list.
 */
package com.bytedance.adsdk.lottie;

import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.layer.LayerModel;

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
public class LottieComposition {
    /**
     * Kept in the order addWarning is called; duplicates are not removed.
     */
    public final List<String> warnings = new ArrayList<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List<LayerModel> layers;
    /**
     * The same layers keyed by their numeric id, for lookup without scanning the list.
     */
    public LongSparseArray<LayerModel> layerMap;
    public Map<String, List<LayerModel>> precomps;
    /**
     * Image assets keyed by id. BaseLayer looks a layer's refId up here, and a missing key only
     * leaves that layer without a text document.
     */
    public Map<String, LottieImageAsset> images;
    public SparseArray<FontCharacter> characters;
    public Map<String, Font> fonts;
    public List<Marker> markers;
    public Timer timer;
    public String dl;
    public Gc gc;
    public GlobalEvent globalEvent;
    public Area area;

    /**
     * Assigns every field straight from the arguments without copying or checking them, so any
     * argument passed as null stays null. BaseLayer copes with a null composition or a null images
     * map.
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
                     List<LayerModel> layers, LongSparseArray<LayerModel> layerMap,
                     Map<String, List<LayerModel>> precomps, Map<String, LottieImageAsset> images,
                     SparseArray<FontCharacter> characters, Map<String, Font> fonts,
                     List<Marker> markers, Timer timer, String dl, Gc gc, GlobalEvent globalEvent,
                     Area area) {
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
    public void addWarning(String warning) {
        // Logged before it is stored, so it appears in the log even if the list is never read.
        LottieLog.warning(warning);
        warnings.add(warning);
    }

    /**
     * The "timer" block: ke, id, tl, at, inel, el, lel.
     */
    public static class Timer {
        public int ke;
        public String id;
        public String tl;
        public String at;
        /**
         * A single row of ints here, whereas GlobalEvent keeps a table of rows.
         */
        public int[] inel;
        public String el;
        public JSONArray lel;
    }

    /**
     * The "gc" block: se, be, ee, pc, and cpf's fr, el, lel.
     */
    public static class Gc {
        public int se;
        public Map<String, Object> be;
        public Map<String, Object> ee;
        public int pc;
        public int fr;
        public String el;
        public JSONArray lel;
    }

    /**
     * The "globalEvent" block: el, inel, lel.
     */
    public static class GlobalEvent {
        public String el;
        public int[][] inel;
        public JSONArray lel;
    }

    /**
     * The "area" block: x, y, w, h as text.
     */
    public static class Area {
        public String x;
        public String y;
        public String w;
        public String h;
    }
}
