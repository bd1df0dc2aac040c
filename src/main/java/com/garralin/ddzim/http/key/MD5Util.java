/*
 * Hashes a string to 32 lower-case hex characters; any exception is printed and yields the empty
 * string instead.
 */
package com.garralin.ddzim.http.key;

import java.security.MessageDigest;

public class MD5Util {

	/** lower-case hex MD5 of the UTF-8 bytes */
	public static String string2MD5(String inStr) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
			StringBuilder hexValue = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes from formatting as sign-extended hex.
				hexValue.append(String.format("%02x", b & 0xff));
			}
			return hexValue.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
