/*
 * Runs a ten-question multiple-choice test and then shows a graded results screen. onCreate loads
 * every question from GameDatabase into a fixed array and shows the first one, with its three
 * answers in a random order. Radio clicks record the chosen position. The continue button grades
 * the question on screen, then either moves to the next one or, after the tenth, builds the score,
 * percentage, grade and the lists of right and wrong questions. The back key asks for confirmation
 * before leaving.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yc011979.game.database.GameDatabase;
import com.yc011979.game.framework.Question;

public class StandardQuizActivity extends Activity {

    /**
     * The array has ten slots, and the continue logic treats index 9 as the last question.
     */
    private Question[] mQuestions = new Question[10];
    private Question mQuestion;
    /**
     * mSelectedAns starts at 0 and is reset to -1 after each check, and neither value matches a
     * correct position of 1 to 3, so continuing without choosing counts as wrong.
     */
    private int mQuestionCount, mSelectedAns, mScore = 0;
    private TextView mTxtQuestion, mTxtIntro, mTxtGradeTitle;
    private RadioButton mRadioA, mRadioB, mRadioC;
    private Button mBtnContinue;
    private ImageView mGradeImage;
    private RadioGroup mRadioGroup;
    /**
     * The only effect of this flag is which intro text is shown.
     */
    private boolean mQuickQuiz = false;
    public GameDatabase mGameDatabase;
    private String mSummary, mCorrectAnswerResults, mIncorrectAnswerResults;

    private OnClickListener mClickAnswer;
    private OnClickListener mClickNextQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Initialise fields.
        mCorrectAnswerResults  = "\n\nAnswered Correctly: \n";
        // These headings are set before concatAnswersCorrectAndIncorrectToDisplay appends question
        // texts under them.
        mIncorrectAnswerResults  = "\n\nAnswered Incorrectly: \n";
        // Flag telling object's whether we have just come from the quick quiz or the regular game.
        Intent intent = getIntent();
        mQuickQuiz = intent.getBooleanExtra("QUICK_QUIZ", false);

        // Display the end of term exam view.
        setContentView(R.layout.end_of_term_test);
        mTxtQuestion = (TextView) findViewById(R.id.txtv_end_quiz_question);
        mRadioA = (RadioButton) findViewById(R.id.radio_end_quiz_answerA);
        mRadioB = (RadioButton) findViewById(R.id.radio_end_quiz_answerB);
        mRadioC = (RadioButton) findViewById(R.id.radio_end_quiz_answerC);
        mBtnContinue = (Button) findViewById(R.id.btn_end_quiz_continue);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group_end_test);
        mTxtIntro = (TextView) findViewById(R.id.txtv_end_quiz_intro);
        mTxtGradeTitle = (TextView) findViewById(R.id.txt_grade_title);
        mGradeImage = (ImageView) findViewById(R.id.image_view_feedback_grade);

      	// Set texts and text fields

        if(mQuickQuiz) {
            mTxtIntro.setText(R.string.str_quick_quiz_intro);
        } else {
            mTxtIntro.setText(R.string.str_end_test_intro);
        }

        mGameDatabase = new GameDatabase(this.getApplicationContext());

        // Load data into the questions from the db, display first question and generate listeners.
        loadFromDatabase();
        // Order matters: questions must be loaded before displayQuestions reads slot 0, and the
        // listeners must be built before they are attached below, or null would be attached.
        displayQuestions();
        generateOnClickListener();

        // Set on click listeners for select answer RadioButtons and submit answer button
        mRadioA.setOnClickListener(mClickAnswer);
        mRadioB.setOnClickListener(mClickAnswer);
        mRadioC.setOnClickListener(mClickAnswer);
        mBtnContinue.setOnClickListener(mClickNextQuestion);
    }

    // Displays each question in turn to player.
    public void displayQuestions() {
        // mQuestionCount starts at 0 and is only advanced by the continue listener.
        mTxtQuestion.setText(mQuestions[mQuestionCount].mFinalQuestion);
        mRadioA.setText(mQuestions[mQuestionCount].mAnsA);
        mRadioB.setText(mQuestions[mQuestionCount].mAnsB);
        mRadioC.setText(mQuestions[mQuestionCount].mAnsC);
    }

    public void generateOnClickListener() {
        mClickAnswer = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers 1 to 3 match the answer positions stored in mCorrectAnswer by
                // loadFromDatabase.
                switch (v.getId()) {
                    case R.id.radio_end_quiz_answerA:
                        mSelectedAns = 1;
                        break;
                    case R.id.radio_end_quiz_answerB:
                        mSelectedAns = 2;
                        break;
                    case R.id.radio_end_quiz_answerC:
                        mSelectedAns = 3;
                        break;
                }
            }
        };
        
        mClickNextQuestion = new OnClickListener() {

            @Override
            public void onClick(View v) {
               mTxtIntro.setVisibility(View.INVISIBLE);
               // Grading runs before the count moves, so it scores the question still on screen.
               checkAnswer();

               // Counts 0 to 8 advance to the next question; at 9 the tenth answer has just been
               // graded, and the results replace the quiz.
               if(mQuestionCount < 9) {
                   mQuestionCount++;
                   displayQuestions();
               } else {
                   mRadioA.setVisibility(View.INVISIBLE);
                   mRadioB.setVisibility(View.INVISIBLE);
                   mRadioC.setVisibility(View.INVISIBLE);

                   // This also sets mSummary, which the score text below reads.
                   setLevelFeedbackHighMediumLow();
                   // Dividing by 10.0f avoids integer division, so 7 correct gives 70.0.
                   float percentage = mScore / 10.0f * 100;
                   String percentageStr = String.format("%.2f", percentage);

                   // Check that user did actually get some answers correct or all incorrect.
                   concatAnswersCorrectAndIncorrectToDisplay();
                   String results = null;

                   // For example, a score of 4 shows both lists, 0 shows only the incorrect list,
                   // and 10 shows only the correct one.
                   if((mScore > 0) && (mScore < 10))
                       results = mCorrectAnswerResults.concat(mIncorrectAnswerResults);
                   else if(mScore == 0)
                       results = mIncorrectAnswerResults;
                   else
                       results = mCorrectAnswerResults;

                   mTxtQuestion.setText("Final Score: " + mScore + " " + "Percentage: " + percentageStr + "%"
                           + "\n\n" + mSummary + results);
                   mTxtQuestion.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                   mGradeImage.setVisibility(View.VISIBLE);
                   mTxtGradeTitle.setVisibility(View.VISIBLE);
                   mBtnContinue.setText("Finish Test");
                   // The same button now leaves the quiz; FLAG_ACTIVITY_CLEAR_TOP removes any
                   // activities above an existing MainActivity in the task.
                   mBtnContinue.setOnClickListener(new OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(StandardQuizActivity.this, MainActivity.class);
                           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           startActivity(intent);
                       } });
               }
            }
        };
    }
    
    public void setLevelFeedbackHighMediumLow() {
        // The bands are 0 to 5 for C, exactly 6 for B, and 7 to 10 for A. For example, a score of
        // 6 fails the first test and passes the second.
        if(mScore < 6) {
            mGradeImage.setImageResource(R.drawable.cgrade);
            mSummary = getResources().getString(R.string.str_end_test_c);
        } else if(mScore < 7) {
            mGradeImage.setImageResource(R.drawable.bgrade);
            mSummary = getResources().getString(R.string.str_end_test_b);
        } else {
            mGradeImage.setImageResource(R.drawable.agrade);
            mSummary = getResources().getString(R.string.str_end_test_a);
        }
    }

    private void checkAnswer() {
        // Check whether the selected answer is the correct one
        if(mSelectedAns == mQuestions[mQuestionCount].mCorrectAnswer) {
            mScore++;
            mQuestions[mQuestionCount].mAnsCorrectly = true;
        } else {
            mQuestions[mQuestionCount].mAnsCorrectly = false;
        }
        // Reset selected answer parameter, and RadioButton state.
        mSelectedAns = -1;
        // Unchecking the group stops the previous choice from showing as checked on the next
        // question.
        mRadioGroup.clearCheck();
    }

    public void concatAnswersCorrectAndIncorrectToDisplay() {
        // Each question's text goes into one of the two lists, depending on the flag checkAnswer
        // stored for it.
        for(int i = 0; i < mQuestions.length; i++) {
            if(mQuestions[i].mAnsCorrectly ) {
                mCorrectAnswerResults = mCorrectAnswerResults.concat(mQuestions[i].mFinalQuestion + "\n");
            } else {
                mIncorrectAnswerResults = mIncorrectAnswerResults.concat(mQuestions[i].mFinalQuestion + "\n");
            }
        }
    }

    public void loadFromDatabase() {
        int j = 0;

        // The database must be open before it is queried, and it is closed only after every row
        // has been copied.
        mGameDatabase.open();
        Cursor allQuestions = mGameDatabase.getTestQuestions();

        // On an empty cursor, moveToFirst returns false and the loop is skipped.
        if(allQuestions.moveToFirst()){

            // Loop through all Registers (All db entries)
            do{
                mQuestion = new Question();
                // Get all column values and assign appropriately
                mQuestion.mID = allQuestions.getInt(allQuestions.getColumnIndex("question_id"));
                mQuestion.mFinalQuestion = allQuestions.getString(allQuestions.getColumnIndex("question"));
                mQuestion.mFinalCorrectAns = allQuestions.getString(allQuestions.getColumnIndex("correctAnswer"));

                // Math.random() is in [0,1), so this gives [1,4), and the cast truncates it to 1,
                // 2 or 3. For example, 0.5 gives 2.5, which becomes 2, so the correct answer goes
                // in B; default handles 3.
                int correctPosition = (int) ((Math.random() * 3) + 1);
                switch(correctPosition) {
                case 1:
                    // The answerB and answerC columns fill the two remaining slots in that order.
                    mQuestion.mAnsA = mQuestion.mFinalCorrectAns;
                    mQuestion.mAnsB = allQuestions.getString(allQuestions.getColumnIndex("answerB"));
                    mQuestion.mAnsC = allQuestions.getString(allQuestions.getColumnIndex("answerC"));
                    mQuestion.mCorrectAnswer = 1;
                    break;
                case 2:
                    mQuestion.mAnsA = allQuestions.getString(allQuestions.getColumnIndex("answerB"));
                    mQuestion.mAnsB = mQuestion.mFinalCorrectAns;
                    mQuestion.mAnsC = allQuestions.getString(allQuestions.getColumnIndex("answerC"));
                    mQuestion.mCorrectAnswer = 2;
                    break;
                default:
                    mQuestion.mAnsA = allQuestions.getString(allQuestions.getColumnIndex("answerB"));
                    mQuestion.mAnsB = allQuestions.getString(allQuestions.getColumnIndex("answerC"));
                    mQuestion.mAnsC = mQuestion.mFinalCorrectAns;
                    mQuestion.mCorrectAnswer = 3;
                    break;
                }

                mQuestion.mFeedbackAns = allQuestions.getString(allQuestions.getColumnIndex("questionFeedback"));
                // j counts rows, so each row fills the next array slot in cursor order.
                mQuestions[j] = mQuestion;
                j++;
            }while(allQuestions.moveToNext());
        }
        // All values are copied out of the cursor before it and the database are closed.
        allQuestions.close();
        mGameDatabase.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Keys other than back leave this false, so the system handles them.
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Log.i("StandardQuizActivity", "On back pressed");

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            
            // A non-cancelable dialog ignores back presses and outside touches, so only Yes or
            // Cancel can close it.
            alertDialog.setCancelable(false)
            .setTitle("Do you want to end the quiz?")
            .setPositiveButton("Yes",new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                // Finishing returns to the previous activity and throws away all
                                // quiz progress.
                                StandardQuizActivity.this.finish();
                            }
                        })
            .setNegativeButton("Cancel",new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                              dialog.dismiss();
                            }
                        });
        
            alertDialog.create().show();

            // The back key is consumed here
            handled = true;
        }
        // Just return false to the system in the default case
        return (handled);
    }
}
