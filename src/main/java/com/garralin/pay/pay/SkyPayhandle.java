/*
 * Parses payment notifications that arrive as Handler messages and passes each recognised outcome
 * to a PayAboutSky listener. Only messages with what 1000 are read, and their obj must be a String
 * of key=value pairs joined by &. With msg_code 100, the map is checked first for an sms
 * pay_status and only then for a third-party 3rdpay_status. Matching status codes call the
 * listener with success or with a failure reason; other codes, statuses and messages produce no
 * callback.
 */
package com.garralin.pay.pay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SkyPayhandle extends Handler {

	// 通知返回msg_code
	public static final String STRING_MSG_CODE = "msg_code";
	// 通知返回error_code
	public static final String STRING_ERROR_CODE = "error_code"; // msg_code==100时使用
	// 通知返回pay_status
	public static final String STRING_PAY_STATUS = "pay_status"; // msg_code==100时使用
	// 通知返回3rdpay_status
	public static final String STRING_CHARGE_STATUS = "3rdpay_status"; // msg_code==100时使用
	// pay_price
	public static final String STRING_PAY_PRICE = "pay_price";

	/**
	 * This is null when the empty constructor is used; outcomes are then only logged.
	 */
	private PayAboutSky.PaySkyResultListener paySkyResultListener = null;

	public SkyPayhandle(PayAboutSky.PaySkyResultListener paySkyResultListener) {
		this.paySkyResultListener = paySkyResultListener;
	}

	// 空构造器
	public SkyPayhandle() {
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (what == 1000) {
			// 这里是通知的返回信息，在此处处理业务
			String str = (String) msg.obj;

			int pay_status = -1;
			int charge_status = -1;
			int error_code = 0;
			int msg_code = -1;
			int pay_price = -1;

			// 解析消息内容
			Map<String, String> rev_map = new HashMap<String, String>();
			// Splitting on either separator gives alternating keys and values, e.g.
			// msg_code=100&pay_status=102 gives [msg_code, 100, pay_status, 102] and the map
			// {msg_code=100, pay_status=102}. The text must therefore split into an even number of
			// parts.
			String[] param = str.split("&|=");
			for (int i = 0; i < param.length; i = i + 2) {
				rev_map.put(param[i], param[i + 1]);
			}

			// msg_code must be present and numeric, because Integer.parseInt rejects null and
			// non-digit text.
			msg_code = Integer.parseInt(rev_map.get(STRING_MSG_CODE));
			switch (msg_code) {
			// 成功或失败
			case 100:
				// pay_status is tested first, so a message that holds both status keys is handled
				// as sms billing.
				if (rev_map.get(STRING_PAY_STATUS) != null) {
					/* 短信计费 */
					pay_status = Integer.parseInt(rev_map
							.get(STRING_PAY_STATUS));

					// pay_price must come with either status, or the parse here fails in the same
					// way as for msg_code.
					pay_price = Integer.parseInt(rev_map
							.get(STRING_PAY_PRICE));

					// error_code is optional and stays 0 when absent, so the failure text then
					// ends in 0.
					if (rev_map.get(STRING_ERROR_CODE) != null) {
						error_code = Integer.parseInt(rev_map
								.get(STRING_ERROR_CODE));
					}

					// Only 102 and 101 reach the listener; any other sms status is ignored.
					switch (pay_status) {
					// 成功
					case 102:
						Log.e("xhc.pay", "短信付费成功");
						if (paySkyResultListener != null) {
							paySkyResultListener.getResult(true, "");
						}
						break;
					case 101:
						Log.e("xhc.pay", "短信付费失败：" + error_code);
						if (paySkyResultListener != null) {
							paySkyResultListener.getResult(false, "斯凯短信付费失败："
									+ error_code);
						}
						break;
					}
				} else if (rev_map.get(STRING_CHARGE_STATUS) != null) {
					/* 第三方计费 */
					charge_status = Integer.parseInt(rev_map
							.get(STRING_CHARGE_STATUS));

					pay_price = Integer.parseInt(rev_map
							.get(STRING_PAY_PRICE));

					// 201 and 203 report success, 202 and 204 report failure with a reason naming
					// the code, and any other value is ignored.
					switch (charge_status) {
					// 成功
					case 201:
						Log.e("xhc.pay", "第三方付费成功：");
						if (paySkyResultListener != null) {
							paySkyResultListener.getResult(true, "");
						}
						break;
					case 202:
					case 204:
						String reason = "";
						if (charge_status == 202) {
							reason = "用户提交订单失败(202)";
						} else {
							reason = "用户销卡失败(204)";
						}
						Log.e("xhc.pay", "第三方付费失败：" + reason);
						if (paySkyResultListener != null) {
							paySkyResultListener.getResult(false, "斯凯第三方付費失敗:"
									+ reason);
						}
						break;
					case 203:
						Log.e("xhc.pay", "第三方付费失成功：");
						if (paySkyResultListener != null) {
							paySkyResultListener.getResult(true, "");
						}
						break;
					}
				}
			default:
				break;
			}
		}
	}
}
