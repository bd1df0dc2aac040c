/*
 * Stores one red packet as a database row keyed by the server's id, which is stored as given
 * rather than generated. The type constants are single bits from 0x01 to 0x20, and the status
 * constants are 0x01 and 0x02.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

@Table(name = "RedPacketInfo")
public class RedPacketInfo {
	//红包的类型
	public static final int REDPACKET_TYPE_SEND_PERSON_TO_PERSON = 0x01;//人发给人
	public static final int REDPACKET_TYPE_SEND_PERSON_TO_GROUP = 0x02;//人发给群
	public static final int REDPACKET_TYPE_RECIEVE_PERSON_TO_PERSON = 0x04;//收到人发给人
	public static final int REDPACKET_TYPE_RECIEVE_PERSON_TO_GROUP = 0x08;//收到人发给群
	public static final int REDPACKET_TYPE_RECIEVE_ADMIN_TO_PERSON = 0x10;
	public static final int REDPACKET_TYPE_RECIEVE_ADMIN_TO_GROUP = 0x20;
	
	//状态
	public static final int REDPACKET_STATUS_OPEN = 0x01;
	public static final int REDPACKET_STATUS_ROB = 0x02;
	
	@Id(column = "id")
    @NoAutoIncrement
    public int id;
	public int type;
	public long time;//接受时间
	public int money;
	public String content;//对应ON 或 APP
	public int target_uid;//接受ID 或 群ID
	public int target_gid;//接受ID 或 群ID
	/**
	 * The two status bits are distinct, so one value can hold both 0x01 and 0x02.
	 */
	public int status;
	public String rob_desc;
}
