/*
 * Builds a signed Sky SDK order from a purchase and asks the SDK to start payment from the stored
 * Activity. The constructor keeps the Activity, the phone info and the notify URL, and takes the
 * SkyPayServer singleton. initSkyPay hands the SDK a SkyPayhandle that wraps the caller's
 * listener, which is the only route by which that listener is ever called. pay fills a
 * SkyPaySignerInfo with the merchant constants and the goods data, and gets the signed order text
 * from the SDK. It puts the method, system, channel, pay point and game type fields in front of
 * that text, then appends description fields that depend on whether the goods use sms or
 * third-party payment.
 */
package com.garralin.pay.pay;

import android.app.Activity;
import android.util.Log;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;
import com.garralin.pay.info.GoodsInfo;
import com.garralin.pay.info.PayInfo;
import com.garralin.pay.info.PhoneInfo;

public class PayAboutSky {
	/**
	 * Callback for a payment outcome: success comes with an empty msg, and failure comes with a
	 * reason text.
	 */
	public interface PaySkyResultListener {

		public void getResult(boolean success, String msg);
	}

	private static final String SKY_APPID = "YOUR_SKY_APP_ID";
	private static final String SKY_VER = "4006";
	private static final String SKY_USER_NAME = "YOUR_SKY_MERCHANT_ID";
	private static final String SKY_USER_PASSWD = "YOUR_SKY_MERCHANT_PASSWD";
	// 订单信息
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	/**
	 * These keys, together with payMethod, name the key=value pairs that pay joins with & ahead of
	 * the SDK-signed order text.
	 */
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";

	/**
	 * Used as the notify address on every signed order; the constructor replaces the empty
	 * default.
	 */
	private String sky_url = "";

	public Activity context;
	public PhoneInfo phoneInfo;
	SkyPayServer mSkyPayServer;

	public SkyPayhandle handler = null;

	private PaySkyResultListener paySkyResult = null;

	protected static boolean isInit = false;

	public PayAboutSky(Activity ctx, PhoneInfo phoneInfo, String sky_url) {
		this.context = ctx;
		this.phoneInfo = phoneInfo;
		mSkyPayServer = SkyPayServer.getInstance();
		this.sky_url = sky_url;
	}

	public boolean initSkyPay(PaySkyResultListener paySkyResultListener) {
		handler = new SkyPayhandle(paySkyResultListener);
		// The SDK's init reports failure as -1; any other return, including 0, is treated as
		// success.
		return mSkyPayServer.init(handler) != -1;
	}

	public int pay(PayInfo payInfo) {
		int ret = 0;
		paySkyResult = paySkyResult;
		Log.d("xhc.pay", "pay....");

		final GoodsInfo goodsInfo = payInfo.getGoodsInfo();

		final Activity ACTIVITY = this.context;
		String sNotify_addr = "";

		int mSystemId = 0;

		// Only goods with pay type 1 build an order; any other type never calls the SDK.
		if (goodsInfo.getPayType() == 1) {
			String mPayMethod = "";
			// Child type 1 selects sms and anything else selects third-party payment; both use
			// system id 300024.
			if (goodsInfo.getChildType() == 1) {
				mPayMethod = "sms";
				mSystemId = 300024;
			} else {
				mPayMethod = "3rd";
				mSystemId = 300024;
			}

			String mPayPointNum = goodsInfo.getPayPoint();
			String mGameType = "1";
			// The channel id is the phone's channel with a prefix, e.g. channel 12 gives daiji_12.
			String mChannelid = "daiji_" + phoneInfo.channel;
			// 支付通知地址
			sNotify_addr = sky_url;
			SkyPaySignerInfo signerinfo = new SkyPaySignerInfo();
			signerinfo.setMerchantPasswd(SKY_USER_PASSWD);
			signerinfo.setMerchantId(SKY_USER_NAME);
			signerinfo.setAppId(SKY_APPID);
			signerinfo.setNotifyAddress(sNotify_addr); // 支付通知地址

			signerinfo.setAppName(phoneInfo.package_name);
			signerinfo.setAppVersion(SKY_VER);
			// Goods type and price are sent as decimal strings, e.g. a price of 200 becomes 200.
			signerinfo.setPayType(goodsInfo.getGoodsType() + "");
			signerinfo.setPrice(goodsInfo.getPrice() + "");
			// The pay code serves as both the order id and the first reserved field.
			signerinfo.setOrderId(payInfo.getPayCode());
			signerinfo.setReserved1(payInfo.getPayCode(), true);
			signerinfo.setReserved2("2", false);
			signerinfo.setReserved3("3", false);
			// skysdk 获取订单信息
			String sOrder = mSkyPayServer.getSignOrderString(signerinfo);

			// For example, sms goods with pay point P on channel 12 give
			// payMethod=sms&systemId=300024&channelId=daiji_12&payPointNum=P&gameType=1& followed
			// by the signed text.
			String mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + mPayMethod + "&" + ORDER_INFO_SYSTEM_ID + "=" + mSystemId
					+ "&" + ORDER_INFO_CHANNEL_ID + "=" + mChannelid + "&" + ORDER_INFO_PAY_POINT_NUM + "="
					+ mPayPointNum + "&" + ORDER_INFO_GAME_TYPE + "=" + mGameType + "&" + sOrder;
			Log.d("xhc.pay", "pay....mOrderInfo:" + mOrderInfo);

			// Third-party orders also carry productName; sms orders carry only orderDesc, which
			// has the goods name built into it.
			if ("3rd".equals(mPayMethod)) {
				String mProductName = goodsInfo.getGoodsName();
				String mOrderDesc = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
				mOrderInfo = mOrderInfo + "&" + ORDER_INFO_PRODUCT_NAME + "=" + mProductName + "&" + ORDER_INFO_ORDER_DESC + "="
						+ mOrderDesc;
				Log.d("xhc.pay", "pay....mOrderInfo(3rd):" + mOrderInfo);
			} else {
				String mProductName = goodsInfo.getGoodsName();
				String mOrderDesc = "\ufffd\ufffd\ufffd\ufffd" + mProductName + ",\ufffd\u8ee8\ufffd\ufffdN.NN\u052a";
				mOrderInfo = mOrderInfo + "&" + ORDER_INFO_ORDER_DESC + "=" + mOrderDesc;
				Log.e("xhc.pay", "pay....mOrderInfo(sms):" + mOrderInfo);
				Log.d("xhc.pay", "pay....mOrderInfo(sms):" + mOrderInfo);
			}

			// A null Activity is only logged, and the call below still receives it.
			if (ACTIVITY == null) {
				Log.e("xhc.pay", "pay....ACTIVITY == null:");
			}
			int result_code = mSkyPayServer.startActivityAndPay(ACTIVITY, mOrderInfo);

			// The start result is only logged; zero and nonzero codes write different log
			// messages.
			if (0 == result_code) {
				Log.d("xhc.pay", "pay....\ufffd\u04ff\ufffd\u02f9\ufffd\ufffd\ufffd\ufffd\ufffd\u0475\ufffd\ufffd\u00f3\u0279\ufffd:");
			} else {
				Log.d("xhc.pay", "pay....\ufffd\u04ff\ufffd\u02f9\ufffd\ufffd\ufffd\ufffd\ufffd\u0475\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd:" + result_code);
			}
		}

		// This value stays 0 on every path, whether or not the SDK was called or reported an
		// error.
		return ret;
	}

}
