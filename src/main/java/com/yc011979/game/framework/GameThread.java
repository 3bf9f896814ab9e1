/*
 * Runs the game loop on its own thread. Each pass waits for the renderer to finish drawing,
 * advances the object graph by the elapsed time, swaps the draw queues, requests a render, then
 * sleeps to hold about 16 ms per pass. Other threads steer it through pauseGame, resumeGame,
 * stopGame and setFinished, which share mPauseLock with the loop's pause check. Nothing is updated
 * until setGameRoot supplies a root.
 */
package com.yc011979.game.framework;

import android.os.SystemClock;
import android.util.Log;

/**
 * The <code>GameThread</code> controls the main game loop (<code>run()</code>) which updates the game's State.
 * 
 */
public class GameThread implements Runnable {
	private boolean mPaused = false;
	private volatile boolean mFinished;
	private long mLastTime;
	/**
	 * Guards changes to mPaused and mFinished; the loop waits on it while paused, and resumeGame
	 * or stopGame notify it.
	 */
	private Object mPauseLock;
	private volatile ObjectManager mGameRoot;
	private GameModel mGame;
	private GLGameRenderer mRenderer;
	public  FPSCounter mFpsCounter = new FPSCounter();

	public GameThread(GameModel model, GLGameRenderer renderer){
		mRenderer = renderer;
		mLastTime = SystemClock.uptimeMillis();
		mPauseLock = new Object();
		mFinished = false;
		mPaused = false;
		mGame = model; 
	}
	
	public void run(){

		long current, frame, delta;

		mLastTime = SystemClock.uptimeMillis();
		mFinished = false;
		while(!mFinished)
		{
			if(mGameRoot != null){

				Log.i("GameThread","Wait draw compelte");

				mRenderer.waitDrawingComplete();
				
				Log.i("GameThread","Wait draw completed");
				
				current = SystemClock.uptimeMillis();
				frame = current - mLastTime;

				// Updates run only after more than 12 ms have passed; otherwise delta is just the
				// elapsed time and the pass sleeps out the rest of 16 ms.
				if( frame > 12)
				{
					// Elapsed milliseconds become seconds, capped at 0.1, so a 250 ms stall
					// advances the game by only 0.1 s.
					float diff = (current - mLastTime) * .001f;
					if(diff > .1f)
						diff = .1f;

					// Store current time in the lastTime field
					mLastTime = current;

					Log.i("GameThread","start update");

					try{
						mGameRoot.update(diff, null);
					}catch(Exception e){
						e.printStackTrace();
						Log.e("ERROR","Error updating game graph");
					}

					Log.i("GameThread","start swap queue");

					try{
						mGame.mDrawQueue.swapDrawQueues(mRenderer);
						mGame.mGameView.requestRender();
					}catch(Exception e){
						e.printStackTrace();
						Log.e("ERROR","Error swapping the draw quques");
					}
					
					// delta is how long the update and swap took, so 5 ms of work leads to an 11
					// ms sleep below.
					delta = SystemClock.uptimeMillis() - current;
				} else {
					delta = frame;
				}
				
				// If run time difference was less than 16 miliseconds (roughly ~60 frames per second)
				if( delta < 16 )
				{
					//  Sleep for (16 milliseconds - delta).
					Log.i("GameThread","final delta too fast slow down");
					delta = 16 - delta;
					try {
						Thread.sleep( delta );
					} catch (InterruptedException e) {
						// do nothing
					}
				}

				// Used to pause the thread and wait for a game state change
				synchronized(mPauseLock) {
					Log.i("GameThread","check if paused");
					// Checked once per pass; the while loop makes the thread wait again if it is
					// woken while still paused.
					while(mPaused) {
						Log.i("GameThread","is paused");
						try {
							mPauseLock.wait();
						} catch (InterruptedException e){
							// do nothing
						}
					}
				}
				Log.i("GameThread","logframe");
				mFpsCounter.logFrame();
			}
		}
		
		Log.i("GameThread","clearing draw queue");
		
		// Runs once the loop ends, emptying the draw system's queues through the renderer.
		RootObject.sSystemFrameWorkRegistry.mDrawSystem.emptyQueues(mRenderer);
	}
	
	/**
	 * Stops the game from running
	 */
	public void stopGame(){
		// Clearing mPaused and notifying lets a paused loop leave its wait and then see mFinished.
		synchronized(mPauseLock) {
			Log.i("GameThread","stop game");
			mPaused = false;
			mFinished = true;
			mPauseLock.notifyAll();
		}
	}

	public void pauseGame() {
		synchronized(mPauseLock) {
			Log.i("GameThread","pause game");
			mPaused = true;
		}
	}

	public void resumeGame() {
		Log.i("GameThread","resume thread");
		synchronized(mPauseLock) {
			Log.i("GameThread","set pause to false");
			mPaused = false;
			mPauseLock.notifyAll();
		}
	}
	
	public boolean getPaused(){
		return this.mPaused;
	}
	
	public void setGameRoot(ObjectManager gameRoot){
		mGameRoot = gameRoot;
	}
	
	public void setFinished(){
		synchronized(mPauseLock) {
			Log.i("GameThread","set finished");
			mFinished = true;
		}
	}
	
}
