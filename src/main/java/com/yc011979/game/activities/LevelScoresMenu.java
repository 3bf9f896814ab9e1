/*
 * Score-review menu. It has the same eight buttons and shared-listener setup as the level menu,
 * but a click opens FeedbackActivity instead of the game. The pressed button's id is mapped to a
 * level number from 1 to 8 and sent in the "LEVEL" extra. That number selects which level's stored
 * scores and feedback are shown. The listener is created before the buttons are wired so none of
 * them gets a null listener.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class LevelScoresMenu extends Activity{

	private Button mBtnLevelFive;
	private Button mBtnLevelFour;
	private Button mBtnLevelThree;
	private Button mBtnLevelTwo;
	private Button mBtnLevelOne;
	private Button mBtnLevelSix;
	private Button mBtnLevelSeven;
	private Button mBtnLevelEight;


	private OnClickListener mOnClick; 

	/**
	 * Despite the name, this holds a level number chosen by the last click, not a score. It is 0
	 * until a button is pressed.
	 */
	private int mLevelScore = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		generateOnClickListener();

		setContentView(R.layout.level_scores);

		mBtnLevelFive = (Button) findViewById(R.id.btn_level_five);
		mBtnLevelFour = (Button) findViewById(R.id.btn_level_four);
		mBtnLevelThree = (Button) findViewById(R.id.btn_level_three);
		mBtnLevelTwo = (Button) findViewById(R.id.btn_level_two);
		mBtnLevelOne = (Button) findViewById(R.id.btn_level_one);
		mBtnLevelSix = (Button) findViewById(R.id.btn_level_six);
		mBtnLevelSeven = (Button) findViewById(R.id.btn_level_seven);
		mBtnLevelEight = (Button) findViewById(R.id.btn_level_eight);

		mBtnLevelFive.setOnClickListener(mOnClick);		
		mBtnLevelFour.setOnClickListener(mOnClick);
		mBtnLevelThree.setOnClickListener(mOnClick);
		mBtnLevelTwo.setOnClickListener(mOnClick);
		mBtnLevelOne.setOnClickListener(mOnClick);
		mBtnLevelSix.setOnClickListener(mOnClick);
		mBtnLevelSeven.setOnClickListener(mOnClick);
		mBtnLevelEight.setOnClickListener(mOnClick);


	}

	private void generateOnClickListener(){
		mOnClick = new OnClickListener(){
			public void onClick(View v) { 
				switch(v.getId())	{
				case R.id.btn_level_one:
					mLevelScore = 1;
					break;
				case R.id.btn_level_two:
					mLevelScore = 2;
					break;
				case R.id.btn_level_three:
					mLevelScore = 3;
					break;
				case R.id.btn_level_four:
					mLevelScore = 4;
					break;
				case R.id.btn_level_five:
					mLevelScore = 5;
					break;
				case R.id.btn_level_six:
					mLevelScore = 6;
					break;
				case R.id.btn_level_seven:
					mLevelScore = 7;
					break;
				case R.id.btn_level_eight:
					mLevelScore = 8;
					break;
				default:
					// An unknown id yields 0. FeedbackActivity then matches no case in setStrings
					// and queries rows for level 0.
					mLevelScore = 0;
				}
				startFeedback();
			}
		};

	}
	
	/**
	 * The feedback screen is launched from a separate named thread. mLevelScore is read when the
	 * thread is created.
	 */
	private void startFeedback(){
		final int levelScore = mLevelScore;
		Thread t = new Thread(new Runnable() {
			public void run() {
				Intent startGame = new Intent(LevelScoresMenu.this, FeedbackActivity.class);	
				// FeedbackActivity reads this same "LEVEL" key and uses it both for the
				// level-score lookup and as the feedback category id.
				startGame.putExtra("LEVEL", levelScore);
				startActivity(startGame);
			}
		});
		t.setName("Start Level Scores");
		t.start();
	}
}
