/*
 * Sells one of twelve fixed products through the Utils payment SDK. The constructor decodes each
 * stored code and builds one map per product holding code, description and price, so list entry
 * i-1 is product i. order finds the product number by matching a goods name against the
 * description list, initializes the SDK and pays. bankOrder pays directly by number. Both record
 * the number and order id through XHCBillingListener.setPayCodeIndex for later result handling.
 */
package com.android.billing;

import android.content.Context;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class PayExecute {

	private Context m_context;
	private Utils m_mmpay;
	private final String paycode1 = "$'(0+8%09*,)";
	private final String paycode2 = "$'(0+8%09*,*";
	private final String paycode3 = "$'(0+8%09*,+";
	private final String paycode4 = "$')),1%16$#,";
	private final String paycode5 = "$')),1%16$#-";
	private final String paycode6 = "$')*-5%19*'1";
	private final String paycode7 = "$')*-5%19*((";
	private final String paycode8 = "$')*-5%19*()";
	private final String paycode9 = "$')*-5%19*(*";
	private final String paycode10 = "$')*-5%19*(+";
	private final String paycode11 = "$'(0+8%09*,(";
	private final String paycode12 = "$'(0+8%09*+1";
	/**
	 * Entry i-1 holds the keys paycode, desc and price for product i; it is built once in the
	 * constructor.
	 */
	private ArrayList<HashMap<String, String>> listValue;
	
	public PayExecute(Context context)
	{
		// The three arrays are parallel. They must keep the same length and order, or prices and
		// descriptions attach to the wrong code or the loop runs past an array.
		String[] paycode = new String[]{paycode1,paycode2,paycode3,paycode4,paycode5,paycode6,paycode7,paycode8,paycode9,paycode10,paycode11, paycode12};
		String[] desc = new String[]{"50000金币","100000金币","150000金币","200000金币","300000金币","铜钥匙","银钥匙","金钥匙","金令牌","钻石令牌","20000金币","10000金币"};
		String[] price = new String[]{"5","10","15","20","30","5","10","30","30","30","2","1"}; 
		m_context = context;
		m_mmpay = Utils.getInstances();
		listValue = new ArrayList<HashMap<String,String>>();
		for(int i=0; i<paycode.length; i++)
		{
		    HashMap<String,String> mapValue = new HashMap<String,String>();
		    mapValue.put("paycode", getPaycode(paycode[i]));
		    mapValue.put("desc", desc[i]);
		    mapValue.put("price", price[i]);
		    listValue.add(mapValue);
		}
		
	}

	public void setCallBackUrl(String CallBackPayUrl) {
	}

	public void setKey(String appkey) {
	}

	public void order(Context context,String goodsname,String orderid,String Username,XHCBillingListener callback) {
		int PaycodeIndex = 0;
		int i = 1;
		String goodsNameString = goodsname;
		// Must match the desc array in the constructor, since the matched position selects the
		// list entry.
		String[] goodslist = {"50000金币","100000金币","150000金币","200000金币","300000金币","铜钥匙","银钥匙","金钥匙","金令牌","钻石令牌","20000金币","10000金币"};
		for(i = 1 ; i <= goodslist.length ; i++)
		{
			if(goodsNameString.equals(goodslist[i-1]))
			{
				PaycodeIndex = i;
				break;
			}
		}
		m_context = context;
		// A name that matches nothing leaves PaycodeIndex at 0 and throws
		// ArrayIndexOutOfBoundsException here, before any SDK call.
		if (PaycodeIndex < 1 || PaycodeIndex > listValue.size())
			throw (new ArrayIndexOutOfBoundsException());
		String orderId;
		orderId = orderid;
		Log.e("订单ID", orderId);
		Log.e("用户名", Username);
		// The SDK is initialized on every order with the current context, user name and callback,
		// then given base settings before pay.
		m_mmpay.init(m_context, "YOUR_APP_ID",
                "YOUR_CP_CODE", "YOUR_CP_ID", "Example Co",
                "000 000 000", "精英斗地主",
                Username, callback);
		
		m_mmpay.setBaseInfo(m_context, true, false,	"http://203.0.113.1/pay/unpay/unpay.php");
				
		m_mmpay.pay(m_context, listValue.get(PaycodeIndex - 1).get("paycode"), "", listValue.get(PaycodeIndex - 1).get("desc"), listValue.get(PaycodeIndex - 1).get("price"), orderId, Utils.VacMode.single, callback);
		// Recorded after pay is issued, for PayResult to read when a success code arrives.
		XHCBillingListener.setPayCodeIndex(PaycodeIndex, orderId);
	}

	/**
	 * Checks pIndex against 1..12 first. A null or empty tName falls back to the product
	 * description, and a null or empty oName falls back to a fresh random order id. The index and
	 * order id are recorded before pay.
	 */
	public void bankOrder(String cName, String gName, String tName, String pName, int pIndex, String oName, XHCBillingListener callback){
		String channelName, gameName, toolName, paraName, orderName;
		if (pIndex < 1 || pIndex > listValue.size()) {
			throw (new ArrayIndexOutOfBoundsException());
		}
		if (cName != null && cName.length() != 0) {
			channelName = cName;
		}
		if (gName != null && gName.length() != 0) {
			gameName = gName;	
		}
		if (tName != null && tName.length() != 0) {
			toolName = tName;
		} else {
			toolName = listValue.get(pIndex - 1).get("desc");
		}
		if (pName != null && pName.length() != 0) {
			paraName = pName;
		}
		if (oName != null && oName.length() != 0) {
			orderName = oName;
		} else {
			orderName = getOrderId();
		}
		XHCBillingListener.setPayCodeIndex(pIndex, orderName);
		m_mmpay.pay(m_context, listValue.get(pIndex - 1).get("paycode"), "", listValue.get(pIndex - 1).get("desc"), listValue.get(pIndex - 1).get("price"), orderName, Utils.VacMode.single, callback);
	}
	
	/**
	 * Builds 24 decimal digits from SecureRandom as a string, so leading zeros are kept.
	 */
	private String getOrderId() {
		String orderId = "";
		SecureRandom r = new SecureRandom();
		for (int i = 0; i < 24; i++) {

			orderId += r.nextInt(10);
		}
		return orderId;
	}

	/**
	 * Same key and conversion as PayCallBack.getPaycode, so both produce identical decoded codes.
	 */
	private String getPaycode(String paycode) {
		String appkeyPn = "#$()+0%03$#(";
		char[] currapp = new char[appkeyPn.length()];
		for (int i = 0; i < appkeyPn.length(); i++) {
			currapp[i] = (char) (((int) paycode.charAt(i) - (int) appkeyPn
					.charAt(i)) + 48);
		}
		String appkey = "";
		for (int i = 0; i < appkeyPn.length(); i++) {
			appkey = appkey + Character.toString(currapp[i]);
		}
		return appkey;
	}
	
	/**
	 * Inverse of getPaycode; the result is also printed.
	 */
	private String encodePaycode(String paycode) {
		String appkeyPn = "#$()+0%03$#(";
		char[] currapp = new char[appkeyPn.length()];
		for (int i = 0; i < appkeyPn.length(); i++) {
			currapp[i] = (char) (((int) paycode.charAt(i) - 48) + (int) appkeyPn
					.charAt(i));
		}
		String appkey = "";
		for (int i = 0; i < appkeyPn.length(); i++) {
			appkey = appkey + Character.toString(currapp[i]);
		}
		System.out.println("-------------11111111111"+appkey);
		return appkey;
	}
}
