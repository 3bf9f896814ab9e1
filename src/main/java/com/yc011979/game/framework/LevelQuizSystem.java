/*
 * Sets up a cannon quiz. Once armed by setQuiz(true), the next update points the camera at the
 * cannon, builds three answer platforms labelled A, B and C, adds them to the model queue, and
 * gives the cannon a two-position physics component. The platform marked CORRECT_ANSWER follows
 * setCorrectAnswer, so that must be called before the quiz loads.
 */
package com.yc011979.game.framework;

import com.yc011979.game.components.ComponentCollisionDetection;
import com.yc011979.game.components.ComponentCollisionResolutionBounce;
import com.yc011979.game.components.ComponentDraw;
import com.yc011979.game.components.ComponentPhysics;
import com.yc011979.game.components.ComponentPhysicsTwoPositions;
import com.yc011979.game.math.GameVector;
import com.yc011979.game.world.WorldAssets;

public class LevelQuizSystem extends RootObject{

	private boolean loadQuiz;
	private int mSetCorrectAnswer;
	private GameObject mAnswerA; // (Answer A, B, C)
	private GameObject mAnswerB;
	private GameObject mAnswerC;
	private ComponentDraw renderA;
	private ComponentDraw renderB;
	private ComponentDraw renderC;
	
	@Override
	public void update(float dt, RootObject parent) {
		// Runs once per setQuiz(true), because the flag is cleared afterwards.
		if(loadQuiz){
			sSystemFrameWorkRegistry.cameraSystem.setCameraTarget(sSystemFrameWorkRegistry.mCannon);
			generateQuizItems();
			sSystemFrameWorkRegistry.gameModel.mModelQueue.addObject(mAnswerA);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.addObject(mAnswerB);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.addObject(mAnswerC);
			ComponentPhysicsTwoPositions cannonPhysics = new ComponentPhysicsTwoPositions(37.0f, 45.9f);
			// add physics component to cannon.
			sSystemFrameWorkRegistry.mCannon.addComponent(cannonPhysics);
			loadQuiz = false;
		}
	}

	@Override
	public void reset() {
		// Needs the answers built by an earlier load; until then these fields are null.
		mAnswerA.reset();
		mAnswerB.reset();
		mAnswerC.reset();
		// -1 matches no case, so the next load marks answer C as correct.
		mSetCorrectAnswer = -1;
		
	}
	
	/**
	 * This method generates the Answer platforms
	 */
	public void generateQuizItems(){
		generateObjects();
		generateRender();
		
		// add physics
		ComponentPhysics physics = new ComponentPhysics();
		// One ComponentPhysics instance is attached to all three answers.
		mAnswerA.addComponent(physics);
		mAnswerB.addComponent(physics);
		mAnswerC.addComponent(physics);
	}
	
	public void generateRender(){
		renderA = new ComponentDraw();
		renderB = new ComponentDraw();
		renderC = new ComponentDraw();
		// create answer A
		DrawableBitmap drawA = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(),
				WorldAssets.quizAnswerABC, WorldAssets.quizARegion);
		// B and C use the same texture as A and differ only in the region drawn.
		DrawableBitmap drawB = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(),
				WorldAssets.quizAnswerABC, WorldAssets.quizBRegion);
		DrawableBitmap drawC = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(),
				WorldAssets.quizAnswerABC, WorldAssets.quizCRegion);
		renderA.setDrawable(drawA);
		renderB.setDrawable(drawB);
		renderC.setDrawable(drawC);
		mAnswerA.addComponent(renderA);
		mAnswerA.setSpeed(new GameVector(1.5f, 1.0f));
		mAnswerB.addComponent(renderB);
		mAnswerB.setSpeed(new GameVector(0.7f, 1.0f));
		mAnswerC.addComponent(renderC);
		mAnswerC.setSpeed(new GameVector(1.1f, 1.0f));
		
		
		// add collision bounce.
		ComponentCollisionDetection objColl = new ComponentCollisionDetection();
		mAnswerA.addComponent(objColl);
		mAnswerB.addComponent(objColl);
		mAnswerC.addComponent(objColl);
		ComponentCollisionResolutionBounce res = new ComponentCollisionResolutionBounce();
        mAnswerA.addComponent(res);
        mAnswerB.addComponent(res);
        mAnswerC.addComponent(res);
        // The answers are flagged dynamic and inserted into the grid as dynamic objects, alongside
        // the shared collision detection and bounce components.
        mAnswerA.mDynamicObject = true;
        mAnswerB.mDynamicObject = true;
        mAnswerC.mDynamicObject = true;
        sSystemFrameWorkRegistry.grid.insertDynamicObject(mAnswerA);
        sSystemFrameWorkRegistry.grid.insertDynamicObject(mAnswerB);
        sSystemFrameWorkRegistry.grid.insertDynamicObject(mAnswerC);
        
	}

	public void generateObjects(){
		// The answers sit side by side at y 7.0, 2 units apart from x 39 to 43, each 1 by 1.
		mAnswerA = new GameObject(39.0f, 7.0f, 
				1.0f, 1.0f, ObjectType.QUIZ_ITEM);
		mAnswerB = new GameObject(41.0f, 7.0f, 
				1.0f, 1.0f, ObjectType.QUIZ_ITEM);
		mAnswerC = new GameObject(43.0f, 7.0f, 
				1.0f, 1.0f, ObjectType.QUIZ_ITEM);
		// Only the chosen answer gets the name CORRECT_ANSWER; any value other than 1 or 2 picks
		// C.
		switch(mSetCorrectAnswer){
		case 1: mAnswerA.mName = "CORRECT_ANSWER"; break;
		case 2: mAnswerB.mName = "CORRECT_ANSWER"; break;
		case 3: mAnswerC.mName = "CORRECT_ANSWER"; break;
		default: mAnswerC.mName = "CORRECT_ANSWER"; break;
		}
	}
	
	public void setQuiz(boolean b){
		loadQuiz = b;
	}

	/**
	 * 1-> answerA 2-> answerB 3-> answerC
	 * @param ans
	 */
	public void setCorrectAnswer(int ans){
		mSetCorrectAnswer = ans;
	}

}
