/*
 * When the knowledge score is exactly 3, removes the given platforms, shows a non-cancelable
 * mid-level dialog on the UI thread and pauses the model; the dialog's continue button closes it
 * and resumes the model.
 */
package com.yc011979.game.framework;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.dialog.CustomDialogBox;

public class LevelFiveLogic extends RootObject {

	/**
	 * Set inside the UI runnable, so the dialog is shown at most once per instance; reset does not
	 * clear it.
	 */
	private boolean mShown = false;
	private CustomDialogBox mCurrentDialog;
	private GameObject[] mObjects;
	
	public LevelFiveLogic(GameObject[] platforms){
		this.mObjects = platforms;
	}
	
	@Override
	public void update(float dt, RootObject parent) {
		if((sSystemFrameWorkRegistry.mKnowledgeScore == 3) && !mShown){
			for(int i = 0; i < mObjects.length; i++){
				sSystemFrameWorkRegistry.gameModel.
					mModelQueue.
					remove(mObjects[i]);
			}

			((Activity) sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
	           public void run() {

	               // -- show dialog in UI thread
	        	   mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
	        	   mCurrentDialog.setContentView(R.layout.speech_dialog);
	        	   mCurrentDialog.setTitle("Arrays");
	        	   mCurrentDialog.setCancelable(false);
	        	   TextView mainGuide = (TextView)mCurrentDialog.findViewById(R.id.txt_speech_dialog_text);
	        	   Button continueBtn = (Button)mCurrentDialog.findViewById(R.id.btn_speech_cont);
	        	   continueBtn.setOnClickListener(new View.OnClickListener() {
	   		        	@Override
	   		        	public void onClick(View  v) {
			        		mCurrentDialog.closeDialog();
	   		        		
	   		 				sSystemFrameWorkRegistry.gameModel.onResume(sSystemFrameWorkRegistry.context);
	   		        	}
	   		        });
	        	   mainGuide.setText(R.string.lvl5_mid_level_text);
	        	   mCurrentDialog.show();
	        	   mShown = true;
	           }
	        });
			// The pause is requested right after the dialog is posted, not after it appears on
			// screen.
			sSystemFrameWorkRegistry.gameModel.onPause();
			
		}
	}

	@Override
	public void reset() {
		// do nothing
	}

}
