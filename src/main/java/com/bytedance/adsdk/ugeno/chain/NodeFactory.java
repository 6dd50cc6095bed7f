/*
 * Builds a chain node linked to the given next event handler.
 */
package com.bytedance.adsdk.ugeno.chain;

import animation.EventHandler;

public interface NodeFactory {
    BaseNode create(EventHandler next);
}
