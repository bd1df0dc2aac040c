package com.garralin.ddzim.http.key;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The protocol encoding of the api.php "param", "key" and reply "data" values: Base64 (no line
 * breaks) of the UTF-8 JSON text.
 */
public class Key {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/** JSON text -> the value sent in the request */
	public static String getBuildedParams(String json) {
		return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
	}

	/** a reply's "data" value -> its JSON text */
	public static String getJsonData(String data) {
		return new String(Base64.decode(data, Base64.NO_WRAP), UTF_8);
	}
}
