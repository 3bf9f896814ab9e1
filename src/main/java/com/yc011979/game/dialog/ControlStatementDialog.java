/*
 * Shows a dialog in which the player steps an integer x up or down, then turns x into a door
 * choice stored on the given ButtonObject. showDialog builds the views and wires the listeners.
 * The step listener and calculateOpenDoor share mCurrentXValue. The continue listener computes the
 * door from x, closes the dialog, resumes the game model, raises the knowledge score and plays the
 * door sound.
 */
package com.yc011979.game.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.ButtonObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SoundSystem;

public class ControlStatementDialog extends GameDialogBox{

	private TextView variableX;
	/**
	 * This is a field, so x starts at 0 only for a new instance and keeps its last value if
	 * showDialog is called again.
	 */
	private int mCurrentXValue = 0;

	private Button mBtnXIncrement;

	private Button mBtnXDecrement;

	public int mDoorToOpen = -1;

	private ButtonObject mBtn;
	
	public ControlStatementDialog(ButtonObject btn){
		mBtn = btn;
	}

	public void showDialog(){
		final CustomDialogBox currentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
		currentDialog.setContentView(R.layout.level_three_door_choice);
		currentDialog.setTitle("Control Statements");
		currentDialog.setCancelable(true);		
		TextView mainGuide = (TextView) currentDialog.findViewById(R.id.lvl_three_door_intro);
		Button moveToQuiz = (Button) currentDialog.findViewById(R.id.btn_level_three_choice_continue);
		variableX = (TextView) currentDialog.findViewById(R.id.txt_level_three_variableX);
		variableX.setText("Variable: int x = " + Integer.toString(mCurrentXValue));

		moveToQuiz.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The door is worked out from the x the player has set before the game model
				// resumes and can act on mRemoveDoorObjects.
				calculateOpenDoor();
				currentDialog.closeDialog();	
				RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
				// The score rises by one on every continue click, whichever door x selects.
				RootObject.sSystemFrameWorkRegistry.mKnowledgeScore++;
				RootObject.sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);	


			}
		});
	
		View.OnClickListener onClickIncDec = new View.OnClickListener(){

			public void onClick(View v) {
				// One listener serves both buttons and tells them apart by view id, so each click
				// moves x by exactly one and redraws the label.
				switch(v.getId()){
				case R.id.btn_level_three_var_varXinc:
					mCurrentXValue++;
					variableX.setText("Variable: int x = " + Integer.toString(mCurrentXValue));
					break;
				case R.id.btn_level_three_var_varXdec:
					mCurrentXValue--;
					variableX.setText("Variable: int x = " + Integer.toString(mCurrentXValue));
					break;
				}
				
			}

		};
		mBtnXIncrement = (Button) currentDialog.findViewById(R.id.btn_level_three_var_varXinc);
		mBtnXDecrement = (Button) currentDialog.findViewById(R.id.btn_level_three_var_varXdec);
		
		mBtnXIncrement.setOnClickListener(onClickIncDec);
		mBtnXDecrement.setOnClickListener(onClickIncDec);
		

		mainGuide.setText(mBtn.mDialogQuestion
				+"\n Door A is the red door, Door B is grey door." +
				"\n Please set x to a value to open the door you wish to go through.");

		currentDialog.show();
	}

	public void calculateOpenDoor() {
		// The choice is made only while mRemoveDoorObjects is still -1, so once a door is set,
		// later calls change nothing.
		if(mBtn.mRemoveDoorObjects == -1){		
			mBtn.changePosition();
				// Each button id has its own rule: for id 0, x = 3 gives 1 and x = 2 gives 0. For
				// id 1, x = -1 gives 1. Any id outside 0 to 3 still calls changePosition but
				// leaves mRemoveDoorObjects at -1.
				switch(mBtn.mBtnID){
				case 0:
					if(mCurrentXValue > 2)
						mBtn.mRemoveDoorObjects = 1;
					else
						mBtn.mRemoveDoorObjects = 0;
					break;
				case 1:
					if(mCurrentXValue < 0)
						mBtn.mRemoveDoorObjects = 1;
					else
						mBtn.mRemoveDoorObjects = 0;
					break;

					//for a value >= 2
				case 2:
					if(mCurrentXValue >= 2)
						mBtn.mRemoveDoorObjects = 1;
					else
						mBtn.mRemoveDoorObjects = 0;
					break;

					//for value of 1
				case 3:
					if(mCurrentXValue == 1)
						mBtn.mRemoveDoorObjects = 1;
					else
						mBtn.mRemoveDoorObjects = 0;
					break;
				}
				 
		}
	}
}
