/*
 * Draws one textured quad per call from a texture and a region of it. The renderer calls
 * beginDrawing to bind the texture, then draw to fill a four-vertex buffer centred on a point,
 * then endDrawing to hand that buffer to Vertices and draw it as two indexed triangles. The index
 * table is set once in the constructor, and only the vertex buffer changes between draws.
 */
package com.yc011979.game.framework;

import android.util.Log;

import com.yc011979.game.math.Vertices;

import javax.microedition.khronos.opengles.GL10;

public class DrawableBitmap extends RootObject{

	//Real bitmap object
	private Texture mTexture;
	//TextureRegion for each frame for animation
	private TextureRegion mTextureRegion;
	private final Vertices mVertices;
    private final float[] mVerticesBuffer;
    
    public DrawableBitmap(GL10 gl, Texture texture, TextureRegion textureRegion) {   
    	this.mTexture = texture;
        this.mTextureRegion = textureRegion;
        // Four vertices of four floats each: x and y, then the region's u and v.
        mVerticesBuffer = new float[4 * 4];
        mVertices = new Vertices(gl, 4, 6);
        // Two triangles, 0-1-2 and 2-3-0, share the diagonal and together cover the quad.
        short[] indices = new short[]{ 0, 1, 2, 2, 3, 0 };
        mVertices.setIndices(indices, indices.length);
    }

	@Override
	public void reset() {
		this.mTexture = null;
	}

	public void beginDrawing(GL10 gl) {
		this.mTexture.bind(gl);
	}	

	// Draw the frame
	public void draw(float x, float y, float width, float height) {
		// The given point is the quad's centre; for example x=10, y=5, width 4 and height 2 give
		// corners (8,4) and (12,6).
		float halfWidth = width / 2;
        float halfHeight = height / 2;
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;		
		
        
        // generating our two triangle, or rectangle of two triangles :)
        try{
	        mVerticesBuffer[0] = x1;  
	        mVerticesBuffer[1] = y1;
	        // The lower corners take the region's mY2 and the upper corners take mY1, so v runs
	        // opposite to y.
	        mVerticesBuffer[2] = mTextureRegion.mX1;
	        mVerticesBuffer[3] = mTextureRegion.mY2;
	              
	        mVerticesBuffer[4] = x2;
	        mVerticesBuffer[5] = y1;
	        mVerticesBuffer[6] = mTextureRegion.mX2;
	        mVerticesBuffer[7] = mTextureRegion.mY2;
	                      
	        mVerticesBuffer[8] = x2;
	        mVerticesBuffer[9] = y2;
	        mVerticesBuffer[10] = mTextureRegion.mX2;
	        mVerticesBuffer[11] = mTextureRegion.mY1;
	       
	        mVerticesBuffer[12] =x1;
	        mVerticesBuffer[13] = y2;
	        mVerticesBuffer[14] = mTextureRegion.mX1;
	        mVerticesBuffer[15] = mTextureRegion.mY1;
        }
        catch(Exception e)
        {
        	Log.e("ERROR","Error setting the textures of it");
        }
	}
	
	public void endDrawing(GL10 gl) {
		try{
			mVertices.setVertices(mVerticesBuffer, 4*4);
	        mVertices.join(gl);
	        mVertices.draw(gl, 6);
	        mVertices.unbind(gl);
        }
        catch(Exception e){
        	Log.e("ERROR","Error drawing the actiual texture");
        }
	}	
	
	@Override
	public void remove() {
		Texture tex = mTexture;
		tex.dispose(sSystemFrameWorkRegistry.gl.getGL()); 
	}



}
