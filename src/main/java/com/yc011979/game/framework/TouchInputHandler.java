package com.yc011979.game.framework;

import android.support.v4.view.MotionEventCompat;
import android.util.Log;
import android.view.MotionEvent;

import com.yc011979.game.dialog.MultiPlayerDialog;
import com.yc011979.game.dialog.StartMarkerDialog;

/**
 * Input Handler
 */

public class TouchInputHandler
{
    private GameModel mGameModel; //Instance of game model
    private GLGameRenderer mRenderer; //Instance of game renderer
    /**
     * Static so the open menu state stays shared between handler instances and can be cleared by
     * the dialog code.
     */
    public static boolean sPlayerMenuShowing = false;
    public static boolean sMultiPlayerMenuShowing = false;
    public enum ControlType{Main_Player,Cannon_Shooter, Multiplayer, Dialog_Control}
    public ControlType mControlType = ControlType.Main_Player; //Initial #Control type

    /**
     * Constructor - the constructor is used to store a reference to the GLGameRenderer (so that we can map between
     * pixel coordinates and world coordinates) and the main game object (so that we can pass the touch event info we've
     * gathered).
     * @param gameModel Instance of game model
     * @param renderer Instance of renderer
     */
    public TouchInputHandler (GameModel gameModel, GLGameRenderer renderer)
    {
        mGameModel = gameModel;
        mRenderer = renderer;
    }

    /**
     * Handle an event from a touch listener:
     * Set the touch input handler on the GLSurfaceView using the setOnTouchListener() method:
     * android.opengl.GLSurfaceView mView;
     * ...
     * mView.setOnTouchListener (mTouchHandler)
     */
    public boolean handleEvent (MotionEvent event)
    {
        try
        {
            int index = MotionEventCompat.getActionIndex (event); //Getting the index from motion event
            //Load the current x and y touch coordinates of the pointer that triggered the event.
            // We also need to map the touch coordinates so that they match up with the world frustum
            float xPos = (int) MotionEventCompat.getX (event, index);
            float yPos = (int) MotionEventCompat.getY (event, index);

            // Map the touch coordinates into world space
            float worldX = xPos / mRenderer.mWidth * GameModel.FRUSTUM_WIDTH;
            // Screen y grows downward and world y upward, so the value is flipped; the top of the
            // screen maps to FRUSTUM_HEIGHT.
            float worldY = (1.0f - (yPos / mRenderer.mHeight)) * GameModel.FRUSTUM_HEIGHT;

            //Telling the system how to handle the control
            switch (mControlType)
            {
                case Main_Player:
                    // ACTION_MASK strips the pointer index bits, so a second finger's POINTER_DOWN
                    // is recognised as a press.
                    switch (event.getAction () & MotionEvent.ACTION_MASK)
                    {
                        case MotionEvent.ACTION_POINTER_DOWN:
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_DOWN:
                            computePlayerControls (worldX, worldY);
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    break;
                case Cannon_Shooter:
                    switch (event.getAction () & MotionEvent.ACTION_MASK)
                    {
                        case MotionEvent.ACTION_POINTER_DOWN:
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_DOWN:
                            computeShooterControls (worldX, worldY);
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    break;
                case Multiplayer:
                    // Multiplayer and dialog control run on every action, including move and up
                    // events.
                    multiPlayerControls (worldX, worldY);
                    break;
                case Dialog_Control:
                    // Throws if no dialog has been set; the exception is caught below and the
                    // event is reported as unhandled.
                    RootObject.sSystemFrameWorkRegistry.mGameDialogBox.openDialog(); //Opening the dialog box
                    break;
            }
        }
        catch (Exception e)
        {
            Log.e("CATCH", "Error on computing touch");
            e.printStackTrace(); //catch the stack trace
            return false;
        }
        // Returns true for every event that does not throw, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * Controls the player controls
     * @param worldX - X position of the touch in world space
     * @param worldY - Y position of the touch in world space
     */
    public void computePlayerControls (float worldX, float worldY)
    {
        try
        {
            //Player pressing left key
            if(worldX > 0 && worldX < 6)
            {
                mGameModel.getMainPlayer().setXDirection(GameObject.LEFT_DIRECTION);
                mGameModel.mDrawController.mLeftPressed = true;
            }
            //Player pressing right key
            else if(worldX > 7 && worldX < 11)
            {
                mGameModel.getMainPlayer().setXDirection(GameObject.RIGHT_DIRECTION);
                mGameModel.mDrawController.mRightPressed = true;
            }
            //Player pressing jump key
            else if (worldX > 36 && worldX < 46 && worldY > 0 && worldY < 6.8)
            {
                mGameModel.getMainPlayer().jump();
                mGameModel.mDrawController.mJumpPressed = true;
            }
            else if (worldX > 38 && worldX < 46 && worldY > 11 && worldY < 20 && !sPlayerMenuShowing)
            {
                //Showing the paused menu
                sPlayerMenuShowing = true;
                mGameModel.mDrawController.mPausedPressed = true;

                StartMarkerDialog startMarkerDialog = new StartMarkerDialog (RootObject.sSystemFrameWorkRegistry.getLevel());
                startMarkerDialog.showPlayerMenu(false);
                // The game is paused after the dialog is created, so its state reflects the touch.
                RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
            }
        }
        catch (Exception e)
        {
            Log.e("CATCH", "Error on computing touch controls main player");
            e.printStackTrace(); //catch the stack trace
        }
    }

    /**
     * Controls the cannon shooter controls
     * @param worldX - X position of the touch in world space
     * @param worldY - Y position of the touch in world space
     */
    public void computeShooterControls (float worldX, float worldY)
    {
        try
        {
            //Player pressing left key
            if(worldX > 0 && worldX < 6)
            {
                RootObject.sSystemFrameWorkRegistry.mCannon.setXDirection(GameObject.LEFT_DIRECTION);
                mGameModel.mDrawController.mLeftPressed = true;
            }
            //Player pressing right key
            else if(worldX > 7 && worldX < 11)
            {
                RootObject.sSystemFrameWorkRegistry.mCannon.setXDirection(GameObject.RIGHT_DIRECTION);
                mGameModel.mDrawController.mRightPressed = true;
            }
            //Player pressing jump key - now it is shooter
            else if (worldX > 36 && worldX < 46 && worldY > 0 && worldY < 6.8)
            {
                RootObject.sSystemFrameWorkRegistry.mCannon.shootBall ();
                mGameModel.mDrawController.mJumpPressed = true;
            }
            else if (worldX > 38 && worldX < 46 && worldY > 11 && worldY < 20 && !sPlayerMenuShowing)
            {
                //Showing the paused menu
                sPlayerMenuShowing = true;
                StartMarkerDialog startMarkerDialog = new StartMarkerDialog (RootObject.sSystemFrameWorkRegistry.getLevel());
                startMarkerDialog.showPlayerMenu(false);
                RootObject.sSystemFrameWorkRegistry.gameModel.onPause();
            }
        }
        catch (Exception e)
        {
            Log.e("CATCH", "Error on computing shooter controls");
            e.printStackTrace(); //catch the stack trace
        }
    }

    /**
     * Opening the multiplayer dialog when the touch lies away from the screen edges
     * @param worldX X position of world
     * @param worldY Y position of world
     */
    public void multiPlayerControls (float worldX, float worldY)
    {
        // Touches near any of the four screen edges are ignored; only the inner area opens the
        // dialog.
        if (worldX <= 2)
        {

        }
        else if (worldX >= GameModel.FRUSTUM_WIDTH -3)
        {

        }
        else if (worldY < 2)
        {

        }
        else if (worldY >= GameModel.FRUSTUM_HEIGHT -3)
        {

        }
        else
        {
            //Setting the dialog for multiplayer
            if (!sMultiPlayerMenuShowing)
            {
                sMultiPlayerMenuShowing = true;
                MultiPlayerDialog multiDialog = new MultiPlayerDialog ();
                multiDialog.showDialog (worldX, worldY);
                // Stored in the registry so that Dialog_Control touches open this dialog.
                RootObject.sSystemFrameWorkRegistry.mGameDialogBox = multiDialog;
            }
        }
    }
}
