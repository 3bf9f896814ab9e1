/*
 * Once the knowledge score is exactly 1, removes two objects from the model queue and plays a door
 * sound; mRun stops this from repeating, and reset does not re-arm it.
 */
package com.yc011979.game.framework;

public class LevelSevenLogic extends RootObject{

	public boolean mRun = true;
	
	@Override
	public void update(float dt, RootObject parent) {
		if(sSystemFrameWorkRegistry.mKnowledgeScore == 1 && mRun){
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[0]);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[1]);
			sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);
			mRun = false;
		}
	}

	@Override
	public void reset() {
		// do  nothing
	}

}
