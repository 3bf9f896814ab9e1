/*
 * Resolves collisions for an object that can push others or be stopped, and drives scripted array
 * and arithmetic puzzle steps. A wall hit may swap an ARRAY_ASSIGN_VALUE object for a static digit
 * platform, and the first wall hit stops motion and awards a knowledge point. A STANDARD_OBJECT
 * named XVALUE or ELEMENT spawns sprites or shows console-style toasts. A MOVE_OBJECT is pushed at
 * the main player's speed or locked in place, and anything else stops or lifts the object. New
 * objects go into both the registry grid and the level queue, and the previous position is stored
 * before collisions are cleared.
 */
package com.yc011979.game.components;

import android.util.Log;
import android.widget.Toast;

import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TextureRegion;
import com.yc011979.game.world.WorldAssets;

public class ComponentCollisionResolutionMoveObject extends ComponentGame {
	private GameObject mGameParent;
	
	
	@Override
	public void update(float deltaTime, RootObject parent) {		
		mGameParent = (GameObject) parent;
		final GameObject[] collidedObjects = mGameParent.getCollidedObject();

		//iterate through collided objects and check type
		
		for(int i =0; i < collidedObjects.length; i++){
			if(collidedObjects[i]!= null){
				switch(collidedObjects[i].objectType){
					case LEVEL_WALLS:
                        // Calling equals on a null mName throws; the catch logs it and the
                        // stop-on-wall logic below still runs.
                        try {

                            if (collidedObjects[i].mName.equals("ARRAY_ASSIGN_VALUE")) {
                                 GameObject newObject = new GameObject(collidedObjects[i].mPosition.x, collidedObjects[i].mPosition.y, collidedObjects[i].mWidth,collidedObjects[i].mHeight, RootObject.ObjectType.STANDARD_PLATFORM);
                                TextureRegion newRegion;
                                // Value 0 maps to the four digit, 7 to the seven digit, and any
                                // other value to the eight digit.
                                if(collidedObjects[i].mCurrentValue == 0) {
                                    newRegion = WorldAssets.numberFourRegion;
                                }else if (collidedObjects[i].mCurrentValue == 7) {
                                    newRegion = WorldAssets.numberSevenRegion;
                                }else{
                                    newRegion = WorldAssets.numberEightRegion;
                                }
                                DrawableBitmap digitBitmap = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(), WorldAssets.numberSheet, newRegion);
                                ComponentDraw sprite = new ComponentDraw();
                                sprite.setDrawable(digitBitmap);
                                newObject.addComponent(sprite);
                                sSystemFrameWorkRegistry.grid.insertStaticObject(newObject);
                                sSystemFrameWorkRegistry.mLevelQueue.addObject(newObject);
                                // The digit platform takes the wall object's position and size,
                                // then the original is marked dead.
                                collidedObjects[i].mObjectState = GameObject.SPRITE_DEAD;
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                            Log.w("CATCH_MSG", "NAME_NOT_SET_ON_COLLIDED_OBJECT");
                        }
                        // The parent's mCollided flag gates the award, so the point and toast
                        // happen only on the first wall hit, while the speed reset below runs on
                        // every hit.
                        if(!mGameParent.mCollided) {
                            mGameParent.mCollided = true;
                            collidedObjects[i].mCollided = true;
                            collidedObjects[i].setXSpeed(0);
                            sSystemFrameWorkRegistry.mKnowledgeScore++;
                            sSystemFrameWorkRegistry.showToastMessage("Defined", 11);
                        }
                        mGameParent.setXSpeed(0);
					break;
                    case STANDARD_OBJECT:
                        if(collidedObjects[i].mName.equals("XVALUE")) {
                        // The digit is placed at the fixed level position 28 by 5.5 with size 1 by
                        // 1.
                        GameObject newObject = new GameObject(28, 5.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM);
                        ComponentDraw sprite = new ComponentDraw();
                        DrawableBitmap drawable;
                            drawable = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(), WorldAssets.numberSheet, WorldAssets.numberFourRegion);
                        sprite.setDrawable(drawable);
                        newObject.addComponent(sprite);
                        sSystemFrameWorkRegistry.grid.insertStaticObject(newObject);
                        sSystemFrameWorkRegistry.mLevelQueue.addObject(newObject);
                            mGameParent.mObjectState = GameObject.SPRITE_DEAD;
                            // The parent dies and a plus sign takes its place at the same position
                            // and size.
                            GameObject newSign = new GameObject(mGameParent.mPosition.x, mGameParent.mPosition.y, mGameParent.mWidth, mGameParent.mHeight, RootObject.ObjectType.STANDARD_PLATFORM);
                            DrawableBitmap newSignDraw = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(), WorldAssets.mathSigns, WorldAssets.plusSign);
                            ComponentDraw newSignRender = new ComponentDraw();
                            newSignRender.setDrawable(newSignDraw);
                            newSign.addComponent(newSignRender);
                            sSystemFrameWorkRegistry.grid.insertStaticObject(newSign);
                            sSystemFrameWorkRegistry.mLevelQueue.addObject(newSign);

                            //remove array values
                            sSystemFrameWorkRegistry.mObjectsToRemove[2].mObjectState = GameObject.SPRITE_DEAD;
                            sSystemFrameWorkRegistry.mObjectsToRemove[3].mObjectState = GameObject.SPRITE_DEAD;
                        }else if(collidedObjects[i].mName.equals("ELEMENT")) {
                            // A parent value of 0 prints 7 and a value of 2 prints 4; other values
                            // show nothing but still award the point and kill the parent.
                            if(mGameParent.mCurrentValue == 0) {
                                sSystemFrameWorkRegistry.showToastMessage("Console Out: 7", Toast.LENGTH_SHORT);
                            }else if(mGameParent.mCurrentValue == 2) {
                                sSystemFrameWorkRegistry.showToastMessage("Console Out: 4", Toast.LENGTH_SHORT);
                            }
                            sSystemFrameWorkRegistry.mKnowledgeScore++;
                            mGameParent.mObjectState = GameObject.SPRITE_DEAD;
                        }
					break;
					case MOVE_OBJECT:
						// Because && binds tighter than ||, a LEFT_COLLISION always pushes, while
						// a RIGHT_COLLISION pushes only when neither object is flagged as
						// collided.
						if(collidedObjects[i].mCollisionType == ComponentCollisionDetection.LEFT_COLLISION || (collidedObjects[i].mCollisionType == ComponentCollisionDetection.RIGHT_COLLISION
								&& mGameParent.mCollided == false && collidedObjects[i].mCollided == false)){
							// The pushed object takes the main player's current x speed.
							collidedObjects[i].setXSpeed(sSystemFrameWorkRegistry.mainPlayer.getSpeed().x);
						 	
                            //update in grid
						 	sSystemFrameWorkRegistry.grid.updateDynamicCellID(collidedObjects[i]);
						}else if(mGameParent.mCollided == true || collidedObjects[i].mCollided == true){
							collidedObjects[i].mCollided = true;
							mGameParent.mCollided = true;
							
							mGameParent.setXSpeed(0);
							mGameParent.setYSpeed(0);
						}
					break;
						default:
							// A side hit stops horizontal motion; any other hit lifts the object
							// by 0.009 in y on every frame it persists.
							if(collidedObjects[i].mCollisionType == ComponentCollisionDetection.LEFT_COLLISION || collidedObjects[i].mCollisionType == ComponentCollisionDetection.RIGHT_COLLISION){
								
								mGameParent.setXSpeed(0);
							}else{
								mGameParent.mPosition.y += 0.009f;
							}
					break;
				}
			}
		}
		
		//set previous position vector
		mGameParent.setPreviousVector(mGameParent.mPosition);
		mGameParent.clearCollidedObject();
	}
}
