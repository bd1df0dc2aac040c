/*
 * Requests photo-wall entries with action "PlayerShow", version "common", sending only push_count.
 * The nested classes give the request body and the reply: an exists_next flag plus player and
 * reward lists. The reply string is passed on only when a callback exists.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;
import com.garralin.ddzim.db.annotation.Table;

import java.util.List;

public class HttpPhotoWallPlayers extends HttpClientBase {

	private HttpCallback httpCallback;
	private int push_count;

	public HttpPhotoWallPlayers(HttpCallback callback, int push_count) {
		httpCallback = callback;
		this.push_count = push_count;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		PushCount pc = new PushCount();
		pc.push_count = push_count;
		// Serialises as {"push_count":n}.
		return gson.toJson(pc);
	}

	@Override
	protected String getAction() {
		return "PlayerShow";
	}

	@Override
	protected void onPostExecute(String result) {
		// A null callback is allowed; the result is then dropped.
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	@Override
	protected String getVer() {
		return "common";
	}

	public static class PushCount {
		public int push_count;
	}

	public static class PlayerInfoList {
		public int exists_next;
		public List<PhotoWallPlayerInfo> player_info;
		public List<PhotoWallRewardInfo> reward_info;
	}

	@Table(name = "PhotoWallPlayerInfo")
	public static class PhotoWallPlayerInfo {
		public int id;
		public int player_uid;
		public String player_icon_url;
		public String player_name;
		public int vip;
	}

	@Table(name = "PhotoWallRewardInfo")
	public static class PhotoWallRewardInfo {
		public int id;
		public String player_icon_url;
		public String player_name;
		public int player_uid;
		/**
		 * qihao is a String in this reply, while HttpMatchRewardList sends it as an int.
		 */
		public String qihao;
		public String text;
		public String reward;
		public int vip;
		public int rank_type;
	}
}
