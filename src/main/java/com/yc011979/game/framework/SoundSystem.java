package com.yc011979.game.framework;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.yc011979.game.activities.R;

/**
 * The Sound system for the framework that manages sound effects of the activities using a SoundPool
 *
 */
public class SoundSystem
{
    private SoundPool mSoundPool;
    private int mCoinSoundId;
    private int mRocketSoundId;
    private int mDoorSoundId;

    //Sound types decelared
    public static final int TYPE_ROCKET = 1;
    public static final int TYPE_COIN = 2;
    public static final int TYPE_CORRECT = 3;
    public static final int TYPE_EVIL = 4;
    public static final int TYPE_DOOR = 5;

    /**
     * Static, so turning sound off applies to every SoundSystem instance.
     */
    public static boolean sSoundOn = true; //Opening sound up
    /**
     * At most three sounds play at once; a fourth play stops one of the running streams.
     */
    public SoundSystem() { mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0); }

    /**
     * Loading all sounds into the system for use on activities
     */
    public void loadSounds ()
    {
        // Loading runs asynchronously, so a play issued before loading finishes can be silent.
        mRocketSoundId = mSoundPool.load(RootObject.sSystemFrameWorkRegistry.context, R.raw.rocket, 1);
        mCoinSoundId = mSoundPool.load (RootObject.sSystemFrameWorkRegistry.context, R.raw.ping, 1);
        mDoorSoundId = mSoundPool.load (RootObject.sSystemFrameWorkRegistry.context, R.raw.doorshut, 1);
    }

    /**
     * Ploy specified sound based on type
     * @param type the type of sound
     * @param loop loop sound specified
     * @param priority give
     */
    public void playSound (int type, int loop, int priority)
    {
        if (sSoundOn)
        {
            // TYPE_CORRECT and TYPE_EVIL have no case and play nothing, yet the log line below
            // still runs.
            switch(type)
            {
                //Play sound based on type
                case TYPE_ROCKET:
                    // Loop count 0 plays once and rate 1.0 is normal speed; the loop and priority
                    // arguments are ignored.
                    mSoundPool.play (mRocketSoundId, 0.3f, 0.3f, 0, 0, 1.0f);
                    break;

                case TYPE_COIN:
                    mSoundPool.play (mCoinSoundId, 0.4f, 0.4f, 0, 0, 1.0f);
                    break;

                case TYPE_DOOR:
                    mSoundPool.play (mDoorSoundId, 0.4f, 0.4f, 0, 0, 1.0f);
                    break;
            }
            Log.i("SOUND_INFO", "Sound Played");
        }
    }
}
