/*
 * Wraps a Purchase instance for in-app billing. init gives it an app id, a key and a skin type,
 * then initializes it with the stored context and a listener. The order and query methods each
 * resolve a paycode and pass it, with the context and listener, to Purchase.order. Before each
 * request the listener's result and information are reset. Paycodes come either from the caller or
 * from eleven constants chosen by a 1-based index and converted character by character against a
 * key string. The encode methods apply the inverse conversion.
 */
package com.android.billing;

import android.content.Context;

import mm.purchasesdk.Purchase;

public class MMIAPExecute{
	
	/**
	 * Shared SDK instance supplied by the caller; every request in this class goes through it.
	 */
	private Purchase purchaseExecute;
	/**
	 * Context used for SDK calls; the seven-argument order replaces it, so later index-based
	 * orders use the newest context.
	 */
	private Context contextPoint;
	private final String APPID = "APPID_000000";
	private final String APPKEY = "APPKEY_000000000";
	private final String LEASE_PAYCODE1 = "PAYCODE_000001";
	private final String LEASE_PAYCODE2 = "PAYCODE_000002";
	private final String LEASE_PAYCODE3 = "PAYCODE_000003";
	private final String LEASE_PAYCODE4 = "PAYCODE_000004";
	private final String LEASE_PAYCODE5 = "PAYCODE_000005";
	private final String LEASE_PAYCODE6 = "PAYCODE_000006";
	private final String LEASE_PAYCODE7 = "PAYCODE_000007";
	private final String LEASE_PAYCODE8 = "PAYCODE_000008";
	private final String LEASE_PAYCODE9 = "PAYCODE_000009";
	private final String LEASE_PAYCODE10 = "PAYCODE_000010";
	private final String LEASE_PAYCODE11 = "PAYCODE_000011";
	
	public MMIAPExecute(Context context,Purchase purchase)
	{
		contextPoint=context;
		purchaseExecute=purchase;
	}
	
	/**
	 * Skin types 1, 2 and 3 pass through unchanged and any other value becomes 1 (for example, 0
	 * or 7 becomes 1). App info is set before init is called with the stored context, and any
	 * exception is printed and swallowed.
	 */
	public void init (XHCBillingListener listener, String AppId, String AppKey, int skintype)
	{
		try {
			if(skintype == 1)
			{
				purchaseExecute.setAppInfo(AppId, AppKey, 1);
			}else if(skintype == 2)
			{
				purchaseExecute.setAppInfo(AppId, AppKey, 2);
			}else if(skintype == 3)
			{
				purchaseExecute.setAppInfo(AppId, AppKey, 3);
			}else
			{
				purchaseExecute.setAppInfo(AppId, AppKey, 1);
			}
			purchaseExecute.init(contextPoint, listener);
		} catch (Exception e) {
			e.printStackTrace();  
		}
	}
	
	public void order(int paycodeIndex, boolean nextCycle, XHCBillingListener listener)
	{
		// Reset first so that a listener reused across requests does not report the previous
		// request's outcome.
		listener.setBillingResult(false);
		listener.setBillingInformation(null);
		purchaseExecute.order(contextPoint, getPaycodePn(paycodeIndex), listener);
	}
	
	/**
	 * Orders a caller-given paycode with quantity 1 and attaches user data joined from four
	 * strings. A one-character Vercode is left-padded with "0", so Username "u", Cid "c", Vercode
	 * "7" and Paypoint "p" give "uc07p".
	 */
	public void order(Context context,String paycode,XHCBillingListener listener, String Username, String Cid, String Vercode, String Paypoint)
	{	
		contextPoint = context;
		String UserData;
		listener.setBillingResult(false);
		listener.setBillingInformation(null);
		if(Vercode.length()==1)
		{
			Vercode = "0"+Vercode;
		}
		UserData = Username+Cid+Vercode+Paypoint;	
		purchaseExecute.order(contextPoint, paycode, 1, UserData, false, listener);
	}
	
	/**
	 * Sends the same request as the other index-based order; orderCount is not passed to the SDK.
	 */
	public void order(int paycodeIndex, int orderCount, XHCBillingListener listener)
	{
		listener.setBillingResult(false);
		listener.setBillingInformation(null);
		purchaseExecute.order(contextPoint, getPaycodePn(paycodeIndex), listener);
	}
	
	/**
	 * Both query overloads issue an order request identical to the index-based order methods, not
	 * a separate query call.
	 */
	public void query(int paycodeIndex, XHCBillingListener listener)
	{
		listener.setBillingResult(false);
		listener.setBillingInformation(null);
		purchaseExecute.order(contextPoint, getPaycodePn(paycodeIndex), listener);
	}
	
	public void query(int paycodeIndex, int traceId, XHCBillingListener listener)
	{
		listener.setBillingResult(false);
		listener.setBillingInformation(null);
		purchaseExecute.order(contextPoint, getPaycodePn(paycodeIndex), listener);
	}
	
	/**
	 * Converts each character as APPID char - key char + 48; for example, 60 and 40 give 68. APPID
	 * must be at least as long as the key or charAt throws. The result is also printed to standard
	 * output.
	 */
	private String getAppidPn() {
		String appidPn = "xhcmmiaptest";
		char[] currapp = new char[appidPn.length()];
		for (int i = 0; i < appidPn.length(); i++) {
			currapp[i] = (char) (((int) APPID.charAt(i) - (int) appidPn
					.charAt(i)) + 48);
		}
		String appid = "";
		for (int i = 0; i < appidPn.length(); i++) {
			appid = appid + Character.toString(currapp[i]);
		}
		System.out.println("应用ID:" + appid);
		return appid;
	}
	
	private String getAppkeyPn() {
		String appkeyPn = "#$0)+0003$!(10'0";
		char[] currapp = new char[appkeyPn.length()];
		for (int i = 0; i < appkeyPn.length(); i++) {
			currapp[i] = (char) (((int) APPKEY.charAt(i) - (int) appkeyPn
					.charAt(i)) + 48);
		}
		String appkey = "";
		for (int i = 0; i < appkeyPn.length(); i++) {
			appkey = appkey + Character.toString(currapp[i]);
		}
		return appkey;
	}
	
	// Clamps the index to 1..11 and decodes the matching paycode
	private String getPaycodePn(int index) {
		String paycodePn = "00000000000000";
		String userPaycode = null;
		String[] paycodeArray = { LEASE_PAYCODE1, LEASE_PAYCODE2,
				LEASE_PAYCODE3, LEASE_PAYCODE4, LEASE_PAYCODE5,
				LEASE_PAYCODE6, LEASE_PAYCODE7, LEASE_PAYCODE8,
				LEASE_PAYCODE9, LEASE_PAYCODE10, LEASE_PAYCODE11 };
		char[] currapp = new char[paycodePn.length()];
		// Out-of-range indexes are clamped, so 15 selects the eleventh code and 0 or -3 selects
		// the first.
		if (index > paycodeArray.length) {
			index = paycodeArray.length;
			userPaycode = paycodeArray[index - 1];
		}
		else if (index < 1) {
			index = 1;
			userPaycode = paycodeArray[index - 1];
		} else {
			userPaycode = paycodeArray[index - 1];
		}
		// Uses the same per-character conversion as getAppidPn; the chosen code must be at least
		// as long as the key string.
		for (int i = 0; i < paycodePn.length(); i++) {
			currapp[i] = (char) (((int) userPaycode.charAt(i) - (int) paycodePn
					.charAt(i)) + 48);
		}
		String paycode = "";
		for (int i = 0; i < paycodePn.length(); i++) {
			paycode = paycode + Character.toString(currapp[i]);
		}
		System.out.println("计费代码:" + paycode);
		return paycode;
	}
	
	/**
	 * Inverse of getAppidPn, computed as (char - 48) + key char, so converting the output back
	 * with the same key returns APPID.
	 */
	private String encodeAppidPn() {
		String appidPn = "xhcmmiaptest";
		char[] currapp = new char[appidPn.length()];
		for (int i = 0; i < appidPn.length(); i++) {
			currapp[i] = (char) (((int) APPID.charAt(i) - 48) + (int) appidPn
					.charAt(i));
		}
		String appid = "";
		for (int i = 0; i < appidPn.length(); i++) {
			appid = appid + Character.toString(currapp[i]);
		}
		return appid;
	}
	
	/**
	 * Applies the inverse direction to APPKEY, with its own key string rather than the one in
	 * getAppkeyPn.
	 */
	private String encodeAppkeyPn() {
		String appkeyPn = "#$()+0%03$!(1#')";
		char[] currapp = new char[appkeyPn.length()];
		for (int i = 0; i < appkeyPn.length(); i++) {
			currapp[i] = (char) (((int) APPKEY.charAt(i) - 48) + (int) appkeyPn
					.charAt(i));
		}
		String appkey = "";
		for (int i = 0; i < appkeyPn.length(); i++) {
			appkey = appkey + Character.toString(currapp[i]);
		}
		return appkey;
	}
	
	/**
	 * Applies the encode direction to the first lease paycode only.
	 */
	private String encodePaycode() {
		String paycodePn = "0%03$#())+1!2'";
		char[] currapp = new char[paycodePn.length()];
		for (int i = 0; i < paycodePn.length(); i++) {
			currapp[i] = (char) (((int) LEASE_PAYCODE1.charAt(i) - 48) + (int) paycodePn
					.charAt(i));
		}
		String paycode = "";
		for (int i = 0; i < paycodePn.length(); i++) {
			paycode = paycode + Character.toString(currapp[i]);
		}
		return paycode;
	}

}
