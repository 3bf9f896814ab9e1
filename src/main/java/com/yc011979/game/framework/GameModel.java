package com.yc011979.game.framework;

import android.content.Context;
import android.util.Log;

import com.yc011979.game.database.GameDatabase;

public abstract class GameModel {
	//Frustum size
	public static int FRUSTUM_WIDTH = 47;
	public static int FRUSTUM_HEIGHT = 16;
	//Actual level scene context
	protected Context mContext;
	//Current level and most recently requested level
	protected int mCurrentLevel = 0;
	//Game loop runnable
	protected GameThread mGameThread;
	//Game Objects for behavior 
	protected ObjectManager mMainLoop;
	protected GameObject mMainPlayer;
	//Actual OpenGL renderer interface
	protected GLGameRenderer mRenderer;
	protected GLGraphics mGlGraphics;
	protected GLGameView mGameView;
	//object managers
	protected LevelObjectManager mModelQueue;
	protected DrawSystem mDrawQueue;
	protected Camera2D mCameraSystem;	
	protected SpatialGrid mCollisionGrid;
	protected DrawController mDrawController;
	private SoundSystem mSoundSystem;
	protected LoadLevelQuestions mLevelQuestions;
	protected LevelQuizSystem mLevelLogic;
	protected GameDatabase mGameDB;
	protected LevelScoreUpdater mScoreUpdater;
	
	/*
	 * Flag values 
	 * Running - the game thread has been started
	 * Next Level - if we need to move to a new level
	 */
	private boolean mRunning;
	//Next Level
	private int mPendingLevel;
	//Level Thread
	private Thread mThread;
	
	// Constructor Sequence Executed once in constructor.
	public GameModel(Context context,GLGameRenderer renderer,GLGraphics glGraphics,GLGameView gameView) {
		mGameView = gameView;
		mContext = context;
		mRenderer = renderer; // OpenGL rendrerer
		mGlGraphics = glGraphics;
		// Game loop
		mGameThread = new GameThread(this, mRenderer);
		//****Main Objects Game runs on
		//Model objects for control logic, view is updated to have them moved
		//forward in the next frame
		mModelQueue = new LevelObjectManager();
		//Get the camera System as well
		mCameraSystem = new Camera2D();
		mRunning = false;
		
		//****Main objects of the view
		//Render Renderable objects in the draw queue
		mDrawQueue = new DrawSystem(mContext);
		//Main Level logic for the quiz part of the game for each level
		mLevelLogic = new LevelQuizSystem();
		//Database object to load in data about current context
		mGameDB = new GameDatabase(context);

		//Sound
		mSoundSystem = new SoundSystem();
		//Localize Singlton pattern inside object model as opposed to threads
		RootObject.sSystemFrameWorkRegistry.mSoundSystem = mSoundSystem;
		RootObject.sSystemFrameWorkRegistry.mDrawSystem = mDrawQueue;
		RootObject.sSystemFrameWorkRegistry.gl = glGraphics;
		RootObject.sSystemFrameWorkRegistry.cameraSystem =  mCameraSystem;
		RootObject.sSystemFrameWorkRegistry.mGameDatabase = mGameDB;
		RootObject.sSystemFrameWorkRegistry.mLevelQueue = mModelQueue;	
		//Load sounds
		RootObject.sSystemFrameWorkRegistry.mSoundSystem.loadSounds(); 
	}	
	//Singlton object of a game - may have both main player and AI
	public GameObject getMainPlayer()
	{
		return mMainPlayer;
	}
	// Starts the model by starting its level thread, or resumes it
	// if it is already running
	public void start() {
		//current level to pass tag of what level we're on for example loading level
		RootObject.sSystemFrameWorkRegistry.setLevel(mCurrentLevel);		
		// The first start creates the thread; later calls only resume it.
		if (!mRunning) {
			Runtime r = Runtime.getRuntime();
			r.gc();
			mThread = new Thread(mGameThread);
			mThread.setName("GameThread");
			mThread.start();
			mRunning = true;
		} else{
			//Resume game if we're paused
			mGameThread.resumeGame();
		}
		//sSystemFrameWorkRegistry - as potential singleton
		RootObject.sSystemFrameWorkRegistry.gameModel = this;
	}
	// called to stop a model by stopping its level thread and setting it
	// to a non-active state
	public void stop() {

        if (mRunning) {
            // Wake the thread and tell it to finish
            if (mGameThread.getPaused()) {
                //Wake and shutdown down Thread
                mGameThread.setFinished();
                mGameThread.resumeGame();
            }            
            //Stop the game thread
            mGameThread.stopGame();
            try {
                // Waits for the loop to end so level teardown does not race with it.
                mThread.join();
            } catch (InterruptedException e) {
                mThread.interrupt();
            }
            mThread = null;
            mRunning = false;
        }		
	}	
	/*
	 * Asks the renderer for a callback to onSurfaceReady on its next frame
	 */
	public synchronized void requestNewLevel() {
		mRenderer.requestCallback();
	}

	public void onSurfaceReady() {
		Log.i("GameModel", "OnSurfaceReady");		
		// Switch level if a different one was requested
		if (mPendingLevel != mCurrentLevel) {
			if (mRunning) {
				stopLevel();
			}
			goToLevel(getPendingLevel());
			RootObject.sSystemFrameWorkRegistry.mKnowledgeScore = 0;
			RootObject.sSystemFrameWorkRegistry.mCoinLevelScore = 0;
		}
		else{
			//Resume game if we're paused
			if (mGameThread.getPaused()) {
			if(mRunning)
			{
				mGameThread.resumeGame();
				}
				}
			}
	}

	/**
	 * Sets the current level first so start publishes the new number to the registry.
	 */
	protected synchronized void goToLevel(int pendingLevel) {
		mCurrentLevel = pendingLevel;
		switch (pendingLevel) {
		//Indicator for a quiz based level without mini-game
		case -1:
			singlePlayerQuiz();
			break;
		case 1:
			levelOne();
			break;
		case 2:
			levelTwo();
			break;
		case 3:
			levelThree();
			break;
		case 4:
			levelFour();
			break;
		case 5:
			levelFive();
			break;
		case 6:
			levelSix();
			break;
		case 7:
			levelSeven();
			break;
		case 8: 
			levelEight();
			break;
		case 9:
			levelNine();
			break;
		//To prevent crashing if bad data passed
		default:
			levelOne();
			break;
		}
		start();
	}


	// These must be filled in subclasses get as needed
	public abstract void levelOne();
	public abstract void levelTwo();
	public abstract void levelThree();
	public abstract void levelFour();
	public abstract void levelFive();
	public abstract void levelSix();
	public abstract void levelSeven();
	public abstract void levelEight();
	public abstract void levelNine();
	public abstract void singlePlayerQuiz();
	
	public int getPendingLevel() {
		return mPendingLevel;
	}
	public void setPendingLevel(int pendingLevel) {
		this.mPendingLevel = pendingLevel;
	}
	public void onPause() {
        // Pausing does nothing until the thread has been started.
        if (mRunning) {
        	//Tell game thread to pause the game run
            mGameThread.pauseGame();
        }
	}
	public void onResume(Context context) {
	     // Resume GameThread if running, otherwise store the context
		if (mRunning) {
				//resumeGame sets the pause parameter - look there
				mGameThread.resumeGame();
		}
		else
		{
			// A model that is not running just stores the context for later use.
			RootObject.sSystemFrameWorkRegistry.context = context;	
		}
	}
	/**
	 * The loop is stopped before the queues are committed and cleared, so nothing updates them
	 * mid-reset.
	 */
	public synchronized void stopLevel() {
		stop();
		//Stops the game loop then commmits current changes in game
		mModelQueue.commitChanges();
		mModelQueue.reset();
		mModelQueue.clearQueues();
		RootObject.sSystemFrameWorkRegistry.reset();
	}

	public synchronized void restartLevel() {
		// Lowering the current level makes it differ from the pending level, so onSurfaceReady
		// reloads the same level.
		mPendingLevel = mCurrentLevel;
		//decrement level for start
		mCurrentLevel--;
		startNextLevel();
	}
	public synchronized void startNextLevel() {
		// Request a callback to OnSurfaceReady
		requestNewLevel();
		stopLevel();
	}	
	// Access for controller
	public GLGameRenderer getRenderer() {
		return mRenderer;
	}
	
}
