package com.example.qiniu;

public final class R {
	public static final class attr {
		public static final int max_value = 0x7f0100a2;
		public static final int min_value = 0x7f0100a3;
		public static final int leftBtn = 0x7f0100cc;
		public static final int rightBtn = 0x7f0100cd;
		public static final int leftBtnHide = 0x7f0100ce;
		public static final int game_title = 0x7f010120;
		public static final int next_title = 0x7f010121;
		public static final int image_on = 0x7f010122;
		public static final int image_off = 0x7f010123;
		public static final int eye_on = 0x7f010124;
		public static final int alway_show_eye = 0x7f010125;
		public static final int left_title = 0x7f010126;
		public static final int right_title = 0x7f010127;
		public static final int image_normal = 0x7f01019d;
		public static final int image_pressed = 0x7f01019e;
		public static final int draw_bg = 0x7f01019f;
		public static final int border_wide = 0x7f0101a0;
		public static final int border_color = 0x7f0101a1;
	}
	public static final class string {
		public static final int app_name=0x7f090095;
		public static final int cancel=0x7f0900cb;
		public static final int common_distance_default=0x7f0900d5;
		public static final int common_gallery_max_count=0x7f0900d6;
		public static final int common_load_more=0x7f0900d7;
		public static final int common_loading=0x7f0900d8;
		public static final int common_no_data_msg=0x7f0900d9;
		public static final int common_no_data_second_msg=0x7f0900da;
		public static final int common_time_day=0x7f0900db;
		public static final int common_time_hour=0x7f0900dc;
		public static final int common_time_mitus=0x7f0900dd;
		public static final int common_unit_distance_km=0x7f0900de;
		public static final int common_unit_distance_m=0x7f0900df;
		public static final int getting_rooms=0x7f0903d6;
		public static final int last_update=0x7f0903ef;
		public static final int nine=0x7f090422;
		public static final int ok=0x7f09042b;

		public static final int pull_to_refresh=0x7f09045e;
		public static final int release_to_refresh=0x7f090468;
		public static final int retry=0x7f090476;
		public static final int ssdk_oks_sharing=0x7f0904c3;
		public static final int zero=0x7f090511;

	}

	public static final class id{
		public static final int btn_vertical=0x7f1001d0;
		public static final int cancel_btn=0x7f1001cf;
		public static final int content=0x7f1001ce;
		public static final int desc=0x7f1001d6;
		public static final int icon=0x7f10002d;
		public static final int iv_content=0x7f1001e0;
		public static final int left_btn=0x7f1001da;
		public static final int line=0x7f1001e1;
		public static final int loading_more_info=0x7f1001d4;
		public static final int loading_more_progress=0x7f1001d3;
		public static final int minus=0x7f1001cb;
		public static final int next_icon=0x7f1001d7;
		public static final int next_title=0x7f1001d8;
		public static final int numview=0x7f1001cc;
		public static final int ok_btn=0x7f1001d1;
		public static final int plus=0x7f1001cd;
		public static final int right_btn=0x7f1001db;
		public static final int root_view=0x7f1001d2;
		public static final int second_text=0x7f1001d9;
		public static final int tab_layout=0x7f1001dc;
		public static final int tempValue=0x7f10028f;
		public static final int text=0x7f10002e;
		public static final int text_note=0x7f1001d5;
		public static final int title=0x7f10005b;
		public static final int tv_title=0x7f1001df;
		public static final int update_bar_content=0x7f1001de;
		public static final int update_bar_root=0x7f1001dd;
		public static final int year_wv=0x7f10028e;
	}

	public static final class drawable {
		public static final int fire_dialog_bg=0x7f020143;
		public static final int fire_dialog_btn=0x7f020144;
		public static final int fire_pageview_indicate=0x7f02014b;
		public static final int wheel_date_bg=0x7f0201c7;
		public static final int wheel_date_val=0x7f0201c8;

	}

	public static final class color{
		public static final int common_pop_top_right_text_selector=0x7f0e011f;
		public static final int common_top_bar_bg=0x7f0e0037;
		public static final int ffcc00=0x7f0e0077;
		public static final int fire_dialog_bg=0x7f0e0083;
		public static final int fire_dialog_btn_text=0x7f0e0084;
		public static final int fire_loading_bg=0x7f0e008b;
		public static final int fire_main_bg=0x7f0e008c;
		public static final int fire_new_item_black=0x7f0e008f;
		public static final int fire_new_title_gray=0x7f0e0091;
		public static final int fire_no_data_black=0x7f0e0092;
		public static final int fire_translucent=0x7f0e00af;
		public static final int text_black=0x7f0e00fc;
		public static final int text_grey=0x7f0e00fd;
		public static final int text_red=0x7f0e00fe;
		public static final int text_red_unable=0x7f0e00ff;
		public static final int transparent=0x7f0e0101;
		public static final int white=0x7f0e0105;
	}

	public static final class layout{
		public static final int common_auto_increase=0x7f04006c;
		public static final int common_dialog=0x7f04006d;
		public static final int common_list_loadmore=0x7f04006e;
		public static final int common_load_dialog=0x7f04006f;
		public static final int common_next_item=0x7f040070;
		public static final int common_no_data_layout=0x7f040071;
		public static final int common_pop_top_bar=0x7f040072;
		public static final int common_tab_host_with_state_bar=0x7f040073;
		public static final int common_tab_host_without_state_bar=0x7f040074;
		public static final int common_update_bar=0x7f040075;
		public static final int example_wheel=0x7f0400c5;
		public static final int example_wheel_item=0x7f0400c6;
	}

	public static final class styleable {
		public static final int[] AutoIncrease = {
			0x7f0100a2, 0x7f0100a3
		};
		public static final int AutoIncrease_max_value = 0;
		public static final int AutoIncrease_min_value = 1;
		public static final int[] CommonTabHost = {
			0x7f0100cc, 0x7f0100cd, 0x7f0100ce
		};
		public static final int CommonTabHost_leftBtn = 0;
		public static final int CommonTabHost_rightBtn = 1;
		public static final int CommonTabHost_leftBtnHide = 2;
		public static final int[] NextRowItem = {
			0x7f010120, 0x7f010121
		};
		public static final int NextRowItem_game_title = 0;
		public static final int NextRowItem_next_title = 1;
		public static final int[] PasswordEditText = {
			0x7f010122, 0x7f010123, 0x7f010124, 0x7f010125
		};
		public static final int PasswordEditText_image_on = 0;
		public static final int PasswordEditText_image_off = 1;
		public static final int PasswordEditText_eye_on = 2;
		public static final int PasswordEditText_alway_show_eye = 3;
		public static final int[] PopTopBar = {
			0x7f010126, 0x7f010127
		};
		public static final int PopTopBar_left_title = 0;
		public static final int PopTopBar_right_title = 1;
		public static final int[] WithClearEditText = {
			0x7f01019d, 0x7f01019e
		};
		public static final int WithClearEditText_image_normal = 0;
		public static final int WithClearEditText_image_pressed = 1;
		public static final int[] circle_image = {
			0x7f01019f, 0x7f0101a0, 0x7f0101a1
		};
		public static final int circle_image_draw_bg = 0;
		public static final int circle_image_border_wide = 1;
		public static final int circle_image_border_color = 2;
	}

	public static final class style {
		public static final int Dialog_Fullscreen=0x7f0b00e6;
		public static final int FireDialog_Outside=0x7f0b00e7;
		public static final int Theme_Dialog=0x7f0b0141;
		public static final int common_dialog_theme=0x7f0b01a4;
	}

	public static final class mipmap {
		public static final int common_divider_horizontal_timeline=0x7f030012;
		public static final int common_minus=0x7f030013;
		public static final int common_no_data=0x7f030014;
		public static final int common_num_bg=0x7f030015;
		public static final int common_plus=0x7f030016;
		public static final int common_update_arrow_down=0x7f030017;
		public static final int dialog_btn_normal=0x7f030025;
		public static final int dialog_btn_selected=0x7f030026;
		public static final int fire_360_first_release_icon=0x7f03002d;
		public static final int fire_arror_row_next=0x7f03002e;
		public static final int fire_icon_loading=0x7f030031;
		public static final int fire_pageview_indicate_normal=0x7f030033;
		public static final int fire_pageview_indicate_selected=0x7f030034;
		public static final int fire_xiaomi_first_release_icon=0x7f030035;
	}

	public static final class anim {
		public static final int fire_loading=0x7f05001a;
	}
}
