/*
 * Moves the parent horizontally only. On a flagged direction change, the x speed's sign is made to
 * match the stored direction.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentPhysicsSprite extends ComponentGame{

    public ComponentPhysicsSprite() {
    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        GameObject parentObject = (GameObject)parent;
        boolean xDirectionChange = parentObject.getXChangeDirection();
        if(xDirectionChange){
            int direction = parentObject.getXDirection();
            // A speed already pointing the requested way is left alone, so the uncleared flag does
            // not flip it every frame.
            if((direction == GameObject.LEFT_DIRECTION && parentObject.getSpeed().x > 0) || direction == GameObject.RIGHT_DIRECTION && parentObject.getSpeed().x < 0){
                parentObject.setXSpeed(parentObject.getSpeed().x * -1f);
            }
        }

        parentObject.addPosition(parentObject.getSpeed().x * timeDelta, 0);
    }
}
