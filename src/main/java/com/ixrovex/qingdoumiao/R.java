package com.ixrovex.qingdoumiao;

public final class R {
    private R() {}

    public static final class anim {
        public static final int layout_left_enter = 2130772029;
        public static final int layout_left_exit = 2130772030;
        public static final int layout_right_enter = 2130772031;
        public static final int layout_right_exit = 2130772032;
        public static final int window_scale_in = 2130772065;
        public static final int window_scale_out = 2130772066;

        private anim() {}
    }

    public static final class color {
        public static final int black = 2131034146;
        public static final int black_000113 = 2131034147;
        public static final int black_1a1a1a = 2131034148;
        public static final int gray_707070 = 2131034220;
        public static final int gray_cecece = 2131034221;
        public static final int gray_f5f5f5 = 2131034222;
        public static final int ic_launcher_background = 2131034225;
        public static final int orange_c644fc = 2131034702;
        public static final int orange_e5aff = 2131034703;
        public static final int purple_200 = 2131034712;
        public static final int purple_500 = 2131034713;
        public static final int purple_700 = 2131034714;
        public static final int purple_c644fc = 2131034715;
        public static final int selector_color_gray_blue = 2131034723;
        public static final int selector_color_white_purple = 2131034724;
        public static final int teal_200 = 2131034732;
        public static final int teal_700 = 2131034733;
        public static final int transparency = 2131034739;
        public static final int white = 2131034819;

        private color() {}
    }

    public static final class dimen {
        public static final int dp10 = 2131099794;
        public static final int dp16 = 2131099795;
        public static final int fab_margin = 2131099796;
        public static final int ts10 = 2131100245;
        public static final int ts12 = 2131100246;
        public static final int ts13 = 2131100247;
        public static final int ts14 = 2131100248;
        public static final int ts16 = 2131100249;
        public static final int ts18 = 2131100250;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_anthology_item = 2131165278;
        public static final int bg_cornor_lock = 2131165279;
        public static final int bg_limit_free = 2131165280;
        public static final int bg_logout_gray = 2131165282;
        public static final int bg_mine_gradient = 2131165283;
        public static final int gradient_btn_1 = 2131165298;
        public static final int gradient_lock_1 = 2131165299;
        public static final int ic_anthology = 2131165300;
        public static final int ic_arrow_11 = 2131165301;
        public static final int ic_close_circle_white = 2131165305;
        public static final int ic_found_normal = 2131165306;
        public static final int ic_found_pressed = 2131165307;
        public static final int ic_launcher_background = 2131165309;
        public static final int ic_launcher_foreground = 2131165310;
        public static final int ic_mine_normal = 2131165314;
        public static final int ic_mine_pressed = 2131165315;
        public static final int ic_privacy = 2131165320;
        public static final int ic_service = 2131165321;
        public static final int ic_theater_normal = 2131165322;
        public static final int ic_theater_pressed = 2131165323;
        public static final int ic_user_protocol = 2131165324;
        public static final int ic_watch_history = 2131165325;
        public static final int ic_wx_black = 2131165326;
        public static final int navigation_found = 2131165356;
        public static final int navigation_mine = 2131165357;
        public static final int navigation_theater = 2131165358;
        public static final int progressbar_login = 2131165373;
        public static final int progressbar_play = 2131165374;
        public static final int solid_1affffff_6 = 2131165377;
        public static final int solid_1affffff_stroke_6 = 2131165378;
        public static final int solid_grayf5f5f5_8 = 2131165379;
        public static final int solid_white_37 = 2131165380;
        public static final int solid_white_4 = 2131165381;
        public static final int solid_white_6 = 2131165382;

        private drawable() {}
    }

    public static final class id {
        public static final int action_settings = 2131230799;
        public static final int block_view = 2131230826;
        public static final int cb_protocol = 2131230834;
        public static final int fl_container = 2131230927;
        public static final int fragments_container = 2131230933;
        public static final int iv_close_lock = 2131230972;
        public static final int iv_cover = 2131230973;
        public static final int iv_drama_cover = 2131230975;
        public static final int iv_goon = 2131230976;
        public static final int iv_video = 2131230985;
        public static final int iv_vip_logo = 2131230986;
        public static final int iv_watch_ad = 2131230987;
        public static final int layout_bottom = 2131230992;
        public static final int layout_init = 2131230993;
        public static final int layout_loading = 2131230994;
        public static final int navigationView = 2131231071;
        public static final int navigation_found = 2131231078;
        public static final int navigation_mine = 2131231080;
        public static final int navigation_theater = 2131231081;
        public static final int progressBar = 2131231111;
        public static final int recyclerView = 2131231119;
        public static final int refreshLayout = 2131231120;
        public static final int rl_contact_service = 2131231129;
        public static final int rl_privacy = 2131231130;
        public static final int rl_user_protocol = 2131231131;
        public static final int rl_watch_history = 2131231132;
        public static final int splashContainer = 2131231174;
        public static final int toolBar = 2131231244;
        public static final int tv_anthology = 2131231817;
        public static final int tv_cancel = 2131231823;
        public static final int tv_desc = 2131231825;
        public static final int tv_drama_name = 2131231826;
        public static final int tv_drama_number = 2131231827;
        public static final int tv_exit = 2131231829;
        public static final int tv_info = 2131231831;
        public static final int tv_lock = 2131231832;
        public static final int tv_name = 2131231833;
        public static final int tv_num = 2131231834;
        public static final int tv_ok = 2131231835;
        public static final int tv_progress = 2131231838;
        public static final int tv_protocol = 2131231840;
        public static final int tv_title = 2131231843;
        public static final int webView = 2131231864;
        public static final int wx_login = 2131231870;

        private id() {}
    }

    public static final class layout {
        public static final int activity_drama_detail = 2131427356;
        public static final int activity_login = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_splash = 2131427360;
        public static final int activity_watch_history = 2131427361;
        public static final int dialog_anthology_list = 2131427382;
        public static final int dialog_user_protocol = 2131427383;
        public static final int fragment_found = 2131427384;
        public static final int fragment_mine = 2131427385;
        public static final int fragment_theater = 2131427386;
        public static final int item_rv_anthology = 2131427387;
        public static final int item_rv_video_list = 2131427388;
        public static final int item_rv_watch_history_video = 2131427389;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131492864;
        public static final int menu_main = 2131492865;

        private menu() {}
    }

    public static final class mipmap {
        public static final int bg_mine_vip = 2131558400;
        public static final int ic_launcher = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;
        public static final int im_open = 2131558404;
        public static final int img_goon_watch = 2131558405;
        public static final int img_login_logo = 2131558406;
        public static final int img_logo = 2131558407;
        public static final int img_test = 2131558408;
        public static final int img_vip_desc = 2131558409;
        public static final int img_vip_icon = 2131558410;
        public static final int img_vip_level = 2131558411;
        public static final int img_vip_tip1 = 2131558412;
        public static final int img_watch_now = 2131558413;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_settings = 2131755035;
        public static final int app_name = 2131755036;
        public static final int first_fragment_label = 2131755053;
        public static final int hello_first_fragment = 2131755054;
        public static final int hello_second_fragment = 2131755055;
        public static final int next = 2131755134;
        public static final int previous = 2131755140;
        public static final int second_fragment_label = 2131755142;

        private string() {}
    }

    public static final class style {
        public static final int BaseDialogTheme = 2131820816;
        public static final int CheckBox1 = 2131820823;
        public static final int CircleImage = 2131820824;
        public static final int FullScreenTheme = 2131820835;
        public static final int RectImage4 = 2131820870;
        public static final int RectImage6 = 2131820871;
        public static final int Theme_QingDouMiaoApp = 2131821181;
        public static final int Theme_QingDouMiaoApp_NoActionBar = 2131821182;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;
        public static final int network_security_config = 2131951619;

        private xml() {}
    }
}
