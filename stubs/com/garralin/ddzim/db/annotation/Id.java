/*
 * Stand-in for the repackaged xUtils database library (no registry serves it): marks the id field of
 * an entity. Without it a field named "id" (or "_id") is the id. An int/long id is filled in by the
 * database unless the field also has @NoAutoIncrement.
 */
package com.garralin.ddzim.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
	/** column name; the field name when empty */
	String column() default "";
}
