/*
 * Runs one game session for the level given in the "LEVEL" extra. It builds the renderer, the GL
 * view, the graphics wrapper and the WorldModel, then wires the layout's surface view to the
 * renderer and the renderer to the model. The activity and its touch handler are published in the
 * shared RootObject.sSystemFrameWorkRegistry. Touches are forwarded to TouchInputHandler. Two
 * local broadcasts are handled: "updateScore" refreshes the score text and "finishGameActivity"
 * closes the screen. Pause and resume are passed to the surface view and the model, and onDestroy
 * stops the model and unregisters both receivers.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yc011979.game.framework.GLGameRenderer;
import com.yc011979.game.framework.GLGameView;
import com.yc011979.game.framework.GLGraphics;
import com.yc011979.game.framework.GameModel;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;
import com.yc011979.game.math.GameVector;
import com.yc011979.game.world.WorldModel;

public class GameActivity extends Activity{
	
	protected GLGameView		mGameView;
	private GLSurfaceView 		mGameSurfaceView;
	private TouchInputHandler	mTouchHandler; 
	protected GameModel			mGameModel;
	protected GLGraphics		glGraphics;
	protected GLGameRenderer 	mRenderer;
	
	private TextView mKnowledgeScoreDisplay;
	private BroadcastReceiver mScoreReceiver, mFinishReceiver;
	
	private int mStartLevel;
	public Context mContext; 
	
	public boolean mDialogShowing = false;

	/**
	 * Initialise game components
	 * Listen for touch input
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);          
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  

		mStartLevel = getIntent().getIntExtra("LEVEL", 1);

		mContext = this;	
		
		// Set before any game object is built, so the registry already points at this activity and
		// context when they are constructed.
		RootObject.sSystemFrameWorkRegistry.mGameActivity = this;
		RootObject.sSystemFrameWorkRegistry.context = this;

		mRenderer = new GLGameRenderer();
		mGameView = new GLGameView(GameActivity.this, mRenderer);
		// Wraps whatever mRenderer.mGL holds at this moment, right after the renderer is created.
		glGraphics = new GLGraphics(mRenderer.mGL);
		mGameModel = new WorldModel(this, mRenderer, glGraphics, mStartLevel, mGameView);
		setContentView(R.layout.main);
		// The renderer is attached to the surface view inflated from the layout. That is a
		// separate instance from mGameView, which is only handed to the WorldModel.
		mGameSurfaceView = (GLGameView) findViewById(R.id.gameSurfaceView);
		mGameSurfaceView.setRenderer(mRenderer);
		// The model is given to the renderer only after the renderer has been set on the surface
		// view.
		mRenderer.setGame(mGameModel);
		mTouchHandler = new TouchInputHandler(mGameModel, mRenderer);
		RootObject.sSystemFrameWorkRegistry.mTouchHandler = mTouchHandler;
		
		mKnowledgeScoreDisplay = (TextView) findViewById(R.id.txtView_knowledgeScore);
		mKnowledgeScoreDisplay.setTextSize(18);
		
		// The receiver is registered on the "updateScore" action and unregistered in onDestroy.
		// Each broadcast refreshes the shown total of knowledge score plus coin level score.
		mScoreReceiver = new BroadcastHandler();
		LocalBroadcastManager.getInstance(this).registerReceiver(mScoreReceiver, 
				new IntentFilter("updateScore"));
		mFinishReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Lets other components end the game by sending the "finishGameActivity" local
				// broadcast.
				finish();
			}
		};
		LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, new IntentFilter("finishGameActivity"));

	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("GameActivity", "onPause");
		// Closes any open game dialog so it does not outlive the paused screen. The null check
		// covers the case where no dialog was ever created.
		if (RootObject.sSystemFrameWorkRegistry.mGameDialogBox != null)
			RootObject.sSystemFrameWorkRegistry.mGameDialogBox.closeDialog();
		mGameSurfaceView.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.i("GameActivity", "onDestroy");
		if (RootObject.sSystemFrameWorkRegistry.mGameDialogBox != null)
			RootObject.sSystemFrameWorkRegistry.mGameDialogBox.closeDialog();
		// The model is stopped before the receivers are removed and before super.onDestroy runs.
		mGameModel.stop();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mScoreReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGameSurfaceView.onResume();
		mGameModel.onResume(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The superclass result is ignored. Whether the event counts as handled is decided only by
		// the touch handler.
		super.onTouchEvent(event);
		return mTouchHandler.handleEvent(event);
	}
		
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("GameActivity", "On back pressed");
			// The model is paused while the confirmation dialog is up. setCancelable(false) means
			// one of the two buttons must be pressed.
			mGameModel.onPause(); 
			AlertDialog d = new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle("Do you want to end the game?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Before finishing, the model is resumed and the main player's speed is set to
					// zero.
					mGameModel.onResume(mContext);
					// The registry may hold no main player at this point. Any exception is only
					// logged, so the screen still finishes.
					try{
						RootObject.sSystemFrameWorkRegistry.mainPlayer.setSpeed(new GameVector(0,0));
					}catch (Exception e) {
						Log.w("WARNING", "No main player");
					}
					dialog.dismiss();		
					GameActivity.this.finish();
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
			      	// If mDialogShowing is set, Cancel only clears the flag and leaves the model
			      	// paused. Otherwise the model is resumed.
			      	if (!mDialogShowing)
			      		mGameModel.onResume(mContext);
			      	else
			      		mDialogShowing = false;	
				}
			})
			.create();
			d.show();
			// Returning true consumes Back, so the activity does not close until Yes is pressed.
			// Every other key returns false.
			return true;
		} 

		return false;
	}
	
	public class BroadcastHandler extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Shows the sum of the two registry scores. For example, a knowledge score of 5 and a
			// coin level score of 3 display "Current Score: 8".
			mKnowledgeScoreDisplay.setText(
					"Current Score: " + 
					(RootObject.sSystemFrameWorkRegistry.mKnowledgeScore + RootObject.sSystemFrameWorkRegistry.mCoinLevelScore));
		}
	}

}
