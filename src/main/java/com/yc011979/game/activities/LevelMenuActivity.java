/*
 * Level selection screen. All eight level buttons share one click listener, which maps the pressed
 * button's id to a level number from 1 to 8. It then starts GameActivity with that number in the
 * "LEVEL" extra. The listener is built before the buttons are found, so each setOnClickListener
 * call receives a non-null listener.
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

public class LevelMenuActivity extends Activity {

	private Button mBtnLevelFive;
	private Button mBtnLevelFour;
	private Button mBtnLevelThree;
	private Button mBtnLevelTwo;
	private Button mBtnLevelOne;
	private Button mBtnLevelSix;
	private Button mBtnLevelSeven;
	private Button mBtnLevelEight;

	/**
	 * Holds the level chosen by the last click. It stays 1 until a button is pressed.
	 */
	private int mLevelToStart = 1;

	private OnClickListener mOnClick; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		// Must run before the setOnClickListener calls below; otherwise they would be given a null
		// mOnClick and the buttons would do nothing.
		generateOnClickListener();

		setContentView(R.layout.level_select);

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
					mLevelToStart = 1;
					break;
				case R.id.btn_level_two:
					mLevelToStart = 2;
					break;
				case R.id.btn_level_three:
					mLevelToStart = 3;
					break;
				case R.id.btn_level_four:
					mLevelToStart = 4;
					break;
				case R.id.btn_level_five:
					mLevelToStart = 5;
					break;
				case R.id.btn_level_six:
					mLevelToStart = 6;
					break;
				case R.id.btn_level_seven:
					mLevelToStart = 7;
					break;
				case R.id.btn_level_eight:
					mLevelToStart = 8;
					break;
				default:
					// An id that matches no button gives level 0, and that 0 is still passed to
					// GameActivity.
					mLevelToStart = 0;
				}
				startLevel();
			}
		};

	}
	
	/**
	 * The activity is started from a new named thread. mLevelToStart is read when that thread
	 * is created, so a later press cannot change the level it starts.
	 */
	private void startLevel(){
		final int levelToStart = mLevelToStart;
		Thread t = new Thread(new Runnable() {

			public void run() {
				Intent startGame = new Intent(LevelMenuActivity.this, GameActivity.class);	
				// The key must match the one GameActivity reads with getIntExtra("LEVEL", 1). If
				// it differs, every game starts at level 1.
				startGame.putExtra("LEVEL", levelToStart);
				startActivity(startGame);
			}
		});

		t.setName("StartGameThreadForLevel");
		t.start();
	}

}
