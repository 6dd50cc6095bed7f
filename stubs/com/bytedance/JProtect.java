// Stand-in for the ad SDK's JProtect marker annotation (no effect here).
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface JProtect {
}
