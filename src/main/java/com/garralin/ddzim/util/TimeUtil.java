package com.garralin.ddzim.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/**
	 * 聊天/动态时间: seconds since the epoch, shown as "今天 HH:mm", "昨天 HH:mm" or "yyyy-MM-dd HH:mm".
	 */
	public static String getChatTime(long seconds) {
		long ms = seconds * 1000L;
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long startOfToday = today.getTimeInMillis();
		if (ms >= startOfToday) {
			return "今天 " + longToString(ms, "HH:mm");
		}
		today.add(Calendar.DAY_OF_MONTH, -1);
		if (ms >= today.getTimeInMillis()) {
			return "昨天 " + longToString(ms, "HH:mm");
		}
		return longToString(ms, "yyyy-MM-dd HH:mm");
	}

	/**
	 * Epoch milliseconds in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
	 */
	public static String longToString(long ms, String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(ms));
	}

	/**
	 * An elapsed time in milliseconds as "刚刚", "N分钟前", "N小时前", "N天前", "N个月前" or "N年前".
	 */
	public static String getDescriptionTimeFromTimestamp(long elapsedMs) {
		long minutes = elapsedMs / 60000L;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		long hours = minutes / 60;
		if (hours < 24) {
			return hours + "小时前";
		}
		long days = hours / 24;
		if (days < 30) {
			return days + "天前";
		}
		if (days < 365) {
			return days / 30 + "个月前";
		}
		return days / 365 + "年前";
	}

	/**
	 * Epoch milliseconds as "yyyy-MM-dd HH:mm".
	 */
	public static String getTime(long ms) {
		return longToString(ms, "yyyy-MM-dd HH:mm");
	}
}
