package com.garralin.ddzim.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 地区库: the province/city database, shipped as the asset of the same name and copied to the
 * app's external files folder before it is opened.
 */
public class DBAddress {

	private final SQLiteDatabase db;

	private DBAddress(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * The folder the database is kept in (ends with '/').
	 */
	public static String getAddressDBPath(Context context) {
		return context.getExternalFilesDir(null).getPath() + "/";
	}

	/**
	 * Copies the asset named as the file of path to path, unless that file is there already.
	 */
	public static void copyAddressDBToSD(Context context, String path) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		if (file.exists()) {
			return;
		}
		InputStream in = context.getAssets().open(file.getName());
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	/**
	 * Opens the database name in the folder dir (an empty one when it was not copied).
	 */
	public static DBAddress create(Context context, String dir, String name) {
		new File(dir).mkdirs();
		return new DBAddress(SQLiteDatabase.openOrCreateDatabase(dir + name, null));
	}
}
