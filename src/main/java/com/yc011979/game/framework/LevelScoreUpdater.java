package com.yc011979.game.framework;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class LevelScoreUpdater extends RootObject{

	private int mLastKnowledgeScore;
	private int mLastCoinScore;
	
	/**
	 * This method sets the last knowledge and coin score
	 * @param lastKnowScore
	 * @param lastStarScore
	 */
	public LevelScoreUpdater(int lastKnowScore, int lastStarScore){
		this.mLastKnowledgeScore = lastKnowScore;
		this.mLastCoinScore = lastStarScore;
	}
	
	/**
	 * If the scores refresh then we send the updateScore intent to the UI
	 */
	@Override
	public void update(float dt, RootObject parent) {
		
		// Also fires on every update while either score is 0, so the UI keeps refreshing until
		// both are nonzero.
		if((mLastKnowledgeScore != 
				sSystemFrameWorkRegistry.mKnowledgeScore) || 
				(sSystemFrameWorkRegistry.mKnowledgeScore == 0) ||
				(mLastCoinScore != 
					sSystemFrameWorkRegistry.mCoinLevelScore)||
				(sSystemFrameWorkRegistry.mCoinLevelScore == 0)){
			Intent intent = new Intent("updateScore");
			LocalBroadcastManager.getInstance(
					sSystemFrameWorkRegistry.context).
					sendBroadcast(intent);
			mLastKnowledgeScore = 
					sSystemFrameWorkRegistry.mKnowledgeScore;
			mLastCoinScore = 
					sSystemFrameWorkRegistry.mCoinLevelScore;
		}
	}
	
	@Override
	public void reset() {
		// Zeroed scores make the next update broadcast.
		mLastKnowledgeScore = 0;
		mLastCoinScore = 0;
	}
}
