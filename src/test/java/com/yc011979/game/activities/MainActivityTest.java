/*
 * Checks under Robolectric that each main menu button asks for the right screen. GameHarness.press
 * clicks a button on the one set-up menu and returns the intent it would start. The test then
 * reads the target class and extras without launching any screen.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonStartsItsScreenWithItsExtras() throws Exception {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);

		// Start Game asks for GameActivity at level 1. Multiplayer, further down, uses the same
		// screen with LEVEL -1.
		Intent game = GameHarness.press(menu, R.id.btn_startGame);
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("LEVEL", 0));

		assertEquals(LevelMenuActivity.class.getName(), GameHarness.press(menu, R.id.btn_startLevelSelect).getComponent().getClassName());

		Intent quiz = GameHarness.press(menu, R.id.btn_startQuiz);
		assertEquals(StandardQuizActivity.class.getName(), quiz.getComponent().getClassName());
		// The default passed here is false, so only a QUICK_QUIZ extra of true set by the button
		// makes this pass.
		assertEquals(true, quiz.getBooleanExtra("QUICK_QUIZ", false));

		Intent multi = GameHarness.press(menu, R.id.btn_startMultiplayer);
		assertEquals(GameActivity.class.getName(), multi.getComponent().getClassName());
		assertEquals(-1, multi.getIntExtra("LEVEL", 0));

		assertEquals(LevelScoresMenu.class.getName(), GameHarness.press(menu, R.id.btn_startScores).getComponent().getClassName());
		assertEquals(ProvideFeedbackActivity.class.getName(), GameHarness.press(menu, R.id.btn_startFeedback).getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), GameHarness.press(menu, R.id.btn_startSettings).getComponent().getClassName());
	}
}
