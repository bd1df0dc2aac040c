/*
 * Stand-in for the repackaged xUtils database library (no registry serves it): a query on one entity
 * class, Selector.from(X.class).where(column, op, value). The value is bound as a parameter.
 */
package com.garralin.ddzim.db.sqlite;

public class Selector {
	private final Class<?> entityType;
	private String whereClause = "";
	private Object[] whereArgs = new Object[0];

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	/** "column op ?", e.g. where("uid", "=", 5) */
	public Selector where(String columnName, String op, Object value) {
		whereClause = "\"" + columnName + "\" " + op + " ?";
		whereArgs = new Object[] { value };
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** the condition without "WHERE", or "" when none */
	public String getWhereClause() {
		return whereClause;
	}

	public Object[] getWhereArgs() {
		return whereArgs;
	}
}
