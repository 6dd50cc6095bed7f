// Stand-in for the TTVideoEngine SDK's media loader log switch: keeps the level per log type.
package com.bykv.vk.component.ttvideo.mediakit.medialoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AVMDLLog {

    private static final Map<Integer, Integer> LEVELS = new ConcurrentHashMap<>();

    public static void turnOn(int type, int level) {
        LEVELS.put(type, level);
    }
}
