/*
 * Loads a level's questions from the game database and shuffles which of three slots holds each
 * question's correct answer. It then picks one question as the final question and the other two as
 * mQuestion1 and mQuestion2. It also writes question scores back, opening and closing the database
 * around each use.
 */
package com.yc011979.game.framework;

import android.database.Cursor;
import static com.yc011979.game.framework.RootObject.sSystemFrameWorkRegistry;

public class LoadLevelQuestions {

	private int mLevel; // the level id
	private Question[] mQuestions;
    private Question mQuestion;
	public Question mFinalQuestion;
	public Question mQuestion1;
	public Question mQuestion2;
	
	public LoadLevelQuestions(int level){
		// Three slots, so the query should return at most three rows; any slot left unfilled stays
		// null.
		mQuestions = new Question[3];
		mLevel = level;
	}
	
	public void loadFromDatabase(){
		sSystemFrameWorkRegistry.mGameDatabase.open();
		Cursor cursor = sSystemFrameWorkRegistry.mGameDatabase.getLevelQuestions(mLevel);
		int questionLength = 0;
		
		if (cursor.moveToFirst()) {
			do {
				mQuestion = new Question();
				mQuestion.mID = cursor.getInt(
						cursor.
							getColumnIndex(
								"question_id"));
				mQuestion.mFinalQuestion = cursor.getString(
						cursor.
							getColumnIndex(
								"question"));
				mQuestion.mFinalCorrectAns = cursor.getString(
						cursor.
							getColumnIndex(
								"correctAnswer"));
				// now randomize the order of the answers
				int order = (int)(Math.random()*3+1); // 1-3
				
				// Math.random is in [0,1), so order is 1, 2 or 3; it names the slot for the
				// correct answer, and the other two slots keep answerB before answerC.
				switch(order){
					case 1: 
							mQuestion.mAnsA = mQuestion.mFinalCorrectAns;
							mQuestion.mAnsB = cursor.getString(
									cursor.
										getColumnIndex(
											"answerB"));
							mQuestion.mAnsC = cursor.getString(
									cursor.
										getColumnIndex(
											"answerC"));
							// mCorrectAnswer records the slot, 1 to 3, using the same numbering as
							// LevelQuizSystem.setCorrectAnswer.
							mQuestion.mCorrectAnswer = 1;
							break;
					case 2: 
							mQuestion.mAnsA = cursor.getString(
									cursor.
										getColumnIndex(
											"answerB"));
							mQuestion.mAnsB = mQuestion.mFinalCorrectAns;
							mQuestion.mAnsC = cursor.getString(
									cursor.
										getColumnIndex(
											"answerC"));
							mQuestion.mCorrectAnswer = 2;
							break;
					default : 
							mQuestion.mAnsA = cursor.getString(
									cursor.
										getColumnIndex(
											"answerB"));
							mQuestion.mAnsB = cursor.getString(
									cursor.
										getColumnIndex(
											"answerC"));
							mQuestion.mAnsC = mQuestion.mFinalCorrectAns;
							mQuestion.mCorrectAnswer = 3;
							break;				
				}
				mQuestion.mFeedbackAns = 
						cursor.getString(cursor.
								getColumnIndex(
										"questionFeedback"));
				// questionLength counts the stored rows and indexes the next free slot.
				mQuestions[questionLength] = mQuestion;
				questionLength++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		randomiseQuestions();
		sSystemFrameWorkRegistry.mGameDatabase.close();
	}
	
	/**
	 * This method randomly pick 1 question from the subset of 3
	 */
	public void randomiseQuestions(){
		// r is 1 to 3; index r-1 becomes the final question, and the next two indexes, wrapping
		// around, fill mQuestion1 and mQuestion2. For example, r of 2 gives final [1], then [2]
		// and [0].
		int r = (int)(Math.random()*3+1); // 1 - 3
		switch(r){
			case 1: mFinalQuestion = mQuestions[0];
					mQuestion1 = mQuestions[1];
					mQuestion2 = mQuestions[2];
					break;
			case 2: mFinalQuestion = mQuestions[1];
					mQuestion1 = mQuestions[2];
					mQuestion2 = mQuestions[0];
					break;
			default: mFinalQuestion = mQuestions[2];
					mQuestion1 = mQuestions[0];
					mQuestion2 = mQuestions[1];
					break;
		}
	}

	/**
	 * Use the question score update table to set a new score for the user
	 * @param id
	 * @param score
	 */
	public void insertQuestionScore(int id, int score) {
		sSystemFrameWorkRegistry.mGameDatabase.open();
		sSystemFrameWorkRegistry.mGameDatabase.insertQuestionScore(id, score);
		sSystemFrameWorkRegistry.mGameDatabase.close();
	}

}
