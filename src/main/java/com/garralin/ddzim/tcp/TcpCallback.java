package com.garralin.ddzim.tcp;

/**
 * Answer of one request sent through TcpService. Both calls come from a TcpService thread, not
 * the main thread. OnSent tells whether the request was written; onResult gets the server's reply
 * (a JSON object with "cmd"), or null once when the request failed or no reply came in time.
 */
public interface TcpCallback {

	void OnSent(boolean result);

	void onResult(String response);
}
