/*
 * Stand-in for WeChat itself (not here), behind IWXAPI. It is "installed" and accepts every request:
 * a share is answered as completed, a payment as not paid (cancelled by the user), the way WeChat
 * answers: by starting the app's <package>.wxapi.WXEntryActivity (shares) or WXPayEntryActivity
 * (payments), whose handleIntent call hands the answer to onResp. Only tests set "paid"; then a
 * payment is answered as paid and its order is remembered, as WeChat's payment notice would tell
 * the game server.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WXAPIStandIn implements IWXAPI {

	private static final String EXTRA_TYPE = "wx_standin_type";
	private static final String EXTRA_ERRCODE = "wx_standin_errcode";
	private static final String EXTRA_TRANSACTION = "wx_standin_transaction";

	/** test switch: payments are answered as paid */
	public static volatile boolean paid;
	/** prepay ids (orders) answered as paid */
	public static final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());

	private final Context context;
	private String appId;

	WXAPIStandIn(Context context, String appId) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = appId;
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		String entry;
		int errCode;
		if (req instanceof PayReq) {
			entry = ".wxapi.WXPayEntryActivity";
			errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
			if (paid) {
				paidOrders.add(((PayReq) req).prepayId);
			}
		} else if (req instanceof SendMessageToWX.Req) {
			entry = ".wxapi.WXEntryActivity";
			errCode = BaseResp.ErrCode.ERR_OK;
		} else {
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_TYPE, req.getType());
		intent.putExtra(EXTRA_ERRCODE, errCode);
		intent.putExtra(EXTRA_TRANSACTION, req.transaction);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		BaseResp resp;
		if (intent.getIntExtra(EXTRA_TYPE, 0) == PayReq.TYPE) {
			resp = new PayResp();
		} else {
			resp = new SendMessageToWX.Resp();
		}
		resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_COMM);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResp(resp);
		return true;
	}
}
