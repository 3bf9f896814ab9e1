package com.yc011979.game.framework;

import android.widget.Toast;

import com.yc011979.game.dialog.FunctionController;
import com.yc011979.game.math.GameVector;

/**
 * This class handles the logic for instructing the computer to play the game and complete
 * coin collections.
 * This class is overidden in the <code>LevelMultiPlayerLogic</code>
 * 
 * @see LevelMultiPlayerLogic
 *
 */
public class LevelSixLogic extends RootObject{

	public boolean mCommandComplete = false;
	public boolean mCommandStarted = false;
	public boolean mCommandRunning = false;
	
	@Override
	public void reset() {
		mCommandComplete = false;
		mCommandStarted = false;
		mCommandRunning = false;		
	}
	/**
	 * Once a command has been started it waits for the coins to be collected; upon success
	 * it increases the knowledge score, otherwise it asks for the next command.
	 */
	@Override
	public void update(float dt, RootObject parent) {
		if (mCommandStarted && !mCommandComplete && !mCommandRunning){	
			// check if player achieved coin amount..
			if (sSystemFrameWorkRegistry.mCoinLevelScore > 7){
				// it did then mark completed
				mCommandComplete = true;
				sSystemFrameWorkRegistry.showToastMessage("Coins Collected", Toast.LENGTH_SHORT);
				sSystemFrameWorkRegistry.mainPlayer.setSpeed(new GameVector(2.4f,0.0f));
				// After success the player moves right at a speed of 2.4 and the knowledge score
				// rises by one.
				sSystemFrameWorkRegistry.mKnowledgeScore++;
			}
			else {
				// open function dialog asking for move direction
				FunctionController controlDialog = new FunctionController(1);
				controlDialog.showDialog();
				mCommandRunning = true;
				sSystemFrameWorkRegistry.mGameDialogBox = controlDialog;
				sSystemFrameWorkRegistry.gameModel.onPause();
			}
		}
	}

	

}
