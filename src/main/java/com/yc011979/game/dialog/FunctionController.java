/*
 * Shows a modal dialog in which the player builds a queue of move commands for the registry's game
 * object and then runs them. Per-direction distances rise or fall in steps of mMoveValue, capped
 * by the room left to each grid edge from the object's position. Pressing a direction button
 * appends a signed MoveCommand to the object's mMoveCommands and moves room from that side to the
 * opposite one. Run pads the queue with stationary commands, resumes the model, sets the level-six
 * flags and returns touch control to the main player.
 */
package com.yc011979.game.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.MoveCommand;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;
import com.yc011979.game.math.GameVector;

public class FunctionController extends GameDialogBox
{

	private Button mBtnMoveRightInc , mBtnMoveRightDec , mBtnMoveLeftInc , mBtnMoveLeftDec;
	private Button mBtnMoveUpInc , mBtnMoveUpDec , mBtnMoveDownInc , mBtnMoveDownDec;
	private Button mBtnMoveRight , mBtnMoveLeft , mBtnMoveUp , mBtnMoveDown;
	private Button mBtnRun , mBtnClearLast;
	private Button mBtnShowMap;
	
	private TextView mTxtMoveRight , mTxtMoveLeft , mTxtMoveUp, mTxtMoveDown;
	private TextView mTxtOutput;
	/**
	 * Pending distance per direction in world units, always a multiple of mMoveValue; cleared to
	 * zero once it is turned into a command.
	 */
	private int mMoveLeft = 0;
	private int mMoveRight = 0;
	private int mMoveUp = 0;
	private int mMoveDown = 0;
	
	/**
	 * Pending step counts shown in the text views and used in the listing text; each press changes
	 * these by one while the matching distance changes by mMoveValue.
	 */
	private int mMoveLeftTxt = 0;
	private int mMoveRightTxt = 0;
	private int mMoveDownTxt = 0;
	private int mMoveUpTxt = 0;
	
	/**
	 * Room left toward each grid edge, set by calculateCurrentMovement and shifted between
	 * opposite sides as commands are added.
	 */
	private float mMoveRightAllowed = 0;
	float mMoveUpAllowed = 0;
	float mMoveDownAllowed = 0;
	float mMoveLeftAllowed = 0;
	
	private View.OnClickListener mOnClickIncDec;
	private View.OnClickListener mAddStringMove;
	
	
	/**
	 * Distance per increment or decrement press; stays 1 unless the constructor or setMoveValue
	 * supplies another value.
	 */
	private int mMoveValue = 1;
	
	public FunctionController ( int moveValue ) {
		super();
		mMoveValue = moveValue;
		
	}
	
	public void showDialog(){

		((Activity)RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Reset every counter so a reopened dialog starts from zero steps.
				mMoveLeft = 0;
				mMoveRight = 0;
				mMoveUp = 0;
				mMoveDown = 0;
				
				mMoveLeftTxt = 0;
				mMoveRightTxt = 0;
				mMoveDownTxt = 0;
				mMoveUpTxt = 0;
				// A fresh dialog and views are created on each call, so the listing text starts
				// empty.
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				
				mCurrentDialog.setContentView(R.layout.function_command);
				mCurrentDialog.setTitle("Robot Programmer");
				// Not cancelable, so the Run and Show Map buttons are the ways out.
				mCurrentDialog.setCancelable(false);

				mBtnMoveRight = ( Button )mCurrentDialog.findViewById(R.id.btn_move_right );
				mBtnMoveLeft = ( Button )mCurrentDialog.findViewById(R.id.btn_move_left );
				mBtnMoveUp = ( Button )mCurrentDialog.findViewById(R.id.btn_move_up );
				mBtnMoveDown = ( Button )mCurrentDialog.findViewById(R.id.btn_move_down );
				mBtnRun = ( Button )mCurrentDialog.findViewById(R.id.btn_function_run );
				mBtnClearLast = ( Button )mCurrentDialog.findViewById( R.id.btn_function_clear_last );
				mBtnShowMap = ( Button )mCurrentDialog.findViewById( R.id.btn_function_show_screen );
				// Run stays disabled until a direction button has queued at least one command.
				mBtnRun.setEnabled( false );
				mBtnClearLast.setOnClickListener( new OnClickListener(){

					@Override
					public void onClick(View v) {
						removeLastCommand();
						
					}
					
				});
				
				mBtnShowMap.setOnClickListener( new OnClickListener(){

					@Override
					public void onClick(View v) {
						// Closes the dialog but keeps the queued commands; touch input switches to
						// Dialog_Control mode.
						mCurrentDialog.closeDialog();
						RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Dialog_Control;
						TouchInputHandler.sPlayerMenuShowing = false;
						
					}
					
				});
				
				mBtnRun.setOnClickListener( new OnClickListener(){

					@Override
					public void onClick(View v) {
						try {
							// Stops the player before the model resumes, so only the queued
							// commands move it.
							RootObject.sSystemFrameWorkRegistry.gameModel.getMainPlayer().setSpeed(new GameVector(0,0));
							RootObject.sSystemFrameWorkRegistry.gameModel.onResume( RootObject.sSystemFrameWorkRegistry.context );
							mCurrentDialog.closeDialog();
							// A stationary command is placed at both ends of the queue around the
							// player's commands.
							RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mMoveCommands.addFirst( new MoveCommand( MoveCommand.MoveType.stationary , 0 , "" ));
							RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mMoveCommands.addLast( new MoveCommand( MoveCommand.MoveType.stationary , 0 , "" ) );
							RootObject.sSystemFrameWorkRegistry.mLevelSixLogic.mCommandStarted = true;
							RootObject.sSystemFrameWorkRegistry.mLevelSixLogic.mCommandRunning = true;
							// The dialog is closed here, so the registry no longer points at it.
							RootObject.sSystemFrameWorkRegistry.mGameDialogBox = null;
							RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
						}
						catch( Exception e ) {
							Log.e("ERROR" , "Error controling the object run" );
							e.printStackTrace();
						}
						
					}
					
				});
				mTxtOutput = ( TextView )mCurrentDialog.findViewById( R.id.txtv_function_main );
				mBtnMoveRightInc = ( Button )mCurrentDialog.findViewById(R.id.btn_moveright_inc );
				mBtnMoveRightDec = ( Button )mCurrentDialog.findViewById(R.id.btn_moveright_dec );
				mBtnMoveLeftInc = ( Button )mCurrentDialog.findViewById(R.id.btn_moveleft_inc );
				mBtnMoveLeftDec = ( Button )mCurrentDialog.findViewById(R.id.btn_moveleft_dec );
				mTxtMoveRight = ( TextView )mCurrentDialog.findViewById(R.id.txtv_moveright_val );
				mTxtMoveLeft = ( TextView )mCurrentDialog.findViewById(R.id.txtv_moveleft_val );
				mTxtMoveUp = ( TextView )mCurrentDialog.findViewById(R.id.txtv_moveup_val );
				mTxtMoveDown = ( TextView )mCurrentDialog.findViewById(R.id.txtv_movedown_val );
				
				mTxtMoveRight.setText( Integer.toString(mMoveRightTxt) );
				mTxtMoveLeft.setText( Integer.toString(mMoveLeftTxt) );
				mTxtMoveDown.setText( Integer.toString( mMoveDownTxt) );
				mTxtMoveUp.setText( Integer.toString(mMoveUpTxt) );
				
				mBtnMoveUpInc = ( Button )mCurrentDialog.findViewById(R.id.btn_moveup_inc);
				mBtnMoveUpDec = ( Button )mCurrentDialog.findViewById(R.id.btn_moveup_dec);
				mBtnMoveDownInc = ( Button )mCurrentDialog.findViewById(R.id.btn_movedown_inc);
				mBtnMoveDownDec = ( Button )mCurrentDialog.findViewById(R.id.btn_movedown_dec);
				
				// Must run before the listeners below are attached; otherwise the fields are still
				// null.
				createOnClicks();
				
				mBtnMoveRightInc.setOnClickListener( mOnClickIncDec );
				mBtnMoveRightDec.setOnClickListener( mOnClickIncDec );
				mBtnMoveLeftInc.setOnClickListener( mOnClickIncDec );
				mBtnMoveLeftDec.setOnClickListener( mOnClickIncDec );
				
				mBtnMoveUpInc.setOnClickListener( mOnClickIncDec );
				mBtnMoveUpDec.setOnClickListener( mOnClickIncDec );
				mBtnMoveDownInc.setOnClickListener( mOnClickIncDec );
				mBtnMoveDownDec.setOnClickListener( mOnClickIncDec );
				
				mBtnMoveRight.setOnClickListener( mAddStringMove );
				mBtnMoveLeft.setOnClickListener( mAddStringMove );
				mBtnMoveUp.setOnClickListener( mAddStringMove );
				mBtnMoveDown.setOnClickListener( mAddStringMove );
				
				// Limits are taken from the object's position when the dialog opens.
				calculateCurrentMovement();
				
				mCurrentDialog.show();
			}
			
		});
		
		// These two run on the calling thread, possibly before the posted Runnable has built the
		// dialog.
		RootObject.sSystemFrameWorkRegistry.mGameDialogBox = this;
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}
	
	/**
	 * Treats mGridPoints as minimum x, maximum x, minimum y, maximum y. Example: x 3 with grid 0
	 * and 10 gives left room 3 and right room 7. Left and down truncate the position to int; right
	 * and up keep the fraction.
	 */
	private void calculateCurrentMovement(){
		mMoveLeftAllowed = ( int) RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mPosition.x - RootObject.sSystemFrameWorkRegistry.mGridPoints[0];
		mMoveRightAllowed = RootObject.sSystemFrameWorkRegistry.mGridPoints[1] - RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mPosition.x;
		mMoveDownAllowed =  (int)RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mPosition.y - RootObject.sSystemFrameWorkRegistry.mGridPoints[2];
		mMoveUpAllowed = RootObject.sSystemFrameWorkRegistry.mGridPoints[3] - RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mPosition.y;
	}
	
	public void createOnClicks(){
		mOnClickIncDec = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// One listener serves all eight buttons, choosing the direction and sign by view
				// id.
				switch ( v.getId() ){
					case R.id.btn_moveright_dec:
						// Decrements only while the distance is positive, so it never goes below
						// zero.
						if ( mMoveRight > 0 ){
							mMoveRight -= mMoveValue;
							mTxtMoveRight.setText( Integer.toString( --mMoveRightTxt ));
						}
					break;
						
					case R.id.btn_moveright_inc:
						// Increments only if one more step still fits. Example: room 7, step 2
						// gives 2, 4, 6; then 6 <= 5 fails, so it stops at 6 with the count at 3.
						if ( mMoveRight <= ( mMoveRightAllowed - mMoveValue) ) {
							mMoveRight += mMoveValue;
							mTxtMoveRight.setText( Integer.toString( ++mMoveRightTxt ) );
						}
					break;
					case R.id.btn_moveleft_dec:
						if ( mMoveLeft > 0 ) {
							mMoveLeft -= mMoveValue;
							mTxtMoveLeft.setText( Integer.toString( --mMoveLeftTxt  ) );
						}
					break;
					
					case R.id.btn_moveleft_inc:
						if ( mMoveLeft <= ( mMoveLeftAllowed - mMoveValue) ) {
							mMoveLeft += mMoveValue;
							mTxtMoveLeft.setText( Integer.toString( ++mMoveLeftTxt ) );
						}
					break;
					
					case R.id.btn_moveup_dec:
						if ( mMoveUp > 0 ) {
							mMoveUp -= mMoveValue;
							mTxtMoveUp.setText( Integer.toString( -- mMoveUpTxt ) );
						}
					break;
					
					case R.id.btn_moveup_inc:
						if ( mMoveUp <= ( mMoveUpAllowed - mMoveValue) ) {
							mMoveUp += mMoveValue;
							mTxtMoveUp.setText( Integer.toString( ++mMoveUpTxt ) );
						}
					break;
					
					case R.id.btn_movedown_dec:
						if ( mMoveDown > 0 ) {
							mMoveDown -= mMoveValue;
							mTxtMoveDown.setText( Integer.toString( --mMoveDownTxt ) );
						}
					break;
					
					case R.id.btn_movedown_inc:
						if ( mMoveDown <= ( mMoveDownAllowed - mMoveValue) ) {
							mMoveDown += mMoveValue;
							mTxtMoveDown.setText( Integer.toString( ++mMoveDownTxt ) );
						}
					break;
					
					default:
					break;
					
				}//END SWTICH
			}//END ONCLICK
		};//END LISTENER
		
		mAddStringMove = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Each direction button turns its pending distance into a queued command plus a
				// listing line.
				switch ( v.getId() )
				{
					case R.id.btn_move_right:
						// With no steps set, a zero-distance command is still queued as long as
						// the remaining room is not negative.
						if ( mMoveRight <= mMoveRightAllowed ) {
							mTxtOutput.append("moveRight(" + mMoveRightTxt + ");\n");
							// Right and up are queued with positive distances, left and down with
							// negated ones.
							updateControlObject( new MoveCommand( MoveCommand.MoveType.right , mMoveRight ,  "moveRight(" + mMoveRightTxt + ");") );
							// Moving right uses up right room and adds left room. Example: right
							// 7, left 3, move 4 gives right 3, left 7.
							mMoveRightAllowed -= mMoveRight;
							mMoveLeftAllowed += mMoveRight;
							mMoveRight = 0;
							mMoveRightTxt = 0;
							mTxtMoveRight.setText(Integer.toString(mMoveRightTxt));
							mBtnRun.setEnabled( true );
						}
						break;
					case R.id.btn_move_left:
						if ( mMoveLeft <= mMoveLeftAllowed ) {
							mTxtOutput.append("moveLeft(" + mMoveLeftTxt + ");\n");
							updateControlObject( new MoveCommand(MoveCommand.MoveType.left ,-mMoveLeft, "moveLeft(" + mMoveLeftTxt + ");"));
							mMoveLeftAllowed -= mMoveLeft;
							mMoveRightAllowed += mMoveLeft;
							mMoveLeft = 0;
							mMoveLeftTxt = 0;
							mTxtMoveLeft.setText( Integer.toString( mMoveLeftTxt ) );
							mBtnRun.setEnabled( true );
						}
						break;
					case R.id.btn_move_up:
						if ( mMoveUp <= mMoveUpAllowed ) {
							mTxtOutput.append("moveUp(" + mMoveUpTxt + ");\n");
							updateControlObject( new  MoveCommand(MoveCommand.MoveType.up ,mMoveUp, "moveUp(" + mMoveUpTxt + ");") );
							mMoveUpAllowed -= mMoveUp;
							mMoveDownAllowed += mMoveUp;
							mMoveUp = 0;mMoveUpTxt = 0;
							mTxtMoveUp.setText( Integer.toString( mMoveUpTxt ) );
							mBtnRun.setEnabled( true );
						}
						break;
					case R.id.btn_move_down: 
						if ( mMoveDown <= mMoveDownAllowed ) {
							mTxtOutput.append("moveDown(" + mMoveDownTxt + ");\n");
							updateControlObject( new MoveCommand( MoveCommand.MoveType.down , -mMoveDown , "moveDown(" + mMoveDownTxt + ");") );
							mMoveDownAllowed -= mMoveDown;
							mMoveUpAllowed += mMoveDown;
							mMoveDown = 0;
							mMoveDownTxt = 0;
							mTxtMoveDown.setText( Integer.toString( mMoveDownTxt ) );
							mBtnRun.setEnabled( true );
						}
						break;
					default:
					break;
				}
			}
		};
	
	}//end create onClicks method
	
	/**
	 * Appends to the end of the shared queue, after any commands already there.
	 */
	public void updateControlObject( MoveCommand value ) {
		RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mMoveCommands.addLast( value );
	}
	
	/**
	 * Clears the whole queue and listing, not just one entry, then recomputes room from the
	 * object's current position; pending counters are left as they are.
	 */
	public void removeLastCommand(){
		RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mMoveCommands.clear();
		mTxtOutput.setText("");
		calculateCurrentMovement();
	}
	public int getMoveValue() {
		return mMoveValue;
	}

	/**
	 * Affects only later presses; pending distances are not rescaled.
	 */
	public void setMoveValue(int moveValue) {
		mMoveValue = moveValue;
	}

	
}//END CLASS
