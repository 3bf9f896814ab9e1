package com.yc011979.game.framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * the 'Texture' class holds a texture id and the dimensions of the texture
 */
public class Texture
{
    public int mTextureId; //The texture ID
    public int mWidth; //Width of texture
    public int mHeight; //Height of texture
    public boolean mLoaded;
    public int mResource; //Resource id of the image the texture is loaded from

    /**
     * Constructor for empty texture
     */
    public Texture () { reset (); }

    /**
     * Constructor for texture
     * @param resource given
     */
    public Texture(int resource)
    {
        reset ();
        this.mResource = resource;
    }

    /**
     * This is bringing the texture to it's pure state again
     */
    public void reset ()
    {
        // -1 marks a texture that has neither a resource nor a GL id yet.
        mResource = -1;
        mTextureId = -1;
        mWidth = 0;
        mHeight = 0;
        mLoaded = false;
    }

    /**
     * bind the texture to the specified context
     * @param gl given
     */
    public void bind(GL10 gl)
    {
        // Precondition: the texture has been loaded; with id -1 the bind does not select this
        // texture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.mTextureId);
    }

    /**
     * disposing texture when we are done with context
     * @param gl disposing given context
     */
    public void dispose(GL10 gl)
    {
        // Unbinding before deleting leaves no deleted name bound to the 2D target.
        gl.glBindTexture (GL10.GL_TEXTURE_2D, 0);

        int textureIds[] = new int[] { this.mTextureId };
        // The fields are not reset here, so mLoaded stays true after the GL texture is deleted.
        gl.glDeleteTextures(1, textureIds, 0);
    }
}
