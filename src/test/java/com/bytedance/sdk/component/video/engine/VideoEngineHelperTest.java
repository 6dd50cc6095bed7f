/*
 * Checks that VideoEngineHelper, once its settings are initialised and logging is on, returns a
 * non-null TTVideoEngine and a new instance on each createEngine call.
 */
package com.bytedance.sdk.component.video.engine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.bykv.vk.component.ttvideo.TTVideoEngine;

import org.junit.Test;

public class VideoEngineHelperTest {

    @Test
    public void eachCallBuildsItsOwnEngine() {
        VideoEngineHelper.initEngineSettings(null, "app", 1, new String[]{"k"}, new long[]{1024L}, null);
        VideoEngineHelper.setLogEnabled(true);
        TTVideoEngine first = VideoEngineHelper.createEngine(null);
        assertNotNull(first);
        assertNotSame(first, VideoEngineHelper.createEngine(null));
    }
}
