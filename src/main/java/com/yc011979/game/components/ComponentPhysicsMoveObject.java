/*
 * Flips speeds on flagged direction changes and moves the parent by its speed, then zeroes the x
 * speed. Horizontal motion therefore lasts one frame each time a speed is set, while vertical
 * speed persists.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentPhysicsMoveObject extends ComponentGame {

    public ComponentPhysicsMoveObject() {
    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        GameObject parentObject = (GameObject)parent;
        boolean xDirectionChange = parentObject.getXChangeDirection();
        boolean yDirectionChange = parentObject.getYChangeDirection();
        if(xDirectionChange){
                parentObject.setXSpeed(parentObject.getSpeed().x * -1f);
                parentObject.setXChangeDirection(false);
        }

        if(yDirectionChange){
            parentObject.setYSpeed(parentObject.getSpeed().y * -1f);
            parentObject.setYChangeDirection(false);
        }

        parentObject.addPosition(parentObject.getSpeed().x * timeDelta, parentObject.getSpeed().y * timeDelta);

        // Zeroing after the move gives an x speed set elsewhere exactly one step; e.g. speed 5 and
        // timeDelta 0.2 move 1 unit, then stop.
        if(parentObject.getSpeed().x != 0){
            parentObject.setXSpeed(0);
        }

        sSystemFrameWorkRegistry.grid.updateDynamicCellID(parentObject);
    }
}
