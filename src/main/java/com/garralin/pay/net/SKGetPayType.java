/*
 * Describes an "SKGetPayType" request with HTTP type "get". getParam turns the PhoneInfo from
 * getPhoneInfo into a JSON string of string-valued device, network and app fields plus
 * sdk_version, cid, cppid, clientID and gameID. Compared with GetGoodsList, it sends neither remd5
 * nor the pay flags. When no PhoneInfo is available it returns an empty string.
 */
package com.garralin.pay.net;

import com.garralin.pay.info.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  获取支付方式
 */
public abstract class SKGetPayType extends HttpBase {
    @Override
    protected String getHttpType() {
        return "get";
    }

    @Override
    public String getAction() {
        return "SKGetPayType";
    }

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
            // lca is sent as "sca". Numeric fields are turned into text, so a cell_id of 0 becomes
            // "0".
            params.put("sca", String.valueOf(info.lca));
            params.put("locations", info.local_position);
            params.put("boot_time", String.valueOf(info.start_time));
            params.put("cell_id", String.valueOf(info.cell_id));
            params.put("screen", info.screan_info);
            params.put("os_version", info.os_version);
            params.put("nation", info.nation);
            params.put("plmn", info.plmn);
            // Sends the label from getNetType, such as "NETWORK_TYPE_LTE", not the raw number.
            params.put("net_type", info.getNetType());
            params.put("language", info.language);
            params.put("packagename", info.package_name);
            params.put("install_time", String.valueOf(info.install_time));
            params.put("sdk_version",info.ver);
            params.put("cid",info.cid);
            params.put("cppid",info.cppid);
            params.put("clientID",info.clientID);
            params.put("gameID",info.gameID);

            JSONObject jsonParam = new JSONObject();
            // A null value, such as an unset channel, makes put drop that key instead of writing a
            // null entry.
            for (Map.Entry<String,String> entry : params.entrySet()){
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
