package com.yc011979.game.activities;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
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
		// These flags are static and outlive an activity, so a menu left open by an earlier test
		// would block touches here.
		TouchInputHandler.sPlayerMenuShowing = false;
		TouchInputHandler.sMultiPlayerMenuShowing = false;
		// Clearing earlier dialogs keeps showing() from returning one from a previous game.
		ShadowDialog.reset();
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		activity = controller.get();
		host = new GLThreadStandIn(activity.mRenderer, WIDTH, HEIGHT);
		// Three frames let the renderer build the level before a test reads or touches it.
		host.frames(3);
	}

	static GameHarness level(int level) {
		return new GameHarness(new Intent().putExtra("LEVEL", level));
	}

	/** Presses a menu button and returns the intent it starts. */
	static Intent press(Activity from, int button) throws InterruptedException {
		from.findViewById(button).performClick();
		Intent intent = null;
		// the level menus start their screen from a thread of their own
		for (int i = 0; i < 200 && intent == null; i++) {
			intent = shadowOf(from).getNextStartedActivity();
			Thread.sleep(5);
		}
		assertNotNull(intent);
		return intent;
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
		return walkInto(x, y, false);
	}

	/** The same from the right of the object, walking left. */
	Dialog walkInto(float x, float y, boolean fromRight) {
		Dialog dialog = walk(x, y, fromRight, 30);
		if (dialog == null) {
			throw new AssertionError("nothing opened at " + x + ", " + y + " robot at " + player().mPosition.x + ", " + player().mPosition.y);
		}
		return dialog;
	}

	/** Puts the robot beside x, y and walks it in for up to the given frames; returns the dialog that opens, or null. */
	private Dialog walk(float x, float y, boolean fromRight, int frames) {
		// The robot starts 1.55 beside the object and 0.3 above its y, so it is clear of the
		// object before walking in.
		return standAndHold(fromRight ? x + 1.55f : x - 1.55f, y + 0.3f, fromRight, frames);
	}

	/** Puts the robot at x, y and holds LEFT (or RIGHT) for up to the given frames; returns the dialog that opens, or null. */
	Dialog standAndHold(float x, float y, boolean left, int frames) {
		player().mPosition.set(x, y);
		player().setPreviousVector(new GameVector(x, y));
		// Stops on the first frame a dialog shows, so the robot is not walked on through the
		// object.
		for (int i = 0; i < frames && showing() == null; i++) {
			// x 3 at y 8 walks left, and x 9 walks right.
			hold(left ? 3 : 9, 8, 1);
		}
		return showing();
	}

	/**
	 * A copy of the level's objects: the game thread may update the list while the test reads it,
	 * as it does right after a dialog resumes the game.
	 */
	static java.util.List<RootObject> objects() {
		java.util.List<RootObject> copy = new java.util.ArrayList<>(registry().mLevelQueue.getAllObjects());
		// Null entries are dropped, as a copy taken while the game thread changes the list may
		// hold them.
		copy.removeIf(java.util.Objects::isNull);
		return copy;
	}

	/** The first live object of the type in the level. */
	static GameObject find(RootObject.ObjectType type) {
		for (RootObject object : objects()) {
			if (object.objectType == type && ((GameObject) object).mObjectState != GameObject.SPRITE_DEAD) {
				return (GameObject) object;
			}
		}
		throw new AssertionError("no " + type);
	}

	/** Puts the robot in the way of a moving object, walks it there and returns the dialog that opens. */
	Dialog meet(RootObject.ObjectType type) {
		GameObject other = find(type);
		// The robot is placed on the side the object moves toward, so they walk into each other.
		Dialog dialog = walk(other.mPosition.x, other.mPosition.y, other.getSpeed().x > 0, 40);
		if (dialog == null) {
			throw new AssertionError("did not meet the " + type);
		}
		return dialog;
	}

	/**
	 * Walks the robot into the object from its right; where that did not reach it, drops the robot
	 * onto it from above, then walks it in from its left, and last steps it right across it.
	 */
	void touchOnto(GameObject object) {
		float x = object.mPosition.x, y = object.mPosition.y;
		// Each row holds start x, start y and the touch x to hold: 3 for left, 9 for right. The
		// second row drops the robot from 1.6 above.
		float[][] starts = { { x + 1.55f, y + 0.3f, 3 }, { x, y + 1.6f, 20 }, { x - 1.55f, y + 0.3f, 9 }, { x - 0.3f, y, 9 } };
		// Tries stop as soon as the object is dead.
		for (int i = 0; i < 4 && object.mObjectState != GameObject.SPRITE_DEAD; i++) {
			player().mPosition.set(starts[i][0], starts[i][1]);
			player().setPreviousVector(new GameVector(starts[i][0], starts[i][1]));
			hold(starts[i][2], 8, 20);
		}
	}

	/** The dialog on screen, or null. */
	static Dialog showing() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Runs frames until a dialog other than previous (which may be null) shows, and returns it. */
	Dialog awaitDialog(Dialog previous, int maxFrames) {
		// previous lets a test wait for a dialog to replace one that is still showing.
		for (int i = 0; i < maxFrames && (showing() == null || showing() == previous); i++) {
			host.frame();
		}
		Dialog dialog = showing();
		if (dialog == null || dialog == previous) {
			throw new AssertionError("no new dialog showed");
		}
		return dialog;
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
		// Dialog buttons post work to the main looper, and tests check its results right after the
		// click.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	String scoreLine() {
		return ((TextView) activity.findViewById(R.id.txtView_knowledgeScore)).getText().toString();
	}

	void finish() {
		// Tests may finish a game themselves before tearDown does, and destroying it twice would
		// fail.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		ShadowDialog.reset();
	}
}
