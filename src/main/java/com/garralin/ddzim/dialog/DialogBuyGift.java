/*
 * Builds the whole purchase view in the constructor. Both buy buttons share one listener, which
 * posts HttpBuyGift for uid and the gift id. The answer is shown in the same icon and name views:
 * a success or failure picture, and either the success text or the reason. A successful purchase
 * also calls updateUserInfo(true) on the application.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.GiftStoreListInfo;
import com.garralin.ddzim.http.HttpBuyGift;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.util.HttpRetultBase;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A gift offered for purchase: its icon, name, time and cost; buying it for uid shows success or
 * failure in place of the gift.
 */
public class DialogBuyGift extends Dialog {
	public DialogBuyGift(final Context context, final GiftStoreListInfo.GiftStoreInfo giftInfo, final int uid) {
		super(context);
		setContentView(R.layout.dialog_buy_gift_detail);
		// The cost line below reads, for example, cost 50, type 1 and time 24 as "50金币  24h"; any
		// type other than 1 or 2 reads 逗币.
		ImageLoader.getInstance().displayImage(giftInfo.gift_icon, (ImageView) findViewById(R.id.iv_buy_detail_gift_icon));
		((TextView) findViewById(R.id.tv_buy_detail_gift_name)).setText(giftInfo.gift_name);
		((TextView) findViewById(R.id.tv_buy_detail_gift_cost)).setText(giftInfo.gift_cost + GiftStoreListInfo.costTypeName(giftInfo.gift_cost_type) + "  " + giftInfo.gift_time + "h");
		View.OnClickListener buy = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HttpBuyGift(uid, giftInfo.gift_id, new HttpCallback() {
					@Override
					public void OnHttpComplete(String result) {
						// An empty response counts as a network error. Otherwise only ret and desc
						// of the generic result are used.
						HttpRetultBase<?> json = result.equals("") ? null : new Gson().fromJson(result, HttpRetultBase.class);
						// Only ret 0 counts as bought; any other value puts the server's desc
						// where the gift name was.
						boolean bought = json != null && json.ret == 0;
						ImageView icon = (ImageView) findViewById(R.id.iv_buy_detail_gift_icon);
						icon.setBackgroundResource(bought ? R.drawable.iv_buy_gift_success : R.drawable.iv_buy_gift_failure);
						icon.setImageResource(bought ? R.drawable.iv_buy_gift_success_r : R.drawable.iv_buy_gift_failure_cry);
						((TextView) findViewById(R.id.tv_buy_detail_gift_name)).setText(bought ? context.getString(R.string.buy_gift_success)
								: json == null ? "网络错误" : json.desc);
						// After a purchase the logged-in user's info is reloaded.
						if (bought)
							XHCApplication.getInstance().updateUserInfo(true);
					}
				}).execute();
			}
		};
		// Both buttons trigger the same purchase.
		findViewById(R.id.btn_buy_gift).setOnClickListener(buy);
		findViewById(R.id.btn_buy_right_now).setOnClickListener(buy);
	}
}
