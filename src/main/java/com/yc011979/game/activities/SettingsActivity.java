/*
 * Shows a full-screen settings page whose help and about buttons each put a different text into
 * one shared info view, and whose sound button switches sound on and off. The sound state is the
 * static SoundSystem.sSoundOn flag, which other code can read. The label is set from that flag
 * when the screen opens and is changed along with it on each toggle, so the label always reads the
 * current setting.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.framework.SoundSystem;

public class SettingsActivity extends Activity {

    private Button mBtnHelp, mBtnAbout, mBtnSound;
    private TextView mTxtInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView below, or it
        // throws; the fullscreen flag hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings);

        mBtnHelp = (Button) findViewById(R.id.btn_help);
        mBtnAbout = (Button) findViewById(R.id.btn_about);
        mTxtInfo = (TextView) findViewById(R.id.txt_settings);
        mBtnSound = (Button) findViewById(R.id.btn_sound_onoff);

        // The label shows the flag as it stands when the screen opens, so it reflects any toggle
        // made earlier while the app process was alive.
        if(SoundSystem.sSoundOn)
            mBtnSound.setText(R.string.str_sound_on);
        else
            mBtnSound.setText(R.string.str_sound_off);

        mBtnHelp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set information/instructions for game
                mTxtInfo.setText(R.string.str_help);
            }
        });

        mBtnAbout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set 'About' information/credits
                mTxtInfo.setText(R.string.str_about_info);
            }
        });

        mBtnSound.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggle sound on or off.
                try {
                    // Each branch changes the shared static flag and the button label together, so
                    // the text never disagrees with the state.
                    if(SoundSystem.sSoundOn) {
                        SoundSystem.sSoundOn = false;
                        mBtnSound.setText(R.string.str_sound_off);
                    } else if(!SoundSystem.sSoundOn) {
                        SoundSystem.sSoundOn = true;
                        mBtnSound.setText(R.string.str_sound_on);
                    }
                } catch(Exception e) {
                    // The failure is only logged, so a failed toggle leaves the screen running.
                    Log.e("ERROR", "Sound setting not update");
                    e.printStackTrace();
                }
            }
        });
    }
}
