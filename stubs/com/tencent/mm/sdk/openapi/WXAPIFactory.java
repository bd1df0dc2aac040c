/* Stand-in for the WeChat SDK (not here): hands out the WeChat stand-in (WXAPIStandIn). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXAPIStandIn(context, appId);
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXAPIStandIn(context, appId);
	}
}
