package com.yc011979.game.framework;

import java.util.ArrayList;

/**
 * a class that manages all dynamic objects in the game
 *
 * we don't change the main game object list on the fly but instead queue the changes and perform them in one go
 * before any further processing.  Thus we don't have to worry about performing an operation on an element that's been removed
 */
public class ObjectManager extends RootObject
{
    /**
     * Only this list is iterated by update; additions and removals reach it through the queues in
     * commitChanges.
     */
    protected ArrayList <RootObject> mObjects;
    private ArrayList <RootObject> mAddQueue;
    private ArrayList <RootObject> mRemoveQueue;

    public ObjectManager()
    {
        mObjects = new ArrayList<RootObject>();
        mAddQueue = new ArrayList<RootObject>();
        mRemoveQueue = new ArrayList<RootObject>();
    }

    /**
     * adding a root object to the list of objects being managed
     * @param object added
     */
    public void addObject (RootObject object) { mAddQueue.add (object); }

    /**
     * removing object from list when called
     * @param object to be removed
     */
    public void remove (RootObject object)
    {
        // The object is told at once, but it stays in mObjects and keeps being updated until the
        // next commitChanges.
        object.remove (); //Call tell the object this is about to be removed
        // We will remove the object at the appropriate time.  We won't change the main list until the next cycle.
        // This is the queued list.
        mRemoveQueue.add (object);
    }

    @Override
    /**
     * Resetting every managed object, then clearing the object list and both queues.
     */
    public void reset ()
    {
        for (RootObject obj: mObjects)
        {
            obj.reset ();
        }
        // Each object is reset before the lists are emptied, so queued additions are dropped
        // without ever being reset.
        clearQueues ();
    }

    /**
     * Getting all objects
     * @return an ArrayList of all game objects
     */
    public ArrayList<RootObject> getAllObjects () { return mObjects; }

    @Override
    /**
     * Updating all the objects in the game
     * @param timeDelta given
     * @param root - the parent object
     */
    public void update (float timeDelta, RootObject root)
    {
        // Committing first means nothing inside the loop below touches mObjects, which would
        // otherwise throw a ConcurrentModificationException from the for-each.
        commitChanges ();
        for (RootObject obj : mObjects)
        {
            // Children get this manager as their root, not the root passed in.
            obj.update (timeDelta, this);
        }
    }

    /**
     * commit any queued added to the main mObjects list, process removes
     */
    public void commitChanges ()
    {
        // Additions are applied before removals, so an object added and removed in the same cycle
        // ends up absent.
        for (RootObject obj : mAddQueue) { mObjects.add (obj); } //Adding item in the queue
        mAddQueue.clear ();

        for (RootObject obj : mRemoveQueue)
        {
            // ArrayList.remove drops only the first match, so an object queued for removal twice
            // is reset twice.
            obj.reset (); //We reset and off memory, don't need it at all
            mObjects.remove (obj);
        }
        mRemoveQueue.clear ();
    }

    /**
     * clearing whole ArrayList
     */
    public void clearQueues ()
    {
        mObjects.clear ();
        mAddQueue.clear ();
        mRemoveQueue.clear ();
    }
}
