/*
 * Handles an incoming text chat push: the constructor parses the JSON with Gson into
 * ChattingMsgRecieveJson and copies the sender, time and message text into a MsgDetail, which
 * OnCovertToMsg returns unchanged. OnNotification asks HttpGetUserInfo for the sender's details
 * and, in the callback, shows the message text, run through FaceTextUtils, as a notification
 * titled with the sender's name. Tapping it opens MainActivity with the sender's uid. Every
 * receiver here posts with id 1, so the newest notification replaces the older one.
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
import com.garralin.ddzim.bean.ChattingMsgRecieveJson;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.util.FaceTextUtils;

public class TcpRevicveTextChatting extends TcpReceiverBase {

	private MsgDetail msgDetail;
	private ChattingMsgRecieveJson chattingMsgRecieveJson;
	private Context context;
	
	public TcpRevicveTextChatting(String dataStr,Context context) {
		super(dataStr, context);
		this.context=context;
		Gson gson = new Gson();
		chattingMsgRecieveJson= gson.fromJson(dataStr, ChattingMsgRecieveJson.class);
		msgDetail = new MsgDetail();
		msgDetail.msgChattingTo = chattingMsgRecieveJson.from_uid;
		msgDetail.msgStatus = 0;
		msgDetail.msgTime = chattingMsgRecieveJson.create_time;
		// The message string is stored as is; the voice receiver instead stores a URL parsed from
		// this same field.
		msgDetail.msgData=chattingMsgRecieveJson.msg;
		msgDetail.msgType=MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT;
	}

	@Override
	public void OnNotification(final NotificationManager notificationMgr) {
		HttpGetUserInfo.GetUserInfoCallback getUserInfoCallback = new HttpGetUserInfo.GetUserInfoCallback() {
			
			@Override
			public void onGetUserInfo(boolean isLocal, final UserInfo userInfo) {
				// Without user info no notification appears.
				if(userInfo!=null){
					// The same spannable built from the message text is used for both the ticker
					// and the content text.
					SpannableString spannableStr = FaceTextUtils.toSpannableString(context, msgDetail.msgData);

					Notification notification = new Notification(R.drawable.app_notification,
							spannableStr, System.currentTimeMillis());
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					if(XHCApplication.getInstance().getAppConfig().enableVibrate){
						notification.vibrate = XHCApplication.VIBRATE;
					}
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("UID", chattingMsgRecieveJson.from_uid);
					PendingIntent mPendingIntent = PendingIntent.getActivity(
							context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(userInfo.name)
							.setContentText(spannableStr).setContentIntent(mPendingIntent).build();
					notificationMgr.notify(1, notification);
				}
			}
		};
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(chattingMsgRecieveJson.from_uid,false,getUserInfoCallback);
		httpGetUserInfo.execute();
	}

	@Override
	public MsgDetail OnCovertToMsg() {
		
		return msgDetail;
	}

	@Override
	public int GetMessageType() {
		// The push code returned here is a different constant from the local type stored in
		// msgType.
		return MsgDetail.MESSAGE_TYPE_RECIEVE_TEXT;
	}

}
