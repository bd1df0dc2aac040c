/*
 * Describes one payment-library request: method, action, parameter string and device info.
 */
package com.garralin.pay.net;

import com.garralin.pay.info.PhoneInfo;

/**
 * 支付库请求的基类：请求方式、action、参数（设备信息的 JSON）
 */
public abstract class HttpBase {

	protected abstract String getHttpType();

	public abstract String getAction();

	public abstract String getParam();

	/**
	 * 参数里的设备信息，没有时返回 null
	 */
	protected abstract PhoneInfo getPhoneInfo();
}
