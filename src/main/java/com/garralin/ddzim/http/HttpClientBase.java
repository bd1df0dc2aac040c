/*
 * Base of the app's API requests, built on AsyncHttpClient. A subclass supplies the action name
 * and its param as JSON. execute builds the action, ver, param and key query parameters, sends
 * them by GET or POST, and waits up to 15 seconds. The shared response handler rebuilds the reply
 * into a {"ret","data","desc"} envelope, passing data through Key.getJsonData and parsing it as
 * JSON. It gives that envelope, or "" on any failure, to the subclass's onPostExecute, which hands
 * it on to the caller.
 */
package com.garralin.ddzim.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.http.key.Key;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.FrameConfig;
import com.garralin.ddzim.util.LogUtils;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

abstract public class HttpClientBase extends AsyncHttpClient{
	/**
	 * Static, so one value is shared by every request; it is copied into the key's skey field each
	 * time.
	 */
	public static String SKEY = "fffffffffffffffff";
	
	/** GET sends the request in the query only; POST also sends getPostEntity() as the body. */
	public enum WAY_TO_REQUEST {
		GET, POST
	}

	/**
	 * The reply as sent, with data as a string that onSuccess turns back into JSON.
	 */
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
    			// callers read the whole envelope, with data decoded
    			JsonObject envelope = new JsonObject();
    			envelope.addProperty("ret", responseJson.ret);
    			// Any exception here, from a malformed reply, missing data or text that is not
    			// JSON, leaves data as "", the same value that onFailure gives.
    			envelope.add("data", JsonParser.parseString(Key.getJsonData(responseJson.data)));
    			envelope.addProperty("desc", responseJson.desc);
    			data = envelope.toString();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		LogUtils.i("Http response : " + data);
    		HttpClientBase.this.onPostExecute(data);
    	}
    	
    	@Override
    	public void onFailure(Throwable error, String content) {
    		// Network and HTTP errors reach the subclass only as "", with no detail.
    		HttpClientBase.this.onPostExecute("");
    	}

    	@Override
    	public void onStart() {
    		super.onStart();
    	}        	
    	
    	
    };
    
    protected abstract void onPostExecute(String result);
	
	protected abstract String getAction();
	protected abstract String getParamJson();
	/**
	 * Sent as ver on every request; subclasses override it to use another version.
	 */
	protected String getVer(){
		return "gq";
	}
	protected WAY_TO_REQUEST wayToRequest(){
		return WAY_TO_REQUEST.GET;
	}
	protected HttpEntity getPostEntity(){
		return null;
	}
	/**
	 * Phone and app fields that are serialized into the key parameter of every request.
	 */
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
	/** The key's phone fields (all but uid and skey), as every request to api.php sends them. */
	public static KeyInfo getKeyInfo(){
		HttpClientBase.KeyInfo keyInfo = new HttpClientBase.KeyInfo();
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
		return keyInfo;
	}
	/**
	 * param and key both pass through Key.getBuildedParams. uid is the login uid, or 0 when no
	 * user is logged in.
	 */
	protected RequestParams getRequestParam(){
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", getAction());
		requestParams.put("ver", getVer());
		requestParams.put("param", Key.getBuildedParams(getParamJson()));
		
		XHCApplication globalApp = XHCApplication.getInstance();
		
		HttpClientBase.KeyInfo keyInfo = getKeyInfo();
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
		// The full URL with its query string is logged and, for POST, used as the target.
		String requestStr = getUrlWithQueryString(FrameConfig.url("http://game-server.example/imddz/api.php"), params);
		
		LogUtils.i("http request: " + requestStr);
		setTimeout(15000);
		// POST sends the query in the URL and getPostEntity() as an octet-stream body. Subclasses
		// that do not override wayToRequest use GET with the same parameters.
		if (wayToRequest() == WAY_TO_REQUEST.POST) {
			post(null, requestStr, getPostEntity(), "application/octet-stream", asyncHttpResponseHandler);
			return;
		}
		get(FrameConfig.url("http://game-server.example/imddz/api.php"), params, asyncHttpResponseHandler);
	}
	
	public void execute(String param){
		execute();
	}
	
}
