package com.bytedance.adsdk.ugeno.animation;

/**
 * Animatable properties of a widget. getName() is the name used in templates and keyframes,
 * getPropertyName() the view property animated by PropertyValuesHolder, getValueType() the value
 * type ("float", "int" or "point"). The point types get "X" and "Y" appended to
 * getPropertyName().
 */
public enum AnimatableProperty {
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

    AnimatableProperty(String name, String property, String valueType) {
        this.name = name;
        this.property = property;
        this.valueType = valueType;
    }

    /**
     * Looks a property up by its template name; null when no property has that name.
     */
    public static AnimatableProperty fromName(String name) {
        for (AnimatableProperty value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName() {
        return property;
    }

    public String getValueType() {
        return valueType;
    }
}
