/*
 * Describes an "SKPayInit" request whose HTTP type is given in upper case as "GET", unlike the
 * lower-case "get" of the sibling requests. getParam sends the same device, network and app fields
 * as SKGetPayType, flattened into one JSON object of strings, without remd5 or pay flags.
 */
package com.garralin.pay.net;

import com.garralin.pay.info.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付初始化码
 */
public abstract class SKPayInit extends HttpBase{
	
	@Override
	protected String getHttpType() {
		return "GET";
	}
	
	@Override
	public String getAction() {
		return "SKPayInit";
	}
	
	@Override
	public String getParam() {
        Map<String, String> params = new HashMap<String, String>();
        PhoneInfo info = getPhoneInfo();
        // With no PhoneInfo available, the method returns "" rather than "{}".
        if (info != null) {
            params.put("ua", info.ua);
            params.put("imsi", info.imsi);
            params.put("imei", info.imei);
            params.put("channel", info.channel);
            params.put("mac", info.mac);
            params.put("android_id", info.android_id);
            // lca goes out under the key "sca", and numbers are turned into text; a boot time of
            // 52000 ms becomes "52000".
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
            params.put("sdk_version", info.ver);
            params.put("cid", info.cid);
            params.put("cppid", info.cppid);
            params.put("clientID", info.clientID);
            params.put("gameID", info.gameID);

            JSONObject jsonParam = new JSONObject();
            // Null values make put remove the key, so an unset channel or android_id is simply
            // absent from the JSON.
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
	
}
