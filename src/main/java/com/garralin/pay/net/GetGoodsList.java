/*
 * Describes a "GoodsList" request with HTTP type "get" for HttpBase. getParam flattens the
 * PhoneInfo returned by getPhoneInfo into a JSON object of string values. It adds remd5 and two
 * 0/1 flags taken from getIsContentPay and getIsThirdPay, which each subclass must supply. Unlike
 * SKGetPayType and SKPayInit, it sends remd5 and both pay flags. When no PhoneInfo is available it
 * returns an empty string.
 */
package com.garralin.pay.net;

import com.garralin.pay.info.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品列表
 */
public abstract class GetGoodsList extends HttpBase {
    @Override
    protected String getHttpType() {
        return "get";
    }

    @Override
    public String getAction() {
        return "GoodsList";
    }

    @Override
    public String getParam() {
        // A HashMap is used, so the key order in the resulting JSON follows hash order, not
        // insertion order.
        Map<String, String> params = new HashMap<String, String>();
        PhoneInfo info = getPhoneInfo();
        if (info != null) {
            params.put("ua", info.ua);
            params.put("imsi", info.imsi);
            params.put("imei", info.imei);
            params.put("channel", info.channel);
            params.put("mac", info.mac);
            params.put("android_id", info.android_id);
            // The lca field is sent under the key "sca", not "lca".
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
            params.put("sdk_version", info.ver);
            params.put("cid", info.cid);
            params.put("cppid", info.cppid);
            params.put("clientID", info.clientID);
            params.put("gameID", info.gameID);
            params.put("remd5", info.remd5);
            // Booleans become "1" or "0". For example, true content pay and false third pay give
            // is_content_pay "1" and is_third_pay "0".
            params.put("is_content_pay",String.valueOf(getIsContentPay()?1:0));
            params.put("is_third_pay",String.valueOf(getIsThirdPay()?1:0));



            JSONObject jsonParam = new JSONObject();
            // JSONObject.put with a null value removes the key. Fields that are still null, such
            // as channel before initPhoneInfo runs, are therefore left out rather than sent as
            // null.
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
    public abstract boolean getIsContentPay();
    public abstract boolean getIsThirdPay();
}
