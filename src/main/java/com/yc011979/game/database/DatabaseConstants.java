/*
 * Gathers the names of the game database file, its schema version, its tables and columns, and the
 * eight numeric category ids. DBHelper builds its CREATE statements from these strings, and
 * GameDatabase uses them for queries and inserts. Changing a value here changes the name used in
 * newly created tables, while an existing database keeps the old name.
 */
package com.yc011979.game.database;

public class DatabaseConstants {
	
	/* Database */
   	public static final String DATABASE_NAME = "game.DB";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which reruns
     * onCreate; that adds new tables but does not alter existing ones.
     */
    public static final int DATABASE_VERSION = 1;
	
	/* Tables */    
	public static final String TBL_QUESTIONS = "Questions";
	public static final String TBL_QUESTIONS_CATEGORY = "QuestionsCategory";
	public static final String TBL_FEEDBACK = "Feedback";
	public static final String TBL_CATEGORY_FEEDBACK = "CategoryFeedback";
	public static final String TBL_CATEGORY_SCORE = "CategoryScore";
	public static final String TBL_USER = "Users";
	public static final String TBL_LEVEL_SCORE = "LevelScore";
	
	/* User Columns */ 
	public static final String COURSE_NAME = "courseName";
	public static final String USER_NAME = "userName";
	public static final String CURRENT_GRADE = "currentGrade";
	public static final String EDUCATION_LEVEL = "educationLevel";
	public static final String EMAIL_ADDRESS = "emailAddress";
	public static final String USER_ID = "user_id";
	
	/* Questions Columns */
	public static final String QUESTION_ID = "question_id";
	public static final String KEY_ID = "_id";
	public static final String QUESTION = "question";
	public static final String CORRECT_ANSWER = "correctAnswer";
	public static final String ANSWER_B = "answerB";
	public static final String ANSWER_C = "answerC";
	public static final String QUESTION_SCORE = "questionScore";
	public static final String QUESTION_FEEDBACK = "questionFeedback";
	public static final String SELECTED_ANSWER = "selectedAnswer";
	public static final String QUESTION_LEVEL = "questionLevel";
	
	
	/* Feedback Columns */ 
	public static final String FEEDBACK_ID = "feedback_id";
	public static final String FEEDBACK_COMMENT_LOW = "feedbackCommentLow";
	public static final String FEEDBACK_COMMENT_MEDIUM = "feedbackCommentMedium";
	public static final String FEEDBACK_COMMENT_HIGH = "feedbackCommentHigh";
	
	/* Question Category Columns */ 
	public static final String QUESTION_CATEGORY_ID = "questionCategory_id";
	public static final String CATEGORY_NAME = "cateogryName";
	public static final String CATEGORY_SCORE = "categoryScore";
	
	/* Level Table Columns */
	public static final String LEVEL_ID = "level_id";
	public static final String LEVEL_KNOWLEDGE_SCORE = "levelKnowledgeScore";
	public static final String LEVEL_COIN_SCORE = "levelCoinScore";
	public static final String LEVEL_PREV_KNOWLEDGE_SCORE = "levelPreviousKnowledgeScore";
	public static final String LEVEL_PREV_COIN_SCORE = "levelPreviousCoinScore";
	
	/* Categories */

	public static final int CATEGORY_GENERAL = 1;
	public static final int CATEGORY_VARIABLES = 2;
	public static final int CATEGORY_SELECTION_STATEMENTS = 3;
	public static final int CATEGORY_LOOPS = 4;
	public static final int CATEGORY_ARRAYS = 5;
	public static final int CATEGORY_FUNCTIONS = 6;
	public static final int CATEGORY_POINTERS = 7;
	public static final int CATEGORY_STRUCTURES = 8;
	
}
