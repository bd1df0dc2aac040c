package com.garralin.ddzim.util;

import android.os.Environment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrameConfig {

	/** 图片保存目录 (ends with '/') */
	public static final String XHC_PICTURE_PATH = Environment.getExternalStorageDirectory().getPath()
			+ "/xhc/picture/";

	/** the one setting: "host[:port]" that takes the place of every server address the code names */
	private static final String HOST_PROPERTY = "ddzim.host";

	private static final Pattern URL_PATTERN = Pattern.compile("^([A-Za-z][A-Za-z0-9+.-]*://)([^/?#]*)(.*)$",
			Pattern.DOTALL);

	/**
	 * The url with its host[:port] replaced by the setting "ddzim.host" when that is set; else the
	 * url as given.
	 */
	public static String url(String url) {
		String host = System.getProperty(HOST_PROPERTY);
		if (host == null || host.length() == 0 || url == null) {
			return url;
		}
		Matcher matcher = URL_PATTERN.matcher(url);
		return matcher.matches() ? matcher.group(1) + host + matcher.group(3) : url;
	}

	/**
	 * TCP server host: the host of the setting when set, else the given one.
	 */
	public static String tcpHost(String host) {
		String setting = System.getProperty(HOST_PROPERTY);
		if (setting == null || setting.length() == 0) {
			return host;
		}
		int colon = setting.lastIndexOf(':');
		return colon < 0 ? setting : setting.substring(0, colon);
	}

	/**
	 * TCP server port: the port of the setting plus one when set (the HTTP port is the setting's),
	 * else the given one.
	 */
	public static int tcpPort(int port) {
		String setting = System.getProperty(HOST_PROPERTY);
		if (setting == null || setting.length() == 0) {
			return port;
		}
		int colon = setting.lastIndexOf(':');
		return colon < 0 ? 80 + 1 : Integer.parseInt(setting.substring(colon + 1)) + 1;
	}
}
