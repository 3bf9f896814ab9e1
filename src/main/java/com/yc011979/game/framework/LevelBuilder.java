package com.yc011979.game.framework;

import com.yc011979.game.components.ComponentAnimation;
import com.yc011979.game.components.ComponentAnimationMultiValues;
import com.yc011979.game.components.ComponentAnimationRockets;
import com.yc011979.game.components.ComponentCollisionDetection;
import com.yc011979.game.components.ComponentCollisionResolution;
import com.yc011979.game.components.ComponentCollisionResolutionMoveObject;
import com.yc011979.game.components.ComponentDraw;
import com.yc011979.game.components.ComponentGame;
import com.yc011979.game.components.ComponentGravity;
import com.yc011979.game.components.ComponentPhysicsMoveObject;
import com.yc011979.game.components.ComponentPhysicsSprite;
import com.yc011979.game.components.ComponentPhysicsTwoPositions;
import com.yc011979.game.framework.RootObject.ObjectType;
import com.yc011979.game.math.GameVector;
import com.yc011979.game.world.WorldAssets;

import java.util.ArrayList;

public class LevelBuilder {

	private GameModel mGameModel;
	private ComponentGravity mComponentGravity;
	private ComponentCollisionDetection mCollisionDetection;
	private ComponentCollisionResolution mCollisionResolution;
	private ComponentPhysicsSprite playerPhysics;

	/* --- Level Builder Class --- 
	 * Gives a consistent interface to create entities within the game and the levels of the GameModel.
	 * */

	public LevelBuilder(GameModel gameModel) {

		// Every object built by this builder shares the single gravity, collision detection,
		// collision resolution and sprite physics instances created here, rather than each object
		// getting its own. Any per-object state kept inside those components is therefore common
		// to all of them.
		mGameModel = gameModel;

		// Building Gravity Components
		mComponentGravity = new ComponentGravity();

		// Adding Collision Components
		mCollisionDetection = new ComponentCollisionDetection();
		mCollisionResolution = new ComponentCollisionResolution();

		// Adding the physics object for the sprite
		playerPhysics = new ComponentPhysicsSprite();

	}

	/* This sets up the generateMainPlayer function; to build an instance of the character within the level
	 * at the given position. This will link to all the components that are relevant to the character.*/
	public void generateMainPlayer(float x, float y) {
		// Render Components

		// For the start of the game this will be the starting position
		float positionXGridMainPlayer = x;
		float positionYGridMainPlayer = y;

		/* Adding Animation Components to the Main Player via ComponentAnimation */
		DrawableBitmap drawTextures[];

		/* Creating a new array of draw-able bitmaps */
		drawTextures = new DrawableBitmap[6];

		mGameModel.mMainPlayer = new GameObject(positionXGridMainPlayer, positionYGridMainPlayer, 1.6f, 1.6f,
				ObjectType.MAIN_PLAYER);
		ComponentDraw componentRender = new ComponentDraw();

		/*
		 * Linking the Bitmap drawable to the two images of the character using
		 * regions to dissect the picture
		 */
		DrawableBitmap bitmapRight = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(),
				WorldAssets.mainPlayerFaceRight,          // Grabbing the right facing sprite
				WorldAssets.mainPlayerRightRegion);
		
		DrawableBitmap bitmapRightTwo = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(),
				WorldAssets.mainPlayerFaceRight,          // Grabbing the right facing sprite
				WorldAssets.mainPlayerCentreRegion);

		DrawableBitmap bitmapLeft = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(),
				WorldAssets.mainFaceLeftPlayer,          // Grabbing the left facing sprite
				WorldAssets.mainFaceLeftPlayerLeftRegion);
		
		DrawableBitmap bitmapLeftCentre = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(),
				WorldAssets.mainFaceLeftPlayer,          // Grabbing the left facing sprite
				WorldAssets.mainFaceLeftPlayerCentreRegion);
		//Putting them all into the array
		drawTextures[0] = bitmapRight;   // Right most two slide images
		drawTextures[1] = bitmapRightTwo;
		drawTextures[2] = bitmapLeft;    // Left most two slide images
		drawTextures[3] = bitmapLeftCentre;
		
		// Pass these references to the image list via the setDrawable;
		// bitmaps are initially going to be horizontal moving right
		componentRender.setDrawable(drawTextures[0]);
		
		/* Adding the rocket flames */
		DrawableBitmap rockets = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sPlayerFlame,          		   // Grabbing the sprite
				WorldAssets.sPlayerFlameRegion);           // Input region
		ComponentAnimationRockets rockAnimation = new ComponentAnimationRockets(
				rockets);
		
		// Components are added in this order: rockets, animation, gravity, physics, collision
		// detection, resolution, then drawing.
		mGameModel.mMainPlayer.addComponent(rockAnimation);		
		/* Linking the animation to the sprite to ensure movement within the game objects */
		ComponentAnimation animation = new ComponentAnimation(componentRender,
				drawTextures);
		mGameModel.mMainPlayer.addComponent(animation);

		// Adding Components
		mGameModel.mMainPlayer.addComponent(mComponentGravity);
		mGameModel.mMainPlayer.addComponent(playerPhysics);
		mGameModel.mMainPlayer.addComponent(mCollisionDetection);
		mGameModel.mMainPlayer.addComponent(mCollisionResolution);
		mGameModel.mMainPlayer.addComponent(componentRender);

		// Makes the player dynamic so it interacts with the collision
		// detection component specialized for dynamic entities
		mGameModel.mMainPlayer.mDynamicObject = true;
		
		// Inserting into the collision grid as a dynamic object
		mGameModel.mCollisionGrid.insertDynamicObject(mGameModel.mMainPlayer);
		// Adding to the model queue
		mGameModel.mModelQueue.addObject(mGameModel.mMainPlayer);

		// Setting an entry in the registry 
		RootObject.sSystemFrameWorkRegistry.mainPlayer = mGameModel.mMainPlayer;
	}

	/* --- Adding Static Objects and return a reference to these object if you
	 * are going to add components to them at a later point --- 
	 * 
	 * Requires the position points, as well as the bitmap and the region of the
	 * texture atlas that you want to use. The arraylist is there to specify more components:
	 * 
	 * --- */
	public void generateStaticObject(float x, float y, float width,
			float height, ObjectType objectType, Texture tex,
			TextureRegion region, ArrayList<ComponentGame> components) {
		GameObject pensObject = new GameObject(x, y, width, height, objectType);

		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);
		
		//Add the arraylist containing any other components if they are required
		if (components != null) {
			// The caller's list is passed in before the draw component is added, so the draw
			// component ends up after any extra components.
			pensObject.setComponents(components);
		}
		//Add the standard draw component
		pensObject.addComponent(penRender);

		mGameModel.mCollisionGrid.insertStaticObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);

	}

	
	/* ---
	 * Overloaded method that also sets the current value of the object
	 * ---
	 */
	public void generateStaticObject(float x, float y, float width,
			float height, ObjectType objectType, Texture tex,
			TextureRegion region, int currentValue) {
		GameObject pensObject = new GameObject(x, y, width, height, objectType);
		// Only the value is set here; no extra components can be passed in this overload.
		pensObject.mCurrentValue = currentValue;

		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);

		pensObject.addComponent(penRender);

		mGameModel.mCollisionGrid.insertStaticObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);

	}

	public GameObject returnStaticObject(float x, float y, float width,
			float height, ObjectType objectType, Texture tex,
			TextureRegion region, ArrayList<ComponentGame> components) {
		GameObject pensObject = new GameObject(x, y, width, height,
				objectType);

		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);

		if (components != null) {
			pensObject.setComponents(components);
		}
		pensObject.addComponent(penRender);

		mGameModel.mCollisionGrid.insertStaticObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);
		// This is identical to the list overload of generateStaticObject, except that the object
		// is handed back for later changes.
		return pensObject;
	}

	public void generateDynamicObject(float x, float y, float width,
			float height, ObjectType objectType, Texture tex,
			TextureRegion region, boolean includeGravity) {
		GameObject pensObject = new GameObject(x, y, width, height, objectType);

		pensObject.mDynamicObject = true;

		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);
		pensObject.addComponent(penRender);

		if (includeGravity) {
			// Gravity is optional, but every dynamic object shares the builder's detection
			// instance and gets its own resolution and move physics.
			pensObject.addComponent(mComponentGravity);
		}
		pensObject.addComponent(mCollisionDetection);
		ComponentCollisionResolutionMoveObject res = new ComponentCollisionResolutionMoveObject();
		pensObject.addComponent(res);
		ComponentPhysicsMoveObject movePhysics = new ComponentPhysicsMoveObject();
		pensObject.addComponent(movePhysics);

		// Dynamic objects go into the dynamic side of the collision grid, unlike the static
		// builders above.
		mGameModel.mCollisionGrid.insertDynamicObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);

	}

	public GameObject returnDynamicObject(float x, float y, float width,
			float height, ObjectType objectType, Texture tex,
			TextureRegion region, boolean includeGravity) {
		GameObject pensObject = new GameObject(x, y, width, height, objectType);

		pensObject.mDynamicObject = true;

		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);
		pensObject.addComponent(penRender);

		if (includeGravity) {
			pensObject.addComponent(mComponentGravity);
		}
		pensObject.addComponent(mCollisionDetection);
		ComponentCollisionResolutionMoveObject res = new ComponentCollisionResolutionMoveObject();
		pensObject.addComponent(res);
		ComponentPhysicsMoveObject movePhysics = new ComponentPhysicsMoveObject();
		pensObject.addComponent(movePhysics);

		mGameModel.mCollisionGrid.insertDynamicObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);

		return pensObject;
	}
	
	/* ---
	 * generateBackground : adds a background to the game
	 * --- */
	public void generateBackground(Texture texture, TextureRegion textureRegion) {
		ComponentDraw backgroundRender = new ComponentDraw();
		// The object is centred on the frustum. Its width is one unit wider than the frustum,
		// while its height matches it exactly.
		GameObject backgroundObject = new GameObject(GameModel.FRUSTUM_WIDTH / 2,
				GameModel.FRUSTUM_HEIGHT / 2, GameModel.FRUSTUM_WIDTH + 1, GameModel.FRUSTUM_HEIGHT,
				ObjectType.BACKGROUND);
		DrawableBitmap background = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), texture, textureRegion);
		backgroundRender.setDrawable(background);
		backgroundObject.addComponent(backgroundRender);

		mGameModel.mModelQueue.addObject(backgroundObject);
	}
	
	/* ---
	 * generateStartMarker : generates the start marker
	 * --- */
	public void generateStartMarker(float x, float y) {
		GameObject startMarker = new GameObject(x, y, 1.4f, 1.4f,
				ObjectType.START_MARKER);

		ComponentDraw componentRender = new ComponentDraw();
		DrawableBitmap bitmap = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), WorldAssets.terminalSprite,
				WorldAssets.terminalSpriteRegion);
		componentRender.setDrawable(bitmap);

		startMarker.addComponent(componentRender);

		mGameModel.mCollisionGrid.insertStaticObject(startMarker);
		mGameModel.mModelQueue.addObject(startMarker);
	}

	public void generateEndMarker(float x, float y) {
		GameObject endMarker = new GameObject(x, y, 1.4f, 1.4f,
				ObjectType.END_MARKER);

		ComponentDraw componentRender = new ComponentDraw();
		DrawableBitmap bitmapEndMarker = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), WorldAssets.terminalSprite,
				WorldAssets.terminalSpriteRegion);
		componentRender.setDrawable(bitmapEndMarker);
		endMarker.addComponent(componentRender);

		mGameModel.mCollisionGrid.insertStaticObject(endMarker);

		mGameModel.mModelQueue.addObject(endMarker);
	}
    
	/* ---
	 * generateButtonAndDoor: generate a button and a door that are linked to one another. 
	 * 
	 * Requires the positions of the door, the size of the door and the positions of the button
	 * These parameters are passed as parameters.
	 * ---
	 */
    public void generateButtonAndDoor(float doorX, float doorY, int doorHeight,
            float btnX, float btnY, boolean vertical) {
       
        // Four one-unit door tiles are always built, starting at the given corner. Only the two
        // middle tiles, doorB and doorC, are handed to the button.
        GameObject doorB, doorC;
        if(vertical){
            generateStaticObject(doorX, doorY,1,1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null );
            doorB = returnStaticObject(doorX, doorY+1,1,1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null );
            doorC =returnStaticObject(doorX, doorY +2,1,1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null );
            generateStaticObject(doorX, doorY +3,1,1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null );
        }else{
            generateStaticObject(doorX, doorY,1,1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null );
            doorB = returnStaticObject(doorX + 1, doorY,1,1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null );
            doorC =returnStaticObject(doorX +2, doorY,1,1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null );
            generateStaticObject(doorX + 3, doorY,1,1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null );
        }

        // The button is drawn 0.8 square and shifted 0.2 below btnY. Its question is empty and its
        // ID is -1, unlike the two-door variant.
        generateButton(btnX,btnY-0.2f,0.8f,0.8f,ObjectType.BUTTON,new GameObject[] {doorB,doorC},"",-1);
    }
    
    
    /* ---
     * generateButtonAndTwoDoor : creates two doors that will be attached to a button
     * 
     * Accepts arrays for the x/y values; along with the position of the button.
     * Also includes a question, and the button ID.
     * ---
     * */
    public void generateButtonAndTwoDoor(float[] doorX,float[] doorY,
            int doorHeight,float btnX,float btnY,String question,int btnID){

        // draw the vertical door
        generateStaticObject(doorX[0], doorY[0],1,1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null );
        // doorX and doorY must each hold at least 8 entries. Indices 0 to 3 form the vertical door
        // and 4 to 7 the horizontal one, and only 1, 2, 5 and 6 are linked to the button.
        GameObject doorB = returnStaticObject(doorX[1], doorY[1], 1, 1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = returnStaticObject(doorX[2], doorY[2], 1, 1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);  
        generateStaticObject(doorX[3], doorY[3], 1, 1, ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion,null);  
        
        // draw the horizontal door
        generateStaticObject(doorX[4], doorY[4], 1, 1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null); 
        GameObject doorF = returnStaticObject(doorX[5], doorY[5], 1, 1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion, null);
        GameObject doorG = returnStaticObject(doorX[6], doorY[6], 1, 1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion, null);  
        generateStaticObject(doorX[7], doorY[7], 1, 1, ObjectType.DOOR, WorldAssets.mazeHoriDoor, WorldAssets.mazeHorizontalDoorCloseRegion,null);  
        
        // This uses the same 0.2 downward offset and 0.8 size as the single-door button, but with
        // BUTTON_LVL_2 and the caller's question and ID.
        generateButton(btnX, btnY-0.2f,0.8f,0.8f,ObjectType.BUTTON_LVL_2,new GameObject[] {doorB,doorC,doorF,doorG},question,btnID);
        
    }
    
    /* ---
     * generateButton : generates the button itself 
     * 
     * Generates an instance of a button - utilises the animation and the doors that the button
     * is connected to.
     * ---
     * */
    public void generateButton(float x, float y, float width, float height,
			ObjectType button, GameObject[] relatedDoors, String question,int btnID) {
		// relatedDoors is passed through as built by the caller and may hold any number of tiles.
		ButtonObject pensObject = new ButtonObject(x, y, width, height, button,
				relatedDoors,question);

		pensObject.mBtnID = btnID;

		DrawableBitmap btnOn = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), WorldAssets.btnRed,
				WorldAssets.btnRedDown);

		DrawableBitmap btnOff = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), WorldAssets.btnRed,
				WorldAssets.btnRedUp);
		
		//Draw components
		ComponentDraw penRender = new ComponentDraw();
		penRender.setDrawable(btnOn);

		// Frame order is {btnOff, btnOn}, starting at index 0. Swapping the order changes which
		// image each value selects.
		ComponentAnimationMultiValues animation = new ComponentAnimationMultiValues(
				penRender, new DrawableBitmap[] { btnOff, btnOn }, 0);
		pensObject.addComponent(animation);

		pensObject.addComponent(penRender);

		mGameModel.mCollisionGrid.insertStaticObject(pensObject);
		mGameModel.mModelQueue.addObject(pensObject);
	}
    
	/* ---
	 * generateIncrementValue : generates an incremental value for the level
	 * 
	 * Similarly to generateButton; it uses the Multi Value component to set up
	 * current instances of the component class.
	 * --- 
	 * */
    public void generateIncrementValue(float x, float y, float width,
            float height, ObjectType objectType){
        // The object type is always STANDARD_PLATFORM. It starts at value 0, and the nine number
        // frames are ordered one to nine, with index 0 showing the first.
        GameObject incrementValue = new GameObject(x, y, width, height,
                ObjectType.STANDARD_PLATFORM);

        // Starting value
        incrementValue.mCurrentValue = 0; 
        
        DrawableBitmap digit1 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberOneRegion);
        
        DrawableBitmap digit2 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberTwoRegion);
        
        DrawableBitmap digit3 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberThreeRegion);
        
        DrawableBitmap digit4 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberFourRegion);
        
        DrawableBitmap digit5 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberFiveRegion);
        
        DrawableBitmap digit6 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberSixRegion);
        
        DrawableBitmap digit7 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberSevenRegion);
        
        DrawableBitmap digit8 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberEightRegion);
        
        DrawableBitmap digit9 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberNineRegion);
        
     
        // USING MULTI VALUE COMP FOR THIS
        ComponentDraw penRender = new ComponentDraw();
        penRender.setDrawable(digit1);

        ComponentAnimationMultiValues anim = new ComponentAnimationMultiValues(
                penRender, new DrawableBitmap[] { digit1,digit2,digit3,
                		digit4,digit5,digit6,digit7,digit8,digit9 }, 0);
        
        incrementValue.addComponent(anim);

        incrementValue.addComponent(penRender);
        
        mGameModel.mCollisionGrid.insertStaticObject(incrementValue);
        mGameModel.mModelQueue.addObject(incrementValue);
        
        // Only the most recent increment object stays in the registry; each call replaces the
        // previous one.
        RootObject.sSystemFrameWorkRegistry.mGenericGameObject = incrementValue;
    }
    /* ---
     * returnIncrementValue: returns a reference to the generic level increment 
     * ---
     * */
    public GameObject returnIncrementValue(float x, float y, float width, float height,
            ObjectType objectType){
        
        // This repeats generateIncrementValue but leaves the registry untouched, so the caller
        // must keep the returned reference.
        GameObject incrementValue = new GameObject(x, y, width, height,
                ObjectType.STANDARD_PLATFORM);
        
        // Starting value
        incrementValue.mCurrentValue = 0;
        
        // Full list of all the numbers
        DrawableBitmap digit1 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberOneRegion);
        
        DrawableBitmap digit2 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberTwoRegion);
        
        DrawableBitmap digit3 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberThreeRegion);
        
        DrawableBitmap digit4 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberFourRegion);
        
        DrawableBitmap digit5 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberFiveRegion);
        
        DrawableBitmap digit6 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberSixRegion);
        
        DrawableBitmap digit7 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberSevenRegion);
        
        DrawableBitmap digit8 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberEightRegion);
        
        DrawableBitmap digit9 = new DrawableBitmap(
                mGameModel.mGlGraphics.getGL(), WorldAssets.numberSheet,
                WorldAssets.numberNineRegion);
        
     
        // USING MULTI-VALUE COMP FOR THIS
        ComponentDraw penRender = new ComponentDraw();
        penRender.setDrawable(digit1);

        ComponentAnimationMultiValues anim = new ComponentAnimationMultiValues(
                penRender, new DrawableBitmap[] { digit1,digit2,digit3,
                		digit4,digit5,digit6,digit7,digit8,digit9 }, 0);
                
        incrementValue.addComponent(anim);
        incrementValue.addComponent(penRender);

        // Same logic as the generate method above
        mGameModel.mCollisionGrid.insertStaticObject(incrementValue);
        mGameModel.mModelQueue.addObject(incrementValue);
        
        return incrementValue;
        
    }
	

	/* --- generateMultipleBlocksRow : generates a ROW OF CONTIGUOUS OBJECTS (used by generateMultipleRows) --- 
	 * 
	 * Adds the given object, then moves it along the row and creates a new object at each
	 * position sharing its components so that it can be rendered
	 * --- 
	 * */
	public void generateMultipleBlocksRow(GameObject gameObj,
			float count) {
		
		mGameModel.mModelQueue.addObject(gameObj);
		mGameModel.mCollisionGrid.insertStaticObject(gameObj);

		// The loop runs count + 1 times because of the <= test, and the given object is also added
		// before it starts. For example, a count of 2 with width 1 starting at x = 5 places blocks
		// at 5, 6, 7 and 8. A fractional count such as 2.5 behaves like 2.
		for (int i = 0; i <= count; i++) {

			// Moves along by the object width (copies its object)
			gameObj.mPosition.x += gameObj.mWidth;

			GameObject newObj = new GameObject(gameObj.mPosition.x, gameObj.mPosition.y,
					gameObj.mWidth, gameObj.mHeight, gameObj.objectType);

			// Each copy is given the template's component list, so every block in the row draws
			// with the same ComponentDraw.
			newObj.setComponents(gameObj.getComponents());
			mGameModel.mModelQueue.addObject(newObj);
			mGameModel.mCollisionGrid.insertStaticObject(newObj);
		}
	}

	/* --- generateMultipleRows : This generates rows of blocks through the logic outlined above --- 
	 * 
	 * The points array holds the start position and block count of each row.
	 * --- */
	public void generateMultipleRows(float width, float height,
			ObjectType objectType, Texture tex, TextureRegion region,
			float[] rowPoints) {

		GameObject object = new GameObject(rowPoints[0],
				rowPoints[1], width, height, objectType);
		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);
		object.addComponent(penRender);

		// Going up in 3 increments because there are three values at a time;
		// x,y coordinates and the number of further blocks
		for (int i = 0; i < rowPoints.length; i += 3) {

			// The same template object is moved to each row start. generateMultipleBlocksRow adds
			// that object to the queue and grid again on every pass, so it is inserted once per
			// triple.
			object.mPosition.set(rowPoints[i], rowPoints[i + 1]);

			generateMultipleBlocksRow(object, rowPoints[i + 2]);

		}
	}

	/* --- generateMultipleStarRows : GENERATED ARRAY ASSOCIATED WITH THE STARS POSITIONS
	 * --- */
	public void generateMultipleStarRows(float[] starPoints) {

		GameObject object = new GameObject(starPoints[0],
				starPoints[1], 0.3f, 0.3f,
				ObjectType.STAR);
		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), WorldAssets.sGoldStar,
				WorldAssets.sGoldStarRegion);
		penRender.setDrawable(bitmapPen);
		object.addComponent(penRender);

		// Going up in 3 increments because there are three values at a time;
		// x,y coordinates and the number of stars
		for (int i = 0; i < starPoints.length; i += 3) {

			object.mPosition.set(starPoints[i], starPoints[i + 1]);

			generateMultipleStarBlocksRow(object, starPoints[i + 2]);

		}

	}

	/* --- generateMultipleStarBlocksRow : ROW GENERATOR FOR THE STARS
	 * 
	 * Places the stars along a row with a gap between each of them
	 * --- */
	public void generateMultipleStarBlocksRow(GameObject gameObj,
			float count) {

		// Unlike the block rows, the template star is never added itself. Count + 1 stars are
		// created, each offset from the previous one by its width plus 0.7. For example, x = 2
		// with a count of 1 gives stars at 3.0 and 4.0.
		for (int i = 0; i <= count; i++) {

			// Moves along by the object width plus a gap (copies its object)
			gameObj.mPosition.x += gameObj.mWidth + 0.7f;

			GameObject newObj = new GameObject(gameObj.mPosition.x, gameObj.mPosition.y,
					gameObj.mWidth, gameObj.mHeight, gameObj.objectType);

			newObj.setComponents(gameObj.getComponents());
			mGameModel.mModelQueue.addObject(newObj);
			mGameModel.mCollisionGrid.insertStaticObject(newObj);

		}

	}

	/* --- GENERATE MULTIPLE COLUMNS --- 
	 * Generates multiple blocks in a column
	 * Similar pattern to the rows, however the main difference here 
	 * is the position.y is incremented 
	 * --- */
	public void generateMultipleBlocksColumn(GameObject gameObj,
			float count) {

		mGameModel.mModelQueue.addObject(gameObj);
		mGameModel.mCollisionGrid.insertStaticObject(gameObj);

		// This is the vertical version of the row loop: count + 1 extra blocks, stacked by height.
		// The original block is included, so a count of 3 at y = 4 with height 1 fills y = 4
		// through 8.
		for (int i = 0; i <= count; i++) {

			gameObj.mPosition.y += gameObj.mHeight;

			GameObject newObj = new GameObject(gameObj.mPosition.x, gameObj.mPosition.y,
					gameObj.mWidth, gameObj.mHeight, gameObj.objectType);

			newObj.setComponents(gameObj.getComponents());
			mGameModel.mModelQueue.addObject(newObj);
			mGameModel.mCollisionGrid.insertStaticObject(newObj);
		}
	}

	/* --- GENERATE MULTIPLE COLUMN BLOCKS --- 
	 * Generates multiple columns of blocks
	 * --- */
	public void generateMultipleColumns(float width, float height,
			ObjectType objectType, Texture tex, TextureRegion region,
			float[] columnPoints) {

		GameObject object = new GameObject(columnPoints[0], columnPoints[1],
				width, height, objectType);
		ComponentDraw penRender = new ComponentDraw();
		DrawableBitmap bitmapPen = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		penRender.setDrawable(bitmapPen);
		object.addComponent(penRender);

		// Going up in 3 increments because there are three values at a time;
		// x,y coordinates and the number of further blocks
		for (int i = 0; i < columnPoints.length; i += 3) {

			object.mPosition.set(columnPoints[i], columnPoints[i + 1]);

			generateMultipleBlocksColumn(object, columnPoints[i + 2]);

		}
	}

	/* --- generateLargerSquareBlock : CREATES A SQUARE OF TWO BY TWO BLOCKS --- 
	 * Starts at the position of the given object
	 * --- */
	public void generateLargerSquareBlock(GameObject gameObj) {

		float x = gameObj.mPosition.x;
		float y = gameObj.mPosition.y;

		// The offsets are fixed at 1 unit whatever the object's size, so only 1 x 1 templates tile
		// without gaps or overlap. The template itself is not added; four new blocks are.
		float[] pos = { x, y, x + 1, y, x, y + 1, x + 1, y + 1 };

		for (int i = 0; i < pos.length; i += 2) {

			GameObject newObj = new GameObject(pos[i], pos[i + 1],
					gameObj.mWidth, gameObj.mHeight, gameObj.objectType);
			newObj.setComponents(gameObj.getComponents());
			mGameModel.mModelQueue.addObject(newObj);
			mGameModel.mCollisionGrid.insertStaticObject(newObj);
		}

	}

	/* --- generateLeftRightBoundaries : THIS GENERATES THE LEFT AND RIGHT WALL BOUNDARIES --- 
	 * 
	 * Places one block per unit from a height of 4 up to the frustum height
	 * --- */
	public void generateLeftRightBoundaries(Texture tex,TextureRegion region) {

		ComponentDraw buildRender = new ComponentDraw();
		DrawableBitmap drawBuild = new DrawableBitmap(
				mGameModel.mGlGraphics.getGL(), tex, region);
		buildRender.setDrawable(drawBuild);

		// Walls start at height 4 and include FRUSTUM_HEIGHT itself. Every block on both sides
		// shares one ComponentDraw.
		for (float i = 4; i <= GameModel.FRUSTUM_HEIGHT; i++) {

			// BLOCK ON THE LEFT BOUNDS OF SCREEN
			GameObject leftWallBlock = new GameObject(0, i,
					1.0f, 1.0f, ObjectType.LEVEL_WALLS);
			leftWallBlock.addComponent(buildRender);
			mGameModel.mModelQueue.addObject(leftWallBlock);
			mGameModel.mCollisionGrid.insertStaticObject(leftWallBlock);

			// BLOCK ON THE RIGHT BOUNDS OF SCREEN
			GameObject rightWallBlock = new GameObject(
					GameModel.FRUSTUM_WIDTH - 0.55f, i, 1.0f,
					1.0f, ObjectType.LEVEL_WALLS);
			rightWallBlock.addComponent(buildRender);
			mGameModel.mModelQueue.addObject(rightWallBlock);
			mGameModel.mCollisionGrid.insertStaticObject(rightWallBlock);
		}
	}
	
	/* ---
	 * generateGameCeilingBoundary : generate the ceiling boundary to the GameModel
	 * ---
	 * */
	public void generateGameCeilingBoundary(){
		// The starting block has no draw component, so none of the ceiling blocks render; they
		// only collide. A count of 45 yields 47 blocks, from x = 0 to x = 46 at y = 16.
		GameObject ceilingBoundary = new GameObject(0, 16, 1, 1, ObjectType.STANDARD_PLATFORM);
		generateMultipleBlocksRow(ceilingBoundary, 45);
		
	}
	
	/* --- generateTeacher : SETS UP THE IMPLEMENTATION FOR THE NPC ENEMIES --- 
	 * 
	 * Generates this around the ComponentPhysicsTwoPositions
	 * --- */
	
	 public void generateTeacher(float x, float y, float moveLeftBoundary, float moveRightBoundary) {

	        DrawableBitmap drawTextures[];// Array of animation frames for the enemy

	        /* add animation components here for the Teacher Sprite, so it turns
	         *  around once it reaches one boundary
	         */

	        /* Re-use the ComponentAnimation module to bind animation effects */
	        drawTextures = new DrawableBitmap[4];
	        
	        GameObject teacherSprite = new GameObject(x, y, 1.4f, 1.4f,
	                ObjectType.TEACHER);
	        
	        teacherSprite.mDynamicObject = true;
	        
	        // Adding new velocity vector : GameVector (x = 1.2,y = 0) to the right along the x axis
	        teacherSprite.setSpeed(new GameVector(1.2f, 0f));

	        ComponentDraw componentRender = new ComponentDraw();

	        /*
	         * Linking the Bitmap drawable to the two images of the character using regions
	         */
	        DrawableBitmap bitmapRight = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.teacherFaceRight, WorldAssets.teacherRightRegion);
	        
	        DrawableBitmap bitmapRightTwo = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.teacherFaceRight, WorldAssets.teacherCentreRegion);

	        DrawableBitmap bitmapLeft = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.teacherLeft, WorldAssets.teacherLeftLeftRegion);
	        
	        DrawableBitmap bitmapLeftCentre = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.teacherLeft, WorldAssets.teacherLeftCentreRegion);
	        

	        drawTextures[0] = bitmapRight;
	        drawTextures[1] = bitmapRightTwo;
	        drawTextures[2] = bitmapLeft;
	        drawTextures[3] = bitmapLeftCentre;

	        /*
	         * Pass these references to the image list via the setDrawable; bitmaps
	         * are initially going to be horizontal moving right
	         */
	        componentRender.setDrawable(drawTextures[0]);
	        /* Now use the animation module to cycle through the frames */
	        ComponentAnimation animation = new ComponentAnimation(componentRender,
	                drawTextures);
	       	teacherSprite.addComponent(animation);
		
		teacherSprite.addComponent(componentRender);
		
		// Moves the sprite back and forth between the two boundaries
		ComponentPhysicsTwoPositions twoPhysics = new ComponentPhysicsTwoPositions(moveLeftBoundary,moveRightBoundary);
		// The two x values are passed straight through as the left and right turning points.
		teacherSprite.addComponent(twoPhysics);

		mGameModel.mModelQueue.addObject(teacherSprite);
		// This is queued and inserted as dynamic, but unlike generateDynamicObject it gets no
		// collision detection or resolution component.
		mGameModel.mCollisionGrid.insertDynamicObject(teacherSprite);
	
	}
	 
	 	/* --- generateEvilRobot : SETS UP THE IMPLEMENTATION FOR THE NPC ENEMIES --- 
		 * 
		 * Generates this around the ComponentPhysicsTwoPositions
		 * --- */		 
	 public void generateEvilRobot(float x, float y, float moveLeftBoundary, float moveRightBoundary) {

	        DrawableBitmap drawTextures[];// Array of animation frames for the enemy

	        /* add animation components here for the Evil Robot Sprite, so it turns
	         *  around once it reaches one boundary
	         */

	        /* Re-use the ComponentAnimation module to bind animation effects */
	        drawTextures = new DrawableBitmap[4];
	        
	        GameObject evilRobot = new GameObject(x, y, 1.4f, 1.4f,
	                ObjectType.EVIL_ROBOT);
	        
	        evilRobot.mDynamicObject = true;
	        
	        // Adding new velocity vector : GameVector (x = 1.2,y = 0) to the right along the x axis
	        evilRobot.setSpeed(new GameVector(1.2f, 0f));

	        ComponentDraw componentRender = new ComponentDraw();

	        /*
	         * Linking the Bitmap drawable to the two images of the character using regions
	         */
	        DrawableBitmap bitmapRight = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerRightRegion);
	        DrawableBitmap bitmapRightTwo = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerCentreRegion);

	        DrawableBitmap bitmapLeft = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerLeftRegion);
	        DrawableBitmap bitmapLeftCentre = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
	                WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerCentreRegion);

	        drawTextures[0] = bitmapRight;
	        drawTextures[1] = bitmapRightTwo;
	        drawTextures[2] = bitmapLeft;
	        drawTextures[3] = bitmapLeftCentre;

	        /*
	         * Pass these references to the image list via the setDrawable; bitmaps
	         * are initially going to be horizontal moving right
	         */
	        componentRender.setDrawable(drawTextures[0]);
	        /* Now use the animation module to cycle through the frames */
	        ComponentAnimation animation = new ComponentAnimation(componentRender,
	                drawTextures);
		evilRobot.addComponent(animation);
		
		evilRobot.addComponent(componentRender);

		// Moves the sprite back and forth between the two boundaries
		ComponentPhysicsTwoPositions twoPhysics = new ComponentPhysicsTwoPositions(moveLeftBoundary,moveRightBoundary);
		evilRobot.addComponent(twoPhysics);

		mGameModel.mModelQueue.addObject(evilRobot);
		mGameModel.mCollisionGrid.insertDynamicObject(evilRobot);

	}
	 
	public void generateCannonShooter(float x, float y){
		// The cannon is typed as STANDARD_PLATFORM and registered, so only the most recently built
		// cannon is reachable from the registry.
		CannonGameObject cannonShooter = new CannonGameObject(x,y, 1.4f, 1.4f, ObjectType.STANDARD_PLATFORM);
		
		ComponentDraw shooterRender = new ComponentDraw();
		
		DrawableBitmap bitmapCannon = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sCannon,WorldAssets.sCannonRegion);
		shooterRender.setDrawable(bitmapCannon);
		
		cannonShooter.addComponent(shooterRender);
		mGameModel.mModelQueue.addObject(cannonShooter);
		mGameModel.mCollisionGrid.insertStaticObject(cannonShooter);
		
		RootObject.sSystemFrameWorkRegistry.mCannon = cannonShooter;
	}
	public void generateColouredGrid(	int startX,int startY,	int width,	int height,int blockWidth,	int blockHeight){
        
		// setup asset information for the grid of coloured blocks
		DrawableBitmap pinkBlock = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sFunctionGrid,WorldAssets.sFunctionGridPink);
		
		DrawableBitmap greyBlock = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sFunctionGrid,WorldAssets.sFunctionGridGrey);
		
		ComponentDraw renderBlockPink = new ComponentDraw();
		renderBlockPink.setDrawable(pinkBlock);
		
		ComponentDraw renderBlockGrey = new ComponentDraw();
		renderBlockGrey.setDrawable(greyBlock);
		
		// checkerboard: even columns start with pink, odd columns start with grey
		for(int i = startX; i < (startX + (width)); i++){
			for(int j = startY; j < (startY + (height)); j+= 2){
				
				// This builds a checkerboard. Even columns get pink at j and grey at j + 1, and
				// odd columns are reversed. For example, startX 0, startY 0 and width 2, height 2
				// gives pink (0,0), grey (0,1), grey (1,0), pink (1,1). With an odd height, the
				// last pass draws one row past startY + height.
				if((i & 1) == 0){
					drawPinkBlock(i, j, renderBlockPink, blockWidth, blockHeight);
					drawGreyBlock(i, j + 1, renderBlockGrey, blockWidth, blockHeight);
				}
				else{
					drawGreyBlock(i, j, renderBlockGrey, blockWidth, blockHeight);
					drawPinkBlock(i, j + 1, renderBlockPink, blockWidth, blockHeight);
				}
				
			}
		}
		// This stores the inner bounds as {minX, maxX, minY, maxY}. For example, startX 2, width
		// 10, startY 3, height 6 gives {3, 10, 4, 8}. Any earlier grid's points are overwritten.
		RootObject.sSystemFrameWorkRegistry.mGridPoints = new int[]{startX +1,
				((startX + width) - 2),(startY +1),(startY+ height) -1};
    }
	
	public void generateLargeBlockColouredGrid(	int startX,int startY,	int width,	int height,int blockWidth,	int blockHeight){
		DrawableBitmap pinkBlock = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sFunctionGrid,WorldAssets.sFunctionGridPink);
		
		DrawableBitmap greyBlock = new DrawableBitmap(mGameModel.mGlGraphics.getGL(),
				WorldAssets.sFunctionGrid,WorldAssets.sFunctionGridGrey);
		
		ComponentDraw renderBlockPink = new ComponentDraw();
		renderBlockPink.setDrawable(pinkBlock);
		
		ComponentDraw renderBlockGrey = new ComponentDraw();
		renderBlockGrey.setDrawable(greyBlock);
		
		for(int i = startX; i < (startX + (width)); i += 2){
			for(int j = startY; j < (startY + (height)); j += 4){
				
				// Columns step by 2 and the test reads bit 2 of i, so the colours alternate every
				// other step: i = 0 pink, 2 grey, 4 pink, 6 grey. Rows step by 4, with the partner
				// block 2 above.
				if((i & 2) == 0){
					drawPinkBlock(i, j, renderBlockPink, blockWidth, blockHeight);
					drawGreyBlock(i, j+2, renderBlockGrey, blockWidth, blockHeight);
				}
				else{
					drawGreyBlock(i, j, renderBlockGrey, blockWidth, blockHeight);
					drawPinkBlock(i, j+2, renderBlockPink, blockWidth, blockHeight);
				}
				
			}
		}
		
        // This uses the same bounds formula as generateColouredGrid and overwrites the same
        // registry entry.
        RootObject.sSystemFrameWorkRegistry.mGridPoints = new int[]{startX +1,
                ((startX + width) - 2),(startY +1),(startY + height) -1};
    }
	
	private void drawPinkBlock(float i, float j, ComponentDraw renderBlockPink, int blockWidth, int blockHeight)
    {
        // Grid blocks are only queued for drawing and never inserted into the collision grid, so
        // nothing collides with them.
        GameObject block = new GameObject(i, j, blockWidth, blockHeight, ObjectType.STANDARD_PLATFORM);
        block.addComponent(renderBlockPink);
        mGameModel.mModelQueue.addObject(block);        
    }
	
	private void drawGreyBlock(float i, float j, ComponentDraw renderBlockGrey, int blockWidth, int blockHeight)
    {
        GameObject block = new GameObject(i, j, blockWidth, blockHeight, ObjectType.STANDARD_PLATFORM);
        block.addComponent(renderBlockGrey);
        mGameModel.mModelQueue.addObject(block);        
    }
}
