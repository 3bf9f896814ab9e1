package com.yc011979.game.framework;

import android.util.Log;

import com.yc011979.game.math.GameVector;
import com.yc011979.game.world.WorldAssets;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class represents the control buttons that will be drawn on-screen for 
 * gameplay. Controller will draw the button sprites and send to draw
 * queue for rendering.
 * @see RootObject
 */
public class DrawController extends RootObject {
	
	// Standard button press data for touch
	public boolean mLeftPressed = false;
	public boolean mRightPressed = false;
	public boolean mJumpPressed = false;
	public boolean mPausedPressed = false;
	/**
	 * These counters hold the pressed sprite for 11 updates after a press, then drop the flag and
	 * restore the normal sprite.
	 */
	private int mJumpCount = 0;
	private int mLeftCount = 0;
	private int mRightCount = 0;
	private int mPauseCount = 0;
	
	// Button press drawable objects
	private DrawableBitmap mLeftBtnPressed;
	private DrawableBitmap mRightBtnPressed;
	private DrawableBitmap mJumpBtnPressed;
	
	// Button drawable objects
	private DrawableBitmap mLeftBtn;
	private DrawableBitmap mRightBtn;
	private DrawableBitmap mJumpBtn;
	private DrawableBitmap mPauseGameBtn;
	private DrawableBitmap mPauseBtnPressed;
	
	// Base instances of the button objects
	private DrawElement mDrawPauseBtn;
	private DrawElement mDrawLeftBtn;
	private DrawElement mDrawRightBtn;
	private DrawElement mDrawJumpBtn;
	
	/**
	 * Constructor of the controller, loads all required
	 * button sprites for use on and off press.
	 */
	public DrawController(GL10 gl){
		//Load the controller bitmaped graphics and bitmap regions
		mLeftBtnPressed = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sLeftRegionPressed);
		mRightBtnPressed = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sRightRegionPressed);
		mJumpBtnPressed = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sJumpRegionPressed);
		mLeftBtn = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sLeftRegion);
		mRightBtn = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sRightRegion);
		mJumpBtn = new DrawableBitmap(gl, WorldAssets.sControls, WorldAssets.sJumpRegion);
		mPauseGameBtn = new DrawableBitmap(gl, WorldAssets.sPause, WorldAssets.sPauseOnRegion);
		mPauseBtnPressed = new DrawableBitmap(gl, WorldAssets.sPause, WorldAssets.sPauseOffRegion);

		// Instantiate drawable objects
		mDrawPauseBtn = new DrawElement();
		// Positions and sizes are in world units in the same space as the camera frustum, not in
		// pixels.
		mDrawPauseBtn.set(mPauseGameBtn, new GameVector(43.0f, 15.0f), 6.0f, 1.5f);
		mDrawLeftBtn = new DrawElement();
		mDrawLeftBtn.set(mLeftBtn, new GameVector(3.0f, 2.0f), 4.0f, 3.0f);
		mDrawRightBtn = new DrawElement();
		mDrawRightBtn.set(mRightBtn, new GameVector(9.0f, 2.0f), 4.0f, 3.0f);
		mDrawJumpBtn = new DrawElement();
		mDrawJumpBtn.set(mJumpBtn, new GameVector(41.0f, 2.0f), 5.0f, 3.0f);
		
	}

	@Override
	public void update(float timeDelta, RootObject parent) {
		// The press flag is set elsewhere, and this only times out the visual feedback. Pressing
		// again while the flag is set does not restart the count.
		if(mJumpPressed){
			mDrawJumpBtn.mDrawable = mJumpBtnPressed;
			mJumpCount++;
			if(mJumpCount > 10){
				mJumpCount = 0;
				mJumpPressed = false;
				mDrawJumpBtn.mDrawable = mJumpBtn;
			}	
		}
		if(mLeftPressed){
			mDrawLeftBtn.mDrawable = mLeftBtnPressed;
			mLeftCount++;
			if(mLeftCount > 10){
				mLeftCount = 0;
				mLeftPressed = false;
				mDrawLeftBtn.mDrawable = mLeftBtn;
			}	
		}
		if(mRightPressed){
			mDrawRightBtn.mDrawable = mRightBtnPressed;
			mRightCount++;
			if(mRightCount > 10){
				mRightCount = 0;
				mRightPressed = false;
				mDrawRightBtn.mDrawable = mRightBtn;
			}	
		}
		if(mPausedPressed){
			mDrawPauseBtn.mDrawable = mPauseBtnPressed;
			mPauseCount++;
			if(mPauseCount > 10){
				mPauseCount = 0;
				mPausedPressed = false;
				mDrawPauseBtn.mDrawable = mPauseGameBtn;
			}	
		}
	}
	
	/**
	 * Draws the graphical user interface controls on the screen,
	 * beginning, drawing and ending each drawable object in turn.
	 * @param gl - GL10
	 */
	public void drawTheControls(GL10 gl) {
		// Each button is drawn with its own begin/draw/end sequence, so each texture is bound
		// separately. An exception from any button skips the buttons after it for this frame and
		// is only logged.
		try {
			mDrawJumpBtn.mDrawable.beginDrawing(gl);
			mDrawJumpBtn.mDrawable.draw(mDrawJumpBtn.mX, mDrawJumpBtn.mY, mDrawJumpBtn.mWidth, mDrawJumpBtn.mHeight);
			mDrawJumpBtn.mDrawable.endDrawing(gl);

			mDrawLeftBtn.mDrawable.beginDrawing(gl);
			mDrawLeftBtn.mDrawable.draw(mDrawLeftBtn.mX, mDrawLeftBtn.mY, mDrawLeftBtn.mWidth, mDrawLeftBtn.mHeight);
			mDrawLeftBtn.mDrawable.endDrawing(gl);

			mDrawRightBtn.mDrawable.beginDrawing(gl);
			mDrawRightBtn.mDrawable.draw(mDrawRightBtn.mX, mDrawRightBtn.mY, mDrawRightBtn.mWidth, mDrawRightBtn.mHeight);
			mDrawRightBtn.mDrawable.endDrawing(gl);
			
			mDrawPauseBtn.mDrawable.beginDrawing(gl);
			mDrawPauseBtn.mDrawable.draw(mDrawPauseBtn.mX, mDrawPauseBtn.mY, mDrawPauseBtn.mWidth, mDrawPauseBtn.mHeight);
			mDrawPauseBtn.mDrawable.endDrawing(gl);
			
		} catch (Exception e){
			Log.e("ERROR", "Error drawing the controller");
			e.printStackTrace();
		}
		
	}

	@Override
	public void reset() {
		// The counters are reset too, so the next press shows its full count.
		mLeftPressed = false;
		mRightPressed = false;
		mJumpPressed = false;
		mPausedPressed = false;
		mJumpCount = 0;
		mLeftCount = 0;
		mRightCount = 0;
		mPauseCount = 0;
	}

}
