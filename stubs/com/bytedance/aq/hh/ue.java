// Stand-in for the native crash SDK's crash-type enum: the types the app's crash code names.
package com.bytedance.aq.hh;

public enum ue {
    JAVA("java"),
    CUSTOM_JAVA("custom_java");

    private final String name;

    ue(String name) {
        this.name = name;
    }

    public String aq() {
        return name;
    }
}
