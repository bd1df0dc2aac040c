/*
 * Table row tracking one task's progress as int flags (initialized, shared, downloaded, opened,
 * reward claimed), keyed by an id that is marked NoAutoIncrement.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

@Table(name = "TaskInfo")
public class TaskInfo {
	
	public int isInit;  // 0表示未初始化，1表示已初始化，对于同一个 分享任务 这个任务只初始化一次
	
	public int isShareFinished; // 已分享完成
	
	public int isDownLoadFinished; // 已完成下载
	
	public int isOpenFinished;  // 已完成打开
	
	public int isGetReward;  // 是否已经领取过奖励
	
	@Id(column="id")
	@NoAutoIncrement
	public int id;
	
}
