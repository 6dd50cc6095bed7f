// Stand-in for the CSJ SDK's TTAdConstant: only the RitScenes type the ad bridges read.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
    }
}
