package com.garralin.ddzim.http;

import com.google.gson.Gson;
import com.garralin.ddzim.db.annotation.Table;

import java.util.List;

public class HttpGetVipPlayers extends HttpClientBase{
	private HttpCallback httpCallback;
	private int push_count;
	public HttpGetVipPlayers(HttpCallback httpCallback, int push_count)
	{
		this.httpCallback = httpCallback;
		this.push_count = push_count;
	}
	
	public static class PushCount{
		public int push_count;
	}
	
	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		PushCount pushCount = new PushCount();
		pushCount.push_count = push_count;
		return gson.toJson(pushCount);
	}

	@Override
	protected String getAction() {
		return "PlayerShow";
	}
	@Override
	protected void onPostExecute(String result) {
		if(httpCallback != null){
			httpCallback.OnHttpComplete(result);
		}
	}
	@Override
	protected String getVer(){
		return "common";
	}
	
	public static class PlayerInfoList{
		public int exists_next;
		public List<VipPlayerInfo> player_info;
	}
	
	@Table(name="VipPlayerInfo")
	public static class VipPlayerInfo{
		public int id;
		public int player_uid;
		public String player_name;
		public String player_icon_url;
		public int vip;
	}	
}
