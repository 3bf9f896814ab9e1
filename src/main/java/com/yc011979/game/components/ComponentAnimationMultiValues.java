/*
 * Shows one frame chosen by the parent object's mCurrentValue and passes it to the draw component.
 * The value is read fresh on every update, so the position given to the constructor is replaced on
 * the first update.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentAnimationMultiValues extends ComponentGame {

	private ComponentDraw mRender = null;
	private DrawableBitmap mCurrentDraw = null;
	private DrawableBitmap[] mDrawable = null;
	private int mCurrentPosition = 0;

	public ComponentAnimationMultiValues(ComponentDraw render,
			DrawableBitmap[] drawable, int currentPos) {
		mDrawable = drawable;
		mCurrentPosition = currentPos;

		mRender = render;
	}

	@Override
	public void update(float timeDelta, RootObject parent) {

		GameObject gameParent = (GameObject) parent;
		mCurrentPosition = gameParent.mCurrentValue;

		try {
			// Values 0 to 9 select the same index and any other value selects frame 0; e.g. 7
			// draws mDrawable[7], while -1 or 12 draw mDrawable[0].
			switch (mCurrentPosition) {
			case 0:
				mCurrentDraw = mDrawable[0];
				break;
			case 1:
				mCurrentDraw = mDrawable[1];
				break;
			case 2:
				mCurrentDraw = mDrawable[2];
				break;
			case 3:
				mCurrentDraw = mDrawable[3];
				break;
			case 4:
				mCurrentDraw = mDrawable[4];
				break;
			case 5:
				mCurrentDraw = mDrawable[5];
				break;
			case 6:
				mCurrentDraw = mDrawable[6];
				break;
			case 7:
				mCurrentDraw = mDrawable[7];
				break;
			case 8:
				mCurrentDraw = mDrawable[8];
				break;
			case 9:
				mCurrentDraw = mDrawable[9];
				break;
			default:
				mCurrentDraw = mDrawable[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
			mCurrentDraw = mDrawable[0];
		}

		mRender.setDrawable(mCurrentDraw);

	}

	public void setDrawable(DrawableBitmap[] drawable) {
		mDrawable = drawable;
	}


}
