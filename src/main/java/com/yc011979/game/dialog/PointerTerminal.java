/*
 * Shows a pointer terminal dialog where the player steps an integer up or down and sees it echoed
 * in both a value label and a console output label. The dialog is built on the UI thread, while
 * the game model is paused from the calling thread right after the work is posted. Continue closes
 * the dialog, resumes the game model and adds one to the global knowledge score.
 */
package com.yc011979.game.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.RootObject;

public class PointerTerminal extends GameDialogBox{
	public PointerTerminal() {
	}
	
	// Buttons associated with the dialog.
	private Button mBtnContinue, mBtnIncrementZ, mBtnDecrementZ;
	
	// Textviews associated with the dialog.
	private TextView mTxtZVal, mTxtConsoleOut;
	
	// The variable input.
	private int mZValue = 0;
		
	public void showDialog() {
		((Activity) RootObject.sSystemFrameWorkRegistry.context)
				.runOnUiThread(new Runnable() {
					public void run() {
						mCurrentDialog = new CustomDialogBox(
								RootObject.sSystemFrameWorkRegistry.context);
						mCurrentDialog
								.setContentView(R.layout.pointer_controller);
						mCurrentDialog.setTitle("Pointer Terminal");
						// Not cancellable, so Continue is the only path that resumes the game and
						// awards the point.
						mCurrentDialog.setCancelable(false);
						
						mTxtZVal = (TextView) mCurrentDialog
								.findViewById(R.id.txtv_pointervariablez_val);
						mBtnDecrementZ = (Button) mCurrentDialog
								.findViewById(R.id.btn_pointer_pointerzdec);
						mBtnIncrementZ = (Button) mCurrentDialog
								.findViewById(R.id.btn_pointer_pointerzinc);
						mBtnContinue = (Button) mCurrentDialog
								.findViewById(R.id.btn_pointer_cnt);
						mTxtConsoleOut = (TextView) mCurrentDialog.findViewById(R.id.txt_pointer_console_out);
						
						mBtnContinue.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								mCurrentDialog.closeDialog();
								RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
								RootObject.sSystemFrameWorkRegistry.mKnowledgeScore++;
							}
						});
						
						OnClickListener onClickIncDec = new OnClickListener() {
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
								
								case R.id.btn_pointer_pointerzdec:
									mZValue--;
									mTxtZVal.setText(Integer.toString(mZValue));
									mTxtConsoleOut.setText(Integer.toString(mZValue));
									break;
									
								case R.id.btn_pointer_pointerzinc:
									mZValue++;
									mTxtZVal.setText(Integer.toString(mZValue));
									mTxtConsoleOut.setText(Integer.toString(mZValue));
									break;
									
								default:
									break;
								}
								
							}
						};
						
						mBtnDecrementZ.setOnClickListener(onClickIncDec);
						mBtnIncrementZ.setOnClickListener(onClickIncDec);
						
						// Both labels are set to 0 each time the dialog is built.
						mTxtZVal.setText("0");
						mTxtConsoleOut.setText("0");
						
						mCurrentDialog.show();
					}
				});
		// Pause the level while the terminal is shown.
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}
}
