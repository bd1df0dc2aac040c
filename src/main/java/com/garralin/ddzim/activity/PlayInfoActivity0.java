/*
 * Shows one user's profile page and lets the viewer message, befriend, invite, greet, report or
 * gift that user. onCreate opens the address database, reads the target uid from the launching
 * intent, binds the views, highlights the praise tab and starts loading the user through
 * HttpGetUserInfo. Every loaded or pushed UserInfo goes through afterGetUserInfo, which stores it
 * in playerInfo, fills the views, wires the gift button and notifies each registered
 * GetUserinfoCallback. When the uid is the logged-in user, the activity also listens for
 * application-level user changes between onCreate and onDestroy. The "more" popup sends a greeting
 * over TcpService, limited to once per 30 minutes per target through the SayHiRecord table.
 */
package com.garralin.ddzim.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.DBAddress;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.SayHiRecord;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.db.sqlite.SqlInfo;
import com.garralin.ddzim.db.table.DbModel;
import com.garralin.ddzim.fragment.PlayerInfoBasicInformationFragment;
import com.garralin.ddzim.fragment.PlayerInfoGameDataFragment;
import com.garralin.ddzim.fragment.PlayerInfoGiftFragment;
import com.garralin.ddzim.fragment.PlayerInfoPraiseFragment;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.sender.TcpChatTextSender;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.dialogs.ISimpleDialogListener;
import com.garralin.ddzim.view.dialogs.ProgressDialogFragment;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Both dialog-button handlers are empty. onClick serves only the greeting-history row and the
 * popup's greeting icon, and OnUserInfoChanged redraws the page.
 */
public class PlayInfoActivity0 extends FragmentActivity implements
		ISimpleDialogListener, OnClickListener,
		XHCApplication.UserInfoChangeListener {
	LayoutInflater inflater;
	/**
	 * One shared static listener list remembers every URI already shown, so each image fades in
	 * only the first time it loads in the process.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	/**
	 * Last action button that play_info_btn_listener highlighted; its background is cleared on the
	 * next call, so at most one stays highlighted.
	 */
	private View befView;
	/**
	 * Static, so every onCreate replaces it and all instances see the most recently opened
	 * database.
	 */
	public static DBAddress addressManage;// 地区库
	private String addressDBPath;
	private TextView tab_game_data;
	private UserInfo playerInfo;
	private ImageView gift_png;
	private RelativeLayout rl_game_gift;
	private RelativeLayout rl_dian_zan;
	private ImageView dianzan_png;
	private ImageView iv_rz;
	private TextView tv_dian_zan;
	private TextView tv_game_gift;
	private RelativeLayout rl_twit;
	private ImageView iv_twit_img;
	private TextView tv_twit_content;
	private TextView tv_twit_distance;
	private ImageView playInfoSex;
	private TextView playInfoSexText;
	private TextView playInfoXinZuoText;
	private TextView tv_playerInfoTitle;
	private TextView distanceText;
	private TextView playInfoPlayTimeText;
	private TextView signText;
	private TextView tv_game_basic_informations;
	private ImageView playInfoPlayTime;
	private ImageView playInfoPlayDictence;
	private PlayerInfoGameDataFragment mTab0;
	private PlayerInfoBasicInformationFragment mTab1;
	private Button btn_gift;
	private PlayerInfoGiftFragment mTab2;
	private PlayerInfoPraiseFragment mTab3;
	private TextView edit_myself;
	private ImageView sixin, jiaweihaoyou, laheijubao;
	private TextView tv_more;
	private View playerInfoBottom;
	private FrameLayout frameLayout;
	/**
	 * Target user's id taken from the intent. Comparing it with the login uid decides own-profile
	 * layout, listener registration and which fields are hidden.
	 */
	public int uid;
	/**
	 * Assigned only when no cached UserInfo row exists, and dismissed by the load callback.
	 */
	private DialogFragment dialogFragment;
	/**
	 * Created with the activity, so runnables posted from the TCP callback (toasts, re-enabling
	 * the greeting icon) run on the activity's thread.
	 */
	private Handler handler = new Handler();
	PopupWindow popupWindow;
	/**
	 * Loading and empty URIs show the default header, failures show a small error image, results
	 * are cached in memory and on disk, and corners are rounded with radius 10.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_default_header)
			.showImageForEmptyUri(R.drawable.user_default_header)
			.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(10)).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup finishes the activity. For example, an intent without the
		// "type" extra and with no extras bundle makes the bundle read throw, and the page closes.
		try {
			super.onCreate(savedInstanceState);

			ActivityUtil.addActivity(this, 10);
			addressDBPath = DBAddress.getAddressDBPath(this);
			// A failed copy is only logged; the database is still opened from the same path below.
			try {
				DBAddress.copyAddressDBToSD(this, addressDBPath + "City");
			} catch (IOException e) {
				e.printStackTrace();
			}
			addressManage = DBAddress.create(this, addressDBPath, "City");
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();

			// Two launch forms: with a "type" extra the uid is an int extra that defaults to 0,
			// otherwise it comes from the extras bundle, which must then exist.
			String type = intent.getStringExtra("type");
			if (type != null) {
				uid = intent.getIntExtra("uid", 0);
			} else {
				uid = bundle.getInt("uid");

				bundle.getString("name");
			}
			setContentView(R.layout.activity_play_info);
			setView();
			// Runs switchoverTabClick so the praise tab starts highlighted; it must follow
			// setView, because addTab attaches that listener.
			rl_dian_zan.performClick();

			getPlayInfo();

			// Only the user's own profile follows application-level changes; onDestroy repeats the
			// same test to unregister.
			if (uid == XHCApplication.getInstance().getLoginUid()) {
				XHCApplication.getInstance().addUserInfoChangedListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		ActivityUtil.removeActivity(this);
		if (uid == XHCApplication.getInstance().getLoginUid()) {
			XHCApplication.getInstance().removeUserInfoChangedListener(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A null view clears the previous highlight and takes the default branch, so all three
		// action icons show unchecked and no action runs.
		play_info_btn_listener(null);

	}

	public void edit_myself(View view) {
		Intent intent = new Intent(this, NewEditDataActivity.class);
		// onActivityResult reloads the profile only when the editor returns RESULT_Changed.
		startActivityForResult(intent, NewEditDataActivity.REQUEST_CODE_Edit);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == NewEditDataActivity.REQUEST_CODE_Edit
				&& resultCode == NewEditDataActivity.RESULT_Changed) {
			getPlayInfo();
		}
	}

	/**
	 * Rebuilds the photo strip with the head image first (tag "0"), then each listed image whose
	 * compressed URL differs from the head, tagged 1, 2, … in order. For example, imagelist [A, H,
	 * B] with head H gives H→0, A→1, B→2. show_head_image uses these tags as pager positions.
	 */
	public void getPlayerPhoto() {

		LayoutInflater inflater = getLayoutInflater();

		LinearLayout layout = (LinearLayout) findViewById(R.id.playPhotoList);
		// With an empty imagelist the method returns before clearing, so neither the head nor the
		// earlier views change.
		if (playerInfo.imagelist.size() == 0 || layout == null)
			return;
		layout.removeAllViews();

		View view = inflater.inflate(R.layout.play_info_photo_image,
				null);
		layout.addView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.imagephoto);
		imageView.setTag("0");
		ImageLoader.getInstance().displayImage(playerInfo.compress_head_url,
				imageView, options, animateFirstListener);

		int j = 1;
		for (int i = 0; i < playerInfo.imagelist.size(); i++) {
			if (!playerInfo.imagelist.get(i).compress_image_url
					.equals(playerInfo.compress_head_url)) {
				view = inflater.inflate(R.layout.play_info_photo_image,
						null);
				layout.addView(view);
				imageView = (ImageView) view.findViewById(R.id.imagephoto);
				imageView.setTag(String.valueOf(j++));
				ImageLoader.getInstance().displayImage(
						playerInfo.imagelist.get(i).compress_image_url,
						imageView, options, animateFirstListener);
			}
		}

	}

	public void getPlayInfo() {

		// The cache lookup only decides whether a progress dialog appears; the HTTP request below
		// runs either way.
		UserInfo cachedUser = null;
		try {
			cachedUser = DbUtils.INSTANCE().findById(UserInfo.class, uid);
			System.out.println("uid888888888888" + uid);
		} catch (DbException e) {

			e.printStackTrace();
		}
		if (cachedUser == null) {

			dialogFragment = ProgressDialogFragment
					.createBuilder(this, getSupportFragmentManager())
					.setMessage("正在加载用户信息，请稍后...").setRequestCode(0).setTitle("提示")
					.show();
		}
		// On a non-null result, data that isn't local and belongs to the logged-in user first
		// becomes the application's current user and is saved, then the page is drawn. A null
		// result only dismisses the dialog.
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(uid, true,
				new HttpGetUserInfo.GetUserInfoCallback() {

					@Override
					public void onGetUserInfo(boolean isLocal,
							final UserInfo userInfo) {
						if (dialogFragment != null) {
							dialogFragment.dismiss();
						}

						if (userInfo != null) {
							if (!isLocal
									&& userInfo.uid == XHCApplication
											.getInstance().getLoginUid()) {
								XHCApplication.getInstance()
										.setCurrentUserInfo(userInfo);
								XHCApplication.getInstance().updateUserInfo(
										false);
							}
							afterGetUserInfo(userInfo);
						}
					}

				});
		httpGetUserInfo.execute();
	}

	/**
	 * Shared by the HTTP callback and OnUserInfoChanged. It replaces playerInfo, redraws
	 * everything, attaches a new gift listener and then calls each GetUserinfoCallback in list
	 * order.
	 */
	private void afterGetUserInfo(UserInfo userInfo) {

		if (userInfo != null) {
			playerInfo = userInfo;
			getShowInfo();
			setListener();
			for (int i = 0; i < userinfoCallbackList.size(); i++) {
				GetUserinfoCallback getUserinfoCallback = userinfoCallbackList
						.get(i);
				getUserinfoCallback.onGetUserinfo(userInfo);
			}
		}
	}

	/**
	 * Receivers of every UserInfo passed to afterGetUserInfo, called in insertion order;
	 * duplicates are called once per entry.
	 */
	private List<GetUserinfoCallback> userinfoCallbackList = new ArrayList<GetUserinfoCallback>();

	public interface GetUserinfoCallback {
		public void onGetUserinfo(final UserInfo userInfo);
	}

	public void go_back(View view) {
		onBackPressed();
	}

	/**
	 * Hides gift, edit and bottom bar until getShowInfo knows whether the profile is the viewer's
	 * own.
	 */
	public void initImageButton() {
		sixin = (ImageView) findViewById(R.id.sixin);
		jiaweihaoyou = (ImageView) findViewById(R.id.jiaweihaoyou);
		laheijubao = (ImageView) findViewById(R.id.laheijubao);

		edit_myself = (TextView) findViewById(R.id.edit_myself);

		playerInfoBottom = findViewById(R.id.playerInfoBottom);
		btn_gift = (Button) findViewById(R.id.btn_gift);
		btn_gift.setVisibility(View.GONE);
		edit_myself.setVisibility(View.GONE);
		playerInfoBottom.setVisibility(View.GONE);

	}

	@Override
	public void onNegativeButtonClicked(DialogFragment view, int requestCode) {

	}

	@Override
	public void onPositiveButtonClicked(DialogFragment view, int requestCode) {

	}

	/**
	 * The clicked view's tag must be a decimal string. "1", "2" and "3" check the message,
	 * add-friend and invite icons respectively, and any other number unchecks all three. For
	 * example, tag "2" checks only the add-friend icon and then showView picks the action by the
	 * view's id, not by the tag. A tag that is not a number throws NumberFormatException.
	 */
	public void play_info_btn_listener(View view) {

		int tag = 0;
		if (befView != null) {
			befView.setBackgroundResource(0);
		}
		if (view != null) {

			tag = Integer.valueOf((String) view.getTag());

			view.setBackgroundResource(R.drawable.ht_2);

			befView = view;
		}
		switch (tag) {
		default:
			sixin.setBackgroundResource(R.drawable.send_message_no_checked);
			jiaweihaoyou
					.setBackgroundResource(R.drawable.add_friends_no_checked);
			laheijubao
					.setBackgroundResource(R.drawable.together_game_no_checked);
			break;
		case 1:
			sixin.setBackgroundResource(R.drawable.send_message_checked);
			jiaweihaoyou
					.setBackgroundResource(R.drawable.add_friends_no_checked);
			laheijubao
					.setBackgroundResource(R.drawable.together_game_no_checked);
			break;
		case 2:
			sixin.setBackgroundResource(R.drawable.send_message_no_checked);
			jiaweihaoyou.setBackgroundResource(R.drawable.add_friends_checked);
			laheijubao
					.setBackgroundResource(R.drawable.together_game_no_checked);
			break;
		case 3:
			sixin.setBackgroundResource(R.drawable.send_message_no_checked);
			jiaweihaoyou
					.setBackgroundResource(R.drawable.add_friends_no_checked);
			laheijubao.setBackgroundResource(R.drawable.together_game_checked);
			break;
		}
		if (tag != 0) {

			showView(view);
		}

	}

	/**
	 * Builds the pager list from original-size URLs: head first, then each image whose original
	 * URL differs from it. The tapped view's tag becomes the start position, so it matches
	 * getPlayerPhoto's order only when the compressed and original comparisons skip the same
	 * entries. Does nothing before playerInfo loads.
	 */
	public void show_head_image(View view) {

		if (playerInfo != null) {
			ArrayList<String> imageList = new ArrayList<String>();
			imageList.add(playerInfo.original_head_url);
			for (int i = 0; i < playerInfo.imagelist.size(); i++) {
				if (!playerInfo.imagelist.get(i).original_image_url
						.equals(playerInfo.original_head_url)) {
					imageList.add(playerInfo.imagelist.get(i).original_image_url);

				}
			}
			Intent intent = new Intent(this, ViewPagerActivity.class);
			intent.putExtra("VIEW_PAGE_IMG_URL_LIST", imageList);
			intent.putExtra("VIEW_PAGE_IMG_POSITION", Integer.parseInt(view
					.getTag().toString()));

			startActivity(intent);
		}

	}

	public void showView(View view) {

		// Message and add-friend work from uid alone; the invite needs the loaded playerInfo and
		// is skipped until it exists.
		switch (view.getId()) {
		case R.id.sixin_bg:
			btnSixinListener(view);
			break;
		case R.id.jiaweihaoyou_bg:
			btnAddFriend(view);
			break;
		case R.id.laheijubao_bg:
			if (playerInfo != null) {
				XHCApplication.getInstance().InvitedPlayerToGame(playerInfo,
						null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * All four tab views share switchoverTabClick, which must be assigned before onCreate's
	 * performClick.
	 */
	private void addTab() {

		frameLayout = (FrameLayout) findViewById(R.id.frame_content);
		tab_game_data = (TextView) findViewById(R.id.tab_game_data);
		tv_game_basic_informations = (TextView) findViewById(R.id.tv_game_basic_informations);
		tv_game_gift = (TextView) findViewById(R.id.tv_game_gift);
		tv_dian_zan = (TextView) findViewById(R.id.tv_dian_zan);

		dianzan_png = (ImageView) findViewById(R.id.dianzan_png);
		gift_png = (ImageView) findViewById(R.id.gift_png);
		rl_game_gift = (RelativeLayout) findViewById(R.id.rl_game_gift);
		rl_dian_zan = (RelativeLayout) findViewById(R.id.rl_dian_zan);

		rl_dian_zan.setOnClickListener(switchoverTabClick);
		rl_game_gift.setOnClickListener(switchoverTabClick);
		tab_game_data.setOnClickListener(switchoverTabClick);
		tv_game_basic_informations.setOnClickListener(switchoverTabClick);

	}

	private void btnAddFriend(View v) {
		XHCApplication.getInstance().makeFriends(uid);
	}

	private void btnSixinListener(View v) {

		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("UID", uid);
		startActivity(intent);
	}

	/**
	 * Own profile: shows the edit button and hides the bottom bar, gift, more, last-login and
	 * distance views. Another user's profile shows bottom bar, gift and more instead. The rest
	 * fills sex, age, star sign, distance, latest post, last login, signature, name colour,
	 * verification badge and photos.
	 */
	private void getShowInfo() {

		if (playerInfo != null) {

			UserInfo userInfo = XHCApplication.getInstance().getLoginUser();
			if (userInfo != null && userInfo.uid == uid) {
				edit_myself.setVisibility(View.VISIBLE);
				playerInfoBottom.setVisibility(View.GONE);
				btn_gift.setVisibility(View.GONE);
				tv_more.setVisibility(View.GONE);
				playInfoPlayTime.setVisibility(View.GONE);
				playInfoPlayDictence.setVisibility(View.GONE);
				distanceText.setVisibility(View.GONE);
				playInfoPlayTimeText.setVisibility(View.GONE);
			} else {
				edit_myself.setVisibility(View.GONE);
				playerInfoBottom.setVisibility(View.VISIBLE);
				btn_gift.setVisibility(View.VISIBLE);
				tv_more.setVisibility(View.VISIBLE);
			}

			// Sex values 1 and 3 show the male icon and ♂; every other value, 0 included, shows
			// the female icon and ♀, followed by the age.
			if (playerInfo.sex == 1 || playerInfo.sex == 3) {
				playInfoSex.setBackgroundResource(R.drawable.nan);
				playInfoSexText.setText("♂" + playerInfo.age);
			} else {
				playInfoSex.setBackgroundResource(R.drawable.nv);
				playInfoSexText.setText("♀" + playerInfo.age);
			}
			// A star_typeid of 0 means no sign and clears the text.
			if (playerInfo.star_typeid != 0) {
				playInfoXinZuoText.setText(playerInfo
						.getStar(playerInfo.star_typeid));
			} else {
				playInfoXinZuoText.setText("");
			}
			// A distance of zero or below shows "未知" (unknown); otherwise UserInfo formats it.
			if (playerInfo.distance > 0) {
				distanceText.setText(playerInfo.getDistence(playerInfo.distance));
			} else {
				distanceText.setText("未知");
			}
			// The latest-post row shows only when My_Mblog exists, and clicking it reaches
			// onClick's rl_twit case.
			if (playerInfo.My_Mblog != null) {
				rl_twit.setVisibility(View.VISIBLE);
				rl_twit.setOnClickListener(this);
				tv_twit_content.setText(playerInfo.My_Mblog.TextContent);
				if (playerInfo.My_Mblog.distance > 0) {
					// At least one integer digit and exactly two decimals, e.g. 3.456 → "3.46km"
					// and 0.5 → "0.50km".
					DecimalFormat df = new DecimalFormat("######0.00");
					tv_twit_distance.setText(df
							.format(playerInfo.My_Mblog.distance)
							+ "km");
				} else {
					tv_twit_distance.setText("未知");
				}
				// Only the first picture's compressed URL is shown, using the loader's default
				// options.
				if (playerInfo.My_Mblog.picture_url_array != null
						&& playerInfo.My_Mblog.picture_url_array.size() > 0) {
					ImageLoader.getInstance().displayImage(
							playerInfo.My_Mblog.picture_url_array.get(0).compress_picture_url,
							iv_twit_img);
				}
			} else {
				rl_twit.setVisibility(View.GONE);
			}

			playInfoPlayTimeText.setText(playerInfo
					.getLastTime(playerInfo.latelylogin));
			// A signature equal to the default lazy-user text is shown as a hint, not as text. The
			// signature must not be null or equals throws.
			String hintTextView = "这家伙很懒，什么都没有留下";
			if (playerInfo.signature.equals(hintTextView)) {
				signText.setHint(hintTextView);
			} else {
				signText.setText(playerInfo.signature);
			}
			tv_playerInfoTitle.setText(playerInfo.name);
			// vip 1 or above turns the title red.
			if (playerInfo.vip >= 1) {

				tv_playerInfoTitle
						.setTextColor(getResources().getColor(R.color.tv_red));
			}
			// if_RZ 0 hides the badge, 1 shows the common verification badge and any other value
			// shows the senior one.
			if (playerInfo.if_RZ == 0) {
				iv_rz.setVisibility(View.GONE);
			} else if (playerInfo.if_RZ == 1) {
				iv_rz.setVisibility(View.VISIBLE);
				iv_rz.setBackgroundResource(R.drawable.iv_common_identified);

			}else{
				iv_rz.setVisibility(View.VISIBLE);
				iv_rz.setBackgroundResource(R.drawable.iv_senior_identified);
			}
			getPlayerPhoto();

		}
	}

	/**
	 * Resets all four tabs to unselected; each branch of switchoverTabClick calls it before
	 * highlighting exactly one tab.
	 */
	private void noSelect() {
		tab_game_data.setBackgroundResource(0);
		tv_game_basic_informations.setBackgroundResource(0);
		rl_game_gift.setBackgroundResource(0);
		rl_dian_zan.setBackgroundResource(0);
		tab_game_data.setTextColor(getResources().getColor(
				R.color.tv_user_info_head));
		tv_game_basic_informations.setTextColor(getResources().getColor(
				R.color.tv_user_info_head));
		tv_game_gift.setTextColor(getResources().getColor(
				R.color.tv_user_info_head));
		tv_dian_zan.setTextColor(getResources().getColor(
				R.color.tv_user_info_head));
		gift_png.setImageResource(R.drawable.no_select_gift);
		dianzan_png.setImageResource(R.drawable.no_select_zan);
	}

	/**
	 * Highlights a tab built from a layout, text and icon, using the given drawable as the
	 * selected icon.
	 */
	private void rlSelect(RelativeLayout rl, TextView tv, ImageView im,
			int drawable) {
		rl.setBackgroundResource(R.drawable.tv_bg_select);
		tv.setTextColor(getResources().getColor(R.color.tv_light_green));
		im.setImageResource(drawable);
	}

	private void select(TextView textView) {
		textView.setBackgroundResource(R.drawable.tv_bg_select);
		textView.setTextColor(getResources().getColor(R.color.tv_light_green));
	}

	/**
	 * Changes only the tabs' appearance: background, text colour and, for gift and praise, the
	 * icon.
	 */
	private OnClickListener switchoverTabClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tab_game_data:
				noSelect();
				select(tab_game_data);

				break;
			case R.id.tv_game_basic_informations:
				noSelect();
				select(tv_game_basic_informations);

				break;
			case R.id.rl_game_gift:
				noSelect();
				rlSelect(rl_game_gift, tv_game_gift, gift_png,
						R.drawable.select_gift);
				break;
			case R.id.rl_dian_zan:
				noSelect();
				rlSelect(rl_dian_zan, tv_dian_zan, dianzan_png,
						R.drawable.select_zand);
				break;
			}
		}

	};

	/**
	 * Each load attaches a fresh listener that opens the shop in gift mode with the target's uid
	 * and name, read when clicked.
	 */
	private void setListener() {
		if (btn_gift != null) {
			btn_gift.setClickable(true);
		}
		btn_gift.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (playerInfo != null) {
					Intent intent = new Intent(PlayInfoActivity0.this,
							ActivityShop.class);

					intent.putExtra("is_gift", true);
					intent.putExtra("to_uid", playerInfo.uid);
					intent.putExtra("to_name", playerInfo.name);
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Must run after setContentView. addTab and initImageButton come last, and getShowInfo relies
	 * on every view found here.
	 */
	private void setView() {
		tv_playerInfoTitle = (TextView) findViewById(R.id.tv_playerInfoTitle);
		playInfoSex = (ImageView) findViewById(R.id.playInfoSex);
		playInfoSexText = (TextView) findViewById(R.id.playInfoSexText);
		playInfoXinZuoText = (TextView) findViewById(R.id.playInfoXinZuoText);

		distanceText = (TextView) findViewById(R.id.playInfoPlayDictenceText);
		playInfoPlayTimeText = (TextView) findViewById(R.id.playInfoPlayTimeText);

		signText = (TextView) findViewById(R.id.signText);

		playInfoPlayTime = (ImageView) findViewById(R.id.playInfoPlayTime);
		playInfoPlayDictence = (ImageView) findViewById(R.id.playInfoPlayDictence);

		rl_twit = (RelativeLayout) findViewById(R.id.rl_twit);
		iv_twit_img = (ImageView) findViewById(R.id.iv_twit_img);
		tv_twit_content = (TextView) findViewById(R.id.tv_twit_content);
		tv_twit_distance = (TextView) findViewById(R.id.tv_twit_distance);
		iv_rz = (ImageView) findViewById(R.id.iv_rz);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupWindow();
			}
		});
		addTab();
		initImageButton();
	}

	/**
	 * 设置更多pop
	 */
	private void showPopupWindow() {
		// 一个自定义的布局，作为显示的内容
		View contentview = LayoutInflater.from(PlayInfoActivity0.this).inflate(
				R.layout.game_info_more, null);
		// 设置按钮的点击事件
		contentview.findViewById(R.id.iv_say).setOnClickListener(this);

		// Opens the report screen for this uid.
		contentview.findViewById(R.id.iv_blacklist).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(PlayInfoActivity0.this, ReportActivity.class);
				intent.putExtra("uid", uid);
				startActivity(intent);

			}
		});
		contentview.setFocusable(true);

		// A new popup is built on every tap; the field keeps only the latest, which onPause
		// dismisses.
		popupWindow = new PopupWindow(contentview,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true); // 设置popupwindow可聚焦
		popupWindow.setOutsideTouchable(false);

		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Anchored below the "more" text, 20 pixels lower.
		popupWindow.showAsDropDown(tv_more, 0, 20);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rl_twit:
			Intent intent = new Intent(this, ActivityMyTwit.class);
			intent.putExtra("UID", playerInfo.uid);
			intent.putExtra("USER", playerInfo.name);
			startActivity(intent);
			break;
		case R.id.iv_say:
			sayHi(v);
			break;

		default:
			break;
		}
	}

	/**
	 * Sends a greeting chat message unless one to this uid was recorded less than 30 minutes ago.
	 * A row is saved as sending before the send and later marked sent or failed.
	 */
	private void sayHi(final View v) {
		if (playerInfo == null || playerInfo.name == null) {
			return;
		}
		SqlInfo sqlInfo = new SqlInfo();
		// The inner query finds the newest stored time for this uid, and the outer query returns a
		// row with that time. Times are in milliseconds.
		String sql = "select time from SayHiRecord where time in (select max(time) from SayHiRecord where toUid="
				+ uid + ")";
		sqlInfo.setSql(sql);
		try {
			DbModel hiRecordModel = DbUtils.INSTANCE().findDbModelFirst(sqlInfo);

			if (hiRecordModel != null) {
				Long lastTime = hiRecordModel.getLong("time");
				Long timeNow = new Date().getTime();
				// 30 minutes is 1,800,000 ms. A greeting 20 minutes ago leaves a gap of 1,200,000
				// and blocks; 31 minutes ago allows a new one. A database error is only logged and
				// the send goes ahead.
				if (timeNow - lastTime < (1000 * 60 * 30)) { // <30分钟
					ToastUtil.showToast(this,
							"您已成功向对方打过招呼, 请勿频繁打招呼, 以免对对方造成骚扰");
					return;
				}
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		ToastUtil.showToast(this, "正在发送打招呼信息...");
		// Blocks repeated taps until the result callback or the offline path re-enables the icon.
		v.setEnabled(false);
		final MsgDetail msgDetail = new MsgDetail();
		UserInfo currentUser = XHCApplication.getInstance().getLoginUser();
		// Needs a logged-in user, or currentUser.name throws. msgTime is in seconds, unlike the
		// millisecond SayHiRecord time.
		msgDetail.msgData = "【" + currentUser.name + "】 向 【" + playerInfo.name
				+ "】 打了个招呼,\\f013   呼呼...";
		msgDetail.msgChattingTo = uid;
		msgDetail.msgTime = new Date().getTime() / 1000;
		msgDetail.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT;
		msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENDING;
		// A non-null result counts as delivered, anything else as failed. Either way the message
		// row is updated, but a SayHiRecord, which feeds the 30-minute check, is saved only on
		// success.
		TcpCallback tcpCallback = new TcpCallback() {

			@Override
			public void onResult(String s) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						v.setEnabled(true);
					}
				});

				if (s != null) {
					Gson gson = new Gson();
					// Gson turns JSON numbers inside an Object map into Double, so create_time is
					// parsed as a double and truncated, e.g. 1.5E9 → 1500000000 seconds.
					Map<String, Object> map = gson.fromJson(s,
							new TypeToken<Map<String, Object>>() {
							}.getType());
					if (map.get("create_time") != null) {
						long serverTime = (long) Double.parseDouble(map.get(
								"create_time").toString());
						msgDetail.msgTime = serverTime;
					}
					msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENT;
					handler.post(new Runnable() {

						@Override
						public void run() {
							ToastUtil.showToast(PlayInfoActivity0.this,
									"已经将请求发送给对方, 请等待对方确认");
						}
					});
					SayHiRecord sayHiRecord = new SayHiRecord();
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

						@Override
						public void run() {
							ToastUtil.showToast(PlayInfoActivity0.this,
									"请求失败, 请检查您的网络");
						}
					});
				}
				msgDetail.updateDB();
			}

			@Override
			public void OnSent(boolean success) {
				// A failed send only shows the network toast here.
				if (!success) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							ToastUtil.showToast(PlayInfoActivity0.this,
									"请求失败, 请检查您的网络");
						}
					});
				}
			}
		};
		// Inserted before sending so both the offline path and the callback have a row to update.
		msgDetail.insertToDB();
		// Without a running TcpService the message is marked failed at once and the icon is
		// re-enabled.
		if (TcpService.getInstance() == null) {
			ToastUtil.showToast(this, "当前网络不可用, 请稍候再试...");
			v.setEnabled(true);
			msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_SENDFAIL;
			msgDetail.updateDB();
			return;
		}
		TcpChatTextSender sender = new TcpChatTextSender(msgDetail, tcpCallback);
		TcpService.getInstance().send(sender);
	}

	/**
	 * 显示动画
	 * 
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Shared by every instance and only grows; contains scans the synchronized list each time.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade, run only when the bitmap loaded and its URI was not seen
					// before.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * Registered only for the user's own profile, so application pushes redraw the page and reach
	 * the registered callbacks.
	 */
	@Override
	public void OnUserInfoChanged(UserInfo userInfo) {

		afterGetUserInfo(userInfo);
	}
}
