/*
 * Holds the current GL10 handle so that shared code can read or replace it.
 */
package com.yc011979.game.framework;

import javax.microedition.khronos.opengles.GL10;

public class GLGraphics {
	private GL10 mGL;
	
	public GLGraphics(GL10 gl)
	{
		mGL = gl;
	}	
	
	public GL10 getGL()
	{
		return mGL;
	}
	
	public void setGL(GL10 gl)
	{
		mGL = gl;
	}

}
