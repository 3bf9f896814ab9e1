/*
 * Patrols the parent back and forth between two x bounds. It first honors any flagged direction
 * change, reverses at either bound while keeping the stored direction in step, then moves by speed
 * and refreshes the grid cell.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentPhysicsTwoPositions extends ComponentGame {

    private float mX1;
    private float mX2;

    public ComponentPhysicsTwoPositions(float mX1, float mX2) {
        this.mX1 = mX1;
        this.mX2 = mX2;
    }

    @Override
    public void update(float timeDelta, RootObject parent) {
        GameObject parentObject = (GameObject) parent;
        boolean xDirectionChange = parentObject.getXChangeDirection();
        if (xDirectionChange) {
            int direction = parentObject.getXDirection();
            if ((direction == GameObject.LEFT_DIRECTION && parentObject.getSpeed().x > 0) || direction == GameObject.RIGHT_DIRECTION && parentObject.getSpeed().x < 0) {
                parentObject.setXSpeed(parentObject.getSpeed().x * -1f);
            }
        }
        // Each bound is offset by half the width and paired with its own speed sign; e.g. mX1 10,
        // mX2 50 and width 4 turn back a left-moving object at x <= 8 and a right-moving one at x
        // >= 48.
        if ((parentObject.getSpeed().x < 0) && (parentObject.mPosition.x <= mX1 - parentObject.mWidth/2f) || (parentObject.getSpeed().x > 0) && (parentObject.mPosition.x >= mX2 - parentObject.mWidth/2f)) {
            parentObject.setXSpeed(parentObject.getSpeed().x * -1f);
            // Direction follows the new speed, so a later flagged change compares against the real
            // heading.
            if (parentObject.getSpeed().x < 0) {
                parentObject.setXDirection(GameObject.LEFT_DIRECTION);
            } else {
                parentObject.setXDirection(GameObject.RIGHT_DIRECTION);
            }
        }
        // The y speed is applied too, so vertical motion set elsewhere continues.
        parentObject.addPosition(parentObject.getSpeed().x * timeDelta, parentObject.getSpeed().y * timeDelta);
        sSystemFrameWorkRegistry.grid.updateDynamicCellID(parentObject);
    }
}
