package com.garralin.ddzim.util.threadpool;

/**
 * Work for AsyncPool: onDo runs on a pool thread; UI work goes back through a Handler.
 */
public abstract class ExecuteTask {

	public abstract Object onDo();
}
