/*
 * Stand-in for the repackaged xUtils database library (no registry serves it): the checked exception
 * every DbUtils call declares (a failed SQL statement, an entity without id, ...).
 */
package com.garralin.ddzim.db.exception;

public class DbException extends Exception {
	private static final long serialVersionUID = 1L;

	public DbException(String detailMessage) {
		super(detailMessage);
	}

	public DbException(Throwable throwable) {
		super(throwable);
	}
}
