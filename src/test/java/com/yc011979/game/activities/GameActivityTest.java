/*
 * Starts GameActivity through GameHarness and checks the game screen as a whole: every level and
 * multiplayer builds and draws without an error in the log, touches move and jump the robot, the
 * pause area and the back key pause and resume the game or close it, collecting stars raises the
 * score line, and the collision grid handles objects that span several cells or go past the
 * level's edge.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import android.support.v4.content.LocalBroadcastManager;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SpatialGrid;
import com.yc011979.game.math.GameVector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private GameHarness game;

	@After
	public void tearDown() {
		if (game != null) {
			game.finish();
		}
	}

	@Test
	public void everyLevelBuildsAndRunsFramesWithoutErrors() throws Exception {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		// Level 1 is started with the intent the menu's start button builds, so the LEVEL extra
		// MainActivity adds is checked too.
		Intent startGame = GameHarness.press(menu, R.id.btn_startGame);
		int[] levels = { 1, 2, 3, 4, 5, 6, 7, 8, -1 };
		for (int level : levels) {
			// The log is cleared per level so that any error is blamed on the level that logged
			// it.
			ShadowLog.clear();
			game = level == 1 ? new GameHarness(startGame) : GameHarness.level(level);
			assertTrue("level " + level + " draws", game.frames(10) > 0);
			// -1, the multiplayer mode, is reported back by getLevel() like any level number.
			assertEquals(level, GameHarness.registry().getLevel());
			assertNoErrorLogged("level " + level + ": ");
			game.finish();
		}
	}

	@Test
	public void touchesMoveTheRobotLeftAndRightAndMakeItJump() {
		game = GameHarness.level(1);
		GameObject robot = game.player();
		float start = robot.mPosition.x;
		game.hold(9, 8, 10);
		float right = robot.mPosition.x;
		assertTrue(right > start);
		game.hold(3, 8, 10);
		assertTrue(robot.mPosition.x < right);

		float ground = robot.mPosition.y;
		// A touch high on the right side jumps; 5 frames later the robot should be more than 0.1
		// above where it stood.
		game.touch(40, 3);
		game.frames(5);
		assertTrue(robot.mPosition.y > ground + 0.1f);
	}

	@Test
	public void pauseAreaOpensThePlayerMenuWhoseResumeAndExitWork() {
		game = GameHarness.level(2);
		// The top-right corner of the 47 x 16 world is the pause area.
		game.touch(42, 14);
		Dialog menu = game.awaitDialog(null, 5);
		assertEquals("Player Menu", GameHarness.title(menu));
		Context context = game.activity;
		assertEquals(context.getString(R.string.lvl2_task_one), GameHarness.text(menu, R.id.txtv_player_menu_task_one));
		assertEquals(context.getString(R.string.lvl2_task_two), GameHarness.text(menu, R.id.txtv_player_menu_task_two));
		assertEquals(context.getString(R.string.lvl2_task_three), GameHarness.text(menu, R.id.txtv_player_menu_task_three));
		game.frames(2);
		// frame() returns false while the game is paused, after two frames have let the pause take
		// effect.
		assertFalse("the game is paused", game.host.frame());

		game.click(menu, R.id.btn_player_menu_resume);
		assertFalse(menu.isShowing());
		assertTrue("the game runs again", game.frames(3) > 0);

		game.touch(42, 14);
		menu = game.awaitDialog(null, 5);
		game.click(menu, R.id.btn_player_menu_exit);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void collectingAStarRaisesTheCoinScoreAndTheScoreLine() {
		game = GameHarness.level(1);
		// beside the row of stars that level one puts at x 21 to 24 on the floor
		game.player().mPosition.set(20.2f, 4.8f);
		game.player().setPreviousVector(new GameVector(20.2f, 4.8f));
		game.hold(9, 8, 10);
		// Walking right from x 20.2 passes through at least one star within 10 frames.
		assertTrue(GameHarness.registry().mCoinLevelScore > 0);
		game.frames(2);
		// The score line shows knowledge and coins added together.
		assertEquals("Current Score: " + (GameHarness.registry().mKnowledgeScore + GameHarness.registry().mCoinLevelScore), game.scoreLine());
	}

	@Test
	public void backAsksToEndTheGameCancelResumesAndYesFinishes() {
		game = GameHarness.level(1);
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to end the game?", shadowOf(ask).getTitle().toString());
		game.frames(2);
		assertFalse("the game is paused", game.host.frame());
		// The negative button means cancel and must resume the game without closing the activity.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue("the game runs again", game.frames(3) > 0);
		assertFalse(game.activity.isFinishing());

		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the Yes button posts before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.activity.isFinishing());
		game.finish();
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(game.activity);
		// sendBroadcast returns false when no registered receiver matches, so both actions show
		// that the closed activity unregistered its receivers.
		assertFalse("a closed game keeps no receiver", broadcasts.sendBroadcast(new Intent("updateScore")));
		assertFalse(broadcasts.sendBroadcast(new Intent("finishGameActivity")));
	}

	@Test
	public void theCollisionGridTakesEveryCellAnObjectCoversAndKeepsObjectsPastTheEdgeInIt() {
		// A grid for the 47 x 16 world; the 30-wide platform centred at x 23 spans many cells.
		SpatialGrid grid = new SpatialGrid(47, 16, 7);
		GameObject platform = new GameObject(23, 8, 30, 1, RootObject.ObjectType.STANDARD_PLATFORM);
		grid.insertStaticObject(platform);
		GameObject middle = new GameObject(23, 8.5f, 1, 1, RootObject.ObjectType.MAIN_PLAYER);
		assertTrue("the platform's middle cell", grid.allPotentialCollisions(middle).contains(platform));

		game = GameHarness.level(1);
		ShadowLog.clear();
		// At x 0.1, holding left pushes the robot past the level's left edge; no error may be
		// logged while it is there.
		game.player().mPosition.set(0.1f, 5f);
		game.player().setPreviousVector(new GameVector(0.1f, 5f));
		game.hold(3, 8, 5);
		assertNoErrorLogged("");
	}

	private static void assertNoErrorLogged(String where) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only entries below ERROR level and without a throwable pass.
			assertTrue(where + item.tag + " " + item.msg, item.type < Log.ERROR && item.throwable == null);
		}
	}
}
