/*
 * Stand-in for the repackaged xUtils database library (no registry serves it): one row of a raw query
 * (DbUtils.findDbModelFirst), its values by column name or alias.
 */
package com.garralin.ddzim.db.table;

import java.util.HashMap;

public class DbModel {
	private final HashMap<String, String> dataMap = new HashMap<String, String>();

	public void add(String columnName, String valueStr) {
		dataMap.put(columnName, valueStr);
	}

	public int getInt(String columnName) {
		return Integer.valueOf(dataMap.get(columnName));
	}

	public long getLong(String columnName) {
		return Long.valueOf(dataMap.get(columnName));
	}
}
