package com.garralin.ddzim;

public final class R {

	public static final class dimen {
		public static final int BasicPaddingSize = 2131165194;
		public static final int ChattingFootEditMaxHeigh = 2131165191;
		public static final int ChattingFootEditMinHeigh = 2131165192;
		public static final int InputEditTextMinHeight = 2131165193;
		public static final int NormalPadding = 2131165195;
		public static final int NormalTextSize = 2131165189;
		public static final int SmallPadding = 2131165190;
		public static final int SmallestTextSize = 2131165196;
		public static final int acticity_room_wd_noticity_text_text_size = 2131165207;
		public static final int activity_game_activity_help_go_back_text_size = 2131165260;
		public static final int activity_help_btn_problem_layout_margin = 2131165249;
		public static final int activity_help_go_back_layout_margin_left = 2131165250;
		public static final int activity_help_help_content_layout_margin_bottom = 2131165254;
		public static final int activity_help_help_content_layout_margin_left = 2131165251;
		public static final int activity_help_help_content_layout_margin_right = 2131165252;
		public static final int activity_help_help_content_layout_margin_top = 2131165253;
		public static final int activity_help_help_list_layout_margin = 2131165255;
		public static final int activity_horizontal_margin = 2131165607;
		public static final int activity_room_go_im_layout_marginRight = 2131165208;
		public static final int activity_room_go_shop_layout_marginLeft = 2131165209;
		public static final int activity_room_noticity_text_layout_margin_min = 2131165210;
		public static final int activity_room_noticity_text_list_view_height = 2131165211;
		public static final int activity_room_noticity_text_num_size = 2131165212;
		public static final int activity_room_room_above_height = 2131165206;
		public static final int activity_room_room_bottom_height = 2131165213;
		public static final int activity_vertical_margin = 2131165608;
		public static final int age_txt_size = 2131165624;
		public static final int albumitem_content_height = 2131165597;
		public static final int albumitem_height = 2131165596;
		public static final int albumitem_image_height = 2131165598;
		public static final int alphabet_size = 2131165645;
		public static final int base_scrollview_top_height = 2131165197;
		public static final int btn_delete_twit_size = 2131165595;
		public static final int btn_last_level_layout_height = 2131165485;
		public static final int btn_last_level_layout_width = 2131165484;
		public static final int btn_main_game_margin_bottom = 2131165395;
		public static final int btn_main_game_margin_left = 2131165394;
		public static final int btn_main_game_margin_right = 2131165396;
		public static final int btn_main_game_margin_top = 2131165397;
		public static final int btn_main_game_text_size = 2131165398;
		public static final int btn_my_red_packet_height = 2131165504;
		public static final int btn_my_red_packet_margin_bottom = 2131165505;
		public static final int btn_my_red_packet_sent_margin_bottom = 2131165508;
		public static final int btn_my_red_packet_sent_margin_top = 2131165507;
		public static final int btn_my_red_packet_text_size = 2131165506;
		public static final int btn_next_level_layout_height = 2131165490;
		public static final int btn_next_level_layout_width = 2131165489;
		public static final int btn_receive_group_red_packet_width = 2131165557;
		public static final int btn_receive_personal_red_packet_margin_top = 2131165547;
		public static final int btn_receive_personal_red_packet_width = 2131165546;
		public static final int btn_send_red_packet_height = 2131165532;
		public static final int btn_send_red_packet_text_size = 2131165533;
		public static final int checkbox_height = 2131165599;
		public static final int collection_photo_toolbar_height = 2131165605;
		public static final int dialog_game_buy_money_text_1_text_size = 2131165267;
		public static final int dialog_game_buy_money_text_2_text_size = 2131165268;
		public static final int dialog_game_exit_lyout_layout_margin = 2131165266;
		public static final int dialog_game_go_on_exit_game_layout_margin = 2131165273;
		public static final int dialog_game_go_on_exit_game_text_size = 2131165274;
		public static final int dialog_game_go_on_play_game_layout_margin = 2131165271;
		public static final int dialog_game_go_on_play_game_text_size = 2131165272;
		public static final int dialog_game_play_game_text_1_text_size = 2131165269;
		public static final int dialog_game_play_game_text_2_text_size = 2131165270;
		public static final int dialog_gametask_dialog_close_btn_layout_margin_right = 2131165329;
		public static final int dialog_gametask_dialog_close_btn_size = 2131165328;
		public static final int dialog_gametask_dialog_gametask_title_layout_margin = 2131165317;
		public static final int dialog_gametask_dialog_gametask_title_text_size = 2131165316;
		public static final int dialog_gametask_gametask_goto_play_height = 2131165325;
		public static final int dialog_gametask_gametask_goto_play_layout_margin = 2131165327;
		public static final int dialog_gametask_gametask_goto_play_text_size = 2131165326;
		public static final int dialog_gametask_gametask_goto_play_width = 2131165324;
		public static final int dialog_gametask_gametask_image_layout_margin = 2131165319;
		public static final int dialog_gametask_gametask_image_size = 2131165318;
		public static final int dialog_gametask_gametask_jianjie_text_layout_margin_left = 2131165321;
		public static final int dialog_gametask_gametask_jianjie_text_size = 2131165320;
		public static final int dialog_gametask_gametask_paiming_text_size = 2131165323;
		public static final int dialog_gametask_gametask_time_text_size = 2131165322;
		public static final int dialog_gametask_layout_margin_left_right = 2131165315;
		public static final int dialog_gametask_layout_margin_top_bottom = 2131165314;
		public static final int dialog_online_award_online_title_layout_margin_top = 2131165230;
		public static final int dialog_online_award_online_title_text_size = 2131165229;
		public static final int dialog_online_online_award_bg_layout_margin_bottom = 2131165233;
		public static final int dialog_online_online_award_bg_layout_margin_left_right = 2131165232;
		public static final int dialog_online_online_award_bg_layout_margin_top = 2131165231;
		public static final int dialog_online_online_award_bottom_height = 2131165234;
		public static final int dialog_online_online_award_btn_height = 2131165240;
		public static final int dialog_online_online_award_btn_width = 2131165239;
		public static final int dialog_online_online_award_day_text_size = 2131165244;
		public static final int dialog_online_online_award_have_day_text_size = 2131165235;
		public static final int dialog_online_online_award_have_time_text_size = 2131165236;
		public static final int dialog_online_online_award_line_layout_margin_bottom = 2131165241;
		public static final int dialog_online_online_award_tishi_layout_margin_top = 2131165238;
		public static final int dialog_online_online_award_tishi_text_size = 2131165237;
		public static final int dialog_online_zxsc_text_size = 2131165242;
		public static final int dialog_online_zxsc_text_width = 2131165243;
		public static final int dialog_prompt_dialog_btn_layout_margin_bottom = 2131165281;
		public static final int dialog_prompt_dialog_btn_yes_no_text_size = 2131165283;
		public static final int dialog_prompt_dialog_close_btn_size = 2131165282;
		public static final int dialog_prompt_dialog_layout_content_height = 2131165278;
		public static final int dialog_prompt_dialog_layout_content_layout_margin_bottom = 2131165280;
		public static final int dialog_prompt_dialog_layout_content_layout_margin_left_right = 2131165279;
		public static final int dialog_prompt_dialog_prompt_height = 2131165275;
		public static final int dialog_prompt_dialog_prompt_title_layout_margin = 2131165277;
		public static final int dialog_prompt_dialog_prompt_title_text_size = 2131165276;
		public static final int dialog_seting_bg_music_seekbar_height = 2131165291;
		public static final int dialog_seting_bg_music_text_size = 2131165289;
		public static final int dialog_seting_dialog_layout_content_layout_margin_bottom = 2131165288;
		public static final int dialog_seting_dialog_layout_content_layout_margin_left_right = 2131165287;
		public static final int dialog_seting_dialog_seting_height = 2131165284;
		public static final int dialog_seting_dialog_seting_layout_margin_left_right = 2131165285;
		public static final int dialog_seting_dialog_seting_title_text_size = 2131165286;
		public static final int dialog_seting_game_music_seekbar_height = 2131165292;
		public static final int dialog_seting_game_music_text_size = 2131165290;
		public static final int dialog_sign_in_day_marginLeft = 2131165641;
		public static final int dialog_sign_tv_marginLeft = 2131165640;
		public static final int et_send_red_packet_edit_text_height = 2131165522;
		public static final int et_send_red_packet_edit_text_margin_left = 2131165523;
		public static final int et_send_red_packet_edit_text_margin_top = 2131165524;
		public static final int et_send_red_packet_edit_text_size = 2131165525;
		public static final int et_send_red_packet_edit_text_width = 2131165521;
		public static final int fr_lottery_layout_height = 2131165468;
		public static final int fr_lottery_layout_marginleft = 2131165470;
		public static final int fr_lottery_layout_marginright = 2131165469;
		public static final int fr_lottery_layout_margintop = 2131165471;
		public static final int fr_lottery_layout_widths = 2131165467;
		public static final int gift_grid_view_h = 2131165621;
		public static final int gift_img_w = 2131165628;
		public static final int gift_name_txt_size = 2131165629;
		public static final int gift_price_txt_size = 2131165630;
		public static final int gift_time_txt_h = 2131165627;
		/** 高 */
		public static final int layout_title_heigh = 0x7f0701a0;
		public static final int layout_title_content_heigh = 0x7f0701a1;
		public static final int layout_title_mini_textsize = 0x7f0701a2;
		public static final int sticky_item_horizontalSpacing = 0x7f0701a3;
		public static final int sticky_item_verticalSpacing = 0x7f0701a4;
		public static final int ranklist_item_name_maxlength = 0x7f0701a6;
		public static final int tv_user_name_margin_top = 0x7f070185;
		/**
		 * 用户名
		 */
		public static final int tv_user_name_width = 0x7f070186;
		public static final int tv_user_name_text_size = 0x7f070187;
		public static final int tv_userinfo_signature_width = 0x7f070189;
		public static final int ll_sex_and_age_margin_bottom = 0x7f070188;
		public static final int tv_userinfo_signature_margin_left = 0x7f07018a;
		public static final int tv_userinfo_signature_text_size = 0x7f07018b;
		public static final int rl_user_images_height = 0x7f07018c;
		public static final int ll_user_images_margin_top = 0x7f07018d;
		public static final int ll_user_images_padding_right = 0x7f07018e;
		public static final int iv_image_margin_right = 0x7f07018f;
		public static final int tv_img_count_margin_right = 0x7f070190;
		/**
		 * 底部tab条
		 */
		public static final int rl_bottom_bar_height = 0x7f070191;
		/**
		 * 底部tab条
		 */
		public static final int rl_bottom_bar_width = 0x7f070192;
		/**
		 * 底部tab条
		 */
		public static final int rl_bottom_bar_margin_top = 0x7f070193;
		public static final int iv_comment_margin_right = 0x7f070196;
		public static final int iv_comment_text_size = 0x7f070197;
		public static final int tv_comment_count_margin_right = 0x7f070195;
		public static final int userinfo_distance_lastlogintime_text_size = 0x7f070194;
		public static final int iv_click_to_praise_height = 0x7f070199;
		public static final int iv_click_to_praise_width = 0x7f07019a;
		public static final int photowall_width_height = 0x7f070198;
		public static final int iv_layout_margin_left = 0x7f0700a5;
		public static final int iv_layout_paddingleft = 0x7f0700a6;
		public static final int rls_layout_margin_tob = 0x7f0700a7;
		public static final int iv_layout_paddinglefts = 0x7f0700a8;
		public static final int rl_top_bar_height = 0x7f070180;
		public static final int iv_patroit_width = 0x7f070181;
		public static final int iv_patroit_height = 0x7f070182;
		public static final int iv_patroit_margin_left = 0x7f070183;
		public static final int iv_patroit_margin_top = 0x7f070184;
		public static final int rl_all_height = 0x7f07017f;
		public static final int ll_first_tv_size_top = 0x7f070136;
		public static final int ll_first_tv_size_bottom = 0x7f070137;
		public static final int ll_first_tv_layout_width = 0x7f070135;
		public static final int ll_first_layout_margintop = 0x7f070134;
		public static final int ll_first_layout_height = 0x7f070133;
		public static final int ll_second_layout_marginleft = 0x7f070139;
		public static final int ll_second_layout_height = 0x7f070138;
		public static final int ll_second_tv_size_top = 0x7f07013a;
		public static final int ll_second_tv_size_bottom = 0x7f07013b;
		public static final int ll_second_layout_marigntop = 0x7f07013c;
		public static final int ll_height = 0x7f07012e;
		public static final int tv_levle_name_size = 0x7f07012f;
		public static final int tv_levle_names_size = 0x7f070130;
		public static final int ll_my_red_packet_width = 0x7f07013d;
		public static final int ll_my_red_packet_height = 0x7f07013e;
		public static final int ll_my_red_packet_margin_top = 0x7f07013f;
		public static final int rls_lottery_layout_height = 0x7f070129;
		public static final int rls_lottery_layout_marginleft = 0x7f07012a;
		public static final int rls_lottery_layout_marginright = 0x7f07012b;
		public static final int tv_lottery_sycee_layout_margintop = 0x7f070127;
		public static final int tv_lottery_sycee_textsize = 0x7f070128;
		public static final int rl_lottery_layout_height = 0x7f070124;
		public static final int rl_lottery_layout_margintop = 0x7f070125;
		public static final int rl_lottery_layout_margintops = 0x7f070126;
		public static final int iv_lottery_rotary_layout_height = 0x7f070120;
		public static final int iv_lottery_rotary_layout_marginTop = 0x7f070121;
		public static final int iv_lottery_arrow_layout_height = 0x7f070122;
		public static final int iv_lottery_arrow_layout_width = 0x7f070123;
		public static final int rl_send_red_packet_width = 0x7f070146;
		public static final int rl_send_red_packet_height = 0x7f070147;
		public static final int rl_send_red_packet_margin_top = 0x7f070148;
		public static final int iv_send_red_packet_pull_down_width = 0x7f07014e;
		public static final int iv_send_red_packet_pull_down_height = 0x7f07014f;
		public static final int tv_send_red_packet_money_conut_width = 0x7f07014b;
		public static final int tv_send_red_packet_money_conut_height = 0x7f07014c;
		public static final int tv_send_red_packet_money_conut_margin_left = 0x7f07014d;
		public static final int tv_send_red_packet_textview_size1 = 0x7f07014a;
		public static final int ll_send_red_packet_red_count_margin_top1 = 0x7f070150;
		public static final int tv_send_red_packet_margin_bottom1 = 0x7f070149;
		public static final int tv_send_red_packet_textview_margin_top = 0x7f070156;
		public static final int tv_send_red_packet_textview_size2 = 0x7f070157;
		public static final int ll_send_red_packet_width = 0x7f070158;
		public static final int ll_send_red_packet_height = 0x7f070159;
		public static final int tv_send_red_packet_textview_margin_top2 = 0x7f07015a;
		public static final int tv_send_red_packet_textview_margin_bottom2 = 0x7f07015b;
		public static final int tv_my_red_packet_textview_margin_bottom = 0x7f070145;
		public static final int rl_receive_personal_red_packet_width = 0x7f07015e;
		public static final int rl_receive_personal_red_packet_height = 0x7f07015f;
		public static final int rl_receive_personal_red_packet_margin_top = 0x7f070160;
		public static final int iv_receive_personal_red_packet_width = 0x7f070161;
		public static final int iv_receive_personal_red_packet_height = 0x7f070162;
		public static final int iv_receive_personal_red_packet_margin_top = 0x7f070163;
		public static final int tv_receive_personal_red_packet_padding_top = 0x7f070164;
		public static final int tv_receive_personal_red_packet_text_size1 = 0x7f070165;
		public static final int tv_receive_personal_red_packet_width = 0x7f070166;
		public static final int tv_receive_personal_red_packet_margin_top1 = 0x7f070167;
		public static final int tv_receive_personal_red_packet_margin_top2 = 0x7f070168;
		public static final int tv_receive_personal_red_packet_text_size2 = 0x7f070169;
		public static final int tv_receive_personal_red_packet_text_size3 = 0x7f07016c;
		public static final int tv_receive_personal_red_packet_text_size4 = 0x7f07016d;
		public static final int rl_receive_group_red_packet_width = 0x7f07016e;
		public static final int rl_receive_group_red_packet_height = 0x7f07016f;
		public static final int rl_receive_group_red_packet_margin_top = 0x7f070170;
		public static final int iv_receive_group_red_packet_width = 0x7f070178;
		public static final int iv_receive_group_red_packet_height = 0x7f070179;
		public static final int iv_receive_group_red_packet_bg_width = 0x7f07017a;
		public static final int iv_receive_group_red_packet_bg_height = 0x7f07017b;
		public static final int tv_receive_group_red_packet_height = 0x7f07017c;
		public static final int iv_receive_group_red_packet_margin_top = 0x7f07017e;
		public static final int tv_receive_group_red_packet_margin_top2 = 0x7f07017d;
		public static final int indicator_internal_padding = 0x7f070011;
		public static final int indicator_corner_radius = 0x7f070010;
		public static final int tv_receive_group_red_packet_padding_top = 0x7f070171;
		public static final int tv_receive_group_red_packet_text_size1 = 0x7f070172;
		public static final int tv_receive_group_red_packet_margin_top1 = 0x7f070173;
		public static final int tv_receive_group_red_packet_text_size2 = 0x7f070174;
		public static final int tv_receive_group_red_packet_text_size3 = 0x7f070176;
		public static final int tv_receive_group_red_packet_text_size4 = 0x7f070177;
		public static final int header_footer_left_right_padding = 0x7f070012;
		public static final int header_footer_top_bottom_padding = 0x7f070013;
		public static final int more_btn_image_size = 0x7f070022;
		public static final int more_btn_listView_bg_width = 0x7f07001e;
		public static final int more_btn_listView_bg_height = 0x7f07001f;
		public static final int more_btn_listView_layout_margintop = 0x7f070020;
		public static final int more_btn_listView_layout_marginbottom = 0x7f070021;
		public static final int item_more_btn_layout_margin = 0x7f070023;
		public static final int item_more_btn_layout_margin_left = 0x7f070024;
		public static final int item_info_room_btn_height = 0x7f070025;
		public static final int item_info_room_head_image_dimen_mu_three = 0x7f070026;
		public static final int item_info_room_btn_layout_marginLeft = 0x7f070027;
		public static final int item_info_room_head_room_name_layout_margin_top = 0x7f070029;
		public static final int item_info_room_head_room_name_text_size = 0x7f070028;
		public static final int item_info_room_head_room_people_num_layout_margin_right = 0x7f07002a;
		public static final int item_info_room_head_room_people_num_text_size = 0x7f07002b;
		public static final int item_info_room_head_room_desc_text_size = 0x7f07002c;
		public static final int item_online_award_online_award_money_text_layout_margin_top = 0x7f07003d;
		public static final int item_online_award_online_award_money_have_get_layout_margin_top = 0x7f07003e;
		public static final int item_online_award_online_award_money_text_size = 0x7f07003f;
		public static final int item_online_award_day_online_award_day_text_size = 0x7f070040;
		public static final int item_help_ask_about_game_text = 0x7f070048;
		public static final int item_help_iphone_num_textview_size = 0x7f070049;
		public static final int item_help_help_ask_btn_width = 0x7f07004a;
		public static final int item_help_help_ask_btn_height = 0x7f07004b;
		public static final int item_game_activity_game_activity_image_size = 0x7f07004d;
		public static final int item_game_activity_game_activity_image_layout_margin = 0x7f07004e;
		public static final int item_game_activity_game_activity_text_size = 0x7f07004f;
		public static final int item_game_activity_game_activity_show_width = 0x7f070050;
		public static final int item_game_activity_game_activity_show_height = 0x7f070051;
		public static final int item_info_loginaward_btn_layout_marginLeft = 0x7f07006e;
		public static final int item_info_loginaward_btn_layout_marginRight = 0x7f07006f;
		public static final int item_info_loginaward_btn_layout_marginTop = 0x7f070070;
		public static final int item_info_loginaward_btn_layout_marginBottom = 0x7f070071;
		public static final int item_info_loginaward_btn_height = 0x7f07006d;
		public static final int item_info_shop_btn_layout_marginRight = 0x7f070072;
		public static final int item_info_shop_btn_layout_marginTop = 0x7f070073;
		public static final int shop_activity_info_btn_layout_margin = 0x7f070074;
		public static final int shop_activity_info_btn_textSize = 0x7f070075;
		public static final int shop_activity_linearlayout_layout_height = 0x7f070076;
		public static final int shop_activity_info_btn_layout_width = 0x7f070077;
		public static final int shop_activity_info_btn_layout_height = 0x7f070078;
		public static final int shop_activity_info_btn_layout_margright = 0x7f070079;
		public static final int shop_activity_info_textview_textsize = 0x7f07007a;
		public static final int shop_activity_info_layout = 0x7f07007b;
		public static final int shop_activity_list_item_linearlayout_layout_height = 0x7f07007c;
		public static final int shop_activity_list_item_info_textview_textSize = 0x7f07007d;
		public static final int shop_activity_list_item_info_textview_textsize = 0x7f07007e;
		public static final int shop_activity_list_item_info_layout_marginLeft = 0x7f07007f;
		public static final int shop_activity_list_item_info_layout_marginTop = 0x7f070080;
		public static final int shop_activity_list_margin = 0x7f070081;
		public static final int item_gametask_item_gametask_image_size = 0x7f070092;
		public static final int item_gametask_layout_margin = 0x7f070093;
		public static final int item_gametask_item_gametask_state_text_size = 0x7f070094;
		public static final int item_gametask_item_gametask_progress_text_size = 0x7f070095;
		public static final int item_gametask_item_gametask_give_money_text_size = 0x7f070096;
		public static final int item_gametask_item_gametask_game_task_get_and_list = 0x7f070097;
		public static final int item_gametask_item_gametask_game_task_get_and_list_text_size = 0x7f070098;
		public static final int item_info_payrecords_btn_height = 0x7f070014;
		public static final int title_bar_menu_btn_text_size = 0x7f070015;
		public static final int slidemenu_width = 0x7f070000;
		public static final int margin_chat_top = 0x7f07000e;
		public static final int indicator_right_padding = 0x7f07000f;
		public static final int text_size_base_01 = 0x7f070001;
		public static final int text_size_base_02 = 0x7f070002;
		public static final int text_size_base_03 = 0x7f070003;
		public static final int text_size_base_04 = 0x7f070004;
		public static final int ib_wx_login_width = 0x7f070099;
		public static final int ib_wx_login_height = 0x7f07009a;
		public static final int ib_wx_login_margin_bottom = 0x7f07009b;
		public static final int ll_qq_dizhupo_login_layout_margin_left = 0x7f07009c;
		public static final int ll_qq_dizhupo_login_layout_margin_right = 0x7f07009d;
		public static final int ll_qq_dizhupo_login_layout_margin_bottom = 0x7f07009e;
		public static final int ib_qq_login_height = 0x7f07009f;
		public static final int ib_dizhupo_login_height = 0x7f0700a0;
		public static final int ib_dizhupo_login_margin_top = 0x7f0700a1;
		public static final int tv_layout_margintop = 0x7f0700a2;
		public static final int rl_layout_width = 0x7f0700a3;
		public static final int rl_layout_height = 0x7f0700a4;
		public static final int ll_bottom_tabs_height = 0x7f0700a9;
		/**
		 * 主页上方条高
		 */
		public static final int rl_main_home_top_bar_layout_height = 0x7f0700aa;
		/**
		 * 头像
		 */
		public static final int iv_main_home_top_bar_portrait_width = 0x7f0700ab;
		/**
		 * 头像高
		 */
		public static final int iv_main_home_top_bar_portrait_height = 0x7f0700ac;
		/**
		 * 头像左间距
		 */
		public static final int iv_main_home_top_bar_portrait_margin_left = 0x7f0700ad;
		public static final int ll_main_home_top_bar_infos_margin_left = 0x7f0700ae;
		public static final int tv_main_home_top_bar_infos_name_margin_bottom = 0x7f0700af;
		public static final int tv_main_home_top_bar_infos_name_text_size = 0x7f0700b0;
		public static final int tv_main_home_top_bar_infos_id_text_size = 0x7f0700b1;
		public static final int view_deiveder1_line_height = 0x7f0700b2;
		public static final int view_deiveder2_line_height = 0x7f0700b3;
		public static final int rl_main_home_content_item_height = 0x7f0700b4;
		public static final int tv_main_home_content_item_textview_size = 0x7f0700b5;
		public static final int tv_main_home_content_item_textview_drawpadding = 0x7f0700b6;
		public static final int iv_main_home_content_item_imageview_margin_right = 0x7f0700b8;
		public static final int tv_main_home_content_item_textview_size_margin_left = 0x7f0700b7;
		public static final int rl_main_home_content_part_margin_top = 0x7f0700b9;
		public static final int tv_main_home_content_item_red_textview_size = 0x7f0700ba;
		public static final int tv_main_home_content_item_red_textview_margin_right = 0x7f0700bb;
		public static final int rl_main_home_textview_margin_right = 0x7f0700bc;
		public static final int rl_main_home_textview_text_size = 0x7f0700bd;
		public static final int rl_main_home_padding_left = 0x7f0700be;
		public static final int rl_main_home_padding_right = 0x7f0700bf;
		public static final int tv_main_game_title_padding_left = 0x7f0700c0;
		public static final int tv_main_game_title_text_size = 0x7f0700c1;
		public static final int list_view_main_game_public_venue_height = 0x7f0700c2;
		public static final int list_view_main_game_match_venue_height = 0x7f0700c4;
		public static final int main_game_margin_top = 0x7f0700c3;
		public static final int rl_main_game_height = 0x7f0700c5;
		public static final int rl_main_game_padding_left = 0x7f0700c6;
		public static final int rl_main_game_padding_right = 0x7f0700c7;
		public static final int iv_main_game_width = 0x7f0700c8;
		public static final int iv_main_game_height = 0x7f0700c9;
		public static final int iv_main_game_margin_left = 0x7f0700ca;
		public static final int tv_main_game_text_size1 = 0x7f0700cc;
		public static final int tv_main_game_margin_right1 = 0x7f0700ce;
		public static final int tv_main_game_drawpadding_right = 0x7f0700cf;
		public static final int tv_main_game_margin_left = 0x7f0700cb;
		public static final int iv_main_game_margin_right = 0x7f0700cd;
		public static final int tv_main_game_text_size2 = 0x7f0700d0;
		public static final int tv_main_game_text_size3 = 0x7f0700d7;
		public static final int tv_main_game_margin_right = 0x7f0700d1;
		public static final int ll_main_game_height = 0x7f0700d8;
		public static final int scrollview_main_game_height = 0x7f0700d9;
		public static final int ll_main_game_margin_left = 0x7f0700da;
		public static final int tv_textview_width = 0x7f0700db;
		public static final int rl_main_pk_title_bar_text_size1 = 0x7f0700de;
		public static final int rl_main_pk_title_bar_text_size2 = 0x7f0700e0;
		public static final int rl_main_pk_title_bar_textview_padding_left = 0x7f0700dd;
		public static final int rl_main_pk_title_bar_layout_height = 0x7f0700dc;
		public static final int rl_main_pk_title_bar_text_margin_right = 0x7f0700df;
		public static final int main_pk_listview_item_layout_height = 0x7f0700e1;
		public static final int iv_main_pk_listview_item_portrait_width = 0x7f0700e2;
		public static final int iv_main_pk_listview_item_portrait_height = 0x7f0700e3;
		public static final int iv_main_pk_listview_item_portrait_margin_left = 0x7f0700e4;
		public static final int ll_mian_pk_listview_item_margin_bottom = 0x7f0700e5;
		public static final int ll_mian_pk_listview_item_margin_left = 0x7f0700e6;
		public static final int ll_mian_pk_listview_item_margin_top = 0x7f0700e7;
		public static final int ll_mian_pk_listview_item_identified_layout_width = 0x7f0700e8;
		public static final int ll_mian_pk_listview_item_vip_layout_width = 0x7f0700e9;
		public static final int ll_mian_pk_listview_item_vip_layout_height = 0x7f0700ea;
		public static final int ll_mian_pk_listview_item_vip_layout_margin_left = 0x7f0700eb;
		public static final int ll_mian_pk_listview_item_text_sex_age_width = 0x7f0700ec;
		public static final int ll_mian_pk_listview_item_text_sex_age_height = 0x7f0700ed;
		public static final int ll_mian_pk_listview_item_text_sex_age_margin_top = 0x7f0700ee;
		public static final int ll_mian_pk_listview_item_text_sex_age_text_size = 0x7f0700ef;
		public static final int ll_mian_pk_listview_item_text_sex_age_padding = 0x7f0700f0;
		public static final int ll_mian_pk_listview_item_text_sign_name_width = 0x7f0700f1;
		public static final int ll_mian_pk_listview_item_text_sign_name_margin_bottom = 0x7f0700f2;
		public static final int ll_mian_pk_listview_item_text_sign_name_size = 0x7f0700f3;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_width = 0x7f0700f4;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_height = 0x7f0700f5;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_margin_bottom = 0x7f0700f6;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_margin_top = 0x7f0700f7;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_margin_right = 0x7f0700f8;
		public static final int ll_mian_pk_listview_item_btn_invite_to_game_text_size = 0x7f0700f9;
		public static final int rl_main_message_title_bar_layout_height = 0x7f0700fa;
		public static final int rl_main_message_title_bar_text_size1 = 0x7f0700fc;
		public static final int rl_main_message_title_bar_text_size2 = 0x7f0700fe;
		public static final int rl_main_message_title_bar_textview_padding_left = 0x7f0700fb;
		public static final int rl_main_message_title_bar_text_margin_right = 0x7f0700fd;
		public static final int rl_main_message_listview_item_height = 0x7f0700ff;
		public static final int iv_main_message_listview_item_portrait_width = 0x7f070101;
		public static final int iv_main_message_listview_item_portrait_height = 0x7f070100;
		public static final int iv_main_message_listview_item_portrait_margin_left = 0x7f070102;
		public static final int ll_main_message_listview_item_margin_bottom = 0x7f070103;
		public static final int ll_main_message_listview_item_margin_left = 0x7f070104;
		public static final int ll_main_message_listview_item_padding_top = 0x7f070105;
		public static final int ll_main_message_listview_item_padding_bottom = 0x7f070106;
		public static final int tv_main_message_listview_item_user_name_text_size = 0x7f070107;
		public static final int tv_main_message_listview_item_user_name_text_padding_bottom = 0x7f070108;
		public static final int tv_main_message_listview_item_user_name_text_margin_bottom = 0x7f070109;
		public static final int tv_main_message_listview_item_user_name_text_maxwidth = 0x7f07010a;
		public static final int tv_main_message_listview_item_user_name_text_margin_top = 0x7f07010b;
		public static final int tv_main_message_listview_item_chat_time_margin_right = 0x7f07010c;
		public static final int tv_main_message_listview_item_chat_time_margin_top = 0x7f07010d;
		public static final int tv_main_message_listview_item_chat_time_text_size = 0x7f07010e;
		public static final int tv_main_message_listview_item_msg_tips_width = 0x7f07010f;
		public static final int tv_main_message_listview_item_msg_tips_height = 0x7f070110;
		public static final int tv_main_message_listview_item_msg_tips_margin_top = 0x7f070111;
		public static final int tv_main_message_listview_item_msg_tips_margin_right = 0x7f070112;
		public static final int tv_main_message_listview_item_msg_tips_text_size = 0x7f070113;
		public static final int tv_main_message_listview_item_msg_tips_padding = 0x7f070114;
		public static final int tv_main_message_listview_vip_layout_margin_top = 0x7f070115;
		public static final int rl_main_friends_title_bar_layout_height = 0x7f070116;
		public static final int rl_main_friends_title_bar_text_size1 = 0x7f070118;
		public static final int rl_main_friends_title_bar_text_size2 = 0x7f07011a;
		public static final int rl_main_friends_title_bar_textview_padding_left = 0x7f070117;
		public static final int rl_main_friends_title_bar_text_margin_right = 0x7f070119;

		public static final int one_gift_view_padding_bottom = 0x7f0701bf;
		public static final int one_gift_view_margin_h = 0x7f0701c0;
		public static final int item_height = 0x7f0701c1;
		public static final int gift_title_txt_size = 0x7f0701b4;

		public static final int send_add_hi_txt_size = 0x7f0701b2;
		public static final int lin_head_h = 0x7f0701a9;
		public static final int lin_shuoshuo_and_zan_h = 0x7f0701aa;
		public static final int lin_shuoshuo_and_zan_padding_top = 0x7f0701ab;
		public static final int lin_shuoshuo_and_zan_padding_bottom = 0x7f0701ac;
		public static final int shuoshuo_first_txt_size = 0x7f0701ad;
		public static final int lin_shuoshuo_and_zan_line_h = 0x7f0701ae;
		public static final int lin_send_add_hi_line_h = 0x7f0701b1;
		public static final int shuoshuo_senend_txt_size = 0x7f0701af;
		public static final int gift_time_txt_size = 0x7f0701ba;
		public static final int lin_send_add_hi_h = 0x7f0701b0;
		public static final int lin_gift_title_h = 0x7f0701b3;
		public static final int qianming_txt_size = 0x7f0701b9;

		public static final int head_img_reader_h = 0x7f0701b6;
		public static final int head_name_txt_size = 0x7f0701b7;

		public static final int hint_img_marginRight = 0x7f0701c3;
		public static final int hint2_img_marginRight = 0x7f0701c4;
		/**
		 * html图片高度
		 */
		public static final int html_img_height = 0x7f0701c2;

		public static final int login_actvity_marginTop = 0x7f0701c7;
		/** 登录界面的框框大小 */
		public static final int login_actvity_box_width = 0x7f0701c6;
		public static final int login_actvity_box_height = 0x7f0701c5;

		public static final int grid_1 = 0x7f0701ca;
		public static final int grid_3 = 0x7f0701cb;
		public static final int grid_4 = 0x7f0701cc;
		/**
		 * 高
		 */
		public  static final int umeng_socialize_pad_window_height = 0x7f0701ce;
		/** 宽 */
		public  static final int umeng_socialize_pad_window_width =  0x7f0701cf;

	}
	
	public static final class anim{
		
		public static final int activity_alpha_action_in = 2130968576;
		public static final int anim_chat_voice_left = 2130968577;
		public static final int anim_chat_voice_right = 2130968578;
		public static final int anim_hint = 2130968579;
		public static final int anim_praise_scale = 2130968580;
		public static final int anim_share_popupwindow_close = 2130968581;
		public static final int anim_share_popupwindow_open = 2130968582;
		public static final int cycle_7 = 2130968583;
		public static final int dialog_sign_in_alpha = 2130968584;
		public static final int fade_ins = 2130968585;
		public static final int fade_scale_in = 2130968586;
		public static final int fade_scale_out = 2130968587;
		public static final int pb_default = 2130968588;
		public static final int push_bottom_in_2 = 2130968589;
		public static final int quick_start_distance_anim = 2130968590;
		public static final int slide_in_from_bottom = 2130968591;
		public static final int slide_in_from_top = 2130968592;
		public static final int slide_out_to_bottom = 2130968593;
		public static final int slide_out_to_top = 2130968594;
		public static final int translate_down = 2130968595;
		public static final int translate_down_current = 2130968596;
		public static final int translate_up = 2130968597;
		public static final int translate_up_current = 2130968598;
		public static final int umeng_socialize_fade_in = 2130968599;
		public static final int umeng_socialize_fade_out = 2130968600;
		public static final int umeng_socialize_shareboard_animation_in = 2130968601;
		public static final int umeng_socialize_shareboard_animation_out = 2130968602;
		public static final int umeng_socialize_slide_in_from_bottom = 2130968603;
		public static final int umeng_socialize_slide_out_from_bottom = 2130968604;
	}
	
	/**属性*/
	public static final class attr{
		
		public static final int behindOffset = 2130771978;
		public static final int behindScrollScale = 2130771980;
		public static final int behindWidth = 2130771979;
		public static final int bottomImage = 2130771970;
		public static final int btnNormalImage = 2130771972;
		public static final int btnPressedImage = 2130771971;
		public static final int buttonBackgroundColorFocused = 2130772059;
		public static final int buttonBackgroundColorNormal = 2130772057;
		public static final int buttonBackgroundColorPressed = 2130772058;
		public static final int buttonSeparatorColor = 2130772056;
		public static final int buttonTextColor = 2130772055;
		public static final int dialogBackground = 2130772051;
		public static final int fadeDegree = 2130771986;
		public static final int fadeEnabled = 2130771985;
		public static final int footvisiable = 2130771969;
		public static final int frameImage = 2130771973;
		public static final int headvisiable = 2130771968;
		public static final int maskImage = 2130771974;
		public static final int mbtBg = 2130772024;
		public static final int mbtBgSelected = 2130772025;
		public static final int mbtIcon = 2130772019;
		public static final int mbtIconSelected = 2130772020;
		public static final int mbtText = 2130772023;
		public static final int mbtTextColor = 2130772021;
		public static final int mbtTextColorSelected = 2130772022;
		public static final int messageTextColor = 2130772054;
		public static final int mode = 2130771975;
		public static final int pstsDividerColor = 2130771991;
		public static final int pstsDividerPadding = 2130771994;
		public static final int pstsIndicatorColor = 2130771989;
		public static final int pstsIndicatorHeight = 2130771992;
		public static final int pstsScrollOffset = 2130771996;
		public static final int pstsShouldExpand = 2130771998;
		public static final int pstsTabBackground = 2130771997;
		public static final int pstsTabPaddingLeftRight = 2130771995;
		public static final int pstsTextAllCaps = 2130771999;
		public static final int pstsUnderlineColor = 2130771990;
		public static final int pstsUnderlineHeight = 2130771993;
		public static final int ptrAdapterViewBackground = 2130772016;
		public static final int ptrAnimationStyle = 2130772012;
		public static final int ptrDrawable = 2130772006;
		public static final int ptrDrawableBottom = 2130772018;
		public static final int ptrDrawableEnd = 2130772008;
		public static final int ptrDrawableStart = 2130772007;
		public static final int ptrDrawableTop = 2130772017;
		public static final int ptrHeaderBackground = 2130772001;
		public static final int ptrHeaderSubTextColor = 2130772003;
		public static final int ptrHeaderTextAppearance = 2130772010;
		public static final int ptrHeaderTextColor = 2130772002;
		public static final int ptrListViewExtrasEnabled = 2130772014;
		public static final int ptrMode = 2130772004;
		public static final int ptrOverScroll = 2130772009;
		public static final int ptrRefreshableViewBackground = 2130772000;
		public static final int ptrRotateDrawableWhilePulling = 2130772015;
		public static final int ptrScrollingWhileRefreshingEnabled = 2130772013;
		public static final int ptrShowIndicator = 2130772005;
		public static final int ptrSubHeaderTextAppearance = 2130772011;
		public static final int rcAutoTextChange = 2130772042;
		public static final int rcBackgroundColor = 2130772035;
		public static final int rcBackgroundPadding = 2130772027;
		public static final int rcBackgroundRadius = 2130772028;
		public static final int rcHeaderColor = 2130772033;
		public static final int rcIconPadding = 2130772032;
		public static final int rcIconSize = 2130772031;
		public static final int rcIconSrc = 2130772030;
		public static final int rcMax = 2130772029;
		public static final int rcProgress = 2130772026;
		public static final int rcProgressColor = 2130772034;
		public static final int rcSecondaryProgress = 2130772043;
		public static final int rcSecondaryProgressColor = 2130772044;
		public static final int rcTextProgress = 2130772037;
		public static final int rcTextProgressColor = 2130772036;
		public static final int rcTextProgressPadding = 2130772041;
		public static final int rcTextProgressSize = 2130772039;
		public static final int rcTextProgressUnit = 2130772038;
		public static final int rcTextProgressWidth = 2130772040;
		public static final int sdlDialogStyle = 2130772048;
		public static final int sdlMessageTextStyle = 2130772050;
		public static final int sdlTitleTextStyle = 2130772049;
		public static final int selectorDrawable = 2130771988;
		public static final int selectorEnabled = 2130771987;
		public static final int shadowDrawable = 2130771983;
		public static final int shadowWidth = 2130771984;
		public static final int titleSeparatorColor = 2130772053;
		public static final int titleTextColor = 2130772052;
		public static final int tn_left = 2130772045;
		public static final int tn_mid = 2130772046;
		public static final int tn_right = 2130772047;
		public static final int touchModeAbove = 2130771981;
		public static final int touchModeBehind = 2130771982;
		public static final int viewAbove = 2130771976;
		public static final int viewBehind = 2130771977;
	}
	
	/**颜色*/
	public static final class color{
		
		public static final int activity_loginaward_bg_color = 2131099714;
		public static final int background_tab_pressed = 2131099687;
		public static final int base_bg = 2131099676;
		public static final int base_color_text_black = 2131099674;
		public static final int base_color_text_white = 2131099678;
		public static final int black = 2131099666;
		public static final int blue = 2131099668;
		public static final int btn_base_solid = 2131099656;
		public static final int btn_base_solid_ = 2131099657;
		public static final int chatting_opeartion_text = 2131099686;
		public static final int chatting_select_operation_bg = 2131099683;
		public static final int chatting_text = 2131099682;
		public static final int chatting_text_selected = 2131099684;
		public static final int circleContent_blueLine = 2131099660;
		public static final int circleContent_grayLine = 2131099661;
		public static final int color_about_game_text = 2131099701;
		public static final int color_bg_music_text = 2131099712;
		public static final int color_btn_ask_text = 2131099699;
		public static final int color_btn_how_play_text = 2131099698;
		public static final int color_btn_problem_text = 2131099697;
		public static final int color_btn_yes_no_text = 2131099710;
		public static final int color_buy_money_text_1 = 2131099705;
		public static final int color_buy_money_text_2 = 2131099706;
		public static final int color_dialog_gametask_title = 2131099715;
		public static final int color_dialog_prompt_title = 2131099709;
		public static final int color_dialog_seting_title = 2131099711;
		public static final int color_game_activity_go_back_text = 2131099703;
		public static final int color_game_activity_text = 2131099704;
		public static final int color_game_music_text = 2131099713;
		public static final int color_gametask_goto_play_text = 2131099719;
		public static final int color_gametask_jianjie_text = 2131099716;
		public static final int color_gametask_paiming_text = 2131099718;
		public static final int color_gametask_time_text = 2131099717;
		public static final int color_help_text = 2131099700;
		public static final int color_iphone_num_text = 2131099702;
		public static final int color_item_gametask_give_money_text = 2131099721;
		public static final int color_item_gametask_progress_text = 2131099720;
		public static final int color_item_gametask_state_complete = 2131099723;
		public static final int color_item_gametask_state_give = 2131099724;
		public static final int color_item_gametask_state_ing = 2131099722;
		public static final int color_item_gametask_state_no = 2131099725;
		public static final int color_list_divider = 2131099726;
		public static final int color_list_selector = 2131099729;
		public static final int color_online_award_tishi = 2131099696;
		public static final int color_play_game_text_1 = 2131099707;
		public static final int color_play_game_text_2 = 2131099708;
		public static final int color_shop_item_get_money = 2131099727;
		public static final int color_shop_item_give_sycee = 2131099728;
		public static final int common_selected = 2131099745;
		public static final int common_title = 2131099744;
		public static final int data_name_color = 2131099750;
		public static final int divider = 2131099685;
		public static final int filter_text = 2131099681;
		public static final int game_task_winnwe_award = 2131099733;
		public static final int game_task_winnwe_name = 2131099731;
		public static final int game_task_winnwe_place = 2131099732;
		public static final int gift_tab_pressed = 2131099743;
		public static final int gray = 2131099667;
		public static final int gray_rect = 2131099659;
		public static final int ivory = 2131099730;
		public static final int leftchangci = 2131099689;
		public static final int leftmoneyandcoin = 2131099688;
		public static final int leftside_renwu_text_color = 2131099690;
		public static final int leftside_user_changci_color = 2131099693;
		public static final int leftside_user_coin_color = 2131099692;
		public static final int leftside_user_dengji_color = 2131099695;
		public static final int leftside_user_money_color = 2131099691;
		public static final int leftside_user_shengchang_color = 2131099694;
		public static final int leftsignature = 2131099669;
		public static final int light_black = 2131099655;
		public static final int light_text_color = 2131099671;
		public static final int lightwhite = 2131099664;
		public static final int listview_divider = 2131099740;
		public static final int main_bg = 2131099648;
		public static final int msg_chat_bg = 2131099677;
		public static final int msg_emote_divider = 2131099675;
		public static final int normal_text_color = 2131099670;
		public static final int photo_bg_color = 2131099679;
		public static final int radio_check_bg = 2131099680;
		public static final int ranklist_divider_bg = 2131099748;
		public static final int red = 2131099658;
		public static final int sdl_bright_foreground_disabled_holo_dark = 2131099769;
		public static final int sdl_bright_foreground_disabled_holo_light = 2131099770;
		public static final int sdl_bright_foreground_holo_dark = 2131099767;
		public static final int sdl_bright_foreground_holo_light = 2131099768;
		public static final int sdl_button_focused_dark = 2131099757;
		public static final int sdl_button_focused_light = 2131099765;
		public static final int sdl_button_normal_dark = 2131099755;
		public static final int sdl_button_normal_light = 2131099763;
		public static final int sdl_button_pressed_dark = 2131099756;
		public static final int sdl_button_pressed_light = 2131099764;
		public static final int sdl_button_separator_dark = 2131099758;
		public static final int sdl_button_separator_light = 2131099766;
		public static final int sdl_button_text_dark = 2131099754;
		public static final int sdl_button_text_light = 2131099762;
		public static final int sdl_message_text_dark = 2131099751;
		public static final int sdl_message_text_light = 2131099759;
		public static final int sdl_primary_text_holo_dark = 2131099784;
		public static final int sdl_primary_text_holo_light = 2131099785;
		public static final int sdl_title_separator_dark = 2131099753;
		public static final int sdl_title_separator_light = 2131099761;
		public static final int sdl_title_text_dark = 2131099752;
		public static final int sdl_title_text_light = 2131099760;
		public static final int tab_bg = 2131099649;
		public static final int tab_bg_selected = 2131099650;
		public static final int tab_text_color = 2131099652;
		public static final int tab_text_pressed_color = 2131099651;
		public static final int task_finished = 2131099746;
		public static final int task_not_finished = 2131099747;
		public static final int trans_black_50 = 2131099663;
		public static final int transparent = 2131099662;
		public static final int tv_game_info = 2131099738;
		public static final int tv_gold = 2131099737;
		public static final int tv_hint = 2131099742;
		public static final int tv_light_green = 2131099653;
		public static final int tv_lottery_gold_sycee = 2131099739;
		public static final int tv_red = 2131099654;
		public static final int tv_red_packet_golden = 2131099734;
		public static final int tv_user_info = 2131099735;
		public static final int tv_user_info_head = 2131099736;
		public static final int twit_list_divider = 2131099749;
		public static final int umeng_socialize_color_group = 2131099772;
		public static final int umeng_socialize_comments_bg = 2131099771;
		public static final int umeng_socialize_divider = 2131099775;
		public static final int umeng_socialize_edit_bg = 2131099782;
		public static final int umeng_socialize_grid_divider_line = 2131099783;
		public static final int umeng_socialize_list_item_bgcolor = 2131099774;
		public static final int umeng_socialize_list_item_textcolor = 2131099773;
		public static final int umeng_socialize_text_friends_list = 2131099778;
		public static final int umeng_socialize_text_share_content = 2131099779;
		public static final int umeng_socialize_text_time = 2131099776;
		public static final int umeng_socialize_text_title = 2131099777;
		public static final int umeng_socialize_text_ucenter = 2131099781;
		public static final int umeng_socialize_ucenter_bg = 2131099780;
		public static final int updata_versions = 2131099741;
		public static final int userinfo_item_bg_color1 = 2131099672;
		public static final int userinfo_item_bg_color2 = 2131099673;
		public static final int white = 2131099665;
	}
	public static final class drawable {
		public static final int dialog_close_btn = 0x7f0203f2;
		public static final int icon_addpic_unfocused = 0x7f0203f1;
		public static final int accept = 0x7f020000;// 同意
		public static final int accept_to_game = 0x7f020001;// 同意

		public static final int add_friend_et_bg = 0x7f020002;// 输入框背景
		public static final int add_friends_checked = 0x7f020003;// 选中
        public static final int add_friends_icon=0x7f020004;
        public static final int add_friends_no_checked=0x7f020005;
        public static final int anniu1=0x7f020006;
        public static final int anniu2=0x7f020007;
        public static final int anzhuang=0x7f020008;
        public static final int app_msg_item_source_from=0x7f020009;
        public static final int app_notification=0x7f02000a;
        public static final int arrow=0x7f02000b;
        public static final int autograph=0x7f02000c;
        public static final int back=0x7f02000d;
        public static final int background=0x7f02000e;
        public static final int background_tab=0x7f02000f;
        public static final int background_tabs=0x7f020010;
        public static final int base_edit_input=0x7f020011;
        public static final int basic=0x7f020012;
        public static final int bg_album_border=0x7f020013;
        public static final int bg_back_arrow_white_selector=0x7f020014;
        public static final int bg_birth_select=0x7f020015;
        public static final int bg_border=0x7f020016;
        public static final int bg_bottom=0x7f020017;
        public static final int bg_chat_emote_selector=0x7f020018;
        public static final int bg_commentme_maincontent=0x7f020019;
        public static final int bg_dark=0x7f02001a;
        public static final int bg_dark_selector=0x7f02001b;
        public static final int bg_dark_translucent=0x7f02001c;
        public static final int bg_edittextset=0x7f02001d;
        public static final int bg_edttxtlike_box=0x7f02001e;
        public static final int bg_game_userinfo=0x7f02001f;
        public static final int bg_grey_dark=0x7f020020;
        public static final int bg_icon=0x7f020021;
        public static final int bg_login=0x7f020022;
        public static final int bg_lottery=0x7f020023;
        public static final int bg_lottery_bottom=0x7f020024;
        public static final int bg_open_red_packet=0x7f020025;
        public static final int bg_open_red_packet_quan=0x7f020026;
        public static final int bg_protcol=0x7f020027;
        public static final int bg_red_packet_remind=0x7f020028;
        public static final int bg_red_packet_title=0x7f020029;
        public static final int bg_title=0x7f02002a;
        public static final int bg_title_normal=0x7f02002b;
        public static final int bg_title_pressed=0x7f02002c;
        public static final int bgd_relatly_line=0x7f02002d;
        public static final int biaotilan_bg=0x7f02002e;
        public static final int big_red_packet=0x7f02002f;
        public static final int bottombar_bg=0x7f020030;
        public static final int bottombar_button_bg=0x7f020031;
        public static final int box_check=0x7f020032;
        public static final int box_uncheck=0x7f020033;
        public static final int boy=0x7f020034;
        public static final int btn_back=0x7f020035;
        public static final int btn_back_selector=0x7f020036;
        public static final int btn_base_bg=0x7f020037;
        public static final int btn_bg_head=0x7f020038;
        public static final int btn_black_textcolor_selector=0x7f020039;
        public static final int btn_bz=0x7f02003a;
        public static final int btn_camera_selector=0x7f02003b;
        public static final int btn_cancel=0x7f02003c;
        public static final int btn_cancel_down=0x7f02003d;
        public static final int btn_chat_add_camera_selector=0x7f02003e;
        public static final int btn_chat_add_hb_send=0x7f02003f;
        public static final int btn_chat_add_hongbao=0x7f020040;
        public static final int btn_chat_add_invitedgame_selector=0x7f020041;
        public static final int btn_chat_add_picture_selector=0x7f020042;
        public static final int btn_chat_add_selector=0x7f020043;
        public static final int btn_chat_emo_selector=0x7f020044;
        public static final int btn_chat_keyboard_selector=0x7f020045;
        public static final int btn_chat_record_selector=0x7f020046;
        public static final int btn_chat_send_selector=0x7f020047;
        public static final int btn_chat_voice_selector=0x7f020048;
        public static final int btn_checkbox_selector=0x7f020049;
        public static final int btn_close_laba=0x7f02004a;
        public static final int btn_confirm=0x7f02004b;
        public static final int btn_confirm_down=0x7f02004c;
        public static final int btn_dialog_exit=0x7f02004d;
        public static final int btn_dialog_register_match=0x7f02004e;
        public static final int btn_download_app_bg=0x7f02004f;
        public static final int btn_download_continue=0x7f020050;
        public static final int btn_download_getreward=0x7f020051;
        public static final int btn_download_install=0x7f020052;
        public static final int btn_download_open=0x7f020053;
        public static final int btn_download_pause=0x7f020054;
        public static final int btn_download_start=0x7f020055;
        public static final int btn_emo_delete_selector=0x7f020056;
        public static final int btn_emote_selector=0x7f020057;
        public static final int btn_green_selector_rectangle=0x7f020058;
        public static final int btn_hall_frame=0x7f020059;
        public static final int btn_level_fore=0x7f02005a;
        public static final int btn_level_fore_down=0x7f02005b;
        public static final int btn_level_one=0x7f02005c;
        public static final int btn_level_one_down=0x7f02005d;
        public static final int btn_level_three=0x7f02005e;
        public static final int btn_level_three_down=0x7f02005f;
        public static final int btn_level_two=0x7f020060;
        public static final int btn_level_two_down=0x7f020061;
        public static final int btn_login=0x7f020062;
        public static final int btn_login_down=0x7f020063;
        public static final int btn_lottery=0x7f020064;
        public static final int btn_lottery_left=0x7f020065;
        public static final int btn_lottery_right=0x7f020066;
        public static final int btn_mash=0x7f020067;
        public static final int btn_masha1=0x7f020068;
        public static final int btn_mashadianji=0x7f020069;
        public static final int btn_mashdianji=0x7f02006a;
        public static final int btn_pay_select_buy_selector=0x7f02006b;
        public static final int btn_pay_selector=0x7f02006c;
        public static final int btn_pre_bz=0x7f02006d;
        public static final int btn_pressed_bg=0x7f02006e;
        public static final int btn_public_venue=0x7f02006f;
        public static final int btn_public_venue_down=0x7f020070;
        public static final int btn_public_venue_selector=0x7f020071;
        public static final int btn_qr_default=0x7f020072;
        public static final int btn_qr_selected=0x7f020073;
        public static final int btn_quickgame_down=0x7f020074;
        public static final int btn_quickgame_selector=0x7f020075;
        public static final int btn_quickgame_up=0x7f020076;
        public static final int btn_register=0x7f020077;
        public static final int btn_register_down=0x7f020078;
        public static final int btn_register_selector=0x7f020079;
        public static final int btn_registration_selector=0x7f02007a;
        public static final int btn_save=0x7f02007b;
        public static final int btn_save_down=0x7f02007c;
        public static final int btn_shang=0x7f02007d;
        public static final int btn_shop_down=0x7f02007e;
        public static final int btn_shop_selector=0x7f02007f;
        public static final int btn_shop_up=0x7f020080;
        public static final int btn_sign=0x7f020081;
        public static final int btn_sign_down=0x7f020082;
        public static final int btn_start_game=0x7f020083;
        public static final int btn_start_game_down=0x7f020084;
        public static final int btn_tijiao=0x7f020085;
        public static final int btn_unregistration_selector=0x7f020086;
        public static final int btn_unsign=0x7f020087;
        public static final int btn_unsing_down=0x7f020088;
        public static final int btn_x=0x7f020089;
        public static final int btn_xiaye=0x7f02008a;
        public static final int btn_xx=0x7f02008b;
        public static final int buy_vip_bg=0x7f02008c;
        public static final int bz=0x7f02008d;
        public static final int cai=0x7f02008e;
        public static final int can_receive=0x7f02008f;
        public static final int card_share_bg=0x7f020090;
        public static final int champion=0x7f020091;
        public static final int changan=0x7f020092;
        public static final int chat_add_camera_normal=0x7f020093;
        public static final int chat_add_camera_press=0x7f020094;
        public static final int chat_add_hongbao_normal=0x7f020095;
        public static final int chat_add_hongbao_press=0x7f020096;
        public static final int chat_add_invitedgame_normal=0x7f020097;
        public static final int chat_add_invitedgame_press=0x7f020098;
        public static final int chat_add_normal=0x7f020099;
        public static final int chat_add_picture_normal=0x7f02009a;
        public static final int chat_add_picture_press=0x7f02009b;
        public static final int chat_add_press=0x7f02009c;
        public static final int chat_emo_normal=0x7f02009d;
        public static final int chat_emo_press=0x7f02009e;
        public static final int chat_from_bg_normal=0x7f02009f;
        public static final int chat_from_bg_pressed=0x7f0200a0;
        public static final int chat_height_line_received_bg=0x7f0200a1;
        public static final int chat_height_line_received_download_app_bg=0x7f0200a2;
        public static final int chat_height_line_send_bg=0x7f0200a3;
        public static final int chat_icon_voice1=0x7f0200a4;
        public static final int chat_icon_voice2=0x7f0200a5;
        public static final int chat_icon_voice3=0x7f0200a6;
        public static final int chat_icon_voice4=0x7f0200a7;
        public static final int chat_icon_voice5=0x7f0200a8;
        public static final int chat_icon_voice6=0x7f0200a9;
        public static final int chat_icon_voice_short=0x7f0200aa;
        public static final int chat_keyboard_normal=0x7f0200ab;
        public static final int chat_keyboard_press=0x7f0200ac;
        public static final int chat_send_n=0x7f0200ad;
        public static final int chat_send_p=0x7f0200ae;
        public static final int chat_time_block=0x7f0200af;
        public static final int chat_tips_bg=0x7f0200b0;
        public static final int chat_to_bg_normal=0x7f0200b1;
        public static final int chat_to_bg_pressed=0x7f0200b2;
        public static final int chat_top_voice_bg=0x7f0200b3;
        public static final int chat_voice_bg=0x7f0200b4;
        public static final int chat_voice_bg_press=0x7f0200b5;
        public static final int chat_voice_normal=0x7f0200b6;
        public static final int chat_voice_press=0x7f0200b7;
        public static final int chatting_biaoqing_btn_enable=0x7f0200b8;
        public static final int chatting_biaoqing_btn_normal=0x7f0200b9;
        public static final int chatting_item_from_bg=0x7f0200ba;
        public static final int chatting_item_to_bg=0x7f0200bb;
        public static final int chatting_operater_to=0x7f0200bc;
        public static final int chatting_operater_to1=0x7f0200bd;
        public static final int chatting_operater_to_1=0x7f0200be;
        public static final int chatting_operater_to_selector=0x7f0200bf;
        public static final int chatting_operater_to_src_selector=0x7f0200c0;
        public static final int chatting_operation_bg=0x7f0200c1;
        public static final int chatting_operation_item_selector=0x7f0200c2;
        public static final int chatting_select_operation_bg=0x7f0200c3;
        public static final int chatting_sending_status=0x7f0200c4;
        public static final int chatting_setmode_voice_btn_normal=0x7f0200c5;
        public static final int chatting_setmode_voice_btn_pressed=0x7f0200c6;
        public static final int chip_1=0x7f0200c7;
        public static final int chip_2=0x7f0200c8;
        public static final int chip_3=0x7f0200c9;
        public static final int circle_check=0x7f0200ca;
        public static final int circle_check_1=0x7f0200cb;
        public static final int circle_close=0x7f0200cc;
        public static final int circle_frame=0x7f0200cd;
        public static final int circle_glide=0x7f0200ce;
        public static final int clean_unread=0x7f0200cf;
        public static final int clear=0x7f0200d0;
        public static final int click_to_priase_icon=0x7f0200d1;
        public static final int click_to_priase_icon2=0x7f0200d2;
        public static final int command_dialog_bg=0x7f0200d3;
        public static final int compile=0x7f0200d4;
        public static final int constact_font=0x7f0200d5;
        public static final int constact_friends=0x7f0200d6;
        public static final int constact_fujin=0x7f0200d7;
        public static final int constact_message=0x7f0200d8;
        public static final int constact_message_selector=0x7f0200d9;
        public static final int contact_friends=0x7f0200da;
        public static final int corners_bg=0x7f0200db;
        public static final int cutting_line=0x7f0200dc;
        public static final int czk_xian=0x7f0200dd;
        public static final int day_rank=0x7f0200de;
        public static final int dazhaohu=0x7f0200df;
        public static final int ddzim_main_bg=0x7f0200e0;
        public static final int ddzp_icon=0x7f0200e1;
        public static final int default_ptr_flip=0x7f0200e2;
        public static final int default_ptr_rotate=0x7f0200e3;
        public static final int dialog_buy_vip=0x7f0200e4;
        public static final int dialog_first_recharge_bg=0x7f0200e5;
        public static final int dialog_style_activity_bg=0x7f0200e6;
        public static final int dian_zan=0x7f0200e7;
        public static final int direct_messages=0x7f0200e8;
        public static final int direct_messages_1=0x7f0200e9;
        public static final int distance=0x7f0200ea;
        public static final int dljl=0x7f0200eb;
        public static final int dot_blue=0x7f0200ec;
        public static final int dot_orange=0x7f0200ed;
        public static final int douwan_icon=0x7f0200ee;
        public static final int douwan_icon_pre=0x7f0200ef;
        public static final int down_box=0x7f0200f0;
        public static final int down_coin_bg=0x7f0200f1;
        public static final int down_coin_head=0x7f0200f2;
        public static final int duo_guan_gong_lue=0x7f0200f3;
        public static final int edittext_bg_selector=0x7f0200f4;
        public static final int edittext_group_bg_selector=0x7f0200f5;
        public static final int edituser_intestinal=0x7f0200f6;
        public static final int emo_delete_normal=0x7f0200f7;
        public static final int emo_delete_press=0x7f0200f8;
        public static final int exit_confirn_selector=0x7f0200f9;
        public static final int exit_noselector=0x7f0200fa;
        public static final int exit_selector=0x7f0200fb;
        public static final int f000=0x7f0200fc;
        public static final int f001=0x7f0200fd;
        public static final int f002=0x7f0200fe;
        public static final int f003=0x7f0200ff;
        public static final int f004=0x7f020100;
        public static final int f005=0x7f020101;
        public static final int f006=0x7f020102;
        public static final int f007=0x7f020103;
        public static final int f008=0x7f020104;
        public static final int f009=0x7f020105;
        public static final int f010=0x7f020106;
        public static final int f011=0x7f020107;
        public static final int f012=0x7f020108;
        public static final int f013=0x7f020109;
        public static final int f014=0x7f02010a;
        public static final int f015=0x7f02010b;
        public static final int f016=0x7f02010c;
        public static final int f017=0x7f02010d;
        public static final int f018=0x7f02010e;
        public static final int f019=0x7f02010f;
        public static final int f020=0x7f020110;
        public static final int f021=0x7f020111;
        public static final int f022=0x7f020112;
        public static final int f023=0x7f020113;
        public static final int f024=0x7f020114;
        public static final int f025=0x7f020115;
        public static final int f026=0x7f020116;
        public static final int f027=0x7f020117;
        public static final int f028=0x7f020118;
        public static final int f029=0x7f020119;
        public static final int f030=0x7f02011a;
        public static final int f031=0x7f02011b;
        public static final int f032=0x7f02011c;
        public static final int f033=0x7f02011d;
        public static final int f034=0x7f02011e;
        public static final int f035=0x7f02011f;
        public static final int f036=0x7f020120;
        public static final int f037=0x7f020121;
        public static final int f038=0x7f020122;
        public static final int f039=0x7f020123;
        public static final int f040=0x7f020124;
        public static final int f041=0x7f020125;
        public static final int f042=0x7f020126;
        public static final int f043=0x7f020127;
        public static final int f044=0x7f020128;
        public static final int f045=0x7f020129;
        public static final int f046=0x7f02012a;
        public static final int f047=0x7f02012b;
        public static final int f048=0x7f02012c;
        public static final int f049=0x7f02012d;
        public static final int f050=0x7f02012e;
        public static final int f051=0x7f02012f;
        public static final int f052=0x7f020130;
        public static final int f053=0x7f020131;
        public static final int f054=0x7f020132;
        public static final int f055=0x7f020133;
        public static final int f056=0x7f020134;
        public static final int f057=0x7f020135;
        public static final int f058=0x7f020136;
        public static final int f059=0x7f020137;
        public static final int f060=0x7f020138;
        public static final int fanhui_icon=0x7f020139;
        public static final int fengxiang=0x7f02013a;
        public static final int fenleilan_bg=0x7f02013b;
        public static final int find_icon=0x7f02013c;
        public static final int find_icon_pre=0x7f02013d;
        public static final int find_more_bg=0x7f02013e;
        public static final int fragement_main_btn_match=0x7f02013f;
        public static final int fragement_main_btn_shop=0x7f020140;
        public static final int friend_more_operation=0x7f020141;
        public static final int friends=0x7f020142;
        public static final int friends_1=0x7f020143;
        public static final int game=0x7f020144;
        public static final int game_hall_navigation=0x7f020145;
        public static final int game_hall_tips_bg=0x7f020146;
        public static final int game_hall_title_bg=0x7f020147;
        public static final int game_pk_icon=0x7f020148;
        public static final int general_bg=0x7f020149;
        public static final int gengduo=0x7f02014a;
        public static final int get_champion_gonglue=0x7f02014b;
        public static final int get_champion_gonglue_icon=0x7f02014c;
        public static final int getgold_bg=0x7f02014d;
        public static final int gift_detail_layout_top_bg=0x7f02014e;
        public static final int gift_put_it_into_package=0x7f02014f;
        public static final int gift_put_on_it=0x7f020150;
        public static final int gift_shop_bg=0x7f020151;
        public static final int girl=0x7f020152;
        public static final int give_gift_icon=0x7f020153;
        public static final int gold_pattern=0x7f020154;
        public static final int gold_pattern_gray=0x7f020155;
        public static final int gou=0x7f020156;
        public static final int hangye=0x7f020157;
        public static final int hb_btn_remove_press=0x7f020158;
        public static final int hb_btn_send_normal=0x7f020159;
        public static final int hb_btn_send_press=0x7f02015a;
        public static final int hb_but_pulldown=0x7f02015b;
        public static final int hb_img_background=0x7f02015c;
        public static final int hb_img_im=0x7f02015d;
        public static final int hb_img_news=0x7f02015e;
        public static final int hb_img_zcjb=0x7f02015f;
        public static final int hb_img_zhufu=0x7f020160;
        public static final int hb_line=0x7f020161;
        public static final int hd=0x7f020162;
        public static final int head_portrait_k=0x7f020163;
        public static final int heimingdan_k=0x7f020164;
        public static final int hint1=0x7f020165;
        public static final int hint2=0x7f020166;
        public static final int hongdiantishi=0x7f020167;
        public static final int ht_1=0x7f020168;
        public static final int ht_2=0x7f020169;
        public static final int huodong_bg=0x7f02016a;
        public static final int huoqujinbi_bg=0x7f02016b;
        public static final int hxgz_1=0x7f02016c;
        public static final int hxgz_nor=0x7f02016d;
        public static final int hxgz_press=0x7f02016e;
        public static final int ib_back=0x7f02016f;
        public static final int ib_buy_now=0x7f020170;
        public static final int ib_click1=0x7f020171;
        public static final int ib_click2=0x7f020172;
        public static final int ib_click3=0x7f020173;
        public static final int ib_guiquan_selector=0x7f020174;
        public static final int ib_more_selector=0x7f020175;
        public static final int ib_selector1=0x7f020176;
        public static final int ib_selector2=0x7f020177;
        public static final int ib_start_selector=0x7f020178;
        public static final int ib_threebt_selcetor=0x7f020179;
        public static final int ic_back_arrow_white_normal=0x7f02017a;
        public static final int ic_back_arrow_white_pressed=0x7f02017b;
        public static final int ic_brithbtn_normal=0x7f02017c;
        public static final int ic_brithbtn_pressed=0x7f02017d;
        public static final int ic_camera_normal=0x7f02017e;
        public static final int ic_camera_pressed=0x7f02017f;
        public static final int ic_chbk_login_normal=0x7f020180;
        public static final int ic_checkbox_normal=0x7f020181;
        public static final int ic_checkbox_pressed=0x7f020182;
        public static final int ic_chkb_login_checked=0x7f020183;
        public static final int ic_choice_green=0x7f020184;
        public static final int ic_delete=0x7f020185;
        public static final int ic_industry_fa=0x7f020186;
        public static final int ic_industry_gong=0x7f020187;
        public static final int ic_industry_it=0x7f020188;
        public static final int ic_industry_jiao=0x7f020189;
        public static final int ic_industry_jin=0x7f02018a;
        public static final int ic_industry_shang=0x7f02018b;
        public static final int ic_industry_wen=0x7f02018c;
        public static final int ic_industry_xue=0x7f02018d;
        public static final int ic_industry_yi=0x7f02018e;
        public static final int ic_industry_yis=0x7f02018f;
        public static final int ic_industry_zheng=0x7f020190;
        public static final int ic_launcher=0x7f020191;
        public static final int ic_loading_white=0x7f020192;
        public static final int ic_picture_loadfailed=0x7f020193;
        public static final int ic_picture_loading=0x7f020194;
        public static final int ic_protcolbtn_left_pressed=0x7f020195;
        public static final int ic_protcolbtn_right_pressed=0x7f020196;
        public static final int ic_protcollist_scrollbarthumb=0x7f020197;
        public static final int ic_pulltorefresh_arrow=0x7f020198;
        public static final int ic_pulltorefresh_arrow_up=0x7f020199;
        public static final int ic_regist_bottombtn_normal=0x7f02019a;
        public static final int ic_regist_bottombtn_pressed=0x7f02019b;
        public static final int ic_registbtn_cake=0x7f02019c;
        public static final int ic_registbtn_head=0x7f02019d;
        public static final int ic_registbtn_lock=0x7f02019e;
        public static final int ic_registbtn_man=0x7f02019f;
        public static final int ic_registbtn_phone=0x7f0201a0;
        public static final int ic_registbtn_women=0x7f0201a1;
        public static final int ic_spinner_white=0x7f0201a2;
        public static final int ic_title_btn_back=0x7f0201a3;
        public static final int ic_top_bar_category=0x7f0201a4;
        public static final int icon=0x7f0201a5;
        public static final int icon_cancel_focused=0x7f0201a6;
        public static final int icon_cancel_unfocused=0x7f0201a7;
        public static final int icon_confirm_focused=0x7f0201a8;
        public static final int icon_confirm_unfocused=0x7f0201a9;
        public static final int icon_data_select=0x7f0201aa;
        public static final int icon_delete_focused=0x7f0201ab;
        public static final int icon_delete_unfocused=0x7f0201ac;
        public static final int icon_homepage=0x7f0201ad;
        public static final int icon_hot=0x7f0201ae;
        public static final int icon_minigame=0x7f0201af;
        public static final int images_count_bg=0x7f0201b0;
        public static final int img_error_big=0x7f0201b1;
        public static final int img_error_small=0x7f0201b2;
        public static final int img_wx=0x7f0201b3;
        public static final int img_zfb=0x7f0201b4;
        public static final int index_bottom_bar=0x7f0201b5;
        public static final int indicator_arrow=0x7f0201b6;
        public static final int indicator_bg_bottom=0x7f0201b7;
        public static final int indicator_bg_top=0x7f0201b8;
        public static final int individual_hobby_anniu=0x7f0201b9;
        public static final int individuality=0x7f0201ba;
        public static final int info_frame=0x7f0201bb;
        public static final int input_background=0x7f0201bc;
        public static final int input_bar_bg_active=0x7f0201bd;
        public static final int input_bar_bg_normal=0x7f0201be;
        public static final int input_box=0x7f0201bf;
        public static final int invite_game_btn=0x7f0201c0;
        public static final int invite_game_btnn=0x7f0201c1;
        public static final int invite_to_game_icon=0x7f0201c2;
        public static final int is_sign=0x7f0201c3;
        public static final int is_sign_down=0x7f0201c4;
        public static final int is_sign_selector=0x7f0201c5;
        public static final int iv_arrow=0x7f0201c6;
        public static final int iv_award_clcik=0x7f0201c7;
        public static final int iv_back_icon=0x7f0201c8;
        public static final int iv_bg=0x7f0201c9;
        public static final int iv_blacklists=0x7f0201ca;
        public static final int iv_buy_gift_failure=0x7f0201cb;
        public static final int iv_buy_gift_failure_cry=0x7f0201cc;
        public static final int iv_buy_gift_success=0x7f0201cd;
        public static final int iv_buy_gift_success_r=0x7f0201ce;
        public static final int iv_clear_cache=0x7f0201cf;
        public static final int iv_click_to_praise=0x7f0201d0;
        public static final int iv_click_to_praise_pressed=0x7f0201d1;
        public static final int iv_comment=0x7f0201d2;
        public static final int iv_common_identified=0x7f0201d3;
        public static final int iv_data=0x7f0201d4;
        public static final int iv_first_recharge_detail=0x7f0201d5;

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
        public static final int vip3=0x7f02039b;
		public static final int vip4=0x7f02039c;
		public static final int vip5=0x7f02039d;
		public static final int vip6=0x7f02039e;
		public static final int vip7=0x7f02039f;
		public static final int vip8=0x7f0203a0;
		public static final int vip_level1=0x7f0203a1;
		public static final int vip_level2=0x7f0203a2;
		public static final int vip_level3=0x7f0203a3;
		public static final int vip_level4=0x7f0203a4;
		public static final int vip_level5=0x7f0203a5;
		public static final int vip_level6=0x7f0203a6;
		public static final int vip_level7=0x7f0203a7;
		public static final int vip_level8=0x7f0203a8;
		public static final int voice_left=0x7f0203a9;
		public static final int voice_left1=0x7f0203aa;
		public static final int voice_left2=0x7f0203ab;
		public static final int voice_left3=0x7f0203ac;
		public static final int voice_right=0x7f0203ad;
		public static final int voice_right1=0x7f0203ae;
		public static final int voice_right2=0x7f0203af;
		public static final int voice_right3=0x7f0203b0;
		public static final int vpi__tab_selected_focused_holo=0x7f0203b1;
		public static final int vpi__tab_selected_holo=0x7f0203b2;
		public static final int vpi__tab_selected_pressed_holo=0x7f0203b3;
		public static final int vpi__tab_unselected_focused_holo=0x7f0203b4;
		public static final int vpi__tab_unselected_holo=0x7f0203b5;
		public static final int vpi__tab_unselected_pressed_holo=0x7f0203b6;
		public static final int weix=0x7f0203b7;
		public static final int wx_friends=0x7f0203b8;
		public static final int wx_friends_circle=0x7f0203b9;
		public static final int x=0x7f0203ba;
		public static final int x_1=0x7f0203bb;
		public static final int xgmm=0x7f0203bc;
		public static final int xhc_ddzlogin=0x7f0203bd;
		public static final int xhc_exit_bg=0x7f0203be;
		public static final int xhc_game_exit=0x7f0203bf;
		public static final int xhc_game_exits=0x7f0203c0;
		public static final int xhc_main_interface_bt_start=0x7f0203c1;
		public static final int xhc_main_interface_iv_bg_activity=0x7f0203c2;
		public static final int xhc_main_interface_iv_bg_right_key=0x7f0203c3;
		public static final int xhc_main_interface_iv_bg_shop=0x7f0203c4;
		public static final int xhc_nearby_friends_game=0x7f0203c5;
		public static final int xhc_nearby_friends_select=0x7f0203c6;
		public static final int xhc_nearby_listview_item_bg=0x7f0203c7;
		public static final int xhc_pc_bg=0x7f0203c8;
		public static final int xhc_qqlogin=0x7f0203c9;
		public static final int xhc_set_ib_bg_noselect=0x7f0203ca;
		public static final int xhc_set_ib_bg_select=0x7f0203cb;
		public static final int xhc_set_line_big=0x7f0203cc;
		public static final int xhc_set_line_small=0x7f0203cd;
		public static final int xhc_shop_item_bg=0x7f0203ce;
		public static final int xhc_shop_itemr_bg=0x7f0203cf;
		public static final int xhc_title_left_icon=0x7f0203d0;
		public static final int xhc_version_close=0x7f0203d1;
		public static final int xhc_version_jcgx=0x7f0203d2;
		public static final int xhc_version_start_updata=0x7f0203d3;
		public static final int xhc_version_updata=0x7f0203d4;
		public static final int xhc_versioning_gb=0x7f0203d5;
		public static final int xhc_wxlogin_bg=0x7f0203d6;
		public static final int xian=0x7f0203d7;
		public static final int xian_411=0x7f0203d8;
		public static final int xian_adress=0x7f0203d9;
		public static final int xiugaimima_edit=0x7f0203da;
		public static final int xlk_1=0x7f0203db;
		public static final int xz=0x7f0203dc;
		public static final int yet_receive=0x7f0203dd;
		public static final int yi_zan=0x7f0203de;
		public static final int yilingqu=0x7f0203df;
		public static final int yilinqu=0x7f0203e0;
		public static final int youdianji=0x7f0203e1;
		public static final int youweidianji=0x7f0203e2;
		public static final int youxi=0x7f0203e3;
		public static final int youxi_icon=0x7f0203e4;
		public static final int youxi_icon_pr=0x7f0203e5;
		public static final int youxi_icon_pre=0x7f0203e6;
		public static final int yzhdi=0x7f0203e7;
		public static final int zengs=0x7f0203e8;
		public static final int zhanghaotx=0x7f0203e9;
		public static final int zhifub=0x7f0203ea;
		public static final int zhongdianji=0x7f0203eb;
		public static final int zhongweidj=0x7f0203ec;
		public static final int zhuren_icon=0x7f0203ed;
		public static final int zhuren_icon_pre=0x7f0203ee;
		public static final int zuodianji=0x7f0203ef;
		public static final int zuoweidianji=0x7f0203f0;
	}
	public static final class id {
		public static final int cb_set_location = 0x7f09074a;
		public static final int cb_set_notifications = 0x7f09074b;
		public static final int cb_set_shake = 0x7f09074c;
		public static final int cb_set_sound = 0x7f09074d;
		public static final int lv_main_message = 0x7f090742;
		public static final int lv_popular_rank = 0x7f090743;
		public static final int tv_msg_item_content = 0x7f090744;
		public static final int tv_msg_item_name = 0x7f090745;
		public static final int tv_msg_item_time = 0x7f090746;
		public static final int tv_msg_item_unread = 0x7f090747;
		public static final int tv_my_praise_num = 0x7f090748;
		public static final int tv_my_rank = 0x7f090749;
		public static final int btn_pswModify_commit = 0x7f09073b;
		public static final int et_chatting_input = 0x7f09073c;
		public static final int iv_gift_store_icon = 0x7f09073d;
		public static final int lv_chatting = 0x7f09073e;
		public static final int tv_gift_list_title = 0x7f09073f;
		public static final int tv_gift_store_cost = 0x7f090740;
		public static final int tv_gift_store_name = 0x7f090741;
		public static final int btn_clear_cache = 0x7f090720;
		public static final int btn_photoselector_ok = 0x7f090721;
		public static final int down_coin_root = 0x7f090722;
		public static final int down_coin_title = 0x7f090723;
		public static final int iv_gift_detail_icon = 0x7f090724;
		public static final int iv_photo_lpsi = 0x7f090725;
		public static final int layout_twit_message = 0x7f090726;
		public static final int lv_red_packet = 0x7f090727;
		public static final int lv_shiled_list = 0x7f090728;
		public static final int lv_shop = 0x7f090729;
		public static final int lv_twit = 0x7f09072a;
		public static final int lv_twit_message = 0x7f09072b;
		public static final int tv_buy_detail_gift_cost = 0x7f09072c;
		public static final int tv_buy_detail_gift_name = 0x7f09072d;
		public static final int tv_gift_detail_cost = 0x7f09072e;
		public static final int tv_gift_detail_name = 0x7f09072f;
		public static final int tv_gift_detail_sender = 0x7f090730;
		public static final int tv_gift_detail_time = 0x7f090731;
		public static final int tv_lottery_level = 0x7f090732;
		public static final int tv_my_twit_title = 0x7f090733;
		public static final int tv_photoselector_count = 0x7f090734;
		public static final int tv_publish_register = 0x7f090735;
		public static final int tv_rank_qihao = 0x7f090736;
		public static final int tv_rank_title = 0x7f090737;
		public static final int tv_shiled_empty = 0x7f090738;
		public static final int tv_shop_title = 0x7f090739;
		public static final int tv_twit_message = 0x7f09073a;
		public static final int fir_tv_more_operation = 0x7f090600;
		public static final int fri_tv_title = 0x7f090601;
		public static final int iv_gameActivity_share = 0x7f090602;
		public static final int iv_gift_icon = 0x7f090603;
		public static final int iv_head_img = 0x7f090604;
		public static final int iv_identified = 0x7f090605;
		public static final int iv_invite_to_game = 0x7f090606;
		public static final int iv_item_icon = 0x7f090607;
		public static final int iv_item_portrait = 0x7f090608;
		public static final int iv_main_tab_image = 0x7f090609;
		public static final int iv_main_tab_msg_tips = 0x7f09060a;
		public static final int iv_photowall_item_head = 0x7f09060b;
		public static final int iv_photowall_item_rank = 0x7f09060c;
		public static final int iv_pic1 = 0x7f09060d;
		public static final int iv_pic2 = 0x7f09060e;
		public static final int iv_pic3 = 0x7f09060f;
		public static final int iv_player_info_sex = 0x7f090610;
		public static final int iv_player_portrait = 0x7f090611;
		public static final int iv_praise = 0x7f090612;
		public static final int iv_report = 0x7f090613;
		public static final int iv_rz = 0x7f090614;
		public static final int iv_say = 0x7f090615;
		public static final int iv_send_msg = 0x7f090616;
		public static final int iv_share_down_icon = 0x7f090617;
		public static final int iv_share_down_open_icon = 0x7f090618;
		public static final int iv_share_icon = 0x7f090619;
		public static final int iv_shiled_head_img = 0x7f09061a;
		public static final int iv_shop = 0x7f09061b;
		public static final int iv_start_game_random = 0x7f09061c;
		public static final int iv_twit_image_detail = 0x7f09061d;
		public static final int iv_twit_img = 0x7f09061e;
		public static final int iv_user_head = 0x7f09061f;
		public static final int iv_user_vip_icon = 0x7f090620;
		public static final int iv_userinfo_head_img = 0x7f090621;
		public static final int iv_venue_img = 0x7f090622;
		public static final int iv_vip_level = 0x7f090623;
		public static final int iv_vip_level1 = 0x7f090624;
		public static final int iv_vip_level2 = 0x7f090625;
		public static final int iv_vip_level3 = 0x7f090626;
		public static final int iv_vip_rank = 0x7f090627;
		public static final int jiaweihaoyou = 0x7f090628;
		public static final int jiaweihaoyou_bg = 0x7f090629;
		public static final int laheijubao = 0x7f09062a;
		public static final int laheijubao_bg = 0x7f09062b;
		public static final int layout_emo = 0x7f09062c;
		public static final int liner_userinfo_sex_age = 0x7f09062d;
		public static final int ll_first_layout = 0x7f09062e;
		public static final int ll_item_twit_info = 0x7f09062f;
		public static final int ll_player_info_PhotoList = 0x7f090630;
		public static final int ll_praise = 0x7f090631;
		public static final int ll_praise_list = 0x7f090632;
		public static final int ll_sex_age = 0x7f090633;
		public static final int ll_twit_link = 0x7f090634;
		public static final int ll_venue_bar1 = 0x7f090635;
		public static final int ll_venue_bar2 = 0x7f090636;
		public static final int ll_venue_bar3 = 0x7f090637;
		public static final int ll_venue_bar4 = 0x7f090638;
		public static final int lv_comment_list = 0x7f090639;
		public static final int lv_reply_list = 0x7f09063a;
		public static final int lv_task_download = 0x7f09063b;
		public static final int lv_task_open = 0x7f09063c;
		public static final int main_pull_refresh_view = 0x7f09063d;
		public static final int money_less_btn = 0x7f09063e;
		public static final int money_less_close = 0x7f09063f;
		public static final int money_less_give_text = 0x7f090640;
		public static final int money_less_price = 0x7f090641;
		public static final int pager_emo = 0x7f090642;
		public static final int pay_select_back = 0x7f090643;
		public static final int pay_select_buy = 0x7f090644;
		public static final int pay_select_commodity_explain = 0x7f090645;
		public static final int pay_select_commodity_img = 0x7f090646;
		public static final int pay_select_commodity_money = 0x7f090647;
		public static final int pay_select_commodity_title = 0x7f090648;
		public static final int pay_select_rg = 0x7f090649;
		public static final int pay_select_totalMoney = 0x7f09064a;
		public static final int pay_select_wxzf = 0x7f09064b;
		public static final int pay_select_zfb = 0x7f09064c;
		public static final int pb_download_progress = 0x7f09064d;
		public static final int pb_download_task_open_progress = 0x7f09064e;
		public static final int pb_download_task_progress = 0x7f09064f;
		public static final int playInfoPlayDictence = 0x7f090650;
		public static final int playInfoPlayDictenceText = 0x7f090651;
		public static final int playInfoPlayTime = 0x7f090652;
		public static final int playInfoPlayTimeText = 0x7f090653;
		public static final int playInfoSex = 0x7f090654;
		public static final int playInfoSexText = 0x7f090655;
		public static final int playInfoXinZuoText = 0x7f090656;
		public static final int playPhotoList = 0x7f090657;
		public static final int play_photo_list = 0x7f090658;
		public static final int playerInfoBottom = 0x7f090659;
		public static final int player_info_bottom_bar = 0x7f09065a;
		public static final int popupwindow_shared_grid = 0x7f09065b;
		public static final int popupwindow_shared_title = 0x7f09065c;
		public static final int progressbar = 0x7f09065d;
		public static final int re_user_exp = 0x7f09065e;
		public static final int rl_Animation = 0x7f09065f;
		public static final int rl_Animation1 = 0x7f090660;
		public static final int rl_dian_zan = 0x7f090661;
		public static final int rl_edit_sex = 0x7f090662;
		public static final int rl_free_gold = 0x7f090663;
		public static final int rl_game_gift = 0x7f090664;
		public static final int rl_hot_info = 0x7f090665;
		public static final int rl_player_mid_top_layout = 0x7f090666;
		public static final int rl_setting = 0x7f090667;
		public static final int rl_share = 0x7f090668;
		public static final int rl_share_down_down = 0x7f090669;
		public static final int rl_share_down_open = 0x7f09066a;
		public static final int rl_share_reward = 0x7f09066b;
		public static final int rl_shop_home = 0x7f09066c;
		public static final int rl_small_game = 0x7f09066d;
		public static final int rl_twit = 0x7f09066e;
		public static final int rl_twit_layout = 0x7f09066f;
		public static final int rl_update_edition = 0x7f090670;
		public static final int rl_user_game_info = 0x7f090671;
		public static final int rl_user_game_levels = 0x7f090672;
		public static final int rl_user_gold_conunt = 0x7f090673;
		public static final int rl_user_info = 0x7f090674;
		public static final int rl_user_red_packet = 0x7f090675;
		public static final int rl_user_task = 0x7f090676;
		public static final int rl_user_vip_level = 0x7f090677;
		public static final int rl_user_wallet = 0x7f090678;
		public static final int root = 0x7f090679;
		public static final int shop_divider = 0x7f09067a;
		public static final int shop_rmb = 0x7f09067b;
		public static final int signText = 0x7f09067c;
		public static final int sign_in_day1 = 0x7f09067d;
		public static final int sign_in_day1_effects1 = 0x7f09067e;
		public static final int sign_in_day1_effects2 = 0x7f09067f;
		public static final int sign_in_day1_effects3 = 0x7f090680;
		public static final int sign_in_day1_effects4 = 0x7f090681;
		public static final int sign_in_day1_effects5 = 0x7f090682;
		public static final int sign_in_day1_effects6 = 0x7f090683;
		public static final int sign_in_day1_effects7 = 0x7f090684;
		public static final int sign_in_day1_effectsn = 0x7f090685;
		public static final int sign_in_day1_iv = 0x7f090686;
		public static final int sign_in_day1_tv = 0x7f090687;
		public static final int sign_in_day2 = 0x7f090688;
		public static final int sign_in_day2_iv = 0x7f090689;
		public static final int sign_in_day2_tv = 0x7f09068a;
		public static final int sign_in_day3 = 0x7f09068b;
		public static final int sign_in_day3_iv = 0x7f09068c;
		public static final int sign_in_day3_tv = 0x7f09068d;
		public static final int sign_in_day4 = 0x7f09068e;
		public static final int sign_in_day4_iv = 0x7f09068f;
		public static final int sign_in_day4_tv = 0x7f090690;
		public static final int sign_in_day5 = 0x7f090691;
		public static final int sign_in_day5_iv = 0x7f090692;
		public static final int sign_in_day5_tv = 0x7f090693;
		public static final int sign_in_day6 = 0x7f090694;
		public static final int sign_in_day6_iv = 0x7f090695;
		public static final int sign_in_day6_tv = 0x7f090696;
		public static final int sign_in_day7 = 0x7f090697;
		public static final int sign_in_day7_iv = 0x7f090698;
		public static final int sign_in_day7_tv = 0x7f090699;
		public static final int sign_in_dayn = 0x7f09069a;
		public static final int sign_in_dayn_iv = 0x7f09069b;
		public static final int sign_in_dayn_tv = 0x7f09069c;
		public static final int sixin = 0x7f09069d;
		public static final int sixin_bg = 0x7f09069e;
		public static final int sp_publish_select = 0x7f09069f;
		public static final int tab_game = 0x7f0906a0;
		public static final int tab_game_data = 0x7f0906a1;
		public static final int tab_home = 0x7f0906a2;
		public static final int tab_message = 0x7f0906a3;
		public static final int tab_pk = 0x7f0906a4;
		public static final int tab_shows = 0x7f0906a5;
		public static final int top_user_info = 0x7f0906a6;
		public static final int tv_add_friends = 0x7f0906a7;
		public static final int tv_back = 0x7f0906a8;
		public static final int tv_black_list = 0x7f0906a9;
		public static final int tv_clear_cache_dynamic_desc = 0x7f0906aa;
		public static final int tv_clear_cache_static_desc = 0x7f0906ab;
		public static final int tv_comment_count = 0x7f0906ac;
		public static final int tv_comment_reply_text = 0x7f0906ad;
		public static final int tv_comment_text = 0x7f0906ae;
		public static final int tv_comment_username = 0x7f0906af;
		public static final int tv_data_name = 0x7f0906b0;
		public static final int tv_delete_money = 0x7f0906b1;
		public static final int tv_delete_money1 = 0x7f0906b2;
		public static final int tv_dian_zan = 0x7f0906b3;
		public static final int tv_down_desc = 0x7f0906b4;
		public static final int tv_friend_delete_friend = 0x7f0906b5;
		public static final int tv_friend_look_info = 0x7f0906b6;
		public static final int tv_friend_send_msg = 0x7f0906b7;
		public static final int tv_gameActivity_back = 0x7f0906b8;
		public static final int tv_game_basic_informations = 0x7f0906b9;
		public static final int tv_game_gift = 0x7f0906ba;
		public static final int tv_game_levels_default_desc = 0x7f0906bb;
		public static final int tv_game_levels_dynamic_desc = 0x7f0906bc;
		public static final int tv_game_play_total_board = 0x7f0906bd;
		public static final int tv_game_player_total_field = 0x7f0906be;
		public static final int tv_game_player_total_win = 0x7f0906bf;
		public static final int tv_game_player_win_field = 0x7f0906c0;
		public static final int tv_gameinfo_dynamic_desc = 0x7f0906c1;
		public static final int tv_gameinfo_static_desc = 0x7f0906c2;
		public static final int tv_gift_cost_count = 0x7f0906c3;
		public static final int tv_gift_cost_type = 0x7f0906c4;
		public static final int tv_gift_name = 0x7f0906c5;
		public static final int tv_gift_using_time = 0x7f0906c6;
		public static final int tv_give_gift = 0x7f0906c7;
		public static final int tv_gold_reduce_pmpt = 0x7f0906c8;
		public static final int tv_gold_value_default_desc = 0x7f0906c9;
		public static final int tv_gold_value_dynamic_desc = 0x7f0906ca;
		public static final int tv_hint = 0x7f0906cb;
		public static final int tv_item_desc = 0x7f0906cc;
		public static final int tv_item_name = 0x7f0906cd;
		public static final int tv_item_num = 0x7f0906ce;
		public static final int tv_item_praise_count = 0x7f0906cf;
		public static final int tv_item_reward = 0x7f0906d0;
		public static final int tv_item_reward_gold = 0x7f0906d1;
		public static final int tv_item_size = 0x7f0906d2;
		public static final int tv_item_use_time = 0x7f0906d3;
		public static final int tv_item_value = 0x7f0906d4;
		public static final int tv_item_value_type = 0x7f0906d5;
		public static final int tv_main_tab_msg_tips = 0x7f0906d6;
		public static final int tv_main_tab_text = 0x7f0906d7;
		public static final int tv_more = 0x7f0906d8;
		public static final int tv_name = 0x7f0906d9;
		public static final int tv_name1 = 0x7f0906da;
		public static final int tv_name2 = 0x7f0906db;
		public static final int tv_name3 = 0x7f0906dc;
		public static final int tv_note = 0x7f0906dd;
		public static final int tv_photowall_item_name = 0x7f0906de;
		public static final int tv_playerInfoTitle = 0x7f0906df;
		public static final int tv_player_info_age = 0x7f0906e0;
		public static final int tv_player_info_distance = 0x7f0906e1;
		public static final int tv_player_info_doubi = 0x7f0906e2;
		public static final int tv_player_info_game_rank = 0x7f0906e3;
		public static final int tv_player_info_gold = 0x7f0906e4;
		public static final int tv_player_info_name = 0x7f0906e5;
		public static final int tv_player_info_register_time = 0x7f0906e6;
		public static final int tv_player_info_signature = 0x7f0906e7;
		public static final int tv_player_info_title = 0x7f0906e8;
		public static final int tv_player_info_uid = 0x7f0906e9;
		public static final int tv_player_info_welfare = 0x7f0906ea;
		public static final int tv_player_info_yuanbao = 0x7f0906eb;
		public static final int tv_praise_count = 0x7f0906ec;
		public static final int tv_praise_list = 0x7f0906ed;
		public static final int tv_praise_num = 0x7f0906ee;
		public static final int tv_praise_prompt = 0x7f0906ef;
		public static final int tv_praise_rank_num = 0x7f0906f0;
		public static final int tv_receive_send_red_pacekt_username = 0x7f0906f1;
		public static final int tv_red_packet_back = 0x7f0906f2;
		public static final int tv_red_packet_dynamic_desc = 0x7f0906f3;
		public static final int tv_red_packet_static_desc = 0x7f0906f4;
		public static final int tv_red_packet_title = 0x7f0906f5;
		public static final int tv_red_packet_type_date = 0x7f0906f6;
		public static final int tv_reward_content1 = 0x7f0906f7;
		public static final int tv_reward_content11 = 0x7f0906f8;
		public static final int tv_reward_content2 = 0x7f0906f9;
		public static final int tv_reward_content22 = 0x7f0906fa;
		public static final int tv_reward_content3 = 0x7f0906fb;
		public static final int tv_reward_content33 = 0x7f0906fc;
		public static final int tv_setting_dynamic_desc = 0x7f0906fd;
		public static final int tv_sex_age = 0x7f0906fe;
		public static final int tv_share_down_desc = 0x7f0906ff;
		public static final int tv_share_down_name = 0x7f090700;
		public static final int tv_share_down_open_desc = 0x7f090701;
		public static final int tv_share_down_open_name = 0x7f090702;
		public static final int tv_share_dynamic_desc = 0x7f090703;
		public static final int tv_share_static_desc = 0x7f090704;
		public static final int tv_share_text = 0x7f090705;
		public static final int tv_shiled_name = 0x7f090706;
		public static final int tv_shiled_time = 0x7f090707;
		public static final int tv_shop_home_dynamic_desc = 0x7f090708;
		public static final int tv_shop_home_static_desc = 0x7f090709;
		public static final int tv_shop_name = 0x7f09070a;
		public static final int tv_step_into_gift_shop = 0x7f09070b;
		public static final int tv_task_complete_reward = 0x7f09070c;
		public static final int tv_task_download_state = 0x7f09070d;
		public static final int tv_task_dynamic_desc = 0x7f09070e;
		public static final int tv_task_open_state = 0x7f09070f;
		public static final int tv_task_share_state = 0x7f090710;
		public static final int tv_task_static_desc = 0x7f090711;
		public static final int tv_twit_comment = 0x7f090712;
		public static final int tv_twit_comment_time = 0x7f090713;
		public static final int tv_twit_content = 0x7f090714;
		public static final int tv_twit_desc = 0x7f090715;
		public static final int tv_twit_distance = 0x7f090716;
		public static final int tv_twit_linkText = 0x7f090717;
		public static final int tv_twit_text = 0x7f090718;
		public static final int tv_twit_time_distance = 0x7f090719;
		public static final int tv_update_edition_dynamic_desc = 0x7f09071a;
		public static final int tv_user_coin_num = 0x7f09071b;
		public static final int tv_user_doubi_num = 0x7f09071c;
		public static final int tv_user_level_num = 0x7f09071d;
		public static final int tv_user_name = 0x7f09071e;
		public static final int tv_user_play_info_txt = 0x7f09071f;
        public static final int CityListView = 0x7f0902a0;
        public static final int FrameLayout1 = 0x7f090364;
        public static final int ImageContent = 0x7f0902bd;
        public static final int ImageView1 = 0x7f090212;
        public static final int ImageView2 = 0x7f090213;
        public static final int LinearLayout1 = 0x7f0904b1;
        public static final int LinearLayoutCity = 0x7f09029a;
        public static final int LinearLayoutProvice = 0x7f090298;
        public static final int LinearLayoutSrc = 0x7f0902ba;
        public static final int ProviceListView = 0x7f09029f;
        public static final int RelativeLayout1 = 0x7f0901a9;
        public static final int about_game_text = 0x7f0903c6;
        public static final int action_settings = 0x7f09057b;
        public static final int address = 0x7f09029d;
        public static final int admin_group_red_packet_listview = 0x7f09001d;
        public static final int appIcon = 0x7f0904df;
        public static final int award = 0x7f0903b2;
        public static final int big_linear = 0x7f090449;
        public static final int both = 0x7f09000b;
        public static final int bottom_layout = 0x7f09025a;
        public static final int broadcast_bg = 0x7f09044c;
        public static final int broke_shop_name = 0x7f090207;
        public static final int bt = 0x7f090099;
        public static final int bt_me_send_red_packet = 0x7f0900f4;
        public static final int bt_open_red_packet = 0x7f0900f9;
        public static final int bt_received_red_packets = 0x7f0900f3;
        public static final int btn_back_app = 0x7f090109;
        public static final int btn_brith_cancel = 0x7f090294;
        public static final int btn_brith_set = 0x7f090295;
        public static final int btn_buy_gift = 0x7f090202;
        public static final int btn_buy_right_now = 0x7f090225;
        public static final int btn_cancel = 0x7f09023f;
        public static final int btn_cancel_publish_preview_img = 0x7f0903de;
        public static final int btn_chat_add = 0x7f09036b;
        public static final int btn_chat_emo = 0x7f09036c;
        public static final int btn_chat_keyboard = 0x7f09036f;
        public static final int btn_chat_send = 0x7f090370;
        public static final int btn_chat_voice = 0x7f09036e;
        public static final int btn_comment_emo = 0x7f0901cd;
        public static final int btn_comment_send = 0x7f0901cf;
        public static final int btn_commit = 0x7f090240;
        public static final int btn_confirm_publish_preview_img = 0x7f0903e0;
        public static final int btn_delete_publish_preview_img = 0x7f0903df;
        public static final int btn_delete_twit = 0x7f0901c3;
        public static final int btn_edit_birthday = 0x7f090053;
        public static final int btn_find_more1 = 0x7f0900cf;
        public static final int btn_find_more2 = 0x7f0900da;
        public static final int btn_find_more3 = 0x7f0900e5;
        public static final int btn_first_item = 0x7f0904ba;
        public static final int btn_get_reward = 0x7f090039;
        public static final int btn_gift = 0x7f090141;
        public static final int btn_gift_detail_put_on_it = 0x7f090234;
        public static final int btn_gift_detail_save_in_package = 0x7f090232;
        public static final int btn_go_to_finish_task = 0x7f09037d;
        public static final int btn_go_to_shop = 0x7f090236;
        public static final int btn_invite_to_game = 0x7f0901e2;
        public static final int btn_item_continue = 0x7f090397;
        public static final int btn_item_getreward = 0x7f09039a;
        public static final int btn_item_install = 0x7f090398;
        public static final int btn_item_invited_accpeted = 0x7f090381;
        public static final int btn_item_invited_refused = 0x7f090382;
        public static final int btn_item_open = 0x7f090399;
        public static final int btn_item_pause = 0x7f090396;
        public static final int btn_item_start = 0x7f090395;
        public static final int btn_item_task_continue = 0x7f0903fb;
        public static final int btn_item_task_finished = 0x7f0903fe;
        public static final int btn_item_task_install = 0x7f0903fc;
        public static final int btn_item_task_open = 0x7f0903fd;
        public static final int btn_item_task_open_continue = 0x7f090408;
        public static final int btn_item_task_open_finished = 0x7f09040a;
        public static final int btn_item_task_open_install = 0x7f090409;
        public static final int btn_item_task_open_open = 0x7f090405;
        public static final int btn_item_task_open_pause = 0x7f090407;
        public static final int btn_item_task_open_start = 0x7f090406;
        public static final int btn_item_task_pause = 0x7f0903fa;
        public static final int btn_item_task_start = 0x7f0903f9;
        public static final int btn_last_level = 0x7f0900a7;
        public static final int btn_login = 0x7f0900a0;
        public static final int btn_login_toRegist = 0x7f0900a1;
        public static final int btn_next_level = 0x7f0900a9;
        public static final int btn_no = 0x7f09025c;
        public static final int btn_notice_friend = 0x7f0901df;
        public static final int btn_open = 0x7f090392;
        public static final int btn_open_red_packet = 0x7f09018e;
        public static final int btn_pk_commit = 0x7f090257;
        public static final int btn_publish_twit = 0x7f090182;
        public static final int btn_pwsModify_action = 0x7f0900c2;
        public static final int btn_pwsModify_cancel = 0x7f0900c3;
        public static final int btn_rank_reward_before = 0x7f0902cc;
        public static final int btn_rank_reward_next = 0x7f0902ce;
        public static final int btn_regist1_backUp = 0x7f090456;
        public static final int btn_regist1_next = 0x7f090457;
        public static final int btn_register_match_dialog_exit = 0x7f09025f;
        public static final int btn_register_match_dialog_register = 0x7f090269;
        public static final int btn_registration_game = 0x7f0900b7;
        public static final int btn_reward_before = 0x7f0902d3;
        public static final int btn_reward_next = 0x7f0902d5;
        public static final int btn_right_lh = 0x7f090111;
        public static final int btn_save = 0x7f090058;
        public static final int btn_search_user = 0x7f0901a7;
        public static final int btn_second_item = 0x7f0904bb;
        public static final int btn_sign_in = 0x7f0902db;
        public static final int btn_speak = 0x7f09036d;
        public static final int btn_title_exit = 0x7f0901f7;
        public static final int btn_title_left = 0x7f0901e7;
        public static final int btn_title_mid = 0x7f0901e8;
        public static final int btn_title_right = 0x7f0901e9;
        public static final int btn_unregistration_game = 0x7f0900b8;
        public static final int btn_yes = 0x7f09025b;
        public static final int button1 = 0x7f09029b;
        public static final int button10 = 0x7f0902ab;
        public static final int button11 = 0x7f0902ac;
        public static final int button12 = 0x7f0902ad;
        public static final int button13 = 0x7f0902ae;
        public static final int button14 = 0x7f0902b0;
        public static final int button15 = 0x7f0902b1;
        public static final int button16 = 0x7f0902b2;
        public static final int button17 = 0x7f0902b3;
        public static final int button18 = 0x7f0902b5;
        public static final int button2 = 0x7f09029c;
        public static final int button3 = 0x7f0902a3;
        public static final int button4 = 0x7f0902a4;
        public static final int button5 = 0x7f0902a5;
        public static final int button6 = 0x7f0902a6;
        public static final int button7 = 0x7f0902a7;
        public static final int button8 = 0x7f0902a8;
        public static final int button9 = 0x7f0902a9;
        public static final int buttonCancel = 0x7f0902b7;
        public static final int buttonComfirm = 0x7f0902b6;
        public static final int buttonEditAdrrss = 0x7f090071;
        public static final int buttonEditBlood = 0x7f09006f;
        public static final int buttonEditBrithday = 0x7f09006b;
        public static final int buttonEditCar = 0x7f090076;
        public static final int buttonEditCharacteristic = 0x7f09007d;
        public static final int buttonEditCharm = 0x7f090073;
        public static final int buttonEditDistanceLove = 0x7f090077;
        public static final int buttonEditEdu = 0x7f09006c;
        public static final int buttonEditHeight = 0x7f09006d;
        public static final int buttonEditHouse = 0x7f090075;
        public static final int buttonEditId = 0x7f090068;
        public static final int buttonEditIncome = 0x7f090072;
        public static final int buttonEditIntestinal = 0x7f09007c;
        public static final int buttonEditJob = 0x7f090070;
        public static final int buttonEditLovetype = 0x7f090078;
        public static final int buttonEditName = 0x7f09006a;
        public static final int buttonEditParent = 0x7f09007a;
        public static final int buttonEditSex = 0x7f090055;
        public static final int buttonEditSexAction = 0x7f090079;
        public static final int buttonEditWeight = 0x7f09006e;
        public static final int buy_vip_close = 0x7f090203;
        public static final int bv_back_lh = 0x7f09010d;
        public static final int cache_cleaner = 0x7f090339;
        public static final int camera_camera = 0x7f090290;
        public static final int camera_cancel = 0x7f090292;
        public static final int camera_phone = 0x7f090291;
        public static final int cb_photo_lpsi = 0x7f090451;
        public static final int chatting_content = 0x7f09037f;
        public static final int chatting_operater_to = 0x7f0901e1;
        public static final int check = 0x7f0904ac;
        public static final int child_fragment = 0x7f090349;
        public static final int chkb_login_autoLogin = 0x7f09009f;
        public static final int chkb_login_confirn = 0x7f09021b;
        public static final int chkb_login_pswRemeber = 0x7f09009e;
        public static final int chkb_pk_highselection = 0x7f090253;
        public static final int chkb_pk_lowselection = 0x7f090251;
        public static final int chkb_pk_midselection = 0x7f090252;
        public static final int common_actionbar = 0x7f090025;
        public static final int datePicker1 = 0x7f0902a1;
        public static final int datpck_brith = 0x7f090293;
        public static final int description = 0x7f0904e2;
        public static final int detection_updata_versions = 0x7f09056b;
        public static final int dialog = 0x7f09028f;
        public static final int dialog_button_panel = 0x7f090243;
        public static final int dialog_button_separator = 0x7f090244;
        public static final int dialog_close_btn = 0x7f09025e;
        public static final int dialog_content_list = 0x7f09025d;
        public static final int dialog_horizontal_separator = 0x7f090242;
        public static final int dialog_prompt_title = 0x7f090259;
        public static final int dialog_sign_iv = 0x7f09026a;
        public static final int dianddzim_png = 0x7f0902d8;
        public static final int dianzan_png = 0x7f09013f;
        public static final int disabled = 0x7f09000c;
        public static final int divider_line = 0x7f09020d;
        public static final int down_coin_text = 0x7f090214;
        public static final int drawer_layout = 0x7f0900aa;
        public static final int dynamic_name = 0x7f0903e6;
        public static final int dynamic_state = 0x7f0903e5;
        public static final int dynamic_tv = 0x7f0903e7;
        public static final int edit_characteristic_bg = 0x7f0902a2;
        public static final int edit_intestianl_bg = 0x7f0902b8;
        public static final int edit_mydata = 0x7f090145;
        public static final int edit_myself = 0x7f09011b;
        public static final int edit_user_comment = 0x7f0901ce;
        public static final int edituser_ageText = 0x7f090064;
        public static final int edituser_basicText = 0x7f090066;
        public static final int edituser_cancelbutton = 0x7f0902bb;
        public static final int edituser_dialog = 0x7f0902b9;
        public static final int edituser_dialogBg = 0x7f090296;
        public static final int edituser_save_btn = 0x7f09005c;
        public static final int edituser_save_cancelbutton = 0x7f0902c2;
        public static final int edituser_save_comfirmbutton = 0x7f0902c3;
        public static final int edituser_save_dialog = 0x7f0902c0;
        public static final int edituser_save_dialogBg = 0x7f0902c1;
        public static final int edituser_sexImg = 0x7f090063;
        public static final int edituser_sexImgBg = 0x7f090062;
        public static final int edituser_sex_bg = 0x7f0902c4;
        public static final int edituser_sex_close = 0x7f0902c5;
        public static final int edituser_sex_manSelected = 0x7f0902c7;
        public static final int edituser_sex_nan = 0x7f0902c6;
        public static final int edituser_sex_nv = 0x7f0902c8;
        public static final int edituser_sex_womenSelect = 0x7f0902c9;
        public static final int edituser_signtureMark = 0x7f090056;
        public static final int edituser_signtureText = 0x7f090057;
        public static final int edituser_starText = 0x7f090065;
        public static final int edttxt_login_name = 0x7f09009c;
        public static final int edttxt_login_password = 0x7f09009d;
        public static final int edttxt_pswModify_pswNew = 0x7f0900c0;
        public static final int edttxt_pswModify_pswNew_ensure = 0x7f0900c1;
        public static final int edttxt_pswModify_pswOld = 0x7f0900bf;
        public static final int edttxt_regist_nickName = 0x7f090353;
        public static final int eidt_user_data_top = 0x7f09004c;
        public static final int eidtuser_head = 0x7f09005a;
        public static final int eidtuser_layout = 0x7f090059;
        public static final int eidtuser_photo = 0x7f09005d;
        public static final int eidtuser_scrollView = 0x7f090060;
        public static final int eidtuser_sexAndstar = 0x7f090061;
        public static final int eixt_confirm = 0x7f0901dd;
        public static final int et_edit_name = 0x7f090052;
        public static final int et_publish_linkText = 0x7f090185;
        public static final int et_publish_linkurl = 0x7f090186;
        public static final int et_publish_twit_content = 0x7f090180;
        public static final int et_red_packet_note = 0x7f09044b;
        public static final int et_redpacket_numeric = 0x7f090093;
        public static final int et_set_red_packet_money = 0x7f09008f;
        public static final int et_user_id = 0x7f0901a6;
        public static final int exit_cancel = 0x7f0901dc;
        public static final int exit_hint = 0x7f09021c;
        public static final int exit_note = 0x7f09021a;
        public static final int filter_radiobutton_genderAll = 0x7f09023c;
        public static final int filter_radiobutton_genderFemale = 0x7f09023e;
        public static final int filter_radiobutton_genderMale = 0x7f09023d;
        public static final int filter_rg_gender = 0x7f09023b;
        public static final int fl_inner = 0x7f0904cb;
        public static final int fl_photo_1 = 0x7f0902e0;
        public static final int fl_photo_2 = 0x7f0902e9;
        public static final int fl_photo_3 = 0x7f0902f2;
        public static final int flip = 0x7f090012;
        public static final int flowerview = 0x7f0901da;
        public static final int fr_praise = 0x7f090430;
        public static final int fr_user_exp = 0x7f090547;
        public static final int fragment = 0x7f0904ad;
        public static final int frame_content = 0x7f0900b3;
        public static final int frame_fragment = 0x7f090197;
        public static final int free_gold_download_list = 0x7f09007f;
        public static final int free_task_static_desc = 0x7f090322;
        public static final int friendslist = 0x7f090351;
        public static final int fullscreen = 0x7f090009;
        public static final int game_item_ranking = 0x7f09049d;
        public static final int game_ranking = 0x7f0902ca;
        public static final int game_ranking_icon = 0x7f090495;
        public static final int game_task_get = 0x7f0903b4;
        public static final int game_task_get_bg = 0x7f0903b3;
        public static final int game_task_list_bg = 0x7f0903b5;
        public static final int gametask_list = 0x7f090226;
        public static final int get_red_left_packet = 0x7f09038e;
        public static final int get_red_pacaket_gold = 0x7f090017;
        public static final int get_red_packet = 0x7f09042e;
        public static final int get_red_right_packet = 0x7f0903a3;
        public static final int gift_png = 0x7f09013c;
        public static final int gifts_of_gold = 0x7f090567;
        public static final int gmae_signature = 0x7f09049b;
        public static final int good_coin = 0x7f090410;
        public static final int good_rmb = 0x7f09040f;
        public static final int gridview = 0x7f090001;
        public static final int groupItem = 0x7f090363;
        public static final int gv_gift_list = 0x7f09017f;
        public static final int gv_gift_store = 0x7f09035c;
        public static final int gv_noScrollgridview = 0x7f090181;
        public static final int gv_photos_ar = 0x7f090113;
        public static final int gv_photowall_imgs = 0x7f090106;
        public static final int gv_playerifo_gift = 0x7f090436;
        public static final int gv_share = 0x7f0901af;
        public static final int gv_twit_imgs = 0x7f0901c0;
        public static final int hb_but_sendout = 0x7f090098;
        public static final int hb_edittext_zhufu = 0x7f090095;
        public static final int hb_layout = 0x7f09008c;
        public static final int hb_layout_number = 0x7f090091;
        public static final int hb_layout_text = 0x7f09008d;
        public static final int hb_text_gold = 0x7f09008e;
        public static final int hb_text_number = 0x7f090092;
        public static final int hb_text_send_money = 0x7f090097;
        public static final int hb_text_ss = 0x7f090094;
        public static final int header = 0x7f090515;
        public static final int help_ask_btn = 0x7f0903ca;
        public static final int help_text = 0x7f0903cb;
        public static final int hl_head_ar = 0x7f09010c;
        public static final int horizontalScrollView1 = 0x7f090127;
        public static final int hs_photo_scrollview = 0x7f09004f;
        public static final int html_game_img = 0x7f090447;
        public static final int html_webview = 0x7f0901d9;
        public static final int ib_doudizhu_login = 0x7f090570;
        public static final int ib_gonglue = 0x7f0904bd;
        public static final int ib_id_wxlogin = 0x7f09056e;
        public static final int ib_more_about_ranklist = 0x7f0904be;
        public static final int ib_my_twit = 0x7f09034c;
        public static final int ib_navi_back = 0x7f0900b5;
        public static final int ib_publish_twit = 0x7f09034b;
        public static final int id_qq_login = 0x7f09056f;
        public static final int id_scrollview = 0x7f0902fa;
        public static final int im_type = 0x7f09040d;
        public static final int image = 0x7f0903da;
        public static final int imageView1 = 0x7f09019d;
        public static final int imageView2 = 0x7f09019f;
        public static final int imageView3 = 0x7f0901a1;
        public static final int imageView4 = 0x7f0901a3;
        public static final int imageView5 = 0x7f0901a5;
        public static final int imagephoto = 0x7f0902bf;
        public static final int imagephotoFrame = 0x7f0902be;
        public static final int imei_num = 0x7f0903c9;
        public static final int img_regist_manSelected = 0x7f09045a;
        public static final int img_regist_uploadHead = 0x7f090458;
        public static final int img_regist_womenSelect = 0x7f09045c;
        public static final int imgbtn_regist_man = 0x7f090459;
        public static final int imgbtn_regist_women = 0x7f09045b;
        public static final int infos = 0x7f090568;
        public static final int iphone_num = 0x7f0903c8;
        public static final int is_new_version = 0x7f090566;
        public static final int item_gametask_give_money = 0x7f0903b8;
        public static final int item_gametask_progress_text = 0x7f0903b7;
        public static final int item_gametask_state = 0x7f0903b6;
        public static final int item_grida_image = 0x7f0903ef;
        public static final int item_popupwindows_Photo = 0x7f09028d;
        public static final int item_popupwindows_camera = 0x7f09028c;
        public static final int item_popupwindows_cancel = 0x7f09028e;
        public static final int item_tv_get_red_packet_gold = 0x7f090379;
        public static final int item_tv_red_packet_gold = 0x7f0903d7;
        public static final int item_tv_sned_red_packet_gold = 0x7f0903d1;
        public static final int iv_accept_to_game = 0x7f090384;
        public static final int iv_add_friends = 0x7f090149;
        public static final int iv_album_la = 0x7f090428;
        public static final int iv_announcement_icon = 0x7f09038f;
        public static final int iv_arrow = 0x7f0900a5;
        public static final int iv_arrow1 = 0x7f09017d;
        public static final int iv_arrow10 = 0x7f090303;
        public static final int iv_arrow11 = 0x7f09033b;
        public static final int iv_arrow12 = 0x7f090343;
        public static final int iv_arrow13 = 0x7f090340;
        public static final int iv_arrow15 = 0x7f090320;
        public static final int iv_arrow16 = 0x7f090326;
        public static final int iv_arrow17 = 0x7f090309;
        public static final int iv_arrow18 = 0x7f09030e;
        public static final int iv_arrow19 = 0x7f090311;
        public static final int iv_arrow2 = 0x7f0902fe;
        public static final int iv_arrow5 = 0x7f090316;
        public static final int iv_arrow6 = 0x7f09031b;
        public static final int iv_arrow7 = 0x7f09032b;
        public static final int iv_arrow8 = 0x7f090330;
        public static final int iv_arrow9 = 0x7f090335;
        public static final int iv_avatar = 0x7f09037b;
        public static final int iv_back = 0x7f090105;
        public static final int iv_back_vb = 0x7f09010e;
        public static final int iv_bg = 0x7f09014d;
        public static final int iv_blacklist = 0x7f09035b;
        public static final int iv_bottom_bar_divider = 0x7f090048;
        public static final int iv_bottom_line = 0x7f090089;
        public static final int iv_buy_detail_gift_icon = 0x7f0901f9;
        public static final int iv_click_to_check_twit_detail = 0x7f090168;
        public static final int iv_click_to_praise = 0x7f090157;
        public static final int iv_comment = 0x7f0901c8;
        public static final int iv_content_vpp = 0x7f090556;
        public static final int iv_day_reward = 0x7f0900d0;
		public static final int tv_user_receive_red_packet=0x7f0900ec;
		public static final int tv_user_send_red_packet=0x7f0901b6;
		public static final int tv_userinfo_name=0x7f09041e;
		public static final int tv_username_sent_red_packet=0x7f0900f5;
		public static final int tv_venue_desc=0x7f090423;
		public static final int tv_venue_desc1=0x7f0904ec;
		public static final int tv_venue_desc2=0x7f0904ef;
		public static final int tv_venue_desc3=0x7f0904f2;
		public static final int tv_venue_desc4=0x7f0904f5;
		public static final int tv_venue_dynamic_desc=0x7f090425;
		public static final int tv_venue_name=0x7f090422;
		public static final int tv_venue_name1=0x7f0904eb;
		public static final int tv_venue_name2=0x7f0904ee;
		public static final int tv_venue_name3=0x7f0904f1;
		public static final int tv_venue_name4=0x7f0904f4;
		public static final int tv_venue_static_desc=0x7f090426;
		public static final int tv_vip_level=0x7f09032a;
		public static final int tv_vip_level_dynamic_desc=0x7f09032c;
		public static final int tv_voice_length=0x7f09039d;
		public static final int tv_voice_tips=0x7f09002a;
		public static final int tv_wallet_dynamic_desc=0x7f090336;
		public static final int tv_wallet_static_desc=0x7f090337;
		public static final int tv_warn_text=0x7f090187;
		public static final int tv_webActivity_back=0x7f0901d5;
		public static final int tv_week_praise_count=0x7f0900d9;
		public static final int tv_week_praise_count_name=0x7f0900d8;
		public static final int tv_week_rank=0x7f0900d5;
		public static final int tv_week_rank_name=0x7f0900d6;
		public static final int tv_week_rank_reward1=0x7f0900dc;
		public static final int tv_welfare=0x7f09043b;
		public static final int tv_winner_name=0x7f0903c0;
		public static final int tv_your_coins=0x7f090387;
		public static final int tv_yuanbao_count=0x7f09021e;
		public static final int txt_linkto_agreement=0x7f0903ee;
		public static final int txt_regist_brith=0x7f090352;
		public static final int txt_user_exp=0x7f090548;
		public static final int umeng_socialize_alert_body=0x7f09050b;
		public static final int umeng_socialize_alert_button=0x7f09050d;
		public static final int umeng_socialize_alert_footer=0x7f09050c;
		public static final int umeng_socialize_avatar_imv=0x7f0904fb;
		public static final int umeng_socialize_bind_cancel=0x7f090514;
		public static final int umeng_socialize_bind_douban=0x7f090512;
		public static final int umeng_socialize_bind_no_tip=0x7f090513;
		public static final int umeng_socialize_bind_qzone=0x7f09050e;
		public static final int umeng_socialize_bind_renren=0x7f090511;
		public static final int umeng_socialize_bind_sina=0x7f090510;
		public static final int umeng_socialize_bind_tel=0x7f09050f;
		public static final int umeng_socialize_first_area=0x7f090518;
		public static final int umeng_socialize_first_area_title=0x7f090517;
		public static final int umeng_socialize_follow=0x7f09051d;
		public static final int umeng_socialize_follow_check=0x7f09051e;
		public static final int umeng_socialize_follow_layout=0x7f090524;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f09051b;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0904fd;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0904ff;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0904fe;
		public static final int umeng_socialize_line_serach=0x7f090505;
		public static final int umeng_socialize_list_fds=0x7f0904f8;
		public static final int umeng_socialize_list_fds_root=0x7f0904fa;
		public static final int umeng_socialize_list_progress=0x7f0904f9;
		public static final int umeng_socialize_list_recently_fds_root=0x7f0904f7;
		public static final int umeng_socialize_location_ic=0x7f090526;
		public static final int umeng_socialize_location_progressbar=0x7f090527;
		public static final int umeng_socialize_platforms_lv=0x7f090502;
		public static final int umeng_socialize_platforms_lv_second=0x7f090503;
		public static final int umeng_socialize_post_fetch_image=0x7f09052e;
		public static final int umeng_socialize_progress=0x7f090509;
		public static final int umeng_socialize_second_area=0x7f09051a;
		public static final int umeng_socialize_second_area_title=0x7f090519;
		public static final int umeng_socialize_share_at=0x7f090528;
		public static final int umeng_socialize_share_bottom_area=0x7f090523;
		public static final int umeng_socialize_share_edittext=0x7f09052c;
		public static final int umeng_socialize_share_info=0x7f090501;
		public static final int umeng_socialize_share_location=0x7f090525;
		public static final int umeng_socialize_share_previewImg=0x7f090529;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f09052b;
		public static final int umeng_socialize_share_previewImg_remove=0x7f09052a;
		public static final int umeng_socialize_share_root=0x7f090521;
		public static final int umeng_socialize_share_titlebar=0x7f090522;
		public static final int umeng_socialize_share_word_num=0x7f09052d;
		public static final int umeng_socialize_shareboard_image=0x7f09052f;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f090530;
		public static final int umeng_socialize_spinner_img=0x7f090531;
		public static final int umeng_socialize_spinner_txt=0x7f090532;
		public static final int umeng_socialize_switcher=0x7f0904f6;
		public static final int umeng_socialize_text_view=0x7f0904fc;
		public static final int umeng_socialize_tipinfo=0x7f09050a;
		public static final int umeng_socialize_title=0x7f090500;
		public static final int umeng_socialize_title_bar_leftBt=0x7f090533;
		public static final int umeng_socialize_title_bar_middleTv=0x7f090534;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f090535;
		public static final int umeng_socialize_title_bar_rightBt=0x7f090538;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f090539;
		public static final int umeng_socialize_title_middle_left=0x7f090536;
		public static final int umeng_socialize_title_middle_right=0x7f090537;
		public static final int umeng_socialize_titlebar=0x7f09051c;
		public static final int umeng_xp_ScrollView=0x7f090516;
		public static final int updata_version_infos=0x7f090564;
		public static final int use_name=0x7f090496;
		public static final int userinfo_distance_lastlogintime=0x7f09053c;
		public static final int userinfo_head_img=0x7f0904a2;
		public static final int userinfo_name=0x7f0904a3;
		public static final int userinfo_sex_age=0x7f09053b;
		public static final int userinfo_signature=0x7f09053a;
		public static final int vPager=0x7f09008a;
		public static final int v_face_text=0x7f0903a5;
		public static final int version_ll=0x7f090565;
		public static final int version_main_rl=0x7f0901ed;
		public static final int version_no_updata=0x7f090569;
		public static final int version_no_updata_line=0x7f09056a;
		public static final int version_num=0x7f0903c7;
		public static final int viewGroup=0x7f0904af;
		public static final int viewPager=0x7f0904ae;
		public static final int view_address=0x7f09046f;
		public static final int view_attractive_part_typeid=0x7f09047b;
		public static final int view_birthday=0x7f090463;
		public static final int view_blood_typeid=0x7f090472;
		public static final int view_car_typeid=0x7f090481;
		public static final int view_distance_love_typeid=0x7f090484;
		public static final int view_education=0x7f090466;
		public static final int view_height=0x7f090469;
		public static final int view_house_typeid=0x7f09047e;
		public static final int view_like=0x7f090487;
		public static final int view_livewith_parents=0x7f090493;
		public static final int view_love_type=0x7f09048d;
		public static final int view_monthly_income_typeid=0x7f090478;
		public static final int view_occupation_typeid=0x7f090475;
		public static final int view_personality=0x7f09048a;
		public static final int view_premarital_sex=0x7f090490;
		public static final int view_register_time=0x7f090442;
		public static final int view_weight=0x7f09046c;
		public static final int viewgroup=0x7f090366;
		public static final int viewpager=0x7f090365;
		public static final int vip_layout=0x7f09043a;
		public static final int vp_base_app=0x7f090107;
		public static final int webView=0x7f09051f;
		public static final int webview=0x7f090002;
		public static final int webview_activity_actionbar=0x7f0901d7;
		public static final int webview_activity_actionbar_close=0x7f0901d8;
		public static final int wechat=0x7f09020e;
		public static final int wechat_circle=0x7f09020f;
		public static final int wv_gameActivity=0x7f090083;
		public static final int wv_webActivity=0x7f0901d6;
		public static final int xhc_id_title=0x7f090560;
		public static final int xhc_title_name=0x7f0900fb;
		public static final int xlistview_footer_content=0x7f090571;
		public static final int xlistview_footer_hint_textview=0x7f090573;
		public static final int xlistview_footer_progressbar=0x7f090572;
		public static final int xlistview_header_arrow=0x7f090579;
		public static final int xlistview_header_content=0x7f090574;
		public static final int xlistview_header_hint_textview=0x7f090576;
		public static final int xlistview_header_progressbar=0x7f09057a;
		public static final int xlistview_header_text=0x7f090575;
		public static final int xlistview_header_time=0x7f090578;
		public static final int xlistview_header_time_label=0x7f090577;
	}
	public static final class layout {
		public static final int activity_admin_group_opened_receive_red_packet=0x7f030000;
		public static final int activity_admin_one_opened_receive_red_packet=0x7f030001;
		public static final int activity_app_about_layout=0x7f030002;
		public static final int activity_ask_and_answer=0x7f030003;
		public static final int activity_chatting=0x7f030004;
		public static final int activity_complete_tasks_to_get_reward_layout=0x7f030005;
		public static final int activity_day_week_month_rank_list=0x7f030006;
		public static final int activity_edit_user_data_layout=0x7f030007;
		public static final int activity_edituser=0x7f030008;
		public static final int activity_free_gold_download_list=0x7f030009;
		public static final int activity_game_activity=0x7f03000a;
		public static final int activity_gift_list=0x7f03000b;
		public static final int activity_hongbao_send=0x7f03000c;
		public static final int activity_image_grid=0x7f03000d;
		public static final int activity_login=0x7f03000e;
		public static final int activity_lottery=0x7f03000f;
		public static final int activity_main=0x7f030010;
		public static final int activity_match_center=0x7f030011;
		public static final int activity_modify_password=0x7f030012;
		public static final int activity_more_about_praise_rank=0x7f030013;
		public static final int activity_my_received_red_packets=0x7f030014;
		public static final int activity_my_red_packet=0x7f030015;
		public static final int activity_my_redpacket_listview_item=0x7f030016;
		public static final int activity_my_sent_red_packets=0x7f030017;
		public static final int activity_open_red_packet=0x7f030018;
		public static final int activity_pay_select=0x7f030019;
		public static final int activity_photo_wall=0x7f03001a;
		public static final int activity_photopreview=0x7f03001b;
		public static final int activity_photoselector=0x7f03001c;
		public static final int activity_play_info=0x7f03001d;
		public static final int activity_player_info_layout=0x7f03001e;
		public static final int activity_publish_twit=0x7f03001f;
		public static final int activity_publish_twit_old=0x7f030020;
		public static final int activity_receive_a_red_envelope=0x7f030021;
		public static final int activity_received_group_red_packet_detail=0x7f030022;
		public static final int activity_received_personal_red_packet_detail=0x7f030023;
		public static final int activity_regist_step1=0x7f030024;
		public static final int activity_report=0x7f030025;
		public static final int activity_report_shield=0x7f030026;
		public static final int activity_search_user=0x7f030027;
		public static final int activity_share_activty_layout=0x7f030028;
		public static final int activity_shield=0x7f030029;
		public static final int activity_shield_list=0x7f03002a;
		public static final int activity_social_circle=0x7f03002b;
		public static final int activity_splash=0x7f03002c;
		public static final int activity_the_red_envelope=0x7f03002d;
		public static final int activity_twit_detail_1=0x7f03002e;
		public static final int activity_twit_detail_2=0x7f03002f;
		public static final int activity_twit_message=0x7f030030;
		public static final int activity_web=0x7f030031;
		public static final int activity_webview=0x7f030032;
		public static final int and_gold_anim=0x7f030033;
		public static final int artivity_mass_red_envelopes=0x7f030034;
		public static final int cache_cleaner=0x7f030035;
		public static final int chatting_focus_cofirm=0x7f030036;
		public static final int chatting_header=0x7f030037;
		public static final int chatting_msg_operation=0x7f030038;
		public static final int chatting_operation_group_list=0x7f030039;
		public static final int chattting_photoview=0x7f03003a;
		public static final int common_title_bar=0x7f03003b;
		public static final int custom_toast_layout=0x7f03003c;
		public static final int dialog_broke_less=0x7f03003d;
		public static final int dialog_buy_gift_detail=0x7f03003e;
		public static final int dialog_buy_vip=0x7f03003f;
		public static final int dialog_custom_share=0x7f030040;
		public static final int dialog_down_coin=0x7f030041;
		public static final int dialog_escrow=0x7f030042;
		public static final int dialog_escrow_item=0x7f030043;
		public static final int dialog_exit=0x7f030044;
		public static final int dialog_first_recharge_layout=0x7f030045;
		public static final int dialog_game_task=0x7f030046;
		public static final int dialog_gift_detail_layout=0x7f030047;
		public static final int dialog_lack_money=0x7f030048;
		public static final int dialog_money_less=0x7f030049;
		public static final int dialog_my_game_task=0x7f03004a;
		public static final int dialog_nearby_screen=0x7f03004b;
		public static final int dialog_part_button=0x7f03004c;
		public static final int dialog_part_button_panel=0x7f03004d;
		public static final int dialog_part_button_separator=0x7f03004e;
		public static final int dialog_part_custom=0x7f03004f;
		public static final int dialog_part_datepicker=0x7f030050;
		public static final int dialog_part_list=0x7f030051;
		public static final int dialog_part_message=0x7f030052;
		public static final int dialog_part_progress=0x7f030053;
		public static final int dialog_part_title=0x7f030054;
		public static final int dialog_pk_coin_selector=0x7f030055;
		public static final int dialog_prompt=0x7f030056;
		public static final int dialog_register_match=0x7f030057;
		public static final int dialog_sign_in=0x7f030058;
		public static final int dialog_way_to_selecte_img=0x7f030059;
		public static final int dialog_way_to_selecte_img_old=0x7f03005a;
		public static final int dl_birth_choose=0x7f03005b;
		public static final int edituser_address=0x7f03005c;
		public static final int edituser_address_item=0x7f03005d;
		public static final int edituser_address_listview=0x7f03005e;
		public static final int edituser_brithday=0x7f03005f;
		public static final int edituser_characteristic=0x7f030060;
		public static final int edituser_editphoto=0x7f030061;
		public static final int edituser_intestinal=0x7f030062;
		public static final int edituser_list=0x7f030063;
		public static final int edituser_list_item=0x7f030064;
		public static final int edituser_list_job=0x7f030065;
		public static final int edituser_photo=0x7f030066;
		public static final int edituser_save_dialog=0x7f030067;
		public static final int edituser_sex=0x7f030068;
		public static final int fragment_game_pk_chatting=0x7f030069;
		public static final int fragment_game_ranking=0x7f03006a;
		public static final int fragment_game_reward=0x7f03006b;
		public static final int fragment_game_rule=0x7f03006c;
		public static final int fragment_game_user_info_look=0x7f03006d;
		public static final int fragment_main_game=0x7f03006e;
		public static final int fragment_main_home=0x7f03006f;
		public static final int fragment_main_message=0x7f030070;
		public static final int fragment_main_pk=0x7f030071;
		public static final int fragment_main_shows=0x7f030072;
		public static final int fragment_main_social=0x7f030073;
		public static final int fragment_register_birthday=0x7f030074;
		public static final int fragment_register_name=0x7f030075;
		public static final int fragment_sub_message=0x7f030076;
		public static final int friends_item_operation=0x7f030077;
		public static final int friends_more_operation=0x7f030078;
		public static final int game_info_more=0x7f030079;
		public static final int gift_list_fragment=0x7f03007a;
		public static final int gift_store_list_item=0x7f03007b;
		public static final int group_item_view=0x7f03007c;
		public static final int head_view_pager=0x7f03007d;
		public static final int include_chat_add=0x7f03007e;
		public static final int include_chat_bottom_bar=0x7f03007f;
		public static final int include_chat_voice_short=0x7f030080;
		public static final int include_emo_gridview=0x7f030081;
		public static final int include_play_info_game=0x7f030082;
		public static final int item_admin_group_red_packet_listview=0x7f030083;
		public static final int item_chat__share_download_layout=0x7f030084;
		public static final int item_chat_received_image=0x7f030085;
		public static final int item_chat_received_invited=0x7f030086;
		public static final int item_chat_received_message=0x7f030087;
		public static final int item_chat_received_pk_cards=0x7f030088;
		public static final int item_chat_received_redpacket=0x7f030089;
		public static final int item_chat_received_system_announcement=0x7f03008a;
		public static final int item_chat_received_system_announcement_download_app=0x7f03008b;
		public static final int item_chat_received_voice=0x7f03008c;
		public static final int item_chat_sent_image=0x7f03008d;
		public static final int item_chat_sent_message=0x7f03008e;
		public static final int item_chat_sent_redpacket=0x7f03008f;
		public static final int item_chat_sent_voice=0x7f030090;
		public static final int item_comment_reply=0x7f030091;
		public static final int item_face_text=0x7f030092;
		public static final int item_free_gold_download_list=0x7f030093;
		public static final int item_game_reward=0x7f030094;
		public static final int item_game_task_winner_list=0x7f030095;
		public static final int item_gametask=0x7f030096;
		public static final int item_gridview_photowall=0x7f030097;
		public static final int item_gridview_playerinfo_gift=0x7f030098;
		public static final int item_group_chat_received_image=0x7f030099;
		public static final int item_group_chat_received_message=0x7f03009a;
		public static final int item_group_chat_received_redpacket=0x7f03009b;
		public static final int item_group_chat_received_voice=0x7f03009c;
		public static final int item_group_hallchat_receeve_cardshare=0x7f03009d;
		public static final int item_help_ask=0x7f03009e;
		public static final int item_help_text=0x7f03009f;
		public static final int item_image_grid=0x7f0300a0;
		public static final int item_me_receive_red_packet=0x7f0300a1;
		public static final int item_me_send_red_packet=0x7f0300a2;
		public static final int item_more_btn=0x7f0300a3;
		public static final int item_my_sent_red_packets_listview=0x7f0300a4;
		public static final int item_notifica_info=0x7f0300a5;
		public static final int item_pager_image=0x7f0300a6;
		public static final int item_pager_publishtwit_img=0x7f0300a7;
		public static final int item_payrecords_info=0x7f0300a8;
		public static final int item_podium_dynamic=0x7f0300a9;
		public static final int item_popular_rank_list=0x7f0300aa;
		public static final int item_protcol_list=0x7f0300ab;
		public static final int item_published_grida=0x7f0300ac;
		public static final int item_received_red_packet_userinfo=0x7f0300ad;
		public static final int item_red_packet_particulars=0x7f0300ae;
		public static final int item_share_down_reward=0x7f0300af;
		public static final int item_share_gridview=0x7f0300b0;
		public static final int item_share_gridview_layout=0x7f0300b1;
		public static final int item_share_open_layout=0x7f0300b2;
		public static final int item_shop_info=0x7f0300b3;
		public static final int item_shop_vip_divider=0x7f0300b4;
		public static final int item_twit_1=0x7f0300b5;
		public static final int item_twit_2=0x7f0300b6;
		public static final int item_twit_comment=0x7f0300b7;
		public static final int item_twit_gridview_img=0x7f0300b8;
		public static final int item_twit_message=0x7f0300b9;
		public static final int item_venue_info=0x7f0300ba;
		public static final int layout_album=0x7f0300bb;
		public static final int layout_chat_red_packet=0x7f0300bc;
		public static final int layout_dian_zan=0x7f0300bd;
		public static final int layout_game_gift=0x7f0300be;
		public static final int layout_game_info=0x7f0300bf;
		public static final int layout_hb_listview=0x7f0300c0;
		public static final int layout_html_game_img=0x7f0300c1;
		public static final int layout_mass_red_packet=0x7f0300c2;
		public static final int layout_noticity_maquee=0x7f0300c3;
		public static final int layout_photoitem=0x7f0300c4;
		public static final int layout_red_packet_button=0x7f0300c5;
		public static final int layout_red_packet_title=0x7f0300c6;
		public static final int layout_register_button=0x7f0300c7;
		public static final int layout_register_commit=0x7f0300c8;
		public static final int layout_register_title=0x7f0300c9;
		public static final int layout_user_basic_information=0x7f0300ca;
		public static final int listview_item_ranking=0x7f0300cb;
		public static final int main_tab_item=0x7f0300cc;
		public static final int msg_list_item=0x7f0300cd;
		public static final int nearby_filter_selection=0x7f0300ce;
		public static final int nearby_filter_selection_item=0x7f0300cf;
		public static final int pay_external=0x7f0300d0;
		public static final int pay_main=0x7f0300d1;
		public static final int pay_result=0x7f0300d2;
		public static final int photobrowse=0x7f0300d3;
		public static final int photobrowse_item=0x7f0300d4;
		public static final int play_info_item=0x7f0300d5;
		public static final int play_info_photo_image=0x7f0300d6;
		public static final int player_gift_gridview_item=0x7f0300d7;
		public static final int pop_window_noticity_more=0x7f0300d8;
		public static final int popular_rank_list=0x7f0300d9;
		public static final int popupwindow_shared=0x7f0300da;
		public static final int progress=0x7f0300db;
		public static final int pull_to_refresh_header_horizontal=0x7f0300dc;
		public static final int pull_to_refresh_header_vertical=0x7f0300dd;
		public static final int refresh_footer=0x7f0300de;
		public static final int refresh_header=0x7f0300df;
		public static final int round_corner_layout=0x7f0300e0;
		public static final int round_corner_with_icon_layout=0x7f0300e1;
		public static final int round_corner_with_text_layout=0x7f0300e2;
		public static final int shield_item=0x7f0300e3;
		public static final int shiled_diaog=0x7f0300e4;
		public static final int slidingmenumain=0x7f0300e5;
		public static final int status_bar_ongoing_event_progress_bar=0x7f0300e6;
		public static final int task_listivew_item=0x7f0300e7;
		public static final int test_activity_layout=0x7f0300e8;
		public static final int umeng_bak_at_list=0x7f0300e9;
		public static final int umeng_bak_at_list_item=0x7f0300ea;
		public static final int umeng_bak_platform_item_simple=0x7f0300eb;
		public static final int umeng_bak_platform_selector_dialog=0x7f0300ec;
		public static final int umeng_socialize_at_item=0x7f0300ed;
		public static final int umeng_socialize_at_overlay=0x7f0300ee;
		public static final int umeng_socialize_at_view=0x7f0300ef;
		public static final int umeng_socialize_base_alert_dialog=0x7f0300f0;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f0300f1;
		public static final int umeng_socialize_bind_select_dialog=0x7f0300f2;
		public static final int umeng_socialize_composer_header=0x7f0300f3;
		public static final int umeng_socialize_failed_load_page=0x7f0300f4;
		public static final int umeng_socialize_full_alert_dialog=0x7f0300f5;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f0300f6;
		public static final int umeng_socialize_full_curtain=0x7f0300f7;
		public static final int umeng_socialize_oauth_dialog=0x7f0300f8;
		public static final int umeng_socialize_post_share=0x7f0300f9;
		public static final int umeng_socialize_shareboard_item=0x7f0300fa;
		public static final int umeng_socialize_simple_spinner_item=0x7f0300fb;
		public static final int umeng_socialize_titile_bar=0x7f0300fc;
		public static final int userinfo_list_item=0x7f0300fd;
		public static final int view_camera=0x7f0300fe;
		public static final int view_main_user_info=0x7f0300ff;
		public static final int view_photopreview=0x7f030100;
		public static final int wx=0x7f030101;
		public static final int xhc_activity_set=0x7f030102;
		public static final int xhc_activity_shop=0x7f030103;
		public static final int xhc_activity_start_updata_versions=0x7f030104;
		public static final int xhc_activity_title=0x7f030105;
		public static final int xhc_login_interface=0x7f030106;
		public static final int xlistview_footer=0x7f030107;
		public static final int xlistview_header=0x7f030108;
	}
	public static final class menu {
        public static final int wap=0x7f0b0000;
	}
	public static final class raw {
        public static final int notice=0x7f050000;
        public static final int notificationsound=0x7f050001;
        public static final int ringtone=0x7f050002;
	}
	public static final class string {
        public static final int about_game_text_defult=0x7f0a0067;
        public static final int accpet=0x7f0a0040;
        public static final int action_settings=0x7f0a001d;
        public static final int activity_tv=0x7f0a008c;
        public static final int add_avator=0x7f0a0023;
        public static final int add_friend=0x7f0a002c;
        public static final int add_frined_hint=0x7f0a002d;
        public static final int address=0x7f0a00ef;
        public static final int amuse_the_landlord_shiva=0x7f0a00f6;
        public static final int app_error=0x7f0a0094;
        public static final int app_error_message=0x7f0a0095;
        public static final int app_name=0x7f0a0001;
        public static final int app_run_code_error=0x7f0a0093;
        public static final int app_tip=0x7f0a0131;
        public static final int attractive_par=0x7f0a00e6;
        public static final int auto_login=0x7f0a000c;
        public static final int bankrupt_tv_str_getsycee=0x7f0a011e;
        public static final int bankrupt_tv_str_note=0x7f0a011d;
        public static final int bankrupt_tv_str_pczz=0x7f0a011f;
        public static final int bankrupt_tv_str_vip=0x7f0a011c;
        public static final int bg_music_text_defult=0x7f0a0073;
        public static final int birthday=0x7f0a00df;
        public static final int black_shiled=0x7f0a003f;
        public static final int blood=0x7f0a00e3;
        public static final int bt_get_red_packet=0x7f0a00a3;
        public static final int bt_send_red_packet=0x7f0a00a2;
        public static final int bt_send_redpacket=0x7f0a00a7;
        public static final int btn_ask_text_defult=0x7f0a0065;
        public static final int btn_how_play_text_defult=0x7f0a0064;
        public static final int btn_problem_text_defult=0x7f0a0063;
        public static final int btn_str_start=0x7f0a010a;
        public static final int buy_gift_success=0x7f0a0140;
        public static final int buy_money_text_1_text=0x7f0a006b;
        public static final int buy_money_text_2_text=0x7f0a006c;
        public static final int camera=0x7f0a0014;
        public static final int cancel=0x7f0a0036;
        public static final int channel_id=0x7f0a014b;
        public static final int chatting_copy_text=0x7f0a0039;
        public static final int chatting_delete_msg=0x7f0a003a;
        public static final int clear_tv_str_file=0x7f0a012c;
        public static final int click_me_to_find_back=0x7f0a000e;
        public static final int com_facebook_loading=0x7f0a0186;
        public static final int commit=0x7f0a0037;
        public static final int confirm=0x7f0a0120;
        public static final int current_level=0x7f0a0129;
        public static final int current_ranking=0x7f0a00f4;
        public static final int ddz_login_str=0x7f0a0139;
        public static final int default_num=0x7f0a0012;
        public static final int descr_image=0x7f0a0028;
        public static final int dialog_close=0x7f0a0000;
        public static final int dialog_gametask_title_defult=0x7f0a0078;
        public static final int dialog_prompt_title_defult=0x7f0a0071;
        public static final int dialog_seting_title_defult=0x7f0a0072;
        public static final int dialog_tv_str_broke=0x7f0a0126;
        public static final int dian_zan_sum=0x7f0a00f5;
        public static final int diaolog_exit_game=0x7f0a0089;
        public static final int direct_message=0x7f0a002a;
        public static final int distance_love=0x7f0a00e9;
        public static final int doudizhupo_red_packet_string=0x7f0a00b8;
        public static final int education=0x7f0a00e0;
        public static final int eixt_tv_str_hint=0x7f0a012a;
        public static final int eixt_tv_str_notes=0x7f0a0124;
        public static final int errcode_cancel=0x7f0a0142;
        public static final int errcode_deny=0x7f0a0143;
        public static final int errcode_success=0x7f0a0141;
        public static final int errcode_unknown=0x7f0a0144;
        public static final int escrow_cost=0x7f0a012e;
        public static final int escrow_weixin=0x7f0a012f;
        public static final int escrow_zfb=0x7f0a0130;
        public static final int et_red_packet_note_string=0x7f0a00ba;
        public static final int exit_bt_str_cancel=0x7f0a0121;
        public static final int exit_tv_str_exitgame=0x7f0a0122;
        public static final int exit_tv_str_note=0x7f0a0123;
        public static final int find_new_version=0x7f0a012b;
        public static final int forget_password=0x7f0a000d;
        public static final int fragment_register_birthday_string=0x7f0a00c4;
        public static final int friend_item_operation_delete_friend=0x7f0a003d;
        public static final int friend_item_operation_look_info=0x7f0a003c;
        public static final int friend_item_operation_send_msg=0x7f0a003b;
        public static final int friends=0x7f0a002b;
        public static final int fuid=0x7f0a014c;
        public static final int game=0x7f0a0017;
        public static final int game_activity_go_back_text=0x7f0a0069;
        public static final int game_activity_text_defult=0x7f0a006a;
        public static final int game_info_gold=0x7f0a00cb;
        public static final int game_info_rank=0x7f0a00cd;
        public static final int game_info_sycee=0x7f0a00cc;
        public static final int game_music_text_defult=0x7f0a0074;
        public static final int game_task_get_text=0x7f0a0080;
        public static final int gametask_goto_play_text=0x7f0a007c;
        public static final int gametask_jianjie_text=0x7f0a0079;
        public static final int gametask_paiming_text=0x7f0a007b;
        public static final int gametask_time_text=0x7f0a007a;
        public static final int get_red_packet_gold=0x7f0a00a0;
        public static final int get_red_packet_string=0x7f0a00b7;
        public static final int getting_prepayid=0x7f0a0132;
        public static final int getwantchildren=0x7f0a00f1;
        public static final int giftlist_vip_zone=0x7f0a013d;
        public static final int go_on_exit_game_text=0x7f0a0070;
        public static final int go_on_play_game_text=0x7f0a006f;
        public static final int hall_name=0x7f0a0047;
        public static final int hb_text_gold=0x7f0a00be;
        public static final int hb_text_money=0x7f0a00c0;
        public static final int hb_text_number=0x7f0a00bf;
        public static final int hb_text_shuoshuo=0x7f0a00c1;
        public static final int hb_text_tishi=0x7f0a00c3;
        public static final int hb_text_zhufu=0x7f0a00c2;
        public static final int height=0x7f0a00e1;
        public static final int hello_world=0x7f0a014e;
        public static final int help_text_defult=0x7f0a0066;
        public static final int hongbao=0x7f0a0016;
        public static final int http_exception_error=0x7f0a0091;
        public static final int http_status_code_error=0x7f0a0090;
        public static final int id=0x7f0a00dd;
        public static final int img_default_description=0x7f0a0003;
        public static final int input_pwd=0x7f0a012d;
        public static final int io_exception_error=0x7f0a008f;
        public static final int iphone_num_defult=0x7f0a0068;
        public static final int iscar=0x7f0a00e8;
        public static final int ishouse=0x7f0a00e7;
        public static final int item_gametask_give_moneytext=0x7f0a007f;
        public static final int item_gametask_progress_text=0x7f0a007e;
        public static final int item_gametask_state_text=0x7f0a007d;
        public static final int item_info_shop_text=0x7f0a0087;
        public static final int item_info_shop_text_money=0x7f0a0088;
        public static final int item_tv_get_red_packet_gold_string=0x7f0a00af;
        public static final int leftside_menu_house_hunting=0x7f0a00bc;
        public static final int leftside_menu_my_red_packet=0x7f0a00bb;
        public static final int leftside_menu_theluckyroller=0x7f0a00bd;
        public static final int like=0x7f0a00ea;
        public static final int livewith_parents=0x7f0a00f0;
        public static final int loading_str=0x7f0a0145;
        public static final int location=0x7f0a0015;
        public static final int login=0x7f0a0009;
        public static final int loginaward_desc1_defult=0x7f0a0077;
        public static final int loginaward_desc2_defult=0x7f0a0076;
        public static final int loginaward_desc3_defult=0x7f0a0075;
        public static final int longclick_speak=0x7f0a0002;
        public static final int lottery_level=0x7f0a0127;
        public static final int lottery_str=0x7f0a0128;
        public static final int love_type=0x7f0a00ed;
        public static final int main_interface_iv=0x7f0a00f8;
        public static final int marital_status=0x7f0a00eb;
        public static final int mass_red_packet_number=0x7f0a00a6;
        public static final int match_venue=0x7f0a0046;
        public static final int monthly_income=0x7f0a00e5;
        public static final int more_btn_text_text_defult=0x7f0a0057;
        public static final int msg_default_chatting_content=0x7f0a0011;
        public static final int name=0x7f0a00de;
        public static final int nearby=0x7f0a0029;
        public static final int nearby_screen_title=0x7f0a002f;
        public static final int network_not_connected=0x7f0a008d;
        public static final int network_tips=0x7f0a0024;
        public static final int nitice_ask=0x7f0a0026;
        public static final int nitice_tips=0x7f0a0027;
        public static final int note=0x7f0a009e;
        public static final int notice=0x7f0a0025;
        public static final int noticity_text_num_defult=0x7f0a0056;
        public static final int noticity_text_text=0x7f0a0052;
        public static final int occupation=0x7f0a00e4;
        public static final int online_award_day_text_defult=0x7f0a005f;
        public static final int online_award_day_text_four=0x7f0a005e;
        public static final int online_award_day_text_one=0x7f0a005b;
        public static final int online_award_day_text_three=0x7f0a005d;
        public static final int online_award_day_text_two=0x7f0a005c;
        public static final int online_award_have_day_text_defult=0x7f0a0060;
        public static final int online_award_have_time_text_defult=0x7f0a0061;
        public static final int online_award_money_text_defult=0x7f0a0059;
        public static final int online_award_tishi_text_defult=0x7f0a0062;
        public static final int online_award_title_text=0x7f0a0058;
        public static final int online_award_yuanbao_text_defult=0x7f0a005a;
        public static final int open_red_packet_tv=0x7f0a009f;
        public static final int operation=0x7f0a0038;
        public static final int pay_result_callback_cancle=0x7f0a0135;
        public static final int pay_result_callback_keyerror=0x7f0a0136;
        public static final int pay_result_callback_msg=0x7f0a0134;
        public static final int pay_result_callback_succeed=0x7f0a0137;
        public static final int pay_result_tip=0x7f0a0133;
        public static final int personality=0x7f0a00ec;
        public static final int picture=0x7f0a0013;
        public static final int pk_game=0x7f0a008a;
        public static final int pk_selection_title=0x7f0a0042;
        public static final int play_game=0x7f0a0043;
        public static final int play_game_text_1_text=0x7f0a006d;
        public static final int play_game_text_2_text=0x7f0a006e;
        public static final int premarital_sex=0x7f0a00ee;
        public static final int protcol_content=0x7f0a000f;
        public static final int protcol_linkto_agreementTxt=0x7f0a0010;
        public static final int public_venue=0x7f0a0045;
        public static final int pull_to_refresh_footer_pull_label=0x7f0a0098;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f0a0099;
        public static final int pull_to_refresh_footer_release_label=0x7f0a0097;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a004a;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a004c;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0a004b;
        public static final int pull_to_refresh_pull_label=0x7f0a0030;
        public static final int pull_to_refresh_refreshing_label=0x7f0a0032;
        public static final int pull_to_refresh_release_label=0x7f0a0031;
        public static final int qq_login_str=0x7f0a0138;
        public static final int rank_reward_detail=0x7f0a013f;
        public static final int receive_red_packet=0x7f0a00b3;
        public static final int red_packet_benediction_string=0x7f0a00b6;
        public static final int red_packet_note=0x7f0a009c;
        public static final int red_packet_remind=0x7f0a00a1;
        public static final int register=0x7f0a000a;
        public static final int register_name_string=0x7f0a00c5;
        public static final int register_time=0x7f0a00f3;
        public static final int registration_game=0x7f0a0048;
        public static final int reject=0x7f0a0041;
        public static final int remember_password=0x7f0a000b;
        public static final int room_desc_defult=0x7f0a0055;
        public static final int room_name_defult=0x7f0a0053;
        public static final int room_people_defult=0x7f0a0054;
        public static final int say_hi=0x7f0a0044;
        public static final int screen_sex_all=0x7f0a0035;
        public static final int screen_sex_female=0x7f0a0034;
        public static final int screen_sex_male=0x7f0a0033;
        public static final int search=0x7f0a002e;
        public static final int select_png=0x7f0a00c9;
        public static final int send=0x7f0a0018;
        public static final int send_red_packet_info=0x7f0a009d;
        public static final int set_tv_str_change_password=0x7f0a0114;
        public static final int set_tv_str_close_distance=0x7f0a0111;
        public static final int set_tv_str_exit=0x7f0a0116;
        public static final int set_tv_str_notifications=0x7f0a010f;
        public static final int set_tv_str_receive_notifications=0x7f0a0110;
        public static final int set_tv_str_shake=0x7f0a0113;
        public static final int set_tv_str_sound=0x7f0a0112;
        public static final int set_tv_str_switch_account=0x7f0a0115;
        public static final int set_tv_str_title_set=0x7f0a010e;
        public static final int share_qq_friends=0x7f0a0148;
        public static final int share_qq_zone=0x7f0a0149;
        public static final int share_wx_firends_circle=0x7f0a0147;
        public static final int share_wx_friends=0x7f0a0146;
        public static final int shop_activity_btn_text=0x7f0a0081;
        public static final int shop_activity_btn_text_notescontact=0x7f0a0082;
        public static final int shop_activity_btn_text_recharge=0x7f0a0083;
        public static final int shop_activity_list_item_info_textview_get_coin=0x7f0a0086;
        public static final int shop_activity_list_item_info_textview_good_money=0x7f0a0085;
        public static final int shop_activity_list_item_textview_text=0x7f0a0084;
        public static final int shop_str_buy_good=0x7f0a011b;
        public static final int shop_tv_str_divider=0x7f0a0125;
        public static final int sign_in=0x7f0a008b;
        public static final int socket_exception_error=0x7f0a0092;
        public static final int string_send_red_sum=0x7f0a00ac;
        public static final int submit_report=0x7f0a0096;
        public static final int system_prompt=0x7f0a00a8;
        public static final int the_time_of_shiled=0x7f0a003e;
        public static final int title_activity_wap=0x7f0a014d;
        public static final int total_gold=0x7f0a00a5;
        public static final int tv_add_one_str=0x7f0a013b;
        public static final int tv_buy_phiz=0x7f0a00f2;
        public static final int tv_decress_gold=0x7f0a013c;
        public static final int tv_dian_zan_string=0x7f0a00ca;
        public static final int tv_game_basic_information=0x7f0a00c7;
        public static final int tv_game_gift_string=0x7f0a00c8;
        public static final int tv_game_info=0x7f0a00c6;
        public static final int tv_game_pk_count=0x7f0a00d3;
        public static final int tv_game_play_count=0x7f0a00d1;
        public static final int tv_game_play_friends_online=0x7f0a00dc;
        public static final int tv_game_play_max_gold=0x7f0a00d9;
        public static final int tv_game_play_one_shot_game=0x7f0a00da;
        public static final int tv_game_play_pk_experience=0x7f0a00d5;
        public static final int tv_game_play_pk_win=0x7f0a00d4;
        public static final int tv_game_play_register_time=0x7f0a00d7;
        public static final int tv_game_play_trophy=0x7f0a00d6;
        public static final int tv_game_play_vil_rank=0x7f0a00d8;
        public static final int tv_game_play_whether_online=0x7f0a00db;
        public static final int tv_game_play_win=0x7f0a00d2;
        public static final int tv_get_red_packet_gold_string=0x7f0a00b5;
        public static final int tv_login_wx=0x7f0a013a;
        public static final int tv_lottery_gold_string=0x7f0a00ce;
        public static final int tv_lottery_gold_strings=0x7f0a00cf;
        public static final int tv_lottery_sycee_string=0x7f0a00d0;
        public static final int tv_money_number=0x7f0a009b;
        public static final int tv_money_string=0x7f0a00b9;
        public static final int tv_no_get_red_packet=0x7f0a00a4;
        public static final int tv_red_packet_back_string=0x7f0a00b4;
        public static final int tv_red_packet_date_string=0x7f0a00ae;
        public static final int tv_red_packet_ge=0x7f0a00ad;
        public static final int tv_red_packet_style_string=0x7f0a00b2;
        public static final int tv_red_packet_type_date_string=0x7f0a00b1;
        public static final int tv_red_packet_type_string=0x7f0a00b0;
        public static final int tv_shop_desc=0x7f0a0109;
        public static final int tv_shop_name=0x7f0a009a;
        public static final int tv_str_activity=0x7f0a0100;
        public static final int tv_str_award_sycee=0x7f0a0107;
        public static final int tv_str_confine_field=0x7f0a00f9;
        public static final int tv_str_confine_high_field=0x7f0a0103;
        public static final int tv_str_confine_intermediate_field=0x7f0a0102;
        public static final int tv_str_confine_master_field=0x7f0a0104;
        public static final int tv_str_game_one=0x7f0a00fe;
        public static final int tv_str_game_one_hint=0x7f0a0105;
        public static final int tv_str_game_one_send=0x7f0a0108;
        public static final int tv_str_game_two=0x7f0a00ff;
        public static final int tv_str_game_two_hint=0x7f0a0106;
        public static final int tv_str_high=0x7f0a00fc;
        public static final int tv_str_intermediate_field=0x7f0a00fb;
        public static final int tv_str_master_field=0x7f0a00fd;
        public static final int tv_str_playing=0x7f0a010d;
        public static final int tv_str_primary_field=0x7f0a00f7;
        public static final int tv_str_shop=0x7f0a0101;
        public static final int tv_str_tease_play=0x7f0a00fa;
        public static final int tv_str_three_syvee=0x7f0a010c;
        public static final int tv_str_two_sycee=0x7f0a010b;
        public static final int tv_string_red_packet_gold=0x7f0a00ab;
        public static final int tv_string_red_packet_reming=0x7f0a00a9;
        public static final int tv_string_send_red_packet_sum=0x7f0a00aa;
        public static final int umeng_example_home_btn_plus=0x7f0a017f;
        public static final int umeng_socialize_back=0x7f0a0152;
        public static final int umeng_socialize_cancel_btn_str=0x7f0a0182;
        public static final int umeng_socialize_comment=0x7f0a0150;
        public static final int umeng_socialize_comment_detail=0x7f0a0151;
        public static final int umeng_socialize_content_hint=0x7f0a0181;
        public static final int umeng_socialize_friends=0x7f0a0154;
        public static final int umeng_socialize_img_des=0x7f0a0184;
        public static final int umeng_socialize_login=0x7f0a015f;
        public static final int umeng_socialize_login_qq=0x7f0a015e;
        public static final int umeng_socialize_msg_hor=0x7f0a015a;
        public static final int umeng_socialize_msg_min=0x7f0a0159;
        public static final int umeng_socialize_msg_sec=0x7f0a0158;
        public static final int umeng_socialize_near_At=0x7f0a0153;
        public static final int umeng_socialize_network_break_alert=0x7f0a014f;
        public static final int umeng_socialize_send=0x7f0a0155;
        public static final int umeng_socialize_send_btn_str=0x7f0a0183;
        public static final int umeng_socialize_share=0x7f0a0185;
        public static final int umeng_socialize_share_content=0x7f0a015d;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0a017e;
        public static final int umeng_socialize_text_authorize=0x7f0a0161;
        public static final int umeng_socialize_text_choose_account=0x7f0a0160;
        public static final int umeng_socialize_text_comment_hint=0x7f0a0165;
        public static final int umeng_socialize_text_douban_key=0x7f0a017b;
        public static final int umeng_socialize_text_friend_list=0x7f0a0166;
        public static final int umeng_socialize_text_loading_message=0x7f0a0175;
        public static final int umeng_socialize_text_login_fail=0x7f0a0164;
        public static final int umeng_socialize_text_qq_key=0x7f0a0178;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0a0179;
        public static final int umeng_socialize_text_renren_key=0x7f0a017a;
        public static final int umeng_socialize_text_sina_key=0x7f0a0177;
        public static final int umeng_socialize_text_tencent_key=0x7f0a0176;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0a0168;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0a016b;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a0169;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a016a;
        public static final int umeng_socialize_text_ucenter=0x7f0a0163;
        public static final int umeng_socialize_text_unauthorize=0x7f0a0162;
        public static final int umeng_socialize_text_visitor=0x7f0a0167;
        public static final int umeng_socialize_text_waitting=0x7f0a016c;
        public static final int umeng_socialize_text_waitting_message=0x7f0a0174;
        public static final int umeng_socialize_text_waitting_qq=0x7f0a0171;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0a0172;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0a0173;
        public static final int umeng_socialize_text_waitting_share=0x7f0a0180;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0a016d;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a016e;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0a016f;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a0170;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0a017d;
        public static final int umeng_socialize_text_weixin_key=0x7f0a017c;
        public static final int umeng_socialize_tip_blacklist=0x7f0a0156;
        public static final int umeng_socialize_tip_loginfailed=0x7f0a0157;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a015b;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a015c;
        public static final int unregistration_game=0x7f0a0049;
        public static final int userinfo_default_changci=0x7f0a004f;
        public static final int userinfo_default_coin=0x7f0a004e;
        public static final int userinfo_default_dengji=0x7f0a0051;
        public static final int userinfo_default_distanceandtime=0x7f0a0005;
        public static final int userinfo_default_money=0x7f0a004d;
        public static final int userinfo_default_name=0x7f0a0004;
        public static final int userinfo_default_sexandage=0x7f0a0006;
        public static final int userinfo_default_shengchang=0x7f0a0050;
        public static final int userinfo_default_signature=0x7f0a0008;
        public static final int userinfo_default_tallweightcity=0x7f0a0007;
        public static final int version_tv_logo=0x7f0a0118;
        public static final int version_tv_str_no_updata=0x7f0a0119;
        public static final int version_tv_str_updata_version_award=0x7f0a011a;
        public static final int version_tv_str_update=0x7f0a0117;
        public static final int viewpager_indicator=0x7f0a013e;
        public static final int voice_cancel_tips=0x7f0a0021;
        public static final int voice_short_tips=0x7f0a0022;
        public static final int voice_up_tips=0x7f0a001e;
        public static final int warn_text=0x7f0a014a;
        public static final int weight=0x7f0a00e2;
        public static final int xlistview_footer_hint_normal=0x7f0a0019;
        public static final int xlistview_footer_hint_ready=0x7f0a001a;
        public static final int xlistview_header_hint_loading=0x7f0a0020;
        public static final int xlistview_header_hint_normal=0x7f0a001b;
        public static final int xlistview_header_hint_ready=0x7f0a001f;
        public static final int xlistview_header_last_time=0x7f0a001c;
        public static final int xml_parser_failed=0x7f0a008e;
	}
	public static final class style {
		/** Application theme. */
		public static final int AppTheme = 2131230743;
		
		public static final int AppBaseTheme = 2131230741;
		
		public static final int DefaultLightTheme = 2131230781;
		public static final int DialogStyleDark = 0x7f080003;
		public static final int DialogStyleLight = 0x7f080004;
		public static final int ImageViewMyInfoArrowTheme = 2131230806;
		public static final int Smile = 2131230772;
		public static final int Smile_TextView = 2131230773;
		public static final int Smile_TextView__Black = 2131230774;
		public static final int SDL = 2131230721;
		public static final int SDL_Button = 2131230734;
		public static final int SDL_ButtonSeparator = 2131230732;
		public static final int SDL_DatePicker = 2131230735;
		public static final int SDL_Dialog = 2131230722;
		public static final int SDL_Group = 2131230725;
		public static final int SDL_Group_ButtonPanel = 2131230726;
		public static final int SDL_Group_Content = 2131230727;
		public static final int SDL_Group_Horizontal = 2131230728;
		public static final int SDL_Group_Horizontal_ButtonPanel = 2131230729;
		public static final int SDL_Group_Wrap = 2131230730;
		public static final int SDL_HorizontalSeparator = 2131230731;
		public static final int SDL_ListView = 2131230736;
		public static final int SDL_TextView = 2131230737;
		public static final int SDL_TextView_Message = 2131230738;
		public static final int SDL_TextView_Title = 2131230739;
		public static final int SDL_TitleSeparator = 2131230733;
		public static final int SDL_Progress = 2131230740;
		public static final int RlmainHomeLayoutStyle = 2131230808;
		public static final int TextViewMyInfoTheme1 = 2131230805;
		public static final int TextViewMyInfoTheme2 = 2131230807;
		public static final int Theme_Translucent = 2131230720;
		public static final int Theme_UMDialog = 2131230822;
		public static final int Theme_UMDefault = 2131230823;
		public static final int activity_fade_scale = 2131230744;
		public static final int below_marquee = 2131230789;
		public static final int below_heatbeat = 2131230790;
		public static final int cutting_line = 2131230812;
		public static final int chat_text_date_style  = 2131230770;
		public static final int chatting_operater_to_style = 2131230768;
		public static final int datePicker_beautify_style = 2131230771;
		public static final int dialog = 2131230788;
		public static final int dialog_sign = 2131230813;
		public static final int division_linear = 2131230793;
		public static final int game_division_linear = 2131230794;
		public static final int game_fixation_tv_style = 2131230795;
		public static final int game_fixation_tv_style2 = 2131230796;
		public static final int game_tv_style = 2131230797;
		public static final int TitleBarStyle = 2131230809;
		public static final int CustomCheckboxTheme = 2131230810; 
		public static final int spinner_comm= 2131230752;
		public static final int tv_base = 2131230749;
		public static final int tv_comm = 2131230750;
		public static final int btn_comm = 2131230751;
		public static final int tv_left_menu = 2131230746;
		public static final int tap_img_style = 2131230766;
		public static final int window_common = 2131230742;
		public static final int tv_red_packet_style=2131230791;
		public static final int tv_tab = 2131230745;
		public static final int msg_item_tips_style = 2131230767;
		public static final int set_iv_style = 2131230831;
		public static final int set_rl_layout = 2131230829;
		public static final int set_tv_style = 2131230830;
		public static final int tv_left_username = 2131230747;
		public static final int tv_game_basic_information = 2131230792;
		public static final int tv_left_usersignature = 2131230748;
		public static final int tv_left_usermoney = 2131230785;
		public static final int tv_left_usercoin = 2131230786;
		public static final int tv_left_userchangci = 2131230787;
		public static final int group_release_image_left_style = 2131230782;
		public static final int group_release_image_center_style = 2131230783;
		public static final int group_release_image_right_style = 2131230784;
		public static final int left_side_item_style = 2131230780;
		public static final int popwin_anim_style = 2131230811;
		public static final int set_view_line_small = 2131230828;
		public static final int relative_left_menu_item = 2131230754;
		public static final int xhc_main_interface_iv_right_key = 2131230804;
		public static final int play_info_dilog_stye = 2131230778;
		public static final int xhc_main_interface_linearLayout=2131230803;
		public static final int xhc_main_interface_tv_slogans = 2131230799;
		public static final int xhc_main_interface_item_textview = 2131230800; 
		public static final int xhc_main_interface_item_field_textAppearance = 2131230801; 
		public static final int xhc_main_interface_item_confine_textAppearance = 2131230802;
		public static final int xhc_main_interface_item_imageview = 2131230798;
		
		public static final int MMFooter = 2131230755;
		public static final int MMEditText = 2131230757;
		public static final int ChattingUIWordCount = 2131230756;
		public static final int ChattingUIContent = 2131230759;
		public static final int ChattingUIText = 2131230758;
		public static final int ChattingAppUIContent = 2131230760;
		public static final int ChattingItemSourceTextView = 2131230762;
		public static final int ChattingUISenderText = 2131230761;
		public static final int EidtDialog = 2131230765;
		public static final int UserinfoDistanceLastlogintime = 2131230764;
		public static final int UserinfoNameText = 2131230763;
		public static final int msg_list_userinfo_head_img_style = 2131230769;
		
		public static final int chat_content_date_style = 2131230777;
		public static final int chat_text_name_style = 2131230776;
		
        public static final int Smile_TextView__White = 2131230775;
		
		public static final int PhotoBrowse_stye = 2131230779;
		public static final int tv_drawable_left = 2131230753;
		public static final int tv_wrap_content = 2131230827;
		
		public static final int umeng_socialize_action_bar_item_im = 2131230815;
		public static final int umeng_socialize_action_bar_item_tv = 2131230816;
		public static final int umeng_socialize_action_bar_itemlayout = 2131230814;
		public static final int umeng_socialize_dialog_anim_fade = 2131230820;
		public static final int umeng_socialize_dialog_animations = 2131230819;
		public static final int umeng_socialize_divider = 2131230824;
		public static final int umeng_socialize_edit_padding = 2131230826;
		public static final int umeng_socialize_list_item = 2131230825;
		public static final int umeng_socialize_popup_dialog = 2131230818;
		public static final int umeng_socialize_popup_dialog_anim = 2131230817;
		public static final int umeng_socialize_shareboard_animation = 2131230821;
	}
	public static final class styleable {
		public static final int[] DialogStyle = { 
			2130772051, 2130772052, 2130772053, 
			2130772054, 2130772055, 2130772056, 
			2130772057, 2130772058, 2130772059 
		};
		public static final int DialogStyle_buttonBackgroundColorFocused = 8;
		public static final int DialogStyle_buttonBackgroundColorNormal = 6;
		public static final int DialogStyle_buttonBackgroundColorPressed = 7;
		public static final int DialogStyle_buttonSeparatorColor = 5;
		public static final int DialogStyle_buttonTextColor = 4;
		public static final int DialogStyle_dialogBackground = 0;
		public static final int DialogStyle_messageTextColor = 3;
		public static final int DialogStyle_titleSeparatorColor = 2;
		public static final int DialogStyle_titleTextColor = 1;
		
		public static final int[] ItemSwitchButton = {
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006 };
		public static final int ItemSwitchButton_bottomImage = 0;
		public static final int ItemSwitchButton_btnNormalImage = 2;
		public static final int ItemSwitchButton_btnPressedImage = 1;
		public static final int ItemSwitchButton_frameImage = 3;
		public static final int ItemSwitchButton_maskImage = 4;

		public static final int[] PagerSlidingTabStrip = { 
			2130771989, 2130771990, 2130771991,
			2130771992, 2130771993, 2130771994,
			2130771995, 2130771996, 2130771997,
			2130771998, 2130771999
		};
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		
		public static final int[] Main_bottom_tab = { 
			2130772019, 2130772020, 2130772021,
			2130772022, 2130772023, 2130772024,
			2130772025 
		};
		public static final int Main_bottom_tab_mbtBg = 5;
		public static final int Main_bottom_tab_mbtBgSelected = 6;
		public static final int Main_bottom_tab_mbtIcon = 0;
		public static final int Main_bottom_tab_mbtIconSelected = 1;
		public static final int Main_bottom_tab_mbtText = 4;
		public static final int Main_bottom_tab_mbtTextColor = 2;
		public static final int Main_bottom_tab_mbtTextColorSelected = 3;
		public static final int[] PullListView = { 0x7f010000, 0x7f010001 };
		public static final int PullListView_footvisiable = 1;
		public static final int PullListView_headvisiable = 0;
		
		public static final int[] PullToRefresh = {
			2130772000, 2130772001, 2130772002,
			2130772003, 2130772004, 2130772005,
			2130772006, 2130772007, 2130772008, 
			2130772009, 2130772010, 2130772011, 
			2130772012, 2130772013, 2130772014, 
			2130772015, 2130772016, 2130772017, 
			2130772018 
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		
		public static final int[] RoundCornerProgress = { 
			2130772026, 2130772027, 2130772028, 2130772029, 
			2130772030, 2130772031, 2130772032, 2130772033, 
			2130772034, 2130772035, 2130772036, 2130772037, 
			2130772038, 2130772039, 2130772040, 2130772041, 
			2130772042, 2130772043, 2130772044 
		};
		public static final int RoundCornerProgress_rcAutoTextChange = 16;
		public static final int RoundCornerProgress_rcBackgroundColor = 9;
		public static final int RoundCornerProgress_rcBackgroundPadding = 1;
		public static final int RoundCornerProgress_rcBackgroundRadius = 2;
		public static final int RoundCornerProgress_rcHeaderColor = 7;
		public static final int RoundCornerProgress_rcIconPadding = 6;
		public static final int RoundCornerProgress_rcIconSize = 5;
		public static final int RoundCornerProgress_rcIconSrc = 4;
		public static final int RoundCornerProgress_rcMax = 3;
		public static final int RoundCornerProgress_rcProgress = 0;
		public static final int RoundCornerProgress_rcProgressColor = 8;
		public static final int RoundCornerProgress_rcSecondaryProgress = 17;
		public static final int RoundCornerProgress_rcSecondaryProgressColor = 18;
		public static final int RoundCornerProgress_rcTextProgress = 11;
		public static final int RoundCornerProgress_rcTextProgressColor = 10;
		public static final int RoundCornerProgress_rcTextProgressPadding = 15;
		public static final int RoundCornerProgress_rcTextProgressSize = 13;
		public static final int RoundCornerProgress_rcTextProgressUnit = 12;
		public static final int RoundCornerProgress_rcTextProgressWidth = 14;
		
		public static final int[] SlidingMenu = { 
			0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 
			0x7f01000d, 0x7f01000e, 0x7f01000f, 
			0x7f010010, 0x7f010011, 0x7f010012,
			0x7f010013, 0x7f010014 
		};
		public static final int SlidingMenu_behindOffset = 3;
		public static final int SlidingMenu_behindScrollScale = 5;
		public static final int SlidingMenu_behindWidth = 4;
		public static final int SlidingMenu_fadeDegree = 11;
		public static final int SlidingMenu_fadeEnabled = 10;
		public static final int SlidingMenu_mode = 0;
		public static final int SlidingMenu_selectorDrawable = 13;
		public static final int SlidingMenu_selectorEnabled = 12;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 6;
		public static final int SlidingMenu_touchModeBehind = 7;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;
		
		public static final int[] StyledDialogs = { 
			2130772048, 2130772049, 2130772050
		};
		public static final int StyledDialogs_sdlDialogStyle = 0;
		public static final int StyledDialogs_sdlMessageTextStyle = 2;
		public static final int StyledDialogs_sdlTitleTextStyle = 1;
		
		public static final int[] TextProgressBar = {
			android.R.attr.textSize, android.R.attr.textColor,
			android.R.attr.text, 
		};
		public static final int TextProgressBar_android_text = 2;
		public static final int TextProgressBar_android_textColor = 1;
		public static final int TextProgressBar_android_textSize = 0;

		public static final int[] titel_navigation = {
			2130772045, 2130772046, 2130772047
		};
		public static final int titel_navigation_tn_left = 0;
		public static final int titel_navigation_tn_mid = 1;
		public static final int titel_navigation_tn_right = 2;

	}
}
