/*
 * Describes the "SKApplyPay" request. getParam merges the device fields from PhoneInfo with remd5,
 * an "other" entry holding the subclass's otherParam JSON, and the goods id, price and pay type
 * from the subclass's getGoodsInfo. Everything is flattened into one JSON object of string values,
 * or "" when no PhoneInfo is available.
 */
package com.garralin.pay.net;

import com.garralin.pay.info.GoodsInfo;
import com.garralin.pay.info.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SkaApplyPay extends HttpBase {
	@Override
	protected String getHttpType() {
		return "get";
	}

	@Override
	public String getAction() {
		return "SKApplyPay";
	}

	/**
	 * Must return text that parses as a JSON object; otherwise the exception is logged and "other"
	 * is left out.
	 */
	public abstract String otherParam();

	@Override
	public String getParam() {
		Map<String, String> params = new HashMap<String, String>();
		PhoneInfo info = getPhoneInfo();
		if (info != null) {
			params.put("ua", info.ua);
			params.put("imsi", info.imsi);
			params.put("imei", info.imei);
			params.put("channel", info.channel);
			params.put("mac", info.mac);
			params.put("android_id", info.android_id);
			params.put("sca", String.valueOf(info.lca));
			params.put("locations", info.local_position);
			params.put("boot_time", String.valueOf(info.start_time));
			params.put("cell_id", String.valueOf(info.cell_id));
			params.put("screen", info.screan_info);
			params.put("os_version", info.os_version);
			params.put("nation", info.nation);
			params.put("plmn", info.plmn);
			params.put("net_type", info.getNetType());
			params.put("language", info.language);
			params.put("packagename", info.package_name);
			params.put("install_time", String.valueOf(info.install_time));
			params.put("sdk_version",info.ver);
			params.put("cid",info.cid);
			params.put("cppid",info.cppid);
			params.put("remd5", info.remd5);
			try {
				// Parsing and then re-serialising means "other" is sent as a string holding JSON,
				// not as a nested object. Malformed text drops the key.
				JSONObject o = new JSONObject(otherParam());
				params.put("other", o.toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// Without goods info the request is still built, just without the goodsid, price or
			// pay_type keys.
			GoodsInfo g = getGoodsInfo();
			if (g != null) {
				params.put("goodsid", String.valueOf(g.getGoodsid()));
				// The integer price is sent as text with no unit conversion; for example, 600
				// becomes "600".
				params.put("price", String.valueOf(g.getPrice()));
				params.put("pay_type", String.valueOf(g.getPayType()));
			}

			JSONObject jsonParam = new JSONObject();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				try {
					jsonParam.put(entry.getKey(), entry.getValue());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			return jsonParam.toString();
		}
		return "";
	}

	public abstract GoodsInfo getGoodsInfo();


}
