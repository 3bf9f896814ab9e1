/*
 * Steers a controlled object through the queue of move commands stored on its parent. While
 * commands remain, each update checks the head: if the object is still short of the target set by
 * the previously removed command, it moves on. Otherwise the head command sets a new speed, target
 * and optional toast, and is then removed. When the queue is empty, update tells the level logic
 * that the command run has ended and clears both targets.
 */
package com.yc011979.game.components;

import android.util.Log;
import android.widget.Toast;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.MoveCommand;
import com.yc011979.game.framework.MoveCommand.MoveType;
import com.yc011979.game.framework.RootObject;

public class ComponentPhysicsControlObject extends ComponentGame {

    private GameObject mGameParent;
    /**
     * Size of the speed along the command's axis; the sign comes from the direction.
     */
    private float mControlSpeed;
    /**
     * Targets are absolute coordinates, computed when a command is taken; only the axis the object
     * is moving on is checked.
     */
    private float mTargetX = 0;
    private float mTargetY = 0;

    private MoveCommand mCurrentCommand;

    public ComponentPhysicsControlObject(float controlSpeed) {
        mControlSpeed = controlSpeed;
    }

    @Override
    public void reset() {
        // Needs update to have run at least once, because mGameParent is assigned only there.
        mGameParent.mMoveCommands.clear();
        mTargetX = 0f;
        mTargetY = 0f;
        mCurrentCommand = null;
    }


    @Override
    public void update(float timeDelta, RootObject parent) {
        mGameParent = (GameObject)parent;

        if(!mGameParent.mMoveCommands.isEmpty()){
            // Peeks without removing; the command is removed only after its speed and target have
            // been applied below.
            mCurrentCommand = mGameParent.mMoveCommands.getFirst();
            if(stillNeedToMove()){
                mGameParent.addPosition(mGameParent.getSpeed().x * timeDelta, mGameParent.getSpeed().y * timeDelta);
                sSystemFrameWorkRegistry.grid.updateDynamicCellID(mGameParent);
            }
            else{
                // Both speeds are zeroed first, so a command matching none of the four types
                // leaves the object still.
                mGameParent.setXSpeed(0);
                mGameParent.setYSpeed(0);
                if(mCurrentCommand.mMoveType == MoveType.right){
                    mGameParent.setXSpeed(mControlSpeed);
                    mGameParent.setYSpeed(0);
                    mTargetX = mGameParent.mPosition.x + mCurrentCommand.mDistance;
                }
                else if(mCurrentCommand.mMoveType == MoveType.left){
                    mGameParent.setXSpeed(-mControlSpeed);
                    mGameParent.setYSpeed(0);
                    // The target is still position plus distance, so a left move needs a negative
                    // mDistance; e.g. x 100 with distance -40 gives target 60.
                    mTargetX = mGameParent.mPosition.x + mCurrentCommand.mDistance;
                }
                else if(mCurrentCommand.mMoveType == MoveType.up){
                    mGameParent.setYSpeed(mControlSpeed);
                    mGameParent.setXSpeed(0);
                    mTargetY = mGameParent.mPosition.y + mCurrentCommand.mDistance;
                }
                else if(mCurrentCommand.mMoveType == MoveType.down){
                    mGameParent.setYSpeed(-mControlSpeed);
                    mGameParent.setXSpeed(0);
                    // As with left, a down move reaches its target only if mDistance is negative.
                    mTargetY= mGameParent.mPosition.y + mCurrentCommand.mDistance;
                }

                // Commands with non-empty text also show a short toast naming the call.
                if(!mCurrentCommand.mCommand.equals("")){
                    sSystemFrameWorkRegistry.showToastMessage("Function Call " + mCurrentCommand.mCommand, Toast.LENGTH_SHORT);
                }

                mGameParent.mMoveCommands.removeFirst();

            }
        }
        else{
            // Signals the level logic that the command sequence has finished.
            sSystemFrameWorkRegistry.mLevelSixLogic.mCommandRunning = false;
            mTargetX = 0f;
            mTargetY = 0f;
        }



    }

    /**
     * Reports whether the object is still short of its target on the axis it is moving along. It
     * checks x before y and uses the sign of the speed as the direction. While short, it restates
     * the control speed. Once at or past the target, it snaps the position onto the target and
     * refreshes the grid cell, removing any overshoot within a frame. E.g. moving right toward 60,
     * x 58 keeps moving and x 61 is set back to 60. With both speeds zero it returns false.
     */
    public boolean stillNeedToMove(){
        boolean value = false;
        if(mGameParent.getSpeed().x > 0){
            if(mGameParent.mPosition.x < mTargetX){
                mGameParent.setXSpeed(mControlSpeed);
                mGameParent.setYSpeed(0);
                value = true;
                Log.i("ControlObjectX", "" + mGameParent.mPosition.x);
            }
            else{
                mGameParent.mPosition.x = mTargetX;
                sSystemFrameWorkRegistry.grid.updateDynamicCellID(mGameParent);
            }
        }
        else if(mGameParent.getSpeed().x < 0){
            if(mGameParent.mPosition.x > mTargetX){
                mGameParent.setXSpeed(-mControlSpeed);
                mGameParent.setYSpeed(0);
                value = true;
            }
            else{
                mGameParent.mPosition.x = mTargetX;
                Log.i("ControlObjectX", "" + mGameParent.mPosition.x);
                sSystemFrameWorkRegistry.grid.updateDynamicCellID(mGameParent);
            }
        }
        else if(mGameParent.getSpeed().y > 0){
                if(mGameParent.mPosition.y < mTargetY){
                    mGameParent.setYSpeed(mControlSpeed);
                    mGameParent.setXSpeed(0);
                    value = true;
                }
                else{
                    mGameParent.mPosition.y = mTargetY;
                    Log.i("ControlObjectY", ""+ mGameParent.mPosition.y);
                    sSystemFrameWorkRegistry.grid.updateDynamicCellID(mGameParent);
                }
        }
        else if(mGameParent.getSpeed().y < 0){
                if(mGameParent.mPosition.y > mTargetY){
                    mGameParent.setYSpeed(-mControlSpeed);
                    mGameParent.setXSpeed(0);
                    value = true;
                }
                else{
                    mGameParent.mPosition.y = mTargetY;
                    sSystemFrameWorkRegistry.grid.updateDynamicCellID(mGameParent);
                    Log.i("ControlObjectY", ""+ mGameParent.mPosition.y);
                }
        }

        return value;
    }
}
