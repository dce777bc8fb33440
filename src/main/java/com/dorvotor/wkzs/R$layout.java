/*
 * Maps each layout resource name to the int that code passes when it inflates that layout; every
 * value shares the upper half 0x7f03, so activity_main at 0x7f030009 is entry 9.
 */
package com.dorvotor.wkzs;

/**
 * These are compile-time constants that Java inlines into callers, so a changed number only takes
 * effect once those callers are rebuilt.
 */
public final class R$layout {
	/**
	 * actionsheet holds entry 0x0000, the lowest layout value, and what_new_two holds 0x35, or 53,
	 * the highest.
	 */
	public static final int actionsheet = 0x7f030000;
	public static final int activity_main = 0x7f030009;
	
	public static final int activity_account_login = 0x7f030001;
	
	public static final int bar_layout = 0x7f03000e;
	
	public static final int activity_collection = 0x7f030005;
	
	public static final int activity_search = 0x7f03000b;
	
	public static final int activity_channel = 0x7f030003;
	
	public static final int channel_item = 0x7f030010;
	
	public static final int item2 = 0x7f030023;

	public static final int fragment_content = 0x7f03001b;
	
	public static final int fragment_found = 0x7f03001c;
	
	public static final int fragment_home_page = 0x7f03001d;

	public static final int activity_personinfo = 0x7f03000a;
	
	public static final int activity_signpersondata = 0x7f03000c;
	
	public static final int activity_suggestion = 0x7f03000d;
	
	public static final int activity_guide = 0x7f030008;
	
	/**
	 * The left and right chatting layouts hold 0x11 and 0x12, and dialog_list_item at 0x13 comes
	 * before dialog_listview at 0x14.
	 */
	public static final int chatting_item_msg_text_left = 0x7f030011;
	
	public static final int chatting_item_msg_text_right = 0x7f030012;
	
	public static final int dialog_listview = 0x7f030014;
	
	public static final int dialog_list_item = 0x7f030013;
	
	public static final int dialog_wait = 0x7f030015;

	public static final int activity_article_detail = 0x7f030002;
	
	public static final int healthcarefragment = 0x7f03001f;

	public static final int expandable_group = 0x7f030019;

	public static final int expandable_child = 0x7f030018;

	public static final int personalcenterfragment = 0x7f030025;

	public static final int activity_classification_query = 0x7f030004;

	/**
	 * The what_new layouts are not numbered in name order: four is 0x32, one 0x33, three 0x34 and
	 * two 0x35, so sorting them by value gives four, one, three, two.
	 */
	public static final int what_new_one = 0x7f030033;

	public static final int what_new_two = 0x7f030035;

	public static final int what_new_three = 0x7f030034;

	public static final int what_new_four = 0x7f030032;

	public static final int discover_details_list_item = 0x7f030017;

	public static final int skyblue_editpage = 0x7f03002b;

	public static final int skyblue_editpage_inc_image_layout = 0x7f03002d;

	public static final int item = 0x7f030022;

	public static final int increment_popup_dialog = 0x7f030021;

	public static final int skyblue_editpage_at_layout = 0x7f03002c;

	public static final int skyblue_share_actionbar = 0x7f03002e;

	public static final int skyblue_share_platform_list = 0x7f03002f;

	public static final int home_list_item = 0x7f030020;

	public static final int dialog_wait_no_bg = 0x7f030016;

	public static final int activity_discover_details = 0x7f030006;
	
	public static final int care_guide_item = 0x7f03000f;
	
	public static final int signin_select_user = 0x7f03002a;
	
	public static final int popwindow = 0x7f030026;
	
	public static final int activity_entrance = 0x7f030007;

	public static final int found_item = 0x7f03001a;

	public static final int pull_to_refresh_header_horizontal = 0x7f030027;

	public static final int pull_to_refresh_header_vertical = 0x7f030028;

	public static final int search_item = 0x7f030029;

	public static final int getui_notification = 0x7f03001e;

	public static final int notification_inc = 0x7f030024;

	public static final int skyblue_share_platform_list_item = 0x7f030030;

	public static final int thehomepagefragment = 0x7f030031;

}
