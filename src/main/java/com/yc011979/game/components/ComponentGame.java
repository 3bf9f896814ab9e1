/*
 * Abstract base for the components, giving them an empty default reset.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.RootObject;

public abstract class ComponentGame extends RootObject {

    public ComponentGame() {
    }

    @Override
    public void reset() {

    }
}
