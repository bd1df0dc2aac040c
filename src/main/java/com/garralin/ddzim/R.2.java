package com.garralin.ddzim;

public final class R {
	public static final class dimen {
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

	public static final class drawable {
		public static final int accept = 0x7f020000;// 同意
		public static final int accept_to_game = 0x7f020001;// 同意

		public static final int add_friend_et_bg = 0x7f020002;// 输入框背景
		public static final int add_friends_checked = 0x7f020003;// 选中
	}
}
