/*
 * Loads the bitmaps the game world draws and cuts each one into named sub-rectangles, keeping both
 * in public static fields that other code reads directly. Each small loader builds a Texture for a
 * drawable resource and passes it, with the caller's GL10 and Context, to one shared
 * TextureLibrary. It keeps the Texture that call returns and cuts TextureRegion objects from it.
 * The loadAssetsLevel methods and loadAssetsQuiz combine those loaders with textures particular to
 * each screen, so a screen's loader must run before anything reads the fields it fills. Because
 * the fields are shared statics, the loader that ran last decides what fields such as background
 * or buildingBlock hold.
 */
package com.yc011979.game.world;

import android.content.Context;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.Texture;
import com.yc011979.game.framework.TextureLibrary;
import com.yc011979.game.framework.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every member is static, so the whole process has one set of assets. No instance state exists and
 * nothing needs constructing; callers only choose which load method to run.
 */
public class WorldAssets {
    
    /**
     * Reassigned by every level loader and by loadAssetsQuiz, each time with a region of 1280 by
     * 800 starting at the origin. Until one of them runs, both fields are still null.
     */
    public static Texture background;
    public static TextureRegion backgroundRegion;
    /**
     * The player uses two sheets, one for each facing direction. loadMainPlayerAssets splits each
     * sheet into two 64-by-64 frames, and the regions on the next lines hold those frames.
     */
    public static Texture mainPlayerFaceRight;
    public static TextureRegion mainPlayerCentreRegion, mainPlayerRightRegion;
    public static Texture mainFaceLeftPlayer;
    public static Texture teacherFaceRight, teacherLeft;
    public static TextureRegion mainFaceLeftPlayerLeftRegion, mainFaceLeftPlayerCentreRegion;
    /**
     * Ground tiles are set only by loadAssetsLevelOne and loadAssetsLevelEight. The single floor
     * texture is set only by loadAssetsLevelOne.
     */
    public static Texture floorBlock, soilBlock, grassBlock;
    public static Texture floor;
    public static TextureRegion floorBlockRegion, floorRegion, grassBlockRegion, soilBlockRegion;
    public static Texture terminalSprite;
    public static TextureRegion terminalSpriteRegion;
    public static Texture sCannon;
    public static TextureRegion sCannonRegion;
    public static TextureRegion sForPrintRegion;
    public static Texture mazeWall;
    public static TextureRegion mazeWallRegion;
    /**
     * Three answer tiles share one sheet, and loadQuizAssets cuts one region for each.
     */
    public static Texture quizAnswerABC;
    public static TextureRegion quizARegion,  quizBRegion, quizCRegion;
    public static TextureRegion sLeftRegion, sRightRegion, sJumpRegion;
    public static TextureRegion sPlayerFlameRegion;
    public static Texture sPlayerFlame;
    public static Texture mazeVertDoor, mazeHoriDoor;
    public static TextureRegion mazeHorizontalDoorOpenRegion, mazeHorizontalDoorCloseRegion;
    public static TextureRegion mazeVerticalDoorOpenRegion, mazeVerticalDoorCloseRegion;
    /**
     * These textures come from different loaders: mathSigns from loadMathSymbols, the two
     * statement sheets from loadAssetsLevelFour, and sControls and sPause from
     * loadControllerAssets.
     */
    public static Texture mathSigns, sWhileStatement, sForStatement, sControls, sPause;
    public static TextureRegion leftBracket, rightBracket, equalsSign, plusSign, sSemiColon, sSquareLeftBracket, sSquareRightBracket;
    public static TextureRegion sDoorCloseRegion, sWhileStatementRegion, sForStatementRegion;
    public static TextureRegion sRightRegionPressed, sLeftRegionPressed, sJumpRegionPressed;
    public static TextureRegion sPauseOnRegion, sPauseOffRegion;
    public static Texture sConsoleOut, sPrintd;
    public static TextureRegion sConsoleOutRegion, sPrintdRegion;
    public static Texture sGoldStar;
    public static TextureRegion sGoldStarRegion;
    public static Texture keyvalues;
    /**
     * The regions on this line are all cut from keyvalues by loadVariables.
     */
    public static TextureRegion variableX, variableZ, variableY, keyA, keyB;
    public static Texture sArrayDefined, sArrayInsert;
    public static TextureRegion sShortArrayRegion, sArrayDefinedRegion;
    public static TextureRegion sArrayInsert0, sArrayInsert1, sArrayInsert2; 
    /**
     * keywords is filled by loadKeyWords and numberSheet by loadBackgroundNumbers.
     */
    public static Texture keywords, numberSheet;
    public static TextureRegion keywordPrintf, keywordScanf, keywordChar, keywordInt, keywordVoid, keywordBool;
    
    /**
     * Assigned by levels two, four, five, six, seven and eight. Level five points it at the maze
     * wall drawable; the others use the metal grill drawable.
     */
    public static Texture buildingBlock;
    public static TextureRegion buildingBlockRegion;
    
    public static Texture processor;
    public static TextureRegion processorRegion;
    
    /**
     * Set only by loadAssetsLevelTwo and loadAssetsLevelFive.
     */
    public static Texture sStackValue;
    public static TextureRegion sStackValueRegion;
    
    public static TextureRegion sFunctionMoveRight, sFunctionMoveLeft;
    public static TextureRegion sRunFunctionRegion, sJumpFunctionRegion;
    public static Texture sFunctionName, sRunFunction;
    
    public static TextureRegion sFunctionGridPink, sFunctionGridGrey;
    public static Texture sFunctionGrid;
    
    public static Texture sMoveRightFunc;
    public static TextureRegion sMoveRightFuncRegion, sMoveRightRightBrack, speedXIncreaseRegion;
    
    public static Texture sLevelTwoVariables, sLevelTwoValues;
    public static TextureRegion sLevelTwoVariablesB, sLevelTwoVariablesA, sLevelTwoValuesA, sLevelTwoValuesB;
    
    public static TextureRegion teacherCentreRegion, teacherRightRegion, teacherLeftLeftRegion, teacherLeftCentreRegion;
    
    public static TextureRegion numberZeroRegion, numberOneRegion, numberTwoRegion, numberThreeRegion, numberFourRegion, numberFiveRegion, numberSixRegion;
    public static TextureRegion numberSevenRegion, numberEightRegion, numberNineRegion;
    
    public static Texture evilPlayerFaceRight, evilFaceLeftPlayer;
    public static TextureRegion evilPlayerCentreRegion, evilPlayerRightRegion, evilFaceLeftPlayerLeftRegion, evilFaceLeftPlayerCentreRegion;
    
    /**
     * memoryBlock is set by levels two, five and seven. sMyPtr and sMemoryAddress are set by
     * loadPtrs, and sMemoryName only by loadAssetsLevelSeven.
     */
    public static Texture memoryBlock, sMyPtr, sMemoryAddress, sMemoryName;
    public static TextureRegion memoryBlockRegion, sMyPtrRegion, sPtrAddressRegion, sMemoryAddressTitle, sMemory, sMemoryValue;
    public static TextureRegion sMemoryAddressRegionOne, sMemoryAddressRegionTwo;
    
    public static Texture sVariablePlain;
    public static TextureRegion sVariablePlainRegion;
    public static Texture sStructDef, sInfoComputer;
    public static TextureRegion sStructRegion, sStructPoint, sStructOpen, sStructIntX, sStructIntY, sStructClose, sInfoComputerRegion;
    
    public static Texture btnRed;
    public static TextureRegion btnRedUp, btnRedDown;
    
    /**
     * Every texture in this class is loaded through this single library. It is created during
     * class initialisation, so it already exists when the first loader is called.
     */
    private static TextureLibrary textLibrary = new TextureLibrary();
    
    /**
     * Called by every level loader and by loadAssetsQuiz, and cuts one 128-by-128 region that
     * starts at the sheet's origin.
     */
    public static void loadComputer(GL10 gl , Context gameContext){
    	sInfoComputer = new Texture(R.drawable.info_computer128x128);
    	// The Texture returned here replaces the one built on the line above. The region below is
    	// cut only after this reassignment, so it refers to the returned object.
    	sInfoComputer = textLibrary.loadTexture(gameContext, gl, sInfoComputer); 
    	sInfoComputerRegion = new TextureRegion(sInfoComputer,0,0, 128, 128);
    }
    
    /**
     * Used only by loadAssetsLevelEight. It cuts six regions from a single 64-high strip at
     * hand-set x offsets of 0, 128, 234, 258, 370 and 470, each with its own width. Each offset is
     * fixed for its label; none is computed from the end of the region before it.
     */
    public static void loadStructureDetails(GL10 gl, Context gameContext){
    	
    	sStructDef = new Texture(R.drawable.struct_definitions512x64);
    	sStructDef = textLibrary.loadTexture(gameContext, gl, sStructDef);
    	
    	sStructRegion = new TextureRegion(sStructDef, 0, 0, 128, 64); //struct test_struct
    	sStructPoint = new TextureRegion(sStructDef, 128, 0, 116, 64);
    	sStructOpen = new TextureRegion(sStructDef, 234, 0, 38, 64);  // {
    	sStructIntX = new TextureRegion(sStructDef, 258, 0, 108, 64);
    	sStructIntY = new TextureRegion(sStructDef, 370, 0, 100, 64);
    	sStructClose = new TextureRegion(sStructDef, 470, 0, 38, 64); 
    	
    }
    
    /**
     * Called only by loadAssetsLevelSeven. It loads two sheets. The pointer sheet is split across
     * its width: one region covers 0 to 496 and the other covers the next 304 pixels, so 496 + 304
     * = 800. The address sheet is split down its height into two 64-by-32 halves at y 0 and y 32.
     */
    public static void loadPtrs(GL10 gl, Context gameContext){
    	
    	sMyPtr = new Texture(R.drawable.pointergraphics2800x100);
		sMyPtr = textLibrary.loadTexture(gameContext, gl, sMyPtr);
		sMyPtrRegion = new TextureRegion(sMyPtr, 0,0, 496, 100);
		sPtrAddressRegion = new TextureRegion(sMyPtr, 496,0, 304, 100);
		
		sMemoryAddress = new Texture(R.drawable.memoryaddress64x64);
		sMemoryAddress = textLibrary.loadTexture(gameContext, gl, sMemoryAddress);
		sMemoryAddressRegionOne = new TextureRegion(sMemoryAddress, 0,0, 64, 32);
		sMemoryAddressRegionTwo = new TextureRegion(sMemoryAddress, 0,32, 64, 32);
    }
 
    
    /**
     * Called by levels two, three, four, five and seven. It cuts two 32-by-32 frames side by side
     * at x 0 and x 32, for the button's released and pressed looks. Both frames start 5 pixels
     * below the top of the sheet.
     */
    public static void loadButtonRed(GL10 gl , Context gameContext){
    	btnRed = new Texture(R.drawable.button_red);
    	btnRed = textLibrary.loadTexture(gameContext, gl, btnRed);
    	btnRedUp = new TextureRegion(btnRed,0,5, 32, 32);
    	btnRedDown  = new TextureRegion(btnRed,32,5,32,32);
    }
    
    /**
     * Used by levels six, seven and eight. Each of the two sheets is split into two halves stacked
     * vertically. The name sheet gives two 128-by-32 regions at y 0 and y 32, and the run/jump
     * sheet gives two 64-by-32 regions at the same y offsets.
     */
    public static void loadFunctionCalls(GL10 gl , Context gameContext){
    	
    	sFunctionName = new Texture(R.drawable.functionname128x64);
		sFunctionName = textLibrary.loadTexture(gameContext, gl, sFunctionName );
		sFunctionMoveRight = new TextureRegion(sFunctionName, 0, 0, 128, 32);
		sFunctionMoveLeft = new TextureRegion(sFunctionName, 0, 32, 128, 32);
		
		sRunFunction = new Texture(R.drawable.run_jump);
		sRunFunction = textLibrary.loadTexture(gameContext, gl, sRunFunction);
		sRunFunctionRegion = new TextureRegion(sRunFunction, 0, 0, 64, 32);
		sJumpFunctionRegion  = new TextureRegion(sRunFunction, 0, 32,64,32);
    }
    
    /**
     * Used only by loadAssetsLevelFive. The definitions sheet is split across its width: the
     * short-array region takes x 0 to 520 and the defined region takes the 280 pixels after it, so
     * 520 + 280 = 800. The insert sheet gives three 300-by-100 rows at y 0, 100 and 200, one per
     * index.
     */
    public static void loadArrayItems(GL10 gl, Context gameContext){
        
		sArrayDefined = new Texture(R.drawable.arraydefinitions800x100);
		sArrayDefined = textLibrary.loadTexture(gameContext, gl, sArrayDefined);
		sArrayDefinedRegion = new TextureRegion(sArrayDefined, 520,0, 280, 100);
		sShortArrayRegion = new TextureRegion(sArrayDefined, 0,0, 520, 100);
		
		sArrayInsert = new Texture(R.drawable.highresarrayinsert300x300);
		sArrayInsert = textLibrary.loadTexture(gameContext, gl, sArrayInsert);
		
		sArrayInsert0 =  new TextureRegion(sArrayInsert, 0,0, 300, 100);
		sArrayInsert1 =  new TextureRegion(sArrayInsert, 0,100, 300, 100);
		sArrayInsert2 =  new TextureRegion(sArrayInsert, 0,200, 300, 100);
    }
    
    /**
     * Called by every level loader and by loadAssetsQuiz. It cuts one 32-by-32 region from the
     * sheet's origin.
     */
    public static void loadGoldStar(GL10 gl, Context gameContext){
        sGoldStar = new Texture(R.drawable.star);
        sGoldStar = textLibrary.loadTexture(gameContext, gl, sGoldStar);
        sGoldStarRegion =  new TextureRegion(sGoldStar, 0, 0, 32, 32);
    }
    
    /**
     * Called by every level loader and by loadAssetsQuiz, so the on-screen controls are always
     * loaded. It loads the three movement buttons in both states, then the two-state pause strip.
     */
    public static void loadControllerAssets(GL10 gl, Context gameContext){
        
        sControls = new Texture(R.drawable.thecontrols600x400);
        sControls = textLibrary.loadTexture(gameContext, gl, sControls);
        
        // The released buttons come from the lower row, starting at y 200. Their pressed versions
        // below use y 0 at about the same x offsets. A button changes look by switching between
        // its two regions on the same texture, with no second texture to bind.
        sLeftRegion = new TextureRegion(sControls ,0 ,200 , 200 , 200); //left 
        sRightRegion = new TextureRegion(sControls ,200 ,200 , 205 , 200); // right
        sJumpRegion = new TextureRegion(sControls ,402 ,200 , 200 , 200); // jump
        
        sLeftRegionPressed = new TextureRegion(sControls ,0 ,0 , 200 , 200);
        sRightRegionPressed = new TextureRegion(sControls ,200 , 0 , 200 , 200);
        sJumpRegionPressed = new TextureRegion(sControls ,400 , 0 , 200 , 200);
        
        // The pause strip is split into two 300-wide halves at x 0 and x 300, one for each state
        // of the toggle. Both halves are 65 pixels high.
        sPause = new Texture(R.drawable.task600x60);
        sPause = textLibrary.loadTexture(gameContext, gl, sPause);
        
        sPauseOnRegion = new TextureRegion(sPause ,0 ,0 , 300 , 65);
        sPauseOffRegion = new TextureRegion(sPause ,300 , 0 , 300 , 65);
    }
    
    /**
     * Called by levels one to eight but not by loadAssetsQuiz. It loads the two facing sheets and
     * the rocket flame, cutting 64-by-64 frames from each.
     */
    public static void loadMainPlayerAssets(GL10 gl, Context gameContext){
        // main player
        mainPlayerFaceRight = new Texture();
        // The drawable id is written into mResource directly, before loadTexture receives the
        // Texture. Other loaders pass the id to the constructor instead.
        mainPlayerFaceRight.mResource = R.drawable.mainrobotright;
        mainPlayerFaceRight = textLibrary.loadTexture(gameContext, gl, mainPlayerFaceRight);
        // On the right-facing sheet, the centre frame is at x 0 and the facing frame is at x 64.
        mainPlayerCentreRegion = new TextureRegion(mainPlayerFaceRight, 0, 0, 64, 64);
        mainPlayerRightRegion = new TextureRegion(mainPlayerFaceRight, 64, 0, 64, 64);
        
        mainFaceLeftPlayer = new Texture();
        mainFaceLeftPlayer.mResource = R.drawable.mainrobotleft;
        mainFaceLeftPlayer = textLibrary.loadTexture(gameContext, gl, mainFaceLeftPlayer);
        // The left-facing sheet stores its frames in the opposite order: the facing frame at x 0
        // and the centre frame at x 64. Code choosing a frame must pair the regions by meaning,
        // not by position.
        mainFaceLeftPlayerLeftRegion = new TextureRegion(mainFaceLeftPlayer, 0, 0, 64, 64);
        mainFaceLeftPlayerCentreRegion = new TextureRegion(mainFaceLeftPlayer, 64, 0, 64, 64);
        
        // The flame sheet gives a single 64-by-64 region from its origin.
        sPlayerFlame = new Texture(R.drawable.rocket64x64);
		sPlayerFlame = textLibrary.loadTexture(gameContext, gl, sPlayerFlame);
		sPlayerFlameRegion = new TextureRegion(sPlayerFlame, 0, 0, 64, 64);
    }
    
    /**
     * Uses the same two-sheet, two-frame layout as the player, with the same reversed frame order
     * on the left-facing sheet. Called by levels one, three, four, five, six and eight, by
     * loadAssetsQuiz, and twice by level seven.
     */
    public static void loadEvilRobot(GL10 gl, Context gameContext){
        evilPlayerFaceRight = new Texture();
        evilPlayerFaceRight.mResource = R.drawable.evilsprite128x64faceright;
        evilPlayerFaceRight = textLibrary.loadTexture(gameContext, gl, evilPlayerFaceRight);
        evilPlayerCentreRegion = new TextureRegion(evilPlayerFaceRight, 0, 0, 64, 64);
        evilPlayerRightRegion = new TextureRegion(evilPlayerFaceRight, 64, 0, 64, 64);
        
        evilFaceLeftPlayer = new Texture();
        evilFaceLeftPlayer.mResource = R.drawable.evilsprite128x64faceleft;
        evilFaceLeftPlayer = textLibrary.loadTexture(gameContext, gl, evilFaceLeftPlayer);
        evilFaceLeftPlayerLeftRegion = new TextureRegion(evilFaceLeftPlayer, 0, 0, 64, 64);
        evilFaceLeftPlayerCentreRegion = new TextureRegion(evilFaceLeftPlayer, 64, 0, 64, 64);
    }
    
    /**
     * Called by levels one to eight but not by loadAssetsQuiz. The layout matches the player: the
     * right sheet has its centre frame at x 0 and its facing frame at x 64, and the left sheet has
     * its facing frame at x 0 and its centre frame at x 64.
     */
    public static void loadTeacherAssets(GL10 gl, Context gameContext){
        // teacher player
        teacherFaceRight = new Texture(R.drawable.teachersprite128x64faceright);
        teacherFaceRight = textLibrary.loadTexture(gameContext, gl, teacherFaceRight);
        teacherCentreRegion = new TextureRegion(teacherFaceRight, 0, 0, 64, 64);
        teacherRightRegion= new TextureRegion(teacherFaceRight, 64, 0, 64, 64);
        
        teacherLeft = new Texture(R.drawable.teacherspritefaceleft128x64);
        teacherLeft = textLibrary.loadTexture(gameContext, gl, teacherLeft);
        teacherLeftLeftRegion = new TextureRegion(teacherLeft, 0, 0, 64, 64);
        teacherLeftCentreRegion= new TextureRegion(teacherLeft, 64, 0, 64, 64);
    }
    
    /**
     * Called by every level loader and by loadAssetsQuiz. It cuts three 64-by-64 tiles at x 0, 64
     * and 128, which together span 3 × 64 = 192 pixels.
     */
    public static void loadQuizAssets(GL10 gl, Context context){
        //quiz answer
        quizAnswerABC = new Texture();
        quizAnswerABC.mResource = R.drawable.abc192x64;
        quizAnswerABC = textLibrary.loadTexture(context, gl, quizAnswerABC);
        quizARegion = new TextureRegion(quizAnswerABC, 0, 0, 64, 64);
        quizBRegion = new TextureRegion(quizAnswerABC, 64, 0, 64, 64);
        quizCRegion = new TextureRegion(quizAnswerABC, 128, 0, 64, 64); 
    }
    
    /**
     * Called by every level loader and by loadAssetsQuiz. It cuts a single 32-by-32 region.
     */
    public static void loadCannon(GL10 gl, Context context){
        sCannon = new Texture();
        sCannon.mResource = R.drawable.cannon32x32;
        sCannon = textLibrary.loadTexture(context, gl, sCannon);
        sCannonRegion = new TextureRegion(sCannon, 0, 0, 32, 32); 
    }
    
    /**
     * Called by levels one to eight but not by loadAssetsQuiz. It cuts a single 32-by-32 region
     * from the sheet's origin.
     */
    public static void loadStartEndMarker(GL10 gl, Context context){
        terminalSprite = new Texture();
        terminalSprite.mResource = R.drawable.computer32x32;
        terminalSprite = textLibrary.loadTexture(context, gl, terminalSprite);
        terminalSpriteRegion = new TextureRegion(terminalSprite, 0, 0, 32, 32);
    }
    
    /**
     * Used by levels two, three, four, five and seven. It loads three sheets, and each region's
     * offset and size is set by hand to fit one piece of lettering.
     */
    public static void loadVariables(GL10 gl, Context context){
    	keyvalues = new Texture(R.drawable.highresvalues500x100);
        keyvalues = textLibrary.loadTexture(context, gl, keyvalues);
        // The three variable names are each 76 wide and 80 high at x 0, 85 and 167. The two values
        // are taller, 90 high, with widths of 102 and 95. All five start 5 pixels below the top.
        variableX = new TextureRegion(keyvalues, 0, 5, 76, 80); // variable x
        variableY = new TextureRegion(keyvalues, 85, 5, 76, 80); // variable y
        variableZ = new TextureRegion(keyvalues, 167, 5, 76, 80); // variable z
        keyA = new TextureRegion(keyvalues, 260, 5, 102, 90); // value a
        keyB = new TextureRegion(keyvalues, 375, 5, 95, 90); // value b
        
        sLevelTwoVariables = new Texture(R.drawable.lvl2variables600x90);
        sLevelTwoVariables = textLibrary.loadTexture(context, gl, sLevelTwoVariables);
        
        // The level-two name regions are placed by hand: A runs from x 0 for 254 pixels, and B
        // starts at x 250 and runs for 350.
        sLevelTwoVariablesA = new TextureRegion(sLevelTwoVariables, 0, 0, 254, 90);
        sLevelTwoVariablesB = new TextureRegion(sLevelTwoVariables, 250, 0, 350, 90);
        
        sLevelTwoValues = new Texture(R.drawable.lvl2values270x90);
        sLevelTwoValues = textLibrary.loadTexture(context, gl, sLevelTwoValues);
        // The value regions follow the same approach: A runs from x 0 for 165 pixels, and B starts
        // at x 160 and runs for 110.
        sLevelTwoValuesA =  new TextureRegion(sLevelTwoValues, 0, 0, 165, 90);
        sLevelTwoValuesB = new TextureRegion(sLevelTwoValues, 160, 0, 110, 90);
    }
    
    /**
     * Used by levels one, two, three, four, five and seven. It cuts five keyword regions from one
     * 94-high strip, then loads the console-output and printd sheets, each as a single region
     * covering the whole sheet.
     */
    public static void loadKeyWords(GL10 gl, Context context){
        keywords = new Texture(R.drawable.highqualitykeywords876x94);
        keywords = textLibrary.loadTexture(context, gl, keywords);
        keywordPrintf = new TextureRegion(keywords, 0, 0, 220, 94); // printf
        keywordScanf = new TextureRegion(keywords, 220, 0, 205, 94); // scanf
        keywordChar = new TextureRegion(keywords, 428, 0, 170, 94); // char
        keywordInt = new TextureRegion(keywords, 595, 0, 110, 94); // int
        keywordVoid = new TextureRegion(keywords, 700, 0, 165, 94); // void
        
        sConsoleOut = new Texture(R.drawable.consoleout300x60);
        sConsoleOut = textLibrary.loadTexture(context, gl, sConsoleOut);
        sConsoleOutRegion = new TextureRegion(sConsoleOut, 0, 0, 300, 60);
        
        sPrintd  = new Texture(R.drawable.printd128x64);
        sPrintd  = textLibrary.loadTexture(context, gl, sPrintd);
        sPrintdRegion = new TextureRegion(sPrintd, 0, 0, 128, 64);
    }
    
    /**
     * Used by levels two, three, four, five and seven. The symbols sit on a 32-high strip in slots
     * about 32 pixels apart. Narrow glyphs start a few pixels into their slot; for example, the
     * semicolon starts at x 5 and is 18 wide.
     */
    public static void loadMathSymbols(GL10 gl, Context context){
        
        mathSigns = new Texture();
        mathSigns.mResource = R.drawable.mathsymbols;
        mathSigns = textLibrary.loadTexture(context, gl, mathSigns);
        
        equalsSign = new TextureRegion(mathSigns, 32, 0, 32, 32); // equals
        sSemiColon = new TextureRegion(mathSigns, 5, 0, 18, 32); // semicolon
        plusSign = new TextureRegion(mathSigns, 66, 0, 25, 32); // plus
        leftBracket = new TextureRegion(mathSigns, 100, 0, 23, 32); // left bracket
        
        rightBracket = new TextureRegion(mathSigns, 132, 0, 23, 32); // right bracket
        
        sSquareLeftBracket = new TextureRegion(mathSigns, 160, 0, 23, 32); // left square bracket
        
        sSquareRightBracket = new TextureRegion(mathSigns, 192, 0, 23, 32); // right square bracket
        
    }
    
    /**
     * Used by levels one, two, three, four, five, seven and eight. The horizontal door sheet
     * stacks its two states vertically: closed at y 0 and open at y 32, each 64 by 32. The
     * vertical door sheet puts them side by side: closed at x 0 and open at x 32, each 32 by 64.
     */
    public static void loadDoor(GL10 gl, Context context){
        mazeHoriDoor = new Texture(R.drawable.door_hori_01);
        mazeHoriDoor = textLibrary.loadTexture(context, gl, mazeHoriDoor);
        mazeHorizontalDoorCloseRegion = new TextureRegion(mazeHoriDoor, 0, 0, 64, 32);
        mazeHorizontalDoorOpenRegion = new TextureRegion(mazeHoriDoor, 0, 32, 64, 32);
        
        mazeVertDoor = new Texture(R.drawable.door_ver_01);
        mazeVertDoor = textLibrary.loadTexture(context, gl, mazeVertDoor);
        mazeVerticalDoorCloseRegion = new TextureRegion(mazeVertDoor, 0, 0, 32, 64);
        mazeVerticalDoorOpenRegion = new TextureRegion(mazeVertDoor, 32, 0, 32, 64);
        
    }
    
    /**
     * Used by levels two, four, five and seven. It cuts ten 100-by-90 digit regions along one row.
     * The x offset for each digit is set by hand rather than stepped evenly; for example, one
     * starts at 103 and two starts at 200.
     */
    public static void loadBackgroundNumbers(GL10 gl, Context gameContext){
    	numberSheet = new Texture(R.drawable.highresnumbersbackground970x90);
        numberSheet = textLibrary.loadTexture(gameContext, gl, numberSheet);
        numberZeroRegion = new TextureRegion(numberSheet , 0 ,0, 100, 90);
        numberOneRegion = new TextureRegion(numberSheet, 103 ,0, 100, 90 );
        numberTwoRegion = new TextureRegion(numberSheet, 200 ,0, 100, 90 );
        numberThreeRegion = new TextureRegion(numberSheet, 295,0, 100, 90 );
        numberFourRegion = new TextureRegion(numberSheet, 390,0, 100, 90 );
        numberFiveRegion = new TextureRegion(numberSheet, 470,0, 100, 90 );
        numberSixRegion = new TextureRegion(numberSheet, 589,0, 100, 90 );
        numberSevenRegion = new TextureRegion(numberSheet, 688,0, 100, 90 );
        numberEightRegion = new TextureRegion(numberSheet, 787 ,0, 100, 90 );
        numberNineRegion = new TextureRegion(numberSheet, 885,0, 100, 90 );
    }
    
    /**
     * Each level loader runs its shared sub-loaders first and then the textures only that level
     * needs. Order matters only for fields that are assigned more than once; the last assignment
     * wins.
     */
    public static void loadAssetsLevelOne(GL10 gl, Context gameContext){
        
        loadMainPlayerAssets(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadControllerAssets(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadCannon(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadDoor(gl, gameContext);
        loadComputer( gl,   gameContext);
        
        //set the background
        background = new Texture();
        // Unlike most other loaders, this one names the background drawable through mResource
        // rather than the constructor.
        background.mResource = R.drawable.background1280x800;
        background = textLibrary.loadTexture(gameContext, gl, background);
        // The width and height are written after loadTexture returns. Whatever loading stored in
        // them is replaced by 1280 and 800, which match the region cut below.
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        //set the floor and cubes
        floorBlock = new Texture();
        floorBlock.mResource = R.drawable.concreteblock32x32;
        floorBlock = textLibrary.loadTexture(gameContext, gl, floorBlock);
        floorBlockRegion = new TextureRegion(floorBlock, 0, 0 , 32, 32);
        
        grassBlock = new Texture();
        grassBlock.mResource = R.drawable.soilgrass32x32;
        grassBlock = textLibrary.loadTexture(gameContext, gl, grassBlock);
        grassBlockRegion = new TextureRegion(grassBlock, 0, 0 , 32, 32);
        
        soilBlock = new Texture();
        soilBlock.mResource = R.drawable.soil32x32;
        soilBlock = textLibrary.loadTexture(gameContext, gl, soilBlock);
        soilBlockRegion =  new TextureRegion(soilBlock, 0, 0 , 32, 32);
        
        floor =  new Texture();
        floor.mResource =  R.drawable.floor;
        floor = textLibrary.loadTexture(gameContext, gl, floor);
        // The floor is cut as one non-square region, 137 wide and 199 high, starting at the
        // origin.
        floorRegion = new TextureRegion(floor, 0, 0, 137, 199);
        
        // This reloads the sprite that loadStartEndMarker assigned above. The field and its region
        // end up holding the result of this second load.
        terminalSprite = new Texture();
        terminalSprite.mResource = R.drawable.computer32x32;
        terminalSprite = textLibrary.loadTexture(gameContext, gl, terminalSprite);
        terminalSpriteRegion = new TextureRegion(terminalSprite, 0, 0, 32, 32);
    }
    
    /**
     * Level two adds memory, processor and stack-value textures, and takes its background from the
     * level-two drawable rather than the one level one uses.
     */
    public static void loadAssetsLevelTwo(GL10 gl, Context gameContext){
        
        loadGoldStar(gl, gameContext);
        loadControllerAssets(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadVariables(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadMathSymbols(gl, gameContext);
        loadCannon(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadButtonRed(gl, gameContext);
        loadDoor(gl, gameContext);
        loadBackgroundNumbers( gl, gameContext);
        loadComputer(gl, gameContext);
        
        // Unlike level one, the background resource id is passed to the constructor here.
        background = new Texture(R.drawable.level2background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        // memoryBlock is cut as a single 64-by-64 region. Levels five and seven cut it the same
        // way.
        memoryBlock =  new Texture();
        memoryBlock.mResource = R.drawable.memory64x64;
        memoryBlock = textLibrary.loadTexture(gameContext, gl, memoryBlock);
        memoryBlockRegion = new TextureRegion(memoryBlock, 0, 0 , 64, 64);
        
        buildingBlock = new Texture();
        buildingBlock.mResource = R.drawable.metalgrill32x32;
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        processor = new Texture(R.drawable.processor);
        processor = textLibrary.loadTexture(gameContext, gl, processor);
        // The processor sheet gives a single 32-by-32 region from its origin.
        processorRegion = new TextureRegion(processor, 0, 0 , 32, 32);
        
        sStackValue = new Texture(R.drawable.stack_value250x50);
        sStackValue = textLibrary.loadTexture(gameContext, gl, sStackValue);
        sStackValueRegion = new TextureRegion(sStackValue, 0, 0, 250, 50);
    }
    
    /**
     * Level three is the only loader that assigns mazeWall. It does not set buildingBlock, so that
     * field keeps whatever an earlier loader left in it.
     */
    public static void loadAssetsLevelThree(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadVariables(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadMathSymbols(gl, gameContext);
        loadCannon(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadDoor(gl, gameContext);
        loadButtonRed(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadComputer(gl, gameContext);
        
        //set the background
        background = new Texture(R.drawable.background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        // The maze wall is a single 32-by-32 tile.
        mazeWall = new Texture(R.drawable.mazewall32x32);
        mazeWall = textLibrary.loadTexture(gameContext, gl, mazeWall);
        mazeWallRegion = new TextureRegion(mazeWall, 0, 0, 32, 32);
        
    }
    
    /**
     * Level four adds the while and for statement sheets on top of the shared sub-loaders, plus
     * the metal grill building block.
     */
    public static void loadAssetsLevelFour(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadVariables(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadMathSymbols(gl, gameContext);
        loadCannon(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadGoldStar(gl, gameContext); 
        loadDoor(gl, gameContext);
        loadButtonRed(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadBackgroundNumbers(gl, gameContext);
        loadComputer(gl, gameContext);
        
        background = new Texture();
        background.mResource = R.drawable.background1280x800;
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        buildingBlock = new Texture();
        buildingBlock.mResource = R.drawable.metalgrill32x32;
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        sWhileStatement = new Texture(R.drawable.whilestatement700x80);
        sWhileStatement = textLibrary.loadTexture(gameContext, gl, sWhileStatement);
        // The while sheet is split at x 285. The second region begins where the first ends, and
        // the two together span 285 + 415 = 700 pixels.
        sWhileStatementRegion = new TextureRegion(sWhileStatement, 0, 0 , 285, 80);
        sDoorCloseRegion = new TextureRegion(sWhileStatement, 285, 0 , 415, 80);
        
        sForStatement = new Texture(R.drawable.forstatement1000x80);
        sForStatement = textLibrary.loadTexture(gameContext, gl, sForStatement);
        // The for sheet is split the same way at x 530, so 530 + 470 = 1000 pixels are covered.
        sForStatementRegion = new TextureRegion(sForStatement, 0, 0, 530, 80);
        sForPrintRegion = new TextureRegion(sForStatement, 530, 0, 470, 80);
    }
    
    /**
     * Level five adds the array sheets, memory and stack value. It points buildingBlock at the
     * maze wall drawable, so screens that draw buildingBlockRegion show a different tile on this
     * level.
     */
    public static void loadAssetsLevelFive(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadVariables(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadMathSymbols(gl, gameContext);
        loadCannon(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadDoor(gl, gameContext);
        loadButtonRed(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadArrayItems(gl, gameContext);
        loadBackgroundNumbers(gl, gameContext);
        loadComputer(gl, gameContext);
        
        background = new Texture(R.drawable.level5background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        buildingBlock = new Texture();
        buildingBlock.mResource = R.drawable.mazewall32x32;
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        memoryBlock =  new Texture();
        memoryBlock.mResource = R.drawable.memory64x64;
        memoryBlock = textLibrary.loadTexture(gameContext, gl, memoryBlock);
        memoryBlockRegion = new TextureRegion(memoryBlock, 0, 0 , 64, 64);
        
        sStackValue = new Texture(R.drawable.stack_value250x50);
        sStackValue = textLibrary.loadTexture(gameContext, gl, sStackValue);
        sStackValueRegion = new TextureRegion(sStackValue, 0, 0, 250, 50);
    }
    
    /**
     * Level six loads the function-call sheets, a two-colour grid and the move-right call sheet.
     * It does not load variables, keywords or maths symbols, so those fields keep earlier values,
     * or stay null if no earlier loader set them.
     */
    public static void loadAssetsLevelSix(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadFunctionCalls(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadCannon(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadComputer(gl, gameContext);
        
        sFunctionGrid = new Texture(R.drawable.functiongrid64x32);
        sFunctionGrid = textLibrary.loadTexture(gameContext, gl, sFunctionGrid);
        // The grid sheet is split into two 32-by-32 cells side by side: pink at x 0 and grey at x
        // 32.
        sFunctionGridPink = new TextureRegion(sFunctionGrid, 0, 0, 32 , 32);
        sFunctionGridGrey = new TextureRegion(sFunctionGrid, 32, 0, 32 , 32);
        
        background = new Texture(R.drawable.background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        buildingBlock = new Texture();
        buildingBlock.mResource = R.drawable.metalgrill32x32;
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        sMoveRightFunc = new Texture(R.drawable.moverightfunctioncall600x50xcf);
        sMoveRightFunc = textLibrary.loadTexture(gameContext, gl, sMoveRightFunc);
        // Three regions are cut at hand-set x offsets of 0, 336 and 565, all 50 high, with widths
        // of 340, 226 and 34.
        sMoveRightFuncRegion =  new TextureRegion(sMoveRightFunc, 0, 0, 340, 50);
        sMoveRightRightBrack = new TextureRegion(sMoveRightFunc, 565, 0, 34, 50);
        speedXIncreaseRegion =  new TextureRegion(sMoveRightFunc, 336, 0, 226, 50);
    }
    
    /**
     * Level seven combines most shared loaders with pointer and memory sheets. loadEvilRobot runs
     * twice, so the second call's textures and regions replace those from the first.
     */
    public static void loadAssetsLevelSeven(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadFunctionCalls(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadCannon(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadPtrs(gl, gameContext);
        loadMathSymbols(gl, gameContext);
        loadVariables(gl, gameContext);
        loadKeyWords(gl, gameContext);
        loadButtonRed(gl, gameContext);
        loadDoor( gl,  gameContext);
        loadTeacherAssets( gl,  gameContext);
        loadEvilRobot(  gl,   gameContext);
        loadBackgroundNumbers( gl,  gameContext);
        loadComputer(gl, gameContext);
        
        background = new Texture(R.drawable.level2background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        buildingBlock = new Texture(R.drawable.metalgrill32x32);
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        memoryBlock =  new Texture(R.drawable.memory64x64);
        memoryBlock = textLibrary.loadTexture(gameContext, gl, memoryBlock);
        memoryBlockRegion = new TextureRegion(memoryBlock, 0, 0 , 64, 64);
        
        sMemoryName = new Texture(R.drawable.memorynames900x105);
        sMemoryName = textLibrary.loadTexture(gameContext, gl, sMemoryName);
        // The memory-names sheet gives three 105-high labels, starting at x 0, 330 and 670.
        sMemory = new TextureRegion(sMemoryName, 0, 0, 345, 105);
        sMemoryAddressTitle = new TextureRegion(sMemoryName, 330, 0, 345, 105);
        sMemoryValue = new TextureRegion(sMemoryName, 670, 0, 225, 105);
        
        // The plain variable square is a single 32-by-32 tile.
        sVariablePlain = new Texture(R.drawable.squarevariable32x32);
        sVariablePlain = textLibrary.loadTexture(gameContext, gl, sVariablePlain);
        sVariablePlainRegion = new TextureRegion(sVariablePlain, 0, 0 , 32, 32);
        
    }
    
    /**
     * Level eight adds the struct regions, and reloads the ground tiles level one uses, along with
     * the metal grill building block.
     */
    public static void loadAssetsLevelEight(GL10 gl, Context gameContext){
        loadControllerAssets(gl, gameContext);
        loadMainPlayerAssets(gl, gameContext);
        loadFunctionCalls(gl, gameContext);
        loadEvilRobot(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadStartEndMarker(gl, gameContext);
        loadCannon(gl, gameContext);
        loadGoldStar(gl, gameContext);
        loadStructureDetails(gl,gameContext);
        loadDoor(gl, gameContext);
        loadTeacherAssets(gl, gameContext);
        loadComputer( gl,  gameContext);
        
        background = new Texture(R.drawable.background1280x800);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        buildingBlock = new Texture();
        buildingBlock.mResource = R.drawable.metalgrill32x32;
        buildingBlock = textLibrary.loadTexture(gameContext, gl, buildingBlock);
        buildingBlockRegion = new TextureRegion(buildingBlock, 0, 0 , 32, 32);
        
        floorBlock = new Texture();
        floorBlock.mResource = R.drawable.concreteblock32x32;
        floorBlock = textLibrary.loadTexture(gameContext, gl, floorBlock);
        floorBlockRegion = new TextureRegion(floorBlock, 0, 0 , 32, 32);
        
        grassBlock = new Texture();
        grassBlock.mResource = R.drawable.soilgrass32x32;
        grassBlock = textLibrary.loadTexture(gameContext, gl, grassBlock);
        grassBlockRegion = new TextureRegion(grassBlock, 0, 0 , 32, 32);
        
        soilBlock = new Texture();
        soilBlock.mResource = R.drawable.soil32x32;
        soilBlock = textLibrary.loadTexture(gameContext, gl, soilBlock);
        soilBlockRegion = new TextureRegion(soilBlock, 0, 0 , 32, 32);
        
    }
    
    /**
     * The quiz screen loads the smallest set of textures. It never calls the player, teacher,
     * start-marker or door loaders, so those fields keep whatever an earlier loader left, or stay
     * null if none ran.
     */
    public static void loadAssetsQuiz(GL10 gl, Context gameContext){
        loadCannon(gl, gameContext);
        loadQuizAssets(gl, gameContext);
        loadControllerAssets(gl,  gameContext);
        loadComputer(gl, gameContext);
        loadEvilRobot( gl,  gameContext);
        loadGoldStar(gl, gameContext);
        
        // The background comes from its own drawable, but it is forced to the same 1280 by 800
        // size and region as the levels.
        background = new Texture(R.drawable.backgroundlevel3);
        background = textLibrary.loadTexture(gameContext, gl, background);
        background.mWidth = 1280;
        background.mHeight = 800;
        backgroundRegion = new TextureRegion(background,0 ,0 , 1280 , 800);
        
        // The grid is cut the same way as in loadAssetsLevelSix: two 32-by-32 cells at x 0 and x
        // 32.
        sFunctionGrid = new Texture(R.drawable.functiongrid64x32);
        sFunctionGrid = textLibrary.loadTexture(gameContext, gl, sFunctionGrid);
        sFunctionGridPink = new TextureRegion(sFunctionGrid, 0, 0, 32 , 32);
        sFunctionGridGrey = new TextureRegion(sFunctionGrid, 32, 0, 32 , 32);
        
    }
}
