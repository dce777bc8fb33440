/*
 * Maps each named id resource of the app to the fixed int that code uses at run time to find a
 * view or item with that id. Every value in this class shares the upper half 0x7f06, so only the
 * lower 16 bits tell the ids apart; for example, actionsheet_cancel is 0x7f060014, which is entry
 * 0x0014, or 20. Each field is a static final int with a constant initializer, so Java treats it
 * as a compile-time constant and copies the value into every class that reads it. Callers read the
 * fields straight off the class by name.
 */
package com.dorvotor.wkzs;

/**
 * The class is final, so it can't be subclassed, and it declares only static constants, so no
 * state is kept per instance.
 */
public final class R$id {
	/**
	 * The three action sheet ids hold consecutive values but are declared in reverse: title is
	 * 0x12, content 0x13 and cancel 0x14, so the order of declaration says nothing about numeric
	 * order.
	 */
	public static final int actionsheet_cancel = 0x7f060014;
	public static final int actionsheet_content = 0x7f060013;
	public static final int actionsheet_title = 0x7f060012;
	/**
	 * With 0x7f as the top byte, every value stays below 0x80000000 and so is a positive int;
	 * back, for example, is 0x7f06003c, which is 2131099648 plus 60, giving 2131099708.
	 */
	public static final int back = 0x7f06003c;
	/**
	 * disabled holds entry 0x0000, the lowest value here, while action_settings holds 0x0142, the
	 * highest; if two names held the same number, a lookup by either would find the same view.
	 */
	public static final int disabled = 0x7f060000;
	public static final int dismiss = 0x7f060010;
	public static final int front = 0x7f06003d;
	public static final int none = 0x7f06000c;
	public static final int scrollview = 0x7f06000b;
	public static final int webview = 0x7f06000a;
	public static final int both = 0x7f060003;
	/**
	 * pullFromStart, pullFromEnd and both take entries 1, 2 and 3, and manualOnly through flip
	 * follow at entries 4 to 8.
	 */
	public static final int pullFromStart = 0x7f060001;
	public static final int pullFromEnd = 0x7f060002;
	public static final int reveal = 0x7f06000f;
	public static final int left = 0x7f06000e;
	public static final int right = 0x7f06000d;
	public static final int manualOnly = 0x7f060004;
	public static final int pullDownFromTop = 0x7f060005;
	public static final int pullUpFromBottom = 0x7f060006;
	public static final int rotate = 0x7f060007;
	public static final int flip = 0x7f060008;
	public static final int change_image = 0x7f060018;
	public static final int gridview = 0x7f060009;
	public static final int login_control = 0x7f060015;
	public static final int login_control_text = 0x7f060016;
	public static final int imageView1 = 0x7f060019;
	public static final int textView2 = 0x7f06001f;
	public static final int login_edit_number = 0x7f06001a;
	public static final int login_text_pushcode = 0x7f06001b;
	public static final int login_edit_code = 0x7f06001d;
	public static final int login_btn_login = 0x7f06001e;
	public static final int login_image_otherlogin = 0x7f060020;
	/**
	 * The Java compiler inlines these constants into the classes that use them, so if a number
	 * here is edited and those classes are not rebuilt, they keep the old value and their lookups
	 * resolve to a different view or to no view.
	 */
	public static final int main = 0x7f060021;

	public static final int relativeLayout1 = 0x7f060022;
	
	public static final int back_btn = 0x7f060023;
	
	public static final int abstract_collectbtn = 0x7f060026;
	
	/**
	 * pull_refresh_list at 0x3b sits directly below back and front at 0x3c and 0x3d, although they
	 * are declared far apart, so a field's position in the file is no guide to which numbers are
	 * free.
	 */
	public static final int pull_refresh_list = 0x7f06003b;

	public static final int textView1 = 0x7f06003f;
	
	public static final int collection_no = 0x7f06003e;
	
	public static final int title_bar = 0x7f06002a;
	
	public static final int viewpager = 0x7f060049;
	
	public static final int rl_layout = 0x7f06003a;
	
	public static final int ll = 0x7f06004a;
	
	public static final int frame = 0x7f06004b;
	
	public static final int discover_fh_layout = 0x7f060042;
	
	public static final int title_layout = 0x7f060041;
	
	public static final int discover_onclick_layout = 0x7f060043;
	
	/**
	 * rg at 0x4c directly precedes radio_home at 0x4d, radio_products at 0x4e and radio_person at
	 * 0x4f, so these four names hold four adjacent numbers.
	 */
	public static final int rg = 0x7f06004c;
	
	public static final int radio_home = 0x7f06004d;
	
	public static final int radio_products = 0x7f06004e;
	
	public static final int radio_person = 0x7f06004f;
	
	public static final int indications_btn_query = 0x7f060037;
	
	public static final int search_editext = 0x7f060063;
	
	public static final int query_list = 0x7f060039;
	
	public static final int my_category_text = 0x7f060030;
	
	public static final int my_category_tip_text = 0x7f060031;
	
	public static final int seperate_line = 0x7f060032;
	
	public static final int userGridView = 0x7f060033;
	
	public static final int seperate_line2 = 0x7f060034;
	
	public static final int more_category_text = 0x7f060035;
	
	public static final int otherGridView = 0x7f060036;
	
	/**
	 * The personinfo ids spread from 0x50 to 0x62, with the textView3 to textView10 fields between
	 * them; textView3 at 0x54, for instance, lies between personinfo_cirecle_image at 0x53 and
	 * personinfo_username_text at 0x55.
	 */
	public static final int personinfo_back_btn = 0x7f060050;
	
	public static final int personinfo_cirecle_image = 0x7f060053;
	
	public static final int personinfo_username_text = 0x7f060055;
	
	public static final int personinfo_sex_btn = 0x7f060056;
	
	public static final int personinfo_sex_text = 0x7f060058;
	
	public static final int personinfo_birth_btn = 0x7f060059;
	
	public static final int personinfo_birth_text = 0x7f06005b;
	
	public static final int personinfo_height_text = 0x7f06005d;
	
	public static final int personinfo_weight_text = 0x7f060060;
	
	public static final int personinfo_complete_btn = 0x7f060051;
	
	public static final int textView3 = 0x7f060054;
	
	public static final int textView4 = 0x7f06005a;
	
	public static final int textView5 = 0x7f06005c;
	
	public static final int textView6 = 0x7f060057;
	
	public static final int textView7 = 0x7f06005f;
	
	public static final int textView8 = 0x7f06005e;
	
	public static final int textView9 = 0x7f060061;
	
	public static final int person_exit_btn = 0x7f060062;
	
	public static final int textView10 = 0x7f060052;
	
	public static final int account_back_btn = 0x7f060017;
	
	public static final int imageView2 = 0x7f06001c;
	
	public static final int channel_image = 0x7f06002c;
	
	public static final int channel_back_btn = 0x7f06002b;
	
	public static final int channel_complete_btn = 0x7f06002d;
	
	public static final int subscribe_main_layout = 0x7f06002f;

	public static final int guide_image = 0x7f06006d;
	
	public static final int guide_content = 0x7f06006e;

	public static final int et_sendmessage = 0x7f06006a;
	
	public static final int btn_cancel = 0x7f060064;
	
	public static final int btn_send = 0x7f06006b;
	
	public static final int listview = 0x7f06006c;
	
	public static final int signper_imageview = 0x7f060066;

	public static final int signpser_editText = 0x7f060067;

	public static final int signpser_button = 0x7f060068;

	public static final int rl_bottom = 0x7f060069;

	/**
	 * search_liner holds 0x13f, one of the highest values in the class, yet it is declared among
	 * ids in the 0x60 to 0x86 range.
	 */
	public static final int search_liner = 0x7f06013f;

	public static final int details_text = 0x7f060084;

	public static final int child_text = 0x7f060085;

	public static final int group_text = 0x7f060086;

	public static final int search_listView = 0x7f060065;
	
	public static final int dialog_listView = 0x7f06007d;

	public static final int guide_title = 0x7f06006f;

	public static final int guide_date = 0x7f060073;

	public static final int article_hot_text = 0x7f060070;
	
	public static final int article_preview_text = 0x7f060072;
	
	public static final int article_collect_text = 0x7f060071;
	
	public static final int rl_subscribe = 0x7f060074;
	
	public static final int text_item = 0x7f060075;
	
	public static final int icon_x = 0x7f060076;
	
	public static final int subscribe_total = 0x7f06008a;
	
	public static final int item_layout = 0x7f060088;
	
	public static final int item_rlayout = 0x7f060087;
	
	public static final int item_title = 0x7f060089;
	
	public static final int item_description = 0x7f06008b;
	
	public static final int found_item_layout = 0x7f06008c;

	public static final int subscribe_false = 0x7f06008d;
	
	public static final int subscribe_true = 0x7f06008e;
	
	public static final int fragment_listView = 0x7f06008f;
	
	public static final int fragment_textView1 = 0x7f060090;
	
	public static final int fragment_imageView1 = 0x7f060091;
	
	public static final int fragment_list = 0x7f060092;
	
	/**
	 * From rl_column at 0x93 through button_more_columns at 0x99, seven names hold seven
	 * consecutive entries: 0x94 and 0x95 for the two fields here, then shade_left 0x96,
	 * shade_right 0x97 and ll_more_columns 0x98.
	 */
	public static final int mColumnHorizontalScrollView = 0x7f060094;
	
	public static final int mRadioGroup_content = 0x7f060095;
	
	public static final int rl_column = 0x7f060093;
	
	public static final int ll_more_columns = 0x7f060098;
	
	public static final int button_more_columns = 0x7f060099;
	
	public static final int shade_left = 0x7f060096;
	
	public static final int shade_right = 0x7f060097;
	
	public static final int iv_userhead = 0x7f060078;
	
	public static final int tv_username = 0x7f06007a;
	
	public static final int user_head = 0x7f06007b;
	
	public static final int tv_chatcontent = 0x7f060079;
	
	public static final int tv_sendtime = 0x7f060077;
	
	public static final int dialog_list_text = 0x7f06007c;
	
	/**
	 * The wait dialog ids run from 0x7e to 0x83 with no gaps: the plain view at 0x7e, the two
	 * no_bg images at 0x7f and 0x80, the tip at 0x81, the no_bg view at 0x82 and its tip text at
	 * 0x83.
	 */
	public static final int dialog_wait_dialog_view = 0x7f06007e;
	
	public static final int dialog_wait_dialog_view_no_bg = 0x7f060082;
	
	public static final int dialog_wait_img_no_bg = 0x7f06007f;
	
	public static final int dialog_wait_img_no_bg_w = 0x7f060080;
	
	public static final int dialog_wait_tip = 0x7f060081;
	
	public static final int dialog_wait_tipTextView_no_bg = 0x7f060083;
	
	public static final int channel_complete = 0x7f06002e;
	
	public static final int abstract_webView = 0x7f060028;
	
	public static final int abstract_tips_text = 0x7f060029;
	
	public static final int abstract_share_btn = 0x7f060024;
	
	public static final int article_subjectName_text = 0x7f060025;
	
	public static final int abstarct_image_collectbtn = 0x7f060027;

	/**
	 * healthcare_expand at 0xc0 is one above refrensh_healthcare at 0xbf, although it is declared
	 * first.
	 */
	public static final int healthcare_expand = 0x7f0600c0;

	public static final int refrensh_healthcare = 0x7f0600bf;

	/**
	 * The notification ids in this part of the class all lie between 0x9b and 0xbe, and the two
	 * healthcare ids at 0xbf and 0xc0 follow right after them.
	 */
	public static final int getui_big_defaultView = 0x7f0600b5;

	public static final int getui_big_default_Content = 0x7f0600b4;

	public static final int getui_big_notification = 0x7f0600b9;

	public static final int getui_big_notification_content = 0x7f0600bc;

	public static final int getui_big_notification_title = 0x7f0600ba;

	public static final int getui_big_notification_title_center = 0x7f0600bb;

	public static final int getui_big_text_headsup = 0x7f0600b3;

	public static final int getui_big_notification_icon = 0x7f0600b6;

	public static final int getui_big_notification_icon2 = 0x7f0600b8;

	public static final int getui_big_notification_date = 0x7f0600b7;

	/**
	 * From app_name_title at 0xc3 to upload_status at 0xcc, ten names hold ten consecutive
	 * entries; app_logo is 0xc4 even though it is declared before app_name_title.
	 */
	public static final int app_logo = 0x7f0600c4;

	public static final int app_name_title = 0x7f0600c3;

	public static final int app_logo_province = 0x7f0600c5;

	public static final int app_name = 0x7f0600c6;

	public static final int app_version = 0x7f0600c7;

	public static final int app_size = 0x7f0600c8;

	public static final int app_need_size = 0x7f0600c9;

	public static final int app_progress = 0x7f0600ca;

	public static final int click_upload = 0x7f0600cb;

	public static final int upload_status = 0x7f0600cc;

	public static final int home_list_item_text = 0x7f0600c1;

	public static final int m_background = 0x7f0600c2;

	public static final int getui_bigview_expanded = 0x7f0600a9;

	public static final int getui_bigview_banner = 0x7f0600aa;

	public static final int getui_headsup_banner = 0x7f0600ac;

	public static final int getui_notification_headsup = 0x7f0600ab;

	public static final int getui_icon_headsup = 0x7f0600ae;

	public static final int getui_title_headsup = 0x7f0600af;

	public static final int getui_time_headsup = 0x7f0600b0;

	public static final int getui_message_headsup = 0x7f0600b1;

	public static final int getui_big_imageView_headsup = 0x7f0600b2;

	public static final int getui_big_imageView_headsup2 = 0x7f0600ad;

	public static final int getui_big_bigtext_defaultView = 0x7f0600be;

	public static final int getui_big_bigview_defaultView = 0x7f0600bd;
	
	public static final int getui_notification_bg = 0x7f06009b;
	
	public static final int getui_notification_icon = 0x7f06009c;
	
	public static final int getui_notification_date = 0x7f06009d;
	
	public static final int getui_notification_icon2 = 0x7f06009e;
	
	public static final int getui_notification_style1 = 0x7f06009f;
	
	public static final int getui_notification_style1_title = 0x7f0600a0;
	
	public static final int getui_notification_style1_content = 0x7f0600a1;
	
	public static final int getui_notification__style2_title = 0x7f0600a3;
	
	public static final int getui_notification_style2 = 0x7f0600a2;
	
	public static final int getui_notification_style3 = 0x7f0600a4;
	
	public static final int getui_notification_style3_content = 0x7f0600a5;
	
	public static final int getui_notification_style4 = 0x7f0600a6;
	
	public static final int getui_notification_download_content = 0x7f0600a7;
	
	public static final int getui_notification_download_progressbar = 0x7f0600a8;
	
	/**
	 * setup_layout is declared before download_layout but holds 0x10c, after the download block
	 * from 0x105 to 0x10b, and the setup fields continue at 0x10d to 0x111.
	 */
	public static final int setup_layout = 0x7f06010c;
	
	public static final int download_layout = 0x7f060105;
	
	public static final int status = 0x7f060106;
	
	public static final int status_img = 0x7f060107;

	public static final int status_txt = 0x7f060108;

	public static final int download_app_name = 0x7f060109;

	public static final int download_app_version = 0x7f06010a;

	public static final int downlaod_progress_horizontal = 0x7f06010b;

	public static final int setup_app_name = 0x7f06010d;

	public static final int setup_app_version = 0x7f06010e;

	public static final int setup_message = 0x7f06010f;

	public static final int setup_icon = 0x7f060110;

	public static final int setup_text = 0x7f060111;

	/**
	 * The person ids hold seven consecutive entries, from person_circleImageView at 0x112 to
	 * person_score at 0x118.
	 */
	public static final int person_circleImageView = 0x7f060112;

	public static final int person_username = 0x7f060113;

	public static final int person_info = 0x7f060114;

	public static final int person_collection = 0x7f060115;

	public static final int person_suggestions = 0x7f060116;

	public static final int person_push = 0x7f060117;
	
	public static final int person_score = 0x7f060118;

	public static final int pop_textView = 0x7f060119;
	
	public static final int pop_listView = 0x7f06011a;
	
	public static final int pop_cancel = 0x7f06011b;
	
	/**
	 * The four pull_to_refresh ids hold 0x11d to 0x120; fl_inner, declared near the end of the
	 * class, holds 0x11c just below them.
	 */
	public static final int pull_to_refresh_image = 0x7f06011d;
	
	public static final int pull_to_refresh_progress = 0x7f06011e;
	
	public static final int pull_to_refresh_text = 0x7f06011f;
	
	public static final int pull_to_refresh_sub_text = 0x7f060120;
	
	public static final int search_image = 0x7f060121;
	
	public static final int search_title = 0x7f060122;
	
	public static final int search_content = 0x7f060123;

	public static final int search_date = 0x7f060124;

	public static final int sgnin_view = 0x7f060125;
	
	public static final int user_name = 0x7f060127;
	
	public static final int user_close = 0x7f060126;
	
	public static final int user_continue = 0x7f060128;
	
	public static final int user_others = 0x7f060129;
	
	public static final int mainRelLayout = 0x7f06012b;
	
	public static final int actionbarLayout = 0x7f06012a;
	
	public static final int titleLayout = 0x7f06012c;
	
	public static final int titleEditText = 0x7f06012d;
	
	public static final int closeImageView = 0x7f06012e;

	public static final int divider = 0x7f06012f;
	
	public static final int textEditText = 0x7f060130;

	public static final int textCounterTextView = 0x7f060132;
	
	public static final int hScrollView = 0x7f060133;
	
	public static final int imagesLinearLayout = 0x7f060134;
	
	public static final int atLayout = 0x7f060131;
	
	public static final int atTextView = 0x7f060135;
	
	public static final int atDescTextView = 0x7f060136;
	
	public static final int imageView = 0x7f060137;
	
	public static final int imageRemoveBtn = 0x7f060138;
	
	public static final int okImageView = 0x7f06013a;
	
	public static final int backImageView = 0x7f060139;
	
	public static final int gridView = 0x7f06013b;
	
	public static final int logoImageView = 0x7f06013c;
	
	public static final int nameTextView = 0x7f06013d;
	
	public static final int checkedImageView = 0x7f06013e;
	
	public static final int careGuideListView = 0x7f060140;
	
	public static final int iv_start_weibo = 0x7f060141;
	
	/**
	 * action_settings holds 0x142, or 322, the highest entry in the class.
	 */
	public static final int action_settings = 0x7f060142;

	public static final int maybe = 0x7f0600d8;

	public static final int maybe_list = 0x7f0600d9;

	/**
	 * Each of the four recommend groups takes six consecutive entries: group 1 starts with
	 * recommend_lin1 at 0xda and ends with recommend1 at 0xdf, and adding 6 gives the starts of
	 * groups 2, 3 and 4 at 0xe0, 0xe6 and 0xec.
	 */
	public static final int recommend_lin1 = 0x7f0600da;

	public static final int recommend_logo1 = 0x7f0600db;

	public static final int recommend1 = 0x7f0600df;

	public static final int recommend_pro1 = 0x7f0600dd;

	public static final int rec_install1 = 0x7f0600dc;

	public static final int status1 = 0x7f0600de;

	public static final int recommend_lin2 = 0x7f0600e0;

	public static final int recommend_logo2 = 0x7f0600e1;

	public static final int recommend2 = 0x7f0600e5;

	public static final int recommend_pro2 = 0x7f0600e3;

	public static final int rec_install2 = 0x7f0600e2;

	public static final int status2 = 0x7f0600e4;

	public static final int recommend_lin3 = 0x7f0600e6;

	public static final int recommend_logo3 = 0x7f0600e7;

	public static final int recommend3 = 0x7f0600eb;

	public static final int recommend_pro3 = 0x7f0600e9;

	public static final int rec_install3 = 0x7f0600e8;

	public static final int status3 = 0x7f0600ea;

	public static final int recommend_lin4 = 0x7f0600ec;

	public static final int recommend_logo4 = 0x7f0600ed;

	public static final int recommend4 = 0x7f0600f1;

	public static final int recommend_pro4 = 0x7f0600ef;

	public static final int rec_install4 = 0x7f0600ee;

	public static final int status4 = 0x7f0600f0;

	/**
	 * notification_fullsize at 0x101 is one below notification_diffsize at 0x102, although it is
	 * declared after it.
	 */
	public static final int notification_icon = 0x7f0600fa;

	public static final int notification_name = 0x7f0600fe;

	public static final int notification_version = 0x7f0600ff;

	public static final int notification_diffsize = 0x7f060102;

	public static final int notification_fullsize = 0x7f060101;

	public static final int manage_app = 0x7f0600d3;

	public static final int notification_update_text = 0x7f060104;

	public static final int notification_update_icon = 0x7f060103;

	public static final int other_operation = 0x7f0600d2;

	public static final int wifi_download = 0x7f0600d4;

	public static final int next_time = 0x7f0600d5;

	/**
	 * update at 0xcd begins an unbroken run through maybe at 0xd8, which passes through update_msg
	 * to update_msg2, down_click_linearLayout, other_operation, manage_app, wifi_download,
	 * next_time, click_down and click_down_img.
	 */
	public static final int update = 0x7f0600cd;

	public static final int close = 0x7f0600f2;

	public static final int update_msg = 0x7f0600ce;

	public static final int update_msg1 = 0x7f0600cf;

	public static final int update_msg2 = 0x7f0600d0;

	/**
	 * id_remove at 0xf3 through item_right_txt at 0xf7 are five adjacent entries.
	 */
	public static final int id_remove = 0x7f0600f3;
	
	public static final int id_text = 0x7f0600f4;
	
	public static final int item_left = 0x7f0600f5;
	
	public static final int item_right = 0x7f0600f6;
	
	public static final int item_right_txt = 0x7f0600f7;
	
	public static final int notification_layout = 0x7f0600f9;
	
	public static final int notification_right = 0x7f0600fb;

	public static final int notification_right_left = 0x7f0600fc;
	
	public static final int notification_right_top_left = 0x7f0600fd;
	
	public static final int notification_right_under_left = 0x7f060100;

	/**
	 * choice holds 0x11, between dismiss at 0x10 and actionsheet_title at 0x12, despite being
	 * declared near the end.
	 */
	public static final int choice = 0x7f060011;

	public static final int bar = 0x7f060040;

	public static final int discover_image = 0x7f060045;

	public static final int discover_layout = 0x7f060047;

	public static final int discover_list = 0x7f060048;

	public static final int discover_name = 0x7f060046;

	public static final int indications_query_editext = 0x7f060038;

	public static final int indications_search_editext = 0x7f060044;

	public static final int home_search_btn = 0x7f06009a;

	public static final int fl_inner = 0x7f06011c;

	public static final int click_down = 0x7f0600d6;

	public static final int click_down_img = 0x7f0600d7;

	public static final int down_click_linearLayout = 0x7f0600d1;

	/**
	 * notification_background is the last field declared but holds only 0xf8, or 248, so a new id
	 * added here would still need a number that no other field in the class holds.
	 */
	public static final int notification_background = 0x7f0600f8;
}
