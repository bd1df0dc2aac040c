/*
 * Static wrappers over android.util.Base64 that encode without line breaks. The string variants
 * use the platform default charset both for getBytes and for new String.
 */
package com.garralin.pay.key;

import android.util.Base64;

public class Base64Coder {

    /**
     * 字符串编码
     * @param data
     * @return
     */
    public static String encodeString(String data){
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }

    /**
     * 字符串解码
     * @param data
     * @return
     */
    public static String decodeString(String data){
        String result = new String(Base64.decode(data, Base64.NO_WRAP));
        return result;
    }

    /**
     * byte[] 解码
     * @param data
     * @return
     */
    public static byte[] decodeByte(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * byte[] 编码
     * @param data
     * @return
     */
    public static byte[] encodeByte(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * The URL_SAFE flag makes the output use '-' and '_' in place of '+' and '/', so it can go
     * into a URL without escaping.
     */
    public static String encodeStrUrlSafe(String data){
        return Base64.encodeToString(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * URL_SAFE is required here to read the '-' and '_' that encodeStrUrlSafe emits.
     */
    public static String decodeStrUrlSafe(String data){
        String result = new String(Base64.decode(data, Base64.URL_SAFE));
        return result;
    }


}
