package com.bytedance.adsdk.ugeno.trigger;

/**
 * A trigger that starts itself, with a no-argument handle(), when ViewEventHandler starts its
 * components rather than waiting for an event.
 */
public interface AutoStartTrigger {
}
