/*
 * Holds the merchant number, API key and app id as public static string constants, read without
 * creating an instance.
 */
package com.garralin.wxpay.key;

public class Constants {
    //商户号
    public static final String MCH_ID = "YOUR_MCH_ID";

    //API 密钥
    public static final String API_KEY = "YOUR_API_KEY";

    //appId
    public static final String APP_ID = "YOUR_APP_ID";

}
