/*
 * Fires cannon balls. The cannon gets a horizontal speed of 2.4, and each shootBall call builds a
 * new 0.5 by 0.5 ball at the cannon's current position, gives it a gold-star drawable and a
 * cannon-ball physics component, and registers it with both the collision grid and the model
 * queue.
 */
package com.yc011979.game.framework;

import com.yc011979.game.components.ComponentCannonBallPhysics;
import com.yc011979.game.components.ComponentDraw;
import com.yc011979.game.math.GameVector;
import com.yc011979.game.world.WorldAssets;

/**
 * Game object that shoots cannon balls into the level.
 */
public class CannonGameObject extends GameObject {
	
	public CannonGameObject(float x, float y, float width, float height, ObjectType objectType) {
		super(x, y, width, height, objectType);
		
		setSpeed(new GameVector(2.4f, 0.0f));
	}
	
	public void shootBall(){
		// Create a new ball game object
		GameObject cannonBall = new GameObject(mPosition.x, mPosition.y, 0.5f, 0.5f, ObjectType.CANNON_BALL);
		cannonBall.mDynamicObject = true;
		
		DrawableBitmap drawA = new DrawableBitmap(sSystemFrameWorkRegistry.gl.getGL(), WorldAssets.sGoldStar, WorldAssets.sGoldStarRegion);
		ComponentDraw renderGoldStar = new ComponentDraw();
		ComponentCannonBallPhysics ballPhysics = new ComponentCannonBallPhysics();
		renderGoldStar.setDrawable(drawA);
		cannonBall.addComponent(renderGoldStar);
		cannonBall.addComponent(ballPhysics);
		// The ball starts at speed (0, 5), straight up, whatever the cannon's own speed is.
		cannonBall.getSpeed().x = 0.0f;
		cannonBall.getSpeed().y = 5.0f;
		
		// Add the ball to the level
		sSystemFrameWorkRegistry.grid.insertDynamicObject(cannonBall);
		sSystemFrameWorkRegistry.gameModel.mModelQueue.addObject(cannonBall);
	}
}
