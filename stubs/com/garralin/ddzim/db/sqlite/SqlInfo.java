/*
 * Stand-in for the repackaged xUtils database library (no registry serves it): a raw SQL statement
 * for DbUtils.findDbModelFirst.
 */
package com.garralin.ddzim.db.sqlite;

public class SqlInfo {
	private String sql;

	public SqlInfo() {
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
