/*
 * Each call makes a new DefaultHttpClient, so callers never share one.
 */
package com.garralin.ddzim.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomHttpClient {

	public static HttpClient getHttpClient() {
		return new DefaultHttpClient();
	}
}
