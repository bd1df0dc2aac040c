package com.garralin.ddzim.util;

/**
 * The reply envelope of an api.php request, with its data read as T.
 */
public class HttpRetultBase<T> {
	public int ret;
	public T data;
	public String desc;
}
