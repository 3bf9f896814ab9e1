package com.yc011979.game.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yc011979.game.framework.FrameWorkRegistry;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;
import com.yc011979.game.glhost.GLThreadStandIn;
import com.yc011979.game.math.GameVector;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** GameActivity as Android starts it, drawn by the GL host stand-in on a 1280 x 800 screen. */
class GameHarness {
	static final int WIDTH = 1280, HEIGHT = 800;

	final ActivityController<GameActivity> controller;
	final GameActivity activity;
	final GLThreadStandIn host;

	GameHarness(Intent intent) {
		TouchInputHandler.sPlayerMenuShowing = false;
		TouchInputHandler.sMultiPlayerMenuShowing = false;
		ShadowDialog.reset();
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		activity = controller.get();
		host = new GLThreadStandIn(activity.mRenderer, WIDTH, HEIGHT);
		host.frames(3);
	}

	static GameHarness level(int level) {
		return new GameHarness(new Intent().putExtra("LEVEL", level));
	}

	static FrameWorkRegistry registry() {
		return RootObject.sSystemFrameWorkRegistry;
	}

	GameObject player() {
		return registry().mainPlayer;
	}

	int frames(int count) {
		return host.frames(count);
	}

	/** A touch down at world coordinates of the 47 x 16 frustum. */
	void touch(float worldX, float worldY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				worldX / 47f * WIDTH, (1 - worldY / 16f) * HEIGHT, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	/** Touches the given spot once a frame. */
	void hold(float worldX, float worldY, int frames) {
		for (int i = 0; i < frames; i++) {
			touch(worldX, worldY);
			host.frame();
		}
	}

	/** Puts the robot just left of the object at x, y and walks it right into it; returns the dialog that opens. */
	Dialog walkInto(float x, float y) {
		player().mPosition.set(x - 1.55f, y + 0.3f);
		player().setPreviousVector(new GameVector(x - 1.55f, y + 0.3f));
		for (int i = 0; i < 30; i++) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			hold(9, 8, 1);
		}
		throw new AssertionError("nothing opened at " + x + ", " + y + " robot at " + player().mPosition.x + ", " + player().mPosition.y + " drawn " + host.frame());
	}

	/** Runs frames until a dialog shows, and returns it. */
	Dialog awaitDialog(int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			host.frame();
		}
		throw new AssertionError("no dialog showed");
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String title(Dialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	/** Presses a button of the dialog, then lets the posted work run. */
	void click(Dialog dialog, int id) {
		View view = dialog.findViewById(id);
		view.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	String scoreLine() {
		return ((TextView) activity.findViewById(R.id.txtView_knowledgeScore)).getText().toString();
	}

	void finish() {
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		ShadowDialog.reset();
	}
}
