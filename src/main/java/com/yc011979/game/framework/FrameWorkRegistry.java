package com.yc011979.game.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.yc011979.game.activities.GameActivity;
import com.yc011979.game.database.GameDatabase;
import com.yc011979.game.dialog.GameDialogBox;

/*
 * FrameWorkRegistry
 * 
 * Global manager which holds information about the game
 * groups objects which all components have access to
 */

public class FrameWorkRegistry extends RootObject {	
	/**
	 * Set from GameModel.start on each start or resume, so it follows the model's current level.
	 */
	private int mLevel;
	//contexts and activity
	public Context context;
	public GameActivity mGameActivity;
	
	public GameDatabase mGameDatabase;
	public SoundSystem mSoundSystem;
	//Camera System object
	public Camera2D cameraSystem;
	public GLGraphics gl;
	//spatial Grid
	public SpatialGrid grid;
	public int[] mGridPoints;
	
	//Control objects
	public TouchInputHandler mTouchHandler;
	public GameObject mainPlayer;
	public GameObject mGenericGameObject;
	/**
	 * Fixed at four slots; a fifth removal has no room in this array.
	 */
	public GameObject[] mObjectsToRemove = new GameObject[4];//max 4 objects to remove
	/**
	 * Level based variables
	 */
	public CannonGameObject mCannon;
	public LevelQuizSystem levelQuiz;
	public LevelSixLogic mLevelSixLogic;
	public LoadLevelQuestions mLevelQuestions;
	
	/**
	 * Scoring Value variables
	 */
	public int mCoinLevelScore = 0;
	public int mKnowledgeScore = 0;
	/**
	 * Object Info
	 */
	//Object Manager
	public LevelObjectManager mLevelQueue;
	public LevelBuilder mLevelBuilder;
	public GameModel gameModel;
	
	//Draw system
	public DrawSystem mDrawSystem;
	//Dialog box
	public GameDialogBox mGameDialogBox;
	/**
	 * Holds the last toast shown; each call replaces it.
	 */
	public Toast mToastObject;
	
	public FrameWorkRegistry() {
	}

	@Override
	public void reset() {

	}
	public int getLevel() {
		return mLevel;
	}
	public void setLevel(int level) {
		mLevel = level;
	}
	/**
	 * Toasts must be created on the UI thread, so the work is posted there; the context must be an
	 * Activity or the cast fails.
	 */
	public void showToastMessage(final String text, final int toastLength) {
		((Activity) sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
			public void run() {
				try {
				    // Any failure is logged and swallowed so a toast never stops the caller.
				    mToastObject = Toast.makeText(sSystemFrameWorkRegistry.context, text, toastLength);
				    mToastObject.show();
				} catch (Exception e) {
					Log.e("CATCH", "Toast display error");
					e.printStackTrace();
				}				

			}
		});
	}		

}
