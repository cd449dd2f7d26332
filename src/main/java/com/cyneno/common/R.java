package com.cyneno.common;

public final class R {
    public static final class style {
        public static final int FireDialog_Outside = 2131427559;
        public static final int common_dialog_theme = 2131427748;
        public static final int Dialog_Fullscreen = 2131427558;
        public static final int Theme_Dialog = 2131427649;
    }
    public static final class string {
        public static final int app_name = 2131296405;
        public static final int cancel = 2131296459;
        public static final int common_distance_default = 2131296469;
        public static final int common_gallery_max_count = 2131296470;
        public static final int common_load_more = 2131296471;
        public static final int common_loading = 2131296472;
        public static final int common_no_data_msg = 2131296473;
        public static final int common_no_data_second_msg = 2131296474;
        public static final int common_time_day = 2131296475;
        public static final int common_time_hour = 2131296476;
        public static final int common_time_mitus = 2131296477;
        public static final int common_unit_distance_km = 2131296478;
        public static final int common_unit_distance_m = 2131296479;
        public static final int getting_rooms = 2131297238;
        public static final int last_update = 2131297263;
        public static final int nine = 2131297314;
        public static final int ok = 2131297323;
        public static final int pull_to_refresh = 2131297374;
        public static final int release_to_refresh = 2131297384;
        public static final int retry = 2131297398;
        public static final int ssdk_oks_sharing = 2131297475;
        public static final int zero = 2131297553;
    }
    public static final class mipmap {
        public static final int common_divider_horizontal_timeline = 2130903058;
        public static final int common_minus = 2130903059;
        public static final int common_no_data = 2130903060;
        public static final int common_num_bg = 2130903061;
        public static final int common_plus = 2130903062;
        public static final int common_update_arrow_down = 2130903063;
        public static final int dialog_btn_normal = 2130903077;
        public static final int dialog_btn_selected = 2130903078;
        public static final int fire_360_first_release_icon = 2130903085;
        public static final int fire_arror_row_next = 2130903086;
        public static final int fire_icon_loading = 2130903089;
        public static final int fire_pageview_indicate_normal = 2130903091;
        public static final int fire_pageview_indicate_selected = 2130903092;
        public static final int fire_xiaomi_first_release_icon = 2130903093;
    }
    public static final class layout {
        public static final int common_auto_increase = 2130968684;
        public static final int common_dialog = 2130968685;
        public static final int common_list_loadmore = 2130968686;
        public static final int common_load_dialog = 2130968687;
        public static final int common_next_item = 2130968688;
        public static final int common_no_data_layout = 2130968689;
        public static final int common_pop_top_bar = 2130968690;
        public static final int common_tab_host_with_state_bar = 2130968691;
        public static final int common_tab_host_without_state_bar = 2130968692;
        public static final int common_update_bar = 2130968693;
        public static final int example_wheel = 2130968773;
        public static final int example_wheel_item = 2130968774;
    }
    public static final class id {
        public static final int btn_vertical = 2131755472;
        public static final int cancel_btn = 2131755471;
        public static final int content = 2131755470;
        public static final int desc = 2131755478;
        public static final int icon = 2131755053;
        public static final int iv_content = 2131755488;
        public static final int left_btn = 2131755482;
        public static final int line = 2131755489;
        public static final int loading_more_info = 2131755476;
        public static final int loading_more_progress = 2131755475;
        public static final int minus = 2131755467;
        public static final int next_icon = 2131755479;
        public static final int next_title = 2131755480;
        public static final int numview = 2131755468;
        public static final int ok_btn = 2131755473;
        public static final int plus = 2131755469;
        public static final int right_btn = 2131755483;
        public static final int root_view = 2131755474;
        public static final int second_text = 2131755481;
        public static final int tab_layout = 2131755484;
        public static final int tempValue = 2131755663;
        public static final int text = 2131755054;
        public static final int text_note = 2131755477;
        public static final int title = 2131755099;
        public static final int tv_title = 2131755487;
        public static final int update_bar_content = 2131755486;
        public static final int update_bar_root = 2131755485;
        public static final int year_wv = 2131755662;
    }
    public static final class drawable {
        public static final int fire_dialog_bg = 2130837827;
        public static final int fire_dialog_btn = 2130837828;
        public static final int fire_pageview_indicate = 2130837835;
        public static final int wheel_date_bg = 2130837959;
        public static final int wheel_date_val = 2130837960;
    }
    public static final class color {
        public static final int common_pop_top_right_text_selector = 2131624223;
        public static final int common_top_bar_bg = 2131623991;
        public static final int ffcc00 = 2131624055;
        public static final int fire_dialog_bg = 2131624067;
        public static final int fire_dialog_btn_text = 2131624068;
        public static final int fire_loading_bg = 2131624075;
        public static final int fire_main_bg = 2131624076;
        public static final int fire_new_item_black = 2131624079;
        public static final int fire_new_title_gray = 2131624081;
        public static final int fire_no_data_black = 2131624082;
        public static final int fire_translucent = 2131624111;
        public static final int text_black = 2131624188;
        public static final int text_grey = 2131624189;
        public static final int text_red = 2131624190;
        public static final int text_red_unable = 2131624191;
        public static final int transparent = 2131624193;
        public static final int white = 2131624197;
    }
    public static final class anim {
        public static final int fire_loading = 2131034138;
    }
    public static final class attr {
        public static final int alway_show_eye = 2130772261;
        public static final int border_color = 2130772385;
        public static final int border_wide = 2130772384;
        public static final int draw_bg = 2130772383;
        public static final int eye_on = 2130772260;
        public static final int game_title = 2130772256;
        public static final int image_normal = 2130772381;
        public static final int image_off = 2130772259;
        public static final int image_on = 2130772258;
        public static final int image_pressed = 2130772382;
        public static final int leftBtn = 2130772172;
        public static final int leftBtnHide = 2130772174;
        public static final int left_title = 2130772262;
        public static final int max_value = 2130772130;
        public static final int min_value = 2130772131;
        public static final int next_title = 2130772257;
        public static final int rightBtn = 2130772173;
        public static final int right_title = 2130772263;
    }
    public static final class styleable {
        public static final int[] AutoIncrease = new int[]{2130772130, 2130772131};
        public static final int AutoIncrease_max_value = 0;
        public static final int AutoIncrease_min_value = 1;
        public static final int[] CommonTabHost = new int[]{2130772172, 2130772173, 2130772174};
        public static final int CommonTabHost_leftBtn = 0;
        public static final int CommonTabHost_leftBtnHide = 2;
        public static final int CommonTabHost_rightBtn = 1;
        public static final int[] NextRowItem = new int[]{2130772256, 2130772257};
        public static final int NextRowItem_game_title = 0;
        public static final int NextRowItem_next_title = 1;
        public static final int[] PasswordEditText = new int[]{2130772258, 2130772259, 2130772260, 2130772261};
        public static final int PasswordEditText_alway_show_eye = 3;
        public static final int PasswordEditText_eye_on = 2;
        public static final int PasswordEditText_image_off = 1;
        public static final int PasswordEditText_image_on = 0;
        public static final int[] PopTopBar = new int[]{2130772262, 2130772263};
        public static final int PopTopBar_left_title = 0;
        public static final int PopTopBar_right_title = 1;
        public static final int[] WithClearEditText = new int[]{2130772381, 2130772382};
        public static final int WithClearEditText_image_normal = 0;
        public static final int WithClearEditText_image_pressed = 1;
        public static final int[] circle_image = new int[]{2130772383, 2130772384, 2130772385};
        public static final int circle_image_border_color = 2;
        public static final int circle_image_border_wide = 1;
        public static final int circle_image_draw_bg = 0;
    }
}
