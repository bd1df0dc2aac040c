package com.garralin.ddzim;

public final class R {

   /**
    * Drawable resource type. 
    */
    public static final class drawable {

        public static final int iv_mywallet = 0x7f0201e0;

        public static final int iv_password = 0x7f0201e1;

        public static final int iv_photowall = 0x7f0201e2;

        public static final int iv_hot_information = 0x7f0201dc;

        public static final int iv_header_bg = 0x7f0201db;

        public static final int iv_give_gift = 0x7f0201da;

        public static final int iv_gift_border = 0x7f0201d9;

        public static final int iv_first_recharge_exit = 0x7f0201d6;

        public static final int iv_free_gold = 0x7f0201d7;

        public static final int iv_game_level = 0x7f0201d8;

        public static final int iv_login_ddz = 0x7f0201dd;

        public static final int iv_login_qq = 0x7f0201de;

        public static final int iv_main_game_divider = 0x7f0201df;

        public static final int iv_play_game = 0x7f0201e3;

        public static final int iv_popularity = 0x7f0201e4;

        public static final int iv_portrait = 0x7f0201e5;

        public static final int iv_prompt = 0x7f0201e6;

        public static final int iv_qr_codes = 0x7f0201e7;

        public static final int iv_redpacket = 0x7f0201e8;

        public static final int iv_senior_identified = 0x7f0201e9;

        public static final int iv_setting = 0x7f0201ea;

        public static final int iv_setting_icon = 0x7f0201eb;

        public static final int iv_shop = 0x7f0201ec;

        public static final int iv_small_game = 0x7f0201ed;

        public static final int iv_social_circle = 0x7f0201ee;

        public static final int iv_task = 0x7f0201ef;

        public static final int iv_task_list_icon = 0x7f0201f0;

        public static final int iv_username = 0x7f0201f1;

        public static final int iv_vip_level = 0x7f0201f2;

        public static final int iv_week_rank = 0x7f0201f3;

        public static final int iv_yuanbao = 0x7f0201f4;

        public static final int jcgx_icon = 0x7f0201f5;

        public static final int jiangl_bg = 0x7f0201f6;

        public static final int jiantou = 0x7f0201f7;

        public static final int jiaweihaoyou = 0x7f0201f8;

        public static final int jiaweihaoyou_1 = 0x7f0201f9;

        public static final int jihuo = 0x7f0201fa;

        public static final int jizhumima = 0x7f0201fb;

        public static final int jubao_k = 0x7f0201fc;

        public static final int jubaolahei = 0x7f0201fd;

        public static final int jubaolahei314 = 0x7f0201fe;

        public static final int jubaolahei_1 = 0x7f0201ff;

        public static final int jubaolaheibg = 0x7f020200;

        public static final int laba_bg = 0x7f020201;

        public static final int laba_btn = 0x7f020202;

        public static final int laba_i = 0x7f020203;

        public static final int laba_lin = 0x7f020204;

        public static final int labaa_bg = 0x7f020205;

        public static final int last_login_time = 0x7f020206;

        public static final int lb_bg = 0x7f020207;

        public static final int leftbar_bangzhu = 0x7f020208;

        public static final int leftbar_huodong = 0x7f020209;

        public static final int leftbar_jiangli = 0x7f02020a;

        public static final int leftber_jinbi = 0x7f02020b;

        public static final int leftber_shezhi = 0x7f02020c;

        public static final int leftside_divider = 0x7f02020d;

        public static final int line = 0x7f02020e;

        public static final int linear_screen_bg = 0x7f02020f;

        public static final int linqu = 0x7f020210;

        public static final int list_bar_bg = 0x7f020211;

        public static final int list_icon_pre = 0x7f020212;

        public static final int listview_divider_line = 0x7f020213;

        public static final int ljgm = 0x7f020214;

        public static final int ljmd_icon = 0x7f020215;

        public static final int ll_bg_lottery = 0x7f020216;

        public static final int ll_top_bg = 0x7f020217;

        public static final int loading_anim = 0x7f020218;

        public static final int loading_bg = 0x7f020219;

        public static final int loading_circle_icon = 0x7f02021a;

        public static final int loading_icon = 0x7f02021b;

        public static final int loading_icon_bg = 0x7f02021c;

        public static final int login_bg = 0x7f02021d;

        public static final int login_btn = 0x7f02021e;

        public static final int login_find_password_icon = 0x7f02021f;

        public static final int login_input = 0x7f020220;

        public static final int main_bottom_tab_bg = 0x7f020221;

        public static final int main_game_bt_bg = 0x7f020222;

        public static final int main_icon_pre = 0x7f020223;

        public static final int main_title = 0x7f020224;

        public static final int main_user_exp = 0x7f020225;

        public static final int main_user_info_bg = 0x7f020226;

        public static final int main_user_info_head_bg = 0x7f020227;

        public static final int main_user_info_name_bg = 0x7f020228;

        public static final int mashbm_icon = 0x7f020229;

        public static final int meinv = 0x7f02022a;

        public static final int menu_red_packet = 0x7f02022b;

        public static final int mima = 0x7f02022c;

        public static final int mmfooter_texttolisticon_normal = 0x7f02022d;

        public static final int mmfooter_texttolisticon_pressed = 0x7f02022e;

        public static final int money_less_dialog_bg = 0x7f02022f;

        public static final int money_less_dialog_btn = 0x7f020230;

        public static final int month_rank = 0x7f020231;

        public static final int more = 0x7f020232;

        public static final int more_about_ranklist = 0x7f020233;

        public static final int more_about_ranklsit_bg = 0x7f020234;

        public static final int more_click = 0x7f020235;

        public static final int more_line = 0x7f020236;

        public static final int msg_tip_icon = 0x7f020237;

        public static final int mslj_icon = 0x7f020238;

        public static final int msp_demo_title = 0x7f020239;

        public static final int msp_demo_title_bg = 0x7f02023a;

        public static final int my_twit = 0x7f02023b;

        public static final int nan = 0x7f02023c;

        public static final int nav_fanhui = 0x7f02023d;

        public static final int nav_gd = 0x7f02023e;

        public static final int near = 0x7f02023f;

        public static final int near_1 = 0x7f020240;

        public static final int nearby_icon_pre = 0x7f020241;

        public static final int nearby_screen = 0x7f020242;

        public static final int nearby_screen_other = 0x7f020243;

        public static final int nearby_screen_sex = 0x7f020244;

        public static final int new_twit_message_backgroud = 0x7f020245;

        public static final int no_can_receive = 0x7f020246;

        public static final int no_gift = 0x7f020247;

        public static final int no_select_gift = 0x7f020248;

        public static final int no_select_zan = 0x7f020249;

        public static final int no_sign = 0x7f02024a;

        public static final int no_sign_down = 0x7f02024b;

        public static final int no_sign_selector = 0x7f02024c;

        public static final int notice_btn_selector = 0x7f02024d;

        public static final int notify_msg_tip = 0x7f02024e;

        public static final int nv = 0x7f02024f;

        public static final int open_received_red_packet = 0x7f020250;

        public static final int open_red_packet = 0x7f020251;

        public static final int operation_add_friends = 0x7f020252;

        public static final int operation_black_list = 0x7f020253;

        public static final int paijufenxiang = 0x7f020254;

        public static final int pay_records_bg = 0x7f020255;

        public static final int payrecords_xian = 0x7f020256;

        public static final int people_nearby_backgroud_rounded = 0x7f020257;

        public static final int person_center_bg = 0x7f020258;

        public static final int photowall_name_bg = 0x7f020259;

        public static final int pk_1 = 0x7f02025a;

        public static final int pk_10 = 0x7f02025b;

        public static final int pk_11 = 0x7f02025c;

        public static final int pk_12 = 0x7f02025d;

        public static final int pk_13 = 0x7f02025e;

        public static final int pk_14 = 0x7f02025f;

        public static final int pk_15 = 0x7f020260;

        public static final int pk_17 = 0x7f020261;

        public static final int pk_18 = 0x7f020262;

        public static final int pk_19 = 0x7f020263;

        public static final int pk_2 = 0x7f020264;

        public static final int pk_20 = 0x7f020265;

        public static final int pk_21 = 0x7f020266;

        public static final int pk_22 = 0x7f020267;

        public static final int pk_23 = 0x7f020268;

        public static final int pk_24 = 0x7f020269;

        public static final int pk_25 = 0x7f02026a;

        public static final int pk_26 = 0x7f02026b;

        public static final int pk_27 = 0x7f02026c;

        public static final int pk_28 = 0x7f02026d;

        public static final int pk_29 = 0x7f02026e;

        public static final int pk_3 = 0x7f02026f;

        public static final int pk_33 = 0x7f020270;

        public static final int pk_34 = 0x7f020271;

        public static final int pk_35 = 0x7f020272;

        public static final int pk_36 = 0x7f020273;

        public static final int pk_37 = 0x7f020274;

        public static final int pk_38 = 0x7f020275;

        public static final int pk_39 = 0x7f020276;

        public static final int pk_4 = 0x7f020277;

        public static final int pk_40 = 0x7f020278;

        public static final int pk_41 = 0x7f020279;

        public static final int pk_42 = 0x7f02027a;

        public static final int pk_43 = 0x7f02027b;

        public static final int pk_44 = 0x7f02027c;

        public static final int pk_45 = 0x7f02027d;

        public static final int pk_49 = 0x7f02027e;

        public static final int pk_5 = 0x7f02027f;

        public static final int pk_50 = 0x7f020280;

        public static final int pk_51 = 0x7f020281;

        public static final int pk_52 = 0x7f020282;

        public static final int pk_53 = 0x7f020283;

        public static final int pk_54 = 0x7f020284;

        public static final int pk_55 = 0x7f020285;

        public static final int pk_56 = 0x7f020286;

        public static final int pk_57 = 0x7f020287;

        public static final int pk_58 = 0x7f020288;

        public static final int pk_59 = 0x7f020289;

        public static final int pk_6 = 0x7f02028a;

        public static final int pk_60 = 0x7f02028b;

        public static final int pk_61 = 0x7f02028c;

        public static final int pk_62 = 0x7f02028d;

        public static final int pk_7 = 0x7f02028e;

        public static final int pk_8 = 0x7f02028f;

        public static final int pk_9 = 0x7f020290;

        public static final int pk_coin_selection_commit = 0x7f020291;

        public static final int pkdi_bg = 0x7f020292;

        public static final int play_game_togather_btn_bg = 0x7f020293;

        public static final int play_info_btn_selector = 0x7f020294;

        public static final int play_info_item = 0x7f020295;

        public static final int player_info_distance = 0x7f020296;

        public static final int player_info_gift_bg = 0x7f020297;

        public static final int player_info_portrait_bg = 0x7f020298;

        public static final int player_info_sex_female = 0x7f020299;

        public static final int player_info_sex_male = 0x7f02029a;

        public static final int popular_list_icon = 0x7f02029b;

        public static final int popular_list_pressed_icon = 0x7f02029c;

        public static final int praise_icon = 0x7f02029d;

        public static final int praise_rank_icon = 0x7f02029e;

        public static final int progress = 0x7f02029f;

        public static final int progressbar_drawable = 0x7f0202a0;

        public static final int prompt_bg = 0x7f0202a1;

        public static final int publish_twit = 0x7f0202a2;

        public static final int publish_twit_add_img = 0x7f0202a3;

        public static final int publish_twit_bg = 0x7f0202a4;

        public static final int publish_twit_btn = 0x7f0202a5;

        public static final int qhzh = 0x7f0202a6;

        public static final int qq_friends = 0x7f0202a7;

        public static final int qq_zone = 0x7f0202a8;

        public static final int radio_btn_check_bg = 0x7f0202a9;

        public static final int rank_diveider = 0x7f0202aa;

        public static final int rank_list_gray_bg = 0x7f0202ab;

        public static final int rank_list_praise_heart_icon = 0x7f0202ac;

        public static final int rank_num1 = 0x7f0202ad;

        public static final int rank_num2 = 0x7f0202ae;

        public static final int rank_num3 = 0x7f0202af;

        public static final int rank_num_one = 0x7f0202b0;

        public static final int rank_num_three = 0x7f0202b1;

        public static final int rank_num_two = 0x7f0202b2;

        public static final int rank_reward_bg = 0x7f0202b3;

        public static final int ranklist_bg = 0x7f0202b4;

        public static final int ranklist_divider = 0x7f0202b5;

        public static final int ranklist_potrait = 0x7f0202b6;

        public static final int ranklist_pre_next_btn_bg = 0x7f0202b7;

        public static final int ranklist_reward_bg = 0x7f0202b8;

        public static final int ranklist_reward_got_bg = 0x7f0202b9;

        public static final int ranklist_reward_icon = 0x7f0202ba;

        public static final int ranklist_transparent_bg = 0x7f0202bb;

        public static final int rc_brith_dividline = 0x7f0202bc;

        public static final int rc_mycircleimg_head = 0x7f0202bd;

        public static final int rc_regist_dividline = 0x7f0202be;

        public static final int rc_registimg_selectedbox = 0x7f0202bf;

        public static final int rc_registimg_uploadhead = 0x7f0202c0;

        public static final int rect_gray = 0x7f0202c1;

        public static final int red = 0x7f0202c2;

        public static final int red1 = 0x7f0202c3;

        public static final int red_packet_back = 0x7f0202c4;

        public static final int red_packet_background = 0x7f0202c5;

        public static final int red_packet_benediction = 0x7f0202c6;

        public static final int red_packet_head_portrait = 0x7f0202c7;

        public static final int red_packet_linear = 0x7f0202c8;

        public static final int red_packet_portrait_bg = 0x7f0202c9;

        public static final int red_packet_pulldown = 0x7f0202ca;

        public static final int red_pagck_money = 0x7f0202cb;

        public static final int red_prompt = 0x7f0202cc;

        public static final int red_prompt1 = 0x7f0202cd;

        public static final int red_prompt_shape = 0x7f0202ce;

        public static final int refuse_to_game = 0x7f0202cf;

        public static final int regist_btn_reg = 0x7f0202d0;

        public static final int register_match_dialog_bg = 0x7f0202d1;

        public static final int reject = 0x7f0202d2;

        public static final int renwujl_sbg = 0x7f0202d3;

        public static final int report__icon = 0x7f0202d4;

        public static final int report_selector = 0x7f0202d5;

        public static final int reward_detail_bg = 0x7f0202d6;

        public static final int rewards_effects = 0x7f0202d7;

        public static final int riqi = 0x7f0202d8;

        public static final int rl_top_bg = 0x7f0202d9;

        public static final int rotary_buttom_bg = 0x7f0202da;

        public static final int round_corner_progress_icon = 0x7f0202db;

        public static final int saichangdaohanglan_bg = 0x7f0202dc;

        public static final int saichanghuaongtiao = 0x7f0202dd;

        public static final int save = 0x7f0202de;

        public static final int say = 0x7f0202df;

        public static final int say_hello = 0x7f0202e0;

        public static final int say_hello_btn_bg = 0x7f0202e1;

        public static final int screen = 0x7f0202e2;

        public static final int sdl_background_dark = 0x7f0202e3;

        public static final int sdl_background_light = 0x7f0202e4;

        public static final int search_user_btn_bg = 0x7f0202e5;

        public static final int second = 0x7f0202e6;

        public static final int select_gift = 0x7f0202e7;

        public static final int select_zand = 0x7f0202e8;

        public static final int selector_birth_save_confirm = 0x7f0202e9;

        public static final int selector_chat_invite_to_game_btn = 0x7f0202ea;

        public static final int selector_data_save = 0x7f0202eb;

        public static final int selector_game_pk_selector = 0x7f0202ec;

        public static final int selector_greenbtn = 0x7f0202ed;

        public static final int selector_head_back_bg = 0x7f0202ee;

        public static final int selector_img_cancel = 0x7f0202ef;

        public static final int selector_img_confirm = 0x7f0202f0;

        public static final int selector_img_delete = 0x7f0202f1;

        public static final int selector_invite_to_game_btn = 0x7f0202f2;

        public static final int selector_left_menu_item_bg = 0x7f0202f3;

        public static final int selector_loginchkb = 0x7f0202f4;

        public static final int selector_registbtn_bottom = 0x7f0202f5;

        public static final int selector_save_cancel = 0x7f0202f6;

        public static final int selector_way_to_selecte_img_bg = 0x7f0202f7;

        public static final int seletor_gametask_goto_play = 0x7f0202f8;

        public static final int send_error = 0x7f0202f9;

        public static final int send_loading = 0x7f0202fa;

        public static final int send_message = 0x7f0202fb;

        public static final int send_message_checked = 0x7f0202fc;

        public static final int send_message_no_checked = 0x7f0202fd;

        public static final int send_msg_icon = 0x7f0202fe;

        public static final int send_red_packet = 0x7f0202ff;

        public static final int setting = 0x7f020300;

        public static final int setting_icon_pre = 0x7f020301;

        public static final int setting_normal = 0x7f020302;

        public static final int setting_selected = 0x7f020303;

        public static final int share = 0x7f020304;

        public static final int share_txt = 0x7f020305;

        public static final int shibai = 0x7f020306;

        public static final int shiled_list_btn_selector = 0x7f020307;

        public static final int shop_click = 0x7f020308;

        public static final int shop_item_bg = 0x7f020309;

        public static final int shop_item_buy = 0x7f02030a;

        public static final int shop_test = 0x7f02030b;

        public static final int show_icon_pre = 0x7f02030c;

        public static final int sign_in_bg = 0x7f02030d;

        public static final int sign_in_text = 0x7f02030e;

        public static final int sixin = 0x7f02030f;

        public static final int sixin_1 = 0x7f020310;

        public static final int sixin_icon = 0x7f020311;

        public static final int sixin_icon_pre = 0x7f020312;

        public static final int sixin_icon_pressed = 0x7f020313;

        public static final int sl = 0x7f020314;

        public static final int small_red_backet = 0x7f020315;

        public static final int sms = 0x7f020316;

        public static final int social_circle_bg = 0x7f020317;

        public static final int songli = 0x7f020318;

        public static final int spkdi_bg = 0x7f020319;

        public static final int spkdi_s_bg = 0x7f02031a;

        public static final int splash_rotate = 0x7f02031b;

        public static final int start_click = 0x7f02031c;

        public static final int start_game_random = 0x7f02031d;

        public static final int start_game_random_down = 0x7f02031e;

        public static final int start_game_random_selector = 0x7f02031f;

        public static final int sy = 0x7f020320;

        public static final int tab_arrow = 0x7f020321;

        public static final int tab_bg_selected = 0x7f020322;

        public static final int tab_select_selector = 0x7f020323;

        public static final int tabs_pattern = 0x7f020324;

        public static final int tc = 0x7f020325;

        public static final int text_while = 0x7f020326;

        public static final int third = 0x7f020327;

        public static final int three_rank_top_black_bg = 0x7f020328;

        public static final int tianjiatx = 0x7f020329;

        public static final int tick = 0x7f02032a;

        public static final int tick_1 = 0x7f02032b;

        public static final int time = 0x7f02032c;

        public static final int tishi = 0x7f02032d;

        public static final int tishi_bg = 0x7f02032e;

        public static final int title_bar_text = 0x7f02032f;

        public static final int together_game_checked = 0x7f020330;

        public static final int together_game_no_checked = 0x7f020331;

        public static final int top_bar_bg = 0x7f020332;

        public static final int tsk = 0x7f020333;

        public static final int tsk_1 = 0x7f020334;

        public static final int tsk_2 = 0x7f020335;

        public static final int tsk_xian = 0x7f020336;

        public static final int tv_bg_boy = 0x7f020337;

        public static final int tv_bg_gril = 0x7f020338;

        public static final int tv_bg_select = 0x7f020339;

        public static final int tv_login = 0x7f02033a;

        public static final int tv_pk_coinselection_bg = 0x7f02033b;

        public static final int tv_praised_list = 0x7f02033c;

        public static final int tv_red_packet_fenqu = 0x7f02033d;

        public static final int tv_register = 0x7f02033e;

        public static final int twit_default_image = 0x7f02033f;

        public static final int twit_share_icon = 0x7f020340;

        public static final int type_select_btn_focused = 0x7f020341;

        public static final int type_select_btn_nor = 0x7f020342;

        public static final int type_select_btn_pressed = 0x7f020343;

        public static final int umeng_socialize_action_back = 0x7f020344;

        public static final int umeng_socialize_action_back_normal = 0x7f020345;

        public static final int umeng_socialize_action_back_selected = 0x7f020346;

        public static final int umeng_socialize_at_button = 0x7f020347;

        public static final int umeng_socialize_at_normal = 0x7f020348;

        public static final int umeng_socialize_at_selected = 0x7f020349;

        public static final int umeng_socialize_bind_bg = 0x7f02034a;

        public static final int umeng_socialize_button_blue = 0x7f02034b;

        public static final int umeng_socialize_button_grey = 0x7f02034c;

        public static final int umeng_socialize_button_grey_blue = 0x7f02034d;

        public static final int umeng_socialize_button_login = 0x7f02034e;

        public static final int umeng_socialize_button_login_normal = 0x7f02034f;

        public static final int umeng_socialize_button_login_pressed = 0x7f020350;

        public static final int umeng_socialize_button_red = 0x7f020351;

        public static final int umeng_socialize_button_red_blue = 0x7f020352;

        public static final int umeng_socialize_button_white = 0x7f020353;

        public static final int umeng_socialize_button_white_blue = 0x7f020354;

        public static final int umeng_socialize_default_avatar = 0x7f020355;

        public static final int umeng_socialize_douban_off = 0x7f020356;

        public static final int umeng_socialize_douban_on = 0x7f020357;

        public static final int umeng_socialize_facebook = 0x7f020358;

        public static final int umeng_socialize_fetch_image = 0x7f020359;

        public static final int umeng_socialize_follow_check = 0x7f02035a;

        public static final int umeng_socialize_follow_off = 0x7f02035b;

        public static final int umeng_socialize_follow_on = 0x7f02035c;

        public static final int umeng_socialize_google = 0x7f02035d;

        public static final int umeng_socialize_light_bar_bg = 0x7f02035e;

        public static final int umeng_socialize_light_bar_bg_pad = 0x7f02035f;

        public static final int umeng_socialize_location_ic = 0x7f020360;

        public static final int umeng_socialize_location_off = 0x7f020361;

        public static final int umeng_socialize_location_on = 0x7f020362;

        public static final int umeng_socialize_nav_bar_bg = 0x7f020363;

        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020364;

        public static final int umeng_socialize_oauth_check = 0x7f020365;

        public static final int umeng_socialize_oauth_check_off = 0x7f020366;

        public static final int umeng_socialize_oauth_check_on = 0x7f020367;

        public static final int umeng_socialize_qq_off = 0x7f020368;

        public static final int umeng_socialize_qq_on = 0x7f020369;

        public static final int umeng_socialize_qzone_off = 0x7f02036a;

        public static final int umeng_socialize_qzone_on = 0x7f02036b;

        public static final int umeng_socialize_refersh = 0x7f02036c;

        public static final int umeng_socialize_renren_off = 0x7f02036d;

        public static final int umeng_socialize_renren_on = 0x7f02036e;

        public static final int umeng_socialize_search_icon = 0x7f02036f;

        public static final int umeng_socialize_shape_solid_black = 0x7f020370;

        public static final int umeng_socialize_shape_solid_grey = 0x7f020371;

        public static final int umeng_socialize_share_music = 0x7f020372;

        public static final int umeng_socialize_share_pic = 0x7f020373;

        public static final int umeng_socialize_share_to_button = 0x7f020374;

        public static final int umeng_socialize_share_transparent_corner = 0x7f020375;

        public static final int umeng_socialize_share_video = 0x7f020376;

        public static final int umeng_socialize_shareboard_item_background = 0x7f020377;

        public static final int umeng_socialize_sidebar_normal = 0x7f020378;

        public static final int umeng_socialize_sidebar_selected = 0x7f020379;

        public static final int umeng_socialize_sidebar_selector = 0x7f02037a;

        public static final int umeng_socialize_sina_off = 0x7f02037b;

        public static final int umeng_socialize_sina_on = 0x7f02037c;

        public static final int umeng_socialize_title_back_bt = 0x7f02037d;

        public static final int umeng_socialize_title_back_bt_normal = 0x7f02037e;

        public static final int umeng_socialize_title_back_bt_selected = 0x7f02037f;

        public static final int umeng_socialize_title_right_bt = 0x7f020380;

        public static final int umeng_socialize_title_right_bt_normal = 0x7f020381;

        public static final int umeng_socialize_title_right_bt_selected = 0x7f020382;

        public static final int umeng_socialize_title_tab_button_left = 0x7f020383;

        public static final int umeng_socialize_title_tab_button_right = 0x7f020384;

        public static final int umeng_socialize_title_tab_left_normal = 0x7f020385;

        public static final int umeng_socialize_title_tab_left_pressed = 0x7f020386;

        public static final int umeng_socialize_title_tab_right_normal = 0x7f020387;

        public static final int umeng_socialize_title_tab_right_pressed = 0x7f020388;

        public static final int umeng_socialize_twitter = 0x7f020389;

        public static final int umeng_socialize_tx_off = 0x7f02038a;

        public static final int umeng_socialize_tx_on = 0x7f02038b;

        public static final int umeng_socialize_wechat = 0x7f02038c;

        public static final int umeng_socialize_wechat_gray = 0x7f02038d;

        public static final int umeng_socialize_window_shadow_pad = 0x7f02038e;

        public static final int umeng_socialize_wxcircle = 0x7f02038f;

        public static final int umeng_socialize_wxcircle_gray = 0x7f020390;

        public static final int umeng_socialize_x_button = 0x7f020391;

        public static final int update_icon = 0x7f020392;

        public static final int user_default_header = 0x7f020393;

        public static final int userinfo_bg = 0x7f020394;

        public static final int v1 = 0x7f020395;

        public static final int venue_bar_bg = 0x7f020396;

        public static final int venue_default_bg = 0x7f020397;

        public static final int venue_top_bg = 0x7f020398;

        public static final int vip1 = 0x7f020399;

        public static final int vip2 = 0x7f02039a;
    }
}
