/*
 * Final class with no members; it holds no state and no behavior.
 */
package com.bytedance.adsdk.ugeno.container;

public final class EmptyHolder {
}
