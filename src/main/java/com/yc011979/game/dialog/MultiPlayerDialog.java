/*
 * Drives the map-design step of a multiplayer level. A tap position is snapped to map cells, and a
 * dialog lets the designer place a star or an enemy robot there and set the number of attempts.
 * Continue then hands control to a function-controller dialog. Every dialog is created on the UI
 * thread through runOnUiThread on the registry context, which is cast to Activity. Statics in
 * LevelMultiPlayerLogic and TouchInputHandler carry the star count, the attempt count and the menu
 * flag to the rest of the game. The result dialogs either finish the game activity or restart the
 * level.
 */
package com.yc011979.game.dialog;

import android.app.Activity;
import android.util.FloatMath;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.LevelMultiPlayerLogic;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.RootObject.ObjectType;
import com.yc011979.game.framework.TouchInputHandler;
import com.yc011979.game.framework.TouchInputHandler.ControlType;
import com.yc011979.game.world.WorldAssets;

public class MultiPlayerDialog extends GameDialogBox {

	// Holder for the buttons in the game dialog.
	private Button mBtnInsertCoin, mBtnInsertEvil, mBtnConfirmInsert,
			mBtnIncAttempts, mBtnDecAttempts, mBtnTryAgain, mBtnContinue;

	// Textviews
	private TextView mTxtAttempts;

	// Variables to hold the coordinates for this map.
	private int mWorldX, mWorldY;

	// Onclick listener implementation
	private OnClickListener mOnClickListener, mContinueClickListener,
			mAttemptsClickListener;

	public MultiPlayerDialog() {
	}

	public void showDialog(float x, float y) {
		// Round the positions to whole map coordinates.
		if (x - (int) x > .5f) {
			mWorldX = (int) FloatMath.ceil(x);
		} else {
			mWorldX = (int) FloatMath.floor(x);
		}

		if (y - (int) y > .5f) {
			mWorldY = (int) FloatMath.ceil(y);
		} else {
			mWorldY = (int) FloatMath.floor(y);
		}

		// Built before posting, so the listener fields are set when the UI-thread code attaches
		// them.
		generateInsertClickListener();
		((Activity) RootObject.sSystemFrameWorkRegistry.context)
				.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// A new dialog is made on each call and replaces the one held in
						// mCurrentDialog.
						mCurrentDialog = new CustomDialogBox(
								RootObject.sSystemFrameWorkRegistry.context);
						mCurrentDialog.setContentView(R.layout.multiplayer_design);
						mCurrentDialog.setTitle("Map Design");
						mCurrentDialog.setCancelable(false);
						mBtnInsertCoin = (Button) mCurrentDialog
								.findViewById(R.id.btn_design_insert_coin);
						mBtnInsertEvil = (Button) mCurrentDialog
								.findViewById(R.id.btn_design_insert_evil);
						mBtnConfirmInsert = (Button) mCurrentDialog
								.findViewById(R.id.btn_design_complete);
						mTxtAttempts = (TextView) mCurrentDialog.findViewById(R.id.txtv_multi_attempts);
						// Shows the shared attempt count, which the plus and minus buttons then
						// change in place.
						mTxtAttempts.setText(Integer.toString(LevelMultiPlayerLogic.sAttemptCount));
						mBtnIncAttempts = (Button) mCurrentDialog.findViewById(R.id.btn_multi_attempt_inc);
						mBtnDecAttempts = (Button) mCurrentDialog.findViewById(R.id.btn_multi_attempt_dec);
						mBtnIncAttempts.setOnClickListener(mAttemptsClickListener);
						mBtnDecAttempts.setOnClickListener(mAttemptsClickListener);
						mBtnInsertCoin.setOnClickListener(mOnClickListener);
						mBtnInsertEvil.setOnClickListener(mOnClickListener);
						mBtnConfirmInsert.setOnClickListener(mContinueClickListener);
						mCurrentDialog.show();
					}
				});
	}

	public void showConclusionDialog() {
		// Show conclusion of results from mulitplayer educational activity and content
		((Activity) RootObject.sSystemFrameWorkRegistry.context)
		.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mCurrentDialog = new CustomDialogBox(
						RootObject.sSystemFrameWorkRegistry.context);
				mCurrentDialog.setContentView(R.layout.multiplayer_conclusion);
				mCurrentDialog.setTitle("Results");
				mCurrentDialog.setCancelable(false);
				mBtnContinue = (Button) mCurrentDialog.findViewById(R.id.btn_multi_continue);
				mBtnContinue.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Ends the game activity directly from the conclusion screen.
						RootObject.sSystemFrameWorkRegistry.mGameActivity.finish();
					}
				});
				mCurrentDialog.show();
			}
		});
	}

	public void showFailDialog() {
		// Show the failed results with the option to retry or leave.
		((Activity) RootObject.sSystemFrameWorkRegistry.context)
		.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mCurrentDialog = new CustomDialogBox(
						RootObject.sSystemFrameWorkRegistry.context);
				mCurrentDialog.setContentView(R.layout.mulitplayer_fail);
				mCurrentDialog.setTitle("Results");
				mCurrentDialog.setCancelable(false);
				mBtnContinue = (Button) mCurrentDialog.findViewById(R.id.btn_multi_fail_continue);
				mBtnTryAgain = (Button) mCurrentDialog.findViewById(R.id.btn_multi_fail_try_again);
				mBtnTryAgain.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						// Restart the level process.
						RootObject.sSystemFrameWorkRegistry.gameModel.restartLevel();
					}
				});
				mBtnContinue.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						RootObject.sSystemFrameWorkRegistry.mGameActivity.finish();
					}
				});
				mCurrentDialog.show();
			}
		});
	}

	public void generateInsertClickListener() {
		mOnClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shift even coordinates down to the next odd value.
				if (((mWorldX & 1) == 0)) {
					mWorldX--;
				}
				if (((mWorldY & 1) == 0)) {
					mWorldY--;
				}
				switch (v.getId()) {
				case R.id.btn_design_insert_evil:
					// The enemy robot takes a 2 by 2 area at the snapped cell, while the star
					// below takes 1 by 1.
					RootObject.sSystemFrameWorkRegistry.mLevelBuilder
							.generateStaticObject(mWorldX, mWorldY, 2.0f, 2.0f,
									ObjectType.EVIL_ROBOT,
									WorldAssets.evilPlayerFaceRight,
									WorldAssets.evilPlayerRightRegion,
									null);
					mCurrentDialog.closeDialog();
					TouchInputHandler.sMultiPlayerMenuShowing = false;
					break;

				case R.id.btn_design_insert_coin:
					RootObject.sSystemFrameWorkRegistry.mLevelBuilder
							.generateStaticObject(mWorldX, mWorldY, 1.0f, 1.0f,
									ObjectType.STAR, WorldAssets.sGoldStar,
									WorldAssets.sGoldStarRegion, null);
					mCurrentDialog.closeDialog();
					TouchInputHandler.sMultiPlayerMenuShowing = false;
					// Only stars are counted, and the count is shared through
					// LevelMultiPlayerLogic.
					LevelMultiPlayerLogic.sCoinCount++;
					break;

				default:
					break;
				}

			}
		};

		mContinueClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Touch input is switched to dialog control before the function-controller dialog
				// opens.
				RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = ControlType.Dialog_Control;
				mCurrentDialog.closeDialog();
				FunctionController funcDialog = new FunctionController(2);
				funcDialog.setMoveValue(2);
				funcDialog.showDialog();
				// Registered as the current dialog box, so the rest of the game reaches the new
				// controller through the registry.
				RootObject.sSystemFrameWorkRegistry.mGameDialogBox = funcDialog;
				
				TouchInputHandler.sMultiPlayerMenuShowing = false;
				// Each confirmed design uses one attempt. The plus and minus buttons only move the
				// count within 1 to 5.
				LevelMultiPlayerLogic.sAttemptCount--;
			}

		};
		
		mAttemptsClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btn_multi_attempt_dec:
					// Decrementing stops at 1 and incrementing at 5; at a limit the click does
					// nothing and the label is left unchanged.
					if(LevelMultiPlayerLogic.sAttemptCount > 1) {
						LevelMultiPlayerLogic.sAttemptCount--;
						mTxtAttempts.setText(Integer.toString(LevelMultiPlayerLogic.sAttemptCount));
					}
					break;

				case R.id.btn_multi_attempt_inc:
					if(LevelMultiPlayerLogic.sAttemptCount < 5) {
						LevelMultiPlayerLogic.sAttemptCount++;
						mTxtAttempts.setText(Integer.toString(LevelMultiPlayerLogic.sAttemptCount));
					}
					break;
					
				default:
					break;
				}
			}
		};
	}
}
