package com.yc011979.game.framework;

/**
 * The 'TextureRegion' class is used to define a region of a texture.  The mX1, mY1, mX2 and mY2 elements define the
 * bounding box of the texture region i.e. allowing us to pick out a spefic texture inside it.  mX1 and mX2 are the
 * left and right sides i.e. the vertival sides of the texture.  mY1 and mY2 define the bottom and top of the texture
 * respectively, all as fractions of the texture size.
 * i.e. texture contains set of objects horizontally aligned
 */
public class TextureRegion
{
    public final float mX1; //defining left side of texture
    public final float mY1; //defining bottom side of texture
    public final float mX2; //defining right side of texture
    public final float mY2; //defining top side of texture

    /**
     * Creating a texture region
     * @param tex the texture the region lies in
     * @param x left of the region in pixels
     * @param y bottom of the region in pixels
     * @param width width of the region in pixels
     * @param height height of the region in pixels
     */
    public TextureRegion(Texture tex, float x, float y, float width, float height)
    {
        // The texture must be loaded first: with width 0 the float division gives infinity or NaN.
        // For example x = 64 on a 256 pixel texture gives 0.25.
        this.mX1 = x / tex.mWidth;
        this.mY1 = y / tex.mHeight;
        // For example width 32 on 256 pixels gives mX2 = 0.25 + 0.125 = 0.375.
        this.mX2 = this.mX1 + width / tex.mWidth;
        this.mY2 = this.mY1 + height / tex.mHeight;
    }
}
