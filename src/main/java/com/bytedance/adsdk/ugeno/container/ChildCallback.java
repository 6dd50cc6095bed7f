/*
 * Callback contract for reporting child views that are attached, detached, inserted, removed or
 * moved at an index.
 */
package com.bytedance.adsdk.ugeno.container;

import android.view.View;

public interface ChildCallback {
    void onChildAttached(View child, int index);

    void onChildDetached(View child, int index);

    void onChildInserted(int index);

    void onChildRemoved(int index);

    void onChildMoved(View child, int index);
}
