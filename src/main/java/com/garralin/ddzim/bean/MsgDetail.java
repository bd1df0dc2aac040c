/*
 * Holds one chat message as a database row and defines the numeric codes for message traffic: wire
 * commands sent to or received from the server, red-packet and push commands, status bits and
 * local display types. insertToDB saves the row and then a conversation-list Message built by
 * toMessage. updateDB later rewrites only the time and status. toMessage picks its summary text by
 * the local display types, so msgType must hold one of those for a placeholder to appear.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Table;
import com.garralin.ddzim.util.DbUtils;

import java.util.UUID;

@Table(name = "MsgDetail")
public class MsgDetail
{
    /**
     * Each new instance gets a fresh random UUID string, so two objects built for the same message
     * carry different ids unless one is assigned explicitly.
     */
    public String id = UUID.randomUUID().toString();
    
    /**
     * 聊天的ID，可以以作人的UID 或 房间ID
     */
    public int msgChattingTo;
    /**
     * Compared in toMessage against the LOCAL_MESSAGE_TYPE_* values; a wire code such as 1011
     * matches none of them and falls to the default branch.
     */
    public int msgType;
    public String msgData;
    /**
     * A boxed Long, so it can be null; toMessage copies it to the summary unchanged.
     */
    public Long msgTime; 
    /**
     * Written back together with msgTime by updateDB; the MESSAGE_STATUS_* constants below have
     * matching names.
     */
    public int msgStatus;
    public int msgVoiceLength;
    /**
     * 是否是新提示 比如进入房间
     */
    public boolean msgIsTips;
    /**
     * Each status constant is a distinct single bit: 0x01, 0x04, 0x08, 0x10, 0x20 and 0x40.
     */
    public static final int MESSAGE_STATUS_READ = 0x01;
	public static final int MESSAGE_STATUS_SENDFAIL = 0x04;
	public static final int MESSAGE_STATUS_SENDING = 0x08;
	public static final int MESSAGE_STATUS_SENT = 0x10;
	public static final int MESSAGE_STATUS_ACCEPT_TO_GAME = 0x20;
	public static final int MESSAGE_STATUS_REFUSE_TO_GAME = 0x40;

    /**
     * MESSAGE_TYPE_UNKNOWN is 0, the same value as LOCAL_MESSAGE_TYPE_RECIEVE_TEXT, so the two
     * cannot be told apart by value alone.
     */
    public static final int MESSAGE_TYPE_UNKNOWN = 0x0;
    public static final int MESSAGE_TYPE_RECEIPT = -1;
    public static final int MESSAGE_TYPE_LOGIN = 100;
    public static final int MESSAGE_TYPE_BEATING = 1000;

    /**
     * Several send and receive codes pair up by their middle two digits: text is 1011 sent and
     * 4013 received, image 1051 and 4053, voice 1061 and 4063.
     */
    public static final int MESSAGE_TYPE_SEND_TEXT = 1011;
    public static final int MESSAGE_TYPE_SEND_ADD_FRIEND = 1021;
    public static final int MESSAGE_TYPE_SEND_ACCEPT_FRIEND = 1031;
    public static final int MESSAGE_TYPE_SEND_DELETE_FRIEND = 1041;
    public static final int MESSAGE_TYPE_SEND_IMG = 1051;
    public static final int MESSAGE_TYPE_SEND_VOICE = 1061;
    public static final int MESSAGE_TYPE_SEND_INVITE = 1091;
    public static final int MESSAGE_TYPE_SEND_ANSWERINVITED = 1101;
    public static final int MESSAGE_TYPE_SEND_PK_CONFIRN_TO_GAME = 1901;
    public static final int MESSAGE_TYPE_SEND_CHECK_IS_IN_GAME = 1921;
    public static final int MESSAGE_TYPE_SEND_GROUP_CHAT_TEXT = 1301;
    public static final int MESSAGE_TYPE_SEND_GROUP_CHAT_IMG = 1401;
    public static final int MESSAGE_TYPE_SEND_GROUP_CHAT_VOICE = 1501;
    
    public static final int MESSAGE_TYPE_RECIEVE_TEXT = 4013;
    public static final int MESSAGE_TYPE_RECIEVE_IMG = 4053;
    public static final int MESSAGE_TYPE_RECEIVE_PK_CONFIRN_TO_GAME = 5303;
    public static final int MESSAGE_TYPE_RECIEVE_VOICE = 4063;
    public static final int MESSAGE_TYPE_RECIEVE_INVITED = 4093;
    public static final int MESSAGE_TYPE_RECIEVE_INVITEDANSWER = 4103;
    public static final int MESSAGE_TYPE_RECEIVE_ADD_FRIEND = 4023;
    public static final int MESSAGE_TYPE_RECIEVE_PK_CARDS_INFO = 4204;
    public static final int MESSAGE_TYPE_RECEIVE_ACCEPT_FRIEND = 4033;
    public static final int MESSAGE_TYPE_RECEIVE_GROUP_NUM_NOTIFICATION = 5003;
    public static final int MESSAGE_TYPE_RECEIVE_RED_PACKET = 4073;
    public static final int MESSAGE_TYPE_RECEIVE_GROUP_CHAT_TEXT = 4303;
    public static final int MESSAGE_TYPE_RECEIVE_GROUP_CHAT_IMG = 4603;
    public static final int MESSAGE_TYPE_RECEIVE_GROUP_SHARE_HOLD_CARD = 4203;
    public static final int MESSAGE_TYPE_RECEIVE_GROUP_CHAT_VOICE = 4703;
    public static final int MESSAGE_TYPE_RECEIVE_ENTER_TIME_GROUP_MATCH = 5201;
    public static final int MESSAGE_TYPE_RECEIVE_ENTER_GROUP_MATCH = 5202;
    public static final int MESSAGE_TYPE_RECEIVE_CONFIRN_USER_TO_MATCH = 5203;
    /**
     * 6101 equals SERVER_PASS_ADMIN_GENERAL_ONE_RED_PACKET_UC, so a switch over these constants
     * can list only one of the two names.
     */
    public static final int MESSAGE_TYPE_RECEIVE_ADMIN_ONE_RED_PACKET = 6101;
    public static final int MESSAGE_TYPE_RECEIVE_ADMIN_GROUP_RED_PACKET = 6202;
    /**
     * 1929 and 1930 are also CLIENT_OPEN_ADMIN_RED_PACKET_REQ and CLIENT_ROB_ADMIN_RED_PACKET_REQ;
     * a switch can hold only one name for each.
     */
    public static final int MESSAGE_TYPE_OPEN_ADMIN_ONE_RED_PACKET = 1929;
    public static final int MESSAGE_TYPE_OPEN_ADMIN_GROUP_RED_PACKET = 1930;
    
     
    //发送信息时显示
	public static final int LOCAL_MESSAGE_TYPE_SEND_TEXT = 1;
	public static final int LOCAL_MESSAGE_TYPE_SEND_IMG = 3;
	public static final int LOCAL_MESSAGE_TYPE_SEND_VOICE = 5;
	public static final int LOCAL_MESSAGE_TYPE_SEND_PERSON_REDPACKET = 8;  //发出红包
    //收到信息时显示
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_TEXT = 0;
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_IMG = 2;
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_VOICE = 4;
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_PERSON_REDPACKET = 9; //收到红包
    
	/**
	 * Push types 10 to 12 have no sent counterpart, and toMessage gives each its own placeholder.
	 */
	public static final int LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT = 10;//收到推送系统公告消息
	public static final int LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT_DOWNLOAD_APP = 11;//收到推送系统公告下载app消息
	public static final int LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD = 12;//收到推送系统完成任务关那给赢取奖励
    //牌局结束时显示
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_PK_CARDS_INFO = 7;
	public static final int LOCAL_MESSAGE_TYPE_RECIEVE_INVITED = 6;
	
	public static final int ADMIN_SEND_GENERAL_RED_PACKET_TO_ONE_REQ = 0x787;//1927
	public static final int ADMIN_SEND_GENERAL_RED_PACKET_TO_MORE_REQ = 0x788;//1928
	public static final int CLIENT_SEND_PRAISE_REQ =1931; //0x78B;
	public static final int CLIENT_SEND_OPEN_OR_CLOSE_DISTANCE_REQ = 1932;  //0x78C;
	public static final int CLIENT_SEND_NOTICE_OUT_FROM_ROOM_REQ = 1933;    //0x78D;
	 
	public static final int CLIENT_SEND_BROKE_NOTICE_REQ = 1934;    //0x78E;
	 
	//请求准备红包，需要该接口查询字段<用户游戏状态>(因为需要考虑玩家正在游戏中，不能送红包;不检查房间号)
	public static final int CLIENT_SEND_GET_RED_PACKET_MONEY_REQ = 1922;  //请求抢王者红包的1922（一对多之多抢王者红包）
	public static final int CLIENT_SEND_GENERAL_RED_PACKET_REQ = 1923;// 普通红包接口（一对一）1923
	public static final int CLIENT_SEND_GROUP_RED_PACKET_REQ = 1924;// 群组红包接口（一对多抢红包）1924
	
	public static final int CLIENT_OPEN_GENERAL_RED_PACKET_REQ = 1925;// 普通红包接口（一对一） 1925
	public static final int CLIENT_ROB_GROUP_RED_PACKET_REQ = 1926;// 群组红包接口（一对多抢红包） 1926 
	public static final int CLIENT_OPEN_ADMIN_RED_PACKET_REQ = 1929;//打开管理员红包  （一对多上面已说明）// 0x789;
	public static final int CLIENT_ROB_ADMIN_RED_PACKET_REQ = 1930;//抢管理员红包 （一对多上面已说明）// 0x78A;
	
	/**
	 * Among the server codes, success and failure pairs end in 01 and 02, e.g. 5701 and 5702 or
	 * 6501 and 6502, and a code ending in 03 names a pass-through or notice, e.g. 5703 or 5903.
	 */
	public static final int SERVER_SEND_GET_RED_PACKET_MONEY_SUCC_UC = 5601;  //查看（一对多之多个王者红包）抢成功
	public static final int SERVER_SEND_GET_RED_PACKET_MONEY_ERR_UC = 5602;     //查看（一对多之多个王者红包）抢失败
	public static final int SERVER_SEND_GENERAL_RED_PACKET_SUCC_UC = 5701;//普通红包准备成功（一对一）
	public static final int SERVER_SEND_GENERAL_RED_PACKET_ERR_UC = 5702;//普通红包准备失败（一对一）
	public static final int SERVER_PASS_GENERAL_RED_PACKET_UC = 5703;//服务器透传普通红包（一对一）
	//打开
	public static final int SERVER_OPEN_GENERAL_RED_PACKET_SUCC_UC = 5901;// 打开红包成功(需提示打开获得金额)（被打开的人收到）
	public static final int SERVER_OPEN_GENERAL_RED_PACKET_ERR_UC = 5902;// 打开红包成功(需提示金额已用完)（被打开的人收到）
	public static final int SERVER_NOTICE_GENERAL_RED_PACKET_OPENED_UC = 5903;//已有人拆开你的红包（内容：）（被透传的人收到）
	
	public static final int SERVER_SEND_GROUP_RED_PACKET_SUCC_UC = 5801;// 群组红包准备成功（一对多抢群红包）（通知发包人）
	public static final int SERVER_SEND_GROUP_RED_PACKET_ERR_UC = 5802;// 群组红包准备失败（一对多抢群红包）（通知发包人）
	public static final int SERVER_PASS_GROUP_RED_PACKET_BC = 5803;// 透传群组红包（一对多抢群红包）（通知除发包人以外的房间内抢包人发包人）
	//打开群组
	public static final int SERVER_ROB_GROUP_RED_PACKET_SUCC_UC = 6001;//抢红包成功（一对多抢群红包） （被抢人收到）
	public static final int SERVER_ROB_GROUP_RED_PACKET_ERR_UC = 6002;//抢红包金额已用完（一对多抢群红包）（被抢人收到）
	
	public static final int SERVER_PASS_FRIENDS_NEW_MSG_INFORM_MESSAGE_UC = 4084;//好友新消息通知消息    如没现在app，先进行硬启动，进入列表会弹出新消息个数的小红点红字
	
	public static final int SERVER_PASS_GENERAL_MORE_RED_PACKET_BC = 6201;// 透传管理员红包（一对多）
	public static final int SERVER_PASS_ADMIN_GENERAL_ONE_RED_PACKET_UC = 6101;// 透传管理员红包（一对一）
	
	public static final int SERVER_ROB_ADMIN_RED_PACKET_SUCC_UC = 6401;//抢红包成功（一对多抢群红包）（被抢人收到）
	public static final int SERVER_ROB_ADMIN_RED_PACKET_ERR_UC = 6402;//抢红包金额已用完（一对多抢群红包）（被抢人收到）
	
	public static final int SERVER_OPEN_ADMIN_RED_PACKET_SUCC_UC = 6301;// 打开红包成功(需提示打开获得金额)（被打开的人收到）
	public static final int SERVER_OPEN_ADMIN_RED_PACKET_ERR_UC = 6302;//已有人拆开你的红包（内容：）（被透传的人收到）
	 
	public static final int SERVER_PASS_PRAISE_UC = 6503;//服务器推送点赞通知（给被点赞人推送）
	
	public static final int SERVER_SEND_PRAISE_SUCC_UC = 6501;//点赞成功（给自己）
	public static final int SERVER_SEND_PRAISE_ERR_UC = 6502;//点赞失败（给自己）
	
	public static final int SERVER_SEND_OPEN_OR_CLOSE_DISTANCE_SUCC_UC = 6701;// 服务器透传我和ta已经是[异地恋]啦关系啦（不是异地恋关系）
	public static final int SERVER_SEND_OPEN_OR_CLOSE_DISTANCE_ERR_UC = 6702;//关系已不在，不能关闭/开通[异地恋] （不是异地恋关系）
 	public static final int SERVER_NOTICE_TO_OPEN_APP_UC = 6703;//提示前台通知用户到app界面（udp只能推给app），app将一直接收该消息，并提示用户提示语言，提示语需要判断不同渠道有所不同）
	public static final int SERVER_PUSH_SYSTEM_SHARE_DOWN_MSG_UC = 6704;//推送系统推广下载消息（推送不一定后续跟着透传）
	 
	 
	
	public static final int SERVER_PUSH_PMD_AND_TASK_MSG_UC = 6601;//系统推送pmd和任务完成消息（推送不一定后续跟着透传）
	public static final int SERVER_PUSH_SYSTEM_ANNOUNCEMENT_MSG_UC = 6602;//推送系统公告消息（推送不一定后续跟着透传）
	public static final int SERVER_PUSH_RED_TEXT_UC = 6603;//推送系统关那给金山消息内容（配置在客户端） 

	//保存消息详情，并同步更新会话列表中的消息
	public void insertToDB() {
		// Saves the detail row first, then the summary, so if the first save throws the summary is
		// skipped. Any exception is printed and swallowed, and the caller cannot tell whether
		// either write happened.
		try {
			DbUtils.INSTANCE().save(this);
			Message message = toMessage();
			// The summary uses saveOrUpdate rather than the plain save used for the detail row.
			DbUtils.INSTANCE().saveOrUpdate(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes back only msgTime and msgStatus, for instance after a send moves from
	 * MESSAGE_STATUS_SENDING to MESSAGE_STATUS_SENT. Other fields and the conversation summary
	 * stay as they are in the database.
	 */
	public void updateDB() {
		try {
			DbUtils.INSTANCE().update(this, "msgTime", "msgStatus");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//转换成会话列表显示的消息，非文本消息显示为摘要
	public Message toMessage() {
		// Copies chat target, time and type, then picks the summary text: a bracketed placeholder
		// for non-text local types, otherwise msgData itself. For example, msgType 3
		// (LOCAL_MESSAGE_TYPE_SEND_IMG) gives the image placeholder, while msgType 1 copies the
		// text.
		Message message = new Message();
		// The summary is keyed by the chat partner or room id, not by this message's UUID.
		message.messageID = msgChattingTo;
		message.messageTime = msgTime;
		message.messageType = msgType;
		switch (msgType) {
		case LOCAL_MESSAGE_TYPE_RECIEVE_IMG:
		case LOCAL_MESSAGE_TYPE_SEND_IMG:
			message.messageData = "【图片】";
			break;
		case LOCAL_MESSAGE_TYPE_RECIEVE_VOICE:
		case LOCAL_MESSAGE_TYPE_SEND_VOICE:
			message.messageData = "【语音】";
			break;
		case LOCAL_MESSAGE_TYPE_RECIEVE_PK_CARDS_INFO:
			message.messageData = "【PK牌局结果】";
			break;
		case LOCAL_MESSAGE_TYPE_SEND_PERSON_REDPACKET:
			message.messageData = "【发出红包】";
			break;
		case LOCAL_MESSAGE_TYPE_RECIEVE_PERSON_REDPACKET:
			message.messageData = "【收到红包】";
			break;
		case LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT:
			message.messageData = "【系统公告】";
			break;
		case LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT_DOWNLOAD_APP:
			message.messageData = "【应用推广】";
			break;
		case LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD:
			message.messageData = "【获取奖励】";
			break;
		// Also reached by types 0, 1 and 6 and by any wire code, all of which show the raw
		// msgData.
		default:
			message.messageData = msgData;
			break;
		}
		return message;
	}
}
