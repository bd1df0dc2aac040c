/*
 * Runs each download on its own DownloadTask thread, kept by id in a static map. The map's lock
 * guards adding, stopping and a task's removal of itself. The thread picks a fresh or resumed
 * write from the status code and streams the body in 8 KB blocks, reporting the byte count as it
 * goes. At the end it checks the length.
 */
package com.garralin.ddzim.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.downloadservice.downloader.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载服务：按 id 把 url 下载到存储（id.apk），已有部分文件时用 Range 续传，
 * 进度在下载线程中报给 DownloadProgressListener。stopTask 暂停下载，不报失败。
 * 同一 id 再次 addDownloadTask 时，正在下载的任务继续，只换成新的监听。
 */
public class FileDownloadService extends Service {

	private static FileDownloadService instance;
	/** id -> 正在下载的任务 */
	private static final Map<Integer, DownloadTask> tasks = new HashMap<Integer, DownloadTask>();
	private Context context;

	/**
	 * 调用者不判空：服务还未被系统创建时，先用应用的 Context 建一个
	 */
	public static synchronized FileDownloadService getInstance() {
		if (instance == null) {
			instance = new FileDownloadService();
			// The application context lets getDownloadDir work even before onCreate has run.
			instance.context = XHCApplication.getInstance();
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		synchronized (FileDownloadService.class) {
			context = this;
			instance = this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 开始或继续下载；同一 id 正在下载时只更换监听
	 */
	public void addDownloadTask(int id, String url, DownloadProgressListener listener) {
		synchronized (tasks) {
			DownloadTask running = tasks.get(id);
			if (running != null && !running.stopped) {
				running.listener = listener;
				return;
			}
			DownloadTask task = new DownloadTask(id, url, listener, running);
			tasks.put(id, task);
			task.start();
		}
	}

	/**
	 * 暂停：已下载的部分文件保留，下次 addDownloadTask 续传
	 */
	public void stopTask(int id) {
		synchronized (tasks) {
			DownloadTask task = tasks.remove(id);
			if (task != null) {
				task.stopped = true;
			}
		}
	}

	private File getDownloadDir() {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		return dir;
	}

	/**
	 * listener and stopped are volatile because addDownloadTask and stopTask change them from
	 * other threads while run reads them.
	 */
	private class DownloadTask extends Thread {
		private final int id;
		private final String url;
		/** 暂停后还在收尾的上一个任务，续传前等它写完 */
		private final DownloadTask previous;
		volatile DownloadProgressListener listener;
		volatile boolean stopped;

		DownloadTask(int id, String url, DownloadProgressListener listener, DownloadTask previous) {
			this.id = id;
			this.url = url;
			this.listener = listener;
			this.previous = previous;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {
				if (previous != null) {
					previous.join();
				}
				File file = new File(getDownloadDir(), id + ".apk");
				// The size of a leftover file is the resume offset; for example, 3000 bytes on
				// disk sends Range bytes=3000-.
				long done = file.exists() ? file.length() : 0;
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				if (done > 0) {
					conn.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int code = conn.getResponseCode();
				long total;
				if (code == 416) {
					// 文件已下完时服务器答 416，Content-Range 为 "bytes */总长"
					String range = conn.getHeaderField("Content-Range");
					total = range == null ? -1 : Long.parseLong(range.substring(range.indexOf('/') + 1).trim());
					if (total != done) {
						file.delete();
						throw new IOException("bad range for " + url);
					}
					listener.onBeginDownload((int) done, (int) total, file.getAbsolutePath());
					listener.onDownloadComplete();
					return;
				} else if (code == HttpURLConnection.HTTP_PARTIAL) {
					// 206 means the body is only the rest, so the offset is added: done 3000 and
					// Content-Length 7000 give a total of 10000.
					total = done + conn.getContentLength();
				} else if (code == HttpURLConnection.HTTP_OK) {
					// 200 means the server sent the whole file, so counting restarts at 0 and the
					// file is overwritten (append is false when done is 0).
					done = 0;
					total = conn.getContentLength();
				} else {
					throw new IOException("HTTP " + code + " for " + url);
				}
				listener.onBeginDownload((int) done, (int) total, file.getAbsolutePath());
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(file, done > 0);
				try {
					byte[] buf = new byte[8192];
					int n;
					// stopped is checked before every read, so a stop takes effect within one
					// block and the partial file stays for a later resume.
					while (!stopped && (n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						listener.onDownloadSize((int) done);
					}
				} finally {
					out.close();
					in.close();
				}
				if (stopped) {
					return;
				}
				// When the length is unknown (total 0 or less), a short body cannot be detected
				// and counts as complete.
				if (total > 0 && done < total) {
					throw new IOException("incomplete " + url);
				}
				listener.onDownloadComplete();
			} catch (Exception e) {
				e.printStackTrace();
				if (!stopped) {
					listener.onDownloadFail();
				}
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				synchronized (tasks) {
					// Comparing identity keeps a finishing task from removing a newer task's entry
					// for the same id.
					if (tasks.get(id) == this) {
						tasks.remove(id);
					}
				}
			}
		}
	}
}
