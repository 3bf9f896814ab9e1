package com.yc011979.game.framework;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread and blocks each frame until setDrawQueue supplies new work.
 */
public class GLGameRenderer implements GLSurfaceView.Renderer {
	public int mWidth, mHeight;
	//Frame rate counter
	public FPSCounter fpsCounter;
	//OpenGL Graphics object
	public GL10 mGL;
	//Queue of objects to render
	private ObjectManager mDrawQueue;
	//Flag for changes to the draw queue
	private boolean mDrawQueueChanged = false;
	//Notify the game on the next frame that the surface is ready
	private boolean mCallbackRequested;
	//Load the controller
	public boolean mLoadController;
	//Game model notified when the surface is ready
	private GameModel mGame;
	//allows object access
	private Object mDrawLock;	
	
	public GLGameRenderer() {
		//initial variables
		fpsCounter = new FPSCounter();
		mDrawLock = new Object();
		mLoadController = true;
	}
	
	public void setGame(GameModel game)
	{
		mGame = game;
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		Log.i("GLGameRenderer", "Draw Frame");
		//lock draw thread to avoid drawing an unitialized surface
		synchronized (mDrawLock) {
			//Keep waiting until we know what to draw
			if (!mDrawQueueChanged) {
				// A loop, not a single wait, because wait can return without a notify.
				while (!mDrawQueueChanged) {
					try {
						mDrawLock.wait();
					} catch (InterruptedException e) {
						Log.w("Interrupted:", " DrawQueueLock");
					}
				}
			}
			// Cleared inside the lock so each queue handoff yields exactly one frame.
			mDrawQueueChanged = false;
		}
		//capture the callback for OnSurfaceReady
		if (mCallbackRequested) {
			mGame.onSurfaceReady();
			mCallbackRequested = false;
		}
		synchronized (this) {
			// An empty or missing queue skips clearing and drawing, so the previous frame stays on
			// screen.
			if(mDrawQueue != null && mDrawQueue.getAllObjects().size() > 0){
			// Clear Screen and re-init textures
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			//translucent
			gl.glEnable(GL10.GL_BLEND);
			// Standard alpha blending so translucent texels show what lies beneath.
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			RootObject.sSystemFrameWorkRegistry.cameraSystem.setViewport();
			for (RootObject object : mDrawQueue.getAllObjects()) {
				// Every object in the draw queue must be a DrawElement or this cast throws, and
				// that is outside the try.
				DrawElement renderObject = (DrawElement) object;//receives in rootobject format so transfer
				// One failed object is logged and skipped; the rest of the frame still draws.
				try{
					renderObject.mDrawable.beginDrawing(gl);
					renderObject.mDrawable.draw(renderObject.mX,
												renderObject.mY,
												renderObject.mWidth,
												renderObject.mHeight);
					renderObject.mDrawable.endDrawing(gl);
					}
				catch (Exception e) {
					e.printStackTrace();
					Log.e("CATCH", "Error drawing bitmap");
						}	
					}
				// Controls are drawn after the scene so they sit on top.
				if (mLoadController) {	
					generateController();
					}
				// Never true here, since the enclosing check already needs a non-null queue.
				if (mDrawQueue == null) {
					gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
					}
				//Disable blending after drawing
				gl.glDisable(GL10.GL_BLEND);
				fpsCounter.logFrame();
				}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.d("GLSurfaceViewTest", "surface changed: " + width + "x" + height);
		mWidth = width;
		mHeight = height;
		RootObject.sSystemFrameWorkRegistry.cameraSystem.setCameraInfo(gl, GameModel.FRUSTUM_WIDTH, GameModel.FRUSTUM_HEIGHT, width, height);
		RootObject.sSystemFrameWorkRegistry.cameraSystem.setViewport();		
		// Calls onSurfaceReady directly, as well as through the per-frame callback flag.
		mGame.onSurfaceReady(); 
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		mGL = gl;
	}
	
	 /**
	  * Locks this renderer to swap the queue, then mDrawLock to wake the waiting draw loop.
	  */
	 public synchronized void setDrawQueue(ObjectManager queue) {
	        mDrawQueue = queue;
	        //Notify we're ready to GameRenderer thread
	        synchronized (mDrawLock) {
	            mDrawQueueChanged = true;
	            mDrawLock.notify();
	        }
	    }

    public synchronized void waitDrawingComplete() {
    }
    

    
	/**
	 * Replaces the projection with a fixed ortho view so controls use frustum units, not the
	 * camera.
	 */
	public void generateController() {
		mGL.glMatrixMode(GL10.GL_PROJECTION);		
		mGL.glLoadIdentity(); // reset matrix
		// reset the matrix to the z=1 layer
		mGL.glOrthof(0,GameModel.FRUSTUM_WIDTH,0,GameModel.FRUSTUM_HEIGHT,1,-1);
		// Tints controls to 80% for partial transparency, then restores white so later drawing is
		// unaffected.
		mGL.glColor4f(0.8f, 0.8f, 0.8f, 0.8f);// set transparency
		mGame.mDrawController.drawTheControls(mGL);
		mGL.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);// ensure it's not effected post-load
	}	

	public void requestCallback() {
		mCallbackRequested = true;		
	}	

}
