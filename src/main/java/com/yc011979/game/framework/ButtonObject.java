package com.yc011979.game.framework;

/**
 * This class represents an object that can be pressed in the
 * game. GameObjects will then be removed and players can proceed
 * in game.
 * @see GameObject
 */
public class ButtonObject extends GameObject {
	/**
	 * UP and DOWN are the two trigger states stored in mCurrentValue.
	 */
	public static final int UP = 0;
	public static final int DOWN = 1;
	
	// Which pair of door objects to remove (-1 for none)
	public int mRemoveDoorObjects = -1;
	
	// Button type ID's
	public static final int BTN_A = 0;
	public static final int BTN_B = 1;
	public static final int BTN_C = 2;
	public static final int BTN_D = 3;
	
	/**
	 * Stays -1 unless it is set from outside the constructor.
	 */
	public int mBtnID = -1;
	// Instance of the GameObjects to removed
	private GameObject[] mDoorObjects;
	// Initialize dialog question string
	public String mDialogQuestion;
	
	/**
	 * Constructor that sets up the button/trigger object
	 * with references to the doors it will open and the
	 * dialog question that it should show when activated.
	 */
	public ButtonObject(float x, float y, float width, float height, ObjectType objectType, GameObject[] doorObjects, String question) {
		super(x, y, width, height, objectType);
		this.objectType = objectType;
		mDoorObjects = doorObjects;
		mDialogQuestion = question;
		// Every button starts in the UP state.
		mCurrentValue = UP;
	}
	
	@Override
	public void update(float timeDelta, RootObject parent) {
		// Remove the first two door objects
		if(mRemoveDoorObjects == 0){
			// Remove gates
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(mDoorObjects[0]);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(mDoorObjects[1]);
			// This also takes the button out of the grid, so it cannot be touched again.
			sSystemFrameWorkRegistry.grid.removeStaticObject(this);
		} else if(mRemoveDoorObjects == 1){
			// Remove gates
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(mDoorObjects[2]);
			sSystemFrameWorkRegistry.gameModel.mModelQueue.remove(mDoorObjects[3]);
			sSystemFrameWorkRegistry.grid.removeStaticObject(this);
		} 
		
		
		super.update(timeDelta, parent);
	}
	
	public void setRemoveDoorObjects(int set){
		mRemoveDoorObjects = set;
	}
	
	/**
	 * Simulates an object being triggered.
	 */
	public void changePosition(){
		// If object is initially off
		if(mCurrentValue == UP){
			mCurrentValue = DOWN;
		} else {
			mCurrentValue = UP;
		}
	}
}
