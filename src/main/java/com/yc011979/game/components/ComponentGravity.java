/*
 * Pulls the parent downward each frame unless it has collided, in which case its vertical speed is
 * zeroed instead.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.math.GameVector;

public class ComponentGravity extends ComponentGame {

    /**
     * Only the y value is read by update.
     */
    private static final GameVector mGravity = new GameVector(0f, -2.3f);
    public static final float GRAVITY = -2.3f;

    public ComponentGravity() {
        this.objectType = RootObject.ObjectType.GRAVITY;
    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        GameObject parentObject = (GameObject)parent;
        if(!parentObject.mCollided){
            // Speed changes before position, so the new speed already moves the object this frame;
            // e.g. speed 0 and timeDelta 0.1 give speed -0.23 and a move of -0.023.
            parentObject.getSpeed().add(0, mGravity.y * timeDelta);
            parentObject.mPosition.add(0, parentObject.getSpeed().y * timeDelta);}
        else {
            parentObject.setYSpeed(0);
        }
    }
}
