/*
 * Holds fixed int identifiers as named constants, so callers can refer to each one by field name
 * instead of by a raw number. The class has only constant fields and a private constructor, so it
 * keeps no per-instance state and needs no particular order of calls.
 */
package com.bytedance.gromore;

public final class R$anim {
    /**
     * Every field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the value into each class that reads it. A changed value here reaches
     * already compiled callers only after they are rebuilt.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The values rise with field order but are not contiguous. Here they jump from 2130771979 to
     * 2130771992, so adding an offset to one field's value does not reliably give another field's
     * value.
     */
    public static final int bullet_bottom_dialog_enter = 2130771992;
    public static final int bullet_bottom_dialog_exit = 2130771993;
    public static final int cj_pay_activity_add_in_animation = 2130771994;
    public static final int cj_pay_activity_fade_in_animation = 2130771995;
    public static final int cj_pay_activity_fade_out_animation = 2130771996;
    public static final int cj_pay_activity_remove_out_animation = 2130771997;
    public static final int cj_pay_expo_easeout_interpolator = 2130771998;
    public static final int cj_pay_fragment_down_out_animation = 2130771999;
    public static final int cj_pay_fragment_up_in_animation = 2130772000;
    public static final int cj_pay_quadratic_easein_interpolator = 2130772001;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772002;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772003;
    public static final int cj_pay_slide_right_in = 2130772004;
    /**
     * Another gap, from 2130772004 to 2130772013; within this group the values again rise by one
     * per field.
     */
    public static final int ec_alpha_in = 2130772013;
    public static final int ec_alpha_out = 2130772014;
    public static final int ec_base_enter = 2130772015;
    public static final int ec_base_exit = 2130772016;
    public static final int ec_bottom_in = 2130772017;
    public static final int ec_bottom_out = 2130772018;
    public static final int ec_commerce_activity_in = 2130772019;
    public static final int ec_commerce_activity_out = 2130772020;
    public static final int ec_commerce_pre_out = 2130772021;
    public static final int ec_pop_bottom_in = 2130772022;
    public static final int ec_pop_bottom_out = 2130772023;
    public static final int ec_pop_slide_in = 2130772024;
    public static final int ec_pop_slide_out = 2130772025;
    public static final int ec_slide_in = 2130772026;
    public static final int ec_slide_out = 2130772027;
    public static final int ec_zoom_in = 2130772028;
    public static final int ec_zoom_out = 2130772029;
    /**
     * The numbering skips from 2130772029 to 2130772061 before these two fields, and skips again
     * before the next group.
     */
    public static final int shopping_popup_fade_in = 2130772061;
    public static final int shopping_popup_fade_out = 2130772062;
    public static final int tt_text_animation_x_in = 2130772071;
    public static final int tt_text_animation_y_in = 2130772072;
    public static final int tt_text_animation_y_out = 2130772073;

    /**
     * Being private, the constructor stops other classes from creating instances, since the class
     * only serves as a holder for its constants.
     */
    private R$anim() {
    }
}
