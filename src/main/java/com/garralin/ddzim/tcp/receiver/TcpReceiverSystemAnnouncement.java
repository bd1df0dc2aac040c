/*
 * Converts a system-announcement push into a local message and posts an Android notification for
 * it. The constructor parses the payload into AnnouncementInfo and fills a MsgDetail whose local
 * type depends on msg_function and whose data is the raw JSON; OnCovertToMsg returns that object.
 * OnNotification fetches the sender's user info by from_uid and, when it is non-null, posts a
 * notification titled with the sender's name that opens MainActivity with that uid.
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
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.util.FaceTextUtils;

public class TcpReceiverSystemAnnouncement extends TcpReceiverBase {

	private MsgDetail msgDetail;
	private AnnouncementInfo systemAnnouncementJson;
	private Context context;
	public TcpReceiverSystemAnnouncement(String dataStr,Context context) {
		super(dataStr, context);
		this.context=context;
		Gson gson = new Gson();
		systemAnnouncementJson= gson.fromJson(dataStr, AnnouncementInfo.class);
		msgDetail = new MsgDetail();
		msgDetail.msgChattingTo = systemAnnouncementJson.from_uid;
		msgDetail.msgStatus = 0;
		msgDetail.msgTime = systemAnnouncementJson.create_time;
		// A payload with msg_function 9 is stored with the download-app announcement type; any
		// other value, such as 0, gets the plain announcement type.
		if(systemAnnouncementJson.msg_function==9){
			msgDetail.msgType=MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT_DOWNLOAD_APP;
		}else{
			msgDetail.msgType=MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT;
		}
		msgDetail.msgData=dataStr;
	}

	@Override
	public void OnNotification(final NotificationManager notificationMgr) {
		HttpGetUserInfo.GetUserInfoCallback getUserInfoCallback = new HttpGetUserInfo.GetUserInfoCallback() {
			
			@Override
			public void onGetUserInfo(boolean isLocal, final UserInfo userInfo) {
				// Nothing is posted when no user info comes back.
				if(userInfo!=null){
					SpannableString spannableStr = FaceTextUtils.toSpannableString(context, "系统公告");

					Notification notification = new Notification(R.drawable.app_notification,
							spannableStr, System.currentTimeMillis());
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					if(XHCApplication.getInstance().getAppConfig().enableVibrate){
						notification.vibrate = XHCApplication.VIBRATE;
					}
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("UID", systemAnnouncementJson.from_uid);
					PendingIntent mPendingIntent = PendingIntent.getActivity(
							context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					// recoverBuilder starts from the legacy Notification, keeping its icon,
					// ticker, time, flags and vibration pattern, so those have to be set above
					// before this call.
					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(userInfo.name)
							.setContentText(spannableStr).setContentIntent(mPendingIntent).build();
					notificationMgr.notify(1, notification);
				}
			}
		};
		HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo(systemAnnouncementJson.from_uid,false,getUserInfoCallback);
		httpGetUserInfo.execute();
	}

	@Override
	public MsgDetail OnCovertToMsg() {
		// Returns the same instance built in the constructor on every call, so changes a caller
		// makes to it show up in later calls.
		return msgDetail;
	}

	@Override
	public int GetMessageType() {
		return MsgDetail.SERVER_PUSH_SYSTEM_ANNOUNCEMENT_MSG_UC;
	}

}
