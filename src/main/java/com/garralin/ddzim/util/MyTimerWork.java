package com.garralin.ddzim.util;

/**
 * What a MyTimer does on each tick (on the main thread).
 */
public interface MyTimerWork {
	void work();
}
