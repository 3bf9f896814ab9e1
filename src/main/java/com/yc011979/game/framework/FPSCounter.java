package com.yc011979.game.framework;

import android.util.Log;

/**
 * Counts the frames that its owner reports through logFrame and logs the frames per second once a
 * second.
 */
public class FPSCounter {
	private long mStartTime = System.nanoTime();
	private int mFrames = 0;

	public void logFrame() {
		mFrames++;
		long now = System.nanoTime();
		// 1,000,000,000 ns is one second. The logged count includes the frame that crossed the
		// second, and the window then restarts from that frame.
		if (now - mStartTime >= 1000000000L) {
			Log.d("FPSCounter", "fps: " + mFrames);
			mFrames = 0;
			mStartTime = now;
		}
	}
}
