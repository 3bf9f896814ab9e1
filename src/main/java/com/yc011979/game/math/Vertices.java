/*
 * Holds interleaved 2D vertex data for OpenGL ES 1.x drawing: each vertex is two position floats
 * followed by two texture-coordinate floats, kept in a direct native-order buffer, with an
 * optional short index buffer. Callers fill the buffers with setVertices and setIndices, call join
 * to point the GL vertex and texture-coordinate arrays at the data, then draw, then unbind. Errors
 * in each step are logged and swallowed, so callers get no failure signal.
 */
package com.yc011979.game.math;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Vertices {
    private final FloatBuffer mVertices;
    private final ShortBuffer mIndices;
    private final int mVertexSize;

    /**
     * Create Buffer for Vertices
     */
    public Vertices(GL10 gl, int maxVertices, int maxIndices) {
        // two position floats and two texture coordinate floats per vertex
        this.mVertexSize = (2 + 2) * 4;

        // Capacity is in bytes at 16 per vertex, so 4 vertices take 64 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * mVertexSize);
        // GL reads this memory directly, so it must use the platform's byte order.
        buffer.order(ByteOrder.nativeOrder());
        mVertices = buffer.asFloatBuffer();

        if (maxIndices > 0) {
            // Each index is a 16-bit short, so 6 indices need 12 bytes.
            buffer = ByteBuffer.allocateDirect(maxIndices * 16 / 8);
            buffer.order(ByteOrder.nativeOrder());
            mIndices = buffer.asShortBuffer();
        } else {
            mIndices = null;
        }
    }

    public void setVertices(float[] vertices, int numVertices) {
        try {
            this.mVertices.clear();
            // The count is in floats, not vertices: a four-vertex quad passes 16.
            this.mVertices.put(vertices, 0, numVertices);
            // Flip limits the buffer to the floats just written so GL reads only those.
            this.mVertices.flip();
        } catch (Exception e) {
            Log.e("ERROR", "Error set vertices");
        }
    }


    public void setIndices(short[] indicies, int numIndices) {
        try {
            mIndices.clear();
            mIndices.put(indicies, 0, numIndices);
            mIndices.flip();
        } catch (Exception e) {
            Log.e("ERROR", "Error set indices");
        }
    }

    public void join(GL10 gl) {
        try {
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            mVertices.position(0);
            // The 16-byte stride makes each pointer step over the other attribute.
            gl.glVertexPointer(2, GL10.GL_FLOAT, mVertexSize, mVertices);

            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // Starting two floats in points the texture pointer at the first vertex's coordinates.
            mVertices.position(2);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, mVertexSize, mVertices);

        } catch (Exception e) {
            Log.e("ERROR", "Error binding vertex");
        }
    }

    public void draw(GL10 gl, int numVertices) {
        try {
            // numVertices here is the index count passed to glDrawElements, so a quad needs 6;
            // without indices the vertex array is drawn as it stands.
            if (mIndices == null) {
                gl.glDrawArrays(GL10.GL_TRIANGLES, 0, numVertices);
                return;
            }
            mIndices.position(0);
            gl.glDrawElements(GL10.GL_TRIANGLES, numVertices, GL10.GL_UNSIGNED_SHORT, mIndices);
        } catch (Exception e) {
            Log.e("ERROR", "Error drawing bitmap");
            e.printStackTrace();
        }
    }

    public void unbind(GL10 gl) {
        try {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        } catch (Exception e) {
            Log.e("ERROR", "Error unbinding");
            e.printStackTrace();
        }
    }
}
