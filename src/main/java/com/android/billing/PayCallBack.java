/*
 * Base for payment-result listeners. setPayCodeIndex stores a 1-based product index and an order
 * id in static fields, and PayResult reads them when a result arrives. A result with errorCode 1
 * goes to a hook and is also reported to a server by an HTTP request on a background AsyncTask.
 * Codes 2 and 3 only reach the hook, and other codes are ignored. Because both fields are static,
 * all instances share the values from the most recent setPayCodeIndex call.
 */
package com.android.billing;

import android.os.AsyncTask;
import android.webkit.ValueCallback;

import com.garralin.ddzim.util.FrameConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class PayCallBack implements ValueCallback{

	private static int index;
	private static String oid;
	/**
	 * Twelve stored product codes, in the same order as PayExecute's; getPaycode decodes one
	 * before it is sent.
	 */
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
	
	public void PayResult(String paycode, int errorCode, int status, String errorMessage)
	{
		switch (errorCode){
		case 1:
			String[] Paycode = {paycode1,paycode2,paycode3,paycode4,paycode5,paycode6,paycode7,paycode8,paycode9,paycode10,paycode11,paycode12};
			getCMUNVacResult(paycode, errorCode, status, errorMessage, oid);
			// index must be in 1..12, set earlier by setPayCodeIndex; the default 0 would read
			// Paycode[-1] and throw. The query string carries the decoded product code and the
			// stored order id.
			String postAddress = FrameConfig.url("http://gc.example/portal/action.do")+"?ua=0000&pid="+getPaycode(Paycode[index-1])+"&p=1&oid="+oid;
			// AsyncTask keeps the network request off the calling thread.
			new postTask().execute(postAddress);
			break;
		case 2:
			getCMUNVacResult(paycode, errorCode, status, errorMessage, oid);
			break;
		case 3:
			getCMUNVacResult(paycode, errorCode, status, errorMessage, oid);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Uses the connection's default GET method. It reads and discards the whole response, then
	 * disconnects. Failures are printed, and the result is 0 in every case.
	 */
	private class postTask extends AsyncTask<String,Integer,Integer>{

		@Override
		protected Integer doInBackground(String... params) {
			try{
				URL hosturl = new URL(params[0]);
				HttpURLConnection urlConnect = (HttpURLConnection)hosturl.openConnection();
				urlConnect.connect();
				InputStream is = urlConnect.getInputStream();
				java.io.BufferedReader read = new BufferedReader(new InputStreamReader(is));
				while(read.readLine() != null){
				}
				read.close();
				urlConnect.disconnect();
			}catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		
	}
	
	private void getCMUNVacResult(String paycode, int errorCode, int status, String errorMessage, String orderId)
	{	
	}
	
	public static void setPayCodeIndex(int paycodeIndex, String orderId)
	{
		index = paycodeIndex;
		oid = orderId;		
	}
	
	/**
	 * Computes code char - key char + 48 for each position; the input must have at least as many
	 * characters as the key string.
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
	 * Inverse of getPaycode with the same key, so getPaycode(encodePaycode(s)) returns s; the
	 * result is also printed.
	 */
	private String encodePaycode(String paycode) {
		String paycodePn = "#$()+0%03$#(";
		char[] currapp = new char[paycodePn.length()];
		for (int i = 0; i < paycodePn.length(); i++) {
			currapp[i] = (char) (((int) paycode.charAt(i) - 48) + (int) paycodePn
					.charAt(i));
		}
		String paycode1 = "";
		for (int i = 0; i < paycodePn.length(); i++) {
			paycode1 = paycode1 + Character.toString(currapp[i]);
		}
		System.out.println(paycode1);
		return paycode1;
	}

}
