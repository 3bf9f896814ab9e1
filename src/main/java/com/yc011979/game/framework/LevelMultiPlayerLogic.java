/*
 * Runs a multiplayer version of the coin command flow. The first update shows a start marker
 * dialog; after that, each idle turn either ends with a success or fail dialog, or opens a move
 * dialog and spends an attempt.
 */
package com.yc011979.game.framework;

import android.widget.Toast;

import com.yc011979.game.dialog.FunctionController;
import com.yc011979.game.dialog.MultiPlayerDialog;
import com.yc011979.game.dialog.StartMarkerDialog;

/**
 * Different functionality is required for this mode of play.
 */
public class LevelMultiPlayerLogic extends LevelSixLogic{

	/**
	 * Static coin target and attempt count, reset by each constructor.
	 */
	public static int sCoinCount = 0;
	public static int sAttemptCount = 1;
	private boolean mStart = false;
	
	public LevelMultiPlayerLogic(){
		super();
		mStart = false;
		sCoinCount = 0;
		sAttemptCount = 1;
	}

	@Override
	public void update(float dt, RootObject parent) {
		
		if (!mStart){
			StartMarkerDialog start = new StartMarkerDialog(9);
			start.showInfoDialog();
			sSystemFrameWorkRegistry.mGameDialogBox = start;
			mStart = true;
		}
		
		if (mCommandStarted && !mCommandComplete && !mCommandRunning){	
			// check if player achieved coin amount..
			if (sSystemFrameWorkRegistry.mCoinLevelScore >= sCoinCount){
				// it did then mark completed
				mCommandComplete = true;
				sSystemFrameWorkRegistry.showToastMessage("Coins Collected", Toast.LENGTH_SHORT);
				MultiPlayerDialog dia = new MultiPlayerDialog();
				dia.showConclusionDialog();
				sSystemFrameWorkRegistry.mGameDialogBox = dia;
				
			}else if (sAttemptCount <= 0){
				mCommandComplete = true;
				MultiPlayerDialog dia = new MultiPlayerDialog();
				dia.showFailDialog();
				sSystemFrameWorkRegistry.mGameDialogBox = dia;
				
			}else {
				// open function dialog asking for move direction
				FunctionController controlDialog = new FunctionController(2 );
				controlDialog.setMoveValue(2);
				controlDialog.showDialog();
				sSystemFrameWorkRegistry.mGameDialogBox = controlDialog;
				mCommandRunning = true;
				// The game stays paused while the move dialog is open, and mCommandRunning keeps
				// this branch idle until it is cleared.
				sSystemFrameWorkRegistry.gameModel.onPause();
				sAttemptCount--;
			}
		}
	}
}
