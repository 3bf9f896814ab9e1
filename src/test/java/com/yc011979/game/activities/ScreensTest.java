/*
 * Walks the menu's other screens under Robolectric: both quizzes, level score feedback, settings
 * with its sound switch, the emailed questionnaire, level select, and the first-use database.
 * Before each test the DBHelper singleton is cleared by reflection, so every test starts with a
 * new helper, as after a fresh install. Screens are reached by pressing the real buttons, checking
 * the intent's target, then building the activity from that same intent with its extras. Quiz
 * answers are looked up in the Questions table, so the test picks right or wrong answers by their
 * text, not by their position.
 */
package com.yc011979.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yc011979.game.database.DBHelper;
import com.yc011979.game.database.GameDatabase;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.SoundSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private MainActivity menu;

	@Before
	public void newInstall() throws Exception {
		// each test is a fresh install: the process-wide helper goes with the old one
		Field helper = DBHelper.class.getDeclaredField("sDBHelperInstance");
		// The field is private and static, so it is opened and then set to null on the class
		// itself. Without this, a helper made in an earlier test would carry over into this one.
		helper.setAccessible(true);
		helper.set(null, null);
		menu = Robolectric.setupActivity(MainActivity.class);
	}

	/** Presses a menu button and starts the screen it asks for. */
	private <T extends Activity> T open(Activity from, int button, Class<T> screen) throws InterruptedException {
		Intent intent = GameHarness.press(from, button);
		// A wrong target fails here, before the screen is built.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int gradeOf(Activity activity, int id) {
		// Grade images are compared by the resource id that Robolectric recorded when the drawable
		// was created, such as R.drawable.agrade.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private String correctAnswerOf(String question) {
		// Opens its own GameDatabase on the application context, finds the row whose question text
		// matches, reads correctAnswer, and closes everything. A question not in the table fails
		// moveToFirst.
		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		db.open();
		Cursor c = db.genericQuery("Questions", "question = ?", new String[] { question });
		assertTrue(c.moveToFirst());
		String answer = c.getString(c.getColumnIndexOrThrow("correctAnswer"));
		c.close();
		db.close();
		return answer;
	}

	@Test
	public void quickQuizAsksTenQuestionsThenScoresGradesAndFinishesBackToTheMenu() throws Exception {
		StandardQuizActivity quiz = open(menu, R.id.btn_startQuiz, StandardQuizActivity.class);
		assertEquals(quiz.getString(R.string.str_quick_quiz_intro), text(quiz, R.id.txtv_end_quiz_intro));
		int[] radios = { R.id.radio_end_quiz_answerA, R.id.radio_end_quiz_answerB, R.id.radio_end_quiz_answerC };
		// Each of the ten rounds reads the shown question, finds its correct answer, clicks one
		// radio and presses Continue.
		for (int q = 0; q < 10; q++) {
			String correct = correctAnswerOf(text(quiz, R.id.txtv_end_quiz_question));
			// For q 0 to 6 the radio whose text matches the answer is clicked. For q 7 to 9 the
			// first radio that does not match is clicked, which gives 7 of 10.
			for (int radio : radios) {
				boolean isCorrect = ((RadioButton) quiz.findViewById(radio)).getText().toString().equals(correct);
				// the first seven right, the last three wrong
				if (isCorrect == (q < 7)) {
					quiz.findViewById(radio).performClick();
					break;
				}
			}
			quiz.findViewById(R.id.btn_end_quiz_continue).performClick();
		}
		String result = text(quiz, R.id.txtv_end_quiz_question);
		// Seven right of ten gives score 7 and 70.00%, which shows the A text and the agrade
		// image.
		assertTrue(result, result.startsWith("Final Score: 7 Percentage: 70.00%"));
		assertTrue(result.contains(quiz.getString(R.string.str_end_test_a)));
		assertTrue(result.contains("Answered Correctly:") && result.contains("Answered Incorrectly:"));
		assertEquals(R.drawable.agrade, gradeOf(quiz, R.id.image_view_feedback_grade));
		// Once the result shows, the Continue button reads Finish Test. Pressing it starts
		// MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing menu are
		// cleared.
		assertEquals("Finish Test", text(quiz, R.id.btn_end_quiz_continue));

		quiz.findViewById(R.id.btn_end_quiz_continue).performClick();
		Intent back = shadowOf(quiz).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void endOfTermTestHasItsOwnIntro() {
		// Built directly with QUICK_QUIZ false instead of through the menu, which selects the
		// end-of-term intro.
		StandardQuizActivity test = Robolectric.buildActivity(StandardQuizActivity.class,
				new Intent().putExtra("QUICK_QUIZ", false)).setup().get();
		assertEquals(test.getString(R.string.str_end_test_intro), text(test, R.id.txtv_end_quiz_intro));
	}

	@Test
	public void levelScoresShowTheScoresPreviousScoresGradeFeedbackAndKeyTopics() throws Exception {
		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// Two saves for level 4: the later (6, 5) shows as the current knowledge and coin scores,
		// and the earlier (3, 2) as the previous ones.
		db.insertLevelScore(4, 3, 2);
		db.insertLevelScore(4, 6, 5);
		db.close();
		LevelScoresMenu scores = open(menu, R.id.btn_startScores, LevelScoresMenu.class);
		FeedbackActivity level4 = open(scores, R.id.btn_level_four, FeedbackActivity.class);
		assertEquals(level4.getString(R.string.lvl4_start_marker_title), text(level4, R.id.txt_view_feedback_title));
		assertEquals("Knowledge Score: 6", text(level4, R.id.txt_view_feedback_knowledgeScore));
		assertEquals("Coin Score: 5", text(level4, R.id.txt_view_feedback_coinScore));
		assertEquals("Previous Knowledge Score: 3", text(level4, R.id.txt_view_feedback_prev_knowledgeScore));
		assertEquals("Previous Coin Score: 2", text(level4, R.id.txt_view_feedback_prev_coinScore));
		// A knowledge score of 6 earns the B grade and the summary on loops.
		assertEquals(R.drawable.bgrade, gradeOf(level4, R.id.image_view_feedback_grade));
		assertTrue(text(level4, R.id.txt_view_feedback_summary).startsWith("You are looking knowledgeable on loops"));
		assertEquals(level4.getString(R.string.lvl4_key_topics), text(level4, R.id.txt_view_key_topics));

		// Level 7 has no saved score, so its scores read 0, its grade is C and its summary is
		// empty.
		FeedbackActivity level7 = open(scores, R.id.btn_level_seven, FeedbackActivity.class);
		assertEquals("Knowledge Score: 0", text(level7, R.id.txt_view_feedback_knowledgeScore));
		assertEquals("Previous Coin Score: 0", text(level7, R.id.txt_view_feedback_prev_coinScore));
		assertEquals(R.drawable.cgrade, gradeOf(level7, R.id.image_view_feedback_grade));
		assertEquals("", text(level7, R.id.txt_view_feedback_summary));
	}

	@Test
	public void settingsShowHelpAndAboutAndTheSoundButtonTurnsSoundOffAndOn() throws Exception {
		SettingsActivity settings = open(menu, R.id.btn_startSettings, SettingsActivity.class);
		settings.findViewById(R.id.btn_help).performClick();
		assertEquals(settings.getString(R.string.str_help), text(settings, R.id.txt_settings));
		settings.findViewById(R.id.btn_about).performClick();
		assertEquals(settings.getString(R.string.str_about_info), text(settings, R.id.txt_settings));

		// The registry's context is set to the settings screen before a SoundSystem is made and
		// its sounds loaded.
		RootObject.sSystemFrameWorkRegistry.context = settings;
		SoundSystem sound = new SoundSystem();
		sound.loadSounds();
		// The private SoundPool is read by reflection so its Robolectric shadow can report which
		// resources were played.
		Field pool = SoundSystem.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		ShadowSoundPool played = shadowOf((android.media.SoundPool) pool.get(sound));

		assertEquals(settings.getString(R.string.str_sound_on), text(settings, R.id.btn_sound_onoff));
		// The button flips the static SoundSystem.sSoundOn flag and its own label. While sound is
		// off, a coin sound does not play R.raw.ping; after turning it back on, the same call
		// does.
		settings.findViewById(R.id.btn_sound_onoff).performClick();
		assertFalse(SoundSystem.sSoundOn);
		assertEquals(settings.getString(R.string.str_sound_off), text(settings, R.id.btn_sound_onoff));
		sound.playSound(SoundSystem.TYPE_COIN, 0, 1);
		assertFalse(played.wasResourcePlayed(R.raw.ping));

		settings.findViewById(R.id.btn_sound_onoff).performClick();
		assertTrue(SoundSystem.sSoundOn);
		assertEquals(settings.getString(R.string.str_sound_on), text(settings, R.id.btn_sound_onoff));
		sound.playSound(SoundSystem.TYPE_COIN, 0, 1);
		assertTrue(played.wasResourcePlayed(R.raw.ping));
	}

	@Test
	public void questionnaireSendsTheAnswersAndCommentsByMailThenCloses() throws Exception {
		ProvideFeedbackActivity form = open(menu, R.id.btn_startFeedback, ProvideFeedbackActivity.class);
		// Questions 1 and 6 get an answer and questions 3 and 11 a comment, while all others are
		// left blank.
		form.findViewById(R.id.radio_feedbackquiz_question_one_answerC).performClick();
		form.findViewById(R.id.radio_feedbackquiz_question_six_answerB).performClick();
		((EditText) form.findViewById(R.id.txt_feedbackquiz_three_comment)).setText("more levels");
		((EditText) form.findViewById(R.id.txt_feedbackquiz_eleven_comment)).setText("fun");
		form.findViewById(R.id.btn_feedback_quiz_sendemail).performClick();

		// Sending starts a chooser that wraps an ACTION_SEND intent of type message/rfc822, then
		// finishes the form.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("feedback@apps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Feedback Question: C Rocks!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Each answered question appears as "Question Number, n ,Question Answer, text,". Comments
		// follow as "Question n Comment,text," on their own lines, with empty text where none was
		// typed, as for question 8.
		assertTrue(body, body.contains("Question Number, 1  ,Question Answer, 1-2 Years,"));
		assertTrue(body.contains("Question Number, 6  ,Question Answer, Good,"));
		assertTrue(body.contains("\nQuestion 3 Comment,more levels,"));
		assertTrue(body.contains("\nQuestion 8 Comment,,"));
		assertTrue(body.contains("\nQuestion 11 Comment,fun,"));
		assertTrue(form.isFinishing());
	}

	@Test
	public void questionnaireWithNoMailAppStaysOpenWithItsMessage() throws Exception {
		ProvideFeedbackActivity form = open(menu, R.id.btn_startFeedback, ProvideFeedbackActivity.class);
		// With checkActivities on, Robolectric rejects intents that no installed activity handles,
		// so the mail start fails. The form then shows its toast, starts nothing and stays open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		form.findViewById(R.id.btn_feedback_quiz_sendemail).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void levelSelectStartsTheGameAtEachLevel() throws Exception {
		LevelMenuActivity select = open(menu, R.id.btn_startLevelSelect, LevelMenuActivity.class);
		int[] buttons = { R.id.btn_level_one, R.id.btn_level_two, R.id.btn_level_three, R.id.btn_level_four,
				R.id.btn_level_five, R.id.btn_level_six, R.id.btn_level_seven, R.id.btn_level_eight };
		// Buttons one to eight ask, in order, for GameActivity with LEVEL 1 to 8. Each intent is
		// only checked, so no game is started.
		for (int level = 1; level <= 8; level++) {
			Intent game = GameHarness.press(select, buttons[level - 1]);
			assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
			assertEquals(level, game.getIntExtra("LEVEL", 0));
		}
	}

	@Test
	public void aNewInstallSeedsTheQuestionsAndFeedbackOnceAndAFirstSaveHasNoPreviousScores() {
		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		// Opening, closing and opening again shows that the seed runs once: the tables hold 24
		// questions and 8 feedback rows, not twice as many.
		db.open();
		db.close();
		db.open();
		Cursor questions = db.genericQuery("Questions", null, null);
		assertEquals(24, questions.getCount());
		questions.close();
		Cursor feedback = db.genericQuery("Feedback", null, null);
		assertEquals(8, feedback.getCount());
		feedback.close();

		// A first save for level 2 has no earlier score, so both previous-score columns read 0.
		db.insertLevelScore(2, 7, 4);
		Cursor row = db.genericQuery("LevelScore", "level_id = ?", new String[] { "2" });
		assertTrue(row.moveToFirst());
		assertEquals(0, row.getInt(row.getColumnIndexOrThrow("levelPreviousKnowledgeScore")));
		assertEquals(0, row.getInt(row.getColumnIndexOrThrow("levelPreviousCoinScore")));
		row.close();
		db.close();
	}
}
