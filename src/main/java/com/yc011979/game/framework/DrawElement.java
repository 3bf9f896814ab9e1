/*
 * Holds one draw request: a bitmap and the position and size to draw it at.
 */
package com.yc011979.game.framework;

import com.yc011979.game.math.GameVector;

/**
 * Element class that is drawn to the world
 */
public class DrawElement extends RootObject {
	public DrawableBitmap mDrawable;
	public float mX;
	public float mY;
	public float mWidth;
	public float mHeight;

	public void set(DrawableBitmap drawable, GameVector position, float width, float height) {
        mDrawable = drawable;
        mX = position.x;
        mY = position.y;
        mWidth = width;
        mHeight = height;
    }
	
	/**
	 * Reset clears the bitmap and position but keeps width and height; set overwrites all five.
	 */
	@Override
	public void reset() {
		mDrawable = null;
		mX = 0;
		mY = 0;
	}
}
