package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ActivityShop;
import com.garralin.ddzim.bean.GiftStoreListInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A gift offered for purchase: its icon, name, time and cost; buying goes to the shop.
 */
public class DialogBuyGift extends Dialog {
	public DialogBuyGift(final Context context, GiftStoreListInfo.GiftStoreInfo giftInfo, int uid) {
		super(context);
		setContentView(R.layout.dialog_buy_gift_detail);
		ImageLoader.getInstance().displayImage(giftInfo.gift_icon, (ImageView) findViewById(R.id.iv_buy_detail_gift_icon));
		((TextView) findViewById(R.id.tv_buy_detail_gift_name)).setText(giftInfo.gift_name);
		String costType = giftInfo.gift_cost_type == 1 ? "金币" : giftInfo.gift_cost_type == 2 ? "元宝" : "逗币";
		((TextView) findViewById(R.id.tv_buy_detail_gift_cost)).setText(giftInfo.gift_cost + costType + "  " + giftInfo.gift_time + "h");
		View.OnClickListener buy = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, ActivityShop.class));
				dismiss();
			}
		};
		findViewById(R.id.btn_buy_gift).setOnClickListener(buy);
		findViewById(R.id.btn_buy_right_now).setOnClickListener(buy);
	}
}
