/*
 * Builds each playable world, the end-of-term quiz hand-off and a single-player quiz world, using
 * the fields and hooks inherited from GameModel. Every level method follows one pipeline. It
 * points the graphics wrapper at the renderer's GL handle and loads that level's textures. It
 * creates a fresh ObjectManager as the root loop, loads questions and creates a new SpatialGrid.
 * It then drives the shared LevelBuilder to place terrain, props, doors, stars, agents and the
 * player. Finally it adds the model queue, camera, score updater and quiz logic to the loop,
 * publishes shared references to RootObject.sSystemFrameWorkRegistry and hands the loop to the
 * game thread with setGameRoot.
 */
package com.yc011979.game.world;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.yc011979.game.activities.StandardQuizActivity;
import com.yc011979.game.components.ComponentAnimation;
import com.yc011979.game.components.ComponentCollisionDetection;
import com.yc011979.game.components.ComponentCollisionResolutionControl;
import com.yc011979.game.components.ComponentDraw;
import com.yc011979.game.components.ComponentPhysicsControlObject;
import com.yc011979.game.components.ComponentUpdateFromLinkedObject;
import com.yc011979.game.framework.DrawController;
import com.yc011979.game.framework.DrawableBitmap;
import com.yc011979.game.framework.GLGameRenderer;
import com.yc011979.game.framework.GLGameView;
import com.yc011979.game.framework.GLGraphics;
import com.yc011979.game.framework.GameModel;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.LevelBuilder;
import com.yc011979.game.framework.LevelEightLogic;
import com.yc011979.game.framework.LevelFiveLogic;
import com.yc011979.game.framework.LevelMultiPlayerLogic;
import com.yc011979.game.framework.LevelQuizSystem;
import com.yc011979.game.framework.LevelScoreUpdater;
import com.yc011979.game.framework.LevelSevenLogic;
import com.yc011979.game.framework.LevelSixLogic;
import com.yc011979.game.framework.LevelTwoLogic;
import com.yc011979.game.framework.LoadLevelQuestions;
import com.yc011979.game.framework.ObjectManager;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SpatialGrid;
import com.yc011979.game.framework.TouchInputHandler;
import com.yc011979.game.math.GameVector;

/**
 * Members of this class are defined in the GameModel abstract class. Methods are overridden to create levels, quizzes, etc
 *
 */
public class WorldModel extends GameModel {

    /**
     * The one builder bound to this model in the constructor. Every level method below reuses it,
     * so objects from all levels are created through the same instance. The constructor also
     * stores it in the static registry, where other objects reach it.
     */
    private LevelBuilder mLevelBuilder;

    /**
     * Constructor, makes calls to super
     *
     * @param context     application context
     * @param renderer    render
     * @param glG         graphics class
     * @param level       current level player is on, used to call level method
     * @param gameSurface surface
     */
    public WorldModel(Context context, GLGameRenderer renderer, GLGraphics glG, int level, GLGameView gameSurface) {
        // The constructor calls no level method itself. The level number only goes to
        // setPendingLevel, and the world is built later by whichever levelX or singlePlayerQuiz
        // method runs.
        super(context, renderer, glG, gameSurface);
        setPendingLevel(level);
        // Created after super returns, so the model handed to the builder is already constructed.
        // The builder keeps a reference to this model rather than copying any of its fields.
        mLevelBuilder = new LevelBuilder(this);
        // The registry field is static, so constructing a second WorldModel replaces the builder
        // seen through the registry with the newer one.
        RootObject.sSystemFrameWorkRegistry.mLevelBuilder = mLevelBuilder;
    }

    /**
     * This method builds level one. calls the following method in the LevelBuilder class to create the game world.
     * <p/>
     * Some of the main methods include: rows, columns, boundaries, starting points, end points, enemy agents
     */
    @Override
    public void levelOne() {

        // This must come before loadAssetsLevelOne and the DrawController constructor, because
        // both take mGlGraphics.getGL(). Moving it later would give them whatever GL handle was
        // set before this call.
        mGlGraphics.setGL(mRenderer.mGL);
        // singlePlayerQuiz switches this same field to Multiplayer. Every level method therefore
        // sets Main_Player again, so touches steer the main player after the quiz has run.
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
        WorldAssets.loadAssetsLevelOne(mGlGraphics.getGL(), mContext);//method from WorldAssets class to load textures
        // A new manager replaces the previous loop for all later addObject calls. The game thread
        // keeps running the old root until setGameRoot is called at the end of the method.
        mMainLoop = new ObjectManager();//initialise new game objects
        mDrawController = new DrawController(mGlGraphics.getGL());//initialise draw controller
        // The draw controller is the first object added to the new loop. Every later addition
        // (model queue, camera, score updater, quiz logic) is placed after it.
        mMainLoop.addObject(mDrawController);//add draw to manager

        // Questions are keyed by mCurrentLevel. loadFromDatabase runs before the reference goes
        // into the registry, so readers of the registry get a loaded object.
        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);//load question then store them
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;

        // Each level gets a new grid sized from the frustum constants. The third argument is 7 in
        // every method of this class. The grid is built before any generate call and is published
        // to the registry only near the end of the method.
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        // The background is the first object the builder creates for this level.
        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateTeacher(25.0f, 4.7f, 25, 30);
        mLevelBuilder.generateEvilRobot(27f, 8.2f, 28, 31);

        // Each floor array holds one entry of three numbers. The lower and upper layers differ
        // only in the second value (1 versus 3), which stacks soil under grass. The third value is
        // half the frustum width.
        float[] floorPointsLower = new float[]{-1.0f, 1.0f, (FRUSTUM_WIDTH / 2)};
        float[] floorPointsUpper = new float[]{-1.0f, 3.0f, (FRUSTUM_WIDTH / 2)};

        // Both floor calls pass 2, 2 as their first two arguments, while the maze rows and columns
        // further down pass 1, 1. The texture and region pair decides how the row is drawn.
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.soilBlock, WorldAssets.soilBlockRegion, floorPointsLower);
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.grassBlock, WorldAssets.grassBlockRegion, floorPointsUpper);
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.floorBlock, WorldAssets.floorBlockRegion);

        // The keyword props pass null as the last argument. Unlike the NUMBER objects in
        // levelFour, no value is attached to them.
        mLevelBuilder.generateStaticObject(33, 4.5f, 3, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keywords, WorldAssets.keywordPrintf, null);
        mLevelBuilder.generateStaticObject(4, 9, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keywords, WorldAssets.keywordInt, null);
        mLevelBuilder.generateStaticObject(12.2f, 6, 1.5f, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keywords, WorldAssets.keywordChar, null);
        mLevelBuilder.generateStaticObject(20, 9, 3, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keywords, WorldAssets.keywordScanf, null);
        mLevelBuilder.generateStaticObject(13, 12, 2, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keywords, WorldAssets.keywordVoid, null);


        //STARS
        float[] starPositions = new float[]{0, 9.4f, 2, 6, 12.4f, 3, 13.0f, 6.4f, 3, 28.0f, 9.6f, 3, 20.0f, 5, 3};
        // The fifteen values form five entries of three numbers each: (0, 9.4, 2), (6, 12.4, 3),
        // (13, 6.4, 3), (28, 9.6, 3) and (20, 5, 3).
        mLevelBuilder.generateMultipleStarRows(starPositions);


        //  MAIN PLAYER MID LEVEL COLLISION MODELS
        float[] myArray = new float[]{0, 8, 4, 5, 11, 8, 8, 7.3f, 2, 14, 8, 7, 10, 5, 3, 23, 11, 2, 29, 12, 4, 25, 7, 5};
        // The 24 values form eight entries of three, from (0, 8, 4) to (25, 7, 5). They use
        // floorBlock at 1, 1, the same pair the side boundaries use.
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.floorBlock, WorldAssets.floorBlockRegion, myArray);
        float[] colArray = new float[]{11, 3, 7, 19, 10, 5, 19, 3, 4, 26, 6, 5, 35, 3, 12};
        // The fifteen values form five column entries. The last one, (35, 3, 12), has the largest
        // third value in the array.
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.floorBlock, WorldAssets.floorBlockRegion, colArray);

        // The ceiling is generated only after the floor and maze rows. No call in this method
        // depends on it being earlier.
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateStartMarker(5, 4.7f);

        // The INFORMATION type is what sets this object apart from the decorative keyword props,
        // which share the STANDARD_OBJECT type.
        mLevelBuilder.generateStaticObject(9.4f, 8.5f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);

        //Vertical Door
        float doorX = 5;
        float doorY = 8;
        // A door is four one-unit blocks stacked at doorY, doorY + 1, doorY + 2 and doorY + 3.
        // With doorY = 8 that gives y = 8, 9, 10 and 11. The top and bottom blocks are created
        // without keeping a reference.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        // Only the two middle blocks are returned, so that they can be stored in the registry
        // below.
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        // Slots 0 and 1 hold the middle blocks at y = 9 and y = 10. The outer blocks at y = 8 and
        // y = 11 are never referenced again from this method.
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0] = doorB;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1] = doorC;

        // The cannon shooter is placed at x = 40, before the end marker and the player.
        mLevelBuilder.generateCannonShooter(40f, 4.7f);
        mLevelBuilder.generateEndMarker(32.3f, 13.2f);

        //main player pushed last onto list
        mLevelBuilder.generateMainPlayer(2, 5);
        // The model queue goes into the loop only after all generate calls. It sits after the draw
        // controller and before the camera.
        mMainLoop.addObject(mModelQueue);
        // The camera's x focus starts at the player's current x, and the camera then follows the
        // player. Placing these two calls above generateMainPlayer would read whatever mMainPlayer
        // held before.
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        // The grid and quiz logic are published only after the world is built, so these two
        // registry fields keep their earlier values until this point.
        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        // A new score updater is created for each level with the arguments (0, 0), so no state
        // carries over from the previous updater object.
        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        // The quiz logic is the last object added to the loop in this method.
        mMainLoop.addObject(mLevelLogic);
        // Only this call makes the new loop the one the game thread runs. Every object must be
        // added to mMainLoop before this point.
        mGameThread.setGameRoot(mMainLoop);
    }

    /*
     * Generate level two.
     */
    @Override
    public void levelTwo() {

        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsLevelTwo(mGlGraphics.getGL(), mContext);
        // Unlike levelOne, this method creates its own LevelQuizSystem before building. The
        // registry's levelQuiz and the loop both receive this new instance at the end.
        mLevelLogic = new LevelQuizSystem();
        // Level two sets the control type after loading assets, while levelOne sets it before. No
        // call between the two positions reads it.
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
        mMainLoop = new ObjectManager();
        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);

        //load Level Questions
        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;

        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);

        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion);

        //BTM FLOOR
        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        // Both floor entries share one array and one texture. They are (-1, 1, width / 2) and (-1,
        // 3, width / 2), where levelOne uses two arrays with soil and grass.
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, floorPointsLower);
        // The first twenty entries all use y = 3.5, with x running from 16 to 35 one unit apart,
        // and only the third value changes (8, 8, 6, 6, 4 …). The last entry, (32, 13.5, 2),
        // stands apart from that run.
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM,
                WorldAssets.buildingBlock,
                WorldAssets.buildingBlockRegion,
                new float[]{16, 3.5f, 8,
                        17, 3.5f, 8,
                        18, 3.5f, 6,
                        19, 3.5f, 6,
                        20, 3.5f, 4,
                        21, 3.5f, 4,
                        22, 3.5f, 4,
                        23, 3.5f, 4,
                        24, 3.5f, 4,
                        25, 3.5f, 6,
                        26, 3.5f, 2,
                        27, 3.5f, 1,
                        28, 3.5f, 1,
                        29, 3.5f, 2,
                        30, 3.5f, 6,
                        31, 3.5f, 6,
                        32, 3.5f, 6,
                        33, 3.5f, 7,
                        34, 3.5f, 7,
                        35, 3.5f, 11,
                        32, 13.5f, 2});


        //doors
        float doorX = 17;
        float doorY = 12.5f;
        // The first door's blocks sit at x = 17 with y = 12.5, 13.5, 14.5 and 15.5. The middle two
        // are at 13.5 and 14.5.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        // Slots 0 and 1 take the middle blocks of the first door. Slots 2 and 3 are filled by the
        // second door further down.
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0] = doorB;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1] = doorC;

        // The processor blocks and the letter and number tiles in this group are typed
        // STANDARD_PLATFORM. The X tile at 27.5, 8.5 is STANDARD_OBJECT instead.
        mLevelBuilder.generateStaticObject(27, 6.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.processor, WorldAssets.processorRegion, null);
        mLevelBuilder.generateStaticObject(28, 6.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.processor, WorldAssets.processorRegion, null);
        mLevelBuilder.generateStaticObject(27.5f, 7.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableY, null);
        // The X tile is returned so that it can be named. Its sprite region, variableX, is also
        // used by a platform tile at 26, 4.5.
        GameObject x = mLevelBuilder.returnStaticObject(27.5f, 8.5f, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.keyvalues, WorldAssets.variableX, null);
        // The name is the only marker this method puts on this object. Any comparison elsewhere
        // against the string must match its exact spelling.
        x.mName = "XVALUE";
        mLevelBuilder.generateStaticObject(25, 10.9f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, null);
        // This plus sign is the one dynamic object here whose reference is kept. Its last argument
        // is true, while the four dynamic objects further down pass false.
        GameObject movePlus = mLevelBuilder.returnDynamicObject(26.2f, 12, 1, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.mathSigns, WorldAssets.plusSign, true);
        // As with XVALUE, this string is the only thing that tells this object apart from other
        // MOVE_OBJECT instances built from the same texture.
        movePlus.mName = "MOVE_PLUS";
        // Together with the tiles at y = 4.5 and 3.5, this builds a small table of tiles at x = 25
        // to 28. The rows show variableX next to numberOneRegion and variableY next to
        // numberThreeRegion.
        mLevelBuilder.generateStaticObject(25, 5.5f, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sStackValue, WorldAssets.sStackValueRegion, null);
        mLevelBuilder.generateStaticObject(27, 5.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.equalsSign, null);
        mLevelBuilder.generateStaticObject(26, 4.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableX, null);
        mLevelBuilder.generateStaticObject(27, 4.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.equalsSign, null);
        mLevelBuilder.generateStaticObject(28, 4.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.numberSheet, WorldAssets.numberOneRegion, null);
        mLevelBuilder.generateStaticObject(26, 3.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableY, null);
        mLevelBuilder.generateStaticObject(27, 3.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.equalsSign, null);
        mLevelBuilder.generateStaticObject(28, 3.5f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.numberSheet, WorldAssets.numberThreeRegion, null);

        doorX = 32;
        doorY = 11.5f;
        // The second door sits at x = 32 with y = 11.5, 12.5, 13.5 and 14.5. Its middle blocks at
        // 12.5 and 13.5 fill registry slots 2 and 3.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorD = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorE = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[2] = doorD;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[3] = doorE;


        //  MAIN PLAYER MID LEVEL COLLISION MODELS
        float[] memoryPoints = new float[]{
                0.0f, 7.0f, 9f,
                0.0f, 10f, 8f,
                0.0f, 13f, 8f,
                13.0f, 6f, 1,
                12.0f, 12f, 2
        };
        // The fifteen values form five row entries. The first three start at x = 0, at y = 7, 10
        // and 13.
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.memoryBlock, WorldAssets.memoryBlockRegion, memoryPoints);
        // Two column entries of height value 3 at x = 26 and 29, both starting at y = 6.5. They
        // sit on either side of the processor blocks at 27 and 28.
        float[] memoryPointsCol = new float[]{26, 6.5f, 3, 29, 6.5f, 3};
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.memoryBlock, WorldAssets.memoryBlockRegion, memoryPointsCol);


        // The information computer uses 1.4 by 1.4, the same as in the other levels that place
        // one.
        mLevelBuilder.generateStaticObject(14.1f, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);


        //DYNAMIC OBJECTS INCREMENT
        mLevelBuilder.generateDynamicObject(8.0f, 8.15f, 1.0f, 1.0f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sLevelTwoValues, WorldAssets.sLevelTwoValuesB, false);
        mLevelBuilder.generateDynamicObject(4.0f, 8.15f, 3.0f, 1.0f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sLevelTwoVariables, WorldAssets.sLevelTwoVariablesA, false);

        mLevelBuilder.generateDynamicObject(8.0f, 11.15f, 1.0f, 1.0f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sLevelTwoValues, WorldAssets.sLevelTwoValuesA, false);
        mLevelBuilder.generateDynamicObject(4.0f, 11.15f, 3.0f, 1.0f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sLevelTwoVariables, WorldAssets.sLevelTwoVariablesB, false);

        // A LEVEL_COMPUTER terminal is placed at 4.0, 14.2, above both rows of movable values.
        mLevelBuilder.generateStaticObject(4.0f, 14.2f, 1.4f, 1.4f, RootObject.ObjectType.LEVEL_COMPUTER, WorldAssets.terminalSprite, WorldAssets.terminalSpriteRegion, null);

        mLevelBuilder.generateTeacher(22f, 9.7f, 21, 24);

        //stars
        float[] starPositionsThree = new float[]{12.0f, 7.5f, 2.0f, 17.0f, 12.0f, 1.0f};
        // Two star entries: (12, 7.5, 2) and (17, 12, 1).
        mLevelBuilder.generateMultipleStarRows(starPositionsThree);

        //START MARKER
        mLevelBuilder.generateStartMarker(6f, 4.7f);
        // The end marker at 33.5, 12.7 lies within the y span of the second door (11.5 to 15.5)
        // and one unit to its right.
        mLevelBuilder.generateEndMarker(33.5f, 12.7f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(2, 5);

        // LevelTwoLogic is added after the draw controller but before the model queue, camera,
        // score updater and quiz logic. Among the logic objects, it is first in the loop's order.
        LevelTwoLogic levelTwoLogic = new LevelTwoLogic();
        mMainLoop.addObject(levelTwoLogic);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);
    }

    /*
     * This level builds some more complex objects and mechanics dependent on previous levels
     */
    @Override
    public void levelThree() {


        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsLevelThree(mGlGraphics.getGL(), mContext);
        // A fresh quiz system is created before the loop, as in levels two to eight. The registry
        // and loop get it at the end of the method.
        mLevelLogic = new LevelQuizSystem();
        mMainLoop = new ObjectManager();
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);

        //This level questions are also loaded into the registry so other Objects can access them
        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells
        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.mazeWall, WorldAssets.mazeWallRegion);

        // The same two floor entries as level two, drawn with the maze wall texture.
        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mazeWall, WorldAssets.mazeWallRegion, floorPointsLower);

        // The 21 values form seven row entries of maze wall, from (0, 7, 8) to (30, 7, 3).
        float[] memoryPoints = new float[]{
                0.0f, 7.0f, 8,
                0.0f, 13f, 8f,
                3f, 10f, 2f,
                12.0f, 7f, 8,
                13.0f, 10f, 7,
                25, 11, 4,
                30, 7, 3
        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mazeWall, WorldAssets.mazeWallRegion, memoryPoints);

        // Five column entries. The last one, (35, 3.5, 11), is the same right-hand column that
        // levels four to eight also generate.
        float[] columnMazePoints = new float[]{
                9.0f, 7.0f, 2,
                6f, 10f, 2f,
                13f, 9f, 3f,
                25f, 6f, 6f,
                35f, 3.5f, 11
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mazeWall, WorldAssets.mazeWallRegion, columnMazePoints);


        ///BUTTON TO CONTROL TWO DOORS
        float[] staticDoorX = new float[]{13, 13, 13, 13, 9, 10, 11, 12};
        float[] staticDoorY = new float[]{4, 5, 6, 7, 7, 7, 7, 7};
        // The arguments after the arrays are an integer (4 here), the position 9, 4.5, the
        // condition text drawn as C-like pseudo-code, and a trailing integer. The trailing integer
        // is 0, 1, 2 and 3 across the four calls, so each call gets a different one.
        mLevelBuilder.generateButtonAndTwoDoor(staticDoorX, staticDoorY, 4, 9f, 4.5f, "if( x > 2){\n\topen door A \n}else{ \n\topen door B\n}", 0);

        float[] staticADoorX = new float[]{9, 9, 9, 9, 9, 10, 11, 12};
        // The second set has a vertical run at x = 9, y = 10 to 13, and a horizontal run along y =
        // 13, x = 9 to 12. The two runs share the corner block at (9, 13).
        float[] staticADoorY = new float[]{10, 11, 12, 13, 13, 13, 13, 13};
        mLevelBuilder.generateButtonAndTwoDoor(staticADoorX, staticADoorY, 14, 13f, 8f, "if( x < 0){\n\topen door A \n}else{ \n\topen door B\n}", 1);

        // The third set has a vertical run at x = 28, y = 4 to 7, and a horizontal run along y =
        // 7, x = 25 to 28.
        float[] staticBDoorX = new float[]{28, 28, 28, 28, 25, 26, 27, 28};
        float[] staticBDoorY = new float[]{4, 5, 6, 7, 7, 7, 7, 7};
        mLevelBuilder.generateButtonAndTwoDoor(staticBDoorX, staticBDoorY, 1, 24f, 4.5f, "if( x >= 2){ \n\topen door A \n}else{ \n\topen door B\n}", 2);

        float[] staticCDoorX = new float[]{25, 25, 25, 25, 22, 23, 24, 25};
        // Unlike the other three sets, the two runs here do not meet. The vertical run is at x =
        // 25, y = 13 to 16, and the horizontal run is along y = 10, x = 22 to 25.
        float[] staticCDoorY = new float[]{13, 14, 15, 16, 10, 10, 10, 10};
        mLevelBuilder.generateButtonAndTwoDoor(staticCDoorX, staticCDoorY, 1, 21f, 11f, "if( x == 1){ \n\topen door A \n}else{ \n\topen door B\n}", 3);


        mLevelBuilder.generateTeacher(18f, 4.7f, 17, 21);
        mLevelBuilder.generateEvilRobot(16f, 11.2f, 15, 19);

        // Four star entries: (1, 8.5, 4), (3, 11.5, 1), (1, 14.5, 5) and (13, 8.5, 4).
        float[] starPositions = new float[]{1.0f, 8.5f, 4, 3.0f, 11.5f, 1, 1.0f, 14.5f, 5, 13.0f, 8.5f, 4};
        mLevelBuilder.generateMultipleStarRows(starPositions);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);

        //START MARKER
        mLevelBuilder.generateStartMarker(6f, 4.7f);
        // In this method the start marker, end marker and cannon shooter are generated after
        // generateMainPlayer.
        mLevelBuilder.generateEndMarker(33f, 8.4f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);

    }

    /**
     * This level builds more complex objects and is dependent on mechanics build in
     * previous levels
     */
    @Override
    public void levelFour() {

        mGlGraphics.setGL(mRenderer.mGL);

        WorldAssets.loadAssetsLevelFour(mGlGraphics.getGL(), mContext);
        // The same per-level quiz system as levels two to eight, created before the loop and
        // published at the end.
        mLevelLogic = new LevelQuizSystem();

        mMainLoop = new ObjectManager();
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;

        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);

        //This level questions are also loaded into the registry so other Objects can access them
        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;

        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion);

        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, floorPointsLower);

        // The 27 values form nine row entries, written one entry per line.
        float[] memoryPoints = new float[]{
                0.0f, 7.0f, 6,
                0.0f, 13f, 3f,
                12.0f, 7.5f, 4,
                12.0f, 13f, 3f,
                17.0f, 7.5f, 7,
                17.0f, 11.5f, 3,
                30, 9.9f, 4,
                31, 7.5f, 3,
                28, 13.1f, 5

        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, memoryPoints);

        // Nine column entries. One of them, (2, 7, 0), has a third value of 0, and the others
        // range from 1 to 11.
        float[] columnMazePoints = new float[]{
                17f, 3.5f, 3,
                1f, 7f, 1,
                2f, 7f, 0,
                5f, 12f, 3,
                12f, 12f, 3,
                17f, 10.5f, 5,
                35.0f, 3.5f, 11,
                29.0f, 13.1f, 2,
                25.0f, 7.5f, 4
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, columnMazePoints);

        //terminal
        float doorX = 17;
        float doorY = 7.5f;
        float door2X = 31;
        float door2Y = 4.5f;
        // The LEVEL_COMPUTER terminal at 18.5, 8.7 sits just right of the first door at x = 17.
        mLevelBuilder.generateStaticObject(18.5f, 8.7f, 1.2f, 1.2f, RootObject.ObjectType.LEVEL_COMPUTER, WorldAssets.terminalSprite, WorldAssets.terminalSpriteRegion, null);
        // The first door at x = 17 spans y = 7.5, 8.5, 9.5 and 10.5. Its middle blocks are at 8.5
        // and 9.5.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        // The second door at x = 31 spans y = 4.5, 5.5, 6.5 and 7.5. Its middle blocks are at 5.5
        // and 6.5.
        mLevelBuilder.generateStaticObject(door2X, door2Y, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorD = mLevelBuilder.returnStaticObject(door2X, door2Y + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorE = mLevelBuilder.returnStaticObject(door2X, door2Y + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(door2X, door2Y + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);


        // All four slots are filled here at once: 0 and 1 from the door at x = 17, and 2 and 3
        // from the door at x = 31.
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0] = doorB;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1] = doorC;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[2] = doorD;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[3] = doorE;


        // This and the next three calls form one line of tiles at y = 14, x = 1 to 4: the int
        // keyword, x, the equals sign and an increment value. The increment value is the only one
        // built with generateIncrementValue.
        mLevelBuilder.generateStaticObject(1, 14f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keywords, WorldAssets.keywordInt, null);
        mLevelBuilder.generateStaticObject(2, 14f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableX, null);
        mLevelBuilder.generateStaticObject(3, 14f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.equalsSign, null);
        mLevelBuilder.generateIncrementValue(4, 14f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM);


        //while loop and for loop statements, each built from two regions of its sprite sheet
        mLevelBuilder.generateStaticObject(14.5f, 15.1f, 4.0f, 1.2f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sWhileStatement, WorldAssets.sWhileStatementRegion, null);
        mLevelBuilder.generateStaticObject(14.5f, 14.1f, 4.0f, 1.2f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sWhileStatement, WorldAssets.sDoorCloseRegion, null);

        mLevelBuilder.generateStaticObject(32.0f, 15.1f, 5.0f, 1.0f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sForStatement, WorldAssets.sForStatementRegion, null);
        mLevelBuilder.generateStaticObject(32.0f, 14.1f, 5.0f, 1.0f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sForStatement, WorldAssets.sForPrintRegion, null);


        //DIFFERENT NUMBERS
        mLevelBuilder.generateStaticObject(21, 12.5f, 1, 1, RootObject.ObjectType.NUMBER, WorldAssets.numberSheet, WorldAssets.numberOneRegion, 1);
        mLevelBuilder.generateStaticObject(18, 12.5f, 1, 1, RootObject.ObjectType.NUMBER, WorldAssets.numberSheet, WorldAssets.numberTwoRegion, 2);
        mLevelBuilder.generateStaticObject(30, 4.5f, 1, 1, RootObject.ObjectType.NUMBER, WorldAssets.numberSheet, WorldAssets.numberThreeRegion, 3);
        mLevelBuilder.generateStaticObject(22, 4.5f, 1, 1, RootObject.ObjectType.NUMBER, WorldAssets.numberSheet, WorldAssets.numberFourRegion, 4);
        mLevelBuilder.generateStaticObject(33, 10.9f, 1, 1, RootObject.ObjectType.NUMBER, WorldAssets.numberSheet, WorldAssets.numberFiveRegion, 5);


        //ENEMY AGENTS
        mLevelBuilder.generateEvilRobot(19, 4.7f, 19, 21);
        mLevelBuilder.generateStaticObject(15.8f, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);
        // Of the four star entries, three have a third value of 0: (0, 10, 0), (1, 9, 0) and (12,
        // 8.5, 0). Only (2, 8.2, 3) has a nonzero third value.
        float[] starPositions = new float[]{0, 10, 0, 1.0f, 9.0f, 0, 2.0f, 8.2f, 3, 12.0f, 8.5f, 0};
        mLevelBuilder.generateMultipleStarRows(starPositions);

        //TEACHER
        mLevelBuilder.generateTeacher(12, 4.7f, 11, 15);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);

        //START MARKER
        mLevelBuilder.generateStartMarker(6f, 4.7f);

        mLevelBuilder.generateEndMarker(33.6f, 4.7f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);

    }

    /**
     * This level is dependent on previous levels and introduces arrays to the game
     */
    @Override
    public void levelFive() {

        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsLevelFive(mGlGraphics.getGL(), mContext);
        // The same per-level quiz system as the other levels, created before building.
        mLevelLogic = new LevelQuizSystem();
        mMainLoop = new ObjectManager();


        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);

        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;

        // The control type is set after the questions load here. No call between its position here
        // and in other methods reads it.
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells


        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion);

        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, floorPointsLower);

        // Eight row entries. The last one, (32.4, 6, 1), is the only entry not on a whole-number
        // x.
        float[] memoryPoints = new float[]{
                0.0f, 7.0f, 6,
                0.0f, 9f, 4f,
                8f, 10f, 10,
                20f, 10f, 13,
                11f, 11f, 4,
                21f, 11f, 5,
                26f, 11f, 7,
                32.4f, 6f, 1
        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, memoryPoints);
        // Five column entries. One of them, (30, 4.4, 0), has a third value of 0.
        float[] columnMazePoints = new float[]{
                12f, 3.8f, 1,
                18.0f, 3.8f, 1,
                24.0f, 3.8f, 1,
                30.0f, 4.4f, 0,
                35.0f, 3.5f, 11
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, columnMazePoints);
        // This is the only row in this method typed LEVEL_WALLS rather than STANDARD_PLATFORM. It
        // is a single entry (11, 4.4, 18) drawn with the memory block texture.
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.LEVEL_WALLS, WorldAssets.memoryBlock, WorldAssets.memoryBlockRegion, new float[]{11.0f, 4.4f,18});


        //ARRAY INSERT STATEMENTS
        mLevelBuilder.generateStaticObject(14f, 5.4f, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sArrayInsert, WorldAssets.sArrayInsert0, null);
        mLevelBuilder.generateStaticObject(17.3f, 5.4f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);

        mLevelBuilder.generateStaticObject(20f, 5.4f, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sArrayInsert, WorldAssets.sArrayInsert1, null);
        mLevelBuilder.generateStaticObject(23.3f, 5.4f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);

        mLevelBuilder.generateStaticObject(26, 5.4f, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sArrayInsert, WorldAssets.sArrayInsert2, null);
        mLevelBuilder.generateStaticObject(29.3f, 5.4f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);


        // Two array definition tiles from one texture, with different regions and sizes: 3 by 1 at
        // 2, 10 and 5 by 1 at 3, 8.
        mLevelBuilder.generateStaticObject(2, 10, 3, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sArrayDefined, WorldAssets.sArrayDefinedRegion, null);
        mLevelBuilder.generateStaticObject(3, 8f, 5, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sArrayDefined, WorldAssets.sShortArrayRegion, null);

        // The three values share the name ARRAY_ASSIGN_VALUE, so the name alone cannot tell them
        // apart. mCurrentValue separates them and matches each sprite: four is 4, seven is 7 and
        // eight is 8.
        GameObject fourAssign = mLevelBuilder.returnDynamicObject(25, 7f, 1, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.numberSheet, WorldAssets.numberFourRegion, true);
        fourAssign.mName = "ARRAY_ASSIGN_VALUE";
        fourAssign.mCurrentValue = 4;
        GameObject sevenAssign = mLevelBuilder.returnDynamicObject(14f, 7f, 1, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.numberSheet, WorldAssets.numberSevenRegion, true);
        sevenAssign.mName = "ARRAY_ASSIGN_VALUE";
        sevenAssign.mCurrentValue = 7;
        GameObject eightAssign = mLevelBuilder.returnDynamicObject(19f, 7f, 1, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.numberSheet, WorldAssets.numberEightRegion, true);
        eightAssign.mName = "ARRAY_ASSIGN_VALUE";
        eightAssign.mCurrentValue = 8;


        //ARRAY
        mLevelBuilder.generateStaticObject(16.5f, 11f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.leftBracket, null);
        mLevelBuilder.generateStaticObject(15.3f, 11f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keywords, WorldAssets.keywordPrintf, null);
        mLevelBuilder.generateStaticObject(17.2f, 11f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sPrintd, WorldAssets.sPrintdRegion, null);
        mLevelBuilder.generateStaticObject(18.2f, 11f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableX, null);
        mLevelBuilder.generateStaticObject(19f, 11f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSquareLeftBracket, null);

        // The ELEMENT block sits at y = 10, one unit below the rest of the printf line. It is the
        // only part of the line that is returned and named.
        GameObject quizObject = mLevelBuilder.returnStaticObject(20, 10, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.memoryBlock, WorldAssets.memoryBlockRegion, null);
        quizObject.mName = "ELEMENT";

        // The closing square bracket (20.8), right bracket (21.5) and semicolon (22.1) complete
        // the line after the ELEMENT slot at x = 20.
        mLevelBuilder.generateStaticObject(20.8f, 11f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSquareRightBracket, null);
        mLevelBuilder.generateStaticObject(21.5f, 11.0f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.rightBracket, null);
        mLevelBuilder.generateStaticObject(22.1f, 11.0f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);


        // Two movable index values, 0 and 2, sit at y = 12 above the line. Each mCurrentValue
        // matches its number sprite, and both use a reduced size of 0.7 by 0.9.
        GameObject arrayZeroValue = mLevelBuilder.returnDynamicObject(19, 12f, 0.7f, 0.9f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.numberSheet, WorldAssets.numberZeroRegion, true);
        arrayZeroValue.mCurrentValue = 0;
        GameObject arrayTwoValue = mLevelBuilder.returnDynamicObject(22, 12f, 0.7f, 0.9f, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.numberSheet, WorldAssets.numberTwoRegion, true);
        arrayTwoValue.mCurrentValue = 2;


        //Vertical Door
        float doorX = 8;
        float doorY = 7;
        // The door at x = 8 spans y = 7, 8, 9 and 10. Its middle blocks at 8 and 9 are collected
        // below.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        // Unlike the other levels, the middle door blocks are not put in the registry's
        // mObjectsToRemove. They are passed straight to LevelFiveLogic in a two-element array,
        // doorB first.
        GameObject[] arr = new GameObject[2];
        arr[0] = doorB;
        arr[1] = doorC;

        LevelFiveLogic levelFiveLogic = new LevelFiveLogic(arr);
        // LevelFiveLogic enters the loop after the draw controller and before the model queue.
        mMainLoop.addObject(levelFiveLogic);


        // Two star entries: (5, 8, 1) and (3, 10, 1).
        float[] starPositions = new float[]{5.0f, 8, 1, 3.0f, 10.0f, 1};
        mLevelBuilder.generateMultipleStarRows(starPositions);

        mLevelBuilder.generateStaticObject(33.5f, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);

        mLevelBuilder.generateTeacher(30.0f, 12.2f, 28, 31);
        mLevelBuilder.generateEvilRobot(10f, 11.2f, 9, 11.2f);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);

        //START MARKER
        mLevelBuilder.generateStartMarker(6f, 4.7f);
        mLevelBuilder.generateEndMarker(33.6f, 12.3f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);
    }

    @Override
    public void levelSix() {

        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsLevelSix(mGlGraphics.getGL(), mContext);
        // The same per-level quiz system as the other levels. LevelSixLogic is added after it at
        // the end.
        mLevelLogic = new LevelQuizSystem();

        mMainLoop = new ObjectManager();


        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;

        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion);

        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, floorPointsLower);


        // The coloured grid is generated before the thin 0.6-sized row at y = 4.2. Its arguments
        // do not follow the three-per-entry array layout.
        mLevelBuilder.generateColouredGrid(17, 5, 18, 5, 1, 1);
        // The only row built at size 0.6 by 0.6: a single entry (15, 4.2, 31).
        float[] rowGapPoints = new float[]{15f, 4.2f, 31};
        mLevelBuilder.generateMultipleRows(0.6f, 0.6f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, rowGapPoints);

        // Three row entries. The last one, (15, 10.5, 0), has a third value of 0.
        float[] rowMazePoints = new float[]{
                0.0f, 7.0f, 5,
                15.0f, 11f, 19,
                15.0f, 10.5f, 0
        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, rowMazePoints);
        // Thirteen column entries: six near x = 11 to 16, whose last three have a third value of
        // 0; four at x = 31 to 34 on y = 10; and the right-hand column at x = 35.
        float[] columnMazePoints = new float[]{
                16f, 3.5f, 5,
                15f, 3.5f, 4,
                14f, 3.5f, 4,
                13f, 5.5f, 0,
                12f, 5.5f, 0,
                11f, 5.5f, 0,

                31.0f, 10.0f, 1,
                32.0f, 10.0f, 1,
                33.0f, 10.0f, 1,
                34.0f, 10.0f, 1,

                35.0f, 3.5f, 11
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, columnMazePoints);


        // The FUNCTION-typed terminal at 25, 12 is the only object of that type in this class.
        mLevelBuilder.generateStaticObject(25f, 12.0f, 1, 1, RootObject.ObjectType.FUNCTION, WorldAssets.terminalSprite, WorldAssets.terminalSpriteRegion, null);
        // Three objects cut from the sMoveRightFunc texture are tagged 1, 2 and 3 through
        // mCurrentValue. The tag, not the variable name, is the only value this method sets on
        // them.
        GameObject struct = mLevelBuilder.returnStaticObject(19f, 12.0f, 6, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sMoveRightFunc, WorldAssets.sMoveRightFuncRegion, null);
        struct.mCurrentValue = 1;
        GameObject structIntX = mLevelBuilder.returnStaticObject(13.0f, 7.5f, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sMoveRightFunc, WorldAssets.sMoveRightRightBrack, null);
        structIntX.mCurrentValue = 2;
        GameObject structIntY = mLevelBuilder.returnStaticObject(14f, 9.5f, 3, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sMoveRightFunc, WorldAssets.speedXIncreaseRegion, null);
        structIntY.mCurrentValue = 3;


        // The controllable object is built by hand rather than through the builder. It is typed
        // MAIN_PLAYER, starts with zero speed and is marked dynamic. It is a separate object from
        // mMainPlayer, which generateMainPlayer provides further down.
        GameObject controlObject = new GameObject(19.0f, 9.0f, 1.0f, 1.0f, RootObject.ObjectType.MAIN_PLAYER);
        controlObject.setSpeed(new GameVector(0.0f, 0.0f));
        controlObject.mDynamicObject = true;

        //RENDER
        ComponentDraw componentRender = new ComponentDraw();
        // Four frames come from two textures, each face texture giving a side region and a centre
        // region. The array order right, right-centre, left, left-centre is the order
        // ComponentAnimation receives them in.
        DrawableBitmap bitmapRight = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerRightRegion);
        DrawableBitmap bitmapRightTwo = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerCentreRegion);
        DrawableBitmap bitmapLeft = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerLeftRegion);
        DrawableBitmap bitmapLeftCentre = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerCentreRegion);

        DrawableBitmap[] drawTextures = new DrawableBitmap[]{bitmapRight, bitmapRightTwo, bitmapLeft, bitmapLeftCentre};
        // The draw component starts on frame 0, the right-facing region, so the object has a
        // drawable before the animation first runs.
        componentRender.setDrawable(drawTextures[0]);
        ComponentAnimation animation = new ComponentAnimation(componentRender, drawTextures);
        // The animation is added before the draw component. Both hold the same componentRender
        // reference, so frame changes made through the animation act on the component that draws.
        controlObject.addComponent(animation);
        controlObject.addComponent(componentRender);

        //PHYSICS and MOVE
        ComponentPhysicsControlObject movePhysics = new ComponentPhysicsControlObject(2.0f);
        controlObject.addComponent(movePhysics);

        //COLLISION
        ComponentCollisionDetection collisionDetection = new ComponentCollisionDetection();
        controlObject.addComponent(collisionDetection);
        ComponentCollisionResolutionControl collRes = new ComponentCollisionResolutionControl();
        controlObject.addComponent(collRes);

        //ADD TO COLLISION GRID
        mCollisionGrid.insertDynamicObject(controlObject);
        mModelQueue.addObject(controlObject);
        RootObject.sSystemFrameWorkRegistry.mGenericGameObject = controlObject;


        mLevelBuilder.generateTeacher(28.0f, 12.2f, 27.0f, 30.0f);
        // Three star entries: (21, 9, 2), (28, 7, 1) and (20, 6, 2).
        float[] starPositions = new float[]{21, 9, 2, 28, 7, 1, 20, 6, 2};
        mLevelBuilder.generateMultipleStarRows(starPositions);

        //START MARKER
        mLevelBuilder.generateStartMarker(7f, 4.7f);
        mLevelBuilder.generateEndMarker(33f, 13.3f);
        mLevelBuilder.generateStaticObject(11.9f, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);
        // Here only the cannon shooter follows generateMainPlayer. The start and end markers come
        // before it.
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;


        // The score updater and quiz logic are added, then LevelSixLogic goes last in the loop and
        // into the registry's mLevelSixLogic. singlePlayerQuiz also writes a logic object to that
        // same field.
        mScoreUpdater = new LevelScoreUpdater(0, 0);

        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);

        // Whichever of levelSix or singlePlayerQuiz ran most recently decides what mLevelSixLogic
        // refers to.
        LevelSixLogic levelSixLogic = new LevelSixLogic();
        mMainLoop.addObject(levelSixLogic);
        RootObject.sSystemFrameWorkRegistry.mLevelSixLogic = levelSixLogic;
        mGameThread.setGameRoot(mMainLoop);

    }

    @Override
    public void levelSeven() {


        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsLevelSeven(mGlGraphics.getGL(), mContext);

        // The same per-level quiz system as the other levels.
        mLevelLogic = new LevelQuizSystem();
        mMainLoop = new ObjectManager();


        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;

        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion);

        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2), -1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, floorPointsLower);


        // The 30 values form ten row entries. The last two, (27.6, 11, 3) and (25.4, 10, 6), are
        // the only ones off whole-number x.
        float[] rowMazePoints = new float[]{
                0.0f, 7.0f, 4,
                0.0f, 9f, 7f,

                0.0f, 12f, 8,
                14f, 8f, 7,
                14, 11f, 3,
                13.0f, 12, 3,
                21f, 9f, 12,
                21f, 12f, 12,
                27.6f, 11f, 3,

                25.4f, 10f, 6

        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, rowMazePoints);
        // Five column entries. The three at x = 32, 33 and 34 share y = 9 with a third value of 1.
        float[] columnMazePoints = new float[]{
                35f, 3.5f, 11,
                14.0f, 7.0f, 3,
                34f, 9f, 1,
                33f, 9f, 1,
                32f, 9f, 1
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.buildingBlock, WorldAssets.buildingBlockRegion, columnMazePoints);


        //terminal, door a, door b
        mLevelBuilder.generateButtonAndDoor(10, 12.0f, 4, 25, 4.5f, false);

        // These five calls form one code line along y = 8: int, z, the equals sign, an increment
        // value at x = 4 and a semicolon at 4.7.
        mLevelBuilder.generateStaticObject(1, 8f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keywords, WorldAssets.keywordInt, null);
        mLevelBuilder.generateStaticObject(2, 8f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableZ, null);
        mLevelBuilder.generateStaticObject(3, 8f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.equalsSign, null);
        mLevelBuilder.generateIncrementValue(4, 8f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM);
        mLevelBuilder.generateStaticObject(4.7f, 8f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);


        //Dynamic Objects
        mLevelBuilder.generateDynamicObject(7f, 10.0f, 2, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sMyPtr, WorldAssets.sPtrAddressRegion, true);
        mLevelBuilder.generateDynamicObject(3f, 10.0f, 4, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sMyPtr, WorldAssets.sMyPtrRegion, true);


        //Vertical Door
        float doorX = 15;
        float doorY = 4;
        // The door at x = 15 spans y = 4, 5, 6 and 7. Its middle blocks at 5 and 6 fill registry
        // slots 0 and 1.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0] = doorB;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1] = doorC;


        //Memory Quiz Object
        mLevelBuilder.generateStaticObject(17.5f, 12f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryName, WorldAssets.sMemory, null);
        mLevelBuilder.generateStaticObject(20.5f, 12f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryName, WorldAssets.sMemory, null);

        mLevelBuilder.generateStaticObject(20.5f, 11f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryName, WorldAssets.sMemoryValue, null);
        mLevelBuilder.generateStaticObject(17.5f, 11f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryName, WorldAssets.sMemoryAddressTitle, null);

        // This pointer tile is typed MOVE_OBJECT but created with generateStaticObject and a null
        // last argument, unlike the pair at y = 10 above, which use generateDynamicObject.
        mLevelBuilder.generateStaticObject(15.5f, 10f, 2, 1, RootObject.ObjectType.MOVE_OBJECT, WorldAssets.sMyPtr, WorldAssets.sMyPtrRegion, null);
        mLevelBuilder.generateStaticObject(17.5f, 10f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryAddress, WorldAssets.sMemoryAddressRegionOne, null);
        mLevelBuilder.generateStaticObject(20.5f, 10f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryAddress, WorldAssets.sMemoryAddressRegionTwo, null);

        mLevelBuilder.generateStaticObject(17.5f, 9f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMemoryAddress, WorldAssets.sMemoryAddressRegionTwo, null);
        mLevelBuilder.generateStaticObject(15f, 9f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sVariablePlain, WorldAssets.sVariablePlainRegion, null);
        mLevelBuilder.generateStaticObject(16f, 9f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keyvalues, WorldAssets.variableZ, null);

        float[] memoryColPoints = new float[]{
                19.0f, 8f, 3,
        };
        // A single memory-block column entry, (19, 8, 3), divides the two halves of the table.
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.memoryBlock, WorldAssets.memoryBlockRegion, memoryColPoints);
        // The returned increment value at 20, 9 is kept so that a component can be attached to it.
        GameObject ptrValue = mLevelBuilder.returnIncrementValue(20, 9f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM);

        mLevelBuilder.generateStaticObject(21f, 9f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sVariablePlain, WorldAssets.sVariablePlainRegion, null);
        // One ComponentUpdateFromLinkedObject instance is added to both ptrValue and
        // consoleOutPtrValue. Any state it keeps is shared between the two objects rather than
        // held once per object.
        ComponentUpdateFromLinkedObject updateLinked = new ComponentUpdateFromLinkedObject();
        ptrValue.addComponent(updateLinked);

        // The second increment value, at 25.5, 10, sits in the console-out area and takes the same
        // shared component.
        GameObject consoleOutPtrValue = mLevelBuilder.returnIncrementValue(25.5f, 10, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM);
        consoleOutPtrValue.addComponent(updateLinked);

        //simulate consoleout method
        mLevelBuilder.generateStaticObject(22.5f, 11f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.keywords, WorldAssets.keywordPrintf, null);
        mLevelBuilder.generateStaticObject(23.8f, 11f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.leftBracket, null);
        mLevelBuilder.generateStaticObject(24.6f, 11f, 1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sPrintd, WorldAssets.sPrintdRegion, null);
        mLevelBuilder.generateStaticObject(26, 11f, 2, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sMyPtr, WorldAssets.sMyPtrRegion, null);

        mLevelBuilder.generateStaticObject(27.3f, 11f, 0.7f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.rightBracket, null);
        mLevelBuilder.generateStaticObject(27.9f, 11.0f, 0.5f, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.mathSigns, WorldAssets.sSemiColon, null);

        mLevelBuilder.generateStaticObject(23.25f, 10.0f, 3.5f, 1.0f, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.sConsoleOut, WorldAssets.sConsoleOutRegion, null);


        //TERMINAL
        mLevelBuilder.generateStaticObject(26, 13.0f, 1, 1, RootObject.ObjectType.POINTER_TERMINAL, WorldAssets.terminalSprite, WorldAssets.terminalSpriteRegion, null);


        //INFO COMPUTER
        mLevelBuilder.generateStaticObject(27, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);

        // Two star entries: (16, 4.5, 2) and (14, 13, 4).
        float[] starPositions = new float[]{
                16.0f, 4.5f, 2,
                14f, 13f, 4,
        };
        mLevelBuilder.generateMultipleStarRows(starPositions);

        mLevelBuilder.generateTeacher(3f, 13.3f, 2, 8);


        // LevelSevenLogic is added before the model queue, after the draw controller.
        LevelSevenLogic levelSevenLogic = new LevelSevenLogic();
        mMainLoop.addObject(levelSevenLogic);


        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);

        //START MARKER
        mLevelBuilder.generateStartMarker(7f, 4.7f);
        mLevelBuilder.generateEndMarker(33.5f, 13.2f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);

    }

    /**
     * This level introduces structures to the game environment and is dependent on all previous levels
     */
    @Override
    public void levelEight() {
        mGlGraphics.setGL(mRenderer.mGL);

        WorldAssets.loadAssetsLevelEight(mGlGraphics.getGL(), mContext);
        // The same per-level quiz system as the other levels.
        mLevelLogic = new LevelQuizSystem();

        mMainLoop = new ObjectManager();

        mDrawController = new DrawController(mGlGraphics.getGL());
        mMainLoop.addObject(mDrawController);

        mLevelQuestions = new LoadLevelQuestions(mCurrentLevel);
        mLevelQuestions.loadFromDatabase();
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells


        mLevelBuilder.generateBackground(WorldAssets.background, WorldAssets.backgroundRegion);
        // In this method the control type is set after the background is generated. Its position
        // among these setup calls differs between methods without any call depending on it.
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Main_Player;
        mLevelBuilder.generateGameCeilingBoundary();
        mLevelBuilder.generateLeftRightBoundaries(WorldAssets.floorBlock, WorldAssets.floorBlockRegion);


        // As in levelOne, soil and grass floors use separate single-entry arrays at y = 1 and y =
        // 3.
        float[] floorPointsLower = new float[]{-1, 1, (FRUSTUM_WIDTH / 2)};
        float[] floorPointsUpper = new float[]{-1, 3, (FRUSTUM_WIDTH / 2)};
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.soilBlock, WorldAssets.soilBlockRegion, floorPointsLower);
        mLevelBuilder.generateMultipleRows(2, 2, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.grassBlock, WorldAssets.grassBlockRegion, floorPointsUpper);


        //  MAIN PLAYER MID LEVEL COLLISION MODELS
        float[] rowMazePoints = new float[]{
                0.0f, 7.0f, 5,
                7f, 12f, 3,
                11f, 8.5f, 4,
                19f, 7f, 5,
                14.0f, 12f, 4,
                31.0f, 7f, 3,
                31f, 10.0f, 3
        };
        mLevelBuilder.generateMultipleRows(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.floorBlock, WorldAssets.floorBlockRegion, rowMazePoints);

        // Four column entries, ending with the right-hand column at x = 35.
        float[] columnMazePoints = new float[]{
                7f, 6.0f, 5,
                12f, 3.5f, 3,
                25.0f, 7f, 3,
                35f, 3.5f, 11
        };
        mLevelBuilder.generateMultipleColumns(1, 1, RootObject.ObjectType.STANDARD_PLATFORM, WorldAssets.floorBlock, WorldAssets.floorBlockRegion, columnMazePoints);


        //structure objects
        GameObject struct = mLevelBuilder.returnStaticObject(12.4f, 9.5f, 2, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructRegion, null);
        struct.mCurrentValue = 1;

        GameObject structIntX = mLevelBuilder.returnStaticObject(8f, 13.0f, 2, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructIntX, null);
        structIntX.mCurrentValue = 4;

        GameObject structIntY = mLevelBuilder.returnStaticObject(2f, 8f, 2, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructIntY, null);
        structIntY.mCurrentValue = 5;

        GameObject structPoint = mLevelBuilder.returnStaticObject(16f, 4.5f, 2, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructPoint, null);
        structPoint.mCurrentValue = 2;

        GameObject closeStructPlain = mLevelBuilder.returnStaticObject(30.0f, 4.5f, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructClose, null);
        closeStructPlain.mCurrentValue = 6;

        GameObject openStructIntY = mLevelBuilder.returnStaticObject(18f, 13.0f, 1, 1, RootObject.ObjectType.STANDARD_OBJECT, WorldAssets.sStructDef, WorldAssets.sStructOpen, null);
        openStructIntY.mCurrentValue = 3;


        //Vertical Door
        float doorX = 31;
        float doorY = 7;
        // The first door at x = 31 spans y = 7, 8, 9 and 10. Its middle blocks at 8 and 9 fill
        // slots 0 and 1.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorB = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorC = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[0] = doorB;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[1] = doorC;


        doorX = 31;
        doorY = 4;
        // The second door at x = 31 spans y = 4, 5, 6 and 7. Its middle blocks at 5 and 6 fill
        // slots 2 and 3. Its top block is generated at the same x and y as the first door's bottom
        // block.
        mLevelBuilder.generateStaticObject(doorX, doorY, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorA = mLevelBuilder.returnStaticObject(doorX, doorY + 1, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        GameObject doorD = mLevelBuilder.returnStaticObject(doorX, doorY + 2, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);
        mLevelBuilder.generateStaticObject(doorX, doorY + 3, 1, 1, RootObject.ObjectType.DOOR, WorldAssets.mazeVertDoor, WorldAssets.mazeVerticalDoorCloseRegion, null);

        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[2] = doorA;
        RootObject.sSystemFrameWorkRegistry.mObjectsToRemove[3] = doorD;

        // Three star entries: (3, 8, 2), (14, 13, 2) and (18, 5, 3).
        float[] starPositions = new float[]{3f, 8f, 2, 14.0f, 13f, 2, 18.0f, 5f, 3};
        mLevelBuilder.generateMultipleStarRows(starPositions);

        //TEACHER
        mLevelBuilder.generateTeacher(31f, 11.2f, 31, 34);
        mLevelBuilder.generateEvilRobot(24f, 4.7f, 23, 29);

        // LevelEightLogic is added to the loop before the model queue, after the draw controller.
        LevelEightLogic levelEightLogic = new LevelEightLogic();
        mMainLoop.addObject(levelEightLogic);

        // The STRUCTURE_TERMINAL at 33, 4.4 is the only object of that type in this class.
        mLevelBuilder.generateStaticObject(33.0f, 4.4f, 1, 1, RootObject.ObjectType.STRUCTURE_TERMINAL, WorldAssets.terminalSprite, WorldAssets.terminalSpriteRegion, null);
        mLevelBuilder.generateStaticObject(13.7f, 4.7f, 1.4f, 1.4f, RootObject.ObjectType.INFORMATION, WorldAssets.sInfoComputer, WorldAssets.sInfoComputerRegion, null);

        //START MARKER
        mLevelBuilder.generateStartMarker(7f, 4.7f);
        mLevelBuilder.generateEndMarker(33.0f, 8.3f);
        mLevelBuilder.generateCannonShooter(39f, 4.7f);

        //MAIN PLAYER - add last on list for draw purposes
        mLevelBuilder.generateMainPlayer(1.5f, 5);

        // Here the start marker, end marker and cannon shooter are all generated before
        // generateMainPlayer, so the player is the last object the builder creates in this method.
        mMainLoop.addObject(mModelQueue);
        mCameraSystem.setXFocusPosition(mMainPlayer.mPosition.x);
        mCameraSystem.setCameraTarget(mMainPlayer);
        mMainLoop.addObject(mCameraSystem);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;

        mScoreUpdater = new LevelScoreUpdater(0, 0);
        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        mGameThread.setGameRoot(mMainLoop);
    }

    /**
     * SetUp End Term Test activity from in game
     */
    @Override
    public void levelNine() {

        // No world is built here. The method only starts the quiz activity, using the context held
        // in the registry. It does not call setGameRoot, so the game thread's current root is left
        // as it is.
        Intent endTermTest = new Intent(RootObject.sSystemFrameWorkRegistry.context, StandardQuizActivity.class);
        // The QUICK_QUIZ extra is false, which is what separates this launch from any launch of
        // StandardQuizActivity that passes true.
        endTermTest.putExtra("QUICK_QUIZ", false);
        RootObject.sSystemFrameWorkRegistry.context.startActivity(endTermTest);

        // The action string finishGameActivity goes through LocalBroadcastManager, so it reaches
        // only receivers registered with that manager in this app's process. It is sent after the
        // quiz activity has been started.
        Intent intent = new Intent("finishGameActivity");
        LocalBroadcastManager.getInstance(RootObject.sSystemFrameWorkRegistry.context).sendBroadcast(intent);

    }

    /**
     * Generate quiz game instance
     */
    @Override
    public void singlePlayerQuiz() {

        // As in the level methods, GL is set before the quiz textures load and the DrawController
        // is created.
        mGlGraphics.setGL(mRenderer.mGL);
        WorldAssets.loadAssetsQuiz(mGlGraphics.getGL(), mContext);

        // The quiz logic is created before the loop. It is added to the loop and published to the
        // registry at the end.
        mLevelLogic = new LevelQuizSystem();

        mMainLoop = new ObjectManager();
        mDrawController = new DrawController(mGlGraphics.getGL());

        // Unlike the level methods, this method does not create or load a LoadLevelQuestions. The
        // registry receives whatever object mLevelQuestions already refers to.
        RootObject.sSystemFrameWorkRegistry.mLevelQuestions = mLevelQuestions;
        mCollisionGrid = new SpatialGrid(FRUSTUM_WIDTH, FRUSTUM_HEIGHT, 7);//collision cells

        // Among the methods in this class, only this one sets the renderer's mLoadController flag,
        // and it sets it to false.
        mRenderer.mLoadController = false;
        //This simple func creates frame
        mLevelBuilder.generateLargeBlockColouredGrid(1, 1, (FRUSTUM_WIDTH - 2), (FRUSTUM_HEIGHT - 2), 2, 2);

        // The controllable object is built as in levelSix but larger (2 by 2) and placed at 3, 3.
        GameObject controlObject = new GameObject(3.0f, 3.0f, 2.0f, 2.0f, RootObject.ObjectType.MAIN_PLAYER);
        controlObject.setSpeed(new GameVector(0.0f, 0.0f));
        controlObject.mDynamicObject = true;

        //RENDER
        ComponentDraw componentRender = new ComponentDraw();
        DrawableBitmap bitmapRight = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerRightRegion);
        DrawableBitmap bitmapRightTwo = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilPlayerFaceRight, WorldAssets.evilPlayerCentreRegion);
        DrawableBitmap bitmapLeft = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerLeftRegion);
        DrawableBitmap bitmapLeftCentre = new DrawableBitmap(mGlGraphics.getGL(), WorldAssets.evilFaceLeftPlayer, WorldAssets.evilFaceLeftPlayerCentreRegion);

        DrawableBitmap[] drawTextures = new DrawableBitmap[]{bitmapRight, bitmapRightTwo, bitmapLeft, bitmapLeftCentre};
        componentRender.setDrawable(drawTextures[0]);
        ComponentAnimation animation = new ComponentAnimation(componentRender, drawTextures);
        controlObject.addComponent(animation);
        controlObject.addComponent(componentRender);

        //PHYSICS and MOVE
        ComponentPhysicsControlObject movePhysics = new ComponentPhysicsControlObject(4.0f);
        controlObject.addComponent(movePhysics);

        //COLLISION
        ComponentCollisionDetection collisionDetection = new ComponentCollisionDetection();
        controlObject.addComponent(collisionDetection);
        ComponentCollisionResolutionControl collRes = new ComponentCollisionResolutionControl();
        controlObject.addComponent(collRes);

        //ADD TO COLLISION GRID
        mCollisionGrid.insertDynamicObject(controlObject);
        mModelQueue.addObject(controlObject);

        RootObject.sSystemFrameWorkRegistry.mGenericGameObject = controlObject;
        // No generateMainPlayer call is made here. Both the registry's mainPlayer and mMainPlayer
        // receive plain BACKGROUND-typed objects at 1, 1, so neither is left pointing at a
        // previous level's player. These are two separate objects.
        RootObject.sSystemFrameWorkRegistry.mainPlayer = new GameObject(1, 1, 1, 1, RootObject.ObjectType.BACKGROUND);


        mMainPlayer = new GameObject(1, 1, 1, 1, RootObject.ObjectType.BACKGROUND);
        // The model queue is added right after the draw-related setup, ahead of the score updater,
        // quiz logic and multiplayer logic.
        mMainLoop.addObject(mModelQueue);

        RootObject.sSystemFrameWorkRegistry.grid = mCollisionGrid;
        RootObject.sSystemFrameWorkRegistry.levelQuiz = mLevelLogic;
        mScoreUpdater = new LevelScoreUpdater(0, 0);

        // The camera follows the control object rather than mMainPlayer, and its x zoom is set to
        // 1.0. setXFocusPosition is not called here.
        mCameraSystem.setZoomX(1.0f);
        mCameraSystem.setCameraTarget(controlObject);

        // The static menu flag is cleared before the control type changes, so the multiplayer
        // input mode starts with the menu marked as not showing.
        TouchInputHandler.sMultiPlayerMenuShowing = false;
        // The control type becomes Multiplayer. It stays that way until a level method sets
        // Main_Player again.
        RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = TouchInputHandler.ControlType.Multiplayer;

        mMainLoop.addObject(mScoreUpdater);
        mMainLoop.addObject(mLevelLogic);
        // The multiplayer logic goes last in the loop. It is stored in the registry's
        // mLevelSixLogic field, the same field levelSix fills with LevelSixLogic.
        LevelMultiPlayerLogic multiPlayerLogic = new LevelMultiPlayerLogic();
        mMainLoop.addObject(multiPlayerLogic);
        RootObject.sSystemFrameWorkRegistry.mLevelSixLogic = multiPlayerLogic;

        // As in every level method, the new loop becomes the game root only at this final call.
        mGameThread.setGameRoot(mMainLoop);
    }

}
