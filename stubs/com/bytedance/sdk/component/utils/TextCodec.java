// Stand-in for the ad SDK's TextCodec: stored text as Base64 of its UTF-8 bytes.
package com.bytedance.sdk.component.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class TextCodec {

    public static String encode(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        return text == null ? null : new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
