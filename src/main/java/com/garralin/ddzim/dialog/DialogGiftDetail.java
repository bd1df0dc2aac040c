package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.GiftStoreListInfo;
import com.garralin.ddzim.bean.PlayerGiftInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGift;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Details of a gift the user owns (own profile's gift grid): icon, name, sender, time and cost.
 * 佩戴 (PlayerGift type 1) answers with refreshUI2, 放入背包 (type 2) takes it off the grid with
 * refreshUI1, each with the server's text.
 */
public class DialogGiftDetail extends Dialog {

	/**
	 * refreshUI1: the gift left the grid (with a message); refreshUI2: a message only.
	 */
	public interface PriorityListener {
		void refreshUI1(String s);

		void refreshUI2(String s);
	}

	public DialogGiftDetail(final Context context, final PlayerGiftInfo.GiftInfo giftInfo, final int uid, final PriorityListener listener) {
		super(context);
		setContentView(R.layout.dialog_gift_detail_layout);
		ImageLoader.getInstance().displayImage(giftInfo.gift_icon, (ImageView) findViewById(R.id.iv_gift_detail_icon));
		((TextView) findViewById(R.id.tv_gift_detail_name)).setText(giftInfo.gift_name);
		((TextView) findViewById(R.id.tv_gift_detail_sender)).setText("来自：" + giftInfo.gift_sender);
		((TextView) findViewById(R.id.tv_gift_detail_time)).setText(giftInfo.gift_time + "h");
		((TextView) findViewById(R.id.tv_gift_detail_cost)).setText(giftInfo.gift_cost + GiftStoreListInfo.costTypeName(giftInfo.gift_cost_type));
		View.OnClickListener operate = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final boolean putOn = v.getId() == R.id.btn_gift_detail_put_on_it;
				new HttpGift(uid, new HttpCallback() {
					@Override
					public void OnHttpComplete(String result) {
						HttpRetultBase<?> json = result.equals("") ? null : new Gson().fromJson(result, HttpRetultBase.class);
						if (json == null || json.ret != 0) {
							ToastUtil.showToast(context, json == null ? "网络错误" : json.desc);
						} else if (putOn) {
							listener.refreshUI2(String.valueOf(json.data));
						} else {
							listener.refreshUI1(String.valueOf(json.data));
						}
						dismiss();
					}
				}, putOn ? 1 : 2, giftInfo.list_id).execute();
			}
		};
		((Button) findViewById(R.id.btn_gift_detail_put_on_it)).setOnClickListener(operate);
		((Button) findViewById(R.id.btn_gift_detail_save_in_package)).setOnClickListener(operate);
	}
}
