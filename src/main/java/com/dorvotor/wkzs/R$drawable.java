/*
 * Holds one int constant per resource name, so code can refer to an image or background through a
 * compile-time field rather than a raw number. Each value follows Android's packed resource-ID
 * layout 0xPPTTEEEE: top byte 0x7f for the package, next byte 0x02 for the resource type that
 * every field here shares, and the low 16 bits for an entry index. The fields carry no behaviour
 * and no mutable state; callers read them statically and pass them to Android resource APIs, which
 * resolve each ID at run time. Fields run in name order, and their indices rise by one from 0 at
 * the first field to 361 at the last.
 */
package com.dorvotor.wkzs;

/**
 * The class is final and declares only static constants, so nothing is gained by instantiating or
 * subclassing it. Every field is a static final int with a constant initializer, which makes it a
 * Java constant variable: the compiler copies its value into each class that reads it. A class
 * compiled against one set of values keeps those values until it is recompiled, so a change to any
 * number here has no effect on code compiled before the change.
 */
public final class R$drawable {
    /**
     * First entry, index 0. In decimal, 2130837504 equals 0x7f020000, which is 127 × 16777216 + 2
     * × 65536: package byte 0x7f, type byte 0x02, entry 0x0000. No field here is 0, the value
     * Android resource APIs treat as "no resource", so any of these IDs can be told apart from an
     * unset one. Every value also fits below Integer.MAX_VALUE (2147483647), so none of them is
     * negative.
     */
    public static final int actionsheet_as_cancel_bt_bg = 2130837504;
    public static final int actionsheet_as_other_bt_bg = 2130837505;
    public static final int actionsheet_bottom_normal = 2130837506;
    public static final int actionsheet_bottom_pressed = 2130837507;
    public static final int actionsheet_bottom_selector = 2130837508;
    public static final int actionsheet_middle_normal = 2130837509;
    public static final int actionsheet_middle_pressed = 2130837510;
    public static final int actionsheet_single_normal = 2130837511;
    public static final int actionsheet_single_pressed = 2130837512;
    public static final int actionsheet_single_selector = 2130837513;
    public static final int actionsheet_slt_as_ios7_cancel_bt = 2130837514;
    public static final int actionsheet_slt_as_ios7_other_bt_bottom = 2130837515;
    public static final int actionsheet_slt_as_ios7_other_bt_middle = 2130837516;
    public static final int actionsheet_slt_as_ios7_other_bt_single = 2130837517;
    public static final int actionsheet_slt_as_ios7_other_bt_top = 2130837518;
    public static final int actionsheet_top_normal = 2130837519;
    public static final int actionsheet_top_pressed = 2130837520;
    public static final int actionsheet_top_selector = 2130837521;
    /**
     * Index 18, which is 2130837504 + 18 = 2130837522. Paired names such as arrows_down and
     * arrows_up are separate IDs one apart. Code that switches between them has to pick the field
     * by name, because nothing in this class links the two entries.
     */
    public static final int arrows_down = 2130837522;
    public static final int arrows_up = 2130837523;
    public static final int auth_follow_cb_chd = 2130837524;
    public static final int auth_follow_cb_unc = 2130837525;
    public static final int auth_title_back = 2130837526;
    public static final int back_gray = 2130837527;
    public static final int back_green = 2130837528;
    public static final int back_white = 2130837529;
    public static final int bg_greenlinear_btn = 2130837530;
    public static final int bg_titlebar = 2130837531;
    public static final int bg_whitelinear_btn = 2130837532;
    public static final int blue_point = 2130837533;
    public static final int border = 2130837534;
    public static final int bottom_home = 2130837535;
    public static final int bottom_indications = 2130837536;
    public static final int bottom_person = 2130837537;
    public static final int bottom_products = 2130837538;
    /**
     * Index 35. The btn_back family holds four distinct constants (btn_back, btn_back_nor,
     * btn_back_normal, btn_back_pressed) with consecutive IDs 2130837540 through 2130837543.
     * Similar names never share a value, so each field must be chosen by its exact spelling.
     */
    public static final int btn = 2130837539;
    public static final int btn_back = 2130837540;
    public static final int btn_back_nor = 2130837541;
    public static final int btn_back_normal = 2130837542;
    public static final int btn_back_pressed = 2130837543;
    public static final int btn_collect = 2130837544;
    public static final int btn_common = 2130837545;
    public static final int btn_common_disabled = 2130837546;
    public static final int btn_common_normal = 2130837547;
    public static final int btn_common_pressed = 2130837548;
    public static final int btn_sku_prop = 2130837549;
    public static final int butten_pressed = 2130837550;
    public static final int butten_unpress = 2130837551;
    /**
     * Index 48, 2130837552. The channel_ entries run through index 54, and chatfrom_ follows at
     * index 55, because "chan" sorts before "chat". Name order, not grouping by screen or feature,
     * decides where an entry sits.
     */
    public static final int channel_glide = 2130837552;
    public static final int channel_glide_day_bg = 2130837553;
    public static final int channel_glide_press = 2130837554;
    public static final int channel_leftblock = 2130837555;
    public static final int channel_leftblock_night = 2130837556;
    public static final int channel_new = 2130837557;
    public static final int channel_rightblock = 2130837558;
    /**
     * Index 55. Each chatfrom_ and chatto_ name has its own ID, with the four-name groups at
     * 2130837559–2130837562 and 2130837563–2130837566. A selector resource and the state images it
     * refers to are separate entries here, so a caller has to pick the field that matches what it
     * wants to display.
     */
    public static final int chatfrom_bg = 2130837559;
    public static final int chatfrom_bg_focused = 2130837560;
    public static final int chatfrom_bg_normal = 2130837561;
    public static final int chatfrom_bg_pressed = 2130837562;
    public static final int chatto_bg = 2130837563;
    public static final int chatto_bg_focused = 2130837564;
    public static final int chatto_bg_normal = 2130837565;
    public static final int chatto_bg_pressed = 2130837566;
    public static final int checkboxstatic = 2130837567;
    public static final int circle_corner = 2130837568;
    public static final int classic_platform_corners_bg = 2130837569;
    /**
     * Last value written in decimal: 2130837570 is index 66, or 0x42. The next line switches to
     * hexadecimal without breaking the sequence.
     */
    public static final int code = 2130837570;
    /**
     * From here on, values are written in hex. 0x7f020043 is index 0x43 = 67, exactly one more
     * than the decimal 2130837570 above, since 2130837504 + 67 = 2130837571 = 0x7f020043. Both
     * notations therefore describe one unbroken sequence, and any field's index equals its value
     * minus 0x7f020000.
     */
    public static final int corner_button = 0x7f020043;
    public static final int corner_button_press = 0x7f020044;
    public static final int dark_dot = 0x7f020045;
    public static final int default_ptr_flip = 0x7f020046;
    public static final int default_ptr_rotate = 0x7f020047;
    public static final int del_selector = 0x7f020048;
    public static final int dialog_bg = 0x7f020049;
    public static final int dot = 0x7f02004a;
    public static final int edit_input_back = 0x7f02004b;
    public static final int edit_shape = 0x7f02004c;
    public static final int editext_clear_pressed = 0x7f02004d;
    public static final int edittext1 = 0x7f02004e;
    public static final int edittext_back = 0x7f02004f;
    public static final int edittext_clear_normal = 0x7f020050;
    public static final int entrance = 0x7f020051;
    public static final int et_email_off = 0x7f020052;
    public static final int et_email_on = 0x7f020053;
    public static final int et_phone_off = 0x7f020054;
    public static final int et_phone_on = 0x7f020055;
    public static final int et_pw_input = 0x7f020056;
    public static final int et_user_input = 0x7f020057;
    public static final int exit_button_bg = 0x7f020058;
    public static final int gorget = 0x7f020059;
    public static final int green_edge = 0x7f02005a;
    public static final int grzx_collection = 0x7f02005b;
    public static final int grzx_data = 0x7f02005c;
    public static final int grzx_opinion = 0x7f02005d;
    public static final int grzx_recommend = 0x7f02005e;
    public static final int grzx_score = 0x7f02005f;
    /**
     * Index 0x60 = 96. The index of any field can be checked by masking: 0x7f020060 & 0xFFFF gives
     * 0x60, and (0x7f020060 >>> 16) & 0xFF gives the type byte 0x02 that every constant in this
     * class shares.
     */
    public static final int guide_350_01 = 0x7f020060;
    public static final int head_service = 0x7f020061;
    public static final int home = 0x7f020062;
    public static final int home_listview_bg = 0x7f020063;
    public static final int hot = 0x7f020064;
    public static final int ic_delete = 0x7f020065;
    /**
     * Index 0x66 = 102. Like every field here, this is a plain int. Passing it to a method that
     * expects a resource ID of a different type compiles without error, so mixing ID kinds has to
     * be caught at run time or by other tooling.
     */
    public static final int ic_launcher = 0x7f020066;
    public static final int icon_add_off = 0x7f020067;
    public static final int icon_background = 0x7f020068;
    public static final int icon_book_off = 0x7f020069;
    public static final int icon_box_no_subscribe = 0x7f02006a;
    public static final int icon_box_subscribe = 0x7f02006b;
    public static final int icon_box_subscribe_bai = 0x7f02006c;
    public static final int icon_channel = 0x7f02006d;
    public static final int icon_collect = 0x7f02006e;
    public static final int icon_collect_off = 0x7f02006f;
    public static final int icon_collect_off_0 = 0x7f020070;
    public static final int icon_conllection_low = 0x7f020071;
    public static final int icon_default_avatar = 0x7f020072;
    public static final int icon_feedback = 0x7f020073;
    public static final int icon_healthcare_gray = 0x7f020074;
    public static final int icon_healthcare_green = 0x7f020075;
    public static final int icon_hot_door = 0x7f020076;
    public static final int icon_indications_gray = 0x7f020077;
    public static final int icon_indications_green = 0x7f020078;
    public static final int icon_more = 0x7f020079;
    public static final int icon_mycollection = 0x7f02007a;
    public static final int icon_mycollection_nocollection = 0x7f02007b;
    public static final int icon_personal_data = 0x7f02007c;
    public static final int icon_price_off = 0x7f02007d;
    public static final int icon_retroaction = 0x7f02007e;
    public static final int icon_score = 0x7f02007f;
    public static final int icon_scoring = 0x7f020080;
    public static final int icon_search_off = 0x7f020081;
    public static final int icon_search_on = 0x7f020082;
    public static final int icon_selected_not = 0x7f020083;
    public static final int icon_selected_yes = 0x7f020084;
    public static final int icon_service = 0x7f020085;
    public static final int icon_share = 0x7f020086;
    public static final int icon_share_friends = 0x7f020087;
    public static final int icon_share_off = 0x7f020088;
    public static final int icon_usericon_default = 0x7f020089;
    public static final int icon_usericon_vistor = 0x7f02008a;
    public static final int icon_views = 0x7f02008b;
    public static final int icon_waves_off = 0x7f02008c;
    public static final int icon_wx = 0x7f02008d;
    public static final int img_cancel = 0x7f02008e;
    public static final int img_null = 0x7f02008f;
    public static final int indicator_arrow = 0x7f020090;
    public static final int indicator_bg_bottom = 0x7f020091;
    public static final int indicator_bg_top = 0x7f020092;
    public static final int layout_bg1 = 0x7f020093;
    public static final int light_blue_point = 0x7f020094;
    public static final int loading_bg = 0x7f020095;
    public static final int loading_bgw = 0x7f020096;
    public static final int login_linear_edge = 0x7f020097;
    /**
     * Index 0x98 = 152. The logo_ block that starts on the next line runs to index 0xc0 = 192
     * (logo_youdao), which is 40 consecutive entries. Each service name has exactly one ID in this
     * block, with no checked variant, unlike the skyblue_logo_ block further down.
     */
    public static final int logo = 0x7f020098;
    public static final int logo_alipay = 0x7f020099;
    public static final int logo_bluetooth = 0x7f02009a;
    public static final int logo_douban = 0x7f02009b;
    public static final int logo_dropbox = 0x7f02009c;
    public static final int logo_email = 0x7f02009d;
    public static final int logo_evernote = 0x7f02009e;
    public static final int logo_facebook = 0x7f02009f;
    public static final int logo_facebookmessenger = 0x7f0200a0;
    public static final int logo_flickr = 0x7f0200a1;
    public static final int logo_foursquare = 0x7f0200a2;
    public static final int logo_googleplus = 0x7f0200a3;
    public static final int logo_instagram = 0x7f0200a4;
    public static final int logo_instapaper = 0x7f0200a5;
    public static final int logo_kaixin = 0x7f0200a6;
    public static final int logo_kakaostory = 0x7f0200a7;
    public static final int logo_kakaotalk = 0x7f0200a8;
    public static final int logo_laiwang = 0x7f0200a9;
    public static final int logo_laiwangmoments = 0x7f0200aa;
    public static final int logo_line = 0x7f0200ab;
    public static final int logo_linkedin = 0x7f0200ac;
    public static final int logo_mingdao = 0x7f0200ad;
    public static final int logo_pinterest = 0x7f0200ae;
    public static final int logo_pocket = 0x7f0200af;
    public static final int logo_qq = 0x7f0200b0;
    public static final int logo_qzone = 0x7f0200b1;
    public static final int logo_renren = 0x7f0200b2;
    public static final int logo_shortmessage = 0x7f0200b3;
    public static final int logo_sinaweibo = 0x7f0200b4;
    public static final int logo_sohusuishenkan = 0x7f0200b5;
    public static final int logo_tencentweibo = 0x7f0200b6;
    public static final int logo_tumblr = 0x7f0200b7;
    public static final int logo_twitter = 0x7f0200b8;
    public static final int logo_vkontakte = 0x7f0200b9;
    public static final int logo_wechat = 0x7f0200ba;
    public static final int logo_wechatfavorite = 0x7f0200bb;
    public static final int logo_wechatmoments = 0x7f0200bc;
    public static final int logo_whatsapp = 0x7f0200bd;
    public static final int logo_yixin = 0x7f0200be;
    public static final int logo_yixinmoments = 0x7f0200bf;
    public static final int logo_youdao = 0x7f0200c0;
    public static final int mm_title_back_focused = 0x7f0200c1;
    public static final int mm_title_back_normal = 0x7f0200c2;
    public static final int mm_title_back_pressed = 0x7f0200c3;
    /**
     * A field named none is still a real entry with value 0x7f0200c4 (index 196), not zero. A
     * caller that wants "no image" and passes this field supplies a valid ID that the resource
     * APIs will look up, which differs from passing 0.
     */
    public static final int none = 0x7f0200c4;
    public static final int nutrition_point = 0x7f0200c5;
    public static final int phone = 0x7f0200c6;
    public static final int pin = 0x7f0200c7;
    public static final int push = 0x7f0200c8;
    public static final int radio_buttong_bg = 0x7f0200c9;
    public static final int radio_select_text_bg = 0x7f0200ca;
    public static final int search_liner_border = 0x7f0200cb;
    public static final int selector_btn_back = 0x7f0200cc;
    public static final int skyblue_actionbar_back_btn = 0x7f0200cd;
    public static final int skyblue_actionbar_ok_btn = 0x7f0200ce;
    public static final int skyblue_editpage_bg = 0x7f0200cf;
    public static final int skyblue_editpage_close = 0x7f0200d0;
    public static final int skyblue_editpage_divider = 0x7f0200d1;
    public static final int skyblue_editpage_image_bg = 0x7f0200d2;
    public static final int skyblue_editpage_image_remove = 0x7f0200d3;
    /**
     * Index 0xd4 = 212. From here to index 0x127 = 295, each skyblue_logo_ name is followed
     * directly by the same name with _checked, so the checked variant always equals the plain ID
     * plus one: for example 0x7f0200d4 and 0x7f0200d5. That relation comes only from the current
     * name order, and code should refer to each variant by its field rather than adding 1.
     */
    public static final int skyblue_logo_alipayshare = 0x7f0200d4;
    public static final int skyblue_logo_alipayshare_checked = 0x7f0200d5;
    public static final int skyblue_logo_baidutieba = 0x7f0200d6;
    public static final int skyblue_logo_baidutieba_checked = 0x7f0200d7;
    public static final int skyblue_logo_bluetooth = 0x7f0200d8;
    public static final int skyblue_logo_bluetooth_checked = 0x7f0200d9;
    public static final int skyblue_logo_douban = 0x7f0200da;
    public static final int skyblue_logo_douban_checked = 0x7f0200db;
    public static final int skyblue_logo_dropbox = 0x7f0200dc;
    public static final int skyblue_logo_dropbox_checked = 0x7f0200dd;
    public static final int skyblue_logo_email = 0x7f0200de;
    public static final int skyblue_logo_email_checked = 0x7f0200df;
    public static final int skyblue_logo_evernote = 0x7f0200e0;
    public static final int skyblue_logo_evernote_checked = 0x7f0200e1;
    public static final int skyblue_logo_facebook = 0x7f0200e2;
    public static final int skyblue_logo_facebook_checked = 0x7f0200e3;
    public static final int skyblue_logo_facebookmessenger = 0x7f0200e4;
    public static final int skyblue_logo_facebookmessenger_checked = 0x7f0200e5;
    public static final int skyblue_logo_flickr = 0x7f0200e6;
    public static final int skyblue_logo_flickr_checked = 0x7f0200e7;
    public static final int skyblue_logo_foursquare = 0x7f0200e8;
    public static final int skyblue_logo_foursquare_checked = 0x7f0200e9;
    public static final int skyblue_logo_googleplus = 0x7f0200ea;
    public static final int skyblue_logo_googleplus_checked = 0x7f0200eb;
    public static final int skyblue_logo_instagram = 0x7f0200ec;
    public static final int skyblue_logo_instagram_checked = 0x7f0200ed;
    public static final int skyblue_logo_instapaper = 0x7f0200ee;
    public static final int skyblue_logo_instapaper_checked = 0x7f0200ef;
    public static final int skyblue_logo_kaixin = 0x7f0200f0;
    public static final int skyblue_logo_kaixin_checked = 0x7f0200f1;
    public static final int skyblue_logo_kakaostory = 0x7f0200f2;
    public static final int skyblue_logo_kakaostory_checked = 0x7f0200f3;
    public static final int skyblue_logo_kakaotalk = 0x7f0200f4;
    public static final int skyblue_logo_kakaotalk_checked = 0x7f0200f5;
    public static final int skyblue_logo_laiwangmoments = 0x7f0200f6;
    public static final int skyblue_logo_laiwangmoments_checked = 0x7f0200f7;
    public static final int skyblue_logo_line = 0x7f0200f8;
    public static final int skyblue_logo_line_checked = 0x7f0200f9;
    public static final int skyblue_logo_linkedin = 0x7f0200fa;
    public static final int skyblue_logo_linkedin_checked = 0x7f0200fb;
    public static final int skyblue_logo_mingdao = 0x7f0200fc;
    public static final int skyblue_logo_mingdao_checked = 0x7f0200fd;
    public static final int skyblue_logo_neteasemicroblog = 0x7f0200fe;
    public static final int skyblue_logo_neteasemicroblog_checked = 0x7f0200ff;
    /**
     * Entry indices cross 0xff here: 0x7f020100 is index 256. The type byte stays 0x02 because the
     * entry index occupies the full low 16 bits, so there is room for up to 65536 entries before
     * the type byte would be touched.
     */
    public static final int skyblue_logo_pinterest = 0x7f020100;
    public static final int skyblue_logo_pinterest_checked = 0x7f020101;
    public static final int skyblue_logo_pocket = 0x7f020102;
    public static final int skyblue_logo_pocket_checked = 0x7f020103;
    public static final int skyblue_logo_qq = 0x7f020104;
    public static final int skyblue_logo_qq_checked = 0x7f020105;
    public static final int skyblue_logo_qzone = 0x7f020106;
    public static final int skyblue_logo_qzone_checked = 0x7f020107;
    public static final int skyblue_logo_renren = 0x7f020108;
    public static final int skyblue_logo_renren_checked = 0x7f020109;
    public static final int skyblue_logo_shortmessage = 0x7f02010a;
    public static final int skyblue_logo_shortmessage_checked = 0x7f02010b;
    public static final int skyblue_logo_sinaweibo = 0x7f02010c;
    public static final int skyblue_logo_sinaweibo_checked = 0x7f02010d;
    public static final int skyblue_logo_sohumicroblog = 0x7f02010e;
    public static final int skyblue_logo_sohumicroblog_checked = 0x7f02010f;
    public static final int skyblue_logo_sohusuishenkan = 0x7f020110;
    public static final int skyblue_logo_sohusuishenkan_checked = 0x7f020111;
    public static final int skyblue_logo_tencentweibo = 0x7f020112;
    public static final int skyblue_logo_tencentweibo_checked = 0x7f020113;
    public static final int skyblue_logo_tumblr = 0x7f020114;
    public static final int skyblue_logo_tumblr_checked = 0x7f020115;
    public static final int skyblue_logo_twitter = 0x7f020116;
    public static final int skyblue_logo_twitter_checked = 0x7f020117;
    public static final int skyblue_logo_vkontakte = 0x7f020118;
    public static final int skyblue_logo_vkontakte_checked = 0x7f020119;
    public static final int skyblue_logo_wechat = 0x7f02011a;
    public static final int skyblue_logo_wechat_checked = 0x7f02011b;
    public static final int skyblue_logo_wechatfavorite = 0x7f02011c;
    public static final int skyblue_logo_wechatfavorite_checked = 0x7f02011d;
    public static final int skyblue_logo_wechatmoments = 0x7f02011e;
    public static final int skyblue_logo_wechatmoments_checked = 0x7f02011f;
    public static final int skyblue_logo_whatsapp = 0x7f020120;
    public static final int skyblue_logo_whatsapp_checked = 0x7f020121;
    public static final int skyblue_logo_yixin = 0x7f020122;
    public static final int skyblue_logo_yixin_checked = 0x7f020123;
    public static final int skyblue_logo_yixinmoments = 0x7f020124;
    public static final int skyblue_logo_yixinmoments_checked = 0x7f020125;
    public static final int skyblue_logo_youdao = 0x7f020126;
    public static final int skyblue_logo_youdao_checked = 0x7f020127;
    /**
     * Index 0x128 = 296. These skyblue_platform_ entries come after every skyblue_logo_ pair
     * because "platform" sorts after "logo". The list-item names (item, item_selected, selector)
     * again have separate IDs, at 0x12a, 0x12b and 0x12c.
     */
    public static final int skyblue_platform_checked = 0x7f020128;
    public static final int skyblue_platform_checked_disabled = 0x7f020129;
    public static final int skyblue_platform_list_item = 0x7f02012a;
    public static final int skyblue_platform_list_item_selected = 0x7f02012b;
    public static final int skyblue_platform_list_selector = 0x7f02012c;
    /**
     * Index 0x12d = 301. The ssdk_ group runs to index 0x148 = 328 (ssdk_title_div). It sits
     * between skyblue_ and subscrbe_ entries purely by spelling, so its IDs depend on the
     * positions of the unrelated names around it.
     */
    public static final int ssdk_auth_title_back = 0x7f02012d;
    public static final int ssdk_back_arr = 0x7f02012e;
    public static final int ssdk_logo = 0x7f02012f;
    public static final int ssdk_oks_ptr_ptr = 0x7f020130;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020131;
    public static final int ssdk_oks_yaoyiyao = 0x7f020132;
    public static final int ssdk_recomm_back = 0x7f020133;
    public static final int ssdk_recomm_btn_bg = 0x7f020134;
    public static final int ssdk_recomm_def_ad_image = 0x7f020135;
    public static final int ssdk_recomm_def_app_image = 0x7f020136;
    public static final int ssdk_recomm_def_app_logo = 0x7f020137;
    public static final int ssdk_recomm_def_avatar = 0x7f020138;
    public static final int ssdk_recomm_def_plat_logo = 0x7f020139;
    public static final int ssdk_recomm_download_app = 0x7f02013a;
    public static final int ssdk_recomm_friends_share_msg = 0x7f02013b;
    public static final int ssdk_recomm_list_item_back = 0x7f02013c;
    public static final int ssdk_recomm_list_item_back_bottom = 0x7f02013d;
    public static final int ssdk_recomm_list_item_back_top = 0x7f02013e;
    public static final int ssdk_recomm_list_item_mask = 0x7f02013f;
    public static final int ssdk_recomm_plats_less = 0x7f020140;
    public static final int ssdk_recomm_plats_more = 0x7f020141;
    public static final int ssdk_recomm_result_back = 0x7f020142;
    /**
     * The _cn and _en pairs for share failure and success are four separate IDs (0x143 through
     * 0x146). A caller choosing by language has to name the matching field itself, because this
     * class holds no lookup between the language variants.
     */
    public static final int ssdk_recomm_share_fail_cn = 0x7f020143;
    public static final int ssdk_recomm_share_fail_en = 0x7f020144;
    public static final int ssdk_recomm_share_success_cn = 0x7f020145;
    public static final int ssdk_recomm_share_success_en = 0x7f020146;
    public static final int ssdk_recomm_title_back = 0x7f020147;
    public static final int ssdk_title_div = 0x7f020148;
    public static final int subscrbe_add = 0x7f020149;
    public static final int subscrbe_add_bai = 0x7f02014a;
    public static final int subscrbe_grey = 0x7f02014b;
    public static final int subscrbe_share_bai = 0x7f02014c;
    public static final int subscribe_item_bg = 0x7f02014d;
    /**
     * Index 0x14e = 334. Each tab_ and tabbar_icon_ image comes with a _sel counterpart one ID
     * higher, for example tab_cart 0x7f020151 and tab_cart_sel 0x7f020152. tab_back_off and
     * tab_close_off have no such partner.
     */
    public static final int tab_applicabledisease = 0x7f02014e;
    public static final int tab_applicabledisease_sel = 0x7f02014f;
    public static final int tab_back_off = 0x7f020150;
    public static final int tab_cart = 0x7f020151;
    public static final int tab_cart_sel = 0x7f020152;
    public static final int tab_category = 0x7f020153;
    public static final int tab_category_sel = 0x7f020154;
    public static final int tab_close_off = 0x7f020155;
    public static final int tab_home = 0x7f020156;
    public static final int tab_home_sel = 0x7f020157;
    public static final int tab_personal = 0x7f020158;
    public static final int tab_personal_sel = 0x7f020159;
    public static final int tabbar_icon_discovery = 0x7f02015a;
    public static final int tabbar_icon_discovery_sel = 0x7f02015b;
    public static final int tabbar_icon_home = 0x7f02015c;
    public static final int tabbar_icon_home_sel = 0x7f02015d;
    public static final int tabbar_icon_personal = 0x7f02015e;
    public static final int tabbar_icon_personal_sel = 0x7f02015f;
    public static final int title_back = 0x7f020160;
    public static final int title_shadow = 0x7f020161;
    /**
     * Index 0x162 = 354. Like none, this name is a nonzero ID (0x7f020162) that callers pass to
     * the resource APIs like any other entry.
     */
    public static final int transparent = 0x7f020162;
    public static final int wechat_24px_1127960_easyicon = 0x7f020163;
    public static final int welcome_android = 0x7f020164;
    public static final int whats_new_start_btn = 0x7f020165;
    public static final int white_dot = 0x7f020166;
    public static final int wkzs = 0x7f020167;
    /**
     * Index 0x168 = 360, the last entry but one. Its value is used exactly as written.
     */
    public static final int x = 0x7f020168;
    /**
     * Final entry, index 0x169 = 361. With 362 fields in all, the indices cover 0 through 361 with
     * no gaps and no repeats, so every value in the class is distinct and two fields can be
     * compared with ==.
     */
    public static final int xiantiao = 0x7f020169;
}
