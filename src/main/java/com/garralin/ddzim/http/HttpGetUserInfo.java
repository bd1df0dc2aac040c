/*
 * Fetches one player's profile by uid. execute may first give the callback the stored copy, then
 * runs the base-class request built from getParamJson, getAction and getVer. onPostExecute parses
 * the reply, stores a good one and calls the callback again, so with a stored row the callback
 * fires twice, local copy first.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;
import com.garralin.ddzim.bean.PlayerInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.util.DbUtils;

/**
 * 获取玩家资料. With loadLocalFirst the copy stored in the database (if any) is reported first
 * (isLocal true); the server's copy is stored and reported after (isLocal false), or null when
 * the request fails.
 */
public class HttpGetUserInfo extends HttpClientBase {
	private int uid;
	private boolean loadLocalFirst;
	private GetUserInfoCallback callback;

	public interface GetUserInfoCallback {
		void onGetUserInfo(boolean isLocal, UserInfo userInfo);
	}

	public HttpGetUserInfo(int uid, boolean loadLocalFirst, GetUserInfoCallback callback) {
		this.uid = uid;
		this.loadLocalFirst = loadLocalFirst;
		this.callback = callback;
	}

	@Override
	public void execute() {
		if (loadLocalFirst) {
			try {
				// A database error here only skips the local report; the server request below
				// still runs.
				UserInfo local = DbUtils.INSTANCE().findById(UserInfo.class, uid);
				if (local != null) {
					callback.onGetUserInfo(true, local);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		super.execute();
	}

	@Override
	protected String getParamJson() {
		GetUserInfoRequestJson requestJson = new GetUserInfoRequestJson();
		requestJson.uid = uid;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "GetUserInfo";
	}

	@Override
	protected String getVer() {
		return "common";
	}

	@Override
	protected void onPostExecute(String result) {
		UserInfo userInfo = null;
		// An empty result is the failure case; the callback still fires, with a null userInfo.
		if (!result.equals("")) {
			PlayerInfo playerInfo = new Gson().fromJson(result, PlayerInfo.class);
			// Only ret 0 counts as success; any other ret leaves userInfo null and the database
			// unchanged.
			if (playerInfo.ret == 0) {
				userInfo = playerInfo.data;
				try {
					DbUtils.INSTANCE().saveOrUpdate(userInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		callback.onGetUserInfo(false, userInfo);
	}

	public static class GetUserInfoRequestJson {
		public int uid;
	}
}
