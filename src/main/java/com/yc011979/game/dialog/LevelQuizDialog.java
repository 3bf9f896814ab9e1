/*
 * Runs a one-question, three-option quiz inside a custom dialog and records a score when the
 * player picks the right option. The constructor builds the dialog and the shared answer listener.
 * showStandardDialog shows a speech panel whose button either switches the same dialog to the quiz
 * layout through showQuestionDialog, or closes it and resumes the game model. Each answer click
 * disables that option and checks its 1-based index. A correct pick writes the current score to
 * the level question store, adds it to the global knowledge score and enables Continue.
 */
package com.yc011979.game.dialog;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.Question;
import com.yc011979.game.framework.RootObject;

public class LevelQuizDialog extends GameDialogBox {

	// Score awarded for the question, reduced on every wrong answer.
	private int mUserQuestionScore = 3;

	// Variables to determine question is currently being shown.
	public boolean mIsShowing = false;

	// Get access to the current question.
	private Question mQuestion;

	// Object which holds the View ID's.
	private RadioButton mRadioBtnAnsA, mRadioBtnAnsB, mRadioBtnAnsC;

	private TextView mTxtResult;
	private Button mBtnContinue;

	// Listener for the answer radio buttons.
	private OnClickListener mClickAnswer;

	public LevelQuizDialog(Question question) {
		mQuestion = question;
		// The dialog is built once here and reused, so both layouts are later loaded into this
		// same object.
		mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
		// Must run before showQuestionDialog, which attaches mClickAnswer to all three options.
		generateOnClickListener();
	}

	public void showQuestionDialog() {
		// Bring user to the level Quiz.
		mCurrentDialog.setContentView(R.layout.quiz_teacher);
		mCurrentDialog.setTitle("Teacher Question");
		// Not cancellable, so the only way out is Continue, which is enabled only after a correct
		// answer.
		mCurrentDialog.setCancelable(false);
		TextView question = (TextView) mCurrentDialog
				.findViewById(R.id.txtv_quiz_question);
		question.setText(mQuestion.mFinalQuestion);
		mRadioBtnAnsA = (RadioButton) mCurrentDialog
				.findViewById(R.id.radio_quiz_answerA);
		mRadioBtnAnsA.setText(mQuestion.mAnsA);
		mRadioBtnAnsA.setOnClickListener(mClickAnswer);
		mRadioBtnAnsB = (RadioButton) mCurrentDialog
				.findViewById(R.id.radio_quiz_answerB);
		mRadioBtnAnsB.setText(mQuestion.mAnsB);
		mRadioBtnAnsB.setOnClickListener(mClickAnswer);
		mRadioBtnAnsC = (RadioButton) mCurrentDialog
				.findViewById(R.id.radio_quiz_answerC);
		mRadioBtnAnsC.setText(mQuestion.mAnsC);
		mRadioBtnAnsC.setOnClickListener(mClickAnswer);
		mBtnContinue = (Button) mCurrentDialog
				.findViewById(R.id.btn_quiz_continue);

		mBtnContinue.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCurrentDialog.closeDialog();
				RootObject.sSystemFrameWorkRegistry.gameModel
						.onResume(RootObject.sSystemFrameWorkRegistry.context);
			}
		});
		// Stays disabled until the answer listener sees the correct option.
		mBtnContinue.setEnabled(false);
		mCurrentDialog.show();
		mIsShowing = true;
	}

	public void showStandardDialog(final boolean incorrectAns, String title,
			String content, final boolean teacher) {
		// Bring user to the level Quiz
		mCurrentDialog.setContentView(R.layout.speech_dialog);
		mCurrentDialog.setTitle(title);
		mCurrentDialog.setCancelable(true);

		TextView mainGuide = (TextView) mCurrentDialog
				.findViewById(R.id.txt_speech_dialog_text);
		Button moveToQuiz = (Button) mCurrentDialog
				.findViewById(R.id.btn_speech_cont);

		moveToQuiz.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// With teacher set, the same dialog switches to the quiz layout instead of
				// closing.
				if (teacher) {
					showQuestionDialog();
				} else {
					mCurrentDialog.closeDialog();
					RootObject.sSystemFrameWorkRegistry.gameModel
							.onResume(RootObject.sSystemFrameWorkRegistry.context);
					// When incorrectAns is true, the flag is left true after the dialog closes.
					if (!incorrectAns) {
						mIsShowing = false;
					}
				}
			}
		});
		mainGuide.setText(content);

		mCurrentDialog.show();
		mIsShowing = true;
	}

	public void generateOnClickListener() {
		mClickAnswer = new OnClickListener() {
			// Kept across clicks on this one shared listener instance; each option case overwrites
			// it.
			boolean ans = false;

			@Override
			public void onClick(View v) {
				// Options map to indices A=1, B=2 and C=3 for checkAnswer.
				switch (v.getId()) {
				case R.id.radio_quiz_answerA:
					mRadioBtnAnsA.setEnabled(false);
					ans = checkAnswer(1);
					break;

				case R.id.radio_quiz_answerB:
					ans = checkAnswer(2);
					mRadioBtnAnsB.setEnabled(false);
					break;

				case R.id.radio_quiz_answerC:
					ans = checkAnswer(3);
					mRadioBtnAnsC.setEnabled(false);
					break;

				default:
					break;
				}
				if (ans) {
					// Store the score for this question in the database.
					mTxtResult = (TextView) mCurrentDialog
							.findViewById(R.id.txtv_quiz_result);
					RootObject.sSystemFrameWorkRegistry.mLevelQuestions
							.insertQuestionScore(mUserQuestionScore,
									mQuestion.mID);
					mTxtResult
							.setText("Congratulations you have answered correctly.");

					// Mark the knowledge score item.
					RootObject.sSystemFrameWorkRegistry.mKnowledgeScore += mUserQuestionScore;

					Log.i("Level Quiz",
							"Level Score is set" + mUserQuestionScore);
					mBtnContinue.setEnabled(true);
					// Locks every option so a further click can neither score again nor lower the
					// score.
					mRadioBtnAnsA.setEnabled(false);
					mRadioBtnAnsB.setEnabled(false);
					mRadioBtnAnsC.setEnabled(false);
				} else {
					mTxtResult = (TextView) mCurrentDialog
							.findViewById(R.id.txtv_quiz_result);
					mTxtResult
							.setText("You have selected an incorrect answer I am afraid that is a point deduction. Please try again.");
					// The remaining enabled options stay available for another try at a lower
					// score.
					mUserQuestionScore--;
					Log.i("Level Quiz", "Level Score is reduced to: "
							+ mUserQuestionScore);
				}
			}
		};
	}

	/**
	 * True when the 1-based option index equals the question's correct answer index.
	 */
	public boolean checkAnswer(int inputA) {
		return (inputA == mQuestion.mCorrectAnswer);
	}

	public String getFeedback(Question question) {
		return mQuestion.mFeedbackAns;
	}
}
