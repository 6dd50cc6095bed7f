/*
 * Supplies the ripple factor that drawRipple scales the radius by; zero skips drawing.
 */
package animation;

public interface RippleSource {
    float getRipple();
}
