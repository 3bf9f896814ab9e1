/*
 * Moves the parent by its speed times the elapsed time, then has the grid update the cell it is
 * filed under for the new position.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

public class ComponentCannonBallPhysics extends ComponentGame {
	@Override
	public void update(float timeDelta, RootObject parent) {
		GameObject parentObject = (GameObject) parent;
		parentObject.addPosition(parentObject.getSpeed().x * timeDelta, parentObject.getSpeed().y * timeDelta);

		sSystemFrameWorkRegistry.grid.updateDynamicCellID(parentObject);

	}
}
