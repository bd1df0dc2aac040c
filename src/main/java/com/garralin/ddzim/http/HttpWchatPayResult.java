/*
 * Confirms a WeChat order with the server. It sends orderid, to_uid and pay_type as JSON (action
 * WchatPayResult, ver ddz) and passes the raw reply, unparsed, to the optional callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * 微信支付完成后向服务器确认订单
 */
public class HttpWchatPayResult extends HttpClientBase {
	private String orderid;
	private int to_uid;
	private int pay_type;
	private HttpCallback httpCallback;

	/**
	 * to_uid follows Pay.pay: 0 when buyers pay for themselves.
	 */
	public HttpWchatPayResult(String orderid, int to_uid, int pay_type,
			HttpCallback callback) {
		this.orderid = orderid;
		this.to_uid = to_uid;
		this.pay_type = pay_type;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		WchatPayResultRequestJson requestJson = new WchatPayResultRequestJson();
		requestJson.orderid = orderid;
		requestJson.to_uid = to_uid;
		requestJson.pay_type = pay_type;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "WchatPayResult";
	}

	@Override
	protected String getVer() {
		return "ddz";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class WchatPayResultRequestJson {
		public String orderid;
		public int to_uid;
		public int pay_type;
	}
}
