package com.yc011979.game.framework;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spatial Grid class
 * decomposing the world space into discrete cells.
 * Each cell stores the objects that are within the cell. This allows us to quickly find potential collisions for an
 * object by just checking objects in nearby cells.
 */
public class SpatialGrid
{
    private List<GameObject>[] mDynamicObjectCells; //Dynamic objects
    private List<GameObject>[] mStaticObjectCells; //Static objects
    private int mCellsPerRow; //cells per row
    private int mCellsPerCol; //cells per column
    private float mCellSize; //cell size
    private List<GameObject> mFoundObjects; //find all object

    /**
     * Creating a new spatial grid
     * @param width of the game world
     * @param height of the game world
     * @param cellSize the cell size
     */
    public SpatialGrid (float width, float height, float cellSize)
    {
        mCellSize = cellSize;
        // Rounding up adds a partial cell at the edge, e.g. width 50 with cellSize 8 gives 7 cells
        // per row.
        mCellsPerRow = (int)Math.ceil (width / cellSize);
        mCellsPerCol = (int)Math.ceil (height / cellSize);

        int numCells = mCellsPerRow * mCellsPerCol;
        // Java cannot create a generic array, so a raw List array is used; the cells are filled
        // straight after.
        mDynamicObjectCells = new List[numCells];
        mStaticObjectCells = new List[numCells];

        for (int i = 0; i < numCells; i++)
        {
            mDynamicObjectCells[i] = new ArrayList<GameObject>();
            mStaticObjectCells[i] = new ArrayList<GameObject>();
        }

        mFoundObjects = new ArrayList<GameObject>();
    }

    //Getters
    public List<GameObject>[] getDynamicObjectCells(){return mDynamicObjectCells;}
    public List<GameObject>[] getStaticObjectCells(){return mStaticObjectCells;}

    /**
     * Object method for adding a static object
     * this only updates cells that the object is inside
     * @param gameObject the object in question
     */
    public void insertStaticObject (GameObject gameObject)
    {
        int[] cellIds = getCellIds (gameObject);
        // The ids are stored so that they can be compared with later positions by
        // updateDynamicCellID.
        gameObject.mCellIds = cellIds;

        for (int i = 0 ; i < cellIds.length; i++)
        {
            // Ids always lie inside the grid, as getCellIds keeps them there.
            if (cellIds[i] >=0) {
                try
                {
                    mStaticObjectCells[cellIds[i]].add(gameObject);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.e("SPATIAL GRID", "Error inserting static object");
                }
            }
        }
        // The flag is set even when some cells could not be filled.
        gameObject.mDynamicObject = false;
    }

    /**
     * This removes the object from the grid
     * @param gameObject in question
     */
    public void removeStaticObject (GameObject gameObject)
    {
        int[] cellIds = getCellIds (gameObject);
        gameObject.mCellIds = cellIds;

        for (int i = 0; i < cellIds.length; i++)
        {
            // Ids are computed from the current position, so an object that has moved since
            // insertion stays in its old cells.
            if (mStaticObjectCells[cellIds[i]].contains(gameObject))
                mStaticObjectCells[cellIds[i]].remove(gameObject);
        }
    }

    /**
     * Adds the object to the grid
     * @param gameObject in question
     */
    public void insertDynamicObject (GameObject gameObject)
    {
        int[] cellIds = getCellIds (gameObject);
        gameObject.mCellIds = cellIds;

        for (int i = 0; i < cellIds.length; i++)
        {
            mDynamicObjectCells[cellIds[i]].add (gameObject);
        }
        gameObject.mDynamicObject = true;
    }

    /**
     * This removes the object from the grid
     * @param gameObject in question
     */
    public void removeDynamicObject (GameObject gameObject)
    {
        int[] cellIds = getCellIds (gameObject);
        gameObject.mCellIds = cellIds;

        for (int i = 0; i < cellIds.length; i++)
        {
            //We don't want to try and remove the object if it only gets added to certain cells
            if (mDynamicObjectCells[cellIds[i]].contains (gameObject))
                mDynamicObjectCells[cellIds[i]].remove (gameObject);
        }
    }

    /**
     * we need to check if the object has moved and update it's location in the grid.
     * updating the location of the object based on new position
     * @param gameObject that needs to be updated
     */
    public void updateDynamicCellID (GameObject gameObject)
    {
        // Precondition: the object was inserted first, otherwise mCellIds is null and
        // Arrays.equals then sees a mismatch that reaches the loop.
        int[] newCellIds = getCellIds (gameObject);

        // If the two arrays aren't matched or equal
        if (!Arrays.equals(gameObject.mCellIds, newCellIds))
        {
            int i;
            //Remove this object from all the cells of the original cellIds that the object belongs to
            for (i = 0; i < gameObject.mCellIds.length; i++)
            {
                mDynamicObjectCells[gameObject.mCellIds[i]].remove (gameObject);
            }

            for (i = 0; i < newCellIds.length; i++)
            {
                mDynamicObjectCells[newCellIds[i]].add (gameObject);
            }
        }
        gameObject.mCellIds = newCellIds;
    }

    /**
     * Find the cell ids for a game object
     * @param obj Game Object in question
     * @return array of the ids of every cell that the object covers
     */
    public int[] getCellIds (GameObject obj)
    {
        // A part of the object past an edge of the world counts in the edge cell.
        //getting top left of object
        int leftX = clamp ((int) Math.floor ((obj.mPosition.x - obj.mWidth / 2) / mCellSize), mCellsPerRow);
        int topY = clamp ((int) Math.floor((obj.mPosition.y - obj.mHeight / 2) / mCellSize), mCellsPerCol);

        //getting bottom right of object
        int rightX = clamp ((int)Math.floor ((obj.mPosition.x + obj.mWidth / 2) / mCellSize), mCellsPerRow);
        int bottomY = clamp ((int)Math.floor ((obj.mPosition.y + obj.mHeight / 2) / mCellSize), mCellsPerCol);

        // Ids are row-major, x + cellsPerRow * y; with 7 cells per row, cell (2,3) is 23. Every
        // cell between the corners is taken, so a long platform is found in its middle cells too.
        int cellIds[] = new int [(rightX - leftX + 1) * (bottomY - topY + 1)];
        int i = 0;
        for (int y = topY; y <= bottomY; y++)
        {
            for (int x = leftX; x <= rightX; x++)
            {
                cellIds[i++] = x + mCellsPerRow * y;
            }
        }

        return cellIds;
    }

    private static int clamp (int cell, int cells)
    {
        return Math.max (0, Math.min (cell, cells - 1));
    }

    /**
     * This method iterates through objects in grid cells, and returns a list of the objects it finds.
     * It uses a nested loop over the cell id array of the object to collect both the dynamic and the static objects
     * sharing a cell with it, since we need to check collisions against static and dynamic objects.
     * @param obj in question
     * @return a list of potential collisions
     */
    public List<GameObject> allPotentialCollisions (GameObject obj)
    {
        // The returned list is this shared buffer, which the next call clears, so callers must
        // finish with it or copy it first.
        mFoundObjects.clear ();
        int cellIds[] = getCellIds (obj);

        for (int i = 0; i < cellIds.length; i++)
        {
            int len = mDynamicObjectCells[cellIds[i]].size ();

            for (int j = 0; j < len; j++)
            {
                GameObject collider = mDynamicObjectCells[cellIds[i]].get(j);
                // The contains check removes duplicates from shared cells at the cost of a linear
                // scan for each candidate. The object itself is included in the result.
                if (!mFoundObjects.contains(collider))
                {
                    mFoundObjects.add(collider);
                }
            }

            len = mStaticObjectCells[cellIds[i]].size ();

            for (int j = 0 ; j < len; j++)
            {
                GameObject collider = mStaticObjectCells[cellIds[i]].get(j);
                if (!mFoundObjects.contains(collider))
                {
                    mFoundObjects.add(collider);
                }
            }
        }
        return mFoundObjects;
    }
}
