/*
 * Resolves a game object's collisions each frame, reversing its motion on walls, floors, platforms
 * and quiz items, and scoring its answer when it hits a cannon ball. A cannon-ball hit kills both
 * objects, clears the collisions and pauses the sprite engine. The level score starts at 3 and
 * drops by one for each wrong answer. A hit by the object named CORRECT_ANSWER adds what is left
 * to the registry's knowledge score, broadcasts "updateScore" and shows the final feedback. Dialog
 * and score work runs on the UI thread, so the registry's context must be an Activity.
 */
package com.yc011979.game.components;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.yc011979.game.dialog.EndMarkerDialog;
import com.yc011979.game.dialog.LevelQuizDialog;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentCollisionResolutionBounce extends ComponentGame{
	private GameObject mGameParent;

	/**
	 * Points still available for this level; for example, two wrong answers then a correct one add
	 * 3 - 2 = 1 to the knowledge score.
	 */
	private int mScore = 3;
    private LevelQuizDialog mQuizDialog;
    /**
     * Once true, later cannon-ball hits neither score again nor show the wrong-answer dialog;
     * reset() clears it.
     */
    public boolean mCorrectAns = false;

    @Override
	public void reset() {
    	mScore = 3;
    	mCorrectAns = false;
	}
	
	//check the type of collision and take correct course of action
	@Override
	public void update(float deltaTime, RootObject parent) {
		mGameParent = (GameObject) parent;
		final GameObject[] collidedObjects = mGameParent.getCollidedObject();
		
		for(int x =0; x < collidedObjects.length; x++){
			if(collidedObjects[x]!= null){
				switch(collidedObjects[x].objectType){
					case LEVEL_WALLS:
					case LEVEL_FLOOR:
					case STANDARD_PLATFORM:
					case QUIZ_ITEM:
					// Slot 0 of the collided array is read as the x-axis hit and any other slot as
					// a y-axis hit.
					if(x ==0){
						//collision on the x axis
						mGameParent.reverseXDirection();					
					}else{
						//collision on the y axis
						mGameParent.reverseYDirection();
					}
					break;
                    case CANNON_BALL:
                        //destroy cannon ball and player
                        collidedObjects[x].mObjectState = GameObject.SPRITE_DEAD;
                        mGameParent.mObjectState = GameObject.SPRITE_DEAD;

                        // Putting the constant first means a null name is simply treated as a
                        // wrong answer.
                        if("CORRECT_ANSWER".equals(mGameParent.mName) && mCorrectAns == false){
                            ((Activity)sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
                              public void run() {

                                  //correct answer complete level
                                  sSystemFrameWorkRegistry.mKnowledgeScore+=mScore;
                                  // Zeroing after banking keeps the same points from being added
                                  // twice.
                                  mScore = 0;

                                  //send broadcast message of score
                                  Intent intent = new Intent("updateScore");
                                  LocalBroadcastManager.getInstance(sSystemFrameWorkRegistry.context).sendBroadcast(intent);

                                  //show final feedback and animation
                                  mQuizDialog = new LevelQuizDialog(sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion);
                                  String msg = mQuizDialog.getFeedback(sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion);
                                  EndMarkerDialog endDialog = new EndMarkerDialog(sSystemFrameWorkRegistry.getLevel());
                                  endDialog.generateConclusion(msg);
                                    sSystemFrameWorkRegistry.mGameDialogBox = mQuizDialog;
                              }
                            });

                            // Set on the game thread right away, before the queued Runnable runs,
                            // so a further hit in the meantime cannot queue a second award.
                            mCorrectAns = true;
                        }else{
                            //wrong answer costs one point of the level score
                            if(mCorrectAns == false) {
                                ((Activity) sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        mQuizDialog = new LevelQuizDialog(sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion);
                                        mQuizDialog.showStandardDialog(false, "Incorrect Answer", "You have selected an incorrect answer please try again", false);
                                        // The decrement happens inside the UI-thread Runnable, so
                                        // the lower score only applies once that Runnable has run.
                                        mScore--;
                                    }
                                });
                            }
                        }

                        //clear handled collisions
                        mGameParent.clearCollidedObject();

                        //pause sprite engine
                        sSystemFrameWorkRegistry.gameModel.onPause();
                    break;
				}
			}
		}
		// Clears again after the loop, so collisions of every other type are also handled only
		// once.
		mGameParent.clearCollidedObject();
	}
}
