/*
 * Runs the app as a test that prints instead of asserting. The launcher class is loaded by name,
 * set up, and its view tree printed. The level property picks which buttons produce the game
 * intent. Up to 400 frames then run through GameHarness, printing each new dialog and each change
 * of the score line, pressing Continue on speech dialogs, and touching every frame. The loop stops
 * early once the game activity is finishing.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

		// Without -Dlevel the value is 1. Levels 2 to 8 go through Select Level, where
		// buttons[level - 1] picks the button; for example, level 4 presses btn_level_four.
		int level = Integer.getInteger("level", 1);
		Intent game;
		if (level == 1) {
			game = GameHarness.press(menu, R.id.btn_startGame);
		} else if (level == -1) {
			game = GameHarness.press(menu, R.id.btn_startMultiplayer);
		} else {
			Activity select = Robolectric.buildActivity(LevelMenuActivity.class, GameHarness.press(menu, R.id.btn_startLevelSelect)).setup().get();
			int[] buttons = { R.id.btn_level_one, R.id.btn_level_two, R.id.btn_level_three, R.id.btn_level_four,
					R.id.btn_level_five, R.id.btn_level_six, R.id.btn_level_seven, R.id.btn_level_eight };
			game = GameHarness.press(select, buttons[level - 1]);
		}
		System.out.println("\nGameActivity, LEVEL " + game.getIntExtra("LEVEL", 1) + ":");
		GameHarness harness = new GameHarness(game);
		String shownScore = "";
		Dialog shownDialog = null;
		String shownText = "";
		// At most 400 frames run. The check on isFinishing ends the run as soon as the game
		// activity closes.
		for (int frame = 0; frame < 400 && !harness.activity.isFinishing(); frame++) {
			harness.host.frame();
			Dialog dialog = GameHarness.showing();
			// Each dialog instance is handled once. Its printout is written only when it differs
			// from the last one printed, so an identical dialog shown again stays quiet. Speech
			// dialogs are closed by their Continue button so play goes on.
			if (dialog != null && dialog != shownDialog) {
				shownDialog = dialog;
				StringBuilder shown = new StringBuilder("Dialog \"" + GameHarness.title(dialog) + "\":\n");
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
			// The score line is printed only when it changes, not on every frame.
			if (!harness.scoreLine().equals(shownScore)) {
				shownScore = harness.scoreLine();
				System.out.println("Score line: " + shownScore);
			}
			// walk right, jumping now and then
			harness.touch(frame % 25 == 0 ? 40 : 9, frame % 25 == 0 ? 3 : 8);
		}
		harness.finish();
	}

	/**
	 * Walks the view tree depth first, printing buttons in brackets and other TextViews only when
	 * they have text. Nested groups keep the same indent, so the output stays flat.
	 */
	private static void print(ViewGroup group, String indent, StringBuilder out) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Button extends TextView, so it must be tested first, or buttons would print without
			// brackets.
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
