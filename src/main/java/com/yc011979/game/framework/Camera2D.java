package com.yc011979.game.framework;

import com.yc011979.game.math.GameVector;

import javax.microedition.khronos.opengles.GL10;

public class Camera2D extends RootObject {
	private GL10 mGl;
	private GameVector mPosition;
	private float mZoomX;
	/**
	 * mZoomX has no initializer but setCameraInfo sets it to 0.5, which makes half the frustum
	 * width visible.
	 */
	private float mZoomY = 1.0f;
	private float mFrustumWidth;
	private float mFrustumHeight;
	private int mScreenWidth;
	private int mScreenHeight;
	
	private GameObject mCamTarget;
	
	//Camera's viewing boundaries
	public float mCameraSideLeftPos;
	public float z;
	public float mCameraSideRightPos;
	
	/**
	 * Set up the frustum and viewport info for the Camera
	 * @param glGraphics
	 * @param frustumWidth
	 * @param frustumHeight
	 * @param screenWidth
	 * @param screenHeight
	 */
	public void setCameraInfo(GL10 glGraphics, float frustumWidth, float frustumHeight, int screenWidth, int screenHeight){
		mGl = glGraphics;
		mFrustumWidth = frustumWidth;
		mFrustumHeight = frustumHeight;
		mScreenHeight = screenHeight;
		mScreenWidth = screenWidth;
		mCameraSideLeftPos = 0;
		mCameraSideRightPos = screenWidth;
		// The camera starts centred on the frustum.
		mPosition = new GameVector(frustumWidth / 2, frustumHeight /2);
		mZoomX = 0.5f;
	}
	
	/**
	 * Set up the viewport and projection matrices
	 */
	public void setViewport(){
		// Set view port
		mGl.glViewport(0, 0, mScreenWidth, mScreenHeight);
		
		// Set projection matrix
		mGl.glMatrixMode(GL10.GL_PROJECTION);
		mGl.glLoadIdentity();
		// The visible half-width is frustumWidth * zoom / 2. With a width of 48 and a zoom of 0.5,
		// that covers 12 units either side of position.x.
		mGl.glOrthof(mPosition.x - mFrustumWidth * mZoomX / 2,
						mPosition.x + mFrustumWidth * mZoomX / 2,
						mPosition.y - mFrustumHeight * mZoomY / 2,
						mPosition.y + mFrustumHeight * mZoomY / 2,
						1, -1);
		// Set model matrix
		mGl.glMatrixMode(GL10.GL_MODELVIEW);
		mGl.glLoadIdentity();
	}
	
	@Override
	public void reset() {
		mCamTarget = null;
		// After reset(), mPosition is null, so setCameraInfo must run again before update or
		// setViewport.
		mPosition = null;
		mZoomX = 1f;
		mZoomY = 1f;
	}

	@Override
	public void update(float timeDelta, RootObject parent) {
		// Requires that a target has been set; otherwise this throws NullPointerException.
		setXFocusPosition(mCamTarget.mPosition.x);
	}
	
	public void setCameraTarget(GameObject obj){
		mCamTarget = obj;
	}
	
	/**
	 * Set the focus point of the camera
	 * @param x - X position of the target
	 */
	public void setXFocusPosition(float x){
		mCameraSideLeftPos = x - mFrustumWidth * mZoomX / 2; 
		mCameraSideRightPos = mFrustumWidth * mZoomX / 2 + x;
		
		//Restrict the level's boundaries so nothing can be viewed behind them
		if(mCameraSideLeftPos < 0){
			// Moves the centre right by the overshoot so the left edge sits at 0.
			float add = 0- mCameraSideLeftPos;
			mPosition.x = x + add;
		} else if(this.mCameraSideRightPos > mFrustumWidth){
			float subtract = mCameraSideRightPos - mFrustumWidth;
			mPosition.x = x - subtract;
		} else {
			mPosition.x = x;
		}
		// The stored sides are computed from the unclamped x and not from the adjusted
		// mPosition.x.
		mCameraSideLeftPos = x - mFrustumWidth * mZoomX / 2;
		mCameraSideRightPos = mFrustumWidth * mZoomX / 2 + x;
	}
	
	public void setZoomX(float x){
		mZoomX = x;
	}
	
	public void setZoomY(float y){
		mZoomY = y;
	}
	
}
