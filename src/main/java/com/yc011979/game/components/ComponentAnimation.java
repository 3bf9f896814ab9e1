/*
 * Picks a frame each update from the parent object's x direction and y speed and hands it to the
 * draw component given in the constructor. A y speed of 0.5 or more pins one frame per side;
 * otherwise a slow cycle runs, with separate counters for right and left.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentAnimation extends ComponentGame {

	private int mDirection = 1;
	private ComponentDraw mCompRender = null;
	private DrawableBitmap mToDraw;
	private DrawableBitmap[] mDrawable;
	private GameObject mGameParent;
	private int mCount = 0, mWait = 0;
	private boolean mFirstTimeInit = true;
	private int mWait2 = 0, mCount2 = 3;

	public ComponentAnimation(ComponentDraw render, DrawableBitmap[] drawable) {
		mCompRender = render;
		mDrawable = drawable;
	}

	@Override
	public void update(float timeDelta, RootObject parent) {
		mGameParent = (GameObject) parent;
		mDirection = mGameParent.getXDirection();

		// The first update draws frame 0, and so does every update when the array holds only one
		// frame.
		if (mDrawable.length > 1 && mFirstTimeInit == false) {
			if (mDirection == GameObject.RIGHT_DIRECTION) {
				if (mGameParent.getSpeed().y >= 0.5f) {
					mToDraw = mDrawable[0];
				} else {
					// mWait counts updates; at 20 the frame advances and the counter drops to 0
					// and then 1, so a frame lasts about 20 updates. The left side does the same
					// with mCount2 and mWait2.
					if (mCount < 2 && mWait == 20) {
						mToDraw = mDrawable[mCount];
						mCount++;
					} else if (mCount >= 2)
						mCount = 0;

					if (mWait == 20)
						mWait = 0;

					mWait++;
				}
			} else if (mDirection == GameObject.LEFT_DIRECTION) {
				if (mGameParent.getSpeed().y >= 0.5f) {
					mToDraw = mDrawable[2];
				} else {
					if (mCount2 >= 2 && mWait2 == 20) {
						mToDraw = mDrawable[mCount2];
						mCount2++;
					} else if (mCount2 >= 4)
						mCount2 = 2;

					if (mWait2 == 20)
						mWait2 = 0;

					mWait2++;
				}
			}
		} else {
			mToDraw = mDrawable[0];
			mFirstTimeInit = false;
		}
		mCompRender.setDrawable(mToDraw);
	}

	public void setDrawable(DrawableBitmap[] drawable) {
		mDrawable = drawable;
	}

}
