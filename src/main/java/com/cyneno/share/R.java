package com.cyneno.share;

public final class R {
	public static final class IdRes {
		public final static int icon = 0x7f10002d;
		public final static int text = 0x7f10002e;
		public final static int translucent = 0x7f100294;
		public final static int share_pool = 0x7f100295;
		public final static int btn_wechat = 0x7f100296;
		public final static int btn_wechat_monent = 0x7f100297;
		public final static int btn_sina_weibo = 0x7f100298;
		public final static int btn_qq = 0x7f100299;
		public final static int btn_qzone = 0x7f10029a;
		public final static int btn_cancel = 0x7f10022c;

		public final static int title = 0x7f10005b;
		public final static int tempValue = 0x7f10028f;
		public final static int year_wv = 0x7f10028e;
		public final static int minus = 0x7f1001cb;
		public final static int plus = 0x7f1001cd;
		public final static int numview = 0x7f1001cc;
		public final static int cancel_btn = 0x7f1001cf;
		public final static int ok_btn = 0x7f1001d1;
		public final static int btn_vertical = 0x7f1001d0;
		public final static int content = 0x7f1001ce;

		public final static int root_view = 0x7f1001d2;
		public final static int loading_more_progress = 0x7f1001d3;
		public final static int loading_more_info = 0x7f1001d4;
		public final static int text_note = 0x7f1001d5;
		public final static int desc = 0x7f1001d6;
		public final static int next_icon = 0x7f1001d7;
		public final static int next_title = 0x7f1001d8;
		public final static int second_text = 0x7f1001d9;
		public final static int left_btn = 0x7f1001da;
		public final static int right_btn = 0x7f1001db;
		public final static int tab_layout = 0x7f1001dc;
		public final static int update_bar_root = 0x7f1001dd;
		public final static int update_bar_content = 0x7f1001de;

		public final static int tv_title = 0x7f1001df;
		public final static int iv_content = 0x7f1001e0;
		public final static int line = 0x7f1001e1;
	}

	/** ShareDialog reads these as R.id; same values as IdRes. */
	public static final class id {
		public final static int icon = 0x7f10002d;
		public final static int text = 0x7f10002e;
		public final static int translucent = 0x7f100294;
		public final static int share_pool = 0x7f100295;
		public final static int btn_wechat = 0x7f100296;
		public final static int btn_wechat_monent = 0x7f100297;
		public final static int btn_sina_weibo = 0x7f100298;
		public final static int btn_qq = 0x7f100299;
		public final static int btn_qzone = 0x7f10029a;
		public final static int btn_cancel = 0x7f10022c;

		public final static int title = 0x7f10005b;
		public final static int tempValue = 0x7f10028f;
		public final static int year_wv = 0x7f10028e;
		public final static int minus = 0x7f1001cb;
		public final static int plus = 0x7f1001cd;
		public final static int numview = 0x7f1001cc;
		public final static int cancel_btn = 0x7f1001cf;
		public final static int ok_btn = 0x7f1001d1;
		public final static int btn_vertical = 0x7f1001d0;
		public final static int content = 0x7f1001ce;

		public final static int root_view = 0x7f1001d2;
		public final static int loading_more_progress = 0x7f1001d3;
		public final static int loading_more_info = 0x7f1001d4;
		public final static int text_note = 0x7f1001d5;
		public final static int desc = 0x7f1001d6;
		public final static int next_icon = 0x7f1001d7;
		public final static int next_title = 0x7f1001d8;
		public final static int second_text = 0x7f1001d9;
		public final static int left_btn = 0x7f1001da;
		public final static int right_btn = 0x7f1001db;
		public final static int tab_layout = 0x7f1001dc;
		public final static int update_bar_root = 0x7f1001dd;
		public final static int update_bar_content = 0x7f1001de;

		public final static int tv_title = 0x7f1001df;
		public final static int iv_content = 0x7f1001e0;
		public final static int line = 0x7f1001e1;
	}

	public static final class drawable {
		public final static int fire_dialog_btn = 0x7f020144;
		public final static int fire_dialog_bg = 0x7f020143;
		public final static int fire_pageview_indicate = 0x7f02014b;
		public final static int ssdk_auth_title_back = 0x7f02018e;
		public final static int ssdk_back_arr = 0x7f02018f;
		public final static int ssdk_logo = 0x7f020190;
		public final static int ssdk_oks_classic_alipay = 0x7f020191;
		public final static int ssdk_oks_classic_bluetooth = 0x7f020192;
		public final static int ssdk_oks_classic_check_checked = 0x7f020193;
		public final static int ssdk_oks_classic_check_default = 0x7f020194;
		public final static int ssdk_oks_classic_douban = 0x7f020195;
		public final static int ssdk_oks_classic_dropbox = 0x7f020196;
		public final static int ssdk_oks_classic_email = 0x7f020197;
		public final static int ssdk_oks_classic_evernote = 0x7f020198;
		public final static int ssdk_oks_classic_facebook = 0x7f020199;
		public final static int ssdk_oks_classic_facebookmessenger = 0x7f02019a;
		public final static int ssdk_oks_classic_flickr = 0x7f02019b;
		public final static int ssdk_oks_classic_foursquare = 0x7f02019c;
		public final static int ssdk_oks_classic_googleplus = 0x7f02019d;
		public final static int ssdk_oks_classic_instagram = 0x7f02019e;
		public final static int ssdk_oks_classic_instapaper = 0x7f02019f;
		public final static int ssdk_oks_classic_kaixin = 0x7f0201a0;
		public final static int ssdk_oks_classic_kakaostory = 0x7f0201a1;
		public final static int ssdk_oks_classic_kakaotalk = 0x7f0201a2;
		public final static int ssdk_oks_classic_laiwang = 0x7f0201a3;
		public final static int ssdk_oks_classic_laiwangmoments = 0x7f0201a4;
		public final static int ssdk_oks_classic_line = 0x7f0201a5;
		public final static int ssdk_oks_classic_linkedin = 0x7f0201a6;
		public final static int ssdk_oks_classic_mingdao = 0x7f0201a7;
		public final static int ssdk_oks_classic_pinterest = 0x7f0201a8;
		public final static int ssdk_oks_classic_platform_cell_back = 0x7f0201a9;
		public final static int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0201cf;
		public final static int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0201d0;
		public final static int ssdk_oks_classic_pocket = 0x7f0201aa;
		public final static int ssdk_oks_classic_progressbar = 0x7f0201ab;
		public final static int ssdk_oks_classic_qq = 0x7f0201ac;
		public final static int ssdk_oks_classic_qzone = 0x7f0201ad;
		public final static int ssdk_oks_classic_renren = 0x7f0201ae;
		public final static int ssdk_oks_classic_shortmessage = 0x7f0201af;
		public final static int ssdk_oks_classic_sinaweibo = 0x7f0201b0;
		public final static int ssdk_oks_classic_tencentweibo = 0x7f0201b1;
		public final static int ssdk_oks_classic_tumblr = 0x7f0201b2;
		public final static int ssdk_oks_classic_twitter = 0x7f0201b3;
		public final static int ssdk_oks_classic_vkontakte = 0x7f0201b4;
		public final static int ssdk_oks_classic_wechat = 0x7f0201b5;
		public final static int ssdk_oks_classic_wechatfavorite = 0x7f0201b6;
		public final static int ssdk_oks_classic_wechatmoments = 0x7f0201b7;
		public final static int ssdk_oks_classic_whatsapp = 0x7f0201b8;
		public final static int ssdk_oks_classic_yixin = 0x7f0201b9;
		public final static int ssdk_oks_classic_yixinmoments = 0x7f0201ba;
		public final static int ssdk_oks_classic_youdao = 0x7f0201bb;
		public final static int ssdk_oks_ptr_ptr = 0x7f0201bc;
		public final static int ssdk_title_div = 0x7f0201bd;
		public final static int wheel_date_bg = 0x7f0201c7;
		public final static int wheel_date_val = 0x7f0201c8;
	}

	public static final class attr {
		public final static int alway_show_eye = 0x7f010125;
		public final static int border_color = 0x7f0101a1;
		public final static int border_wide = 0x7f0101a0;
		public final static int draw_bg = 0x7f01019f;
		public final static int eye_on = 0x7f010124;
		public final static int game_title = 0x7f010120;
		public final static int image_normal = 0x7f01019d;
		public final static int image_off = 0x7f010123;
		public final static int image_on = 0x7f010122;
		public final static int image_pressed = 0x7f01019e;
		public final static int leftBtn = 0x7f0100cc;
		public final static int leftBtnHide = 0x7f0100ce;
		public final static int left_title = 0x7f010126;
		public final static int max_value = 0x7f0100a2;
		public final static int min_value = 0x7f0100a3;
		public final static int next_title = 0x7f010121;
		public final static int rightBtn = 0x7f0100cd;
		public final static int right_title = 0x7f010127;
	}

	public static final class styleable {

		/*
		 * CommonTabHost
		 */
		public static final int[] CommonTabHost = new int[] {
				R.attr.leftBtn,
				R.attr.rightBtn,
				R.attr.leftBtnHide
		};

		public static final int CommonTabHost_leftBtn = 0;
		public static final int CommonTabHost_rightBtn = 1;
		public static final int CommonTabHost_leftBtnHide = 2;

		/*
		 * AutoIncrease
		 */
		public static final int[] AutoIncrease = new int[] {
				R.attr.max_value,
				R.attr.min_value
		};

		public static final int AutoIncrease_max_value = 0;
		public static final int AutoIncrease_min_value = 1;


		/*
		 * NextRowItem
		 */
		public static final int[] NextRowItem = new int[] {
			R.attr.game_title,
			R.attr.next_title
		};

		public static final int NextRowItem_game_title = 0;
		public static final int NextRowItem_next_title = 1;


		/*
		 * PasswordEditText
		 */
		public static final int[] PasswordEditText = new int[] {
				R.attr.image_on,
				R.attr.image_off,
				R.attr.eye_on,
				R.attr.alway_show_eye
		};
		public static final int PasswordEditText_image_on = 0;
		public static final int PasswordEditText_image_off = 1;
		public static final int PasswordEditText_eye_on = 2;
		public static final int PasswordEditText_alway_show_eye = 3;


		/*
		 * PopTopBar
		 */
		public static final int[] PopTopBar = new int[] {
				R.attr.left_title,
				R.attr.right_title
		};
		public static final int PopTopBar_left_title = 0;
		public static final int PopTopBar_right_title = 1;


		/*
		 * WithClearEditText
		 */
		public static final int[] WithClearEditText = new int[] {
			R.attr.image_normal,
			R.attr.image_pressed
		};
		public static final int WithClearEditText_image_normal = 0;
		public static final int WithClearEditText_image_pressed = 1;

		/*
		 * circle_image
		 */
		public static final int[] circle_image = new int[] {
				R.attr.draw_bg,
				R.attr.border_wide,
				R.attr.border_color
		};
		public static final int circle_image_draw_bg = 0;
		public static final int circle_image_border_wide = 1;
		public static final int circle_image_border_color = 2;
	}

	public static final class anim {
		public final static int fire_loading = 0x7f05001a;
	}

	public static final class string {
		public final static int app_name = 0x7f090095;
		public final static int pull_to_refresh = 0x7f09045e;
		public final static int release_to_refresh = 0x7f090468;
		public final static int last_update = 0x7f0903ef;
		public final static int cancel = 0x7f0900cb;
		public final static int ok = 0x7f09042b;
		public final static int getting_rooms = 0x7f0903d6;
		public final static int retry = 0x7f090476;
		public final static int nine = 0x7f090422;
		public final static int zero = 0x7f090511;


		public static final int common_gallery_max_count = 0x7f0900d6;
		public static final int common_unit_distance_km = 0x7f0900de;
		public static final int common_unit_distance_m = 0x7f0900df;
		public static final int common_distance_default = 0x7f0900d5;
		public static final int common_time_mitus = 0x7f0900dd;
		public static final int common_time_hour = 0x7f0900dc;
		public static final int common_time_day = 0x7f0900db;
		public static final int common_no_data_second_msg = 0x7f0900da;
		public static final int common_no_data_msg = 0x7f0900d9;
		public static final int common_loading = 0x7f0900d8;
		public static final int common_load_more = 0x7f0900d7;

		// Fire
		public final static int fire_error_share_order_null = 0x7f090118;


		// ShareSDK
		public final static int ssdk_website = 0x7f0904db;
		public final static int ssdk_alipay_client_inavailable   = 0x7f090494;
		public final static int ssdk_alipay     = 0x7f090493;
		public final static int ssdk_bluetooth    = 0x7f090495;
		public final static int ssdk_cancel    = 0x7f090496;
		public final static int ssdk_douban     = 0x7f090497;
		public final static int ssdk_dropbox    = 0x7f090498;
		public final static int ssdk_email  = 0x7f090499;
		public final static int ssdk_evernote   = 0x7f09049a;
		public final static int ssdk_facebook    = 0x7f09049b;
		public final static int ssdk_facebookmessenger_client_inavailable   = 0x7f09049d;
		public final static int ssdk_facebookmessenger     = 0x7f09049c;
		public final static int ssdk_flickr     = 0x7f09049e;
		public final static int ssdk_google_plus_client_inavailable    = 0x7f0904a0;
		public final static int ssdk_foursquare     = 0x7f09049f;
		public final static int ssdk_googleplus    = 0x7f0904a1;
		public final static int ssdk_instagram   = 0x7f0904a2;
		public final static int ssdk_instagram_client_inavailable    = 0x7f0904a3;
		public final static int ssdk_instapager_email_or_password_incorrect   = 0x7f0904a4;
		public final static int ssdk_instapaper   = 0x7f0904a5;
		public final static int ssdk_instapaper_login   = 0x7f0904a7;
		public final static int ssdk_instapaper_logining    = 0x7f0904a8;
		public final static int ssdk_instapaper_email    = 0x7f0904a6;
		public final static int ssdk_instapaper_pwd    = 0x7f0904a9;
		public final static int ssdk_kaixin     = 0x7f0904aa;
		public final static int ssdk_kakaostory_client_inavailable   = 0x7f0904ac;
		public final static int ssdk_kakaotalk     = 0x7f0904ad;
		public final static int ssdk_kakaotalk_client_inavailable   = 0x7f0904ae;
		public final static int ssdk_laiwang     = 0x7f0904af;
		public final static int ssdk_laiwang_client_inavailable   = 0x7f0904b0;
		public final static int ssdk_laiwangmoments     = 0x7f0904b1;
		public final static int ssdk_line     = 0x7f0904b2;
		public final static int ssdk_line_client_inavailable   = 0x7f0904b3;
		public final static int ssdk_linkedin     = 0x7f0904b4;
		public final static int ssdk_mingdao     = 0x7f0904b5;
		public final static int ssdk_neteasemicroblog     = 0x7f0904b7;
		public final static int ssdk_pinterest_client_inavailable   = 0x7f0904c5;
		public final static int ssdk_pinterest     = 0x7f0904c4;
		public final static int ssdk_plurk     = 0x7f0904c6;
		public final static int ssdk_pocket     = 0x7f0904c7;
		public final static int ssdk_qzone     = 0x7f0904ca;
		public final static int ssdk_qq_client_inavailable   = 0x7f0904c9;
		public final static int ssdk_qq     = 0x7f0904c8;
		public final static int ssdk_kakaostory     = 0x7f0904ab;
		public final static int ssdk_renren     = 0x7f0904cb;
		public final static int ssdk_youdao     = 0x7f0904e7;
		public final static int ssdk_wechat_client_inavailable   = 0x7f0904dd;
		public final static int ssdk_wechatmoments     = 0x7f0904df;
		public final static int ssdk_wechatfavorite     = 0x7f0904de;
		public final static int ssdk_wechat     = 0x7f0904dc;
		public final static int ssdk_yixinmoments     = 0x7f0904e6;
		public final static int ssdk_yixin     = 0x7f0904e4;
		public final static int ssdk_yixin_client_inavailable   = 0x7f0904e5;
		public final static int ssdk_whatsapp_client_inavailable   = 0x7f0904e3;
		public final static int ssdk_whatsapp     = 0x7f0904e2;
		public final static int ssdk_tumblr     = 0x7f0904d7;
		public final static int ssdk_twitter     = 0x7f0904d8;
		public final static int ssdk_tencentweibo     = 0x7f0904d6;
		public final static int ssdk_sohusuishenkan     = 0x7f0904d5;
		public final static int ssdk_sinaweibo     = 0x7f0904d3;
		public final static int ssdk_sohumicroblog     = 0x7f0904d4;
		public final static int ssdk_shortmessage     = 0x7f0904d2;
		public final static int ssdk_share_to_qzone     = 0x7f0904d0;
		public final static int ssdk_share_to_qzone_default    = 0x7f0904d1;
		public final static int ssdk_weibo_upload_content     = 0x7f0904e1;
		public final static int ssdk_weibo_oauth_regiseter    = 0x7f0904e0;
		public final static int ssdk_share_to_mingdao     = 0x7f0904ce;
		public final static int ssdk_share_to_googleplus     = 0x7f0904cd;
		public final static int ssdk_share_to_qq     = 0x7f0904cf;
		public final static int ssdk_share_to_facebook     = 0x7f0904cc;
		public final static int ssdk_vkontakte     = 0x7f0904da;
		public final static int ssdk_use_login_button     = 0x7f0904d9;
		public final static int ssdk_mingdao_share_content = 0x7f0904b6;


		public final static int ssdk_oks_confirm = 0x7f0904b9;
		public final static int ssdk_oks_cancel = 0x7f0904b8;
		public final static int ssdk_oks_refreshing = 0x7f0904bd;
		public final static int ssdk_oks_sharing = 0x7f0904c3;
		public final static int ssdk_oks_pull_to_refresh = 0x7f0904bc;
		public final static int ssdk_oks_release_to_refresh = 0x7f0904be;
		public final static int ssdk_oks_contacts = 0x7f0904ba;
		public final static int ssdk_oks_share_completed = 0x7f0904c1;
		public final static int ssdk_oks_multi_share = 0x7f0904bb;
		public final static int ssdk_oks_share_canceled = 0x7f0904c0;
		public final static int ssdk_oks_share_failed = 0x7f0904c2;
		public final static int ssdk_oks_share = 0x7f0904bf;

	}

	public static final class style {

		public final static int Theme_Dialog								= 0x7f0b0141;
		public final static int Dialog_Fullscreen							= 0x7f0b00e6;
		public final static int FireDialog_Outside							= 0x7f0b00e7;


		public final static int common_dialog_theme                         = 0x7f0b01a4;

	}

	public static final class color {
		public final static int fire_translucent							= 0x7f0e00af;
		public final static int text_red 									= 0x7f0e00fe;
		public final static int text_red_unable								= 0x7f0e00ff;
		public final static int text_grey									= 0x7f0e00fd;
		public final static int text_black									= 0x7f0e00fc;
		public final static int white										= 0x7f0e0105;
		public final static int fire_loading_bg								= 0x7f0e008b;
		public final static int fire_main_bg								= 0x7f0e008c;
		public final static int fire_new_title_gray							= 0x7f0e0091;
		public final static int fire_new_item_black							= 0x7f0e008f;
		public final static int fire_no_data_black							= 0x7f0e0092;
		public final static int fire_share_background						= 0x7f0e00a1;
		public final static int fire_share_cancel							= 0x7f0e00a2;
		public final static int fire_share_line								= 0x7f0e00a3;
		public final static int fire_share_text								= 0x7f0e00a4;
		public final static int ffcc00										= 0x7f0e0077;
		public final static int fire_dialog_bg								= 0x7f0e0083;
		public final static int fire_dialog_btn_text						= 0x7f0e0084;
		public static final int transparent						            = 0x7f0e0101;
		public static final int common_top_bar_bg						    = 0x7f0e0037;
		public static final int common_pop_top_right_text_selector		    = 0x7f0e011f;
		public static final int colorAccent								    = 0x7f0e0030;
		public static final int colorPrimary							    = 0x7f0e0031;
		public static final int colorPrimaryDark						    = 0x7f0e0032;
	}

	public static final class mipmap {
		public final static int common_minus = 0x7f030013;
		public final static int common_plus = 0x7f030016;
		public final static int common_num_bg = 0x7f030015;
		public final static int common_no_data = 0x7f030014;
		public final static int fire_arror_row_next = 0x7f03002e;
		public final static int fire_xiaomi_first_release_icon = 0x7f030035;
		public final static int fire_360_first_release_icon = 0x7f03002d;
		public final static int dialog_btn_selected = 0x7f030026;
		public final static int dialog_btn_normal = 0x7f030025;
		public final static int common_divider_horizontal_timeline = 0x7f030012;
		public final static int common_update_arrow_down = 0x7f030017;
		public final static int fire_icon_loading = 0x7f030031;
		public final static int fire_pageview_indicate_normal = 0x7f030033;
		public final static int fire_pageview_indicate_selected = 0x7f030034;

	}

	public static final class dimen {
		public final static int activity_horizontal_margin = 0x7f0a001c;
		public final static int activity_vertical_margin = 0x7f0a001d;
	}

	public static final class layout {
		public final static int example_wheel = 0x7f0400c5;
		public final static int example_wheel_item = 0x7f0400c6;
		public final static int common_dialog = 0x7f04006d;
		public final static int common_load_dialog = 0x7f04006f;

		public final static int common_list_loadmore = 0x7f04006e;
		public final static int common_no_data_layout = 0x7f040071;
		public final static int common_tab_host_without_state_bar = 0x7f040074;
		public final static int common_tab_host_with_state_bar = 0x7f040073;
		public final static int common_pop_top_bar = 0x7f040072;
		public final static int common_next_item = 0x7f040070;
		public final static int common_auto_increase = 0x7f04006c;
		public final static int common_update_bar = 0x7f040075;



		public final static int fire_share_dialog = 0x7f0400cd;
	}


}
