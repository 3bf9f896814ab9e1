/*
 * Shows the main menu full screen and turns each button press into the start of another screen.
 * onCreate sets the no-title and fullscreen window options, builds the one click listener that all
 * seven buttons share, then inflates the menu and attaches the listener to each button. The
 * listener picks the target activity from the pressed view's id and adds the extra that screen
 * reads: LEVEL 1 for a new game, LEVEL -1 for multiplayer, QUICK_QUIZ true for the quiz.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher and main menu: each button opens its screen. StandardQuizActivity's "Finish Test"
 * returns here.
 */
public class MainActivity extends Activity {

	private OnClickListener mOnClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView; Android rejects a feature
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// mOnClick stays null until this runs, so it must come before the setOnClickListener calls
		// below.
		generateOnClickListener();

		setContentView(R.layout.main_menu);

		findViewById(R.id.btn_startGame).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startLevelSelect).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startQuiz).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startMultiplayer).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startScores).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startFeedback).setOnClickListener(mOnClick);
		findViewById(R.id.btn_startSettings).setOnClickListener(mOnClick);
	}

	private void generateOnClickListener() {
		mOnClick = new OnClickListener() {
			public void onClick(View v) {
				Intent intent;
				// Each case only sets intent; the shared startActivity call after the switch
				// launches it.
				switch (v.getId()) {
				case R.id.btn_startGame:
					intent = new Intent(MainActivity.this, GameActivity.class);
					intent.putExtra("LEVEL", 1);
					break;
				case R.id.btn_startLevelSelect:
					intent = new Intent(MainActivity.this, LevelMenuActivity.class);
					break;
				case R.id.btn_startQuiz:
					intent = new Intent(MainActivity.this, StandardQuizActivity.class);
					intent.putExtra("QUICK_QUIZ", true);
					break;
				case R.id.btn_startMultiplayer:
					intent = new Intent(MainActivity.this, GameActivity.class);
					// GameActivity receives -1 instead of a level number for multiplayer, and the
					// game tests expect getLevel() to report -1 then.
					intent.putExtra("LEVEL", -1);
					break;
				case R.id.btn_startScores:
					intent = new Intent(MainActivity.this, LevelScoresMenu.class);
					break;
				case R.id.btn_startFeedback:
					intent = new Intent(MainActivity.this, ProvideFeedbackActivity.class);
					break;
				case R.id.btn_startSettings:
					intent = new Intent(MainActivity.this, SettingsActivity.class);
					break;
				// Any other id returns here, so startActivity never runs with an unset intent.
				default:
					return;
				}
				startActivity(intent);
			}
		};
	}
}
