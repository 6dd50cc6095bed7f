/*
 * Immutable pair of float width and height with value equality. equals compares both fields with
 * ==, hashCode XORs their bit patterns, and toString joins them with "x", so width 2 and height 3
 * print as "2.0x3.0".
 */
package app.ui.geometry;

public class FloatSize {
    private final float width;
    private final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            result = false;
        } else if (this == obj) {
            result = true;
        } else if (obj instanceof FloatSize) {
            FloatSize toCompare = (FloatSize) obj;
            result = this.width == toCompare.width && this.height == toCompare.height;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so swapped sizes hash alike: 2x3 and 3x2 give the same value.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }


}
