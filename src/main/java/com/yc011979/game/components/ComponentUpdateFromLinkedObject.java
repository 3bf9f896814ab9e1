package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;

/**
 * Copies the current value of the registry's generic game object into the parent object.
 */
public class ComponentUpdateFromLinkedObject extends ComponentGame {

    private GameObject mParentObj;

    @Override
    public void update(float timeDelta, RootObject parent) {
        mParentObj = (GameObject) parent;
        // Read each frame, so the parent follows changes to the shared object's value.
        mParentObj.mCurrentValue = sSystemFrameWorkRegistry.mGenericGameObject.mCurrentValue;
    }
}
