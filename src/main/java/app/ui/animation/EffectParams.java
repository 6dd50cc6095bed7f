/*
 * Read-only view of the four effect values EffectController stores.
 */
package app.ui.animation;

public interface EffectParams {
    float getRipple();

    float getRubIn();

    float getShine();

    float getStretch();


}
