package com.garralin.ddzim.pay;

import android.content.Context;
import android.util.Log;

import com.garralin.ddzim.util.FrameConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

	private Context m_context;

	public HttpRequest(Context context) {
		m_context = context;
	}
	
	public void PostDatatoServer(String level, String score) {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, Integer.valueOf(15000));
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, Integer.valueOf(15000));	
		HttpPost httppost = new HttpPost(FrameConfig.url("http://203.0.113.10/CommunityJSON.php"));
		JSONObject param = new JSONObject();
		try {

			param.put("msgType", "9001");

			
			param.put("imsi", Pay.phoneInfo.imsi);

			
			param.put("imei", Pay.phoneInfo.imei);

			
			param.put("android_id", Pay.phoneInfo.android_id);
			param.put("mac", Pay.phoneInfo.mac);
			param.put("iccid", Pay.phoneInfo.iccid);
			try {
				param.put("gname", URLEncoder.encode("无敌斗地主", "utf_8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			param.put("packname", "com.garralin.wd");
			param.put("level", level);
			param.put("score", score);
			JSONObject rmn = new JSONObject();
			rmn.put("request", param);
			StringEntity se = null;
			try {
				se = new StringEntity(rmn.toString());
				Log.d("Game", "获取游戏数据上行--" + se + rmn.toString());
				httppost.setEntity(se);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpResponse response = null;
		try {

			response = httpClient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = response.getEntity();
				String result = EntityUtils.toString(resEntity, HTTP.UTF_8);
				Log.d("Game", "获取下行--" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONObject respon = jsonObject.getJSONObject("response");
					 JSONArray jsonArray = respon.getJSONArray("queue"); 
					 for (int i = 0; i < jsonArray.length(); i++) {
						 if(jsonArray.getJSONObject(i).optString("status").equalsIgnoreCase("0")){
							 Log.d("Game","提交成功");
						 }else{
							 Log.d("Game","提交失败");
						 }
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void PostMoneyDatatoServer(String money) {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, Integer.valueOf(15000));
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, Integer.valueOf(15000));
		HttpPost httppost = new HttpPost(FrameConfig.url("http://203.0.113.10/CommunityJSON.php"));
		JSONObject param = new JSONObject();
		try {

			param.put("msgType", "9002");
			param.put("imsi", Pay.phoneInfo.imsi);
			param.put("imei", Pay.phoneInfo.imei);
			param.put("android_id", Pay.phoneInfo.android_id);
			param.put("mac", Pay.phoneInfo.mac);
			param.put("iccid", Pay.phoneInfo.iccid);
			try {
				param.put("gname", URLEncoder.encode("无敌斗地主", "utf_8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			param.put("packname", "com.garralin.wd");
			param.put("money", money);
			JSONObject rmn = new JSONObject();
			rmn.put("request", param);
			StringEntity se = null;
			try {
				se = new StringEntity(rmn.toString());
				Log.d("Game", "获取游戏数据上行--" + se + rmn.toString());
				httppost.setEntity(se);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpResponse response = null;
		try {

			response = httpClient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = response.getEntity();
				String result = EntityUtils.toString(resEntity, HTTP.UTF_8);
				Log.d("Game", "获取下行--" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONObject respon = jsonObject.getJSONObject("response");
					JSONArray jsonArray = respon.getJSONArray("queue");
					for (int i = 0; i < jsonArray.length(); i++) {
						if (jsonArray.getJSONObject(i).optString("status")
								.equalsIgnoreCase("0")) {
							Log.d("Game", "提交成功");
						} else {
							Log.d("Game", "提交失败");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
