package com.garralin.ddzim.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its MyTimerWork every period ms on the main thread, from start() until stop(). pause()
 * holds the ticks until reResume(), which ticks again one period later.
 */
public class MyTimer {

	private final int period;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MyTimerWork myTimerWork;
	private boolean running;
	private boolean paused;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running || paused) {
				return;
			}
			myTimerWork.work();
			if (running && !paused) {
				handler.postDelayed(this, period);
			}
		}
	};

	public MyTimer(int period) {
		this.period = period;
	}

	public MyTimer setMyTimerWork(MyTimerWork myTimerWork) {
		this.myTimerWork = myTimerWork;
		return this;
	}

	public void start() {
		running = true;
		paused = false;
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, period);
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(tick);
	}

	public void reResume() {
		if (running) {
			paused = false;
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, period);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}
}
