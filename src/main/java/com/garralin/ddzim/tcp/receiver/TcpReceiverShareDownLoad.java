/*
 * Turns a server push about a share-download reward into a local message and an Android
 * notification. The constructor parses the JSON payload once with Gson and fills a MsgDetail that
 * OnCovertToMsg hands out. OnNotification looks up the sender by from_uid through HttpGetUserInfo
 * and, in its callback, posts a notification titled with the sender's name that opens MainActivity
 * with the sender's uid.
 */
package com.garralin.ddzim.tcp.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.util.FaceTextUtils;

public class TcpReceiverShareDownLoad extends TcpReceiverBase {

	private MsgDetail msgDetail;
	private ShareDownLoadInfo shareDownLoadInfo;
	private Context context;
	
	public TcpReceiverShareDownLoad(String dataStr,Context context) {
		super(dataStr, context);
		this.context=context;
		msgDetail = new MsgDetail();
		Gson gson = new Gson();
		// dataStr must be a JSON object; Gson returns null for empty input, and reading from_uid
		// below would then throw a NullPointerException.
		shareDownLoadInfo= gson.fromJson(dataStr, ShareDownLoadInfo.class);
		msgDetail.msgChattingTo = shareDownLoadInfo.from_uid;
		msgDetail.msgStatus = 0;
		msgDetail.msgTime = shareDownLoadInfo.create_time;
		msgDetail.msgType=MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD;
		// The whole JSON payload, not a single field, is kept as the message data.
		msgDetail.msgData=dataStr;
	}

	@Override
	public void OnNotification(final NotificationManager notificationMgr) {
		// The notification is built only once the sender's user info arrives, so the title can
		// show their name. With null user info nothing is posted.
		HttpGetUserInfo.GetUserInfoCallback getUserInfoCallback = new HttpGetUserInfo.GetUserInfoCallback() {
			
			@Override
			public void onGetUserInfo(boolean isLocal, final UserInfo userInfo) {
				if(userInfo!=null){
					SpannableString spannableStr = FaceTextUtils.toSpannableString(context, "奖励获取提醒");

					Notification notification = new Notification(R.drawable.app_notification,
							spannableStr, System.currentTimeMillis());
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					if(XHCApplication.getInstance().getAppConfig().enableVibrate){
						notification.vibrate = XHCApplication.VIBRATE;
					}
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("UID", shareDownLoadInfo.from_uid);
					// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
					// MainActivity and overwrites its UID extra, so a tap carries the most recent
					// sender's uid.
					PendingIntent mPendingIntent = PendingIntent.getActivity(
							context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(userInfo.name)
							.setContentText(spannableStr).setContentIntent(mPendingIntent).build();
					// Id 1 is used by every receiver here, so each new notification replaces the
					// previous one instead of stacking.
					notificationMgr.notify(1, notification);
				}
			}
		};
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(shareDownLoadInfo.from_uid,false,getUserInfoCallback);
		httpGetUserInfo.execute();
	}

	@Override
	public MsgDetail OnCovertToMsg() {
		return msgDetail;
	}

	@Override
	public int GetMessageType() {
		return MsgDetail.SERVER_PUSH_SYSTEM_SHARE_DOWN_MSG_UC;
	}

}
