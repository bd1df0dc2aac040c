/*
 * Header panel that shows the logged-in user's avatar, name, level, coins, doubi, game record,
 * experience bar and VIP badge. Construction inflates view_main_user_info; initView then finds the
 * children, copies the application's login user into fields through setData, and draws them with
 * showView. setOrUpdateData repeats that pair for a new UserInfo, while setData alone only updates
 * the fields. Tapping the avatar opens PlayInfoActivity for the stored uid. Tapping the
 * quick-start image tries quickGotoGame and opens LackMoneyDialog when it returns false.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.GoToGame;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garralin.ddzim.util.ImageUtil;

public class MainUserInfoView extends RelativeLayout {
	private ImageView imgUserHead,imgUserVipIcon;
	public ImageView imgStartGameRandom;
	private TextView txtUserName, txtUserLevel, txtUserCoin, txtUserDoubi,
			txtUserPlayInfo;
	private FrameLayout frUserExp;
	private RelativeLayout reUserExp;
	private TextView txtUserExp;
	private int userId;
	private String userHeadUrl, userName, userLevel, userCoin, userDoubi;
	/**
	 * Zero defaults mean that showing the view without user data gives a "0" record, a 0% bar and
	 * no VIP icon.
	 */
	private int userVip = 0, userPlaySum = 0, userPlayWin = 0, userExp = 0;
	private UserInfo mUserInfo;
    private static MainUserInfoView view;
    private Context mContext;
	/**
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public MainUserInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_main_user_info, this, true);
		// Set before initView, because the click handlers and setVipIcon read mContext.
		this.mContext = context;
		initView();
	}

	public MainUserInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainUserInfoView(Context context) {
		this(context, null, 0);
	}

	public void initView() {
		imgUserHead = (ImageView) findViewById(R.id.iv_user_head);
		imgUserVipIcon = (ImageView) findViewById(R.id.iv_user_vip_icon);
		imgStartGameRandom = (ImageView) findViewById(R.id.iv_start_game_random);
		txtUserName = (TextView) findViewById(R.id.tv_user_name);
		txtUserLevel = (TextView) findViewById(R.id.tv_user_level_num);
		txtUserCoin = (TextView) findViewById(R.id.tv_user_coin_num);
		txtUserDoubi = (TextView) findViewById(R.id.tv_user_doubi_num);
		txtUserPlayInfo = (TextView) findViewById(R.id.tv_user_play_info_txt);
		frUserExp = (FrameLayout) findViewById(R.id.fr_user_exp);
		reUserExp = (RelativeLayout) findViewById(R.id.re_user_exp);
		txtUserExp = (TextView) findViewById(R.id.txt_user_exp);
		// 填充用户信息 获取本地信息
		mUserInfo = XHCApplication.getInstance().getLoginUser();
		setData(mUserInfo);
		showView();
		imgStartGameRandom.setOnClickListener(new OnClickListener() {// 快速进入游戏
					public void onClick(View v) {
						startGame();
					}
				});
	}

	/**
	 * 设置用户信息
	 *
	 * @param userInfo
	 */
	public void setData(UserInfo userInfo) {
		if (userInfo != null) {
			// A null or empty head URL or name keeps the previous value, so an update with a blank
			// name does not wipe the shown one.
			if (userInfo.compress_head_url != null
					&& !userInfo.compress_head_url.equals(""))
				userHeadUrl = userInfo.compress_head_url;
			userVip = userInfo.vip;
			if (userInfo.name != null && !userInfo.name.equals(""))
				userName = userInfo.name;
            // Level 0 leaves userLevel as it was, null until a nonzero level arrives.
            if(userInfo.getLevel() != 0) userLevel = userInfo.getLevel()+"";
			userCoin = String.valueOf(userInfo.money);
			userDoubi = String.valueOf(userInfo.guib);
			userPlaySum = userInfo.total_board;
			userPlayWin = userInfo.total_win;
			userExp = userInfo.user_percent;
			// The uid is read by the avatar click handler in showView when the avatar is tapped.
			userId = userInfo.uid;
		}
	}

	/**
	 * 设置或更新用户信息
	 */
	public void setOrUpdateData(UserInfo userInfo) {
		if (userInfo != null) {
			setData(userInfo);
			showView();
		}
	}

	/**
	 * 设置头部信息
	 */
	public void showView() {
		// The listener is replaced on each call and reads userId when tapped, so it always opens
		// the latest user.
		imgUserHead.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PlayInfoActivity.class);
				intent.putExtra("uid", userId);
				mContext.startActivity(intent);
			}
		});
		this.setHeadImage(userHeadUrl);
		// 设置用户名
		this.setUserNameText(userName);
		// 设置等级
		this.setUserLevelText(userLevel);
		// 设置金币
		this.setCoin(userCoin);
		// 设置豆币
		this.setDoubi(userDoubi);
		// 设置玩家信息
		int sum = userPlaySum, win = userPlayWin;
		// The win rate is truncated to a whole percent: sum 7 and win 3 gives 3/7 = 0.428…, times
		// 100 = 42.86, shown as 42. A sum of 0 shows 0.
		this.setPlayInfo(
				String.valueOf(sum),
				String.valueOf(win),
				String.valueOf(sum == 0 ? 0 : (int) ((win / (double) sum) * 100)));
		// 设置经验条
		this.setUserExpFr(userExp);
		// 设置用户vip图片
		this.setVipIcon(userVip);
	}

	/**
	 * 设置用户名
	 *
	 * @param name
	 *            用户名
	 */
	public void setUserNameText(String name) {
		if (name != null)
			txtUserName.setText(name);
	}

	/**
	 * 设置用户等级
	 *
	 * @param level
	 *            等级
	 */
	public void setUserLevelText(String level) {
		if (level != null)
			txtUserLevel.setText(level);
	}

	/**
	 * 设置金币
	 *
	 * @param coin
	 *            金币
	 */
	public void setCoin(String coin) {
		if (coin != null)
			txtUserCoin.setText(coin);
	}

	/**
	 * 设置豆币
	 *
	 * @param doubi
	 *            豆币
	 */
	public void setDoubi(String doubi) {
		if (doubi != null)
			txtUserDoubi.setText(doubi);
	}

	/**
	 * 设置玩家信息
	 *
	 * @param sum
	 *            总场数
	 * @param win
	 *            胜场数
	 * @param rate
	 *            胜率
	 */
	public void setPlayInfo(String sum, String win, String rate) {

		// For example, sum "7", win "3" and rate "42" give 总场:[7]胜:[3]胜率:[42%].
		String str = "总场:[" + sum + "]胜:[" + win + "]" + "胜率:[" + rate + "%]";
		txtUserPlayInfo.setText(str);
	}

	/**
	 * 设置用户经验条 上边界为100
	 *
	 * @param exp
	 */
	public void setUserExpFr(int exp) {
		// The width of 100 given here is overwritten by the steps below.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				100, LayoutParams.MATCH_PARENT);
		params.width = exp;
		double w = 0.0;
		// Scales the container's layout-param width by exp percent: a width of 300 with exp 40
		// gives 300 × 40 / 100.0 = 120. The container needs a fixed pixel width here, not
		// MATCH_PARENT or WRAP_CONTENT.
		w = reUserExp.getLayoutParams().width * exp / 100.0;
		params.width = (int) w;
		// Two-pixel top and bottom margins keep the bar inset inside the container's height.
		params.topMargin = 2;
		params.bottomMargin = 2;
		frUserExp.setLayoutParams(params);
		// The label shows the raw exp value, even when it is not within 0–100.
		txtUserExp.setText(new StringBuilder().append(exp).append("%")
				.toString());
	}

	/**
	 * 设置用户 vipicon 为0的话隐藏掉vip图片 大于0的话设置用户名
	 * red color 动态加载
	 *
	 * @param vipinx
	 */
	public void setVipIcon(int vipinx) {
		// 0 means no VIP: black name and hidden icon. Any other value turns the name red and loads
		// the drawable named "vip" plus the number, so 3 looks up vip3.
		if (vipinx == 0) {
			txtUserName.setTextColor(mContext.getResources().getColor(R.color.black));
			imgUserVipIcon.setVisibility(View.GONE);
		} else {
			txtUserName.setTextColor(mContext.getResources().getColor(R.color.tv_red));
			imgUserVipIcon.setVisibility(View.VISIBLE);
			// 动态加载资源文件
			int resourceID = mContext.getResources().getIdentifier("vip" + vipinx,
					"drawable", mContext.getPackageName());
			imgUserVipIcon.setImageResource(resourceID);
		}
	}

	/**
	 * 开始快速游戏
	 */
	public void startGame() {
        // quickGotoGame returning false is the case in which the lack-of-money dialog opens.
        if(!GoToGame.quickGotoGame(mContext)){
            new LackMoneyDialog(mContext).show();
        }
	}

	public void setHeadImage(String url){
        // The tag holds the last requested URL, so calling showView again with the same URL does
        // not start another load.
        if(imgUserHead.getTag() == null || (!imgUserHead.getTag().toString().equals(url))){
            imgUserHead.setTag(url);
            ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The loaded bitmap is rounded and set as the background, not the image
                    // source; a failed or cancelled load leaves the previous avatar in place.
                    Bitmap bitmap = ImageUtil.toRoundCorner(loadedImage);
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    imgUserHead.setBackgroundDrawable(bd);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
	}
}
