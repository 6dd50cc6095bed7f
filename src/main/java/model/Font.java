/*
 * Immutable font description from a Lottie font list. getKey uses the name alone, so family, style
 * and ascent play no part in lookup.
 */
package model;

public class Font {
    public final String family;
    public final String name;
    public final String style;
    public final float ascent;

    public Font(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.ascent = ascent;
    }

    /**
     * Fonts are looked up by name.
     */
    public String getKey() {
        return name;
    }
}
