/*
 * Represents one game entity: its position, size, speed, facing and state, plus a list of
 * components that do all of its per-frame work when update is called. The direction setters raise
 * change flags that other code can read and clear. remove takes the object out of the shared
 * registry's grid, choosing the dynamic or static side by mDynamicObject, and then lets each
 * component release itself. reset zeroes the speed and collision state and clears the component
 * list.
 */
package com.yc011979.game.framework;

import android.util.Log;

import com.yc011979.game.components.ComponentGame;
import com.yc011979.game.math.GameVector;

import java.util.ArrayList;
import java.util.LinkedList;

public class GameObject extends RootObject{
	
	public GameVector mPosition;
	public int mCollisionType;
	public String mName;
	public float mWidth;
	public float mHeight;
	
	//Variable to peform actions at the end of the loop
	public LinkedList<MoveCommand> mMoveCommands;
	public boolean mDynamicObject = false;
	public boolean mCollided = false;	
	
	private GameVector mSpeed;
	private int mxDirection;
	private int myDirection;
	public int mObjectState;
	private boolean mxChangeDirection;
	private boolean myChangeDirection;
	/**
	 * Holds up to two collided objects; setCollidedObject writes slot 0 or 1, and
	 * clearCollidedObject empties both slots.
	 */
	private GameObject[] mCollidedObject = new GameObject[2];
	private GameVector mPreviousVector;
	
	//components
	private ArrayList<ComponentGame> mComponents;
	//spatial hash map for grid
	public int[] mCellIds;
	
	//Keep up with used points for quiz
	public int mCurrentValue;
	
	//Sprite sheet static direction info
	public static final int LEFT_DIRECTION = 0;
	public static final int RIGHT_DIRECTION = 1;
	public static final int UP_DIRECTION = 2;
	public static final int DOWN_DIRECTION = 3;
	/**
	 * SPRITE_ALIVE and SPRITE_DEAD are values for mObjectState, separate from the four direction
	 * codes above.
	 */
	public static final int SPRITE_ALIVE = 4;
	public static final int SPRITE_DEAD = 5;
	//constructor with defaulting values
	public GameObject(float posX, float posY, float width,float height,ObjectType objectType) {
		//default values
		mSpeed = new GameVector(2.4f,0);
		// A new object starts facing right and down with speed (2.4, 0), is alive, and has no
		// direction change pending.
		mxDirection = RIGHT_DIRECTION;
		myDirection = DOWN_DIRECTION;
		mObjectState = SPRITE_ALIVE;
		mxChangeDirection = false;
		myChangeDirection = false;
		
		//game information
		mCollisionType = -1;//defaulted to non mCollisionType
		//current value on grid
		mCurrentValue = 0; 
		mPosition = new GameVector(posX,posY);
		mWidth = width;
		mHeight = height;
		mComponents = new ArrayList<ComponentGame>();
		this.objectType = objectType;
		// The previous position starts as a separate vector, so later moves of mPosition do not
		// alter it.
		mPreviousVector = new GameVector(mPosition.x, mPosition.y);
		//hold move commands
		mMoveCommands = new LinkedList<MoveCommand>();
	}
	public void addPosition(float x, float y) {
		mPosition.add(x, y);
	}
	public void addComponent(ComponentGame component) {
		mComponents.add(component);
	}
	/*
	 * All updates must come through components avoid overriding update
	 */
	public void update(float deltaTime,RootObject parent) {
		// The try wraps the whole loop, so an exception in one component skips the remaining
		// components for this frame; the exception is logged, not rethrown.
		try{
		//each component does its magic
			for (ComponentGame component : mComponents) {
				component.update(deltaTime,this);
			}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	Log.e("CATCH", "Game object update error");
        }
	}

	// Setters Start
	public void setXDirection(int direction) {
		// Only an actual change raises the flag; setting the same direction again leaves the flag
		// as it is.
		if (mxDirection != direction) {
			mxDirection = direction;
			setXChangeDirection(true);
		}
	}

	public int getXDirection() {
		return mxDirection;
	}

	//reversed xDirection
	public void reverseXDirection()
	{
		if(mxDirection == RIGHT_DIRECTION)
			mxDirection = LEFT_DIRECTION;
		else
			mxDirection = RIGHT_DIRECTION;
			// This line runs after either branch, so every reversal raises the change flag.
			setXChangeDirection(true);
	}
	//reversed yDirection
	public void reverseYDirection()
	{
		if(myDirection == UP_DIRECTION)
			myDirection = DOWN_DIRECTION;
		else
			myDirection = UP_DIRECTION;
			
			setYChangeDirection(true);
	}	
	
	public void setYDirection(int direction) {
		if (myDirection != direction) {
			myDirection = direction;
			setYChangeDirection(true);
		}
	}
	
	public int getYDirection() {
		return myDirection;
	}
	public void jump()
	{
		// Sets an upward speed of 3 without touching the x speed, then plays the rocket sound.
		mSpeed.y = 3f;
		RootObject.sSystemFrameWorkRegistry.mSoundSystem.playSound(SoundSystem.TYPE_ROCKET, 1, 2);
	}	

	/*
	 * Clears the speed, components and collision state of the object
	 */
	public void reset() {
		mSpeed.x = 0;
		mSpeed.y = 0;
		mComponents.clear();
		mCollided = false;
		// The previous position is set to null, so getPreviousVector returns null until
		// setPreviousVector is called.
		mPreviousVector = null;
		resetComponents();
		mCurrentValue = 0;
	}
	/*
	 * Used for both dynamic and static grids
	 */
	public void remove() {
		// Any exception from the grid is logged as a warning, and the components are still removed
		// afterward.
		try {
			// remove from the system wide grid
			if (mDynamicObject) {
				sSystemFrameWorkRegistry.grid.removeDynamicObject(this);
			}
			else{
				sSystemFrameWorkRegistry.grid.removeStaticObject(this);
			}
		} catch (Exception e) {
			//log removal failure
			Log.w("Reset","Object not in static grid");
		}
		for (ComponentGame comp : mComponents) {
			comp.remove();
		}
	}	
	public void setXSpeed(float speed)
	{
		mSpeed.x = speed;
	}
	public void setYSpeed(float speed)
	{
		mSpeed.y = speed;
	}
    public void setSpeed(GameVector newSpeed)
    {
    	// Keeps the current horizontal sign: with speed.x at -1 and newSpeed (2,0), newSpeed
    	// becomes (-2,0) and that same vector is stored.
    	if(mSpeed.x < 0)
    		newSpeed.x = -newSpeed.x;
    	mSpeed = newSpeed;
    }
    public GameVector getSpeed()
    {
    	// Returns the live vector, so changes made by the caller alter this object's speed.
    	return mSpeed;
    }	
	public boolean getXChangeDirection() {
		return mxChangeDirection;
	}

	public boolean getYChangeDirection() {
		return myChangeDirection;
	}
	public void setXChangeDirection(boolean xChangeDirection) {
		mxChangeDirection = xChangeDirection;
	}

	public void setYChangeDirection(boolean yChangeDirection) {
		myChangeDirection = yChangeDirection;
	}
	// Setters end	
	/*
	 * Gets and sets Components
	 */
	public void setComponents(ArrayList<ComponentGame> components) {
		// Appends to the current list rather than replacing it.
		mComponents.addAll(components);
	}
	public ArrayList<ComponentGame> getComponents() {
		return mComponents;
	}
	public void clearComponents() {
		mComponents.clear();
	}
	public void resetComponents() {
		for (ComponentGame comp : mComponents) {
			comp.reset();
		}
	}	
	public GameObject[] getCollidedObject() {
		return mCollidedObject;
	}
	public void setCollidedObject(GameObject collidedObject,int element) {
		// element must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
		mCollidedObject[element] = collidedObject;
	}
	public void clearCollidedObject() {
		mCollidedObject[0] = null;
		mCollidedObject[1] = null;
	}
	public GameVector getPreviousVector() {
		return mPreviousVector;
	}

	public void setPreviousVector(GameVector previousVector) {
		this.mPreviousVector = previousVector;
	}


}
