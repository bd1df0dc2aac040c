/*
 * Stand-in for the repackaged xUtils database library (no registry serves it), on Android's SQLite.
 *
 * Entry point: DbUtils.create(Context) opens the app's database (file "ddzim.db") and makes it the
 * one that DbUtils.INSTANCE() returns; until then INSTANCE() is null (callers check it).
 * XHCApplication calls create(this) in onCreate.
 *
 * Rules (those of xUtils): an entity's table is @Table(name), else the class name with '.' -> '_';
 * it is created on first use from the entity's fields (primitives, their boxes and String; static,
 * transient and other fields are not stored), a column per field, named as the field. The id is the
 * field marked @Id (column @Id(column), else the field name), else the field named "id" (or "_id").
 * An int/long id without @NoAutoIncrement is filled in by the database and set back on the entity
 * on save. Finding in a table that was never created gives null (count: 0); update and delete
 * do nothing there.
 */
package com.garralin.ddzim.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.db.sqlite.SqlInfo;
import com.garralin.ddzim.db.table.DbModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DbUtils {

	private static final String DB_NAME = "ddzim.db";
	private static volatile DbUtils instance;

	private final SQLiteDatabase database;
	private final String path;
	private final Map<Class<?>, TableInfo> tables = new ConcurrentHashMap<Class<?>, TableInfo>();
	private final Set<String> createdTables = Collections.synchronizedSet(new HashSet<String>());

	private DbUtils(SQLiteDatabase database, String path) {
		this.database = database;
		this.path = path;
	}

	/** the database opened by create(Context), or null before */
	public static DbUtils INSTANCE() {
		return instance;
	}

	/** opens (or creates) the app's database and makes it INSTANCE(); the open one when already open */
	public static synchronized DbUtils create(Context context) {
		String path = context.getDatabasePath(DB_NAME).getPath();
		if (instance != null && instance.database.isOpen() && instance.path.equals(path)) {
			return instance;
		}
		SQLiteDatabase database = context.getApplicationContext().openOrCreateDatabase(DB_NAME,
				Context.MODE_PRIVATE, null);
		instance = new DbUtils(database, path);
		return instance;
	}

	// ---------------------------------------------------------------- writing

	public void createTableIfNotExist(Class<?> entityType) throws DbException {
		TableInfo table = getTable(entityType);
		if (createdTables.contains(table.name)) {
			return;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (\"")
				.append(table.id.name).append("\" ");
		if (table.autoIncrement) {
			sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
		} else {
			sql.append(sqlType(table.id.field.getType())).append(" PRIMARY KEY");
		}
		for (Column column : table.columns) {
			sql.append(", \"").append(column.name).append("\" ").append(sqlType(column.field.getType()));
		}
		sql.append(")");
		execNonQuery(sql.toString(), new Object[0]);
		createdTables.add(table.name);
	}

	public void save(Object entity) throws DbException {
		createTableIfNotExist(entity.getClass());
		insert(entity);
	}

	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		createTableIfNotExist(entities.get(0).getClass());
		database.beginTransaction();
		try {
			for (Object entity : entities) {
				insert(entity);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** writes the row of the entity's id whether it is there or not (auto-increment id 0: inserts) */
	public void saveOrUpdate(Object entity) throws DbException {
		TableInfo table = getTable(entity.getClass());
		createTableIfNotExist(entity.getClass());
		if (table.autoIncrement) {
			if (isUnset(table.id.get(entity))) {
				insert(entity);
			} else {
				update(entity);
			}
			return;
		}
		List<Column> columns = new ArrayList<Column>();
		columns.add(table.id);
		columns.addAll(table.columns);
		writeRow("INSERT OR REPLACE", table, columns, entity);
	}

	/** sets the given columns (all when none are named) of the row with the entity's id */
	public void update(Object entity, String... updateColumnNames) throws DbException {
		TableInfo table = getTable(entity.getClass());
		if (!tableIsExist(table)) {
			return;
		}
		Object idValue = table.id.get(entity);
		if (idValue == null || table.autoIncrement && isUnset(idValue)) {
			throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
		}
		List<Column> columns = new ArrayList<Column>();
		if (updateColumnNames == null || updateColumnNames.length == 0) {
			columns.addAll(table.columns);
		} else {
			for (String name : updateColumnNames) {
				columns.add(table.column(name));
			}
		}
		StringBuilder sql = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
		Object[] args = new Object[columns.size() + 1];
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "\"" : ", \"").append(columns.get(i).name).append("\" = ?");
			args[i] = columns.get(i).get(entity);
		}
		sql.append(" WHERE \"").append(table.id.name).append("\" = ?");
		args[columns.size()] = idValue;
		execNonQuery(sql.toString(), args);
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		TableInfo table = getTable(entityType);
		if (!tableIsExist(table)) {
			return;
		}
		execNonQuery("DELETE FROM \"" + table.name + "\" WHERE \"" + table.id.name + "\" = ?",
				new Object[] { idValue });
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		TableInfo table = getTable(entityType);
		if (!tableIsExist(table)) {
			return;
		}
		execNonQuery("DELETE FROM \"" + table.name + "\"", new Object[0]);
	}

	// ---------------------------------------------------------------- reading

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		TableInfo table = getTable(entityType);
		if (!tableIsExist(table)) {
			return null;
		}
		List<T> list = query(entityType, table, "\"" + table.id.name + "\" = ?", new Object[] { idValue }, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		TableInfo table = getTable(selector.getEntityType());
		if (!tableIsExist(table)) {
			return null;
		}
		List<T> list = (List<T>) query(selector.getEntityType(), table, selector.getWhereClause(),
				selector.getWhereArgs(), 1);
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		TableInfo table = getTable(selector.getEntityType());
		if (!tableIsExist(table)) {
			return null;
		}
		return (List<T>) query(selector.getEntityType(), table, selector.getWhereClause(),
				selector.getWhereArgs(), 0);
	}

	public long count(Class<?> entityType) throws DbException {
		TableInfo table = getTable(entityType);
		if (!tableIsExist(table)) {
			return 0;
		}
		Cursor cursor = rawQuery("SELECT COUNT(*) FROM \"" + table.name + "\"", new Object[0]);
		try {
			cursor.moveToFirst();
			return cursor.getLong(0);
		} finally {
			cursor.close();
		}
	}

	/** the first row of the SQL's result by column name, or null when it has none */
	public DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException {
		// Only the SQL text runs here and any bind arguments the SqlInfo carries are dropped,
		// while xUtils passes them to the query.
		Cursor cursor = rawQuery(sqlInfo.getSql(), new Object[0]);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			DbModel model = new DbModel();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				model.add(cursor.getColumnName(i), cursor.getString(i));
			}
			return model;
		} finally {
			cursor.close();
		}
	}

	// ---------------------------------------------------------------- inside

	private void insert(Object entity) throws DbException {
		TableInfo table = getTable(entity.getClass());
		List<Column> columns = new ArrayList<Column>();
		if (!table.autoIncrement) {
			columns.add(table.id);
		}
		columns.addAll(table.columns);
		long rowId = writeRow("INSERT", table, columns, entity);
		// Every save in this stub, saveAll included, writes the id the database generated back
		// into the entity's field; in xUtils, plain save leaves that field as it was, and only
		// saveBindingId and saveBindingIdAll set it.
		if (table.autoIncrement) {
			Class<?> type = table.id.field.getType();
			if (type == int.class || type == Integer.class) {
				table.id.set(entity, Integer.valueOf((int) rowId));
			} else {
				table.id.set(entity, Long.valueOf(rowId));
			}
		}
	}

	private long writeRow(String verb, TableInfo table, List<Column> columns, Object entity) throws DbException {
		StringBuilder sql = new StringBuilder(verb).append(" INTO \"").append(table.name).append("\" (");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "\"" : ", \"").append(columns.get(i).name).append('"');
			marks.append(i == 0 ? "?" : ", ?");
		}
		if (columns.isEmpty()) {
			sql.setLength(sql.length() - 2);
			sql.append(" DEFAULT VALUES");
		} else {
			sql.append(") VALUES (").append(marks).append(")");
		}
		try {
			SQLiteStatement statement = database.compileStatement(sql.toString());
			try {
				for (int i = 0; i < columns.size(); i++) {
					DatabaseUtils.bindObjectToProgram(statement, i + 1, columns.get(i).get(entity));
				}
				return statement.executeInsert();
			} finally {
				statement.close();
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private <T> List<T> query(Class<T> entityType, TableInfo table, String where, Object[] args, int limit)
			throws DbException {
		String sql = "SELECT * FROM \"" + table.name + "\"" + (where.length() > 0 ? " WHERE " + where : "")
				+ (limit > 0 ? " LIMIT " + limit : "");
		Cursor cursor = rawQuery(sql, args);
		List<T> list = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				T entity = newEntity(entityType);
				readColumn(cursor, table.id, entity);
				for (Column column : table.columns) {
					readColumn(cursor, column, entity);
				}
				list.add(entity);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	private void readColumn(Cursor cursor, Column column, Object entity) throws DbException {
		int index = cursor.getColumnIndex(column.name);
		if (index < 0) {
			return;
		}
		Class<?> type = column.field.getType();
		Object value;
		if (cursor.isNull(index)) {
			if (type.isPrimitive()) {
				return;
			}
			value = null;
		} else if (type == int.class || type == Integer.class) {
			value = cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			value = cursor.getLong(index);
		} else if (type == short.class || type == Short.class) {
			value = cursor.getShort(index);
		} else if (type == byte.class || type == Byte.class) {
			value = (byte) cursor.getInt(index);
		} else if (type == boolean.class || type == Boolean.class) {
			value = cursor.getInt(index) == 1;
		} else if (type == double.class || type == Double.class) {
			value = cursor.getDouble(index);
		} else if (type == float.class || type == Float.class) {
			value = cursor.getFloat(index);
		} else if (type == char.class || type == Character.class) {
			String s = cursor.getString(index);
			value = s.length() > 0 ? s.charAt(0) : '\0';
		} else {
			value = cursor.getString(index);
		}
		column.set(entity, value);
	}

	private <T> T newEntity(Class<T> entityType) throws DbException {
		try {
			java.lang.reflect.Constructor<T> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private void execNonQuery(String sql, Object[] args) throws DbException {
		try {
			database.execSQL(sql, args);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private Cursor rawQuery(String sql, Object[] args) throws DbException {
		String[] stringArgs = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			stringArgs[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
		}
		try {
			return database.rawQuery(sql, stringArgs);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private boolean tableIsExist(TableInfo table) throws DbException {
		if (createdTables.contains(table.name)) {
			return true;
		}
		Cursor cursor = rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new Object[] { table.name });
		try {
			if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
				createdTables.add(table.name);
				return true;
			}
			return false;
		} finally {
			cursor.close();
		}
	}

	private static boolean isUnset(Object idValue) {
		return idValue == null || idValue instanceof Number && ((Number) idValue).longValue() == 0;
	}

	private static String sqlType(Class<?> type) {
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		if (type == String.class || type == char.class || type == Character.class) {
			return "TEXT";
		}
		return "INTEGER";
	}

	/**
	 * Only primitives, their boxes and String count as columns in this stub; xUtils also stores
	 * fields such as Date, java.sql.Date and byte[] through its column converters, which are
	 * skipped here and never reach the table.
	 */
	private static boolean isColumnType(Class<?> type) {
		return type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class
				|| type == Short.class || type == Byte.class || type == Boolean.class || type == Double.class
				|| type == Float.class || type == Character.class;
	}

	private TableInfo getTable(Class<?> entityType) throws DbException {
		TableInfo table = tables.get(entityType);
		if (table == null) {
			table = new TableInfo(entityType);
			tables.put(entityType, table);
		}
		return table;
	}

	/** the table of an entity class: its name, id column and other columns */
	private static class TableInfo {
		final String name;
		Column id;
		final boolean autoIncrement;
		final List<Column> columns = new ArrayList<Column>();

		TableInfo(Class<?> entityType) throws DbException {
			Table annotation = entityType.getAnnotation(Table.class);
			name = annotation != null && annotation.name().length() > 0 ? annotation.name()
					: entityType.getName().replace('.', '_');
			Column namedId = null;
			for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
							|| !isColumnType(field.getType())) {
						continue;
					}
					Id idAnnotation = field.getAnnotation(Id.class);
					if (idAnnotation != null && id == null) {
						id = new Column(idAnnotation.column().length() > 0 ? idAnnotation.column() : field.getName(), field);
					} else {
						Column column = new Column(field.getName(), field);
						columns.add(column);
						if (namedId == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
							namedId = column;
						}
					}
				}
			}
			if (id == null) {
				id = namedId;
			}
			if (id == null) {
				throw new DbException("the entity " + entityType.getName() + " has no id field");
			}
			columns.remove(id);
			Class<?> idType = id.field.getType();
			autoIncrement = id.field.getAnnotation(NoAutoIncrement.class) == null
					&& (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class);
		}

		Column column(String columnName) throws DbException {
			for (Column column : columns) {
				if (column.name.equals(columnName)) {
					return column;
				}
			}
			throw new DbException("no column " + columnName + " in table " + name);
		}
	}

	private static class Column {
		final String name;
		final Field field;

		Column(String name, Field field) {
			this.name = name;
			this.field = field;
			field.setAccessible(true);
		}

		Object get(Object entity) throws DbException {
			try {
				return field.get(entity);
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
		}

		void set(Object entity, Object value) throws DbException {
			try {
				field.set(entity, value);
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
		}
	}
}
