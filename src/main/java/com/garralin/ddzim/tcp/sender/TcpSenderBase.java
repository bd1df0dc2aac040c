package com.garralin.ddzim.tcp.sender;

import com.google.gson.JsonObject;
import com.garralin.ddzim.tcp.TcpCallback;

import java.util.UUID;

/**
 * One request for TcpService.send: a JSON object with "cmd" and "msg_uuid" plus the request's own
 * fields. The server's reply carries the same msg_uuid and goes to the callback (may be null).
 */
public class TcpSenderBase {

	protected JsonObject json = new JsonObject();
	private TcpCallback callback;

	public TcpSenderBase(int cmd, TcpCallback callback) {
		this.callback = callback;
		json.addProperty("cmd", cmd);
		json.addProperty("msg_uuid", UUID.randomUUID().toString());
	}

	public TcpSenderBase put(String name, Number value) {
		json.addProperty(name, value);
		return this;
	}

	public TcpCallback getCallback() {
		return callback;
	}

	public String getMsgUuid() {
		return json.get("msg_uuid").getAsString();
	}

	public String toJson() {
		return json.toString();
	}
}
