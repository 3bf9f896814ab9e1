package com.yc011979.game.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.glhost.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does: the launcher intent opens MainActivity, and the main menu is
 * printed. Then "Start Game" (or, with -Dlevel=N, Select Level and its level N; -1 is Multiplayer)
 * opens GameActivity, which plays through the GL host stand-in while the robot walks right and jumps,
 * printing the score line and each dialog that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity menu = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		StringBuilder menuText = new StringBuilder("Main menu (" + menu.getClass().getSimpleName() + "):\n");
		print((ViewGroup) menu.findViewById(android.R.id.content), "  ", menuText);
		System.out.print(menuText);

		int level = Integer.getInteger("level", 1);
		Intent game;
		if (level == 1) {
			game = click(menu, R.id.btn_startGame);
		} else if (level == -1) {
			game = click(menu, R.id.btn_startMultiplayer);
		} else {
			Activity select = Robolectric.buildActivity(LevelMenuActivity.class, click(menu, R.id.btn_startLevelSelect)).setup().get();
			int[] buttons = { R.id.btn_level_one, R.id.btn_level_two, R.id.btn_level_three, R.id.btn_level_four,
					R.id.btn_level_five, R.id.btn_level_six, R.id.btn_level_seven, R.id.btn_level_eight };
			game = click(select, buttons[level - 1]);
		}
		System.out.println("\nGameActivity, LEVEL " + game.getIntExtra("LEVEL", 1) + ":");
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, game).setup();
		GameActivity activity = controller.get();
		GLThreadStandIn host = new GLThreadStandIn(activity.mRenderer, 1280, 800);
		TextView score = activity.findViewById(R.id.txtView_knowledgeScore);
		String shownScore = "";
		Dialog shownDialog = null;
		String shownText = "";
		for (int frame = 0; frame < 400 && !activity.isFinishing(); frame++) {
			host.frame();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
				shownDialog = dialog;
				StringBuilder shown = new StringBuilder("Dialog \"" + shadowOf(dialog).getTitle() + "\":\n");
				print((ViewGroup) dialog.getWindow().getDecorView(), "  ", shown);
				if (!shown.toString().equals(shownText)) {
					System.out.print(shown);
					shownText = shown.toString();
				}
				View cont = dialog.findViewById(R.id.btn_speech_cont);
				if (cont != null) {
					cont.performClick();
				}
			}
			if (!score.getText().toString().equals(shownScore)) {
				shownScore = score.getText().toString();
				System.out.println("Score line: " + shownScore);
			}
			// walk right, jumping now and then
			touch(activity, frame % 25 == 0 ? 40 : 9, frame % 25 == 0 ? 3 : 8);
		}
		controller.pause().stop().destroy();
	}

	/** A touch at world coordinates of the 47 x 16 frustum, on the 1280 x 800 screen. */
	private static void touch(GameActivity activity, float worldX, float worldY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				worldX / 47f * 1280, (1 - worldY / 16f) * 800, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	private static Intent click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		// The level menus start their activity from a thread of their own.
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(10);
		}
		throw new IllegalStateException("no activity started");
	}

	private static void print(ViewGroup group, String indent, StringBuilder out) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				out.append(indent).append('[').append(((Button) child).getText()).append("]\n");
			} else if (child instanceof TextView && ((TextView) child).getText().length() > 0) {
				out.append(indent).append(((TextView) child).getText()).append('\n');
			} else if (child instanceof ViewGroup) {
				print((ViewGroup) child, indent, out);
			}
		}
	}
}
