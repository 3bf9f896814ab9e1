/*
 * Moves the parent by its speed each frame. It first flips the sign of the x or y speed when the
 * parent has flagged a direction change, then refreshes the parent's cell in the grid.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentPhysics extends ComponentGame {

    public ComponentPhysics() {
    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        GameObject parentObject = (GameObject)parent;
        boolean xDirectionChange = parentObject.getXChangeDirection();
        boolean yDirectionChange = parentObject.getYChangeDirection();
        if(xDirectionChange){
                parentObject.setXSpeed(parentObject.getSpeed().x * -1f);
                // Clearing the flag makes each request flip the speed once instead of every frame.
                parentObject.setXChangeDirection(false);
        }

        if(yDirectionChange){
            parentObject.setYSpeed(parentObject.getSpeed().y * -1f);
            parentObject.setYChangeDirection(false);
        }

        parentObject.addPosition(parentObject.getSpeed().x * timeDelta, parentObject.getSpeed().y * timeDelta);

        // Runs after the move so the grid records the cell the object now occupies.
        sSystemFrameWorkRegistry.grid.updateDynamicCellID(parentObject);
    }
}
