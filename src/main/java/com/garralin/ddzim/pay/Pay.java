/*
 * Keeps two pieces of static state: phoneInfo, filled by initPhoneInfo, and the lazily made
 * singleton that runs payments. pay first asks the server for an order through an anonymous
 * HttpDDZBase. If that succeeds, it saves orderid, to_uid and pay_type in WchatPayResultInfo's
 * static fields and hands the order to the WeChat SDK. getPhoneAddress is a separate helper.
 */
package com.garralin.ddzim.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.bean.GoodsInfo;
import com.garralin.ddzim.bean.WchatPayResultInfo;
import com.garralin.ddzim.http.HttpDDZBase;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.WxShareUtil;
import com.garralin.pay.info.PhoneInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付入口: the device snapshot every request sends (phoneInfo) and WeChat Pay of a goods item:
 * the server makes the order (WchatApplyPay), WeChat pays it and answers WXPayEntryActivity,
 * which confirms the order with the server (HttpWchatPayResult).
 */
public class Pay {

	/** the device snapshot plus the app version and SIM fields the requests send */
	public static class AppPhoneInfo extends PhoneInfo {
		public int ver_code;
		public String ver_name = "";
		public int is_sim;
		public String iccid = "";

		public AppPhoneInfo(Context context) {
			super(context);
		}
	}

	public static AppPhoneInfo phoneInfo;
	private static Pay theInstance;

	/**
	 * phoneInfo stays null until this runs; it is assigned only at the end, after the version and
	 * SIM fields are set.
	 */
	public static void initPhoneInfo(Context context) {
		AppPhoneInfo info = new AppPhoneInfo(context);
		info.initPhoneInfo();
		// If the package lookup fails, ver_code stays 0 and ver_name keeps its "" default.
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info.ver_code = packageInfo.versionCode;
			info.ver_name = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		info.is_sim = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
		try {
			// only privileged apps may read it on newer systems
			info.iccid = telephonyManager.getSimSerialNumber();
		} catch (SecurityException e) {
			info.iccid = "";
		}
		phoneInfo = info;
	}

	/**
	 * Creates the Pay object on the first call and returns that same object afterwards.
	 */
	public static Pay INTANCE() {
		if (theInstance == null) {
			theInstance = new Pay();
		}
		return theInstance;
	}

	public void pay(Context context, GoodsInfo goodsInfo, String payPoint) {
		// Shortcut for buyers paying for themselves (to_uid 0).
		pay(context, goodsInfo, payPoint, 0);
	}

	/** WeChat Pay of goodsInfo, for to_uid (0: for oneself) */
	public void pay(final Context context, final GoodsInfo goodsInfo, final String payPoint, final int to_uid) {
		HttpDDZBase applyPay = new HttpDDZBase() {
			@Override
			protected void onPostExecute(String result) {
				// An empty result is taken as a network failure: the user sees a toast and WeChat
				// is never called.
				if (result.equals("")) {
					ToastUtil.showToast(context, "网络错误, 下单失败");
					return;
				}
				HttpRetultBase<WchatOrder> order = new Gson().fromJson(result,
						new TypeToken<HttpRetultBase<WchatOrder>>() {
						}.getType());
				// A non-zero ret shows the server's desc text and stops before WeChat is called.
				if (order.ret != 0) {
					ToastUtil.showToast(context, order.desc);
					return;
				}
				// These static fields carry the order to the WeChat result screen, which runs
				// later. A second pay before that screen runs overwrites them.
				WchatPayResultInfo.orderid = order.data.orderid;
				WchatPayResultInfo.to_uid = to_uid;
				WchatPayResultInfo.pay_type = goodsInfo.pay_type;
				IWXAPI api = WXAPIFactory.createWXAPI(context, WxShareUtil.WXAPP_ID);
				api.registerApp(WxShareUtil.WXAPP_ID);
				PayReq req = new PayReq();
				req.appId = WxShareUtil.WXAPP_ID;
				// The server's orderid is passed as WeChat's prepayId; no other PayReq fields are
				// set here.
				req.prepayId = order.data.orderid;
				api.sendReq(req);
			}

			@Override
			protected String getAction() {
				return "WchatApplyPay";
			}

			@Override
			public Map<String, String> getParam() {
				Map<String, String> map = new HashMap<String, String>();
				// Every value is sent as a string; price is the goods item's rmb field.
				map.put("goodsid", String.valueOf(goodsInfo.id));
				map.put("price", String.valueOf(goodsInfo.rmb));
				map.put("pay_type", String.valueOf(goodsInfo.pay_type));
				map.put("paypoint", payPoint);
				map.put("to_uid", String.valueOf(to_uid));
				return map;
			}
		};
		applyPay.execute();
	}

	/** the server's answer to WchatApplyPay */
	public static class WchatOrder {
		public String orderid;
	}

	/** the device's IPv4 address ("" when it has none but loopback) */
	public static String getPhoneAddress(Context context) {
		try {
			// The first match wins, in the order the system lists interfaces; 16-byte IPv6
			// addresses fail the length check.
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
