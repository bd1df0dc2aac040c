package com.garralin.ddzim.tcp.sender;

import com.google.gson.Gson;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.tcp.TcpCallback;

/**
 * 1061: a voice line to msgDetail.msgChattingTo; msg is the VoiceDetail JSON (msgData is the
 * voice url, msgVoiceLength its length).
 */
public class TcpChatVoiceSender extends TcpSenderBase {

	public TcpChatVoiceSender(MsgDetail msgDetail, TcpCallback callback) {
		super(MsgDetail.MESSAGE_TYPE_SEND_VOICE, callback);
		VoiceDetail voiceDetail = new VoiceDetail();
		voiceDetail.url = msgDetail.msgData;
		voiceDetail.voiceLength = msgDetail.msgVoiceLength;
		json.addProperty("msg_uuid", msgDetail.id);
		json.addProperty("to_uid", msgDetail.msgChattingTo);
		json.addProperty("msg", new Gson().toJson(voiceDetail));
	}

	public static class VoiceDetail {
		public String url;
		public int voiceLength;
	}
}
