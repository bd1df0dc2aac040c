/*
 * Sends share requests to QQ or Qzone through the Tencent SDK and reacts to their outcome. One
 * lazily created instance holds the Tencent handle and the game config. Both are set once by init,
 * which must run before any share method because tencent stays null until then. Each share method
 * stores the calling activity and fills a Bundle from a ShareInfo or from the config. Flag 0 sends
 * the share to QQ and flag 1 sends it to Qzone. The inner BaseUiListener records the outcome in
 * ActivityFinishTasksToGetReward.shareSuccess and shows a toast; for share types 1 and 2 it also
 * asks the server for a reward.
 */
package com.garralin.ddzim.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garralin.ddzim.activity.ActivityFinishTasksToGetReward;
import com.garralin.ddzim.bean.GameConfigInfo;
import com.garralin.ddzim.bean.ShareAwardInfo;
import com.garralin.ddzim.bean.ShareInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpShareAward;
import com.garralin.ddzim.pay.Pay;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QQShareUtil {
	private Tencent tencent;
	private GameConfigInfo configInfo;
	/**
	 * Holds the last activity passed to a share method. The listener reads this field only when
	 * the SDK calls back, so a newer share call replaces the activity used for toasts and for the
	 * reward request.
	 */
	private Activity context;
	private static QQShareUtil qqShareUtil;
	private boolean isInit = false;

	/**
	 * Not synchronized; the instance is created on the first call.
	 */
	public static QQShareUtil getInstance() {
		if (qqShareUtil == null) {
			qqShareUtil = new QQShareUtil();
		}
		return qqShareUtil;
	}

	/**
	 * Only the first call has any effect. Later calls keep the first Tencent handle and config, so
	 * a different GameConfigInfo passed later is ignored.
	 */
	public void init(Context context, GameConfigInfo configInfo) {
		if (!isInit) {
			tencent = Tencent.createInstance(QQAPP_ID,
					context);
			this.configInfo = configInfo;
			isInit = true;
		}
	}

	/**
	 * Flag 0 shares to QQ with one imageUrl string, and flag 1 shares to Qzone, which takes
	 * imageUrl as a string list. Any other flag sends nothing. The listener is built with
	 * share_type 0, so no reward is requested.
	 */
	public void setTaskShareData(Activity context, ShareInfo info, int flag) {
		this.context = context;
		Bundle params = new Bundle();
		params.putString("title", info.getTitle());
		params.putString("summary", info.getSummary());
		params.putString("targetUrl", info.getLinkURl());
		if (flag == 0) {
			params.putInt("req_type", 1);
			params.putString("imageUrl", info.getImageUrl());
			tencent.shareToQQ(context, params, new BaseUiListener());
		} else if (flag == 1) {
			params.putInt("req_type", 1);
			ArrayList<String> imgUrlList = new ArrayList<String>();
			imgUrlList.add(info.getImageUrl().toString());
			params.putStringArrayList("imageUrl", imgUrlList);
			tencent.shareToQzone(context, params, new BaseUiListener());
		}
	}

	/**
	 * Builds the share from the config given to init. script_text is used as both title and
	 * summary, jump_url as the link and ico_url as the image.
	 */
	public void setNormalShareData(Activity context, int flag) {
		this.context = context;
		if (flag == 0) {
			this.context = context;
			Bundle bundle = new Bundle();
			bundle.putInt("req_type", 1);
			bundle.putString("title", configInfo.script_text);
			bundle.putString("summary", configInfo.script_text);
			bundle.putString("targetUrl", configInfo.jump_url);
			bundle.putString("imageUrl", configInfo.ico_url);

			tencent.shareToQQ(context, bundle, new BaseUiListener());
		} else if (flag == 1) {
			final Bundle params = new Bundle();
			params.putString("req_type", "1");
			params.putString("title", configInfo.script_text);
			params.putString("summary", configInfo.script_text);
			params.putString("targetUrl", configInfo.jump_url);

			ArrayList<String> imgUrlList = new ArrayList<String>();
			imgUrlList.add(configInfo.ico_url);
			params.putStringArrayList("imageUrl", imgUrlList);
			tencent.shareToQzone(context, params, new BaseUiListener());
		}
	}

	/**
	 * Shares a ShareInfo without any reward. The flag picks QQ (0) or Qzone (1) in the same way as
	 * setTaskShareData.
	 */
	public void share(Activity context, int flag, ShareInfo info) {
		this.context = context;
		Bundle params = new Bundle();
		params.putString("title", info.getTitle());// 标题
		params.putString("summary", info.getSummary());// 摘要
		params.putString("targetUrl", info.getLinkURl());
		if (flag == 0) {
			params.putInt("req_type", 1);
			params.putString("imageUrl", info.getImageUrl());
			tencent.shareToQQ(context, params, new BaseUiListener());
		} else if (flag == 1) {
			params.putString("req_type", "1");
			ArrayList<String> imgUrlList = new ArrayList<String>();
			imgUrlList.add(info.getImageUrl());
			params.putStringArrayList("imageUrl", imgUrlList);
			tencent.shareToQzone(context, params, new BaseUiListener());
		}
	}

	/**
	 * Works like the share method above, but the listener carries shareType and article_id. A
	 * completed share of type 1 or 2 then triggers the reward request for that article.
	 */
	public void share(Activity context, int flag, ShareInfo info, int shareType, int article_id) {
		this.context = context;
		Bundle params = new Bundle();
		params.putString("title", info.getTitle());// 标题
		params.putString("summary", info.getSummary());// 摘要
		params.putString("targetUrl", info.getLinkURl());
		if (flag == 0) {
			params.putInt("req_type", 1);
			params.putString("imageUrl", info.getImageUrl());
			tencent.shareToQQ(context, params, new BaseUiListener(shareType, article_id));
		} else if (flag == 1) {
			params.putString("req_type", "1");
			ArrayList<String> imgUrlList = new ArrayList<String>();
			imgUrlList.add(info.getImageUrl());
			params.putStringArrayList("imageUrl", imgUrlList);
			tencent.shareToQzone(context, params, new BaseUiListener(shareType, article_id));
		}
	}

	/**
	 * A new instance is made for each share call. share_type and article_id default to 0, which
	 * makes onComplete show only the plain success toast.
	 */
	private class BaseUiListener implements IUiListener {
		private int share_type = 0;
		private int article_id = 0;

		public BaseUiListener() {
		}

		public BaseUiListener(int share_type, int article_id) {
			this.article_id = article_id;
			this.share_type = share_type;
		}

		@Override
		public void onComplete(Object arg0) {
			// Static flag read by ActivityFinishTasksToGetReward. It is set before the reward
			// request, so it stays true even if that request fails.
			ActivityFinishTasksToGetReward.shareSuccess = true;
			if (share_type == 1 || share_type == 2) {
				// The reward request carries the share type, the article id and the value
				// Pay.getPhoneAddress returns for the stored activity.
				HttpShareAward request = new HttpShareAward(share_type, article_id, Pay.getPhoneAddress(context),
						new HttpCallback() {

					@Override
					public void OnHttpComplete(String data) {
						// Null or empty responses are dropped without any toast.
						if (data != null && !data.equals("")) {
							try {
								// TypeToken keeps the generic argument, so Gson builds a
								// ShareAwardInfo for data instead of a map. Parse errors, and a
								// response with no data field, end in the catch and show nothing.
								Type type = new TypeToken<HttpRetultBase<ShareAwardInfo>>() {
								}.getType();
								Gson gson = new Gson();

								HttpRetultBase<ShareAwardInfo> httpResultBase = gson.fromJson(data, type);
								ToastUtil.showToast(context, httpResultBase.data.getReward_text());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
				request.execute();
			} else {
				ToastUtil.showToast(context, "分享成功");
			}
		}

		@Override
		public void onError(UiError arg0) {
			// onError and onCancel both clear the flag, so a task page that reads it sees no
			// success.
			ActivityFinishTasksToGetReward.shareSuccess = false;
			ToastUtil.showToast(context, "分享错误");
		}

		@Override
		public void onCancel() {
			ActivityFinishTasksToGetReward.shareSuccess = false;
			ToastUtil.showToast(context, "分享取消");
		}
	}

	private static final String QQAPP_ID = "YOUR_QQ_APP_ID";
	private static final String QQAPPSECRET = "YOUR_QQ_APP_SECRET";

}
