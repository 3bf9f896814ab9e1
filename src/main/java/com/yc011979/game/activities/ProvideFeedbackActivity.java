/*
 * Collects answers to an eleven-question multiple-choice questionnaire, plus three free-text
 * comments, and hands them to a mail app as comma-separated text. onCreate inflates the layout,
 * attaches one shared click listener to every radio button, and attaches a send handler to the
 * email button. Each radio click stores a SelectedAnswer in mAllAnswers under its question number,
 * so a later choice for the same question replaces the earlier one. On send,
 * generateCompleteEmailText flattens the map and the three comment fields into
 * mEmailStringComplete, which becomes the body of an ACTION_SEND intent.
 * generateRadioBtnClickListener must run before the buttons are wired, because the listener field
 * stays null until then.
 */
package com.yc011979.game.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.HashMap;

/**
 * A single screen that owns all questionnaire state; nothing is saved through savedInstanceState,
 * so recorded answers live only as long as this activity instance.
 */
public class ProvideFeedbackActivity extends Activity {

	/**
	 * One field per answer option, named by question and option letter. Each is used only in
	 * onCreate to attach the shared listener, while the listener itself tells options apart by
	 * view id.
	 */
	private RadioButton mRadioBtnOneAnsA, mRadioBtnOneAnsB, mRadioBtnOneAnsC,
			mRadioBtnOneAnsD, mRadioBtnTwoAnsA, mRadioBtnTwoAnsB,
			mRadioBtnThreeAnsA, mRadioBtnThreeAnsB, mRadioBtnThreeAnsC,
			mRadioBtnThreeAnsD, mRadioBtnThreeAnsE, mRadioBtnFourAnsA,
			mRadioBtnFourAnsB, mRadioBtnFiveAnsA, mRadioBtnFiveAnsB,
			mRadioBtnSixAnsA, mRadioBtnSixAnsB, mRadioBtnSixAnsC,
			mRadioBtnSevenAnsA, mRadioBtnSevenAnsB, mRadioBtnEightAnsA,
			mRadioBtnEightAnsB, mRadioBtnNineAnsA, mRadioBtnNineAnsB,
			mRadioBtnTenAnsA, mRadioBtnTenAnsB, mRadioBtnElevenAnsA,
			mRadioBtnElevenAnsB, mRadioBtnElevenAnsC, mRadioBtnElevenAnsD,
			mRadioBtnElevenAnsE;
	/**
	 * Built once by generateRadioBtnClickListener and shared by all 31 radio buttons. Passing it
	 * to setOnClickListener before that call would pass null and attach nothing.
	 */
	private View.OnClickListener mRadioBtnClickListener;
	private Button mBtnEmailFeedback;
	/**
	 * Holds the answer the listener created most recently, which is the same object it just put
	 * into mAllAnswers. The email is built from the map, not from this field.
	 */
	private SelectedAnswer mSelectedAns;
	private EditText mQuestionThreeComment, mQuestionEightComment,
			mQuestionElevenComment;
	/**
	 * Starts empty, is rebuilt by generateCompleteEmailText on each send, and is then read as the
	 * intent's body text.
	 */
	private String mEmailStringComplete = "";

	/**
	 * Keys are question numbers, each holding at most one answer. The lint suppression silences
	 * the hint to use SparseArray for int keys. Questions that were never clicked have no entry,
	 * so no row for them appears in the email.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, SelectedAnswer> mAllAnswers = new HashMap<Integer, SelectedAnswer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because the framework
		// throws once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.provide_feedback);

		// These fields are read only at send time, so the text they hold when the button is
		// pressed is what goes into the email.
		mQuestionThreeComment = (EditText) findViewById(R.id.txt_feedbackquiz_three_comment);
		mQuestionEightComment = (EditText) findViewById(R.id.txt_feedbackquiz_eight_comment);
		mQuestionElevenComment = (EditText) findViewById(R.id.txt_feedbackquiz_eleven_comment);

		// Must come before the setOnClickListener calls below; until it runs,
		// mRadioBtnClickListener is null.
		generateRadioBtnClickListener();
		mRadioBtnOneAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_one_answerA);
		mRadioBtnOneAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_one_answerB);
		mRadioBtnOneAnsC = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_one_answerC);
		mRadioBtnOneAnsD = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_one_answerD);

		mRadioBtnOneAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnOneAnsB.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnOneAnsC.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnOneAnsD.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnTwoAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_two_answerA);
		mRadioBtnTwoAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_two_answerB);

		mRadioBtnTwoAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnTwoAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnThreeAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_three_answerA);
		mRadioBtnThreeAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_three_answerB);

		mRadioBtnThreeAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnThreeAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnThreeAnsC = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_three_answerC);
		mRadioBtnThreeAnsD = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_three_answerD);

		mRadioBtnThreeAnsC.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnThreeAnsD.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnThreeAnsE = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_three_answerE);

		mRadioBtnThreeAnsE.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnFourAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_four_answerA);
		mRadioBtnFourAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_four_answerB);

		mRadioBtnFourAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnFourAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnFiveAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_five_answerA);
		mRadioBtnFiveAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_five_answerB);

		mRadioBtnFiveAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnFiveAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnSixAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_six_answerA);
		mRadioBtnSixAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_six_answerB);
		mRadioBtnSixAnsC = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_six_answerC);

		mRadioBtnSixAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnSixAnsB.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnSixAnsC.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnSevenAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_seven_answerA);
		mRadioBtnSevenAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_seven_answerB);

		mRadioBtnSevenAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnSevenAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnEightAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eight_answerA);
		mRadioBtnEightAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eight_answerB);

		mRadioBtnEightAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnEightAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnNineAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_nine_answerA);
		mRadioBtnNineAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_nine_answerB);

		mRadioBtnNineAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnNineAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnTenAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_ten_answerA);
		mRadioBtnTenAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_ten_answerB);

		mRadioBtnTenAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnTenAnsB.setOnClickListener(mRadioBtnClickListener);

		mRadioBtnElevenAnsA = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eleven_answerA);
		mRadioBtnElevenAnsA.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnElevenAnsB = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eleven_answerB);
		mRadioBtnElevenAnsB.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnElevenAnsC = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eleven_answerC);
		mRadioBtnElevenAnsC.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnElevenAnsD = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eleven_answerD);
		mRadioBtnElevenAnsD.setOnClickListener(mRadioBtnClickListener);
		mRadioBtnElevenAnsE = (RadioButton) findViewById(R.id.radio_feedbackquiz_question_eleven_answerE);
		mRadioBtnElevenAnsE.setOnClickListener(mRadioBtnClickListener);

		mBtnEmailFeedback = (Button) findViewById(R.id.btn_feedback_quiz_sendemail);
		mBtnEmailFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runs first so that EXTRA_TEXT below carries the current answers rather than the
				// initial empty string or an earlier build.
				generateCompleteEmailText();
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle mail messages.
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
						"feedback@apps.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Question: C Rocks!");
				emailIntent.putExtra(Intent.EXTRA_TEXT, mEmailStringComplete);
				
				try {
					// startActivity returns as soon as the chooser is launched, not after mail is
					// sent, so the toast, the clear and finish follow immediately whatever the
					// user picks.
					startActivity(Intent.createChooser(emailIntent, "Send Mail"));
					Toast.makeText(getApplicationContext(), "Thanks for filling out the questionnaire!", Toast.LENGTH_LONG).show();
					// Drops the recorded answers before the activity closes; finish ends this
					// screen, so they cannot be sent again from it.
					mAllAnswers.clear();
					finish();
					
				} catch (android.content.ActivityNotFoundException ex) {
					// Runs only if startActivity throws ActivityNotFoundException. The answers and
					// the open screen are kept, so pressing the button again rebuilds the text and
					// retries.
					Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Creates the one listener shared by every answer button. It switches on the clicked view's
	 * id, maps that id to a question number and an answer label, and stores a new SelectedAnswer
	 * under that number, replacing any earlier choice. For example, tapping question six's option
	 * C and then option A leaves key 6 holding "Poor".
	 */
	public void generateRadioBtnClickListener() {

		this.mRadioBtnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.radio_feedbackquiz_question_one_answerA:
					mSelectedAns = new SelectedAnswer(1, "None");
					mAllAnswers.put(1, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_one_answerB:
					mSelectedAns = new SelectedAnswer(1, "0-1 Years");
					mAllAnswers.put(1, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_one_answerC:
					mSelectedAns = new SelectedAnswer(1, "1-2 Years");
					mAllAnswers.put(1, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_one_answerD:
					mSelectedAns = new SelectedAnswer(1, "3+ years");
					mAllAnswers.put(1, mSelectedAns);
					break;
				// Most questions store the visible label of the option. Questions three and eleven
				// store the tapped position, "1" to "5", as text.
				case R.id.radio_feedbackquiz_question_two_answerA:
					mSelectedAns = new SelectedAnswer(2, "Yes");
					mAllAnswers.put(2, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_two_answerB:
					mSelectedAns = new SelectedAnswer(2, "No");
					mAllAnswers.put(2, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_three_answerA:
					mSelectedAns = new SelectedAnswer(3, "1");
					mAllAnswers.put(3, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_three_answerB:
					mSelectedAns = new SelectedAnswer(3, "2");
					mAllAnswers.put(3, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_three_answerC:
					mSelectedAns = new SelectedAnswer(3, "3");
					mAllAnswers.put(3, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_three_answerD:
					mSelectedAns = new SelectedAnswer(3, "4");
					mAllAnswers.put(3, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_three_answerE:
					mSelectedAns = new SelectedAnswer(3, "5");
					mAllAnswers.put(3, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_four_answerA:
					mSelectedAns = new SelectedAnswer(4, "Yes");
					mAllAnswers.put(4, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_four_answerB:
					mSelectedAns = new SelectedAnswer(4, "No");
					mAllAnswers.put(4, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_five_answerA:
					mSelectedAns = new SelectedAnswer(5, "Yes");
					mAllAnswers.put(5, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_five_answerB:
					mSelectedAns = new SelectedAnswer(5, "No");
					mAllAnswers.put(5, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_six_answerA:
					mSelectedAns = new SelectedAnswer(6, "Poor");
					mAllAnswers.put(6, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_six_answerB:
					mSelectedAns = new SelectedAnswer(6, "Good");
					mAllAnswers.put(6, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_six_answerC:
					mSelectedAns = new SelectedAnswer(6, "Very Good");
					mAllAnswers.put(6, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_seven_answerA:
					mSelectedAns = new SelectedAnswer(7, "Yes");
					mAllAnswers.put(7, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_seven_answerB:
					mSelectedAns = new SelectedAnswer(7, "No");
					mAllAnswers.put(7, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eight_answerA:
					mSelectedAns = new SelectedAnswer(8, "Yes");
					mAllAnswers.put(8, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eight_answerB:
					mSelectedAns = new SelectedAnswer(8, "No");
					mAllAnswers.put(8, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_nine_answerA:
					mSelectedAns = new SelectedAnswer(9, "Yes");
					mAllAnswers.put(9, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_nine_answerB:
					mSelectedAns = new SelectedAnswer(9, "No");
					mAllAnswers.put(9, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_ten_answerA:
					mSelectedAns = new SelectedAnswer(10, "Yes");
					mAllAnswers.put(10, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_ten_answerB:
					mSelectedAns = new SelectedAnswer(10, "No");
					mAllAnswers.put(10, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eleven_answerA:
					mSelectedAns = new SelectedAnswer(11, "1");
					mAllAnswers.put(11, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eleven_answerB:
					mSelectedAns = new SelectedAnswer(11, "2");
					mAllAnswers.put(11, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eleven_answerC:
					mSelectedAns = new SelectedAnswer(11, "3");
					mAllAnswers.put(11, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eleven_answerD:
					mSelectedAns = new SelectedAnswer(11, "4");
					mAllAnswers.put(11, mSelectedAns);
					break;
				case R.id.radio_feedbackquiz_question_eleven_answerE:
					mSelectedAns = new SelectedAnswer(11, "5");
					mAllAnswers.put(11, mSelectedAns);
					break;
				// Reached only for a view id with no matching case above; none of the buttons
				// wired in onCreate lands here.
				default:
					mSelectedAns = new SelectedAnswer(1, "");
					mAllAnswers.put(11, mSelectedAns);
					break;
				}
			}
		};
	}

	public void generateCompleteEmailText() {
		// HashMap promises no iteration order, so the answer rows reach the email in whatever
		// order the map yields, not necessarily by question number. Each question appears at most
		// once because every click for a question overwrites the same key.
		// Each send builds the text anew, so a second press does not repeat the earlier rows.
		mEmailStringComplete = "";
		// Each answer contributes its preformatted row. For example, answering question two with
		// "Yes" appends "Question Number, 2  ,Question Answer, Yes," followed by a newline.
		for (SelectedAnswer ans : mAllAnswers.values()) {
			mEmailStringComplete = mEmailStringComplete.concat(ans.mHTMLAns);
		}
		
		// The three comment rows always follow the answer rows, even if a field is empty. An empty
		// field yields a row such as "Question 3 Comment,," after a leading newline.
		String threeComment = "\nQuestion 3 Comment,"
				+ mQuestionThreeComment.getText().toString() + ",";
		mEmailStringComplete = mEmailStringComplete.concat(threeComment);
		
		String eightComment = "\nQuestion 8 Comment,"
				+ mQuestionEightComment.getText().toString() + ",";
		mEmailStringComplete = mEmailStringComplete.concat(eightComment);
		
		String elevenComment = "\nQuestion 11 Comment,"
				+ mQuestionElevenComment.getText().toString() + ",";
		mEmailStringComplete = mEmailStringComplete.concat(elevenComment);

	}

	/**
	 * One recorded choice: the question number, the answer label, and the row text built once in
	 * the constructor. It is a non-static inner class, so each instance keeps a reference to the
	 * enclosing activity.
	 */
	private class SelectedAnswer {
		public int mQuestionNumber = 0;
		public String mQuestionAnswer;
		public String mHTMLAns;

		public SelectedAnswer(int question, String answer) {
			this.mQuestionNumber = question;
			this.mQuestionAnswer = answer;
			// The row is built here, once. Assigning mQuestionNumber or mQuestionAnswer later does
			// not change mHTMLAns unless printAnswer is called again.
			printAnswer();
		}

		/**
		 * Writes nothing to any output. It stores the comma-separated row, ending in a newline, in
		 * mHTMLAns, and generateCompleteEmailText concatenates that row into the email body.
		 */
		public void printAnswer() {
			mHTMLAns = "Question Number, " + mQuestionNumber + "  "
					+ ",Question Answer, " + mQuestionAnswer + ","
					+ "\n";
		}
	}
}
