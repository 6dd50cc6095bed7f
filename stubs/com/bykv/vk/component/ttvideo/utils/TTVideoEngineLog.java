// Stand-in for the TTVideoEngine SDK's engine log switch: keeps the level per log type.
package com.bykv.vk.component.ttvideo.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngineLog {

    private static final Map<Integer, Integer> LEVELS = new ConcurrentHashMap<>();

    public static void turnOn(int type, int level) {
        LEVELS.put(type, level);
    }
}
