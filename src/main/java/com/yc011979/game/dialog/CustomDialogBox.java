/*
 * Dialog whose inherited dismiss is emptied, so only closeDialog really closes it. A back press
 * also forwards a back key to the game activity.
 */
package com.yc011979.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.yc011979.game.framework.RootObject;

public class CustomDialogBox extends Dialog{

	public CustomDialogBox(Context context, int theme) {
		super(context, theme);
	}

	public CustomDialogBox(Context context) {
		super(context);
	}	
	
	@Override
	public void dismiss() {
		
	}
	
	public void closeDialog(){
		super.dismiss();
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The flag is set before forwarding the key, so the activity handles the back key knowing
		// a dialog was open.
		RootObject.sSystemFrameWorkRegistry.mGameActivity.mDialogShowing = true;
		RootObject.sSystemFrameWorkRegistry.mGameActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}


}
