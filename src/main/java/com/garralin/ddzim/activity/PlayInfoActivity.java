/*
 * Shows one player's profile screen. onCreate opens the City address database, reads the "uid"
 * extra, binds views and calls getPlayInfo. getPlayInfo fetches the profile through
 * HttpGetUserInfo, and its callback passes the result to afterGetUserInfo. afterGetUserInfo stores
 * it in playerInfo, draws the blurred header and the rounded portrait, then calls getShowInfo to
 * fill the fields and pick the owner or visitor controls, and GetPlayerGift to load the gift grid.
 * Praise and say-hi requests go through TcpService, and their TcpCallback results reach the views
 * through handler.
 */
package com.garralin.ddzim.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.adapter.PlayerInfoGiftAdapter;
import com.garralin.ddzim.bean.DBAddress;
import com.garralin.ddzim.bean.GiftStoreListInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.PlayerGiftInfo;
import com.garralin.ddzim.bean.SayHiRecord;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.db.sqlite.SqlInfo;
import com.garralin.ddzim.db.table.DbModel;
import com.garralin.ddzim.dialog.DialogBuyGift;
import com.garralin.ddzim.dialog.DialogGiftDetail;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.http.HttpGift;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.sender.TcpChatTextSender;
import com.garralin.ddzim.tcp.sender.TcpPraiseSender;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.ImageUtil;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.TimeUtil;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.GiftGridview;
import com.garralin.ddzim.view.dialogs.ISimpleDialogListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PlayInfoActivity extends Activity implements ISimpleDialogListener,
		View.OnClickListener, XHCApplication.UserInfoChangeListener {
	private ImageView iv_player_portrait, iv_player_info_sex, iv_click_to_praise;
	private TextView edit_mydata, tv_data_name, tv_game_player_total_field,
			tv_game_player_win_field, tv_twit_desc, tv_gold_reduce_pmpt,
			tv_game_play_total_board, tv_game_player_total_win,
			tv_praise_prompt, tv_praise_num, tv_player_info_name,
			tv_player_info_title, tv_praise_rank_num,
			tv_player_info_signature, tv_player_info_distance,
			tv_player_info_age, tv_player_info_uid, tv_player_info_register_time,
			tv_player_info_gold, tv_player_info_yuanbao, tv_player_info_doubi,
			tv_player_info_game_rank, tv_player_info_welfare;
	private ImageView iv_report, iv_send_msg, iv_add_friends, iv_invite_to_game,
			iv_vip_rank, iv_twit_image_detail,
			iv_click_to_check_twit_detail;
	private RelativeLayout rl_player_mid_top_layout, rl_twit_layout;
	private LinearLayout ll_praise, ll_first_layout, player_info_bottom_bar;
	private TextView tv_give_gift, tv_step_into_gift_shop;
	private ImageView iv_arrow;
	private LackMoneyDialog lackMoneyDialog;
	LayoutInflater inflater;
	private PlayerInfoGiftAdapter adapter;
	private GiftGridview gv_gift_list;
	/**
	 * Backs the gift grid. GetPlayerGift refills this same instance in place and the adapter holds
	 * it, so grid clicks can index it by position and notifyDataSetChanged is enough to redraw.
	 */
	private List<PlayerGiftInfo.GiftInfo> list = new ArrayList<PlayerGiftInfo.GiftInfo>();
	/**
	 * Handle on the City address database opened in onCreate; being static, each new instance of
	 * this activity replaces it.
	 */
	public static DBAddress addressManage;
	
	/**
	 * Built on the thread that creates the activity, so posted runnables run there. Message 1
	 * restores the pulsing praise icon; praise sends it 2 seconds after a successful praise.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				iv_click_to_praise.setImageResource(R.drawable.click_to_priase_icon2);
				iv_click_to_praise.startAnimation(praise_scale);	
			}
		}
	};
	
	private int uid;
	public interface GetUserinfoCallback{
		void onGetUserinfo(UserInfo userInfo);
	}
	
	/**
	 * Null until afterGetUserInfo stores a loaded profile; GetPlayerGift, getShowInfo, sayHi and
	 * show_head_image return early while it is null.
	 */
	private UserInfo playerInfo;
	/**
	 * Created in getPlayInfo only when no cached profile exists; the HTTP callback dismisses it
	 * whenever it is non-null.
	 */
	private ProgressDialog dialog;
	/**
	 * Fades an image in only the first time its URI is displayed.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Caches in memory and on disk, honours EXIF orientation, shows the default header for an
	 * empty URI and draws with corner radius 20.
	 */
	private DisplayImageOptions options1 = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true).showImageForEmptyUri(R.drawable.user_default_header)
			.displayer(new RoundedBitmapDisplayer(20)).build();
	/**
	 * Base path of the address database; "City" is appended to form the file name used for the
	 * copy and for DBAddress.create.
	 */
	private String addressDBPath;

	/**
	 * Loaded in setView and restarted by handler message 1.
	 */
	private Animation praise_scale;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and the activity finishes, instead of showing a
		// half-bound screen.
		try {
			super.onCreate(savedInstanceState);
			// Registers this activity with ActivityUtil; onDestroy removes it again.
			ActivityUtil.addActivity(this, 9);
	
			addressDBPath = DBAddress.getAddressDBPath(this);
			try {
				// A failed copy is only logged; DBAddress.create below still runs with the same
				// path.
				DBAddress.copyAddressDBToSD(this, addressDBPath + "City");
			} catch (IOException e) {
				e.printStackTrace();
			}
			lackMoneyDialog = new LackMoneyDialog(PlayInfoActivity.this);
			addressManage = DBAddress.create(this, addressDBPath, "City");
	
			Intent intent = getIntent();
			intent.getExtras();
			// Both branches read the same "uid" extra, which defaults to 0 when absent.
			String type = intent.getStringExtra("type");
			if (type != null)
				uid = intent.getIntExtra("uid", 0);
			else
				uid = intent.getIntExtra("uid", 0);
			
			// Must run before setView, because findViewById can only find views once the layout is
			// set.
			setContentView(R.layout.activity_player_info_layout);
			
			setView();
			// Runs after setView because its callback writes into the bound views.
			getPlayInfo();
			// The change listener is registered only on one's own profile, so refreshes started in
			// onResume update this screen; onDestroy removes it.
			if (uid == XHCApplication.getInstance().getLoginUid())
				XHCApplication.getInstance().addUserInfoChangedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks the application to refresh the user on every resume; on one's own profile the
		// registered listener then re-runs afterGetUserInfo.
		XHCApplication.getInstance().updateUserInfo(true);
	}

	@Override
	protected void onDestroy() {
		// Runs whether or not onCreate registered the listener.
		XHCApplication.getInstance().removeUserInfoChangedListener(this);
		ActivityUtil.removeActivity(this);
		super.onDestroy();
	}

	private void setView() {
		iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
		tv_give_gift = (TextView) findViewById(R.id.tv_give_gift);
		player_info_bottom_bar = (LinearLayout) findViewById(R.id.player_info_bottom_bar);
		iv_report = (ImageView) findViewById(R.id.iv_report);
		iv_send_msg = (ImageView) findViewById(R.id.iv_send_msg);
		iv_add_friends = (ImageView) findViewById(R.id.iv_add_friends);
		iv_invite_to_game = (ImageView) findViewById(R.id.iv_invite_to_game);
		rl_player_mid_top_layout = (RelativeLayout) findViewById(R.id.rl_player_mid_top_layout);
		iv_player_portrait = (ImageView) findViewById(R.id.iv_player_portrait);
		edit_mydata = (TextView) findViewById(R.id.edit_mydata);

		iv_player_info_sex = (ImageView) findViewById(R.id.iv_player_info_sex);
		tv_player_info_title = (TextView) findViewById(R.id.tv_player_info_title);
		tv_player_info_signature = (TextView) findViewById(R.id.tv_player_info_signature);
		tv_player_info_distance = (TextView) findViewById(R.id.tv_player_info_distance);
		rl_twit_layout = (RelativeLayout) findViewById(R.id.rl_twit_layout);
		tv_twit_desc = (TextView) findViewById(R.id.tv_twit_desc);
		iv_click_to_check_twit_detail = (ImageView) findViewById(R.id.iv_click_to_check_twit_detail);
		tv_player_info_name = (TextView) findViewById(R.id.tv_player_info_name);
		iv_click_to_praise = (ImageView) findViewById(R.id.iv_click_to_praise);
		tv_praise_num = (TextView) findViewById(R.id.tv_praise_num);
		tv_praise_rank_num = (TextView) findViewById(R.id.tv_praise_rank_num);
		ll_praise = (LinearLayout) findViewById(R.id.ll_praise);
		tv_praise_prompt = (TextView) findViewById(R.id.tv_praise_prompt);
		tv_gold_reduce_pmpt = (TextView) findViewById(R.id.tv_gold_reduce_pmpt);
		iv_twit_image_detail = (ImageView) findViewById(R.id.iv_twit_image_detail);
		tv_player_info_age = (TextView) findViewById(R.id.tv_player_info_age);
		tv_player_info_uid = (TextView) findViewById(R.id.tv_player_info_uid);
		iv_vip_rank = (ImageView) findViewById(R.id.iv_vip_rank);
		tv_player_info_register_time = (TextView) findViewById(R.id.tv_player_info_register_time);
		tv_player_info_gold = (TextView) findViewById(R.id.tv_player_info_gold);
		tv_player_info_yuanbao = (TextView) findViewById(R.id.tv_player_info_yuanbao);
		tv_player_info_doubi = (TextView) findViewById(R.id.tv_player_info_doubi);
		tv_player_info_game_rank = (TextView) findViewById(R.id.tv_player_info_game_rank);
		tv_player_info_welfare = (TextView) findViewById(R.id.tv_player_info_welfare);
		tv_step_into_gift_shop = (TextView) findViewById(R.id.tv_step_into_gift_shop);
		gv_gift_list = (GiftGridview) findViewById(R.id.gv_gift_list);
		ll_first_layout = (LinearLayout) findViewById(R.id.ll_first_layout);
		tv_game_play_total_board = (TextView) findViewById(R.id.tv_game_play_total_board);
		tv_game_player_total_win = (TextView) findViewById(R.id.tv_game_player_total_win);
		tv_game_player_total_field = (TextView) findViewById(R.id.tv_game_player_total_field);
		tv_game_player_win_field = (TextView) findViewById(R.id.tv_game_player_win_field);
		tv_data_name = (TextView) findViewById(R.id.tv_data_name);
		// Gives ll_first_layout the initial focus, so no other focusable child takes it when the
		// screen opens.
		ll_first_layout.setFocusable(true);
		ll_first_layout.setFocusableInTouchMode(true);
		ll_first_layout.requestFocus();
		
		gv_gift_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				// On one's own profile a tap opens the gift detail dialog. On another player's
				// profile it opens the buy dialog for the same gift, paid by the logged-in user.
				if(playerInfo.uid == XHCApplication.getInstance().getLoginUid()){
					Dialog dialog = new DialogGiftDetail(PlayInfoActivity.this,list.get(position),playerInfo.uid,new DialogGiftDetail.PriorityListener() {
						
						@Override
						public void refreshUI1(String s) {
							ToastUtil.showToast(PlayInfoActivity.this, s);
							// position is captured when the item is clicked, so the entry removed
							// is the one that was tapped, provided the list has not changed since.
							list.remove(position);
							adapter.notifyDataSetChanged();
						}
						
						@Override
						public void refreshUI2(String s) {
							ToastUtil.showToast(PlayInfoActivity.this, s);
						}
					});
					dialog.show();
				}else{
					// DialogBuyGift takes a store item, so the fields it needs are copied from the
					// owned-gift entry.
					GiftStoreListInfo.GiftStoreInfo gi = new GiftStoreListInfo.GiftStoreInfo();
					gi.gift_cost = list.get(position).gift_cost;
					gi.gift_cost_type = list.get(position).gift_cost_type;
					gi.gift_icon = list.get(position).gift_icon;
					gi.gift_id = list.get(position).gift_id;
					gi.gift_time = list.get(position).gift_time;
					gi.gift_name = list.get(position).gift_name;
					new DialogBuyGift(PlayInfoActivity.this,gi,XHCApplication.getInstance().getLoginUid()).show();
				}
			}
		});

		iv_click_to_check_twit_detail.setOnClickListener(this);
		tv_player_info_welfare.setOnClickListener(this);
		iv_click_to_praise.setOnClickListener(this);
		tv_step_into_gift_shop.setOnClickListener(this);
		
		// Started right away so the praise icon pulses before any profile data arrives.
		praise_scale = AnimationUtils.loadAnimation(this, R.anim.anim_praise_scale);
		iv_click_to_praise.startAnimation(praise_scale);
		// Hides every owner and visitor control until getShowInfo knows whose profile this is.
		initImageButton();
	}

	/**
	 * Only hides views; click listeners are attached later in getShowInfo.
	 */
	private void initImageButton() {
		edit_mydata.setVisibility(View.GONE);
		iv_arrow.setVisibility(View.GONE);
		tv_give_gift.setVisibility(View.GONE);
		player_info_bottom_bar.setVisibility(View.GONE);
		iv_report.setVisibility(View.GONE);
		iv_send_msg.setVisibility(View.GONE);
		iv_add_friends.setVisibility(View.GONE);
		iv_invite_to_game.setVisibility(View.GONE);
	}

	/**
	 * Builds the photo strip: the head image first with tag "0", then each imagelist entry whose
	 * compressed URL differs from the head's, tagged 1, 2, … For example, with imagelist [A, B, C]
	 * and B equal to the head, the tags are head "0", A "1", C "2". show_head_image uses these
	 * tags as indexes into a list built in the same order.
	 */
	public void getPlayerPhoto() {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_player_info_PhotoList);
		// When imagelist is empty the method returns before the layout is touched.
		if (this.playerInfo.imagelist.size() == 0)
			return;// 没有添加照片 则退出
		// 开始添加照片
		if(layout==null) return;
		// Cleared first because afterGetUserInfo can run several times (reload, listener, edit
		// result), which would otherwise duplicate the photos.
		layout.removeAllViews();

		View view = inflater.inflate(R.layout.play_info_photo_image, null);
		layout.addView(view);
		ImageView iv = (ImageView) view.findViewById(R.id.imagephoto);
		iv.setTag("" + 0);
		ImageLoader.getInstance().displayImage(playerInfo.compress_head_url, iv,options1, animateFirstListener);
		int j = 1;
		for (int i = 0; i < playerInfo.imagelist.size(); i++) {
			if (playerInfo.imagelist.get(i).compress_image_url.equals(playerInfo.compress_head_url))
				continue; // 照片与头像相同时跳过，头像已在第一位显示
			View view1 = inflater.inflate(R.layout.play_info_photo_image, null);
			layout.addView(view1);
			ImageView iv1 = (ImageView) view1.findViewById(R.id.imagephoto);
			iv1.setTag("" + (j++));
			ImageLoader.getInstance().displayImage(playerInfo.imagelist.get(i).compress_image_url, iv1,options1, animateFirstListener);
		}
	}

	public void getPlayInfo() {
		UserInfo cachedUser = null;
		try {
			// The cached row only decides whether the progress dialog appears; a DbException is
			// treated like a cache miss.
			cachedUser = DbUtils.INSTANCE().findById(UserInfo.class, uid);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (cachedUser == null)
			dialog = ProgressDialog.show(PlayInfoActivity.this, "提示", "正在加载用户信息，请稍后...");
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(uid, true, new HttpGetUserInfo.GetUserInfoCallback() {
			@SuppressLint("NewApi")
			@Override
			public void onGetUserInfo(boolean isLocal, UserInfo userInfo) {
				if (dialog != null)
					dialog.dismiss();
				if (userInfo != null) {
					// Only a result that is not local and belongs to the logged-in user is written
					// back as the application's current user.
					if (!isLocal&& userInfo.uid == XHCApplication.getInstance().getLoginUid()) {
						// 保存资料
						XHCApplication.getInstance().setCurrentUserInfo(userInfo);
						XHCApplication.getInstance().updateUserInfo(false);
					}
					// Local and remote results both redraw the screen through afterGetUserInfo.
					afterGetUserInfo(userInfo);

				}
			}
		});
		httpGetUserInfo.execute();
	}

	@Override
	public void onPositiveButtonClicked(DialogFragment view, int requestCode) {
		
	}

	@Override
	public void onNegativeButtonClicked(DialogFragment view, int requestCode) {
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Dispatches by view id; only views given this listener in setView or getShowInfo reach
		// here, and rl_twit_layout falls through to the twit branch.
		switch (v.getId()) {
		case R.id.edit_mydata:
			intent = new Intent(PlayInfoActivity.this, NewEditDataActivity.class);
			startActivityForResult(intent, NewEditDataActivity.REQUEST_CODE_Edit);
			break;
		case R.id.iv_report:
			intent = new Intent(PlayInfoActivity.this, ReportActivity.class);
			intent.putExtra("uid", uid);
			startActivity(intent);
			break;
		case R.id.iv_send_msg:
			intent = new Intent(PlayInfoActivity.this, ChatActivity.class);
			// The target activities read different extra keys: "UID" here, "uid" for the report
			// and gift-store screens.
			intent.putExtra("UID", uid);
			startActivity(intent);
			break;
		case R.id.iv_add_friends:
			XHCApplication.getInstance().makeFriends(uid);
			break;
		case R.id.iv_invite_to_game:
			if (playerInfo != null)
				XHCApplication.getInstance().InvitedPlayerToGame(playerInfo, null);
			break;
		case R.id.iv_click_to_praise:
			praise();
			break;
		case R.id.iv_click_to_check_twit_detail:
		case R.id.rl_twit_layout:
			intent = new Intent(PlayInfoActivity.this, ActivityMyTwit.class);
			intent.putExtra("UID", playerInfo.uid);
			intent.putExtra("USER", playerInfo.name);
			startActivity(intent);
			break;
		case R.id.tv_player_info_welfare:
			intent = new Intent(PlayInfoActivity.this,ActivityGameActivity.class);
			intent.putExtra("action", "vip_index");
			startActivity(intent);
			break;
		case R.id.tv_give_gift:
			intent = new Intent(PlayInfoActivity.this,ActivityShop.class);
			intent.putExtra("to_uid", uid);
			intent.putExtra("to_name", playerInfo.name);
			intent.putExtra("is_gift", true);
			startActivity(intent);
			break;
		case R.id.tv_step_into_gift_shop:
			intent = new Intent(PlayInfoActivity.this,ActivityGiftListStore.class);
			intent.putExtra("uid", uid);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads the profile only when the edit screen reports a change.
		if (requestCode == NewEditDataActivity.REQUEST_CODE_Edit
				&& resultCode == NewEditDataActivity.RESULT_Changed) {
			getPlayInfo();
		}
		// A result code of 101, from any request, reloads the gift list and asks the application
		// to refresh the user.
		if( resultCode == 101){
			GetPlayerGift();
			XHCApplication.getInstance().updateUserInfo(true);
		}
	}

	private void GetPlayerGift(){
		if(playerInfo != null){
			HttpCallback callback = new HttpCallback() {
				public void OnHttpComplete(String json) {
					// A null or empty response leaves the current gift list as it is and only
					// shows a toast.
					if(json == null||json.equals("")){
						LogUtils.d("获取数据失败！！");
						ToastUtil.showToast(PlayInfoActivity.this, "获取数据失败！");
						return;
					}
					Gson gson = new Gson();
					PlayerGiftInfo result = gson.fromJson(json, PlayerGiftInfo.class);
					// An empty gift list returns early, so the grid keeps the gifts it showed
					// before.
					if(result.data.list.size()==0||result.data.equals("")) return;
					list.clear();
					list.addAll(result.data.list);
					// The adapter is created on the first non-empty result and reused afterwards,
					// because it wraps the same list instance.
					if(adapter == null){
						adapter = new PlayerInfoGiftAdapter(PlayInfoActivity.this, list,playerInfo.uid);
						gv_gift_list.setAdapter(adapter);
					}else{
						adapter.notifyDataSetChanged();
					}
				}
			};
			HttpGift g = new HttpGift(playerInfo.uid, callback, 0, 0);
			g.execute();
		}
	}
	private void getShowInfo() {
		if (playerInfo != null) {
			// Attached again after data loads, so a praise tap always reaches onClick.
			iv_click_to_praise.setOnClickListener(this);

			UserInfo userInfo = XHCApplication.getInstance().getLoginUser();
			// Compares the logged-in uid with the uid from the intent to choose between the owner
			// layout (edit button only) and the visitor layout (report, chat, add friend, invite,
			// give gift).
			if (userInfo != null && userInfo.uid == uid) {
				edit_mydata.setVisibility(View.VISIBLE);
				iv_arrow.setVisibility(View.GONE);
				tv_give_gift.setVisibility(View.GONE);
				player_info_bottom_bar.setVisibility(View.GONE);
				iv_report.setVisibility(View.GONE);
				iv_send_msg.setVisibility(View.GONE);
				iv_add_friends.setVisibility(View.GONE);
				iv_invite_to_game.setVisibility(View.GONE);
				edit_mydata.setOnClickListener(this);
			} else {
				edit_mydata.setVisibility(View.GONE);
				player_info_bottom_bar.setVisibility(View.VISIBLE);
				iv_report.setVisibility(View.VISIBLE);
				iv_arrow.setVisibility(View.VISIBLE);
				tv_give_gift.setVisibility(View.VISIBLE);
				iv_send_msg.setVisibility(View.VISIBLE);
				iv_add_friends.setVisibility(View.VISIBLE);
				iv_invite_to_game.setVisibility(View.VISIBLE);
				iv_send_msg.setOnClickListener(this);
				iv_report.setOnClickListener(this);
				iv_add_friends.setOnClickListener(this);
				iv_invite_to_game.setOnClickListener(this);
				tv_give_gift.setOnClickListener(this);
			}
			// A sex of 1 or 3 shows the male icon; every other value shows the female icon.
			if (playerInfo.sex == 1 || playerInfo.sex == 3)
				iv_player_info_sex.setBackgroundResource(R.drawable.player_info_sex_male);
			else
				iv_player_info_sex.setBackgroundResource(R.drawable.player_info_sex_female);

			// A distance of zero or less is shown as unknown text rather than formatted.
			if (playerInfo.distance > 0) {
				tv_player_info_distance.setText(playerInfo.getDistence(playerInfo.distance));
			} else {
				tv_player_info_distance.setText("未知");
			}
			if (playerInfo.My_Mblog != null) {
				rl_twit_layout.setVisibility(View.VISIBLE);
				rl_twit_layout.setOnClickListener(this);
				tv_twit_desc.setText(playerInfo.My_Mblog.TextContent);
				if (playerInfo.My_Mblog.picture_url_array != null
						&& playerInfo.My_Mblog.picture_url_array.size() > 0) {
					ImageLoader.getInstance().displayImage(playerInfo.My_Mblog.picture_url_array.get(0).compress_picture_url, iv_twit_image_detail, options1);
				}
			} else
				rl_twit_layout.setVisibility(View.GONE);
			
			String hintTextView = "这家伙很懒，什么都没有留下";
			tv_player_info_signature.setTextColor(getResources().getColor(R.color.ivory));
			// The default "nothing left" signature is set as a hint so it shows in hint styling;
			// any other signature is set as normal text.
			if (playerInfo.signature.equals(hintTextView)) 
				tv_player_info_signature.setHint(hintTextView);
			else 
				tv_player_info_signature.setText(playerInfo.signature);
			
			tv_data_name.setText(playerInfo.name);
			tv_data_name.setTextColor(getResources().getColor(R.color.data_name_color));
			if (playerInfo.vip == 0) {
				iv_vip_rank.setVisibility(View.GONE);
				tv_data_name.setTextColor(getResources().getColor(R.color.data_name_color));
			} else {
				iv_vip_rank.setVisibility(View.VISIBLE);
				// The badge drawable is looked up by name, so vip 3 resolves the drawable named
				// vip3.
				int resourceID = getResources().getIdentifier("vip"+ playerInfo.vip, "drawable", getPackageName());
				iv_vip_rank.setBackgroundResource(resourceID);
				tv_data_name.setTextColor(getResources().getColor(R.color.tv_red));
			}

			tv_player_info_name.setText(playerInfo.name);
			tv_praise_num.setText("" + playerInfo.praise);
			tv_praise_rank_num.setText("" + playerInfo.praise_text);
			tv_player_info_age.setText("" + playerInfo.age);
			tv_player_info_uid.setText("" + playerInfo.uid);
			// create_time is in seconds; multiplying by 1000L gives milliseconds in long
			// arithmetic even if create_time is an int.
			String time = TimeUtil.longToString((playerInfo.create_time * 1000L), "yyyy-MM-dd");
			tv_player_info_register_time.setText(time);
			tv_player_info_gold.setText("" + playerInfo.money);
			tv_player_info_yuanbao.setText("" + playerInfo.coin);
			tv_player_info_doubi.setText("" + playerInfo.guib);
			tv_player_info_game_rank.setText(playerInfo.getLevel() + "");
			tv_game_play_total_board.setText(playerInfo.total_board + "");
			tv_game_player_total_win.setText(playerInfo.total_win + "");
			tv_game_player_total_field.setText(playerInfo.pk_num + "");
			tv_game_player_win_field.setText(playerInfo.pk_winnum + "");
			getPlayerPhoto();
		}
	}
	@SuppressLint("NewApi")
	private void afterGetUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			// Stored before getShowInfo and GetPlayerGift run, since both read playerInfo.
			playerInfo = userInfo;
			// loadImageSync blocks the calling thread until the head image is loaded; the same
			// bitmap feeds both the blurred background and the rounded portrait.
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(playerInfo.compress_head_url);
			Bitmap bitmap1 = ImageUtil.createBlurBitmap(bitmap, 15);
			BitmapDrawable bd = new BitmapDrawable(bitmap1);
			rl_player_mid_top_layout.setBackgroundDrawable(bd);
			BitmapDrawable bd1 = new BitmapDrawable(ImageUtil.toRoundCorner(bitmap));
			iv_player_portrait.setBackgroundDrawable(bd1);
		
			getShowInfo();
			GetPlayerGift();
		}
	}

	public void go_back(View view) {
		onBackPressed();
	}

	private void sayHi(final View v) {
		if (playerInfo == null || playerInfo.name == null)
			return;

		SqlInfo sqlInfo = new SqlInfo();
		// Finds the newest SayHiRecord time for this uid, used to rate-limit greetings.
		String sql = "select time from SayHiRecord where time in (select max(time)"
				+ " from SayHiRecord where toUid=" + uid + ")";
		sqlInfo.setSql(sql);
		try {
			DbModel hiRecordModel = DbUtils.INSTANCE().findDbModelFirst(sqlInfo);
			if (hiRecordModel != null) {
				long lastTime = hiRecordModel.getLong("time");
				long timeNow = new Date().getTime();
				// 1800 * 1000 ms is 30 minutes. With the last greeting 10 minutes ago, the
				// difference is 600000, below 1800000, so the method toasts and returns. A
				// DbException skips this check and sends anyway.
				if (timeNow - lastTime < 1800 * 1000) {
					ToastUtil.showToast(PlayInfoActivity.this,"您已成功向对方打过招呼, 请勿频繁打招呼, 以免对对方造成骚扰");
					return;
				}
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}

		ToastUtil.showToast(PlayInfoActivity.this, "正在发送打招呼信息...");
		// v stays disabled until onResult re-enables it on the handler's thread; a failed OnSent
		// only shows a toast.
		v.setEnabled(false);

		final MsgDetail msgDetail = new MsgDetail();
		UserInfo currentUser = XHCApplication.getInstance().getLoginUser();
		msgDetail.msgData = "【" + currentUser.name + "】 向 " + "【"
				+ playerInfo.name + "】 打了个招呼,\\f013   呼呼...";

		msgDetail.msgChattingTo = uid;
		// Local time in seconds; replaced by the server's create_time when the response carries
		// one.
		msgDetail.msgTime = (new Date().getTime() / 1000);
		msgDetail.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT;
		msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENDING;
		// 发送回调
		TcpCallback tcpCallback = new TcpCallback() {
			@Override
			public void onResult(String response) {
				handler.post(new Runnable() {
					public void run() {
						v.setEnabled(true);
					}
				});
				if (response != null) {// 发送成功
					// 获取服务器时间
					Gson gson = new Gson();
					Map<String, Object> map = gson.fromJson(
							response,
							new TypeToken<Map<String, Object>>() {
							}.getType());
					if (map.get("create_time") != null) {
						// Gson maps JSON numbers in a Map<String, Object> to Double, so the value
						// is parsed as a double and then truncated to long.
						long serverTime = (long) Double.parseDouble(map.get(
								"create_time").toString());
						msgDetail.msgTime = serverTime;
					}

					msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENT;
					handler.post(new Runnable() {
						public void run() {
							ToastUtil.showToast(PlayInfoActivity.this,
									"已经将请求发送给对方, 请等待对方确认");
						}
					});

					SayHiRecord sayHiRecord = new SayHiRecord();
					// Stored in milliseconds, matching the Date().getTime() comparison in the
					// rate-limit check above.
					sayHiRecord.time = new Date().getTime();
					sayHiRecord.toUid = uid;
					try {
						DbUtils.INSTANCE().save(sayHiRecord);
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else {
					msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENDFAIL;
					handler.post(new Runnable() {
						public void run() {
							ToastUtil.showToast(PlayInfoActivity.this,
									"请求失败, 请检查您的网络");
						}
					});
				}
				// Persists whichever status, sent or failed, was set just above.
				msgDetail.updateDB();
			}

			@Override
			public void OnSent(boolean result) {
				if (!result) {
					handler.post(new Runnable() {
						public void run() {
							ToastUtil.showToast(PlayInfoActivity.this,
									"请求失败, 请检查您的网络");
						}
					});
				}
			}

		};
		// Inserted before sending so the row already exists when onResult calls updateDB.
		msgDetail.insertToDB();

		// When no TcpService instance exists, only a toast is shown and the inserted row keeps its
		// sending status.
		if(TcpService.getInstance() == null){
			ToastUtil.showToast(PlayInfoActivity.this, "当前网络不可用, 请稍候再试...");
		}else{
			TcpChatTextSender sender = new TcpChatTextSender(msgDetail,tcpCallback);
			TcpService.getInstance().send(sender);
		}
	}

	/**
	 * The tapped photo's tag is the start index into imgUrlList. That list is built like
	 * getPlayerPhoto's strip (head first, then the other images), but it skips by original URL
	 * instead of compressed URL.
	 */
	public void show_head_image(View view) { // 查看照片
		if (this.playerInfo == null)
			return;
		ArrayList<String> imgUrlList = new ArrayList<String>();
		imgUrlList.add(playerInfo.original_head_url);

		for (int i = 0; i < playerInfo.imagelist.size(); i++) {
			if(playerInfo.imagelist.get(i).original_image_url.equals(playerInfo.original_head_url))
				continue;
			imgUrlList.add(playerInfo.imagelist.get(i).original_image_url);
		}
		Intent intent = new Intent(PlayInfoActivity.this, ViewPagerActivity.class);
		intent.putExtra("VIEW_PAGE_IMG_URL_LIST", imgUrlList);
		// The tag is the string set by getPlayerPhoto, so it parses to an int.
		intent.putExtra("VIEW_PAGE_IMG_POSITION",Integer.parseInt(view.getTag().toString()));
		startActivity(intent);
	}
	/**
	 * Its list is static, so an image URI faded in once is not faded again by any instance for the
	 * rest of the process. Being a synchronizedList, each contains and add is synchronized.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Fades the image in over 500 ms.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	@Override
	public void OnUserInfoChanged(UserInfo userInfo) {
		// Reuses afterGetUserInfo so the whole screen is redrawn from the changed profile.
		afterGetUserInfo(userInfo);
	}


	private void praise() {
		TcpCallback callback = new TcpCallback() {
			@Override
			public void OnSent(boolean flag) {
			}

			@Override
			public void onResult(String result) {
				// A null result means no response arrived; only a toast is shown.
				if(result == null){
					handler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showToast(PlayInfoActivity.this, "点赞失败， 网络不可用...");
						}
					});
					return;
				}
				// Any parse or runtime error in handling the response is printed and otherwise
				// ignored.
				try {
					Gson gson = new Gson();
					final TcpPraiseSender.PraiseResJson praiseResJson = gson.fromJson(result, TcpPraiseSender.PraiseResJson.class);
					if (praiseResJson.cmd == MsgDetail.SERVER_SEND_PRAISE_SUCC_UC) {// 点赞成功
						// 点赞成功后，展示动画
						handler.post(new Runnable() {
							@Override
							public void run() {
								// When is_user_money is 1 the cost is shown as a negative amount,
								// for example "-50", next to the praise prompt; otherwise only the
								// prompt fades.
								if (praiseResJson.is_user_money == 1) {
									tv_gold_reduce_pmpt.setVisibility(View.VISIBLE);
									tv_gold_reduce_pmpt.setText("-"+ praiseResJson.praise_cost);
									tv_praise_prompt.setVisibility(View.VISIBLE);
									alphaAnim(ll_praise);
								} else {
									tv_praise_prompt.setVisibility(View.VISIBLE);
									tv_gold_reduce_pmpt.setVisibility(View.GONE);
									alphaAnim(ll_praise);
								}
								tv_praise_num.setText(String.valueOf(praiseResJson.praise_num));
								ToastUtil.showToast(PlayInfoActivity.this,"你已成功为他（她）点赞！");
								iv_click_to_praise.clearAnimation();
								iv_click_to_praise.setImageResource(R.drawable.click_to_priase_icon);
								// Any pending restore is removed before a new one is scheduled, so
								// repeated praises restart the 2-second wait instead of stacking
								// restores.
								handler.removeMessages(1);
								handler.sendEmptyMessageDelayed(1, 2000);
							}
						});
						// 保存点赞消息
						MsgDetail msgDetail = new MsgDetail();
						UserInfo currentUser = XHCApplication.getInstance().getLoginUser();
						msgDetail.msgData = "【" + currentUser.name + "】 向 "
								+ "【" + playerInfo.name + "】  点了一个赞！";

						msgDetail.msgChattingTo = playerInfo.uid;
						msgDetail.msgTime = (new Date().getTime() / 1000);
						msgDetail.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT;
						msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENT;
						msgDetail.insertToDB();
					} else {// 点赞失败
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (praiseResJson.cmd == MsgDetail.SERVER_SEND_PRAISE_ERR_UC) {// 点赞失败
									// err_num 2 also opens the LackMoneyDialog, and the isShowing
									// check keeps a second tap from opening it twice; other errors
									// only show err_desc.
									if (praiseResJson.err_num == 2) {
										ToastUtil.showToast(PlayInfoActivity.this, praiseResJson.err_desc);
										if (!lackMoneyDialog.isShowing()) {
											lackMoneyDialog.show();
										}
									} else
										ToastUtil.showToast(PlayInfoActivity.this, praiseResJson.err_desc);
								}
							}
						});

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Praise goes from the logged-in uid to the uid of the shown profile.
		TcpPraiseSender sender = new TcpPraiseSender(XHCApplication.getInstance().getLoginUid(),uid, callback);
		TcpService tcpService = TcpService.getInstance();
		// With no TcpService instance nothing is sent and the user gets no feedback.
		if (tcpService != null)
			tcpService.send(sender);
	}

	private void alphaAnim(View lView) {
		// Fades from opaque to transparent over 1000 ms. The listener makes ll_praise visible when
		// the fade starts and hides it at the end, whichever view is passed in; praise only ever
		// passes ll_praise.
		AlphaAnimation alphaAnims = new AlphaAnimation(1.0f, 0.0f);
		alphaAnims.setDuration(1000);
		alphaAnims.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				ll_praise.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ll_praise.setVisibility(View.GONE);
			}
		});
		lView.startAnimation(alphaAnims);
	}
}
