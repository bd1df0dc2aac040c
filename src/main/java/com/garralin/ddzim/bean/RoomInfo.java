/*
 * Room name, description, occupant count and head URL list, initialized to empty values or zero
 * rather than null.
 */
package com.garralin.ddzim.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomInfo {
	public String room_name = "";  // 房间名
	public String room_desc = "";  // 描述
	public int now_people_num =0; // 房间内人数
	public List<String>room_head_list = new ArrayList<String>(); // 房间内头像列表
}
