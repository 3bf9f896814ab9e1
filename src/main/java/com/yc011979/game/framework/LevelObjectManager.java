package com.yc011979.game.framework;

/**
 * The ObjectManager has been subclasses to easily manage Game Entities that are drawn within the bounds of
 * the screen.
 */
public class LevelObjectManager extends ObjectManager {
	/**
	 * Update checks to remove nodes which have been flagged as removed. Otherwise it updates
	 * the draw components of the game entities.
	 *
	 * @param dt time delta
	 * @param parent RootObject which is the nodes parent
	 */
	@Override
	public void update(float dt, RootObject parent) {
		try{
			// Pending additions and removals are applied before iterating, so the loop sees the
			// current object list.
			commitChanges();
			float camLeftSide = RootObject.sSystemFrameWorkRegistry.cameraSystem.mCameraSideLeftPos;
			float camRightSide = RootObject.sSystemFrameWorkRegistry.cameraSystem.mCameraSideRightPos;
			int count = this.mObjects.size();
			if(count>0){
				for(RootObject obj : this.mObjects)
				{
					GameObject gameObj = (GameObject) obj;
					// A dead sprite or one falling below the frustum height removes the object.
					if ( (gameObj.mObjectState == GameObject.SPRITE_DEAD) || 
							(gameObj.mPosition.y > GameModel.FRUSTUM_HEIGHT)){
							remove(gameObj);
					} else if( !((gameObj.mPosition.x-11.0f) > camRightSide) || 
							gameObj.objectType == ObjectType.BACKGROUND
							){
						if( !((gameObj.mPosition.x+11.0f) < camLeftSide)  || 
								gameObj.objectType == ObjectType.BACKGROUND){
							obj.update(dt, this);
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
