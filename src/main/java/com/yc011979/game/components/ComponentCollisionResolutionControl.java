/*
 * Applies the controlled object's collision outcomes: hitting an EVIL_ROBOT kills it and lowers
 * the registry's coin score by one. Touching a STAR plays the coin sound, kills the star and
 * raises the score by one. Other types are ignored, and collisions are cleared after the pass so
 * each is counted once.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SoundSystem;

public class ComponentCollisionResolutionControl extends ComponentGame{
	private GameObject mGameParent; 
	
	@Override
	public void update(float deltaTime, RootObject parent) {
		mGameParent = (GameObject) parent;
		
		final GameObject[] collidedObjects = mGameParent.getCollidedObject();
		
		for(int x =0; x < collidedObjects.length; x++){
			if(collidedObjects[x]!= null){
				switch(collidedObjects[x].objectType){
					case EVIL_ROBOT: //remove robot and decrease score
                        collidedObjects[x].mObjectState = GameObject.SPRITE_DEAD;
                        // Nothing here stops the coin score from going below zero.
                        sSystemFrameWorkRegistry.mCoinLevelScore--;
					break;
					case STAR: //collected star increase score and destroy star
                        sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_COIN, 0, 1);
                        collidedObjects[x].mObjectState = GameObject.SPRITE_DEAD;
                        sSystemFrameWorkRegistry.mCoinLevelScore++;
					break;
				}
			}
		}
		//clear handled collisions
		mGameParent.clearCollidedObject();
	}
}
