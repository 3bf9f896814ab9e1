/*
 * Opens the level in two stages as the knowledge score rises, removing a pair of objects from the
 * model queue and playing a door sound at each stage; the flags make each stage run once until
 * reset.
 */
package com.yc011979.game.framework;

public class LevelEightLogic extends RootObject{

	public boolean mRunOne = true, mRunTwo = true;
	
	@Override
	public void update(float dt, RootObject parent) {
		if( sSystemFrameWorkRegistry.mKnowledgeScore >= 6 && mRunOne){
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[2]);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[3]);
			sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);
			mRunOne = false;
		}else if (sSystemFrameWorkRegistry.mKnowledgeScore > 6 && mRunTwo){
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[0]);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(
					sSystemFrameWorkRegistry.mObjectsToRemove[1]);
			sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);
			mRunTwo = false;
			
		}
	}

	@Override
	public void reset() {
		mRunOne = true;
		mRunTwo = true;
	}

}
