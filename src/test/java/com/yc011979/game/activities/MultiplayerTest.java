/*
 * Plays multiplayer mode end to end, starting it from the main menu's Multiplayer button. Each
 * test first dismisses the intro dialog, then touches the board to open the Map Design dialog and
 * place coins or an evil robot. Completing the design opens the Robot Programmer dialog, whose run
 * leads to a Results dialog. Static counters on LevelMultiPlayerLogic and the TouchInputHandler
 * flag are read directly between steps. tearDown finishes the activity after every test.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.LevelMultiPlayerLogic;
import com.yc011979.game.framework.RootObject.ObjectType;
import com.yc011979.game.framework.TouchInputHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	/**
	 * This is a new harness for each test, built from the intent the Multiplayer button asked for.
	 * It holds the game activity and its touch, frame and dialog helpers.
	 */
	private GameHarness game;

	/** The main menu's Multiplayer, as the player starts it. */
	@Before
	public void start() throws Exception {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		game = new GameHarness(GameHarness.press(menu, R.id.btn_startMultiplayer));
	}

	@After
	public void tearDown() {
		game.finish();
	}

	private Dialog intro() {
		// The intro must be the first dialog. Its title and text are checked, and its Continue
		// button closes it before any touch reaches the board.
		Dialog intro = game.awaitDialog(null, 10);
		assertEquals(game.activity.getString(R.string.str_multi_title), GameHarness.title(intro));
		assertEquals(game.activity.getString(R.string.str_multi_intro), GameHarness.text(intro, R.id.txt_speech_dialog_text));
		game.click(intro, R.id.btn_speech_cont);
		return intro;
	}

	private Dialog touchForDesign(float x, float y) {
		// The latest dialog is taken before the touch so that a new design dialog is told apart
		// from one already open. The check is on identity as well as on showing.
		Dialog before = ShadowDialog.getLatestDialog();
		game.touch(x, y);
		Dialog design = ShadowDialog.getLatestDialog();
		assertTrue(design != before && design.isShowing());
		assertEquals("Map Design", GameHarness.title(design));
		return design;
	}

	/** Presses a button of the function controller that is open, step times. */
	private Dialog program(int[]... steps) {
		Dialog controller = ShadowDialog.getLatestDialog();
		assertEquals("Robot Programmer", GameHarness.title(controller));
		for (int[] step : steps) {
			// Each step is {increment button, presses, move button}. The increment button is
			// pressed step[1] times, then the move button writes the call. For example,
			// {btn_moveright_inc, 2, btn_move_right} writes moveRight(2);.
			for (int i = 0; i < step[1]; i++) {
				game.click(controller, step[0]);
			}
			game.click(controller, step[2]);
		}
		return controller;
	}

	private Dialog runAndAwaitResult(Dialog controller) {
		game.click(controller, R.id.btn_function_run);
		// Run starts the robot, and the Results dialog is awaited with a limit of 300 instead of
		// the intro's 10, giving the moves time to play out.
		return game.awaitDialog(controller, 300);
	}

	/** Designs one coin at x on the robot's row, completes, and runs moveRight with the given presses. */
	private Dialog playOneCoin(float coinX, int rightPresses) {
		// The coin goes on the robot's row at y 3 and the touch at (20, 9) completes the design.
		// Each press moves two squares from x 3, which is 7 less the four in the controller test.
		// So playOneCoin(7, 2) reaches the coin, while (11, 1) stops at 5 and misses it.
		game.click(touchForDesign(coinX, 3), R.id.btn_design_insert_coin);
		game.click(touchForDesign(20, 9), R.id.btn_design_complete);
		return runAndAwaitResult(program(new int[] { R.id.btn_moveright_inc, rightPresses, R.id.btn_move_right }));
	}

	@Test
	public void theMultiplayerIntroShowsFirst() {
		assertEquals(-1, GameHarness.registry().getLevel());
		assertEquals(TouchInputHandler.ControlType.Multiplayer, GameHarness.registry().mTouchHandler.mControlType);
		intro();
	}

	@Test
	public void anInnerTouchOpensTheDesignWhoseButtonsInsertCoinsAndRobotsAndSetAttempts() {
		intro();
		int objects = GameHarness.objects().size();
		// A touch at (1, 8) near the edge must leave the design menu closed, which the static flag
		// reports.
		game.touch(1, 8);
		assertFalse("an edge touch opens nothing", TouchInputHandler.sMultiPlayerMenuShowing);

		Dialog design = touchForDesign(9.2f, 5.6f);
		assertEquals("1", GameHarness.text(design, R.id.txtv_multi_attempts));
		// Attempts stay between 1 and 5. A decrement at 1 keeps 1, and six increments from 1 stop
		// at 5.
		game.click(design, R.id.btn_multi_attempt_dec);
		assertEquals("at least one attempt", "1", GameHarness.text(design, R.id.txtv_multi_attempts));
		for (int i = 0; i < 6; i++) {
			game.click(design, R.id.btn_multi_attempt_inc);
		}
		assertEquals("at most five", "5", GameHarness.text(design, R.id.txtv_multi_attempts));
		game.click(design, R.id.btn_design_insert_coin);
		// Inserting closes the dialog and counts the coin at once. The object itself joins the
		// list only after frames run.
		assertFalse(design.isShowing());
		assertEquals(1, LevelMultiPlayerLogic.sCoinCount);

		design = touchForDesign(20, 9);
		game.click(design, R.id.btn_design_insert_evil);
		// An evil robot leaves the coin count unchanged.
		assertEquals(1, LevelMultiPlayerLogic.sCoinCount);
		// Three frames let both queued objects be added before the count is compared with the
		// starting count plus two.
		game.frames(3);
		assertEquals(objects + 2, GameHarness.objects().size());
		GameObject coin = GameHarness.find(ObjectType.STAR);
		// The touch at (9.2, 5.6) places the coin at (9, 5), and the touch x of 20 gives the evil
		// robot x 19.
		assertEquals("rounded to odd squares", 9f, coin.mPosition.x, 0.001f);
		assertEquals(5f, coin.mPosition.y, 0.001f);
		assertEquals(19f, GameHarness.find(ObjectType.EVIL_ROBOT).mPosition.x, 0.001f);
	}

	@Test
	public void completeHandsOverToTheFunctionControllerWhoseMovesDriveTheRobot() {
		intro();
		Dialog design = touchForDesign(20, 9);
		game.click(design, R.id.btn_design_complete);
		assertFalse(design.isShowing());
		// Right after Complete, with the attempts never changed, the attempt counter reads 0.
		assertEquals(0, LevelMultiPlayerLogic.sAttemptCount);
		GameObject robot = GameHarness.registry().mGenericGameObject;
		// steps of two: two presses move four
		Dialog controller = program(new int[] { R.id.btn_moveright_inc, 2, R.id.btn_move_right },
				new int[] { R.id.btn_moveup_inc, 1, R.id.btn_move_up });
		assertEquals("moveRight(2);\nmoveUp(1);\n", GameHarness.text(controller, R.id.txtv_function_main));
		runAndAwaitResult(controller);
		// With steps of two, moveRight(2) adds four and moveUp(1) adds two, so the robot ends at
		// (7, 5).
		assertEquals(7f, robot.mPosition.x, 0.01f);
		assertEquals(5f, robot.mPosition.y, 0.01f);
	}

	@Test
	public void collectingTheDesignedCoinsWins() {
		intro();
		Dialog result = playOneCoin(7, 2);
		// Collecting the one designed coin scores 1. The Results dialog then has a Continue
		// button, which finishes the game activity.
		assertEquals(1, GameHarness.registry().mCoinLevelScore);
		assertEquals("Results", GameHarness.title(result));
		assertTrue(result.findViewById(R.id.btn_multi_continue) != null);
		game.click(result, R.id.btn_multi_continue);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void usingUpTheAttemptsFailsWithTryAgainAndContinue() {
		intro();
		// One press moves the robot to x 5, short of the coin at 11, so the single attempt fails
		// with a coin score of 0.
		Dialog result = playOneCoin(11, 1);
		assertEquals(0, GameHarness.registry().mCoinLevelScore);
		assertEquals("Results", GameHarness.title(result));
		assertTrue(result.findViewById(R.id.btn_multi_fail_try_again) != null);

		// Try Again closes the result and restarts the level. The intro shows again and the coin
		// count is back to 0, so the same design is built once more before Continue ends the game.
		game.click(result, R.id.btn_multi_fail_try_again);
		assertFalse(result.isShowing());
		intro();
		assertEquals("the level starts again", 0, LevelMultiPlayerLogic.sCoinCount);
		result = playOneCoin(11, 1);
		game.click(result, R.id.btn_multi_fail_continue);
		assertTrue(game.activity.isFinishing());
	}
}
