/*
 * Maps drawable resource names to the fixed int IDs that Android resource lookups take, such as
 * Resources.getDrawable or ImageView.setImageResource. The class holds only public static final
 * int constants and a private constructor, so it has no state and needs no call order. Code
 * elsewhere reads a field by name and passes the int on, and the platform resolves it against the
 * packaged resource table. Each value must match the ID that the table assigns to the same name,
 * or the lookup returns a different drawable or throws Resources.NotFoundException.
 */
package com.bytedance.gromore;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * Changing a number here has no effect on classes already compiled against the old value until
 * they are rebuilt. The values rise in step with the alphabetical order of the names, from
 * 2131165424 on the first field to 2131166215 on the last.
 */
public final class R$drawable {
    /**
     * The abc_ names run first and their IDs rise one by one with the alphabetical order. Code
     * should still refer to the field name and never compute an ID from a neighbour, because the
     * sequence is not gap-free.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165424;
    public static final int abc_action_bar_item_background_material = 2131165425;
    public static final int abc_btn_borderless_material = 2131165426;
    public static final int abc_btn_check_material = 2131165427;
    /**
     * This is a worked example of a gap. abc_btn_check_material is 2131165427 and this field is
     * 2131165429, so 2131165428 belongs to no name in this class. Adding one to the previous
     * field's value would reach an ID this class does not define.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165429;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165430;
    public static final int abc_btn_colored_material = 2131165431;
    public static final int abc_btn_default_mtrl_shape = 2131165432;
    public static final int abc_btn_radio_material = 2131165433;
    /**
     * The same two-step jump appears here, from abc_btn_radio_material at 2131165433 to
     * 2131165435. A lookup of 2131165434 cannot be matched to any field below.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165435;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165436;
    /**
     * The two switch frames sit on consecutive IDs, 2131165437 and 2131165438. The names differ
     * only in their numeric suffix, so a typo between them compiles fine but selects the other
     * drawable.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165437;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165438;
    public static final int abc_cab_background_internal_bg = 2131165439;
    public static final int abc_cab_background_top_material = 2131165440;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165441;
    public static final int abc_control_background_material = 2131165442;
    public static final int abc_dialog_material_background = 2131165443;
    public static final int abc_edit_text_material = 2131165444;
    public static final int abc_ic_ab_back_material = 2131165445;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165446;
    public static final int abc_ic_clear_material = 2131165447;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165448;
    public static final int abc_ic_go_search_api_material = 2131165449;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165450;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165451;
    public static final int abc_ic_menu_overflow_material = 2131165452;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165453;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165454;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165455;
    public static final int abc_ic_search_api_material = 2131165456;
    public static final int abc_ic_voice_search_api_material = 2131165457;
    public static final int abc_item_background_holo_dark = 2131165458;
    public static final int abc_item_background_holo_light = 2131165459;
    public static final int abc_list_divider_material = 2131165460;
    public static final int abc_list_divider_mtrl_alpha = 2131165461;
    public static final int abc_list_focused_holo = 2131165462;
    public static final int abc_list_longpressed_holo = 2131165463;
    public static final int abc_list_pressed_holo_dark = 2131165464;
    public static final int abc_list_pressed_holo_light = 2131165465;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165466;
    public static final int abc_list_selector_background_transition_holo_light = 2131165467;
    public static final int abc_list_selector_disabled_holo_dark = 2131165468;
    public static final int abc_list_selector_disabled_holo_light = 2131165469;
    public static final int abc_list_selector_holo_dark = 2131165470;
    public static final int abc_list_selector_holo_light = 2131165471;
    /**
     * The menu panel and popup backgrounds follow on consecutive IDs 2131165472 and 2131165473.
     * Each name is distinct, so each lookup by field resolves to exactly one ID.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165472;
    public static final int abc_popup_background_mtrl_mult = 2131165473;
    public static final int abc_ratingbar_indicator_material = 2131165474;
    public static final int abc_ratingbar_material = 2131165475;
    public static final int abc_ratingbar_small_material = 2131165476;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165477;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165478;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165479;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165480;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165481;
    public static final int abc_seekbar_thumb_material = 2131165482;
    public static final int abc_seekbar_tick_mark_material = 2131165483;
    public static final int abc_seekbar_track_material = 2131165484;
    public static final int abc_spinner_mtrl_am_alpha = 2131165485;
    public static final int abc_spinner_textfield_background_material = 2131165486;
    /**
     * Here the sequence jumps from 2131165486 on the spinner background to 2131165489. Two values
     * in between have no field in this class.
     */
    public static final int abc_switch_thumb_material = 2131165489;
    public static final int abc_switch_track_mtrl_alpha = 2131165490;
    public static final int abc_tab_indicator_material = 2131165491;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165492;
    public static final int abc_text_cursor_material = 2131165493;
    /**
     * A three-value gap sits here, between 2131165493 on abc_text_cursor_material and 2131165497.
     * The textfield entries after it are again consecutive up to 2131165501.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165497;
    public static final int abc_textfield_default_mtrl_alpha = 2131165498;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165499;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165500;
    public static final int abc_textfield_search_material = 2131165501;
    /**
     * This is the last abc_ entry, at 2131165502. The next field, bg_round_blue, is 2131165588, a
     * jump of 86. Any range check that assumes the drawables form one dense block would wrongly
     * reject or accept IDs in that span.
     */
    public static final int abc_vector_test = 2131165502;
    /**
     * The two rounded backgrounds take the adjacent IDs 2131165588 and 2131165589. A swap of the
     * names in a caller compiles fine but shows the other drawable.
     */
    public static final int bg_round_blue = 2131165588;
    public static final int bg_round_white = 2131165589;
    /**
     * The two live_loading IDs are 2131165920 and 2131165921. The following notification entries
     * start at 2131165981, so this pair stands apart from both neighbouring groups.
     */
    public static final int live_loading_anim = 2131165920;
    public static final int live_loading_background = 2131165921;
    /**
     * The notification_ and notify_ drawables fill the dense run from 2131165981 through
     * 2131165992, twelve names on twelve consecutive IDs.
     */
    public static final int notification_action_background = 2131165981;
    public static final int notification_bg = 2131165982;
    public static final int notification_bg_low = 2131165983;
    public static final int notification_bg_low_normal = 2131165984;
    public static final int notification_bg_low_pressed = 2131165985;
    public static final int notification_bg_normal = 2131165986;
    public static final int notification_bg_normal_pressed = 2131165987;
    public static final int notification_icon_background = 2131165988;
    public static final int notification_template_icon_bg = 2131165989;
    public static final int notification_template_icon_low_bg = 2131165990;
    public static final int notification_tile_bg = 2131165991;
    public static final int notify_panel_notification_icon_bg = 2131165992;
    /**
     * The tooltip frames end at 2131166060. The tt_ entries start at 2131166061, and from there
     * the values run almost without gaps to the end of the class.
     */
    public static final int tooltip_frame_dark = 2131166059;
    public static final int tooltip_frame_light = 2131166060;
    /**
     * The first of the tt_ group. Like every field, its value is inlined at each use site, so a
     * rebuild of the resource table that renumbers it requires recompiling every class that reads
     * it.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131166061;
    public static final int tt_ad_logo = 2131166062;
    public static final int tt_ad_logo_backup = 2131166063;
    public static final int tt_ad_logo_new = 2131166064;
    public static final int tt_ad_logo_small = 2131166065;
    public static final int tt_ad_skip_btn_bg = 2131166066;
    /**
     * These three adapter logo names are kept exactly as the resource table spells them. Renaming
     * a field breaks each caller at compile time, while the resource itself keeps its old name.
     */
    public static final int tt_adapter_baidu_logo = 2131166067;
    public static final int tt_adapter_gdt_logo = 2131166068;
    public static final int tt_adapter_ks_logo = 2131166069;
    public static final int tt_app_detail_back_btn = 2131166070;
    public static final int tt_app_detail_black = 2131166071;
    public static final int tt_app_detail_info = 2131166072;
    public static final int tt_appdownloader_action_bg = 2131166073;
    public static final int tt_appdownloader_action_new_bg = 2131166074;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131166075;
    public static final int tt_appdownloader_detail_download_success_bg = 2131166076;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131166077;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131166078;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131166079;
    public static final int tt_arrow_down = 2131166080;
    public static final int tt_arrow_left = 2131166081;
    public static final int tt_arrow_right = 2131166082;
    public static final int tt_arrow_up = 2131166083;
    public static final int tt_back_video = 2131166084;
    /**
     * Another single gap appears here. tt_back_video is 2131166084 and tt_blue_hand is 2131166086,
     * with no field on 2131166085.
     */
    public static final int tt_blue_hand = 2131166086;
    public static final int tt_browser_progress_style = 2131166087;
    public static final int tt_close_btn = 2131166088;
    public static final int tt_close_move_details_normal = 2131166089;
    public static final int tt_copy_privacy_url_btn = 2131166090;
    public static final int tt_coupon_bg = 2131166091;
    public static final int tt_dislike_icon = 2131166092;
    public static final int tt_dislike_icon2 = 2131166093;
    public static final int tt_dislike_icon_inter_night = 2131166094;
    public static final int tt_dislike_icon_night = 2131166095;
    public static final int tt_download_btn_bg = 2131166096;
    public static final int tt_download_dialog_btn_bg = 2131166097;
    public static final int tt_ecomm_page_backup_img = 2131166098;
    public static final int tt_ecomm_page_btn_bg = 2131166099;
    public static final int tt_ecomm_page_line = 2131166100;
    public static final int tt_enlarge_video = 2131166101;
    public static final int tt_forward_video = 2131166102;
    /**
     * The ID 2131166103 falls between tt_forward_video at 2131166102 and this field at 2131166104
     * and has no name here.
     */
    public static final int tt_ic_back_light = 2131166104;
    public static final int tt_ic_top_again_bg = 2131166105;
    public static final int tt_ic_top_arrow_right = 2131166106;
    public static final int tt_icon_live_video = 2131166107;
    public static final int tt_im_fs_handle = 2131166108;
    public static final int tt_im_fs_tip = 2131166109;
    /**
     * A further one-value gap lies here, from tt_im_fs_tip at 2131166109 to 2131166111.
     */
    public static final int tt_live_ad_loading_btn_status = 2131166111;
    public static final int tt_live_ad_status_icon = 2131166112;
    public static final int tt_live_avatar_bg = 2131166113;
    public static final int tt_live_feed_status_icon = 2131166114;
    public static final int tt_live_icon_red = 2131166115;
    public static final int tt_live_loading = 2131166116;
    public static final int tt_live_video_loading_progress = 2131166117;
    public static final int tt_lu_backup_img = 2131166118;
    public static final int tt_mute = 2131166119;
    public static final int tt_new_pause_video = 2131166120;
    public static final int tt_new_play_video = 2131166121;
    public static final int tt_normalscreen_loading = 2131166122;
    public static final int tt_open_app_detail_download_btn_bg = 2131166123;
    public static final int tt_open_app_detail_list_item = 2131166124;
    public static final int tt_play_movebar_textpage = 2131166125;
    public static final int tt_playable_btn_bk = 2131166126;
    public static final int tt_playable_game_icon = 2131166127;
    /**
     * The empty and full star drawables sit on adjacent IDs 2131166128 and 2131166129. Passing the
     * wrong one to a rating view compiles fine and only shows up visually.
     */
    public static final int tt_ratingbar_empty_star2 = 2131166128;
    public static final int tt_ratingbar_full_star2 = 2131166129;
    public static final int tt_refreshing_video_textpage = 2131166130;
    public static final int tt_refreshing_video_textpage_normal = 2131166131;
    public static final int tt_refreshing_video_textpage_pressed = 2131166132;
    public static final int tt_retain_gift = 2131166133;
    public static final int tt_reward_again_gift = 2131166134;
    public static final int tt_reward_auth_gold_icon = 2131166135;
    public static final int tt_reward_box_time_bg = 2131166136;
    public static final int tt_reward_browse_multi_icon = 2131166137;
    public static final int tt_reward_chest_box = 2131166138;
    public static final int tt_reward_chest_btn_bg = 2131166139;
    public static final int tt_reward_chest_gift2 = 2131166140;
    public static final int tt_reward_chest_gift_open2 = 2131166141;
    public static final int tt_reward_chest_tip = 2131166142;
    public static final int tt_reward_coin = 2131166143;
    public static final int tt_reward_dislike_icon = 2131166144;
    public static final int tt_reward_full_feedback = 2131166145;
    public static final int tt_reward_full_mute = 2131166146;
    public static final int tt_reward_full_unmute = 2131166147;
    public static final int tt_right_arrow = 2131166148;
    /**
     * From tt_ic_top_again_bg at 2131166105 through here the IDs rise by exactly one per field.
     * That dense run does not make arithmetic between names safe across the whole class.
     */
    public static final int tt_saas_close = 2131166149;
    public static final int tt_shadow_fullscreen_top = 2131166150;
    public static final int tt_shop_page_red_bag = 2131166151;
    public static final int tt_shop_page_return = 2131166152;
    public static final int tt_shrink_fullscreen = 2131166153;
    public static final int tt_shrink_video = 2131166154;
    public static final int tt_skip_btn = 2131166155;
    public static final int tt_splash_ad_backup_bg = 2131166156;
    public static final int tt_splash_ad_backup_btn_bg = 2131166157;
    public static final int tt_splash_arrow = 2131166158;
    public static final int tt_splash_card_btn_bg = 2131166159;
    public static final int tt_splash_card_close = 2131166160;
    public static final int tt_splash_card_feedback_bg = 2131166161;
    public static final int tt_splash_card_shake = 2131166162;
    public static final int tt_splash_click_bar_go = 2131166163;
    public static final int tt_splash_hand = 2131166164;
    public static final int tt_splash_hand2 = 2131166165;
    public static final int tt_splash_hand3 = 2131166166;
    public static final int tt_splash_mute = 2131166167;
    public static final int tt_splash_rock = 2131166168;
    public static final int tt_splash_shake_hand = 2131166169;
    public static final int tt_splash_slide_right_bg = 2131166170;
    public static final int tt_splash_slide_right_circle = 2131166171;
    /**
     * The slide-up entries share a prefix and sit on consecutive IDs 2131166172 through
     * 2131166176, in name order.
     */
    public static final int tt_splash_slide_up_10 = 2131166172;
    public static final int tt_splash_slide_up_arrow = 2131166173;
    public static final int tt_splash_slide_up_bg = 2131166174;
    public static final int tt_splash_slide_up_circle = 2131166175;
    public static final int tt_splash_slide_up_finger = 2131166176;
    public static final int tt_splash_twist = 2131166177;
    public static final int tt_splash_unlock_btn_bg = 2131166178;
    public static final int tt_splash_unlock_icon_empty = 2131166179;
    public static final int tt_splash_unlock_image_arrow = 2131166180;
    public static final int tt_splash_unlock_image_go = 2131166181;
    public static final int tt_splash_unmute = 2131166182;
    public static final int tt_star = 2131166183;
    public static final int tt_star_empty_bg = 2131166184;
    public static final int tt_star_full_bg = 2131166185;
    public static final int tt_star_thick = 2131166186;
    public static final int tt_stop_movebar_textpage = 2131166187;
    public static final int tt_suggestion_logo = 2131166188;
    public static final int tt_tooltip_people = 2131166189;
    /**
     * The tt_ugen_ names occupy 2131166190 through 2131166195, six fields on six consecutive
     * values.
     */
    public static final int tt_ugen_back = 2131166190;
    public static final int tt_ugen_close = 2131166191;
    public static final int tt_ugen_logo = 2131166192;
    public static final int tt_ugen_muted = 2131166193;
    public static final int tt_ugen_rating_star = 2131166194;
    public static final int tt_ugen_unmuted = 2131166195;
    public static final int tt_unmute = 2131166196;
    public static final int tt_user = 2131166197;
    public static final int tt_video_close_drawable = 2131166198;
    public static final int tt_video_loading_progress_bar = 2131166199;
    public static final int tt_white_hand = 2131166200;
    public static final int tt_white_righterbackicon_titlebar = 2131166201;
    public static final int tt_white_slide_up = 2131166202;
    public static final int tt_wriggle_union = 2131166203;
    public static final int tt_wriggle_union_white = 2131166204;
    /**
     * The ttdownloader_ entries close the class and run from 2131166205 to 2131166215. Across the
     * whole class, 242 names cover a span of 792 values, so the IDs cannot be treated as array
     * indexes.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131166205;
    public static final int ttdownloader_bg_appinfo_dialog = 2131166206;
    public static final int ttdownloader_bg_button_blue_corner = 2131166207;
    public static final int ttdownloader_bg_kllk_btn1 = 2131166208;
    public static final int ttdownloader_bg_kllk_btn2 = 2131166209;
    public static final int ttdownloader_bg_transparent = 2131166210;
    public static final int ttdownloader_bg_white_corner = 2131166211;
    public static final int ttdownloader_dash_line = 2131166212;
    public static final int ttdownloader_icon_back_arrow = 2131166213;
    public static final int ttdownloader_icon_download = 2131166214;
    /**
     * This is the highest ID in the class, 2131166215. Code that stores these ints should keep
     * them as opaque handles and not persist them across builds, because a rebuild of the
     * resources can assign new numbers.
     */
    public static final int ttdownloader_icon_yes = 2131166215;

    /**
     * The private constructor stops the class being instantiated. The class only carries static
     * constants, and an instance would have nothing to hold.
     */
    private R$drawable() {
    }
}
