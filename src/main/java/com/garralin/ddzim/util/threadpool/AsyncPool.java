package com.garralin.ddzim.util.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's background threads: addTask runs a task's onDo on one of them.
 */
public class AsyncPool {

	private static final int THREADS = 4;
	private static AsyncPool instance;
	/** daemon threads, so pending work does not keep the process alive */
	private final ExecutorService executor = Executors.newFixedThreadPool(THREADS, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "AsyncPool");
			thread.setDaemon(true);
			return thread;
		}
	});

	private AsyncPool() {
	}

	public static synchronized AsyncPool getInstance() {
		if (instance == null) {
			instance = new AsyncPool();
		}
		return instance;
	}

	public void addTask(final ExecuteTask task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				task.onDo();
			}
		});
	}
}
