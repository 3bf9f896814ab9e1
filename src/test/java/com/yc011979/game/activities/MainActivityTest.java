package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Intent click(MainActivity menu, int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void eachButtonStartsItsScreenWithItsExtras() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);

		Intent game = click(menu, R.id.btn_startGame);
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("LEVEL", 0));

		assertEquals(LevelMenuActivity.class.getName(), click(menu, R.id.btn_startLevelSelect).getComponent().getClassName());

		Intent quiz = click(menu, R.id.btn_startQuiz);
		assertEquals(StandardQuizActivity.class.getName(), quiz.getComponent().getClassName());
		assertEquals(true, quiz.getBooleanExtra("QUICK_QUIZ", false));

		Intent multi = click(menu, R.id.btn_startMultiplayer);
		assertEquals(GameActivity.class.getName(), multi.getComponent().getClassName());
		assertEquals(-1, multi.getIntExtra("LEVEL", 0));

		assertEquals(LevelScoresMenu.class.getName(), click(menu, R.id.btn_startScores).getComponent().getClassName());
		assertEquals(ProvideFeedbackActivity.class.getName(), click(menu, R.id.btn_startFeedback).getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), click(menu, R.id.btn_startSettings).getComponent().getClassName());
	}
}
