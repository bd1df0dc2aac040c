/*
 * Plain holder whose public fields callers set and read directly.
 */
package com.garralin.ddzim.pay;

import com.garralin.ddzim.bean.GoodsInfo;

/**
 * 一次短信支付：购买的商品和服务器给的订单号
 */
public class PayInfo {
	public GoodsInfo goodsInfo;
	public String orderid;
}
