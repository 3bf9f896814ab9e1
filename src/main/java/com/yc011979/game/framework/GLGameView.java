/*
 * A surface view that installs the game renderer and redraws only on request.
 */
package com.yc011979.game.framework;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GLGameView extends GLSurfaceView {
	private GLGameRenderer mRenderer;
	
	public GLGameView(Context context) {
		super(context);
	}
	public GLGameView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }	
	public GLGameView(Context context, GLGameRenderer renderer) {
		super(context);
        mRenderer =  renderer;
		this.setRenderer(mRenderer);
		// This call must come after setRenderer; frames are then rendered only on requestRender or
		// on surface changes.
		this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
}
