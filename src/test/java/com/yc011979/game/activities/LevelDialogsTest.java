/*
 * Walks the robot into each level's markers, computers, terminals and characters through
 * GameHarness and works the dialog each one opens. Clicks go through the harness so that posted
 * work runs before the checks, and frames run between steps so that the level logic can react to
 * the new knowledge score. The tests check what each dialog shows, how its buttons change its
 * fields, how many knowledge points it gives, and which doors, listed in the registry's
 * mObjectsToRemove, the level logic removes once the score reaches its threshold.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.yc011979.game.dialog.LevelQuizDialog;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.Question;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.RootObject.ObjectType;
import com.yc011979.game.framework.TouchInputHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelDialogsTest {

	private GameHarness game;

	@After
	public void tearDown() {
		if (game != null) {
			game.finish();
		}
	}

	private static int knowledge() {
		return GameHarness.registry().mKnowledgeScore;
	}

	private boolean inLevel(GameObject object) {
		// An object is still in the level while the level's object list holds it; removed doors
		// drop out of that list.
		return GameHarness.objects().contains(object);
	}

	@Test
	public void startMarkerShowsTheLevelIntroAndContinueResumes() {
		game = GameHarness.level(1);
		Dialog intro = game.walkInto(5, 4.7f);
		assertEquals(game.activity.getString(R.string.lvl1_start_marker_title), GameHarness.title(intro));
		assertEquals(game.activity.getString(R.string.lvl1_start_marker_intro_text), GameHarness.text(intro, R.id.txt_speech_dialog_text));
		game.frames(2);
		// While the intro shows, frame() reports the game as paused.
		assertFalse("paused", game.host.frame());
		game.click(intro, R.id.btn_speech_cont);
		assertFalse(intro.isShowing());
		assertTrue("runs again", game.frames(3) > 0);
	}

	@Test
	public void infoComputerShowsTheLevelInfoAndOpensLevelOnesDoor() {
		game = GameHarness.level(1);
		Dialog info = game.walkInto(9.4f, 8.5f);
		assertEquals(game.activity.getString(R.string.lvl1_info_computer), GameHarness.text(info, R.id.txt_speech_dialog_text));
		// Level one's door parts are already marked dead while the info dialog is still open.
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[0].mObjectState);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[1].mObjectState);
		game.click(info, R.id.btn_speech_cont);
		assertTrue(game.frames(3) > 0);
	}

	@Test
	public void teacherAsksALevelQuestionAndOnlyARightAnswerScores() {
		game = GameHarness.level(1);
		Dialog hello = game.meet(ObjectType.TEACHER);
		assertEquals("Teacher: Hello", GameHarness.title(hello));
		// The registry keeps the dialog on screen, and the teacher's is a LevelQuizDialog.
		assertTrue("the registry holds the dialog on screen", GameHarness.registry().mGameDialogBox instanceof LevelQuizDialog);
		game.click(hello, R.id.btn_speech_cont);
		assertEquals("Teacher Question", GameHarness.title(hello));
		Question question = GameHarness.registry().mLevelQuestions.mQuestion1;
		assertEquals(question.mFinalQuestion, GameHarness.text(hello, R.id.txtv_quiz_question));
		// Continue stays disabled until the right answer has been picked.
		assertFalse(hello.findViewById(R.id.btn_quiz_continue).isEnabled());

		int[] radios = { R.id.radio_quiz_answerA, R.id.radio_quiz_answerB, R.id.radio_quiz_answerC };
		// mCorrectAnswer is 1-based: 1 maps to answer A.
		int right = radios[question.mCorrectAnswer - 1];
		// mCorrectAnswer % 3 always picks another answer: 1 gives B, 2 gives C, 3 gives A.
		int wrong = radios[question.mCorrectAnswer % 3];
		int before = knowledge();
		game.click(hello, wrong);
		assertEquals(before, knowledge());
		assertTrue(GameHarness.text(hello, R.id.txtv_quiz_result).startsWith("You have selected an incorrect answer"));
		game.click(hello, right);
		assertEquals(question.mFinalCorrectAns, ((RadioButton) hello.findViewById(right)).getText().toString());
		// One wrong pick before the right one leaves 2 of the 3 marks.
		assertEquals("three marks less one for the wrong pick", before + 2, knowledge());
		assertTrue(hello.findViewById(R.id.btn_quiz_continue).isEnabled());
		game.click(hello, R.id.btn_quiz_continue);
		assertFalse(hello.isShowing());
		assertTrue(game.frames(3) > 0);
	}

	@Test
	public void levelTwoComputerCalculatesWithXAndYAndTheLogicOpensTheDoorsAtThree() {
		game = GameHarness.level(2);
		Dialog calc = game.walkInto(4.0f, 14.2f);
		assertEquals("Variable Calculator", GameHarness.title(calc));
		// The calculator starts at x 1 and y 3.
		assertEquals("1", GameHarness.text(calc, R.id.txtv_variableX_val));
		assertEquals("3", GameHarness.text(calc, R.id.txtv_variableY_val));
		// Run stays disabled until an operator has been chosen.
		assertFalse(calc.findViewById(R.id.btn_var_run).isEnabled());
		game.click(calc, R.id.btn_var_varXinc);
		game.click(calc, R.id.btn_var_varXinc);
		game.click(calc, R.id.btn_var_varXinc);
		game.click(calc, R.id.btn_var_varYdec);
		assertEquals("4", GameHarness.text(calc, R.id.txtv_variableX_val));
		assertEquals("2", GameHarness.text(calc, R.id.txtv_variableY_val));
		// With x 4 and y 2: 4 + 2 = 6, 4 - 2 = 2, 4 * 2 = 8, 4 / 2 = 2; each row holds the
		// operator button, the shown operator and the expected output.
		String[][] runs = { { "" + R.id.btn_var_add, "+", "z = 6" }, { "" + R.id.btn_var_subtract, "-", "z = 2" },
				{ "" + R.id.btn_var_multiply, "*", "z = 8" }, { "" + R.id.btn_var_divide, "/", "z = 2" } };
		for (String[] run : runs) {
			game.click(calc, Integer.parseInt(run[0]));
			assertEquals(run[1], GameHarness.text(calc, R.id.txt_var_equation));
			game.click(calc, R.id.btn_var_run);
			assertEquals(run[2], GameHarness.text(calc, R.id.txt_var_equation_output));
		}
		game.click(calc, R.id.btn_var_varYdec);
		game.click(calc, R.id.btn_var_varYdec);
		game.click(calc, R.id.btn_var_run);
		// Two more decrements take y from 2 to 0, and dividing by it prints a message instead of a
		// value.
		assertEquals("y = 0 with / still chosen", "Cannot divide by zero", GameHarness.text(calc, R.id.txt_var_equation_output));
		game.click(calc, R.id.btn_var_clear);
		assertEquals("", GameHarness.text(calc, R.id.txt_var_equation));
		int before = knowledge();
		game.click(calc, R.id.btn_variable_cnt);
		// Continue gives one knowledge point and closes the calculator.
		assertEquals(before + 1, knowledge());
		assertFalse(calc.isShowing());

		// Setting the score to 3 directly stands for finishing the level's other tasks; the level
		// logic then removes both door parts within a few frames.
		GameHarness.registry().mKnowledgeScore = 3;
		game.frames(3);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[0].mObjectState);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[1].mObjectState);
	}

	@Test
	public void levelThreeButtonOpensDoorAOrBAsTheIfStatementSays() {
		game = GameHarness.level(3);
		Dialog doors = game.walkInto(9f, 4.5f);
		assertEquals("Control Statements", GameHarness.title(doors));
		assertTrue(GameHarness.text(doors, R.id.lvl_three_door_intro).startsWith("if( x > 2)"));
		assertEquals("Variable: int x = 0", GameHarness.text(doors, R.id.txt_level_three_variableX));
		for (int i = 0; i < 4; i++) {
			game.click(doors, R.id.btn_level_three_var_varXinc);
		}
		game.click(doors, R.id.btn_level_three_var_varXdec);
		// Four increments and one decrement from 0 leave x at 3.
		assertEquals("Variable: int x = 3", GameHarness.text(doors, R.id.txt_level_three_variableX));
		int before = knowledge();
		game.click(doors, R.id.btn_level_three_choice_continue);
		assertEquals(before + 1, knowledge());
		// 3 > 2 makes the if statement true, so the button is set to open door A, shown by the
		// value 1.
		assertEquals("x = 3 > 2 opens door A", 1, ((com.yc011979.game.framework.ButtonObject) GameHarness.find(ObjectType.BUTTON_LVL_2)).mRemoveDoorObjects);
		assertTrue(game.frames(3) > 0);

		// the second button, reached from the ledge on its right
		Dialog second = game.standAndHold(14.4f, 8.3f, true, 10);
		// Standing at 14.4, 8.3 and holding left reaches the second button within 10 frames.
		assertTrue("a dialog within 10 frames, robot at " + game.player().mPosition.x, second != null);
		assertEquals("Control Statements", GameHarness.title(second));
		assertTrue(GameHarness.text(second, R.id.lvl_three_door_intro).startsWith("if( x < 0)"));
	}

	@Test
	public void levelFourComputerShowsTheLoopsTaskAndStarsThenNumbersOpenTheDoors() {
		game = GameHarness.level(4);
		// The computer is reached from its right, walking left.
		Dialog loops = game.walkInto(18.5f, 8.7f, true);
		assertEquals("For Loops", GameHarness.title(loops));
		assertEquals(game.activity.getString(R.string.lvl4_mid_level_computer_task), GameHarness.text(loops, R.id.txt_speech_dialog_text));
		game.click(loops, R.id.btn_speech_cont);
		assertTrue(game.frames(3) > 0);

		// six stars: the loop counter object counts them
		java.util.List<GameObject> stars = new java.util.ArrayList<>();
		for (RootObject object : GameHarness.objects()) {
			if (object.objectType == ObjectType.STAR) {
				stars.add((GameObject) object);
			}
		}
		// Two passes, because touchOnto may fail to collect a star on the first; collecting stops
		// once the loop counter passes 5.
		for (int pass = 0; pass < 2; pass++) {
			for (GameObject star : stars) {
				if (GameHarness.registry().mGenericGameObject.mCurrentValue <= 5 && star.mObjectState != GameObject.SPRITE_DEAD) {
					game.touchOnto(star);
				}
			}
		}
		// Six stars collected take the counter past 5, which removes the first two door parts.
		assertTrue(GameHarness.registry().mGenericGameObject.mCurrentValue > 5);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[0].mObjectState);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[1].mObjectState);
		// After the stars, the robot's own value starts at 1, the first number to collect.
		assertEquals(1, game.player().mCurrentValue);

		int before = knowledge();
		// Numbers 1 to 5 are collected in order, each worth one point, which opens the third and
		// fourth door parts.
		for (int value = 1; value <= 5; value++) {
			for (RootObject object : GameHarness.objects()) {
				if (object.objectType == ObjectType.NUMBER && ((GameObject) object).mCurrentValue == value) {
					game.touchOnto((GameObject) object);
					break;
				}
			}
		}
		assertEquals(before + 5, knowledge());
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[2].mObjectState);
		assertEquals(GameObject.SPRITE_DEAD, GameHarness.registry().mObjectsToRemove[3].mObjectState);
	}

	@Test
	public void levelFiveIndexPushedIntoTheArrayPrintsItsElementAndTheArraysMessageShowsAtThree() {
		game = GameHarness.level(5);
		// Holding right from 17.6, 12.4 for up to 100 frames pushes the index block into the array
		// slot.
		game.standAndHold(17.6f, 12.4f, false, 100); // the pushed block drops into the slot after about 66 frames
		assertEquals("index 0 dropped into x[ ]", "Console Out: 7", ShadowToast.getTextOfLatestToast());
		// Index 0 prints element 7 and gives the first knowledge point.
		assertEquals(1, knowledge());

		GameHarness.registry().mKnowledgeScore = 3;
		// At a score of 3 the level logic opens the Arrays dialog by itself within 10 frames.
		Dialog arrays = game.awaitDialog(null, 10);
		assertEquals("Arrays", GameHarness.title(arrays));
		assertEquals(game.activity.getString(R.string.lvl5_mid_level_text), GameHarness.text(arrays, R.id.txt_speech_dialog_text));
		game.click(arrays, R.id.btn_speech_cont);
		assertTrue(game.frames(3) > 0);
		// The Arrays dialog is the only one shown in the whole test, so the level logic opened it
		// once.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void levelSixProgrammerQueuesMovesRunsThemAndMoreThanSevenCoinsCompletesTheTask() {
		game = GameHarness.level(6);
		Dialog program = game.walkInto(25f, 12.0f);
		assertEquals("Robot Programmer", GameHarness.title(program));
		GameObject robot = GameHarness.registry().mGenericGameObject;
		assertFalse(program.findViewById(R.id.btn_function_run).isEnabled());
		game.click(program, R.id.btn_moveright_inc);
		game.click(program, R.id.btn_moveright_inc);
		game.click(program, R.id.btn_moveright_dec);
		// Two increments and one decrement leave the right-move count at 1.
		assertEquals("1", GameHarness.text(program, R.id.txtv_moveright_val));
		game.click(program, R.id.btn_move_right);
		assertEquals("moveRight(1);\n", GameHarness.text(program, R.id.txtv_function_main));
		// Queuing a move writes it into the program text and resets its counter to 0.
		assertEquals("0", GameHarness.text(program, R.id.txtv_moveright_val));
		assertTrue(program.findViewById(R.id.btn_function_run).isEnabled());
		game.click(program, R.id.btn_function_clear_last);
		assertEquals("", GameHarness.text(program, R.id.txtv_function_main));
		// Clear last removes the line and also the robot's queued move.
		assertTrue(robot.mMoveCommands.isEmpty());

		game.click(program, R.id.btn_function_show_screen);
		assertFalse(program.isShowing());
		assertEquals(TouchInputHandler.ControlType.Dialog_Control, GameHarness.registry().mTouchHandler.mControlType);
		// With the programmer hidden, any touch brings it back.
		game.touch(20, 8);
		assertTrue(program.isShowing());

		// one step right: too few coins, so the programmer opens again
		game.click(program, R.id.btn_moveright_inc);
		game.click(program, R.id.btn_move_right);
		game.click(program, R.id.btn_function_run);
		assertFalse(program.isShowing());
		// One step gathers too few coins, so the programmer opens again within 60 frames once the
		// robot has stopped.
		Dialog again = game.awaitDialog(program, 60);
		assertEquals("Robot Programmer", GameHarness.title(again));
		assertTrue("the robot moved right", robot.mPosition.x > 19.5f);

		// right to x 24 along y 9, down 2, right 6 along y 7, down 1, left 9 along y 6: all eight stars
		int toStars = 24 - Math.round(robot.mPosition.x);
		int[][] program8 = { { R.id.btn_moveright_inc, toStars, R.id.btn_move_right }, { R.id.btn_movedown_inc, 2, R.id.btn_move_down },
				{ R.id.btn_moveright_inc, 6, R.id.btn_move_right }, { R.id.btn_movedown_inc, 1, R.id.btn_move_down },
				{ R.id.btn_moveleft_inc, 9, R.id.btn_move_left } };
		for (int[] step : program8) {
			for (int i = 0; i < step[1]; i++) {
				game.click(again, step[0]);
			}
			game.click(again, step[2]);
		}
		int before = knowledge();
		game.click(again, R.id.btn_function_run);
		// Up to 900 frames, stopping early when the program finishes or the programmer reopens.
		for (int i = 0; i < 900 && !GameHarness.registry().mLevelSixLogic.mCommandComplete && !again.isShowing(); i++) {
			game.host.frame();
		}
		assertTrue(GameHarness.registry().mCoinLevelScore > 7);
		assertTrue(GameHarness.registry().mLevelSixLogic.mCommandComplete);
		// Collecting more than seven coins marks the task complete and gives one knowledge point.
		assertEquals(before + 1, knowledge());
	}

	@Test
	public void levelSevenPointerTerminalPrintsZAndTheLogicOpensTheDoor() {
		game = GameHarness.level(7);
		GameObject door = GameHarness.registry().mObjectsToRemove[0];
		Dialog terminal = game.walkInto(26f, 13.0f);
		assertEquals("Pointer Terminal", GameHarness.title(terminal));
		// The console starts at 0 before the pointer's target is changed.
		assertEquals("0", GameHarness.text(terminal, R.id.txt_pointer_console_out));
		game.click(terminal, R.id.btn_pointer_pointerzinc);
		game.click(terminal, R.id.btn_pointer_pointerzinc);
		assertEquals("2", GameHarness.text(terminal, R.id.txtv_pointervariablez_val));
		game.click(terminal, R.id.btn_pointer_pointerzdec);
		// The console follows the pointer's target: z goes 0, 2, then 1, and the printed value is
		// 1.
		assertEquals("1", GameHarness.text(terminal, R.id.txt_pointer_console_out));
		assertTrue(inLevel(door));
		game.click(terminal, R.id.btn_pointer_cnt);
		// Continue gives the level's first knowledge point, which is enough for the logic to
		// remove the door within 5 frames.
		assertEquals(1, knowledge());
		game.frames(5);
		assertFalse(inLevel(door));
		assertFalse(inLevel(GameHarness.registry().mObjectsToRemove[1]));
	}

	@Test
	public void levelEightStructureTerminalDeclaresPrintsRunsAndTheLogicOpensTheDoors() {
		game = GameHarness.level(8);
		Dialog terminal = game.walkInto(33.0f, 4.4f);
		assertEquals("Structure Terminal", GameHarness.title(terminal));
		// The print buttons stay disabled until a declaration has been inserted.
		assertFalse(terminal.findViewById(R.id.btn_struct_insert_print_x).isEnabled());
		((EditText) terminal.findViewById(R.id.edt_struct_x_value)).setText("3");
		((EditText) terminal.findViewById(R.id.edt_struct_y_value)).setText("4");
		game.click(terminal, R.id.btn_struct_insert_declaration);
		assertTrue(terminal.findViewById(R.id.btn_struct_insert_print_x).isEnabled());
		game.click(terminal, R.id.btn_struct_insert_print_y);
		game.click(terminal, R.id.btn_struct_insert_print_x);
		int before = knowledge();
		game.click(terminal, R.id.btn_struct_run);
		String console = GameHarness.text(terminal, R.id.txt_struct_console);
		assertTrue(console, console.contains("struct Point myPoint = { 3,4};"));
		// The prints run in the order they were inserted, y before x.
		assertTrue(console.indexOf("myPoint.y = 4") < console.indexOf("myPoint.x = 3"));
		// Without this, a missing y line (index -1) would pass the order check above.
		assertNotEquals(-1, console.indexOf("myPoint.y = 4"));
		assertEquals(before + 1, knowledge());
		game.click(terminal, R.id.btn_structure_cnt);
		// Continue gives a second point on top of the one for running.
		assertEquals(before + 2, knowledge());

		// The door references are copied before frames run, so the checks below look at the same
		// four objects.
		GameObject[] doors = GameHarness.registry().mObjectsToRemove.clone();
		GameHarness.registry().mKnowledgeScore = 6;
		game.frames(5);
		// At 6 points only the third and fourth door parts go; the first stays.
		assertFalse(inLevel(doors[2]) || inLevel(doors[3]));
		assertTrue(inLevel(doors[0]));
		GameHarness.registry().mKnowledgeScore = 7;
		game.frames(5);
		// At 7 points the first two door parts are removed too.
		assertFalse(inLevel(doors[0]) || inLevel(doors[1]));
	}
}
