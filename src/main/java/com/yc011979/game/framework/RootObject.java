package com.yc011979.game.framework;

/**
 * The Root object class that all game objects are contained as Sprite objects etc all extend the Root object
 *
 */

public abstract class RootObject
{
    public ObjectType objectType; // The object type of the object e.g. platforms, button etc all defined
    /**
     * A single registry is shared by every object through this static field.
     */
    public static FrameWorkRegistry sSystemFrameWorkRegistry = new FrameWorkRegistry (); //Setting the framework registry for object

    public enum ObjectType {MAIN_PLAYER,END_MARKER,LEVEL_WALLS,LEVEL_FLOOR,STANDARD_OBJECT,STANDARD_PLATFORM,BACKGROUND,START_MARKER,
        MOVE_OBJECT,QUIZ_ITEM,TEACHER,CANNON_BALL,LEVEL_COMPUTER,RENDER,BUTTON,DOOR,EVIL_ROBOT,BUTTON_LVL_2,NUMBER,
        FUNCTION,POINTER_TERMINAL,STRUCTURE_TERMINAL,STAR,GRAVITY,INFORMATION}

    /**
     * Reset the game object
     */
    public abstract void reset ();

    /**
     * Updating the object each frame
     * @param timeDelta given
     * @param root specified
     */
    public void update (float timeDelta, RootObject root){ };

    /**
     * Called by ObjectManager.remove before the object is dropped from the list; by default it
     * does nothing.
     */
    public void remove () { };
}
