package com.garralin.ddzim.http;

/**
 * Result of a request: the reply envelope {"ret","data","desc"} as JSON text, or "" on failure.
 */
public interface HttpCallback {
	void OnHttpComplete(String result);
}
