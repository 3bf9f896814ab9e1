/*
 * Stand-in for the GL thread of GLSurfaceView, which never gets a surface under Robolectric. It
 * gives the renderer a surface of the given size, then draws a frame each time frame() is called
 * while the main looper's clock moves on, as the host's GL thread would.
 */
package com.yc011979.game.glhost;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public class GLThreadStandIn {

	private static final long FRAME_MILLIS = 20;

	private final Semaphore mRequested = new Semaphore(0);
	private final Semaphore mDrawn = new Semaphore(0);
	private boolean mPending;

	public GLThreadStandIn(final GLSurfaceView.Renderer renderer, int width, int height) {
		final GL10 gl = StubGL10.create();
		// The renderer gets a null EGLConfig, unlike GLSurfaceView, which passes the config it
		// chose.
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, width, height);
		Thread glThread = new Thread(() -> {
			try {
				while (true) {
					mRequested.acquire();
					renderer.onDrawFrame(gl);
					mDrawn.release();
				}
			} catch (InterruptedException e) {
				// the host ends
			}
		}, "GLThreadStandIn");
		glThread.setDaemon(true);
		glThread.start();
	}

	/**
	 * Moves the main looper's clock on by one frame and waits a while for the renderer to draw it.
	 * Returns false when no frame came, as while the game is paused.
	 */
	public boolean frame() {
		if (!mPending) {
			mRequested.release();
			mPending = true;
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		try {
			if (mDrawn.tryAcquire(500, TimeUnit.MILLISECONDS)) {
				mPending = false;
				return true;
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return false;
	}

	/** Runs the given number of frames and returns how many were drawn. */
	public int frames(int count) {
		int drawn = 0;
		for (int i = 0; i < count; i++) {
			if (frame()) {
				drawn++;
			}
		}
		return drawn;
	}
}
