/*
 * Sets up TTVideoEngine for playback. initEngineSettings applies process-wide cache, app identity
 * and event-upload settings once. createEngine builds a configured player and starts the shared
 * data loader on its first call. setLogEnabled toggles the library logs. Both one-time guards are
 * static, so they hold for the whole process.
 */
package com.bytedance.sdk.component.video.engine;

import android.content.Context;

import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;
import com.bykv.vk.component.ttvideo.mediakit.medialoader.AVMDLLog;
import com.bykv.vk.component.ttvideo.utils.TTVideoEngineLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频引擎工具类
 * 提供 TTVideoEngine 实例创建和全局配置
 */
public class VideoEngineHelper {
    /**
     * Set once initEngineSettings has run; volatile so other threads read the latest value.
     */
    private static volatile boolean configured = false;
    /**
     * Guards the data loader start; getAndSet lets only the first createEngine call, across all
     * threads, start it.
     */
    private static final AtomicBoolean dataLoaderStarted = new AtomicBoolean(false);

    /**
     * 创建 TTVideoEngine 实例，首次调用时启动数据加载器
     */
    public static TTVideoEngine createEngine(Context context) {
        if (!dataLoaderStarted.getAndSet(true)) {
            TTVideoEngine.startDataLoader(context);
        }
        // Each call returns a new engine that the caller owns; only the loader start is shared.
        TTVideoEngine engine = new TTVideoEngine(context, 0);
        engine.setIntOption(160, 1);
        engine.setIntOption(11, 10);
        engine.setIntOption(12, 10);
        engine.setMaxRetryCount(2);
        engine.setScreenOnWhilePlaying(true);
        return engine;
    }

    /**
     * 初始化 TTVideoEngine 全局配置，只执行一次
     *
     * @param context      应用上下文
     * @param appName      应用标识
     * @param appId        应用 ID
     * @param cacheKeys    缓存 key 列表
     * @param cacheSizes   每个 key 对应的缓存大小
     * @param uploader     视频事件上报器
     */
    public static void initEngineSettings(
            Context context,
            String appName,
            int appId,
            String[] cacheKeys,
            long[] cacheSizes,
            VideoEventEngineUploader uploader) {
        if (configured) {
            return;
        }
        try {
            // Both arrays are passed as given, pairing each key with the size at the same index.
            TTVideoEngine.setCacheInfoLists(cacheKeys, cacheSizes);
            TTVideoEngine.setStringValue(0, appName);
            TTVideoEngine.setIntValue(1, appId);
            TTVideoEngine.setIntValue(11, 5);
            TTVideoEngine.setIntValue(2, 10);
            TTVideoEngine.setIntValue(3, 10);
            TTVideoEngine.setIntValue(4, 3);
            TTVideoEngine.setVideoEventUploader(uploader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so a call that threw partway is not repeated either.
        configured = true;
    }

    /**
     * 设置日志开关
     */
    public static void setLogEnabled(boolean enabled) {
        if (enabled) {
            TTVideoEngineLog.turnOn(1, 1);
            AVMDLLog.turnOn(1, 1);
        } else {
            TTVideoEngineLog.turnOn(1, 0);
        }
    }
}
