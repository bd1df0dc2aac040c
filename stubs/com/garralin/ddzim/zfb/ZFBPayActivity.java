/*
 * Stand-in for the Alipay payment (the Alipay SDK and app are not here). PaySelectActivity creates it
 * with new; the payment is always answered as not paid, so no goods are granted.
 */
package com.garralin.ddzim.zfb;

import android.app.Activity;
import android.widget.Toast;

import com.garralin.ddzim.bean.GoodsInfo;

public class ZFBPayActivity {

	public ZFBPayActivity(Activity activity, GoodsInfo goodsInfo, int to_uid) {
		Toast.makeText(activity, "支付宝支付未完成", Toast.LENGTH_SHORT).show();
	}
}
