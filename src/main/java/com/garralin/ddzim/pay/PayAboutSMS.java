package com.garralin.ddzim.pay;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.util.Log;

import com.garralin.ddzim.http.HttpDDZBase;
import com.garralin.ddzim.http.key.MD5Util;
import com.garralin.ddzim.util.MyTimer;
import com.garralin.ddzim.util.MyTimerWork;
import com.garralin.ddzim.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAboutSMS {

	public static final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
	public static final String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

	protected PayInfo payInfo;
	protected Context context;
	protected ProgressDialog mProgressDialog;
	protected String plaintext;

	public PayAboutSMS() {
		registerSMSResultBroadcastReceiver();
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("处理中,请稍后...");
	}

	public void pay(PayInfo payInfo, Context context) {
		this.context = context.getApplicationContext();
		this.payInfo = payInfo;
		mProgressDialog.show();
		payAboutOwnApplyPay();
	}

	protected void sendMessage() {
		SmsManager smsManager = SmsManager.getDefault();
		List<String> divideContents = smsManager
				.divideMessage(payInfo.goodsInfo.note_phone);

		PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
				new Intent(SENT_SMS_ACTION), 0);
		PendingIntent deliverPI = PendingIntent.getBroadcast(context, 0,
				new Intent(DELIVERED_SMS_ACTION), 0);

		for (String text : divideContents) {
			smsManager.sendTextMessage(payInfo.goodsInfo.note_phone, null,
					text, sentPI, deliverPI);
		}
	}

	protected void registerSMSResultBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SENT_SMS_ACTION);
		intentFilter.addAction(DELIVERED_SMS_ACTION);
		context.registerReceiver(SMSResultBroadcastReceiver, intentFilter);
		context.registerReceiver(deliveredSMSbroadcastReceiver, intentFilter);
	}

	protected BroadcastReceiver SMSResultBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(SENT_SMS_ACTION)) {
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					ToastUtil.showToast(context.getApplicationContext(),
							"短信发送成功!");
					(new OwnPayRe(payInfo)).getOwnPayRes();
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					ToastUtil.showToast(context.getApplicationContext(),
							"短信发送失败，支付失败!");
					if (mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					ToastUtil.showToast(context.getApplicationContext(),
							"短信发送失败，支付失败!");
					if (mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					ToastUtil.showToast(context.getApplicationContext(),
							"短信发送失败，支付失败!");
					if (mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					break;
				default:
					break;
				}
			}
		}
	};

	protected BroadcastReceiver deliveredSMSbroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(DELIVERED_SMS_ACTION)) {
                ToastUtil.showToast(context.getApplicationContext(),
                        "收信人已经成功接收");
			}
		}
	};

	protected void payAboutOwnApplyPay() {
		HttpDDZBase httpDDZBase = new HttpDDZBase() {
			@Override
			protected void onPostExecute(String result) {
				if (result != null && !result.isEmpty()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						int ret = jsonObject.getInt("ret");
						if (ret == 0) {
							JSONObject data = jsonObject.getJSONObject("data");
							payInfo.orderid = data.getString("orderid");
							plaintext = data.getString("plaintext");
							sendMessage();
						} else {
							Log.d(PayAboutSMS.this.getClass().getName(), "获取订单失败！！！");
							ToastUtil.showToast(context, "获取订单失败！！！");
							mProgressDialog.dismiss();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Log.d(PayAboutSMS.this.getClass().getName(), "获取订单失败！！！");
						ToastUtil.showToast(context, "获取订单失败！！！");
						mProgressDialog.dismiss();
					}
				}
			}

			@Override
			protected String getAction() {
				return "OwnApplyPay";
			}

			@Override
			public Map<String, String> getParam() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("goodsid", String.valueOf(payInfo.goodsInfo.id));
				map.put("price", String.valueOf(payInfo.goodsInfo.rmb));
				map.put("pay_type", String.valueOf(payInfo.goodsInfo.pay_type));
				return map;
			}
		};
		httpDDZBase.execute();

	}

	protected String EncryptionOwnplaintext(String ownplaintext, String uid,
			String cid, String codeid, String orderid, String vercode) {
		int k;
		String TextArrayOne = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";// 需要转换的原始字符串
		String TextArrayTwo = "9876543210ZYXWVUTSRQPONMLKJIHGFEDCBAzyxwvutsrqponmlkjihgfedcba";// 转换后字符串
		String EncryptionText = "";
		for (k = 0; k < ownplaintext.length(); k++) {
			int pos = TextArrayOne.indexOf(ownplaintext.charAt(k), 0);
			EncryptionText += TextArrayTwo.charAt(pos);
		}

		return MD5Util.string2MD5("uid=" + uid + "&cid=" + cid + "&codeid="
				+ codeid + "&vercode=" + vercode + "&orderid=" + orderid
				+ "&plaintext=" + EncryptionText);
	}

	protected class OwnPayRe {

		protected PayInfo payInfo;
		protected MyTimer myTimer;
		protected int count = 0;// 已查询支付结果的次数

		protected OwnPayRe(PayInfo payInfo) {
			this.payInfo = payInfo;
			myTimer = new MyTimer(1000);
		}

		protected void getOwnPayRes() {
			myTimer.setMyTimerWork(new MyTimerWork() {

				@Override
				public void work() {
					HttpDDZBase httpDDZBase = new HttpDDZBase() {
						@Override
						protected void onPostExecute(String result) {
							if (result != null && !result.isEmpty()) {
								try {
									JSONObject jsonObject = new JSONObject(
											result);
									int ret = jsonObject.getInt("ret");
									JSONObject data = jsonObject
											.getJSONObject("data");
									if (ret == 0
											&& data.getInt("message") == 1) {
										Intent intent = new Intent(
												"BROADCAST_USERINFO_CHANGED");
										intent.putExtra("money",data.getInt("money"));
										intent.putExtra("coin",data.getInt("coin"));
										intent.putExtra("rmb",data.getInt("rmb"));
										context.sendBroadcast(intent);
										myTimer.stop();
										return;
									}
								} catch (JSONException e) {
								}
							}
							count++;
							if (count > 5) {
								myTimer.stop();
							} else {
								myTimer.reResume();
							}
						}

						@Override
						protected String getAction() {
							return "OwnPayRes";
						}

						@Override
						public Map<String, String> getParam() {
							Map<String, String> map = new HashMap<String, String>();
							map.put("pay_type",
									String.valueOf(payInfo.goodsInfo.pay_type));
							map.put("partnerOrder", payInfo.orderid);
							return map;
						}
					};
					httpDDZBase.execute();
					myTimer.pause();
				}
			}).start();
		}
	}
}
