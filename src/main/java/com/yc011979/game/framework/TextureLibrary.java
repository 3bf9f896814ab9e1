package com.yc011979.game.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * The texture library contains a generic method for loading a new texture, given a resource id.
 */
public class TextureLibrary
{
    /**
     * Load the texture provided
     * @param context needed to access the resources
     * @param gl graphics library interface that must be passed into the open gl es api to be used outside
     *           the opengl thread
     * @param texture given
     * @return texture after loading
     */
    public Texture loadTexture (Context context, GL10 gl, Texture texture)
    {
        int[] textures = new int[1]; //buffer to hold the id
        // Must run on the GL thread with a current context, otherwise the id is not valid.
        gl.glGenTextures(1, textures, 0);
        int textureId = textures[0];

        //Reading the file
        InputStream imagestream = context.getResources().openRawResource(texture.mResource);
        Bitmap bmp = null;

        try
        {
            //if there are no option for the BitmapFactory method, it will attempt to load an image.
            bmp = BitmapFactory.decodeStream (imagestream);
        }
        catch (Exception e)
        {
            //Wasn't able to load the image
        }
        finally
        {
            try
            {
                imagestream.close(); //Ideally this should always happen
            }
            catch (IOException e)
            {
            }
        }

        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        // Uploads the bitmap at its full size with mipmap level 0, the only level, so it matches
        // the non-mipmap filters set next.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
        // Nearest filtering keeps pixel art sharp when it is scaled.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST); //Samples the nearest pixel
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        // The width and height are read after recycle; this still works on Android, where getWidth
        // and getHeight do not need the pixel data.
        bmp.recycle();

        texture.mTextureId = textureId;
        texture.mWidth = bmp.getWidth();
        texture.mHeight = bmp.getHeight();
        texture.mLoaded = true;
        return texture;
    }
}
