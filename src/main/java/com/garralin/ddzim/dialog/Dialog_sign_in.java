/*
 * Shows an eight-slot daily sign-in reward grid and lets the user claim today's reward. The
 * constructor stores the reward info and the owning fragment. onCreate inflates the layout,
 * findView collects the slots into three parallel arrays indexed by day, and setView paints the
 * labels, the past claims and today's claimable slot. Clicking that slot sends a reward request.
 * Its callback opens the coin activity, locks the slot, stops its highlight and tells the fragment
 * to update. onClick reads the highlight view that setView chose, so setView must run first.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ActivityDownCoin;
import com.garralin.ddzim.fragment.MainGameFragment;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGetLoginRewardList;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;

import java.lang.reflect.Type;

public class Dialog_sign_in extends Dialog implements
		android.view.View.OnClickListener {
	private Context context;
	/**
	 * Indexes 0–6 are days one to seven, and index 7 is the single slot used for every day past
	 * the seventh. The same index picks the matching row in all three arrays.
	 */
	private TextView sign_in_day_tv[] = new TextView[8];
	private LinearLayout sign_in_day[] = new LinearLayout[8];
	private ImageView sign_in_day_iv[] = new ImageView[8];
	/**
	 * Effect view over today's claimable slot. It is assigned only when today's reward is
	 * unclaimed, which is also the only case that installs the click listener that reads it.
	 */
	private ImageView sign_in_day1_effects;
	private HttpGetLoginRewardList.SignInInfo info;
	private MainGameFragment fragment;

	public Dialog_sign_in(Context context, HttpGetLoginRewardList.SignInInfo info,
			MainGameFragment fragment) {
		super(context, R.style.dialog_sign);
		this.context = context;
		this.info = info;
		this.fragment = fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sign_in);
		setCanceledOnTouchOutside(true);
		findView();
		setView();
	}

	/**
	 * Each lookup resolves against the inflated layout, so this must run after setContentView.
	 */
	public void findView() {
		sign_in_day[0] = (LinearLayout) findViewById(R.id.sign_in_day1);
		sign_in_day[1] = (LinearLayout) findViewById(R.id.sign_in_day2);
		sign_in_day[2] = (LinearLayout) findViewById(R.id.sign_in_day3);
		sign_in_day[3] = (LinearLayout) findViewById(R.id.sign_in_day4);
		sign_in_day[4] = (LinearLayout) findViewById(R.id.sign_in_day5);
		sign_in_day[5] = (LinearLayout) findViewById(R.id.sign_in_day6);
		sign_in_day[6] = (LinearLayout) findViewById(R.id.sign_in_day7);
		sign_in_day[7] = (LinearLayout) findViewById(R.id.sign_in_dayn);

		sign_in_day_tv[0] = (TextView) findViewById(R.id.sign_in_day1_tv);
		sign_in_day_tv[1] = (TextView) findViewById(R.id.sign_in_day2_tv);
		sign_in_day_tv[2] = (TextView) findViewById(R.id.sign_in_day3_tv);
		sign_in_day_tv[3] = (TextView) findViewById(R.id.sign_in_day4_tv);
		sign_in_day_tv[4] = (TextView) findViewById(R.id.sign_in_day5_tv);
		sign_in_day_tv[5] = (TextView) findViewById(R.id.sign_in_day6_tv);
		sign_in_day_tv[6] = (TextView) findViewById(R.id.sign_in_day7_tv);
		sign_in_day_tv[7] = (TextView) findViewById(R.id.sign_in_dayn_tv);

		sign_in_day_iv[0] = (ImageView) findViewById(R.id.sign_in_day1_iv);
		sign_in_day_iv[1] = (ImageView) findViewById(R.id.sign_in_day2_iv);
		sign_in_day_iv[2] = (ImageView) findViewById(R.id.sign_in_day3_iv);
		sign_in_day_iv[3] = (ImageView) findViewById(R.id.sign_in_day4_iv);
		sign_in_day_iv[4] = (ImageView) findViewById(R.id.sign_in_day5_iv);
		sign_in_day_iv[5] = (ImageView) findViewById(R.id.sign_in_day6_iv);
		sign_in_day_iv[6] = (ImageView) findViewById(R.id.sign_in_day7_iv);
		sign_in_day_iv[7] = (ImageView) findViewById(R.id.sign_in_dayn_iv);
	}

	public void setView() {
		// Labels are filled in list order, so the first reward entry labels day one.
		for (int i = 0; i < info.reward_list.size(); i++) {
			sign_in_day_tv[i].setText(info.reward_list.get(i));
		}
		// Marks each already-claimed day as received, capped at the last slot. With sign_in_dats
		// 3, slots 0–2 are marked; with 10, all slots 0–7 are.
		for (int i = 0; i < info.sign_in_dats && i <= 7; i++) {

			sign_in_day[i].setBackgroundResource(R.drawable.yet_receive);
			sign_in_day_iv[i].setBackgroundResource(R.drawable.gold_pattern);
		}
		if (info.is_get == 0) {// 今日奖励尚未领取
			// Today's slot is the index after the claimed days, clamped to 7. With 3 claimed days
			// this picks slot 3 (day four). With 10 it picks slot 7, replacing the received
			// background the loop just set there.
			int day = info.sign_in_dats > 7 ? 7 : info.sign_in_dats;
			sign_in_day[day].setBackgroundResource(R.drawable.can_receive);
			sign_in_day_iv[day].setBackgroundResource(R.drawable.gold_pattern);
			sign_in_day[day].setClickable(true);
			sign_in_day[day].setOnClickListener(this);
			// Each slot has its own effect view in the layout, and the slot index selects which
			// one to reveal and animate.
			switch (day) {
			case 0:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects1);
				break;
			case 1:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects2);
				break;
			case 2:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects3);
				break;
			case 3:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects4);
				break;
			case 4:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects5);
				break;
			case 5:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects6);
				break;
			case 6:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effects7);
				break;
			case 7:
				sign_in_day1_effects = (ImageView) findViewById(R.id.sign_in_day1_effectsn);
				break;
			}
			sign_in_day1_effects.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.dialog_sign_in_alpha);
			sign_in_day1_effects.startAnimation(animation);
		}

	}

	@Override
	public void onClick(final View v) {
		// Receives the raw response body. An empty body, or any exception while parsing or acting
		// on it, ends in the same network-failure toast, and the slot stays clickable.
		HttpCallback c = new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				if (!result.equals("")) {
					try {
						Type mType = new TypeToken<HttpRetultBase<HttpGetLoginRewardList.SignInInfo>>() {
						}.getType();
						Gson gson = new Gson();
						HttpRetultBase<HttpGetLoginRewardList.SignInInfo> obj = gson.fromJson(result,
								mType);
						ToastUtil.showToast(context, obj.data.text);

						Intent downCoin = new Intent(context,
								ActivityDownCoin.class);
						// The coin activity gets a fixed type of 1 plus the server's reward text.
						downCoin.putExtra("type", 1);
						downCoin.putExtra("downcoin", obj.data.text);
						context.startActivity(downCoin);

						// v is the clicked slot, which is today's slot from setView. Locking it
						// stops a second claim from this dialog.
						v.setBackgroundResource(R.drawable.yet_receive);
						v.setClickable(false);

						sign_in_day1_effects.clearAnimation();
						sign_in_day1_effects.setVisibility(View.INVISIBLE);

						fragment.sign_in();
					} catch (Exception e) {
						ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
					}

				} else {
					ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
				}
			}
		};

		// A new request object is built on each click, and its result is handled only through the
		// callback above.
		HttpGetLoginRewardList http = new HttpGetLoginRewardList(c, 0);
		http.execute();
	}

}
