package com.yc011979.game.framework;

public class LevelTwoLogic extends RootObject{

	public boolean mRun = true;
	
	@Override
	public void update(float dt, RootObject parent) {
		if(sSystemFrameWorkRegistry.mKnowledgeScore == 3 && mRun){
			// Unlike the other levels, the objects are not removed directly: state SPRITE_DEAD makes
			// LevelObjectManager drop them on its next update.
			sSystemFrameWorkRegistry.mObjectsToRemove[0].mObjectState = GameObject.SPRITE_DEAD;
			sSystemFrameWorkRegistry.mObjectsToRemove[1].mObjectState = GameObject.SPRITE_DEAD;
			sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_DOOR, 0, 1);
			mRun = false;
		}
	}

	@Override
	public void reset() {
		// do nothing
	}

}
