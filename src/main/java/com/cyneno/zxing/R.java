package com.cyneno.zxing;

public final class R {

    public static final class array {
        public static final int country_codes = 2131689472;
        public static final int preferences_front_light_options = 2131689473;
        public static final int preferences_front_light_values = 2131689474;
    }
    public static final class attr {
        public static final int max_value = 2130772130;
        public static final int min_value = 2130772131;

        public static final int game_title = 2130772256;
        public static final int next_title = 2130772257;

        public static final int image_on = 2130772258;
        public static final int image_off = 2130772259;
        public static final int eye_on = 2130772260;
        public static final int alway_show_eye = 2130772261;

        public static final int leftBtn = 2130772172;
        public static final int rightBtn = 2130772173;
        public static final int leftBtnHide = 2130772174;

        public static final int left_title = 2130772262;
        public static final int right_title = 2130772263;

        public static final int draw_bg = 2130772383;
        public static final int border_wide = 2130772384;
        public static final int border_color = 2130772385;

        public static final int image_normal = 2130772381;
        public static final int image_pressed = 2130772382;
    }
    public static final class styleable {
        /**
           Attributes that can be used with a PasswordEditText.
         */
        public static final int[] PasswordEditText = {
                2130772258, 2130772259, 2130772260,
                2130772261
        };
        public static final int PasswordEditText_image_on = 0;
        public static final int PasswordEditText_image_off = 1;
        public static final int PasswordEditText_eye_on = 2;
        public static final int PasswordEditText_alway_show_eye = 3;
        /**
           Attributes that can be used with a WithClearEditText.
         */
        public static final int[] WithClearEditText = {
                2130772381, 2130772382
        };
        public static final int WithClearEditText_image_normal = 0;
        public static final int WithClearEditText_image_pressed = 1;
        /**
           Attributes that can be used with a PopTopBar.
         */
        public static final int[] PopTopBar = {
                2130772262, 2130772263
        };
        public static final int PopTopBar_left_title = 0;
        public static final int PopTopBar_right_title = 1;
        /**
           Attributes that can be used with a NextRowItem.
         */
        public static final int[] NextRowItem = {
                2130772256, 2130772257
        };
        public static final int NextRowItem_game_title = 0;
        public static final int NextRowItem_next_title = 1;
        /**
           Attributes that can be used with an AutoIncrease.
         */
        public static final int[] AutoIncrease = {
                2130772130, 2130772131
        };
        /**
           Attributes that can be used with a CommonTabHost.
         */
        public static final int[] CommonTabHost = {
                2130772172, 2130772173, 2130772174
        };
        public static final int CommonTabHost_leftBtn = 0;
        public static final int CommonTabHost_rightBtn = 1;
        public static final int CommonTabHost_leftBtnHide = 2;
        /**
           Attributes that can be used with a circle image.
         */
        public static final int[] circle_image = {
                2130772383, 2130772384, 2130772385
        };
        public static final int circle_image_draw_bg = 0;
        public static final int circle_image_border_wide = 1;
        public static final int circle_image_border_color = 2;

        public static final int AutoIncrease_max_value = 0;
        public static final int AutoIncrease_min_value = 1;

    }
    public static final class style {
        public static final int AppBaseTheme = 2131427507;
        public static final int AppTheme = 2131427508;
        public static final int Dialog_Fullscreen = 2131427558;
        public static final int FireDialog_Outside = 2131427559;
        public static final int Theme_Dialog = 2131427649;
        public static final int common_dialog_theme = 2131427748;
    }
    public static final class color {
        public static final int white = 2131624197;
        public static final int transparent = 2131624193;
        public static final int text_black = 2131624188;
        public static final int text_grey = 2131624189;
        public static final int result_view;
        public static final int viewfinder_mask;
        public static final int viewfinder_laser;
        public static final int contents_text = 2131623993;
        public static final int encode_view = 2131624053;
        public static final int possible_result_points;
        public static final int result_minor_text = 2131624171;
        public static final int result_points = 2131624172;
        public static final int result_text = 2131624173;
        public static final int status_text;
        public static final int text_red = 2131624190;
        public static final int text_red_unable = 2131624191;
        public static final int ffcc00 = 2131624055;
        public static final int fire_main_bg = 2131624076;
        /** 半透明颜色
         */
        public static final int fire_translucent = 2131624111;
        public static final int fire_new_item_black = 2131624079;
        public static final int fire_loading_bg = 2131624075;
        public static final int fire_no_data_black = 2131624082;
        public static final int fire_new_title_gray = 2131624081;
        public static final int fire_dialog_bg = 2131624067;
        public static final int fire_dialog_btn_text = 2131624068;
        public static final int common_pop_top_right_text_selector = 2131624223;
        public static final int common_top_bar_bg = 2131623991;

        static {
            possible_result_points = 2131624161;
            result_view = 2131624174;
            status_text = 2131624182;
            viewfinder_laser = 2131624194;
            viewfinder_mask = 2131624195;
        }
    }


    public static final class drawable {
        public static final int scan_light;
        /**
         *  顶部的返回按钮点击时使用
         */
        public static final int btn_back_press = 2130837599;
        /**
         *  顶部的返回按钮正常情况使用
         */
        public static final int btn_back_normal = 2130837598;
        public static final int wheel_date_val = 2130837960;
        public static final int wheel_date_bg = 2130837959;
        public static final int shape_main_title = 2130837900;
        public static final int shape_main_edit = 2130837898;
        public static final int shape_main_button = 2130837897;
        public static final int shape_main_imageview = 2130837899;
        public static final int selector_capture_back = 2130837892;
        public static final int selector_main_button = 2130837893;

        public static final int fire_dialog_btn = 2130837828;
        public static final int fire_dialog_bg = 2130837827;
        public static final int fire_pageview_indicate = 2130837835;

        static {
            scan_light = 2130837890;
        }
    }


    public static final class mipmap {
        public static final int fire_pageview_indicate_selected = 2130903092;
        public static final int fire_pageview_indicate_normal = 2130903091;
        public static final int fire_icon_loading = 2130903089;
        public static final int fire_arror_row_next = 2130903086;
        /**
         * 小米最新发布
         */
        public static final int fire_xiaomi_first_release_icon = 2130903093;
        public static final int fire_360_first_release_icon = 2130903085;
        public static final int common_num_bg = 2130903061;
        public static final int common_no_data = 2130903060;
        public static final int common_minus = 2130903059;
        public static final int common_plus = 2130903062;
        public static final int common_divider_horizontal_timeline = 2130903058;
        public static final int common_update_arrow_down = 2130903063;
        public static final int dialog_btn_selected = 2130903078;
        public static final int dialog_btn_normal = 2130903077;
    }


    public static final class raw {
        public static final int beep;

        static {
            beep = 2131230720;
        }
    }
    public static final class string {
        public static final int app_name;
        public static final int app_picker_name = 2131296406;
        public static final int bookmark_picker_name = 2131296425;
        public static final int button_add_calendar = 2131296428;
        public static final int button_add_contact = 2131296429;
        public static final int button_book_search = 2131296430;
        public static final int button_cancel = 2131296431;
        public static final int button_custom_product_search = 2131296432;
        public static final int button_dial = 2131296433;
        public static final int button_email = 2131296434;
        public static final int button_get_directions = 2131296435;
        public static final int button_mms = 2131296437;
        public static final int button_ok;
        public static final int button_open_browser = 2131296439;
        public static final int button_product_search = 2131296440;
        public static final int button_search_book_contents = 2131296444;
        public static final int button_share_app = 2131296446;
        public static final int button_share_bookmark = 2131296447;
        public static final int button_share_by_email = 2131296448;
        public static final int button_share_by_sms = 2131296449;
        public static final int button_share_clipboard = 2131296450;
        public static final int button_share_contact = 2131296451;
        public static final int button_show_map = 2131296452;
        public static final int button_sms = 2131296453;
        public static final int button_web_search = 2131296455;
        public static final int button_wifi = 2131296456;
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
        public static final int contents_contact = 2131296486;
        public static final int contents_email = 2131296487;
        public static final int contents_location = 2131296488;
        public static final int contents_phone = 2131296489;
        public static final int contents_sms = 2131296490;
        public static final int contents_text = 2131296491;
        public static final int getting_rooms = 2131297238;
        public static final int history_clear_one_history_text = 2131297251;
        public static final int history_clear_text = 2131297252;
        public static final int history_email_title = 2131297253;
        public static final int history_empty = 2131297254;
        public static final int history_empty_detail = 2131297255;
        public static final int history_send = 2131297256;
        public static final int history_title = 2131297257;
        public static final int last_update = 2131297263;
        public static final int menu_encode_mecard = 2131297272;
        public static final int menu_encode_vcard = 2131297273;
        public static final int menu_help = 2131297274;
        public static final int menu_history = 2131297275;
        public static final int menu_settings = 2131297276;
        public static final int menu_share = 2131297277;
        public static final int msg_bulk_mode_scanned = 2131297280;
        public static final int msg_camera_framework_bug;
        public static final int msg_default_format = 2131297282;
        public static final int msg_default_meta = 2131297283;
        public static final int msg_default_mms_subject = 2131297284;
        public static final int msg_default_status = 2131297285;
        public static final int msg_default_time = 2131297286;
        public static final int msg_default_type = 2131297287;
        public static final int msg_encode_contents_failed = 2131297288;
        public static final int msg_error = 2131297289;
        public static final int msg_google_books = 2131297290;
        public static final int msg_google_product = 2131297291;
        public static final int msg_intent_failed = 2131297292;
        public static final int msg_invalid_value = 2131297293;
        public static final int msg_redirect = 2131297294;
        public static final int msg_sbc_book_not_searchable = 2131297295;
        public static final int msg_sbc_failed = 2131297296;
        public static final int msg_sbc_no_page_returned = 2131297297;
        public static final int msg_sbc_page = 2131297298;
        public static final int msg_sbc_results = 2131297299;
        public static final int msg_sbc_searching_book = 2131297300;
        public static final int msg_sbc_snippet_unavailable = 2131297301;
        public static final int msg_share_explanation = 2131297302;
        public static final int msg_share_text = 2131297303;
        public static final int msg_sure = 2131297304;
        public static final int msg_unmount_usb = 2131297305;
        public static final int nine = 2131297314;
        public static final int ok = 2131297323;
        public static final int preferences_actions_title = 2131297334;
        public static final int preferences_auto_focus_title = 2131297335;
        public static final int preferences_auto_open_web_title = 2131297336;
        public static final int preferences_bulk_mode_summary = 2131297337;
        public static final int preferences_bulk_mode_title = 2131297338;
        public static final int preferences_copy_to_clipboard_title = 2131297339;
        public static final int preferences_custom_product_search_summary = 2131297340;
        public static final int preferences_custom_product_search_title = 2131297341;
        public static final int preferences_decode_1D_industrial_title = 2131297342;
        public static final int preferences_decode_1D_product_title = 2131297343;
        public static final int preferences_decode_Aztec_title = 2131297344;
        public static final int preferences_decode_Data_Matrix_title = 2131297345;
        public static final int preferences_decode_PDF417_title = 2131297346;
        public static final int preferences_decode_QR_title = 2131297347;
        public static final int preferences_device_bug_workarounds_title = 2131297348;
        public static final int preferences_disable_barcode_scene_mode_title = 2131297349;
        public static final int preferences_disable_continuous_focus_summary = 2131297350;
        public static final int preferences_disable_continuous_focus_title = 2131297351;
        public static final int preferences_disable_exposure_title = 2131297352;
        public static final int preferences_disable_metering_title = 2131297353;
        public static final int preferences_front_light_auto = 2131297354;
        public static final int preferences_front_light_off = 2131297355;
        public static final int preferences_front_light_on = 2131297356;
        public static final int preferences_front_light_summary = 2131297357;
        public static final int preferences_front_light_title = 2131297358;
        public static final int preferences_general_title = 2131297359;
        public static final int preferences_invert_scan_summary = 2131297360;
        public static final int preferences_invert_scan_title = 2131297361;
        public static final int preferences_name = 2131297362;
        public static final int preferences_orientation_title = 2131297363;
        public static final int preferences_play_beep_title = 2131297364;
        public static final int preferences_remember_duplicates_summary = 2131297365;
        public static final int preferences_remember_duplicates_title = 2131297366;
        public static final int preferences_result_title = 2131297367;
        public static final int preferences_scanning_title = 2131297368;
        public static final int preferences_search_country = 2131297369;
        public static final int preferences_supplemental_summary = 2131297370;
        public static final int preferences_supplemental_title = 2131297371;
        public static final int preferences_vibrate_title = 2131297372;
        public static final int pull_to_refresh = 2131297374;
        public static final int release_to_refresh = 2131297384;
        public static final int result_address_book = 2131297387;
        public static final int result_calendar = 2131297388;
        public static final int result_email_address = 2131297389;
        public static final int result_geo = 2131297390;
        public static final int result_isbn = 2131297391;
        public static final int result_product = 2131297392;
        public static final int result_sms = 2131297393;
        public static final int result_tel = 2131297394;
        public static final int result_text = 2131297395;
        public static final int result_uri = 2131297396;
        public static final int result_wifi = 2131297397;
        public static final int retry = 2131297398;
        public static final int sbc_name = 2131297402;
        public static final int ssdk_oks_sharing = 2131297475;
        public static final int viewfinderview_status_text1;
        public static final int viewfinderview_status_text2;
        public static final int wifi_changing_network = 2131297543;
        public static final int zero = 2131297553;

        static {
            app_name = 2131296405;
            button_ok = 2131296438;
            msg_camera_framework_bug = 2131297281;
            viewfinderview_status_text1 = 2131297537;
            viewfinderview_status_text2 = 2131297538;
        }
    }
    public static final class IdValues {
        public static final int minus = 2131755467;
        public static final int btn_vertical = 2131755472;
        public static final int next_icon = 2131755479;
        public static final int next_title = 2131755480;
        public static final int second_text = 2131755481;
        public static final int left_btn = 2131755482;
        public static final int right_btn = 2131755483;
        public static final int tab_layout = 2131755484;
        public static final int update_bar_root = 2131755485;
        public static final int update_bar_content = 2131755486;
        public static final int tv_title = 2131755487;
        public static final int iv_content = 2131755488;

        public static final int launch_product_query;

        public static final int quit;

        public static final int restart_preview;

        public static final int return_scan_result;

        public static final int viewfinder_view;

        /** Handler  */
        public static final int decode;

        public static final int decode_failed;

        public static final int decode_succeeded;

        public static final int preview_view;

        public static final int capture_imageview_back;

        public static final int loading_more_progress = 2131755475;
        public static final int loading_more_info = 2131755476;
        public static final int text_note = 2131755477;

        public static final int plus = 2131755469;

        public static final int line = 2131755489;
        public static final int tempValue = 2131755663;
        public static final int year_wv = 2131755662;
        public static final int cancel_btn = 2131755471;
        public static final int ok_btn = 2131755473;

        public static final int root_view = 2131755474;
        public static final int content = 2131755470;
        public static final int desc = 2131755478;
        public static final int numview = 2131755468;
        public static final int icon = 2131755053;
        public static final int title = 2131755099;
        public static final int text = 2131755054;

        static {
            capture_imageview_back = 2131755461;
            decode = 2131755012;
            decode_failed = 2131755013;
            decode_succeeded = 2131755014;
            launch_product_query = 2131755017;
            preview_view = 2131755459;
            quit = 2131755020;
            restart_preview = 2131755021;
            return_scan_result = 2131755022;
            viewfinder_view = 2131755460;
        }
    }
    public static final class layout {
        public static final int activity_main;
        public static final int capture;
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

        static {
            activity_main = 2130968638;
            capture = 2130968681;
        }
    }
    public static final class dimen {
        public static final int half_padding = 2131361929;
        public static final int standard_padding = 2131361957;
    }
    public static final class anim {
        public static final int fire_loading = 2131034138;
    }
}
