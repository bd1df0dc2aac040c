/*
 * Turns an incoming voice chat push into a local voice message and a notification. The constructor
 * parses the payload into ChattingMsgRecieveJson, then parses its msg field a second time into
 * TcpChatVoiceSender.VoiceDetail, storing the audio URL and length in a MsgDetail that
 * OnCovertToMsg returns. OnNotification looks up the sender by from_uid and, for non-null user
 * info, posts a notification titled with the sender's name that opens MainActivity.
 */
package com.garralin.ddzim.tcp.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.bean.ChattingMsgRecieveJson;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.tcp.sender.TcpChatVoiceSender;

public class TcpRevicerVoiceChatting extends TcpReceiverBase {

	private MsgDetail msgDetail;
	private String dataStr;
	private ChattingMsgRecieveJson chattingMsgRecieveJson;
	private Context context;

	public TcpRevicerVoiceChatting(String dataStr, Context context) {
		super(dataStr, context);
		this.dataStr = dataStr;
		this.context = context;
		Gson gson = new Gson();
		chattingMsgRecieveJson = gson.fromJson(dataStr,
				ChattingMsgRecieveJson.class);
		msgDetail = new MsgDetail();
		msgDetail.msgChattingTo = chattingMsgRecieveJson.from_uid;
		msgDetail.msgStatus = 0;
		msgDetail.msgTime = chattingMsgRecieveJson.create_time;
		// msg is itself a JSON string nested in the payload; if it is empty, Gson returns null and
		// reading url below throws.
		TcpChatVoiceSender.VoiceDetail voiceDetail = gson
				.fromJson(chattingMsgRecieveJson.msg,
						TcpChatVoiceSender.VoiceDetail.class);
		// Unlike the text receiver, the message data is the audio URL, not the payload or the
		// message text.
		msgDetail.msgData = voiceDetail.url;
		msgDetail.msgVoiceLength = voiceDetail.voiceLength;
		msgDetail.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_VOICE;
	}

	@Override
	public void OnNotification(final NotificationManager notificationMgr) {
		HttpGetUserInfo.GetUserInfoCallback getUserInfoCallback = new HttpGetUserInfo.GetUserInfoCallback() {

			@Override
			public void onGetUserInfo(boolean isLocal, final UserInfo userInfo) {
				if (userInfo != null) {
					// A fixed voice label serves as both ticker and content text, since msgData
					// holds only the audio URL.
					Notification notification = new Notification(
							R.drawable.app_notification, "【语音】",
							System.currentTimeMillis());
					if (XHCApplication.getInstance().getAppConfig().enableVibrate) {
						notification.vibrate = XHCApplication.VIBRATE;
					}
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("UID", chattingMsgRecieveJson.from_uid);
					PendingIntent mPendingIntent = PendingIntent.getActivity(
							context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(userInfo.name)
							.setContentText("【语音】").setContentIntent(mPendingIntent).build();
					notificationMgr.notify(1, notification);
				}
			}
		};
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(
				chattingMsgRecieveJson.from_uid, false, getUserInfoCallback);
		httpGetUserInfo.execute();
	}

	@Override
	public MsgDetail OnCovertToMsg() {
		return msgDetail;
	}

	@Override
	public int GetMessageType() {
		// This push code is a different constant from LOCAL_MESSAGE_TYPE_RECIEVE_VOICE, which is
		// stored in msgType.
		return MsgDetail.MESSAGE_TYPE_RECIEVE_VOICE;
	}

}
