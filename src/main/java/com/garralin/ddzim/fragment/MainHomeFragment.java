/*
 * Runs the home tab of the main screen as a list of rows (player info, level, coins, tasks, VIP,
 * red packets, wallet, cache, settings, update, share, shop, free gold, hot info, small game),
 * each opening a screen or dialog when tapped. onActivityCreated binds the views, hides some rows
 * according to the app's game config, wires clicks only for a logged-in user, fills announcement
 * texts from the app-wide announcementInfoList, and then registers a broadcast receiver. A tap on
 * a row first looks up the announcement with the row's name; if one exists with isOperated == 0
 * the tap is handed to that announcement instead of the row's usual destination. The receiver
 * later re-wires clicks after login, redraws all announcement texts, and turns the task row's
 * announcement back to pending when a task finishes, all through the same shared list held by
 * XHCApplication.
 */
package com.garralin.ddzim.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityFreeGoldDownloadList;
import com.garralin.ddzim.activity.ActivityGameActivity;
import com.garralin.ddzim.activity.ActivityGameSet;
import com.garralin.ddzim.activity.ActivityLottery;
import com.garralin.ddzim.activity.ActivityMyRedPacket;
import com.garralin.ddzim.activity.ActivityShareSelect;
import com.garralin.ddzim.activity.ActivityShop;
import com.garralin.ddzim.activity.ActivityStartingUpdataVersion;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.dialog.CacheCleaner;
import com.garralin.ddzim.dialog.DialogMyGameTask;
import com.garralin.ddzim.util.IntentUtil;
import com.garralin.ddzim.view.MainTabWidget;

import java.util.List;

public class MainHomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Host activity, captured in onActivityCreated; used to build intents, show dialogs and both
	 * register and unregister the receiver, so it is null before onActivityCreated runs.
	 */
	private Activity context;
	/**
	 * Inflated in onCreateView, which runs before onActivityCreated, so setViews can always look
	 * up child views through it.
	 */
	private View rootView;

	/**
	 * Read once when the activity is created; setViews takes the coin and level texts from it, and
	 * none of the broadcasts shown here refresh it.
	 */
	private UserInfo userInfo;

	/**
	 * Each dynamic view is paired with one announcement name: setDynamicText either passes it to
	 * AnnouncementInfo.setTextview or hides it, and onClick forwards pending taps to it with
	 * performClick.
	 */
	private TextView tv_gameinfo_dynamic_desc; // 游戏信息动态描述
	private TextView tv_game_levels_dynamic_desc; // 游戏等级动态描述
	private TextView tv_gold_value_dynamic_desc; // 元宝余额动态描述
	private TextView tv_task_dynamic_desc; // 任务动态描述
	private TextView tv_vip_level_dynamic_desc; // VIP等级动态描述
	private TextView tv_red_packet_dynamic_desc; // 红包余额动态描述
	private TextView tv_wallet_dynamic_desc; // 我的钱包动态描述
	private TextView tv_clear_cache_dynamic_desc; // 清理缓存动态描述
	private TextView tv_setting_dynamic_desc; // 游戏设置动态描述
	private TextView tv_update_edition_dynamic_desc; // 检查更新动态描述
	private TextView tv_share_dynamic_desc; // 分享动态描述
	private TextView tv_shop_home_dynamic_desc; // 活动商城动态描述

	/**
	 * Static views exist only for some rows; rows without one get null as the second view in
	 * setDynamicText.
	 */
	private TextView tv_gameinfo_static_desc; // 游戏信息静态描述
	private TextView tv_task_static_desc; // 任务静态描述
	private TextView tv_red_packet_static_desc; // 红包余额静态描述
	private TextView tv_wallet_static_desc; // 我的钱包静态描述
	private TextView tv_clear_cache_static_desc; // 清理缓存静态描述
	private TextView tv_share_static_desc; // 分享静态描述
	private TextView tv_shop_home_static_desc; // 活动商城静态描述

	private TextView tv_user_name; // 用户名字
	private TextView tv_user_id; // 游戏ID

	/**
	 * Filled from userInfo in setViews, independently of any announcement.
	 */
	private TextView tv_gold_value_default_desc; // 元宝余额默认描述
	private TextView tv_game_levels_default_desc; // 游戏等级默认描述

	/**
	 * Row containers; init sets this fragment as the click listener on every row, and onClick
	 * tells the rows apart by view id.
	 */
	private RelativeLayout rl_user_game_info; // 游戏信息
	private RelativeLayout rl_user_game_levels; // 我的游戏等级
	private RelativeLayout rl_user_gold_conunt; // 我的元宝余额
	private RelativeLayout rl_user_task; // 我的任务
	private RelativeLayout rl_user_vip_level; // 我的VIP等级
	private RelativeLayout rl_user_red_packet; // 我的红包余额
	private RelativeLayout rl_user_wallet; // 我的钱包
	private RelativeLayout rl_setting; // 游戏设置
	private RelativeLayout rl_update_edition; // 检查更新
	private RelativeLayout rl_cache_cleaner; // 清理缓存
	private RelativeLayout rl_share;// 分享的动态信息
	private RelativeLayout rl_hot_info;
	private RelativeLayout rl_small_game;

	private RelativeLayout rl_shop_home; // 活动商城

	/**
	 * Free-gold row has no dynamic text view, so its pending announcement is handled directly
	 * inside onClick.
	 */
	private RelativeLayout rl_free_gold;

	private ImageView iv_vip_level;
	private ImageView iv_user_avatar;

	/**
	 * Bottom tab widget of the host activity; the share row turns on its message tip.
	 */
	private MainTabWidget tab_home;

	/**
	 * Order matters: userInfo is needed by setViews, and setViews must bind every field before
	 * init, setDynamicText or the receiver touch them.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context = getActivity();

		userInfo = XHCApplication.getInstance().getLoginUser();

		setViews();
		// Without a login the rows get no listeners and stay inert until BROADCAST_USER_LOGIN
		// arrives and the receiver calls init.
		if (XHCApplication.getInstance().isLogin())
			init();
		// With an empty list the dynamic texts keep their layout state until a
		// BROADCAST_DYNAMIC_TEXT broadcast triggers setDynamicText.
		if (XHCApplication.getInstance().announcementInfoList.size() > 0)
			setDynamicText();
		// Registered on the host activity and paired with the unregister call in onDestroy, so the
		// receiver stays live from here until the fragment is destroyed.
		registerbroadcastReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false: the container only supplies layout parameters, and the fragment
		// framework attaches the returned view itself.
		rootView = inflater.inflate(R.layout.fragment_main_home, container,
				false);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Uses the same activity context the receiver was registered on.
		context.unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	// 由onActivityCreated()调用，初始化各视图
	private void setViews() {

		// Looked up in the activity's hierarchy, not in rootView, because the tab widget lives
		// outside this fragment's layout.
		tab_home = (MainTabWidget) getActivity().findViewById(R.id.tab_home);

		rl_small_game = (RelativeLayout) rootView
				.findViewById(R.id.rl_small_game);
		rl_hot_info = (RelativeLayout) rootView.findViewById(R.id.rl_hot_info);
		XHCApplication app = (XHCApplication) getActivity()
				.getApplicationContext();
		// Only a config value of exactly 1 keeps a row; 0, 2 or any other value hides it with
		// GONE. Hidden rows are still bound and init still gives them listeners.
		if (app.getGameConfigInfo().show_webhot != 1) {
			rl_hot_info.setVisibility(View.GONE);
		}
		if (app.getGameConfigInfo().show_smallgame != 1) {
			rl_small_game.setVisibility(View.GONE);

		}
		rl_user_game_info = (RelativeLayout) rootView
				.findViewById(R.id.rl_user_game_info);
		rl_user_game_levels = (RelativeLayout) rootView
				.findViewById(R.id.rl_user_game_levels);
		rl_user_gold_conunt = (RelativeLayout) rootView
				.findViewById(R.id.rl_user_gold_conunt);
		rl_user_task = (RelativeLayout) rootView.findViewById(R.id.rl_user_task);
		rl_user_vip_level = (RelativeLayout) rootView
				.findViewById(R.id.rl_user_vip_level);
		rl_user_red_packet = (RelativeLayout) rootView
				.findViewById(R.id.rl_user_red_packet);
		rl_user_wallet = (RelativeLayout) rootView.findViewById(R.id.rl_user_wallet);
		rl_setting = (RelativeLayout) rootView.findViewById(R.id.rl_setting);
		rl_update_edition = (RelativeLayout) rootView
				.findViewById(R.id.rl_update_edition);
		rl_cache_cleaner = (RelativeLayout) rootView.findViewById(R.id.cache_cleaner);
		rl_share = (RelativeLayout) rootView.findViewById(R.id.rl_share);// 分享的
		rl_shop_home = (RelativeLayout) rootView.findViewById(R.id.rl_shop_home);

		rl_free_gold = (RelativeLayout) rootView.findViewById(R.id.rl_free_gold);
		// Same application object as above, fetched a second time for the free-gold flag.
		XHCApplication mapp = (XHCApplication) getActivity()
				.getApplicationContext();
		if (mapp.getGameConfigInfo().show_type_one != 1) {
			rl_free_gold.setVisibility(View.GONE);
		}

		// 动态描述
		tv_gameinfo_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_gameinfo_dynamic_desc);
		tv_game_levels_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_game_levels_dynamic_desc);
		tv_gold_value_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_gold_value_dynamic_desc);
		tv_task_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_task_dynamic_desc);
		tv_vip_level_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_vip_level_dynamic_desc);
		tv_red_packet_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_red_packet_dynamic_desc);
		tv_wallet_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_wallet_dynamic_desc);
		tv_clear_cache_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_clear_cache_dynamic_desc);
		tv_setting_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_setting_dynamic_desc);
		tv_update_edition_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_update_edition_dynamic_desc);
		tv_share_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_share_dynamic_desc);
		tv_shop_home_dynamic_desc = (TextView) rootView
				.findViewById(R.id.tv_shop_home_dynamic_desc);

		// 静态描述
		tv_gameinfo_static_desc = (TextView) rootView
				.findViewById(R.id.tv_gameinfo_static_desc);
		tv_task_static_desc = (TextView) rootView
				.findViewById(R.id.tv_task_static_desc);
		tv_red_packet_static_desc = (TextView) rootView
				.findViewById(R.id.tv_red_packet_static_desc);
		tv_wallet_static_desc = (TextView) rootView
				.findViewById(R.id.tv_wallet_static_desc);
		tv_clear_cache_static_desc = (TextView) rootView
				.findViewById(R.id.tv_clear_cache_static_desc);
		tv_share_static_desc = (TextView) rootView
				.findViewById(R.id.tv_share_static_desc);
		tv_shop_home_static_desc = (TextView) rootView
				.findViewById(R.id.tv_shop_home_static_desc);
		iv_vip_level = (ImageView) rootView.findViewById(R.id.iv_vip_level);

		// 默认描述
		tv_gold_value_default_desc = (TextView) rootView
				.findViewById(R.id.tv_gold_value_default_desc);
		tv_game_levels_default_desc = (TextView) rootView
				.findViewById(R.id.tv_game_levels_default_desc);

		// Plain string concatenation, e.g. coin 1500 gives "1500元宝" and level 3 gives "3级".
		tv_gold_value_default_desc.setText(userInfo.coin + "元宝");
		tv_game_levels_default_desc.setText(userInfo.getLevel() + "级");
	}

	/**
	 * Registers this fragment as listener on all fifteen rows; setOnClickListener replaces any
	 * earlier listener, so a repeated call after another login broadcast leaves one listener per
	 * row.
	 */
	private void init() {
		rl_user_game_info.setOnClickListener(this);
		rl_user_game_levels.setOnClickListener(this);
		rl_user_gold_conunt.setOnClickListener(this);
		rl_user_task.setOnClickListener(this);
		rl_user_vip_level.setOnClickListener(this);
		rl_user_red_packet.setOnClickListener(this);
		rl_user_wallet.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_update_edition.setOnClickListener(this);
		rl_cache_cleaner.setOnClickListener(this);
		rl_share.setOnClickListener(this);
		rl_free_gold.setOnClickListener(this);
		rl_shop_home.setOnClickListener(this);
		rl_hot_info.setOnClickListener(this);
		rl_small_game.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		AnnouncementInfo dynamictext;
		// Read fresh from the application on every tap, so entries the receiver adds or changes
		// are seen at once.
		List<AnnouncementInfo> announcementInfoList = XHCApplication
				.getInstance().announcementInfoList;
		// Most cases follow one pattern: find the announcement by name; if it exists and
		// isOperated is 0, forward the tap to the row's dynamic text view; otherwise open the
		// row's default destination.
		switch (viewID) {
		// 当点击玩家信息时
		case R.id.rl_user_game_info:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "gameinfo");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				// performClick runs the click listener of the dynamic text view, so the
				// announcement's own action replaces the player-info screen for this tap.
				tv_gameinfo_dynamic_desc.performClick();
			} else {
				Intent intent = new Intent(context, PlayInfoActivity.class);
				// The uid is read from the current login user at tap time rather than from the
				// userInfo field.
				intent.putExtra("uid",
						XHCApplication.getInstance().getLoginUser().uid);
				startActivity(intent);
			}
			break;
		// Both branches open share selection with task_share false; a pending share announcement
		// additionally lights the tab's message tip first.
		case R.id.rl_share:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "share");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tab_home.setMsgTips(true);
				Intent intent = new Intent(getActivity(),
						ActivityShareSelect.class);
				intent.putExtra("task_share", false);
				startActivity(intent);

			} else {
				Intent intent = new Intent(getActivity(),
						ActivityShareSelect.class);
				intent.putExtra("task_share", false);
				startActivity(intent);
			}
			break;
		// Hot info and small game check no announcement; each opens ActivityGameActivity with a
		// different action extra.
		case R.id.rl_small_game:
			Intent smallGameIntent = new Intent(context,
					ActivityGameActivity.class);
			smallGameIntent.putExtra("action", "html5game");
			startActivity(smallGameIntent);
			break;
		case R.id.rl_hot_info:
			Intent hotintent = new Intent(context,
					ActivityGameActivity.class);
			hotintent.putExtra("action", "hot");
			startActivity(hotintent);
			break;
		// 当点击游戏等级时
		case R.id.rl_user_game_levels:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "grade");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_game_levels_dynamic_desc.performClick();
			} else {
				// Tapping the level row opens the lottery screen when no pending announcement
				// takes the tap.
				Intent lotteryIntent = new Intent(context,
						ActivityLottery.class);
				startActivity(lotteryIntent);
			}
			break;

		// 当点击元宝时
		case R.id.rl_user_gold_conunt:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "coin");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_gold_value_dynamic_desc.performClick();
			} else {
				// ActivityGameActivity serves several rows; the action extra picks the content:
				// dh_index here, vip_index for VIP and bag_index for the wallet.
				Intent coinIntent = new Intent(context,
						ActivityGameActivity.class);
				coinIntent.putExtra("action", "dh_index");
				startActivity(coinIntent);
			}
			break;

		// 当点击任务时
		case R.id.rl_user_task:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "task");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_task_dynamic_desc.performClick();
			} else {
				// A new dialog is created for every tap.
				new DialogMyGameTask(context).show();
			}
			break;

		case R.id.rl_free_gold:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "freegold");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				// no text view shows "freegold", so the announcement is operated here
				dynamictext.operate(context);
				// Marking it operated sends the next tap to the download list instead of running
				// the announcement again.
				dynamictext.isOperated = 1;
				// This action is not in this fragment's own intent filter, so only other receivers
				// react to it.
				context.sendBroadcast(new Intent("BROADCAST_DYNAMIC_TEXT_CLICK"));
			} else {
				Intent freeintent = new Intent(getActivity(),
						ActivityFreeGoldDownloadList.class);
				startActivity(freeintent);
			}
			break;
		// 当点击活动商城时
		case R.id.rl_shop_home:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "shop");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_shop_home_dynamic_desc.performClick();
			} else {
				Intent shopintent = new Intent(context, ActivityShop.class);
				startActivity(shopintent);
			}
			break;
		// 当点击VIP等级时
		case R.id.rl_user_vip_level:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "vip");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_vip_level_dynamic_desc.performClick();
			} else {
				Intent vipIntent = new Intent(context,
						ActivityGameActivity.class);
				vipIntent.putExtra("action", "vip_index");
				startActivity(vipIntent);
			}
			break;

		// 当点击红包时
		case R.id.rl_user_red_packet:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "red");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_red_packet_dynamic_desc.performClick();
			} else {
				Intent redPacketintent = new Intent(context,
						ActivityMyRedPacket.class);
				startActivity(redPacketintent);
			}
			break;

		// 当点击钱包时
		case R.id.rl_user_wallet:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "wallet");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_wallet_dynamic_desc.performClick();
			} else {

				Intent walletintent = new Intent(context,
						ActivityGameActivity.class);
				walletintent.putExtra("action", "bag_index");
				startActivity(walletintent);
			}
			break;

		// 当点击清理缓存时
		case R.id.cache_cleaner:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "cache");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_clear_cache_dynamic_desc.performClick();
			} else {
				// A new cache-cleaning dialog is created and shown for each tap.
				new CacheCleaner(getActivity()).show();
			}
			break;

		// 当点击游戏设置时
		case R.id.rl_setting:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "setting");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_setting_dynamic_desc.performClick();
			} else {
				IntentUtil.justJump(getActivity(), ActivityGameSet.class);
			}
			break;

		// 当点击检查更新时
		case R.id.rl_update_edition:
			dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
					announcementInfoList, "vercode");
			if (dynamictext != null && dynamictext.isOperated == 0) {
				tv_update_edition_dynamic_desc.performClick();
			} else {
				Intent updateIntent = new Intent(context,
						ActivityStartingUpdataVersion.class);
				// Started through the host activity rather than the fragment's startActivity.
				context.startActivity(updateIntent);
			}
			break;
		}
	}

	/**
	 * BROADCAST_DYNAMIC_TEXT_CLICK, which this fragment sends itself, is left out of the filter,
	 * so those sends do not come back into onReceive.
	 */
	private void registerbroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_USER_LOGIN");
		intentFilter.addAction("BROADCAST_DYNAMIC_TEXT");
		intentFilter.addAction("BROADCAST_TASK_FINISHED");
		context.registerReceiver(broadcastReceiver, intentFilter);
	}

	/**
	 * Walks twelve announcement names (gameinfo, grade, coin, task, vip, red, wallet, cache,
	 * setting, vercode, share, shop): a found entry is drawn into its row's dynamic view, with the
	 * static view where the row has one, and a missing entry hides the dynamic view with GONE.
	 * freegold is not drawn here.
	 */
	private void setDynamicText() {

		AnnouncementInfo dynamictext;
		List<AnnouncementInfo> announcementInfoList = XHCApplication
				.getInstance().announcementInfoList;

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "gameinfo");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_gameinfo_dynamic_desc,
					tv_gameinfo_static_desc);
		else
			tv_gameinfo_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "grade");
		// Rows without a static text view (grade, coin, vip, setting, vercode) pass null as the
		// second view.
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_game_levels_dynamic_desc, null);
		else
			tv_game_levels_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "coin");
		if (dynamictext != null)
			dynamictext
					.setTextview(context, tv_gold_value_dynamic_desc, null);
		else
			tv_gold_value_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "task");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_task_dynamic_desc,
					tv_task_static_desc);
		else
			tv_task_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "vip");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_vip_level_dynamic_desc, null);
		else
			tv_vip_level_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "red");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_red_packet_dynamic_desc,
					tv_red_packet_static_desc);
		else
			tv_red_packet_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "wallet");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_wallet_dynamic_desc,
					tv_wallet_static_desc);
		else
			tv_wallet_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "cache");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_clear_cache_dynamic_desc,
					tv_clear_cache_static_desc);
		else
			tv_clear_cache_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "setting");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_setting_dynamic_desc, null);
		else
			tv_setting_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "vercode");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_update_edition_dynamic_desc,
					null);
		else
			tv_update_edition_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "share");
		if (dynamictext != null)
			dynamictext
					.setTextview(context, tv_share_dynamic_desc, tv_share_static_desc);
		else
			tv_share_dynamic_desc.setVisibility(View.GONE);

		dynamictext = AnnouncementInfo.getAnnouncementInfoByName(
				announcementInfoList, "shop");
		if (dynamictext != null)
			dynamictext.setTextview(context, tv_shop_home_dynamic_desc,
					tv_shop_home_static_desc);
		else
			tv_shop_home_dynamic_desc.setVisibility(View.GONE);
	}

	/**
	 * Created as a field so onDestroy unregisters the same instance that was registered. Its
	 * onReceive parameter named context hides the fragment field, which is why the body uses
	 * MainHomeFragment.this.context.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("BROADCAST_USER_LOGIN")) {
				// Login is checked again on receipt; init runs only if the app reports a logged-in
				// user at that moment.
				if (XHCApplication.getInstance().isLogin()) {
					init();
				}
			} else if (action.equals("BROADCAST_DYNAMIC_TEXT")) {
				// Redraws every announced row from the shared list, which is already filled when
				// this broadcast arrives.
				setDynamicText();
			} else if (action.equals("BROADCAST_TASK_FINISHED")) {
				// Makes sure a pending task announcement exists so the next tap on the task row
				// goes to its dynamic text view rather than the task dialog.
				List<AnnouncementInfo> announcementInfoList = XHCApplication
						.getInstance().announcementInfoList;
				AnnouncementInfo announcementInfo = AnnouncementInfo
						.getAnnouncementInfoByName(announcementInfoList, "task");
				if (announcementInfo == null) {
					announcementInfo = new AnnouncementInfo();
					announcementInfo.name = "task";
					announcementInfo.color = "#FFFFFF";
					announcementInfo.text = "领取奖励";
					announcementInfo.msg_function = 11;
					announcementInfo.isOperated = 0;
					// Appended to the shared application list, so later onClick and setDynamicText
					// calls find this entry too.
					announcementInfoList.add(announcementInfo);
				} else {
					// An existing entry keeps its color and other fields; only the pending flag
					// and the text are reset.
					announcementInfo.isOperated = 0;
					announcementInfo.text = "领取奖励";
				}
				// Only the task row is redrawn, using the fragment's activity context, not the
				// receiver's context parameter.
				announcementInfo.setTextview(MainHomeFragment.this.context,
						tv_task_dynamic_desc, tv_task_static_desc);
				Intent clickintent = new Intent("BROADCAST_DYNAMIC_TEXT_CLICK");
				MainHomeFragment.this.context.sendBroadcast(clickintent);
			}
		}
	};
}
