package lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.layer.wp;
import com.bytedance.adsdk.lottie.o0OoOo0_2;

import java.io.IOException;

/**
 * Reads one layer object. Keys not kept (transform, shapes, masks, effects, ...) are skipped.
 */
class LayerParser {

    static wp parse(JsonReader reader, o0OoOo0_2 composition) throws IOException {
        String name = null;
        long id = 0;
        wp.aq type = wp.aq.UNKNOWN;
        long parentId = -1;
        String refId = null;
        int width = 0;
        int height = 0;
        float inFrame = 0f;
        float outFrame = 0f;
        float startFrame = 0f;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "ind":
                    id = reader.nextLong();
                    break;
                case "ty":
                    int ty = reader.nextInt();
                    type = ty >= 0 && ty < wp.aq.UNKNOWN.ordinal() ? wp.aq.values()[ty] : wp.aq.UNKNOWN;
                    break;
                case "parent":
                    parentId = reader.nextLong();
                    break;
                case "refId":
                    refId = reader.nextString();
                    break;
                case "w":
                case "sw":
                    width = reader.nextInt();
                    break;
                case "h":
                case "sh":
                    height = reader.nextInt();
                    break;
                case "ip":
                    inFrame = (float) reader.nextDouble();
                    break;
                case "op":
                    outFrame = (float) reader.nextDouble();
                    break;
                case "st":
                    startFrame = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new wp(composition, name, id, type, parentId, refId, width, height, inFrame, outFrame, startFrame);
    }
}
