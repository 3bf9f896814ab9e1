package com.yc011979.game.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.RootObject;

/**
 * Terminal-style exercise: the player declares a struct, adds print lines, then runs them once to
 * raise the knowledge score.
 */
public class StructureController extends GameDialogBox {

	private Button mBtnContinue, mBtnRun, mBtnInsertDeclaration, mBtnInsertPrintX, mBtnInsertPrintY;

	private TextView mConsoleOut, mTxtPrintValue;

	private EditText mEdtStructXValue, mEdtStructYValue;

	private String mXValue, mYValue;

	/*****
	 * Structure controller shows a terminal style dialog that accepts user
	 * input and prints the results of the entered data.
	 */

	// Used to signify which command should be printed first
	private int mPrintFirst = -1;

	// Flags to check which print statements have been entered.
	private boolean mInsertX = false, mInsertY = false;

	public void showDialog() {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);

				mCurrentDialog.setContentView(R.layout.structure_definition);
				mCurrentDialog.setTitle("Structure Terminal");
				mCurrentDialog.setCancelable(false);

				mBtnContinue = (Button) mCurrentDialog.findViewById(R.id.btn_structure_cnt);
				// Continue stays disabled until Run has been pressed once.
				mBtnContinue.setEnabled(false);
				mBtnRun = (Button) mCurrentDialog.findViewById(R.id.btn_struct_run);
				mBtnInsertDeclaration = (Button) mCurrentDialog.findViewById(R.id.btn_struct_insert_declaration);
				mBtnInsertPrintX = (Button) mCurrentDialog.findViewById(R.id.btn_struct_insert_print_x);
				// The print buttons stay disabled until a declaration exists for them to print.
				mBtnInsertPrintX.setEnabled(false);
				mBtnInsertPrintY = (Button) mCurrentDialog.findViewById(R.id.btn_struct_insert_print_y);
				mBtnInsertPrintY.setEnabled(false);

				mEdtStructXValue = (EditText) mCurrentDialog.findViewById(R.id.edt_struct_x_value);
				mEdtStructYValue = (EditText) mCurrentDialog.findViewById(R.id.edt_struct_y_value);

				mTxtPrintValue = (TextView) mCurrentDialog.findViewById(R.id.txt_struct_choose_print_value);
				mConsoleOut = (TextView) mCurrentDialog.findViewById(R.id.txt_struct_console);

				// Return to game activity
				mBtnContinue.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						// A second score point is given here, on top of the one given by Run.
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);

						// Increment the knowledge score
						RootObject.sSystemFrameWorkRegistry.mKnowledgeScore++;
					}
				});

				// Insert Print x statement
				mBtnInsertPrintX.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mTxtPrintValue.setText("x");
						mConsoleOut.append("\nprintf(\"myPoint.x = %d \\n\", myPoint.x );");

						// Run prints x first unless y was inserted before it.
						if (!mInsertY)
							mPrintFirst = 0;

						// Each print line can be added at most once.
						mBtnInsertPrintX.setEnabled(false);

						mInsertX = true;
					}
				});

				// Insert Print Y statement
				mBtnInsertPrintY.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mTxtPrintValue.setText("y");
						mConsoleOut.append("\nprintf(\"myPoint.y = %d \\n\", myPoint.y );");

						mBtnInsertPrintY.setEnabled(false);

						mInsertY = true;
					}
				});

				// Inserts the value selection for the structure. This is then
				// used in the below run button
				mBtnInsertDeclaration.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						// The values are captured as raw text, with no number check; Run echoes
						// them back verbatim.
						mYValue = mEdtStructYValue.getText().toString();
						mXValue = mEdtStructXValue.getText().toString();

						mConsoleOut.append("\nstruct Point myPoint = { " + mXValue + "," + mYValue + "};");

						// Allow the player to select a print x or print Y line
						mBtnInsertPrintY.setEnabled(true);
						mBtnInsertPrintX.setEnabled(true);

						// The player must only enter an structure declaration once
						mBtnInsertDeclaration.setEnabled(false);
						// Removing the key listener as well as disabling the field stops further
						// edits, so the printed values always match the declaration.
						mEdtStructXValue.setKeyListener(null);
						mEdtStructXValue.setEnabled(false);
						mEdtStructYValue.setKeyListener(null);
						mEdtStructYValue.setEnabled(false);

						// Hide the soft keyboard for both input fields
						InputMethodManager imm = (InputMethodManager) RootObject.sSystemFrameWorkRegistry.context.getSystemService(
								Context.INPUT_METHOD_SERVICE);
						// Each field is given its own hide call, because the keyboard may be
						// attached to either field's window.
						imm.hideSoftInputFromWindow(mEdtStructXValue.getWindowToken(), 0);
						
						InputMethodManager immY = (InputMethodManager) RootObject.sSystemFrameWorkRegistry.context.getSystemService(
								Context.INPUT_METHOD_SERVICE);
						immY.hideSoftInputFromWindow(mEdtStructYValue.getWindowToken(), 0);
						
					}
				});

				// Run button - shows the structure / x/y declaration and
				// printed statements in the
				// right order depending on whether x or y was selected
				// individually or together.
				mBtnRun.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						mConsoleOut.append("\nConsoleOut: running... \n");

						// Prints only the lines that were inserted, in the order chosen by
						// mPrintFirst; with none inserted, only the running line appears.
						if (mPrintFirst == 0) {
							if (mInsertX) {
								mConsoleOut.append("\nmyPoint.x = " + mXValue);
							}
							if (mInsertY) {
								mConsoleOut.append("\nmyPoint.y = " + mYValue);
							}
						} else {
							if (mInsertY) {
								mConsoleOut.append("\nmyPoint.y = " + mYValue);
							}
							if (mInsertX) {
								mConsoleOut.append("\nmyPoint.x = " + mXValue);
							}
						}

						mBtnContinue.setEnabled(true);
						// Run works once per dialog, so the score below rises at most once from
						// here.
						mBtnRun.setEnabled(false);

						// Update the knowledge score, this is to see if the
						// player has learned anything on the level
						RootObject.sSystemFrameWorkRegistry.mKnowledgeScore++;
					}
				});

				mCurrentDialog.show();

			}
		});

		// Pauses immediately on the caller's thread, before the posted dialog is shown; Continue
		// resumes.
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}

}
