/*
 * Draws a bitmap twice beside the parent object while its y speed exceeds 1.8; otherwise this
 * component draws nothing.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.math.GameVector;

public class ComponentAnimationRockets extends ComponentGame {

	private DrawableBitmap mDrawable = null;
	private GameObject mGameParent;

	public ComponentAnimationRockets(
			DrawableBitmap drawable) {
		mDrawable = drawable;
	}

	@Override
	public void update(float timeDelta, RootObject parent) {

		mGameParent = (GameObject) parent;

		if (mGameParent.getSpeed().y > 1.8) {
			// The copies sit 0.43 left and right of the parent's x and 0.80 below its y; e.g. a
			// parent at (10, 5) gives (9.57, 4.2) and (10.43, 4.2).
			sSystemFrameWorkRegistry.mDrawSystem
					.scheduleForDraw(
							mDrawable,
							new GameVector(mGameParent.mPosition.x - 0.43f,
									mGameParent.mPosition.y - 0.80f), 0.5f,
							0.5f);

			sSystemFrameWorkRegistry.mDrawSystem
					.scheduleForDraw(
							mDrawable,
							new GameVector(mGameParent.mPosition.x + 0.43f,
									mGameParent.mPosition.y - 0.80f), 0.5f,
							0.5f);
		}

	}
}
