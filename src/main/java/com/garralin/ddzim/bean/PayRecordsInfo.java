package com.garralin.ddzim.bean;

import java.util.ArrayList;
import java.util.List;

public class PayRecordsInfo {
	
	/**
	 * Starts as an empty list, so it is not null unless reassigned.
	 */
	public List<PayRecordInfo> payrecords = new ArrayList<PayRecordInfo>();		//充值记录列表
	
	//充值记录信息
	public static class PayRecordInfo {
		public int id = 0;				//充值id
		public int uid = 0;				//用户id
		public int rmb = 0;				//充值金额  元
		public long create_time = 0;	//充值时间  毫秒
	}
}
