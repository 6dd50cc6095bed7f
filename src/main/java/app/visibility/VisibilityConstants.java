/*
 * Holds the int visibility codes 0 and 8, assigned in a static block.
 */
package app.visibility;

public class VisibilityConstants {
    public static final int VISIBLE;
    public static final int GONE;

    static {
        VISIBLE = 0;
        GONE = 8;
    }
}
