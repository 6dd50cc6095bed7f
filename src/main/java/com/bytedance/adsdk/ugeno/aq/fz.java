package com.bytedance.adsdk.ugeno.aq;

/**
 * Animatable properties of a widget. aq() is the name used in templates and keyframes, hh() the
 * view property animated by PropertyValuesHolder, ue() the value type ("float", "int" or "point").
 * The point types get "X" and "Y" appended to hh().
 */
public enum fz {
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    SCALE("scale", "scale", "point"),
    TRANSLATE("translate", "translation", "point"),
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "int");

    private final String name;
    private final String property;
    private final String valueType;

    fz(String name, String property, String valueType) {
        this.name = name;
        this.property = property;
        this.valueType = valueType;
    }

    /**
     * Looks a property up by its template name; null when no property has that name.
     */
    public static fz aq(String name) {
        for (fz value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    public String aq() {
        return name;
    }

    public String hh() {
        return property;
    }

    public String ue() {
        return valueType;
    }
}
