/*
 * Tracks one payment attempt: the pay code, the goods and user being charged, a callback URL, a
 * free-text description and a state flag that starts as PAY_STATE_UNHANDLE.
 */
package com.garralin.pay.info;

import com.garralin.pay.pay.UserInfo;

public class PayInfo {
    /**
     * The four state values are distinct single bits, so they can be tested with bitwise masks.
     */
    public static final int PAY_STATE_FALSE = 0x04;
    public static final int PAY_STATE_RUNING = 0x02;
    public static final int PAY_STATE_SUCCESS = 0x08;
    public static final int PAY_STATE_UNHANDLE = 0x01;

    protected int pay_state;

    protected String pay_url;
    /**
     * 支付码
     */
    protected String pay_code;
    /**
     * The value is not checked against the PAY_STATE_ constants.
     */
    public void setPayState(int pay_state) {
        this.pay_state = pay_state;
    }
    public PayInfo(String code, GoodsInfo info,String payCallbackurl,UserInfo userInfo) {
        this.pay_code = code;
        this.pay_state = PAY_STATE_UNHANDLE;
        this.goodsInfo = info;
        this.pay_url = payCallbackurl;
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getPayUrl() {
        return pay_url;
    }
    public String getPayDec() {
        return pay_dec;
    }

    public void setPayDec(String pay_dec) {
        this.pay_dec = pay_dec;
    }

    protected String pay_dec="";
    public String getPayCode() {
        return pay_code;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    protected GoodsInfo goodsInfo;
    protected UserInfo userInfo;
}
