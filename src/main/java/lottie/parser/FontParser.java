/*
 * Reads one entry of a Lottie font list in a single pass over its keys and builds a Font. Absent
 * keys leave null names and ascent 0, and unknown keys are skipped whole.
 */
package lottie.parser;

import android.util.JsonReader;

import java.io.IOException;

import model.Font;

class FontParser {

    static Font parse(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0f;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fFamily":
                    family = reader.nextString();
                    break;
                case "fName":
                    name = reader.nextString();
                    break;
                case "fStyle":
                    style = reader.nextString();
                    break;
                case "ascent":
                    // JSON numbers come back as double and are narrowed to float.
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's loop can read the next font.
        reader.endObject();
        return new Font(family, name, style, ascent);
    }
}
