/*
 * Holds the end text for each level and the level's final question, then shows an end-of-level
 * quiz dialog and later a conclusion dialog with grade and scores. The constructor fills the
 * fields through setStrings. generateQuestion builds the quiz on the UI thread, pauses the game
 * model and sets mIsShowing. Its continue click clears mIsShowing after handing control to the
 * cannon shooter. generateConclusion grades the knowledge score; its continue click saves the
 * scores to the database and starts the next level. Both dialogs are stored in the inherited
 * mCurrentDialog.
 */
package com.yc011979.game.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.database.GameDatabase;
import com.yc011979.game.framework.GameObject;
import com.yc011979.game.framework.Question;
import com.yc011979.game.framework.RootObject;
import com.yc011979.game.framework.TouchInputHandler;

public class EndMarkerDialog extends GameDialogBox {

	/**
	 * True from the end of generateQuestion until the quiz continue button is clicked.
	 */
	public boolean mIsShowing = false;

	/**
	 * Holds a string resource id rather than text, and is passed to setTitle(int).
	 */
	private int mTitle;

	private String mContent;

	private Question mQuestion;

	public EndMarkerDialog(int level) {
		setStrings(level);
	}

	/**Set the String values of this dialog box
	 * 
	 * @param level - associated level
	 */
	public void setStrings(int level){
		// Only levels 1 to 8 are handled. Any other level leaves mTitle at 0 and mContent and
		// mQuestion null.
		switch(level){
		case 1:
			mTitle = R.string.lv1_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl1_end_level);
			// Every case takes the same mFinalQuestion from the registry, so the question is
			// whatever the registry holds when setStrings runs.
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;

		case 2:
			mTitle = R.string.lvl2_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl2_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;
		case 3:
			mTitle = R.string.lvl3_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl3_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;
		case 4:
			mTitle = R.string.lvl4_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl4_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;

		case 5:
			mTitle = R.string.lvl5_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl5_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;

		case 6:
			mTitle = R.string.lvl6_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl6_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;
		case 7:
			mTitle = R.string.lvl7_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl7_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;

		case 8:
			mTitle = R.string.lvl8_end_text_title;
			mContent = RootObject.sSystemFrameWorkRegistry.context.
					getString(R.string.lvl8_end_level_text);
			mQuestion = RootObject.sSystemFrameWorkRegistry.mLevelQuestions.mFinalQuestion;
			break;

		}
	}

	public void generateQuestion() {

		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
			public void run() {
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				mCurrentDialog.setContentView(R.layout.quiz_end_level);
				mCurrentDialog.setTitle("End of Level Question");
				// The dialog cannot be cancelled, so the continue button is the only way out of
				// the quiz.
				mCurrentDialog.setCancelable(false);

				TextView question = (TextView) mCurrentDialog.findViewById(R.id.txtv_quiz_question);
				TextView ansA = (TextView) mCurrentDialog.findViewById(R.id.txtv_quiz_answerA);
				TextView ansB = (TextView) mCurrentDialog.findViewById(R.id.txtv_quiz_answerB);
				TextView ansC = (TextView) mCurrentDialog.findViewById(R.id.txtv_quiz_answerC);

				question.setText(mQuestion.mFinalQuestion);
				ansA.setText(mQuestion.mAnsA);
				ansB.setText(mQuestion.mAnsB);
				ansC.setText(mQuestion.mAnsC);

				// The correct answer is handed to levelQuiz before the dialog shows; the quiz
				// itself is switched on only when continue is clicked.
				RootObject.sSystemFrameWorkRegistry.levelQuiz.setCorrectAnswer(mQuestion.mCorrectAnswer);
				Button b = (Button) mCurrentDialog.findViewById(R.id.btn_quiz_continue);
				b.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						RootObject.sSystemFrameWorkRegistry.levelQuiz.setQuiz(true);
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);  
						RootObject.sSystemFrameWorkRegistry.mTouchHandler.mControlType = 
								TouchInputHandler.ControlType.Cannon_Shooter;
						// The player enters state SPRITE_DEAD together with the Cannon_Shooter control type.
						RootObject.sSystemFrameWorkRegistry.mainPlayer.mObjectState = GameObject.SPRITE_DEAD;
						
						// The reminder toast appears only on levels 1 and 2, and 21 is passed
						// through to showToastMessage unchanged.
						if(RootObject.sSystemFrameWorkRegistry.getLevel() == 1 || RootObject.
								sSystemFrameWorkRegistry.getLevel() == 2){
							RootObject.sSystemFrameWorkRegistry.showToastMessage("To see the question again press the Task Menu."
									, 21);
						}
						mIsShowing = false;
					}
				});
				mCurrentDialog.show();
				
				
			}
		});
		// Stores the question and its three answers in a static field of StartMarkerDialog, so the
		// text outlives this dialog.
		StartMarkerDialog.sCurrentQuestion = "Current Question: " +  mQuestion.mFinalQuestion + "\nA: " + 
				mQuestion.mAnsA + "\nB: " + mQuestion.mAnsB + "\nC: " + mQuestion.mAnsC + "\n";

		// Runs on the calling thread straight after posting, so the game is paused while the quiz
		// dialog is still being built.
		RootObject.sSystemFrameWorkRegistry.gameModel.onPause();	
		mIsShowing = true;

	}

	/**Generate the conclusion dialog showing the grade and scores for the level
	 * 
	 * @param questionFeedback - not used
	 */
	public void generateConclusion(String questionFeedback) {
		((Activity) RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable() {
			public void run() {
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				mCurrentDialog.setContentView(R.layout.end_marker_dialog);
				mCurrentDialog.setTitle(mTitle);
				mCurrentDialog.setCancelable(true);
				TextView mainGuide = (TextView) mCurrentDialog.findViewById(R.id.txt_end_dialog_text);
				Button moveToQuiz = (Button) mCurrentDialog.findViewById(R.id.btn_end_cont);
				ImageView gradeImage = (ImageView) mCurrentDialog.findViewById(R.id.image_end_dialog_grade);
				// The grade text is chosen below, from the knowledge score, before the message is
				// assembled.
				String grade = "";
				moveToQuiz.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Each click opens a new database connection and closes it after the
						// insert.
						GameDatabase db = new GameDatabase(RootObject.sSystemFrameWorkRegistry.context);
						db.open();
						long results = db.insertLevelScore(RootObject.sSystemFrameWorkRegistry.getLevel(), 
								RootObject.sSystemFrameWorkRegistry.mKnowledgeScore,
								RootObject.sSystemFrameWorkRegistry.mCoinLevelScore); 
						// An insert result of -1 means the row was not written. The failure is
						// only logged, and the level still advances.
						if(results == -1){
							Log.e("SAVE TO DB", "SCORE WAS NOT SAVED TO DB");
						}
						db.close();
						mCurrentDialog.closeDialog();
						// The pending level is the current level plus one; for example, level 3
						// sets 4 before startNextLevel is called.
						RootObject.sSystemFrameWorkRegistry.gameModel.setPendingLevel(RootObject.
								sSystemFrameWorkRegistry.getLevel()+1);
						RootObject.sSystemFrameWorkRegistry.gameModel.startNextLevel();	

					}
				});

				// Scores below 4, negatives included, give C. Scores from 4 to 7 give B, and 8 or
				// more gives A; for example, a score of 5 falls to the B branch.
				if(RootObject.sSystemFrameWorkRegistry.mKnowledgeScore < 4){
					gradeImage.setImageResource(R.drawable.cgrade);
					grade = "You achieved grade C well done on completing the level but look to " +
							"earn more points by completing the tasks futher.";
				}
				else if(RootObject.sSystemFrameWorkRegistry.mKnowledgeScore < 8){
					gradeImage.setImageResource(R.drawable.bgrade);
					grade = "You achieved grade B well done you have a solid understanding of this " +
							"level and its challenges keep learning and improving to get that top grade.";
				}
				else{
					gradeImage.setImageResource(R.drawable.agrade);
					grade = "You achieved grade A congratulations you have strong knowledge in " +
							"this area. Keep reading and trying to code real applications to improve futher.";
					
				}

				// The message joins the level number, the grade text, both scores and the level
				// text chosen in setStrings.
				mainGuide.setText("You have completed level " + RootObject.sSystemFrameWorkRegistry.getLevel() + " !\n" +
						grade +"\n\nKnowledge score is: " +RootObject.
						sSystemFrameWorkRegistry.mKnowledgeScore + ".\nCoin bonus score is: " +
						RootObject.sSystemFrameWorkRegistry.mCoinLevelScore + ".\n\n" + mContent);
				mCurrentDialog.show();
			}
		});
	}
}
