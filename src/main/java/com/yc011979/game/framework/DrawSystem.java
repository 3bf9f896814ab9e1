/*
 * Double-buffers draw requests across two ObjectManager queues. scheduleForDraw fills the current
 * queue, and swapDrawQueues hands it to the renderer, then switches to the other queue and clears
 * it for the next frame.
 */
package com.yc011979.game.framework;

import android.content.Context;

import com.yc011979.game.math.GameVector;

/**
 * Class responsible for handling all entities required for
 * drawing in the world
 */
public class DrawSystem extends RootObject {
	 private ObjectManager[] mRenderQueues;
	 private int mQueueIndex;
	 
	 private static final int DRAW_QUEUE_COUNT = 2;
	 
	 public DrawSystem (Context context) {
		 mRenderQueues = new ObjectManager[DRAW_QUEUE_COUNT];
		 for (int x = 0; x < DRAW_QUEUE_COUNT; x++) {
	            mRenderQueues[x] = new ObjectManager();
	     }
		 
		 mQueueIndex = 0;
	 }

	 public void scheduleForDraw(DrawableBitmap drawable, GameVector position, float width, float height) {
	        DrawElement element = new DrawElement();
	        if (element != null) {
	            element.set(drawable, position, width, height);
	            mRenderQueues[mQueueIndex].addObject(element);
	        }
	    }
	 
	 /**
	  * With index 0, queue 0 is committed and given to the renderer, the index becomes 1, and
	  * queue 1 is cleared. With index 1 the roles reverse, since lastQueue then stays 0.
	  */
	 public void swapDrawQueues(GLGameRenderer renderer) {
	        mRenderQueues[mQueueIndex].commitChanges();
	        renderer.setDrawQueue(mRenderQueues[mQueueIndex]);
	        
	        int lastQueue = 0;
	        
	        if(mQueueIndex == 0) {
	        	lastQueue = 1;
	        	mQueueIndex = 1;
	        } else {
	        	mQueueIndex = 0;
	        }
	        mRenderQueues[lastQueue].clearQueues();
	    }
	 
	 @Override
	 public void reset() {
	        mRenderQueues = null;
	    }

	    /**
	     * Detaches the renderer first, then commits and clears both queues, leaving nothing to
	     * draw.
	     */
	    public void emptyQueues(GLGameRenderer renderer) {
	        renderer.setDrawQueue(null);
	        for (int x = 0; x < DRAW_QUEUE_COUNT; x++) {
	            mRenderQueues[x].commitChanges();
	        }
	        mRenderQueues[0].clearQueues();
	        mRenderQueues[1].clearQueues();
	    }
}
