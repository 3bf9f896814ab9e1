/*
 * A render component that, on each update, hands its current bitmap to the draw system together
 * with the parent game object's position, width and height. The bitmap is set from outside through
 * setDrawable.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.math.GameVector;

public class ComponentDraw extends ComponentGame {

    private GameObject mGameParent;
    private GameVector mPositionScreen;
    private DrawableBitmap mCurrentDrawable;

    public ComponentDraw(){
        this.objectType = RootObject.ObjectType.RENDER;
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        mGameParent = (GameObject)parent;
        // Takes a reference to the parent's position vector rather than a copy, so the draw
        // request uses the parent's live position.
        mPositionScreen = mGameParent.mPosition;
        float width = mGameParent.mWidth;
        float height = mGameParent.mHeight;
        sSystemFrameWorkRegistry.mDrawSystem.scheduleForDraw(mCurrentDrawable, mPositionScreen, width, height);
    }

    public DrawableBitmap getCurrentDrawable() {
        return mCurrentDrawable;
    }

    public void setDrawable(DrawableBitmap drawable){
        mCurrentDrawable = drawable;
    }
}
