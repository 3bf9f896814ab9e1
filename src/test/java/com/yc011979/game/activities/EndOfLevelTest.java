/*
 * Plays the end of a level through GameHarness: walk into the end marker, answer its question,
 * then steer the cannon and shoot the answer blocks. The helpers read the level's live objects:
 * answers() lists the quiz blocks, atArrival predicts where a block will be when a ball reaches
 * it, and shoot moves the cannon under the chosen block and fires until a dialog opens. The tests
 * check scoring, the conclusion dialog, saving scores, starting the next level or the end-of-term
 * test, and how a repeat save shifts the stored scores.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;

import com.yc011979.game.database.GameDatabase;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.Question;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndOfLevelTest {

	private GameHarness game;

	@After
	public void tearDown() {
		if (game != null) {
			game.finish();
		}
	}

	/** Walks into the level's end marker and answers Continue to its question. */
	private Dialog reachCannon(int level, float markerX, float markerY) {
		// Each call replaces game, so tearDown only finishes the last level started.
		game = GameHarness.level(level);
		Dialog question = game.walkInto(markerX, markerY);
		assertEquals("End of Level Question", GameHarness.title(question));
		game.click(question, R.id.btn_quiz_continue);
		// Gives the game a few frames after the question closes so that the cannon and its answer
		// blocks exist before anything reads them.
		game.frames(3);
		return question;
	}

	private List<GameObject> answers() {
		List<GameObject> answers = new ArrayList<>();
		for (RootObject object : GameHarness.objects()) {
			if (object.objectType == RootObject.ObjectType.QUIZ_ITEM && ((GameObject) object).mObjectState != GameObject.SPRITE_DEAD) {
				answers.add((GameObject) object);
			}
		}
		return answers;
	}

	/** Where the block will be when a ball fired now, rising at 5 a second, reaches its height. */
	private static float atArrival(GameObject block) {
		// rise is the time the ball needs to close the height gap while the block moves at speed
		// y; for a block 8 above the cannon falling at 1, rise = 8 / (5 - (-1)) = 1.33.
		float rise = (block.mPosition.y - GameHarness.registry().mCannon.mPosition.y) / (5f - block.getSpeed().y);
		// The block keeps its x speed over that time; at x 40 moving at 3, the ball must meet it
		// near x 44.
		return block.mPosition.x + block.getSpeed().x * rise;
	}

	private boolean ballInFlight(GameObject block) {
		for (RootObject object : GameHarness.objects()) {
			if (object.objectType == RootObject.ObjectType.CANNON_BALL && ((GameObject) object).mObjectState != GameObject.SPRITE_DEAD
					&& ((GameObject) object).mPosition.y < block.mPosition.y + 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Steers the cannon with left and right under where the nearest right (or wrong) answer within
	 * its reach will be and fires, one ball at a time and, for a wrong answer, away from the right
	 * one, until a dialog opens.
	 */
	private Dialog shoot(boolean right) {
		// Capped at 1500 frames so that a level where nothing is ever hit fails instead of
		// hanging.
		for (int i = 0; i < 1500; i++) {
			if (GameHarness.showing() != null) {
				return GameHarness.showing();
			}
			float cannon = GameHarness.registry().mCannon.mPosition.x;
			GameObject block = null;
			for (GameObject answer : answers()) {
				float x = atArrival(answer);
				// Only blocks whose predicted x lies between 37.4 and 45.1 are candidates; among
				// them, the one nearest the cannon wins.
				if ("CORRECT_ANSWER".equals(answer.mName) == right && x > 37.4f && x < 45.1f
						&& (block == null || Math.abs(x - cannon) < Math.abs(atArrival(block) - cannon))) {
					block = answer;
				}
			}
			if (block != null) {
				float target = atArrival(block);
				// The 0.2 margin on each side keeps the cannon from stepping back and forth over
				// the target.
				if (cannon < target - 0.2f) {
					game.touch(9, 3);
				} else if (cannon > target + 0.2f) {
					game.touch(3, 3);
				} else if (!ballInFlight(block) && (right || Math.abs(atArrival(rightAnswer()) - cannon) > 1.5f)) {
					game.touch(40, 3);
				}
			}
			game.host.frame();
		}
		throw new AssertionError("no hit");
	}

	private int mWrongHits;

	/** Shoots at the right answer until the conclusion opens, going on after each wrong hit. */
	private Dialog hitTheRightAnswer() {
		// Every wrong block hit on the way costs one mark, which the scoring test subtracts.
		mWrongHits = 0;
		while (true) {
			Dialog dialog = shoot(true);
			if (!"Incorrect Answer".equals(GameHarness.title(dialog))) {
				return dialog;
			}
			mWrongHits++;
			// Closing the Incorrect Answer dialog lets the game run again before the next shot.
			game.click(dialog, R.id.btn_speech_cont);
		}
	}

	private GameObject rightAnswer() {
		for (GameObject answer : answers()) {
			if ("CORRECT_ANSWER".equals(answer.mName)) {
				return answer;
			}
		}
		throw new AssertionError("no right answer");
	}

	@Test
	public void endMarkerAsksTheLevelQuestionAndContinueBringsOutTheCannonAndItsAnswers() {
		game = GameHarness.level(1);
		Dialog question = game.walkInto(32.3f, 13.2f);
		Question asked = GameHarness.registry().mLevelQuestions.mFinalQuestion;
		assertEquals(asked.mFinalQuestion, GameHarness.text(question, R.id.txtv_quiz_question));
		assertEquals(asked.mAnsA, GameHarness.text(question, R.id.txtv_quiz_answerA));
		assertEquals(asked.mAnsB, GameHarness.text(question, R.id.txtv_quiz_answerB));
		assertEquals(asked.mAnsC, GameHarness.text(question, R.id.txtv_quiz_answerC));

		game.click(question, R.id.btn_quiz_continue);
		assertFalse(question.isShowing());
		assertEquals(TouchInputHandler.ControlType.Cannon_Shooter, GameHarness.registry().mTouchHandler.mControlType);
		game.frames(3);
		assertEquals(3, answers().size());
		// Of the three blocks, exactly one carries the name CORRECT_ANSWER.
		assertEquals(1, answers().stream().filter(a -> "CORRECT_ANSWER".equals(a.mName)).count());

		float x = GameHarness.registry().mCannon.mPosition.x;
		// Touches at x 3 and x 9 near the floor are the left and right controls.
		game.hold(3, 3, 10);
		assertTrue("left moves the cannon left", GameHarness.registry().mCannon.mPosition.x < x);
		x = GameHarness.registry().mCannon.mPosition.x;
		game.hold(9, 3, 10);
		assertTrue("right moves the cannon right", GameHarness.registry().mCannon.mPosition.x > x);
	}

	@Test
	public void hittingTheRightAnswerScoresWhatIsLeftAndShowsTheConclusionWithItsGrade() {
		reachCannon(1, 32.3f, 13.2f);
		int knowledge = GameHarness.registry().mKnowledgeScore;
		Dialog conclusion = hitTheRightAnswer();
		// The right answer is worth 3 less one per wrong hit: with one wrong hit first, the score
		// rises by 2.
		assertEquals(knowledge + 3 - mWrongHits, GameHarness.registry().mKnowledgeScore);
		assertEquals(game.activity.getString(R.string.lv1_end_text_title), GameHarness.title(conclusion));
		assertTrue(GameHarness.text(conclusion, R.id.txt_end_dialog_text).contains("Knowledge score is: " + (knowledge + 3 - mWrongHits)));
		assertEquals(R.drawable.cgrade, shadowOf(((android.widget.ImageView) conclusion.findViewById(R.id.image_end_dialog_grade)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hittingAWrongAnswerSaysSoRemovesItAndScoresNothing() {
		// Up to three tries, since a right block may cross the ball's path before it reaches the
		// wrong one.
		for (int attempt = 0; attempt < 3; attempt++) {
			reachCannon(1, 32.3f, 13.2f);
			int knowledge = GameHarness.registry().mKnowledgeScore;
			Dialog incorrect = shoot(false);
			if (!"Incorrect Answer".equals(GameHarness.title(incorrect))) {
				// another block crossed the ball's path first: play the level again
				game.finish();
				continue;
			}
			assertEquals(knowledge, GameHarness.registry().mKnowledgeScore);
			assertEquals("one wrong block is gone", 1, answers().stream().filter(a -> !"CORRECT_ANSWER".equals(a.mName)).count());
			game.click(incorrect, R.id.btn_speech_cont);
			assertTrue("the game runs again", game.frames(3) > 0);
			// Only the right block and one wrong block are left after the hit.
			assertEquals(2, answers().size());
			return;
		}
		throw new AssertionError("no wrong answer was hit");
	}

	@Test
	public void conclusionContinueSavesTheScoresAndStartsTheNextLevel() {
		// Level 3 has its end marker at 33, 8.4.
		reachCannon(3, 33f, 8.4f);
		Dialog conclusion = hitTheRightAnswer();
		int knowledge = GameHarness.registry().mKnowledgeScore;
		int coins = GameHarness.registry().mCoinLevelScore;
		game.click(conclusion, R.id.btn_end_cont);
		game.frames(5);
		// Pressing the conclusion's Continue loads level 4 in the same activity.
		assertEquals(4, GameHarness.registry().getLevel());
		assertTrue("level 4 runs", game.frames(3) > 0);

		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// The scores are saved under level_id 3, the level just finished.
		Cursor row = db.genericQuery("LevelScore", "level_id = ?", new String[] { "3" });
		assertTrue(row.moveToFirst());
		assertEquals(knowledge, row.getInt(row.getColumnIndexOrThrow("levelKnowledgeScore")));
		assertEquals(coins, row.getInt(row.getColumnIndexOrThrow("levelCoinScore")));
		row.close();
		db.close();
	}

	@Test
	public void afterLevelEightTheEndOfTermTestOpensAndTheGameScreenCloses() {
		reachCannon(8, 33.0f, 8.3f);
		Dialog conclusion = hitTheRightAnswer();
		game.click(conclusion, R.id.btn_end_cont);
		game.frames(5);
		Intent test = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(test);
		assertEquals(StandardQuizActivity.class.getName(), test.getComponent().getClassName());
		// getBooleanExtra defaults to true here, so the check fails unless the extra is present
		// and set to false, the full test rather than the quick quiz.
		assertFalse(test.getBooleanExtra("QUICK_QUIZ", true));
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void aSecondSaveMovesTheStoredScoresIntoThePreviousColumns() {
		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// Two saves for level 6: 5 and 2, then 9 and 4.
		db.insertLevelScore(6, 5, 2);
		db.insertLevelScore(6, 9, 4);
		Cursor row = db.genericQuery("LevelScore", "level_id = ?", new String[] { "6" });
		assertTrue(row.moveToFirst());
		// A second save updates the single row for the level instead of adding another.
		assertEquals(1, row.getCount());
		assertEquals(9, row.getInt(row.getColumnIndexOrThrow("levelKnowledgeScore")));
		assertEquals(4, row.getInt(row.getColumnIndexOrThrow("levelCoinScore")));
		assertEquals(5, row.getInt(row.getColumnIndexOrThrow("levelPreviousKnowledgeScore")));
		assertEquals(2, row.getInt(row.getColumnIndexOrThrow("levelPreviousCoinScore")));
		row.close();
		db.close();
	}
}
