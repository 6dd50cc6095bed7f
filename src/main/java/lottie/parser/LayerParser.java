/*
 * Builds a LayerModel from one layer object in a single pass over its keys, in any order, and
 * passes the owning composition along with the kept fields.
 */
package lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.layer.LayerModel;
import com.bytedance.adsdk.lottie.LottieComposition;

import java.io.IOException;

/**
 * Reads one layer object. Keys not kept (transform, shapes, masks, effects, ...) are skipped.
 */
class LayerParser {

    static LayerModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        // Defaults for absent keys: id 0, type UNKNOWN, zero size and zero frames.
        long id = 0;
        LayerModel.LayerType type = LayerModel.LayerType.UNKNOWN;
        // parentId stays -1 when the layer has no "parent" key.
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
                    // ty indexes LayerType by ordinal, so 2 gives values()[2]. A negative ty, or
                    // one at or past UNKNOWN's ordinal, gives UNKNOWN, so only types declared
                    // before UNKNOWN can result.
                    type = ty >= 0 && ty < LayerModel.LayerType.UNKNOWN.ordinal() ? LayerModel.LayerType.values()[ty] : LayerModel.LayerType.UNKNOWN;
                    break;
                case "parent":
                    parentId = reader.nextLong();
                    break;
                case "refId":
                    refId = reader.nextString();
                    break;
                case "w":
                // "w" and "sw" (and "h" and "sh") write the same field; when both appear, the
                // later one in the JSON wins.
                case "sw":
                    width = reader.nextInt();
                    break;
                case "h":
                case "sh":
                    height = reader.nextInt();
                    break;
                case "ip":
                    // Frame values are read as double and narrowed to float.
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
        return new LayerModel(composition, name, id, type, parentId, refId, width, height, inFrame, outFrame, startFrame);
    }
}
