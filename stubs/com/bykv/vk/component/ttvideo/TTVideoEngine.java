// Stand-in for the TTVideoEngine player SDK: keeps the global and per-engine options it is given; plays nothing.
package com.bykv.vk.component.ttvideo;

import android.content.Context;

import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngine {

    private static final Map<Integer, Object> GLOBAL_VALUES = new ConcurrentHashMap<>();
    private static volatile boolean dataLoaderStarted;
    private static volatile String[] cacheKeys;
    private static volatile long[] cacheSizes;
    private static volatile VideoEventEngineUploader uploader;

    private final Map<Integer, Integer> options = new HashMap<>();
    private int maxRetryCount;
    private boolean screenOnWhilePlaying;

    /**
     * Both arguments are ignored in this stub, unlike the SDK, whose engine is built for them.
     */
    public TTVideoEngine(Context context, int type) {
    }

    public static void startDataLoader(Context context) {
        // Only a flag here; the SDK starts its media loader.
        dataLoaderStarted = true;
    }

    public static void setCacheInfoLists(String[] keys, long[] sizes) {
        cacheKeys = keys;
        cacheSizes = sizes;
    }

    public static void setStringValue(int key, String value) {
        GLOBAL_VALUES.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        GLOBAL_VALUES.put(key, value);
    }

    public static void setVideoEventUploader(VideoEventEngineUploader eventUploader) {
        uploader = eventUploader;
    }

    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public void setMaxRetryCount(int count) {
        maxRetryCount = count;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }
}
