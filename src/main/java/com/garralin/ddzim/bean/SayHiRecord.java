/*
 * Table row pairing a target uid with a time value used as its non-auto-increment primary key.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

@Table(name = "SayHiRecord")
public class SayHiRecord {
	
	@Id(column="time")
	@NoAutoIncrement
	public long time;
	
	public int toUid;
}
