package com.garralin.ddzim.http;

import android.content.Context;

import com.google.gson.Gson;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.http.key.Key;
import com.garralin.ddzim.http.util.AsyncHttpClient;
import com.garralin.ddzim.http.util.AsyncHttpResponseHandler;
import com.garralin.ddzim.http.util.RequestParams;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.LogUtils;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

abstract public class HttpBaseProtocolClient extends AsyncHttpClient{
	public static String SKEY = "fffffffffffffffff";
	
	class HttpResult
	{
		public int ret;
		public String data;
		public String desc;
	}
	
	protected AsyncHttpResponseHandler asyncHttpResponseHandler = new AsyncHttpResponseHandler() {
    	
    	@Override
    	public void onSuccess(String response) {
    		String data = "";
    		try {
    			Gson gson = new Gson();
    			HttpResult responseJson = gson.fromJson(response, HttpResult.class);
    			data = Key.getJsonData(responseJson.data);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		LogUtils.i("Http response : " + data);
    		HttpBaseProtocolClient.this.onPostExecute(data);
    	}
    	
    	@Override
    	public void onFailure(Throwable error, String content) {
    		HttpBaseProtocolClient.this.onPostExecute("");
    	}

    	@Override
    	public void onStart() {
    		super.onStart();
    	}        	
    	
    	
    };
    
    protected abstract void onPostExecute(String result);
	
	protected abstract String getAction();
	protected abstract String getParamJson();
	protected String getVer(){
		return "gq";
	}
	static public class KeyInfo{
		public String vercode;
		public String vername;
		public String android_id;
		public String ua;
		public String imei;
		public String imsi;
		public String cid;
		public String channel;
		public String mac;
		public String nettype;
		public String packname;
		public int    is_sim;
		public int uid;
		public String skey;
	}
	protected RequestParams getRequestParam(){
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", getAction());
		requestParams.put("ver", getVer());
		requestParams.put("param", Key.getBuildedParams(getParamJson()));
		
		XHCApplication globalApp = XHCApplication.getInstance();
		
		HttpBaseProtocolClient.KeyInfo keyInfo = new HttpBaseProtocolClient.KeyInfo();
		keyInfo.vercode = String.valueOf(Pay.phoneInfo.ver_code);
		keyInfo.vername = Pay.phoneInfo.ver_name;
		keyInfo.android_id = Pay.phoneInfo.android_id;
		keyInfo.ua = Pay.phoneInfo.ua;
		keyInfo.imei = Pay.phoneInfo.imei;
		keyInfo.imsi = Pay.phoneInfo.imsi;
		keyInfo.cid = Pay.phoneInfo.cid;
		keyInfo.channel = Pay.phoneInfo.channel;
		keyInfo.mac = Pay.phoneInfo.mac;
		keyInfo.packname = Pay.phoneInfo.package_name;
		keyInfo.nettype = Pay.phoneInfo.getNetType();
		keyInfo.is_sim = Pay.phoneInfo.is_sim;
		keyInfo.skey = HttpClientBase.SKEY;
		
		if (globalApp.getLoginUser() != null){
			keyInfo.uid = globalApp.getLoginUid();
		}
		else{
			keyInfo.uid = 0;
		}		
		
		Gson gson = new Gson();
		requestParams.put("key", Key.getBuildedParams(gson.toJson(keyInfo)));
		return requestParams;
	}
	
	@Override
	protected void sendRequest(final DefaultHttpClient client,
            final HttpContext httpContext,
            final HttpUriRequest uriRequest,
            final String contentType,
            final AsyncHttpResponseHandler responseHandler,
            final Context context){
		super.sendRequest(client, httpContext, uriRequest,contentType,responseHandler,context);
	}
	
	public void execute(){
		RequestParams params = getRequestParam();
		String requestStr = "http://game-server.example/imddz/api.php" + "?" + params.getParamString();
		
		LogUtils.i("http request: " + requestStr);
		setTimeout(15000);
		get("http://game-server.example/imddz/api.php", params, asyncHttpResponseHandler);
	}
	
	public void execute(String param){
		execute();
	}
	
}
