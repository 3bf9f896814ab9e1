/*
 * Each frame, this component reads the collisions recorded on its parent game object and handles
 * each non-null collided object according to its objectType. Depending on the level, it opens
 * dialogs, pauses the game model, marks objects SPRITE_DEAD, changes coin and knowledge scores, or
 * spawns platforms. All of that state lives in the static RootObject.sSystemFrameWorkRegistry.
 * Several dialogs are built inside runOnUiThread, so the pause call on the calling thread can
 * happen before the dialog exists. The collided list is cleared at the end of every update, so
 * each recorded collision is handled in one frame only.
 */
package com.yc011979.game.components;

import android.app.Activity;
import android.widget.Toast;

import com.yc011979.game.dialog.ControlStatementDialog;
import com.yc011979.game.dialog.EndMarkerDialog;
import com.yc011979.game.dialog.FunctionController;
import com.yc011979.game.dialog.LevelQuizDialog;
import com.yc011979.game.dialog.PointerTerminal;
import com.yc011979.game.dialog.StartMarkerDialog;
import com.yc011979.game.dialog.StructureController;
import com.yc011979.game.dialog.VariableInterpreterDialog;
import com.yc011979.game.framework.ButtonObject;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SoundSystem;
import com.yc011979.game.world.WorldAssets;

/**
 * Component to handle the games collisions, all object collisions are handled from here.
 *
 */
public class ComponentCollisionResolution extends ComponentGame {

	/**
	 * Once the addition-block hint toast has been shown, this stays true for the life of the
	 * component, so the hint appears at most once per instance.
	 */
	private boolean mShowAlready = false;
	/**
	 * Set at the start of every update; moveObject and the branches that bounce the player read
	 * it, so they rely on update having run first.
	 */
	private GameObject mGameParent;
	/**
	 * Written inside teacher's UI-thread Runnable, not on the thread that calls update.
	 */
	private LevelQuizDialog quizDialog;

	@Override
	public void update(float timeDelta, RootObject parent) {
		// The parent must be a GameObject, otherwise this cast throws ClassCastException.
		mGameParent = (GameObject) parent;

		GameObject[] collidedObjects = mGameParent.getCollidedObject();
		// The collided array may contain null slots; those are skipped.
		for (int i = 0; i < collidedObjects.length; i++) {
			if (collidedObjects[i] != null) {
				switch (collidedObjects[i].objectType) {
				
				//End marker interactions
				case END_MARKER:
					endMarker(collidedObjects[i]);
				break;
				
				//Picking up standard objects
				case STANDARD_OBJECT:
					// On pending level 8, the collided object's mCurrentValue (1 to 6) selects one
					// structure piece to place as a static platform at fixed arguments. For
					// example, value 4 passes 22, 9, 2, 1 with region sStructIntX. Any other value
					// spawns nothing, but the object is still removed below.
					if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() == 8) {
						switch(collidedObjects[i].mCurrentValue) {
							case 1: 
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(20, 12, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructRegion, null);
							break; 
							
							case 2: 
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(22, 12, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructPoint, null);
							break;	
							
							case 3: 
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(24, 12, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructOpen, null);
							break;

							case 4: 
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(22, 9, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructIntX, null);
							break;
							
							case 5: 
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(22, 10, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructIntY, null);
							break;		
							
							case 6:
								RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(19.5f, 8, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
								WorldAssets.sStructDef, WorldAssets.sStructClose, null);
							break;	
							
							default:
							break;
						}
					}
					else
					{
						// Level 2 leaves the switch early, so the knowledge score and state SPRITE_DEAD
						// below are skipped and the object stays in play.
						if(RootObject.sSystemFrameWorkRegistry.getLevel() == 2)
						{
							break;
						}
						// On level 6, values 1 to 3 each place one movement-function piece in the
						// same way. Other values place nothing.
						if(RootObject.sSystemFrameWorkRegistry.getLevel() == 6)
						{
							switch(collidedObjects[i].mCurrentValue) 
							{
								case 1: 
									RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(3.5f, 13, 6, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
									WorldAssets.sMoveRightFunc, WorldAssets.sMoveRightFuncRegion, null);
								break; 
								
								case 2: 
									RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(6, 8, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
									WorldAssets.sMoveRightFunc, WorldAssets.sMoveRightRightBrack, null);
								break;	
								
								case 3: 
									RootObject.sSystemFrameWorkRegistry.mLevelBuilder.generateStaticObject(2, 10, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, 
									WorldAssets.sMoveRightFunc, WorldAssets.speedXIncreaseRegion, null);
								break;
								
								
								default:
								break;
							}						
						}
					}
					// On pending level 5 standard objects are never marked with state SPRITE_DEAD and add no
					// knowledge score.
					if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() != 5)
					{
						collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
						RootObject.sSystemFrameWorkRegistry.mKnowledgeScore += 1;
					}
					
				break;
				
				case START_MARKER:
					startMarker(collidedObjects[i]);
				break;
				
				//Stacking movable objects.
				case MOVE_OBJECT:
					moveObject(collidedObjects[i], timeDelta);
				break;
				
				//Teacher object
				case TEACHER: 
					// The quiz dialog is created later on the UI thread, but the teacher object is
					// marked dead at once, so it triggers only once.
					teacher();
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
					break;
					
				case LEVEL_COMPUTER: 
					if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() == 2)
					{
						VariableInterpreterDialog interpreter = new VariableInterpreterDialog();
						interpreter.showDialog();
						RootObject.sSystemFrameWorkRegistry.mGameDialogBox = interpreter;
					}
					else if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() == 4)
					{
						((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
							@Override  
							public void run() {
								// This runs on the UI thread, so mGameDialogBox is assigned after
								// the onPause call below has already run.
								StartMarkerDialog mDialog = new StartMarkerDialog(5);
								mDialog.showLevelFourMidLevelDialog();
								RootObject.sSystemFrameWorkRegistry.mGameDialogBox = mDialog;
							}
						});
					}
					// Every level computer pauses the game and is marked with state SPRITE_DEAD, even on
					// levels other than 2 and 4 where no dialog is opened.
					RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
				break;
					
				//Game buttons
				case BUTTON:
					ButtonObject temp = (ButtonObject) collidedObjects[i];
					// A value of -1 acts as an armed flag. The first collision moves the button
					// and sets the flag to 0, so later collisions do nothing until something sets
					// it back to -1.
					if (temp.mRemoveDoorObjects == -1) {
						temp.changePosition();
						temp.mRemoveDoorObjects = 0;
					} 
				break;

				//Enemy robots
				case EVIL_ROBOT: 
					// The coin score is lowered only while it is above 1, so this branch never
					// takes it below 1. For example, 3 becomes 2, while 1 stays 1. The toast is
					// shown either way.
					if(RootObject.sSystemFrameWorkRegistry.mCoinLevelScore > 1)
					{
						RootObject.sSystemFrameWorkRegistry.mCoinLevelScore--;
					}
					
					// A hit from above bounces the player with a jump. A hit from any other side
					// reverses the player's horizontal direction.
					if (collidedObjects[i].mCollisionType == ComponentCollisionDetection.TOP_COLLISION) {
						mGameParent.jump();
					} else {
						mGameParent.reverseXDirection();
					}
					
					RootObject.sSystemFrameWorkRegistry.showToastMessage("Score Reduced", Toast.LENGTH_SHORT);
				break;
				
				//Second button interaction
				case BUTTON_LVL_2: 

					// Declared final so the anonymous Runnable can capture it; the dialog is built
					// with this specific button.
					final ButtonObject levelTwoButton = (ButtonObject) collidedObjects[i];
					((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
						public void run() {
							ControlStatementDialog dia = new ControlStatementDialog(levelTwoButton);
							dia.showDialog();
						}
					});	

					// The game is paused right away on this thread, while the dialog is shown
					// later on the UI thread.
					RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
				break;
				
				case NUMBER: 
					// Numbers must be taken in order: one is collected only when its value equals
					// the player's mCurrentValue. For example, with the player at 3, number 3 is
					// removed and the player moves to 4, while number 5 is ignored.
					if(mGameParent.mCurrentValue == collidedObjects[i].mCurrentValue)
					{
						collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
						mGameParent.mCurrentValue++;
						RootObject.sSystemFrameWorkRegistry.mKnowledgeScore += 1;
						
						//Once all numbers are collected, remove the blocking objects.
						if(mGameParent.mCurrentValue > 5) {
							RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[2].mObjectState = GameObject.SPRITE_DEAD;
							RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[3].mObjectState = GameObject.SPRITE_DEAD;	
						}						
					}
				break;
				
				
				//View the functions controller object
				case FUNCTION: 
					FunctionController funcController = new FunctionController(1);
					funcController.showDialog();
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
					RootObject.sSystemFrameWorkRegistry.mGameDialogBox = funcController;
				break;
				
				//Show the pointer terminal dialog
				case POINTER_TERMINAL:
					PointerTerminal terminal = new PointerTerminal();
					terminal.showDialog();
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
				break;
				
				//Dialog to structure parameter control.
				case STRUCTURE_TERMINAL:
					StructureController structTerminal = new StructureController();
					structTerminal.showDialog();
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
					RootObject.sSystemFrameWorkRegistry.mGameDialogBox = structTerminal;
				break;
				
				//Plays coin sound effect.
				case STAR: 
					// On pending level 4, stars are counted on mGenericGameObject. Each star
					// collected after the count exceeds 5 removes entries 0 and 1 of
					// mObjectsToRemove and resets the player's mCurrentValue to 1. On level 7,
					// stars are only counted.
					if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() == 4)
					{
						RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mCurrentValue++;
						if(RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mCurrentValue > 5)
						{
							RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0].mObjectState = GameObject.SPRITE_DEAD;
							RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1].mObjectState = GameObject.SPRITE_DEAD;
							mGameParent.mCurrentValue = 1;
						}			
					}
					else if(RootObject.sSystemFrameWorkRegistry.gameModel.getPendingLevel() == 7)
					{
						RootObject.sSystemFrameWorkRegistry.mGenericGameObject.mCurrentValue++;
					}
					// Every star, on any level, plays the coin sound, is removed, and adds one
					// coin.
					RootObject.sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_COIN, 0, 1);
					collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
					
					RootObject.sSystemFrameWorkRegistry.mCoinLevelScore += 1;
				break;
				
				//Info signs game interaction
				case INFORMATION: 
					// The info dialog for the current level is shown, and the player is bounced
					// the same way as on a robot hit.
					StartMarkerDialog dialog = new StartMarkerDialog(RootObject.sSystemFrameWorkRegistry.getLevel());
					dialog.showInfoDialog();
					if (collidedObjects[i].mCollisionType == ComponentCollisionDetection.TOP_COLLISION) {
						mGameParent.jump();
					} else {
						mGameParent.reverseXDirection();
					}	
					// On level 1, reading the sign also removes entries 0 and 1 of
					// mObjectsToRemove and plays the door sound.
					if(RootObject.sSystemFrameWorkRegistry.getLevel() == 1)
					{
						RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0].mObjectState = GameObject.SPRITE_DEAD;
						RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1].mObjectState = GameObject.SPRITE_DEAD;
						RootObject.sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);		
					}
					RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
				break;

				default:
				break;
				}
			}
		}
		// Without this, the same collisions would be handled again on the next frame.
		mGameParent.clearCollidedObject();
	}

	/**
	 * Shows the start dialog for the current level, marks the marker dead so it fires once, stores
	 * the dialog in the registry, and pauses the game.
	 */
	public void startMarker(GameObject obj)
	{
		StartMarkerDialog startMark = new StartMarkerDialog(RootObject.sSystemFrameWorkRegistry.getLevel());
		startMark.showDialog();
		obj.mObjectState = GameObject.SPRITE_DEAD;
		RootObject.sSystemFrameWorkRegistry.mGameDialogBox = startMark;
		//Pause the game while the dialog is shown
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}
	
	/******************************************************************************
	* Methods to display the final level dialogs
	*******************************************************************************/
	public void endMarker(GameObject collidedObject) {
		// The end-of-level question dialog is stored in the registry and the game paused before
		// the marker is set to state SPRITE_DEAD.
		EndMarkerDialog speech = new EndMarkerDialog(RootObject.sSystemFrameWorkRegistry.getLevel());
		speech.generateQuestion();
		RootObject.sSystemFrameWorkRegistry.mGameDialogBox = speech;
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
		collidedObject.mObjectState = GameObject.SPRITE_DEAD;
	}

	/**
	 * Pushing applies only when the parent is not itself a movable block, and only to a block
	 * whose mCollided flag is false. That block takes the parent's horizontal speed. A block named
	 * MOVE_PLUS also triggers the one-time hint.
	 */
	public void moveObject(GameObject collidedObject, float timeDelta) {
		if ((mGameParent.objectType != RootObject.ObjectType.MOVE_OBJECT)) {
			if (collidedObject.mCollided == false) {
				collidedObject.setXSpeed(mGameParent.getSpeed().x);
				if("MOVE_PLUS".equals(collidedObject.mName)) 
				{
					if(mShowAlready == false)
					{
						RootObject.sSystemFrameWorkRegistry.showToastMessage("Push the addition block into the stack", Toast.LENGTH_SHORT);
						mShowAlready = true;
					}
				}
			}
		}
	}

	
	/**
	 * Builds and shows the quiz on the UI thread, but pauses the game immediately on the calling
	 * thread.
	 */
	public void teacher() {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
			public void run() {
				// A new dialog is built on every teacher collision and stored in the field and the
				// registry, so both hold the one on screen once this Runnable has run.
				quizDialog = new LevelQuizDialog(RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mQuestion1);
				RootObject.sSystemFrameWorkRegistry.mGameDialogBox = quizDialog;
				// Level 1 shows a greeting through the standard dialog. Every other level goes
				// straight to the question dialog.
				if (RootObject.sSystemFrameWorkRegistry.getLevel() == 1) {
					quizDialog.showStandardDialog(false, "Teacher: Hello", "Hope the C learning is going well it looks like you are making good progress. Fancy earning a few more marks for this module then have a go at this question. 3 marks are available this will reduce with each incorrect answer! You will see me around in future levels. Good Luck!.", true);
				} else {
					quizDialog.showQuestionDialog();
				}
			}
		});
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
	}
}
