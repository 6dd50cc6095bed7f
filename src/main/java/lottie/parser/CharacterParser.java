/*
 * Reads one entry of a Lottie font character list in a single pass over its keys, in any order,
 * and builds a FontCharacter from the fields it keeps.
 */
package lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;

import java.io.IOException;

import model.FontCharacter;

/**
 * Reads one glyph; its outline ("data") is skipped.
 */
class CharacterParser {

    static FontCharacter parse(JsonReader reader, LottieComposition composition) throws IOException {
        // Absent keys keep these defaults: NUL character, zero size and width, and null style and
        // family.
        char character = '\0';
        double size = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ch":
                    String ch = reader.nextString();
                    // Only the first char of ch is kept; an empty string gives NUL instead of
                    // throwing.
                    character = ch.isEmpty() ? '\0' : ch.charAt(0);
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "w":
                    width = reader.nextDouble();
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    fontFamily = reader.nextString();
                    break;
                default:
                    // Other keys, the outline data among them, are skipped whole, so the next
                    // nextName lands on a key.
                    reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader at the next array element for the caller.
        reader.endObject();
        return new FontCharacter(character, size, width, style, fontFamily);
    }
}
