/*
 * Receives the WeChat payment result and confirms successful payments with the server. onCreate
 * and onNewIntent both pass their intent to the API object, which calls back into onResp. onResp
 * acts only on responses of type 5. A cancel or error code shows a toast and closes the activity.
 * Code 0 sends the order details stored in WchatPayResultInfo to the server and closes the
 * activity at once; the server reply is later copied into the fields and its text is shown.
 */
package com.garralin.ddzim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.WchatPayResultInfo;
import com.garralin.ddzim.bean.WchatPayResultJson;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpWchatPayResult;
import com.garralin.ddzim.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
    /**
     * Filled from the server reply in onResp; of these, only text is read back in this class.
     */
    private String message;
    private String money;
    private String coin;
    private String rmb;
    private String countpayrmb;
    private String text;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.pay_result);
    	
    	ToastUtil.showToast(WXPayEntryActivity.this, "微信支付取结果...");
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the new payment result,
		// not the one that started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}
	
	@Override
	public void onResp(BaseResp resp) {
		ToastUtil.showToast(WXPayEntryActivity.this, "微信支付取结果...");
		
		final int wx_pay_type = 5;
		
		// Responses of any other type are ignored, and the activity stays open.
		if(resp.getType() == wx_pay_type)
    	{
			if(resp.errCode == -2)
			{
				Toast.makeText(this, this.getString(R.string.pay_result_callback_cancle), Toast.LENGTH_SHORT).show();
				finish();
			}
			else if(resp.errCode == -1)
			{
				Toast.makeText(this, this.getString(R.string.pay_result_callback_keyerror), Toast.LENGTH_SHORT).show();
				finish();
			}
			else if(resp.errCode == 0)
			{
				// confirm the payment with the server and show its result text
				HttpCallback listener = new HttpCallback() {

					@Override
					public void OnHttpComplete(String result) {
						try {
			            	Gson gson = new Gson();
							// A null reply makes fromJson return null, so the next line throws and
							// the catch prints it; no toast is shown.
							WchatPayResultJson mjson= gson.fromJson(result,WchatPayResultJson.class);
							WXPayEntryActivity.this.message = mjson.data.message;
							WXPayEntryActivity.this.money = mjson.data.money;
							WXPayEntryActivity.this.coin = mjson.data.coin;
							WXPayEntryActivity.this.rmb = mjson.data.rmb;
							WXPayEntryActivity.this.countpayrmb = mjson.data.countpayrmb;
							WXPayEntryActivity.this.text = mjson.data.text;
							// The toast is made with this activity's context even though finish
							// has already been called after the request started.
							Toast.makeText(WXPayEntryActivity.this, WXPayEntryActivity.this.text, Toast.LENGTH_LONG).show();
			
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
			
					}
					
				};
				// Order id, recipient and pay type come from static fields of WchatPayResultInfo,
				// so they hold whatever the order flow stored there.
				HttpWchatPayResult httpwchatpay = new HttpWchatPayResult(WchatPayResultInfo.orderid, WchatPayResultInfo.to_uid, 
						WchatPayResultInfo.pay_type, listener);
				httpwchatpay.execute();
				finish();
			}
    	}
	}
}
