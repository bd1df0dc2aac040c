/*
 * Name-content string pair stored in a table keyed by name, so each name has one row.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.Table;

@Table(name = "TempInfo")
public class TempInfo {

	@Id(column="name")
	public String name;
	
	public String content;
	
}
