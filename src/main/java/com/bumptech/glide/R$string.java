package com.bumptech.glide;

/**
 * Holds Android string resource ids as constants. Each value must match the packaged resource
 * table, so a changed number makes lookups return a different string or fail. Because the fields
 * are static final ints, callers compile the values in, and editing them here does not update code
 * already built against them.
 */
public final class R$string {
	public final static int abc_action_bar_home_description = 2131755208;
	public final static int abc_action_bar_up_description = 2131755209;
	public final static int abc_action_menu_overflow_description = 2131755210;
	public final static int abc_action_mode_done = 2131755211;
	public final static int abc_activity_chooser_view_see_all = 2131755212;
	public final static int abc_activitychooserview_choose_application = 2131755213;
	public final static int abc_capital_off = 2131755214;
	public final static int abc_capital_on = 2131755215;
	public final static int abc_menu_alt_shortcut_label = 2131755216;
	public final static int abc_menu_ctrl_shortcut_label = 2131755217;
	public final static int abc_menu_delete_shortcut_label = 2131755218;
	public final static int abc_menu_enter_shortcut_label = 2131755219;
	public final static int abc_menu_function_shortcut_label = 2131755220;
	public final static int abc_menu_meta_shortcut_label = 2131755221;
	public final static int abc_menu_shift_shortcut_label = 2131755222;
	public final static int abc_menu_space_shortcut_label = 2131755223;
	public final static int abc_menu_sym_shortcut_label = 2131755224;
	public final static int abc_prepend_shortcut_label = 2131755225;
	public final static int abc_search_hint = 2131755226;
	public final static int abc_searchview_description_clear = 2131755227;
	public final static int abc_searchview_description_query = 2131755228;
	public final static int abc_searchview_description_search = 2131755229;
	public final static int abc_searchview_description_submit = 2131755230;
	public final static int abc_searchview_description_voice = 2131755231;
	public final static int abc_shareactionprovider_share_with = 2131755232;
	public final static int abc_shareactionprovider_share_with_application = 2131755233;
	public final static int abc_toolbar_collapse_description = 2131755234;
	public final static int search_menu_title = 2131755433;
	public final static int status_bar_notification_info_overflow = 2131755442;
	
	/**
	 * Private so this constant holder is never instantiated.
	 */
	private R$string() {}
}
