/*
 * Base for game dialogs: closing dismisses the current dialog and clears the registry's reference,
 * while opening reshows an existing one.
 */
package com.yc011979.game.dialog;

import android.util.Log;

import com.yc011979.game.framework.RootObject;

public class GameDialogBox {

	protected CustomDialogBox	mCurrentDialog;
	
	public void closeDialog(){
		Log.i( "GAME_DIALOG" , "CLOSING ANY DIALOG DOWN" );
		mCurrentDialog.closeDialog();
		RootObject.sSystemFrameWorkRegistry.mGameDialogBox = null;
	}
	
	public void openDialog(){
		if ( mCurrentDialog != null ) {
			mCurrentDialog.show();
		}
	}
	
}
