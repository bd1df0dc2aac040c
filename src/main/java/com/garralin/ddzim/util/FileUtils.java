package com.garralin.ddzim.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

	/**
	 * The last segment of a path ("/a/b/c.jpg" -> "c.jpg").
	 */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * Creates dir (with its parents) and the empty file name in it when missing.
	 */
	public static File createFile(String dir, String name) throws IOException {
		File folder = new File(dir);
		folder.mkdirs();
		File file = new File(folder, name);
		file.createNewFile();
		return file;
	}
}
