package model;

/**
 * One glyph of a font; its outline data is not kept.
 */
public class FontCharacter {
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontCharacter(char character, double size, double width, String style, String fontFamily) {
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * Same for the same character, family and style, whatever the size.
     */
    @Override
    public int hashCode() {
        int result = character;
        result = 31 * result + (fontFamily == null ? 0 : fontFamily.hashCode());
        return 31 * result + (style == null ? 0 : style.hashCode());
    }
}
