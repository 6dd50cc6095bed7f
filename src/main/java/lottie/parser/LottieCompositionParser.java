/*
 * Streams a Lottie animation JSON object through android.util.JsonReader and builds a
 * LottieComposition from it in a single forward pass. parseComposition reads the top-level keys in
 * any order and hands each section to a private helper, which fills either a local collection or a
 * holder object (Timer, Gc, GlobalEvent, Area) created before reading starts. Layers, assets and
 * characters are parsed with the same composition instance, so warnings raised while parsing them
 * are recorded on it. The helpers for markers, layers, assets, fonts and characters let
 * IOException propagate. The helpers for timer, gc, area, globalEvent, text runs and asset entries
 * catch and print their exceptions instead. composition.init is called only after the whole object
 * has been consumed.
 */
package lottie.parser;

import android.graphics.Rect;
import android.util.JsonReader;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.LottieImageAsset;
import com.bytedance.adsdk.lottie.TextDocument;
import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.layer.LayerModel;

import model.Font;
import model.FontCharacter;
import model.Marker;
import util.DisplayUtil;
import util.LottieLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 Lottie 动画的 JSON 数据，返回组合对象。
 */
public class LottieCompositionParser {

    /**
     * 解析组合数据
     */
    public static LottieComposition parseComposition(JsonReader reader) throws IOException {
        // Density factor used only at the end, to turn the JSON width and height into pixel
        // bounds.
        float scale = DisplayUtil.getDensityScale();
        float startFrame = 0f;
        float endFrame = 0f;
        float frameRate = 0f;
        int width = 0;
        int height = 0;
        String dl = null;
        final LongSparseArray<LayerModel> layerMap = new LongSparseArray<>();
        final List<LayerModel> layers = new ArrayList<>();
        final Map<String, List<LayerModel>> precomps = new HashMap<>();
        final Map<String, LottieImageAsset> imageMap = new HashMap<>();
        final Map<String, Font> fontMap = new HashMap<>();
        final List<Marker> markers = new ArrayList<>();
        final SparseArray<FontCharacter> characters = new SparseArray<>();
        // The holders are created even when their key is absent, so init always receives non-null
        // Timer, Gc, GlobalEvent and Area objects, possibly with unset fields.
        LottieComposition.Timer timer = new LottieComposition.Timer();
        LottieComposition.Gc gradient = new LottieComposition.Gc();
        LottieComposition.GlobalEvent glEvent = new LottieComposition.GlobalEvent();
        LottieComposition.Area area = new LottieComposition.Area();
        LottieComposition composition = new LottieComposition();

        // Precondition: the reader must be positioned at the start of the root object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each case consumes exactly one value, and unknown keys are skipped, so the reader
            // stays aligned on the next name whatever order the keys come in.
            switch (reader.nextName()) {
                case "w":
                    width = reader.nextInt();
                    break;
                case "h":
                    height = reader.nextInt();
                    break;
                case "ip":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "op":
                    // The end frame is stored just below "op", so "op" 60 becomes 59.99.
                    endFrame = (float) reader.nextDouble() - 0.01f;
                    break;
                case "fr":
                    frameRate = (float) reader.nextDouble();
                    break;
                case "dl":
                    dl = reader.nextString();
                    break;
                case "v":
                    String version = reader.nextString();
                    // The version must have at least three numeric dot-separated parts. For
                    // example, "5.7.4" gives 5, 7 and 4. A non-numeric part makes Integer.parseInt
                    // throw NumberFormatException out of this method.
                    String[] versions = version.split("\\.");
                    int majorVersion = Integer.parseInt(versions[0]);
                    int minorVersion = Integer.parseInt(versions[1]);
                    int patchVersion = Integer.parseInt(versions[2]);
                    // An older exporter version only adds a warning to the composition; parsing
                    // continues normally.
                    if (!DisplayUtil.isAtLeast(majorVersion, minorVersion, patchVersion, 4, 4, 0)) {
                        composition.addWarning("Lottie only supports bodymovin >= 4.4.0");
                    }
                    break;
                case "layers":
                    // Layers keep their document order in the list, while layerMap indexes them by
                    // id. With a duplicate id, both stay in the list but the map keeps the later
                    // one.
                    parseLayers(reader, composition, layers, layerMap);
                    break;
                case "assets":
                    parseAssets(reader, composition, precomps, imageMap);
                    break;
                case "fonts":
                    parseFonts(reader, fontMap);
                    break;
                case "timer":
                    parseTimer(reader, timer);
                    break;
                case "gc":
                    parseGradient(reader, gradient);
                    break;
                case "chars":
                    parseCharacters(reader, composition, characters);
                    break;
                case "area":
                    parseArea(reader, area);
                    break;
                case "markers":
                    parseMarkers(reader, markers);
                    break;
                case "globalEvent":
                    parseGlobalEvent(reader, glEvent);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // The bounds are scaled and truncated. For example, a width of 360 at scale 1.5 gives 540,
        // and a width of 101 at 1.5 gives 151.
        composition.init(new Rect(0, 0, (int) (width * scale), (int) (height * scale)), startFrame, endFrame, frameRate, layers, layerMap, precomps, imageMap, characters, fontMap, markers, timer, dl, gradient, glEvent, area);
        return composition;
    }

    /**
     * Each marker object becomes one Marker. Missing keys keep their defaults: null comment, zero
     * time and zero duration.
     */
    private static void parseMarkers(JsonReader reader, List<Marker> markers) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String cm = null;
            float tm = 0;
            float dr = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "cm":
                        cm = reader.nextString();
                        break;
                    case "tm":
                        tm = (float) reader.nextDouble();
                        break;
                    case "dr":
                        dr = (float) reader.nextDouble();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // A Marker is added even when "cm" is absent, so the markers list has exactly one
            // entry per array element.
            markers.add(new Marker(cm, tm, dr));
        }
        reader.endArray();
    }

    /**
     * Parses each layer with LayerParser, appends it to the list and indexes it in layerMap by id.
     */
    private static void parseLayers(JsonReader reader, LottieComposition composition, List<LayerModel> layers, LongSparseArray<LayerModel> layerMap) throws IOException {
        int imageCount = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            LayerModel layer = LayerParser.parse(reader, composition);
            if (layer.getLayerType() == LayerModel.LayerType.IMAGE) {
                imageCount++;
            }
            layers.add(layer);
            layerMap.put(layer.getId(), layer);
            // The check runs after every layer, not only image layers. With five image layers
            // followed by two shape layers, the warning is logged three times.
            if (imageCount > 4) {
                LottieLog.warning("You have " + imageCount + " images. Lottie should primarily be used with shapes. If you " + "are using Adobe Illustrator, convert the Illustrator layers" + " to shape layers.");
            }
        }
        reader.endArray();
    }

    /**
     * Each asset object becomes either an image asset, if it has a "p" path, or a precomposition,
     * keyed by id, whose nested layers are stored in precomps.
     */
    private static void parseAssets(JsonReader reader, LottieComposition composition, Map<String, List<LayerModel>> precomps, Map<String, LottieImageAsset> images) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // Fresh containers for each asset keep nested layers from one precomposition out of
            // the next.
            List<LayerModel> layers = new ArrayList<>();
            LongSparseArray<LayerModel> layerMap = new LongSparseArray<>();
            String id = null;
            int width = 0;
            int height = 0;
            String ugenv = null;
            String p = null;
            String u = null;
            String rl = null;
            String el = null;
            JSONArray elm = null;
            String md5 = null;
            List<TextDocument.TextRun> tc = null;
            int[][] inelefm = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    // Nested layers go through the same LayerParser and composition as the
                    // top-level layers.
                    case "layers":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            LayerModel layer = LayerParser.parse(reader, composition);
                            layerMap.put(layer.getId(), layer);
                            layers.add(layer);
                        }
                        reader.endArray();
                        break;
                    case "id":
                        id = reader.nextString();
                        break;
                    case "w":
                        width = reader.nextInt();
                        break;
                    case "h":
                        height = reader.nextInt();
                        break;
                    case "ugen_v":
                        ugenv = reader.nextString();
                        break;
                    case "p":
                        p = reader.nextString();
                        break;
                    case "u":
                        u = reader.nextString();
                        break;
                    case "rel":
                        rl = reader.nextString();
                        break;
                    case "el":
                        el = reader.nextString();
                        break;
                    case "inel":
                        // "inel" defaults to a single pair of -1 values and reads up to two ints
                        // from the first inner array. For example, [[3,7]] gives {{3,7}}, [[5]]
                        // gives {{5,-1}} and [] keeps {{-1,-1}}.
                        inelefm = new int[][]{{-1, -1}};
                        reader.beginArray();
                        if (reader.hasNext()) {
                            reader.beginArray();
                            for (int i = 0; i < 2; i++) {
                                if (reader.hasNext()) {
                                    inelefm[0][i] = reader.nextInt();
                                }
                            }
                            reader.endArray();
                        }
                        reader.endArray();
                        break;
                    case "lel":
                        elm = parseAssetEntries(reader);
                        break;
                    case "md5":
                        md5 = reader.nextString();
                        break;
                    case "tc":
                        // parseTextDocuments expects to be already inside the array, so the array
                        // is opened and closed here around the call.
                        reader.beginArray();
                        tc = parseTextDocuments(reader);
                        reader.endArray();
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            // An entry with "p" is kept only as an image, and any layers it listed are dropped.
            // Without "p", the entry is stored as a precomposition under its id, which may be null
            // if "id" was missing.
            if (p != null) {
                LottieImageAsset image = new LottieImageAsset(width, height, id, p, u, rl, tc, el, inelefm, elm, md5, ugenv);
                images.put(image.getId(), image);
            } else {
                precomps.put(id, layers);
            }
        }
        reader.endArray();
    }

    /**
     * Only the "list" array inside the fonts object is read; every other fonts key is skipped.
     */
    private static void parseFonts(JsonReader reader, Map<String, Font> fontMap) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "list":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Font font = FontParser.parse(reader);
                        // Fonts are keyed by getKey(), so a later font with the same key replaces
                        // the earlier one.
                        fontMap.put(font.getKey(), font);
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Reads text-run objects until the enclosing array ends. The caller must have called
     * beginArray. Returns null instead of a partial list if anything throws.
     */
    private static List<TextDocument.TextRun> parseTextDocuments(JsonReader reader) {
        try {
            List<TextDocument.TextRun> contents = new ArrayList();
            while (reader.hasNext()) {
                // Each run starts from TextRun's defaults, and only the keys present overwrite
                // them.
                TextDocument.TextRun item = new TextDocument.TextRun();
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "l":
                            item.start = reader.nextInt();
                            break;
                        case "le":
                            item.length = reader.nextInt();
                            break;
                        case "bold":
                            item.fontWeight = reader.nextInt();
                            break;
                        case "f":
                            item.backgroundColor = reader.nextString();
                            break;
                        case "fcl":
                            item.textColor = reader.nextString();
                            break;
                        case "c":
                            item.color = reader.nextString();
                            break;
                        case "s":
                            item.textSize = reader.nextInt();
                            break;
                        case "bs":
                            item.marginBottom = reader.nextInt();
                            break;
                        case "ali":
                            item.alignment = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                contents.add(item);
            }
            return contents;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the Area holder with string coordinates. Android's JsonReader.nextString also accepts
     * a JSON number and returns its text form, so 12.5 is stored as "12.5". Exceptions are caught
     * and printed, so a malformed area does not stop the rest of the composition from parsing.
     */
    private static void parseArea(JsonReader reader, LottieComposition.Area area) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "x":
                        area.x = reader.nextString();
                        break;
                    case "y":
                        area.y = reader.nextString();
                        break;
                    case "w":
                        area.w = reader.nextString();
                        break;
                    case "h":
                        area.h = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the GlobalEvent holder from "el", "lel" and "inel". Exceptions are caught and printed
     * rather than propagated.
     */
    private static void parseGlobalEvent(JsonReader reader, LottieComposition.GlobalEvent event) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "el":
                        event.el = reader.nextString();
                        break;
                    case "lel":
                        event.lel = parseAssetEntries(reader);
                        break;
                    case "inel":
                        // Same nested shape as an asset's "inel": only the first inner array is
                        // read, with -1 for missing slots.
                        event.inel = new int[][]{{-1, -1}};
                        reader.beginArray();
                        if (reader.hasNext()) {
                            reader.beginArray();
                            for (int i = 0; i < 2; i++) {
                                if (reader.hasNext()) {
                                    event.inel[0][i] = reader.nextInt();
                                }
                            }
                            reader.endArray();
                        }
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the Timer holder. Exceptions are caught and printed, so fields set before a failure
     * stay set.
     */
    private static void parseTimer(JsonReader reader, LottieComposition.Timer timer) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "ke":
                        timer.ke = reader.nextInt();
                        break;
                    case "id":
                        timer.id = reader.nextString();
                        break;
                    case "tl":
                        timer.tl = reader.nextString();
                        break;
                    case "at":
                        timer.at = reader.nextString();
                        break;
                    case "el":
                        timer.el = reader.nextString();
                        break;
                    case "inel":
                        // Unlike the asset and globalEvent variants, the timer's "inel" is a flat
                        // array. For example, [2,9] gives {2,9} and [4] gives {4,-1}.
                        timer.inel = new int[]{-1, -1};
                        reader.beginArray();
                        for (int i = 0; i < 2; i++) {
                            if (reader.hasNext()) {
                                timer.inel[i] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                        break;
                    case "lel":
                        timer.lel = parseAssetEntries(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the Gc holder. "be" and "ee" go through parseExtras, and the "cpf" object writes fr,
     * el and lel directly onto the same Gc instance.
     */
    private static void parseGradient(JsonReader reader, LottieComposition.Gc gradient) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "se":
                        gradient.se = reader.nextInt();
                        break;
                    case "be":
                        gradient.be = parseExtras(reader);
                        break;
                    case "pc":
                        gradient.pc = reader.nextInt();
                        break;
                    case "ee":
                        gradient.ee = parseExtras(reader);
                        break;
                    case "cpf":
                        // The nested "cpf" object sets fields on the gradient holder itself rather
                        // than building a separate object.
                        parseTimeRemap(reader, gradient);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Characters are keyed by hashCode(), so two characters with equal hash codes occupy one slot
     * and the later one wins.
     */
    private static void parseCharacters(JsonReader reader, LottieComposition composition, SparseArray<FontCharacter> groups) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            FontCharacter character = CharacterParser.parse(reader, composition);
            groups.put(character.hashCode(), character);
        }
        reader.endArray();
    }

    /**
     * Builds a map whose only key after return is "lel", a JSONArray, if either "lel" or
     * "lottie_back" was present. A "lottie_back" object is turned into an entry with its "hd"
     * value and a fixed "vid" of "lottie_back", then appended to that array.
     */
    private static Map<String, Object> parseExtras(JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "lel":
                    map.put("lel", parseAssetEntries(reader));
                    break;
                case "lottie_back":
                    // The object is stored in the map before it is filled. Because the map holds
                    // the same reference, the puts below are visible through it.
                    JSONObject elm = new JSONObject();
                    map.put("lottie_back", elm);
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "hd":
                                try {
                                    elm.putOpt("hd", reader.nextInt());
                                    // "vid" is set only when "hd" is present. A "lottie_back"
                                    // without "hd" stays an empty JSONObject but is still merged
                                    // below.
                                    elm.putOpt("vid", "lottie_back");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // "lottie_back" 条目合并到 "lel" 数组中
        Object extra = map.remove("lottie_back");
        // Merge example: "lel" [{"vid":"a","hd":1}] plus "lottie_back" {"hd":0} gives "lel"
        // [{"vid":"a","hd":1},{"hd":0,"vid":"lottie_back"}]. Without "lel", a new one-element
        // array is created.
        if (extra instanceof JSONObject) {
            Object lel = map.get("lel");
            if (lel instanceof JSONArray) {
                ((JSONArray) lel).put(extra);
            } else {
                JSONArray elm = new JSONArray();
                elm.put(extra);
                map.put("lel", elm);
            }
        }

        return map;
    }

    /**
     * Converts an array of objects into a JSONArray of JSONObjects, each holding at most "vid" and
     * "hd". Always returns an array, never null.
     */
    private static JSONArray parseAssetEntries(JsonReader reader) {
        JSONArray array = new JSONArray();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                JSONObject m = new JSONObject();
                // The entry is appended before its fields are read, so on an exception the
                // returned array still holds the entries already read, including the partly filled
                // one.
                array.put(m);
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "vid":
                            try {
                                m.put("vid", reader.nextString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "hd":
                            try {
                                m.put("hd", reader.nextInt());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Reads the gradient's "cpf" object into fr, el and lel. Unlike the other holder parsers, it
     * catches only IOException. Other runtime exceptions reach parseGradient, which catches and
     * prints them.
     */
    private static void parseTimeRemap(JsonReader reader, LottieComposition.Gc gradient) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "fr":
                        gradient.fr = reader.nextInt();
                        break;
                    case "el":
                        gradient.el = reader.nextString();
                        break;
                    case "lel":
                        gradient.lel = parseAssetEntries(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
