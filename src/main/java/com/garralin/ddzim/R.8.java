package com.garralin.ddzim;

/**
 * 此文件用于注册并引用资源文件
 * 禁止修改此文件
 *  !!!!!!!!!!!!!!!!!!!!!
 */
public final class R {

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
