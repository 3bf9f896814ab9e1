package com.yc011979.game.framework;

/**
 * Question and Answers defined for questions to be asked to the user
 *
 */
public class Question
{
    public int mID; //ID of the question
    public String mFinalQuestion; //The final question
    public String mFinalCorrectAns; //The final correct answer
    public String mFeedbackAns; //The feedback answer
    public String mAnsA; //First possible answer
    public String mAnsB; //Second possible answer
    public String mAnsC; //Third possible answer
    /**
     * Starts false for every new question.
     */
    public boolean mAnsCorrectly = false; //If a question has been answered correctly
    public int mCorrectAnswer; //Correct answer
}
