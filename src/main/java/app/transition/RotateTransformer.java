package app.transition;

import android.view.View;

public class RotateTransformer implements com.bytedance.adsdk.ugeno.viewpager.OooO00o.OooOo00_2 {

    @Override
    public void OooO00o(View view, float position) {
        float pivotX;
        // Hinges each page on the edge nearest the centre page; position 0.5 rotates 45 degrees.
        if (position < 0) {
            pivotX = view.getWidth();
        } else {
            pivotX = 0;
        }
        float pivotY = view.getHeight() * 0.5f;

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        view.setRotationY(90f * position);
    }
}
