package com.yc011979.game.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;

/**
 * Shared dialog for a level's intro, computer info and player menu; the string resource ids chosen
 * in setStrings decide what each one shows.
 */
public class StartMarkerDialog extends GameDialogBox {

	/**
	 * Static so the question text outlives any single dialog instance; showDialog resets it to
	 * empty when a level intro is shown.
	 */
	public static String sCurrentQuestion = "";
	
	private TextView mTxtCurrentQuestion;
	
	private int mTitle, mContent, mTaskOne, mTaskTwo, mTaskThree, mInfo;

	/*****
	 * A common class for simple situations like asking a question or telling
	 * the game story. The layout is shared between different levels with
	 * only the strings being passed in via setStrings.
	 * 
	 * @param level
	 *            - sets the correct strings
	 */
	public StartMarkerDialog(int level) {
		setStrings(level);
	}

	/**
	 * dialogShowingAlready should be true when another dialog already paused the game, so that
	 * resuming on Continue is left to that dialog.
	 */
	public void showPlayerMenu(final boolean dialogShowingAlready) {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				// Each call builds a new dialog and replaces mCurrentDialog, so the close buttons
				// act on the most recently shown dialog.
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				// The content view must be set before the findViewById lookups below, or they find
				// nothing.
				mCurrentDialog.setContentView(R.layout.player_menu);
				mCurrentDialog.setTitle("Player Menu");
				mCurrentDialog.setCancelable(false);
				
				Button btnExit = (Button)mCurrentDialog.findViewById(R.id.btn_player_menu_exit);
				Button btnContinue = (Button)mCurrentDialog.findViewById(R.id.btn_player_menu_resume);
				
				
				TextView taskTwo = (TextView)mCurrentDialog.findViewById(R.id.txtv_player_menu_task_two);
				TextView taskOne = (TextView)mCurrentDialog.findViewById(R.id.txtv_player_menu_task_one);
				TextView taskThree= (TextView)mCurrentDialog.findViewById(R.id.txtv_player_menu_task_three);
				mTxtCurrentQuestion = (TextView)mCurrentDialog.findViewById(R.id.txtv_player_menu_current_question);
				
				taskOne.setText(mTaskOne);
				taskTwo.setText(mTaskTwo);
				taskThree.setText(mTaskThree);
				// The leading newline spaces the question away from the task list.
				mTxtCurrentQuestion.setText("\n" + sCurrentQuestion);
				
				// Bind listeners to the menu functionality
				btnContinue.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Resumes only when this menu paused the game itself; otherwise the dialog
						// underneath still owns the pause.
						if(!dialogShowingAlready) {
							RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
						}
						mCurrentDialog.closeDialog();
						
						// flag that the player menu is not showing, as it could have previously
						// been
						TouchInputHandler.sPlayerMenuShowing = false;
						
					}
				});
				
				btnExit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Exit always resumes before leaving, so the game model is not left paused
						// when the activity handles the back press.
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
						mCurrentDialog.closeDialog();
						
						// flag that the player menu is not showing, as it could have previously
						// been
						TouchInputHandler.sPlayerMenuShowing = false;
						// Runs last, after the dialog is closed and the menu flag is cleared.
						RootObject.sSystemFrameWorkRegistry.mGameActivity.onBackPressed();
						
					}
				});
				
				mCurrentDialog.show();
			}
		});
	}
	
	/*****
	 * Display the level's computer info text to help the player navigate
	 * the computer
	 */
	public void showInfoDialog() {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// Same speech layout as showDialog, but with the level's computer info text
				// instead of the intro.
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);

				mCurrentDialog.setContentView(R.layout.speech_dialog);
				mCurrentDialog.setTitle(mTitle);
				mCurrentDialog.setCancelable(false);

				TextView mainGuide = (TextView) mCurrentDialog.findViewById(R.id.txt_speech_dialog_text);
				Button continueBtn = (Button) mCurrentDialog.findViewById(R.id.btn_speech_cont);

				continueBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						// Nothing here pauses the game, so this resume pairs with a pause made by
						// the caller.
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
					}
				});

				mainGuide.setText(mInfo);
				mCurrentDialog.show();
				
			}
		});
	}

	/*****
	 * Shows the start marker dialog prompt, used repeatedly by all major levels
	 * as the intro to each level. Sets the strings in the corresponding view
	 * and pauses the game whilst the dialog is shown
	 */
	public void showDialog() {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// Runs later on the UI thread, so the question reset and pause below take effect
				// before this dialog exists.
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				
				mCurrentDialog.setContentView(R.layout.speech_dialog);
				mCurrentDialog.setTitle(mTitle);
				mCurrentDialog.setCancelable(false);

				TextView mainGuide = (TextView) mCurrentDialog.findViewById(R.id.txt_speech_dialog_text);
				Button continueBtn = (Button) mCurrentDialog.findViewById(R.id.btn_speech_cont);

				continueBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
					}
				});

				mainGuide.setText(mContent);
				mCurrentDialog.show();
			}
		});
		
		sCurrentQuestion = "";
		// Pauses on the calling thread straight away; the Continue button's resume is the matching
		// call.
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}

	/*****
	 * Displays mid level 4 information on the additional task available on the
	 * computer by playing around with the c program
	 */
	public void showLevelFourMidLevelDialog() {
		// Built directly on the calling thread rather than through runOnUiThread, so this must be
		// called from the UI thread.
		mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
		
		mCurrentDialog.setCancelable(false);
		mCurrentDialog.setTitle("For Loops");
		// The title and cancelable flag may be set before the content view, but the lookups below
		// need the layout in place.
		mCurrentDialog.setContentView(R.layout.speech_dialog);

		TextView mainGuide = (TextView) mCurrentDialog.findViewById(R.id.txt_speech_dialog_text);
		Button moveToQuiz = (Button) mCurrentDialog.findViewById(R.id.btn_speech_cont);

		mainGuide.setText(R.string.lvl4_mid_level_computer_task);

		moveToQuiz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCurrentDialog.closeDialog();
				RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
			}
		});

		mCurrentDialog.show();
	}

	/*****
	 * Sets the appropriate strings depending on what level the dialog is being
	 * used on.
	 * 
	 * @param level
	 *            - the level for setting the correct story content
	 */
	public void setStrings(int level) {
		// Levels outside 1 to 9 match no case and leave every field unchanged.
		switch (level) {
		case 1:
			mTitle = R.string.lvl1_start_marker_title;
			mContent = R.string.lvl1_start_marker_intro_text;
			mTaskOne = R.string.lvl1_task_one;
			mTaskTwo = R.string.lvl1_task_two;
			mTaskThree = R.string.lvl1_task_three;
			mInfo = R.string.lvl1_info_computer;
			break;
		case 2:
			mTitle = R.string.lvl2_start_marker_title;
			mContent = R.string.lvl2_start_marker_intro_text;
			mTaskOne = R.string.lvl2_task_one;
			mTaskTwo = R.string.lvl2_task_two;
			mTaskThree = R.string.lvl2_task_three;
			mInfo = R.string.lvl2_info_computer;
			break;
		case 3:
			mTitle = R.string.lvl3_start_marker_title;
			mContent = R.string.lvl3_start_marker_intro_text;
			mTaskOne = R.string.lvl3_task_one;
			mTaskTwo = R.string.lvl3_task_two;
			mTaskThree = R.string.lvl3_task_three;
			mInfo = R.string.lvl3_info_computer;
			break;
		case 4:
			mContent = R.string.lvl4_start_marker_intro_text;
			mTitle = R.string.lvl4_start_marker_title;
			mTaskOne = R.string.lvl4_task_one;
			mTaskTwo = R.string.lvl4_task_two;
			mTaskThree = R.string.lvl4_task_three;
			mInfo = R.string.lvl4_info_computer;
			break;
		case 5:
			mContent = R.string.lvl5_start_marker_intro_text;
			mTitle = R.string.lvl5_start_marker_title;
			mTaskOne = R.string.lvl5_task_one;
			mTaskTwo = R.string.lvl5_task_two;
			mTaskThree = R.string.lvl5_task_three;
			mInfo = R.string.lvl5_info_computer;
			break;
		case 6:
			mContent = R.string.lvl6_start_marker_intro_text;
			mTitle = R.string.lvl6_start_marker_title;
			mTaskOne = R.string.lvl6_task_one;
			mTaskTwo = R.string.lvl6_task_two;
			mTaskThree = R.string.lvl6_task_three;
			mInfo = R.string.lvl6_info_computer;
			break;
		case 7:
			mContent = R.string.lvl7_start_marker_intro_text;
			mTitle = R.string.lvl7_start_marker_title;
			mTaskOne = R.string.lvl7_task_one;
			mTaskTwo = R.string.lvl7_task_two;
			mTaskThree = R.string.lvl7_task_three;
			mInfo = R.string.lvl7_info_computer;
			break;
		case 8:
			mContent = R.string.lvl8_start_marker_intro_text;
			mTitle = R.string.lvl8_start_marker_title;
			mTaskOne = R.string.lvl8_task_one;
			mTaskTwo = R.string.lvl8_task_two;
			mTaskThree = R.string.lvl8_task_three;
			mInfo = R.string.lvl8_info_computer;
			break;
		case 9:
			// The multiplayer case sets only the title and info; the content and task fields keep
			// their earlier values.
			mTitle = R.string.str_multi_title;
			mInfo = R.string.str_multi_intro;
			break;

		}
	}

}
