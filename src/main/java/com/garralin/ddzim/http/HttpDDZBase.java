package com.garralin.ddzim.http;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A request of the "ddz" version whose param is a map of strings (null sends {}).
 */
public abstract class HttpDDZBase extends HttpClientBase {

	public abstract Map<String, String> getParam();

	@Override
	protected String getParamJson() {
		Map<String, String> param = getParam();
		if (param == null) {
			return "{}";
		}
		return new Gson().toJson(param);
	}

	@Override
	protected String getVer() {
		return "ddz";
	}
}
