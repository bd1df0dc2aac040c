/* Stand-in for the WeChat SDK (not here): a WeChat Pay request for an order (prepay id). */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	/** type of a pay request and of its answer; WXPayEntryActivity compares with 5 */
	public static final int TYPE = 5;

	public String appId;
	public String prepayId;

	@Override
	public int getType() {
		return TYPE;
	}
}
