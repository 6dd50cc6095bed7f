// Stand-in for the TTVideoEngine SDK's video event uploader (type only here).
package com.bykv.vk.component.ttvideo.log;

public interface VideoEventEngineUploader {
}
