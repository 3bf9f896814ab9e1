/*
 * Stops a moving object at the edges of nearby objects by sweeping segments from its previous
 * position to its current one, one axis at a time. update takes candidates from the grid and runs
 * both sweeps, dominant axis first; each sweep sorts candidates nearest first and tests four
 * segments against one edge of each candidate's box with linesIntersect. The first hit is recorded
 * on the parent and that axis is rolled back. Each sweep also rewrites the parent's previous
 * vector, so the second sweep starts where the first left off.
 */
package com.yc011979.game.components;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.math.GameVector;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ComponentCollisionDetection extends ComponentGame {

	private GameVector mTestStartPoint = new GameVector(0.0f, 0.0f);
	private GameVector mTestEndPoint = new GameVector(0.0f, 0.0f);
	/**
	 * Holds candidates for the current update only: filled at the start of update and emptied at
	 * its end.
	 */
	private List<GameObject> mPotentialColliders;

	/**
	 * Written into the hit collider's mCollisionType: a sweep toward +x stores RIGHT_COLLISION,
	 * toward -x LEFT_COLLISION, toward +y BOTTOM_COLLISION, otherwise TOP_COLLISION.
	 */
	public static final int LEFT_COLLISION = 0;
	public static final int RIGHT_COLLISION = 1;
	public static final int TOP_COLLISION = 2;
	public static final int BOTTOM_COLLISION = 3;

	@Override
	public void update(float timeDelta, RootObject parent) {

		GameObject gameParent = (GameObject) parent;

		// Clearing first means every collided object recorded on the parent comes from this
		// update.
		gameParent.clearCollidedObject();

		// Collision
		mPotentialColliders = sSystemFrameWorkRegistry.grid
				.allPotentialCollisions(gameParent);

		// The axis with the larger speed is swept first; on a tie, e.g. speed (1, 1), the vertical
		// sweep goes first.
		if (Math.abs(gameParent.getSpeed().x) > Math
				.abs(gameParent.getSpeed().y)) {
			sweepHorizontal(gameParent);
			sweepVertical(gameParent);
		} else {
			sweepVertical(gameParent);
			sweepHorizontal(gameParent);
		}

		mPotentialColliders.clear();

	}

	@Override
	public void reset() {
		mPotentialColliders.clear();
	}

	/**
	 * Segment test with p equal to lineAStart, r equal to lineAEnd minus p, q equal to lineBStart
	 * and s equal to lineBEnd minus q.
	 */
	public boolean linesIntersect(GameVector lineAStart, GameVector lineAEnd,
			GameVector lineBStart, GameVector lineBEnd) {
		// qpCrossR is (q - p) × r, qpCrossS is (q - p) × s and rCrossS is r × s, each using the 2D
		// cross a.x*b.y - a.y*b.x.
		float qpCrossR = ((lineBStart.x - lineAStart.x)
				* (lineAEnd.y - lineAStart.y) - (lineBStart.y - lineAStart.y)
				* (lineAEnd.x - lineAStart.x));
		float qpCrossS = ((lineBStart.x - lineAStart.x)
				* (lineBEnd.y - lineBStart.y) - (lineBStart.y - lineAStart.y)
				* (lineBEnd.x - lineBStart.x));
		float rCrossS = ((lineAEnd.x - lineAStart.x)
				* (lineBEnd.y - lineBStart.y) - (lineAEnd.y - lineAStart.y)
				* (lineBEnd.x - lineBStart.x));

		boolean result;

		// When q lies on A's line, only lineBStart is checked: the result is true if it falls
		// strictly between A's endpoints in x or in y, by comparing the signs of its offsets from
		// both ends. E.g. A (0,0)-(2,0), q (1,0): offsets 1 and -1 differ in sign, so true.
		if (qpCrossR == 0) {
			result = (((lineBStart.x - lineAStart.x) < 0) != ((lineBStart.x - lineAEnd.x) < 0))
					|| (((lineBStart.y - lineAStart.y) < 0) != ((lineBStart.y - lineAEnd.y) < 0));
		} else if (rCrossS == 0) {
			// Parallel lines with q off A's line never meet.
			result = false;
		} else {

			// Solves p + t r = q + u s; the segments cross only when t and u both lie in [0, 1].
			// E.g. A (0,0)-(2,0), B (1,-1)-(1,1) give qpCrossR 2, qpCrossS 2, rCrossS 4, so t = u
			// = 0.5 and the result is true.
			float inverseRxs = 1.0f / rCrossS;
			float t = qpCrossS * inverseRxs;
			float u = qpCrossR * inverseRxs;
			result = (t >= 0 && t <= 1) && (u >= 0 && u <= 1);
		}

		return result;

	}

	/**
	 * Returns true when the x move crosses a near edge of a candidate, and then puts x back to the
	 * previous x. A zero x speed takes the rightward branch.
	 */
	public boolean sweepHorizontal(GameObject mainPlayer) {

		boolean collision = false;

		// Sorting nearest first means the break below keeps the closest collider that was hit.
		calculateClosestObject(mainPlayer);

		GameVector previousPosition = mainPlayer.getPreviousVector();
		GameVector currentPosition = mainPlayer.mPosition;

		mTestStartPoint.y = previousPosition.y;
		mTestEndPoint.y = currentPosition.y;

		// Moving right, the segments run from the previous trailing edge (x minus half the width,
		// at the previous centre y) to the current leading edge and its top and bottom corners,
		// plus the leading edge itself. They are tested against each collider's left edge, arr[0]
		// to arr[2]; e.g. width 2, previous x 3 and current x 5 give a segment from x 2 to x 6.
		if (mainPlayer.getSpeed().x >= 0) {

			mTestEndPoint.x = currentPosition.x
					+ mainPlayer.mWidth / 2.0f;
			mTestStartPoint.x = previousPosition.x
					- mainPlayer.mWidth / 2.0f;

			GameVector endPointTop = new GameVector(currentPosition.x
					+ mainPlayer.mWidth / 2.0f, currentPosition.y
					+ mainPlayer.mHeight / 2.0f);
			GameVector endPointBottom = new GameVector(currentPosition.x
					+ mainPlayer.mWidth / 2.0f, currentPosition.y
					- mainPlayer.mHeight / 2.0f);

			for (GameObject collider : mPotentialColliders) {
				if (collider != null && mainPlayer.equals(collider) == false) {
					GameVector[] arr = calculateLeftTopRightBottom(collider);

					// left edge of the collider
					collision = linesIntersect(mTestStartPoint, mTestEndPoint,
							arr[0], arr[2]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.RIGHT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointTop,
							arr[0], arr[2]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.RIGHT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointBottom,
							arr[0], arr[2]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.RIGHT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(endPointTop, endPointBottom,
							arr[0], arr[2]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.RIGHT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

				}
			}

		} else {

			// Moving left mirrors the case above: segments start at the previous right edge, end
			// at the current left edge and its corners, and are tested against each collider's
			// right edge, arr[1] to arr[3].
			GameVector endPointTop = new GameVector(currentPosition.x
					- mainPlayer.mWidth / 2.0f, currentPosition.y
					+ mainPlayer.mHeight / 2.0f);
			GameVector endPointBottom = new GameVector(currentPosition.x
					- mainPlayer.mWidth / 2.0f, currentPosition.y
					- mainPlayer.mHeight / 2.0f);

			mTestStartPoint.x = previousPosition.x
					+ mainPlayer.mWidth / 2.0f;
			mTestEndPoint.x = currentPosition.x
					- mainPlayer.mWidth / 2.0f;

			for (GameObject collider : mPotentialColliders) {
				if (collider != null && mainPlayer.equals(collider) == false) {
					GameVector[] arr = calculateLeftTopRightBottom(collider);

					// right edge of the collider
					collision = linesIntersect(mTestStartPoint, mTestEndPoint,
							arr[1], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.LEFT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointTop,
							arr[1], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.LEFT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointBottom,
							arr[1], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.LEFT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

					collision = linesIntersect(endPointTop, endPointBottom,
							arr[1], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.LEFT_COLLISION;
						mainPlayer.setCollidedObject(collider, 0);
						break;
					}

				}
			}
		}

		// collision still holds the last test result, which is true only when the loop broke on a
		// hit; with no candidates it stays false.
		if (collision) {
			mainPlayer.mPosition.x = mainPlayer.getPreviousVector().x;
		}

		// currentPosition is the parent's own mPosition, so after a rollback its x is already
		// restored; keeping the previous y lets the vertical sweep still cover the whole y move.
		mainPlayer.setPreviousVector(new GameVector(currentPosition.x,
				previousPosition.y));

		return collision;
	}

	/**
	 * Works like sweepHorizontal on y, except that a hit on a STAR object is recorded but neither
	 * changes the speed nor moves the object back.
	 */
	public boolean sweepVertical(GameObject mainPlayer) {

		boolean collision = false;

		boolean star = false;

		calculateClosestObject(mainPlayer);

		GameVector previousPosition = mainPlayer.getPreviousVector();
		GameVector currentPosition = mainPlayer.mPosition;

		mTestStartPoint.x = previousPosition.x;
		mTestEndPoint.x = currentPosition.x;

		// A y speed above 0 tests each collider's bottom edge, arr[2] to arr[3]; zero or a
		// negative speed takes the other branch and tests the top edge, arr[0] to arr[1].
		if (mainPlayer.getSpeed().y > 0) {

			mTestEndPoint.y = currentPosition.y
					+ mainPlayer.mHeight / 2.0f;
			mTestStartPoint.y = previousPosition.y
					- mainPlayer.mHeight / 2.0f;

			GameVector endPointLeft = new GameVector(currentPosition.x
					- mainPlayer.mWidth / 2.0f, currentPosition.y
					+ mainPlayer.mHeight / 2.0f);
			GameVector endPointRight = new GameVector(currentPosition.x
					+ mainPlayer.mWidth / 2.0f, currentPosition.y
					+ mainPlayer.mHeight / 2.0f);

			for (GameObject collider : mPotentialColliders) {
				if (collider != null && mainPlayer.equals(collider) == false) {
					GameVector[] arr = calculateLeftTopRightBottom(collider);

					// over middle
					collision = linesIntersect(mTestStartPoint, mTestEndPoint,
							arr[2], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.BOTTOM_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);

						// A hit on a non-STAR collider from below sets the y speed to -0.1.
						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(-0.1f);
						} else {
							star = true;
						}

						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointLeft,
							arr[2], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.BOTTOM_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);
						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(-0.1f);
						} else {
							star = true;
						}

						break;
					}

					collision = linesIntersect(mTestStartPoint, endPointRight,
							arr[2], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.BOTTOM_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);

						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(-0.1f);
						} else {
							star = true;
						}

						break;
					}

					collision = linesIntersect(endPointLeft, endPointRight,
							arr[2], arr[3]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.BOTTOM_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);
						// The leading-edge test only notes whether the collider is a STAR and
						// leaves the speed unchanged.
						star = collider.objectType == RootObject.ObjectType.STAR;
						break;
					}

				}
			}

		} else {
			// check left side and right side of player
			GameVector endPointLeft = new GameVector(currentPosition.x
					- mainPlayer.mWidth / 2.0f, currentPosition.y
					- mainPlayer.mHeight / 2.0f);
			GameVector endPointRight = new GameVector(currentPosition.x
					+ mainPlayer.mWidth / 2.0f, currentPosition.y
					- mainPlayer.mHeight / 2.0f);

			// check if over tile
			mTestEndPoint.y = currentPosition.y
					- mainPlayer.mHeight / 2.0f;
			mTestStartPoint.y = previousPosition.y
					+ mainPlayer.mHeight / 2.0f;

			for (GameObject collider : mPotentialColliders) {
				if (collider != null && mainPlayer.equals(collider) == false) {
					GameVector[] arr = calculateLeftTopRightBottom(collider);

					// over middle
					collision = linesIntersect(mTestStartPoint, mTestEndPoint,
							arr[0], arr[1]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.TOP_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);

						// A hit on a non-STAR collider from above sets the y speed to +0.1.
						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(0.1f);
						} else {
							star = true;
						}

						break;
					}

					// over left side
					collision = linesIntersect(mTestStartPoint, endPointLeft,
							arr[0], arr[1]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.TOP_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);

						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(0.1f);
						} else {
							star = true;
						}

						break;
					}

					// over right side
					collision = linesIntersect(mTestStartPoint, endPointRight,
							arr[0], arr[1]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.TOP_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);

						if (collider.objectType != RootObject.ObjectType.STAR) {
							mainPlayer.setYSpeed(0.1f);
						} else {
							star = true;
						}

						break;
					}

					// check front
					collision = linesIntersect(endPointLeft, endPointRight,
							arr[0], arr[1]);

					if (collision) {
						collider.mCollisionType = ComponentCollisionDetection.TOP_COLLISION;
						mainPlayer.setCollidedObject(collider, 1);
						star = collider.objectType == RootObject.ObjectType.STAR;
						break;
					}
				}
			}

		}

		// y returns to the previous y only for a hit on something other than a STAR.
		if (collision == true && star == false) {
			mainPlayer.mPosition.y = mainPlayer.getPreviousVector().y;
		}

		// The previous x is kept, so when this sweep runs first the horizontal sweep still covers
		// the full x move.
		mainPlayer.setPreviousVector(new GameVector(previousPosition.x,
				currentPosition.y));

		return collision;
	}

	public void calculateClosestObject(GameObject mainPlayer) {

		Collections.sort(mPotentialColliders, new PointCompare(mainPlayer));

	}

	/**
	 * Orders candidates by squared distance from the parent's previous position to their centres,
	 * nearest first; e.g. distances 4 and 9 give -1. Any exception in the comparison, such as from
	 * a null entry, makes the pair compare equal.
	 */
	private class PointCompare implements Comparator<GameObject> {
		GameObject mainPlayer;

		PointCompare(GameObject mainPlayer) {
			this.mainPlayer = mainPlayer;
		}

		@Override
		public int compare(GameObject left, GameObject right) {

			int result = 0;
			try {
				float distanceLeft = mainPlayer.getPreviousVector().distanceSquared(
						left.mPosition);
				float distanceRight = mainPlayer.getPreviousVector().distanceSquared(
						right.mPosition);

				if (distanceLeft < distanceRight)
					result = -1;
				else if (distanceLeft > distanceRight)
					result = 1;

			} catch (Exception e) {
			}

			return result;
		}
	}

	/**
	 * Returns corners as leftTop, rightTop, leftBottom, rightBottom, with the larger y on top, so
	 * arr[0]-arr[2] is the left edge, arr[1]-arr[3] the right, arr[0]-arr[1] the top and
	 * arr[2]-arr[3] the bottom. E.g. centre (5, 5), width 2 and height 4 give (4,7), (6,7), (4,3),
	 * (6,3).
	 */
	public GameVector[] calculateLeftTopRightBottom(GameObject obj) {

		GameVector leftTop = new GameVector((obj.mPosition.x - obj.mWidth/ 2.0f),
				(obj.mPosition.y + obj.mHeight/ 2.0f));

		GameVector rightTop = new GameVector(obj.mPosition.x
				+ obj.mWidth/ 2.0f, obj.mPosition.y
				+ obj.mHeight/ 2.0f);

		GameVector leftBottom = new GameVector(obj.mPosition.x
				- obj.mWidth/ 2.0f, obj.mPosition.y
				- obj.mHeight/ 2.0f);

		GameVector rightBottom = new GameVector(obj.mPosition.x
				+ obj.mWidth/ 2.0f, obj.mPosition.y
				- obj.mHeight/ 2.0f);

		GameVector arr[] = { leftTop, rightTop, leftBottom, rightBottom };

		return arr;
	}

}
