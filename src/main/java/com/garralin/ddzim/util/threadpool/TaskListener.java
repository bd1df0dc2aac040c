/*
 * Callback that receives a task's result as an untyped Object once the task completes.
 */
package com.garralin.ddzim.util.threadpool;

public interface TaskListener{
	void onComplete(Object result);
}
