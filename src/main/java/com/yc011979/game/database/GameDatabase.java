/*
 * Gives the game one access point to the quiz database. The constructor fetches the shared
 * DBHelper, open() obtains the database handle and seeds questions and feedback when the Questions
 * table is empty, and the other methods query or write through that handle. open() must run before
 * any other method, because mDB stays null until then, and close() ends its use. Seeding happens
 * on every open that finds Questions empty, including the first open after clearDatabase.
 * insertLevelScore keeps one row per level that also records the previous result.
 */
package com.yc011979.game.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class GameDatabase {

	/**
	 * Handle set by open() and replaced by the error paths in open() and clearDatabase; every
	 * query and insert goes through it.
	 */
	private SQLiteDatabase mDB;
	private final DBHelper mDBHelper;

	public GameDatabase(Context context) {
		mDBHelper = DBHelper.getInstance(context, null, 1);
	}

	public void open() throws SQLiteException {
		try {
			
			// On the first call this creates the file and runs DBHelper.onCreate, so the tables
			// exist before the emptiness check below.
			mDB = mDBHelper.getWritableDatabase();
			
			// Seeding only when Questions has no rows stops repeated opens from adding the 24
			// questions and 8 feedback rows again. Feedback is not checked separately, so it is
			// seeded only alongside the questions.
			if(mDBHelper.checkDBIsNull(DatabaseConstants.TBL_QUESTIONS, mDB)) {
				
				Log.i("Database", "Inserting initial data");
				insertInitialQuestionData();
				insertInitialFeedbackData();
				
			}
			
		} catch (SQLiteException e) {

			// A SQLiteException from opening or from seeding lands here, and the handle falls back
			// to getReadableDatabase; if that call also fails, the exception leaves open() as
			// declared.
			Log.v("Open database exception caught", e.getMessage());
			mDB = mDBHelper.getReadableDatabase();
		}

	}

	/**
	 * Closes the handle obtained by open(); calling it before open() fails because mDB is still
	 * null.
	 */
	public void close() {

		mDB.close();
	}
	
	/**
	 * Drops six tables by literal name and recreates the schema through onCreate, which leaves
	 * those tables empty. LevelScore is not dropped, so level scores survive a clear. Questions
	 * and feedback come back only on the next open(), whose empty check reseeds them.
	 */
	public void clearDatabase() throws SQLiteException{
		try {
			
	           mDB.execSQL("DROP TABLE IF EXISTS 'CategoryScore'");
	           mDB.execSQL("DROP TABLE IF EXISTS 'CategoryFeedback'");
	           mDB.execSQL("DROP TABLE IF EXISTS 'Questions'");
	           mDB.execSQL("DROP TABLE IF EXISTS 'Feedback'");
	           mDB.execSQL("DROP TABLE IF EXISTS 'QuestionsCategory'");
	           mDB.execSQL("DROP TABLE IF EXISTS 'Users'");

		} catch (SQLiteException e) {

			// If any DROP throws, the remaining drops are skipped and mDB is swapped for the
			// readable handle; onCreate still runs afterwards and recreates only the tables that
			// are missing.
			Log.v("Open database exception caught", e.getMessage());
			mDB = mDBHelper.getReadableDatabase();
		}
		
		mDBHelper.onCreate(mDB);

	}

	/* Insert Initial Data Methods */
	
	public void insertInitialQuestionData() {
		
		// Seeds 24 questions, three for each category 1 to 8, with the level equal to the category
		// number, the right answer always in the correctAnswer slot and a starting score of 0.
		// Nothing here catches exceptions, so an exception rethrown by insertQuestion stops the
		// remaining inserts.
		insertQuestion(DatabaseConstants.CATEGORY_GENERAL, 1,  "What is the file extension C source code files are saved with?", ".c", ".cpp", ".txt", 0,
				"Well done you have seen the correct that C source files have the extension .c.");
		
		insertQuestion(DatabaseConstants.CATEGORY_GENERAL,1,  "What is the name of the function called on start up when executing a c program?", "main", "start", "entry", 0,
				"Well done the first function called when running a C program is the main.");
		
		insertQuestion(DatabaseConstants.CATEGORY_GENERAL, 1, "What is the keyword for printing a C statement to the console output?", "printf", "cout", "print", 0,
				"Well done you have choosen printf which is correct an example is printf( \"Hello World\").");
		
		insertQuestion(DatabaseConstants.CATEGORY_VARIABLES, 2, "The correct data type to use for whole numbers only is?", "int", "float", "char", 0,
				"Well done you have seen that the question refers to whole numbers therefore you should use int as the data type.");
		
		insertQuestion(DatabaseConstants.CATEGORY_VARIABLES, 2, "If int x = 2; and int y = 11; and int z = x+y; what is the value of z?", "13", "2", "11", 0,
				"Well done you have seen and understood that the value of z is equal to the addition of x and y.");
		
		insertQuestion(DatabaseConstants.CATEGORY_VARIABLES, 2, "How do you print a float variable to two decimal places?", "%.2f", "%c", "%i", 0,
				"Well done you have seen that the that %.2f will print a float to two decimal places the integer value can be changedto increase or decrease the amount of decimal points.");
		
		insertQuestion(DatabaseConstants.CATEGORY_SELECTION_STATEMENTS, 3, "The format of the 'if' statement is?", "if(expression) ", "if{expression}", "if expression", 0,
				"Well done you have seen that the correct format.");
		
		insertQuestion(DatabaseConstants.CATEGORY_SELECTION_STATEMENTS, 3, "Which value of int z will make this if statement execute: if(z>0)?", "10", "0", "-1", 0,
				"Well done you have seen that z needs to be greater than 0 to execute.");
		
		insertQuestion(DatabaseConstants.CATEGORY_SELECTION_STATEMENTS, 3, "What is a good alternative to using lots of if and else if statements?", "switch", "do", "run", 0,
				"Well done you have seen that a switch statement is a good alternative to lots of if and else if statements?");
		
		insertQuestion(DatabaseConstants.CATEGORY_LOOPS, 4, "Which of these is a loop in C programming?", "for", "foreach", "loop", 0,
				 "Well done you have seen that C contains for loops.");
		
		insertQuestion(DatabaseConstants.CATEGORY_LOOPS, 4, "What key word allows a C programming loop to exit early?", "break", "exit", "end", 0,
				"Well done you have seen that break can be used to break out of loops early.");
		
		insertQuestion(DatabaseConstants.CATEGORY_LOOPS, 4,"At what x value will this while loop exit? while( x <=5) ", "6", "5", "2", 0, 
				"Well done you have seen that 6 will satisfy the condition as x will no longer be less than or equal to 5.");
		
		insertQuestion(DatabaseConstants.CATEGORY_ARRAYS, 5, "If an array wanted to contain 4 values what size would it need to be defined with?", "[4]", "[5]", "[]", 0, 
				"Well done you know that you need to have 4 available elements for an array with 4 values.");
		
		insertQuestion(DatabaseConstants.CATEGORY_ARRAYS, 5, "Would would the value of x[0] be in the array int x[] = {4,2,1};?", "4", "1", "null", 0, 
				"Well done you have seen that the first element is accessed by 0.");
		
		insertQuestion(DatabaseConstants.CATEGORY_ARRAYS, 5, "What is the correct method for defining a char array names x with a size of 10?", "char x[10]", "char x[]", "char c[10]", 0, 
				"Well done you have understood how to define an array of type char with a size of 10.");
		
		insertQuestion(DatabaseConstants.CATEGORY_FUNCTIONS, 6, "What is recursion in C programming functions?", "When a function calls itself", "A function is defined", "A function exits early", 0, 
				"Well done you have selected the correct answer.");
		
		insertQuestion(DatabaseConstants.CATEGORY_FUNCTIONS, 6, "What is the return type of a function that returns nothing? ", "void", "int", "null", 0, 
				"Well done you know to use void for function definitions that return nothing.");
		
		insertQuestion(DatabaseConstants.CATEGORY_FUNCTIONS, 6, "What value does this function return.\n int returnValue(){ int i = 2; i++; return i; } ", "3", "2", "4", 0, 
				"Well done you have selected the correct answer you have seen that i is initialised as 2. It then is incremented by 1 therefore 3 is returned.");
		
		insertQuestion(DatabaseConstants.CATEGORY_POINTERS, 7, "What is the correct way to define a pointer to a int?", "int *myPtr;", "*myPtr;", "int myPtr;", 0, 
				"Well done you have selected the correct answer.");
		
		insertQuestion(DatabaseConstants.CATEGORY_POINTERS, 7, "What can C pointers simulate when used in function parameters?", "Call by reference", "Call by value", "Copy Values", 0, 
				"Well done you have selected the correct answer.");
		
		insertQuestion(DatabaseConstants.CATEGORY_POINTERS, 7, "What is the * sign in relation to pointers?", "Dereference operator", "equal", "Assignment", 0,
				"Well done you have selected the correct answer the & sign is used to assign the address of variable to a pointer.");
		
		insertQuestion(DatabaseConstants.CATEGORY_STRUCTURES, 8, "How do you initiliase this structure? \nstruct Point{ int x; int y;}", "struct Point myPoint = {2,2}", "Point myPoint(2,2)", "struct myPoint = {2,2}", 0, 
				"Well done you have seen the correct way to initilise the Point structre on defintion.");
		
		insertQuestion(DatabaseConstants.CATEGORY_STRUCTURES, 8, "Which of these will access the member x from the structure? \nstruct Point{ int x; int y;}", "myPoint.x", "myPoint x", "x", 0, 
				"Well done you you have seen that you access structure members using the dot notation.");
	
		insertQuestion(DatabaseConstants.CATEGORY_STRUCTURES, 8, "The correct syntax to declare an array of structures named Point in C is? ", "struct Point myList[10]", "struct myList[10]", "Point myList[10]", 0, 
				"Well done you have seen you need to declare it is a struct, the type of struct and the array definition.");
	}
	
	/**
	 * Seeds one feedback row per category, with the texts passed in low, medium, high order. The
	 * calls run in category order 1, 2, 5, 6, 4, 7, 3, 8, so on a new table the autoincremented
	 * feedback_id differs from the category for most rows (category 5 gets feedback_id 3); look
	 * rows up by questionCategory_id.
	 */
	public void insertInitialFeedbackData() {
	
		insertFeedback(1, "Please check the instructions and the player menu for the pause button to help understand the tasks and controls.", 
				"Well done you seem to have got the basics of the game, and the keywords of C.", "Congratulations you seem to have a general understanding of C programming.");
		insertFeedback(2, "You currently have a basic level of knowledge on variables but really you should aim to improve this area due to its importance to any programming language. ",
				"You are looking knowledgeable on variables, but there is still room for improvement go further and seek out that top grade by reading up on the topics below.", "Well done you have a really solid understanding of variables which is important to allow you to move onto the more advanced concepts. ");
		insertFeedback(5, "You currently have a basic level of knowledge on arrays but really you should aim to improve this area. Read up on the key topics below and try the level again.",
				"You are looking knowledgeable on arrays, but there is still room for improvement go further and seek out that top grade by reading up on the topics below.", "Arrays are complex in C programming and you have shown that you have a good understanding. Well done, but keep practising by writing code.");
		insertFeedback(6, "You currently have a basic level of knowledge on functions but really you should aim to improve this area. Read up on the key topics below and try the level again.",
				"You are looking knowledgeable on functions, but there is still room for improvement go further and seek out that top grade by reading up on the topics below.", "Functions are one of the best features of the C programming language; they can break a large task into small more manageable pieces. You have a good understanding so you should feel proud.");
		insertFeedback(4, "You currently have a basic level of knowledge on loops but really you should aim to improve this. Read up on the key topics below and try the level again.", 
				"You are looking knowledgeable on loops in C, but there is still room for improvement go further and seek out that top grade by reading up on the topics below.", "Being able to use loops is important and you have shown you can here. Keep practising and reading up on the key topics to improve your skills.");
		insertFeedback(7, "You currently have a basic level of knowledge of pointers these are an advanced topic of C and will take time. Read up on the key topics below and try the level again.", 
				"Well done you are getting a solid understanding of pointers. Keep practising with them and reading up on the key topics to get to that top grade. ", "Wow. Pointers are one of the most advanced parts of C programming and one which a lot of people learning the language struggle with. Therefore you can pat yourself on the back as you really have a good understanding of them.");
		insertFeedback(3, "You currently have a basic level of knowledge on control statements but really you should aim to improve this area. Read up on the key topics below and try the level again.", "You are looking knowledgeable on control statements, but there is still room for improvement go further and seek out that top grade by reading up on the topics below.",
				 "Control statements are a fundamental of C programming and you have a very strong knowledge. Well done.");
		insertFeedback(8, "You currently have a basic level of knowledge pointers these are an advanced topic of C and will take time. Read up on the key topics below and try the level again.", "Well done you are getting a solid understanding of structures in C. Keep practising with them and reading up on the key topics to get to that top grade.", 
				"Structures allow you to bring together data into a single unit of code. You have a good understanding of this, which will lead you will into your future programming experiences, especially objects. ");
	}

	
	/**
	 * Passes all arguments straight to SQLiteDatabase.query; a null argument leaves out that
	 * clause, and selectionArgs values bind to the ? placeholders in selection.
	 */
	public Cursor genericQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {

		return mDB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}
	
	/**
	 * Returns every column of the rows that match whereClause, with no grouping or ordering;
	 * insertLevelScore calls it with a bound level id.
	 */
	public Cursor genericQuery(String tableName, String whereClause, String[] whereArgs) {
		
		return mDB.query(tableName, null, whereClause, whereArgs, null, null, null);
	
	}

	/**
	 * Returns the new row id, or -1 on failure. SQLiteDatabase.insert itself reports most failures
	 * as -1 rather than throwing, so the catch only covers exceptions that escape it.
	 */
	public long insertUser(String userName, String courseName, String educationLevel, String emailAddress, int currentGrade) 
	{
		long insert;
		
		try 
		{
			ContentValues newTaskValue = new ContentValues();
			newTaskValue.put(DatabaseConstants.USER_NAME, userName);
			newTaskValue.put(DatabaseConstants.COURSE_NAME, courseName);
			newTaskValue.put(DatabaseConstants.EDUCATION_LEVEL, educationLevel);
			newTaskValue.put(DatabaseConstants.EMAIL_ADDRESS, emailAddress);
			newTaskValue.put(DatabaseConstants.CURRENT_GRADE, currentGrade);

			insert = mDB.insert(DatabaseConstants.TBL_USER, null, newTaskValue);
		} 
		
		catch (SQLiteException e) 
		{
			Log.v("Insert into database exception caught", e.getMessage());
			insert = -1;
		}

		
		
		return insert;
	}
	
	/**
	 * Returns every Users row with all columns; the caller owns the cursor and must close it.
	 */
	public Cursor getUsers() {
		
		return mDB.query(DatabaseConstants.TBL_USER, null, null, null, null, null, null);
	}

	/**
	 * Builds one Questions row from the arguments and returns its new row id, or -1 when insert
	 * fails. selectedAnswer is always set to 'NA', a value in the table's CHECK list, so new rows
	 * pass that constraint.
	 */
	public long insertQuestion(int questionCategoryID, int level, String question, String correctAnswer, String answerB, String answerC, int questionScore, String questionFeedback) {
		
		try 
		{
			ContentValues newTaskValue = new ContentValues();
			newTaskValue.put(DatabaseConstants.QUESTION, question);
			newTaskValue.put(DatabaseConstants.QUESTION_CATEGORY_ID, questionCategoryID);
			newTaskValue.put(DatabaseConstants.QUESTION_LEVEL, level);
			newTaskValue.put(DatabaseConstants.CORRECT_ANSWER, correctAnswer);
			newTaskValue.put(DatabaseConstants.ANSWER_B, answerB);
			newTaskValue.put(DatabaseConstants.ANSWER_C, answerC);
			newTaskValue.put(DatabaseConstants.SELECTED_ANSWER, "NA");
			newTaskValue.put(DatabaseConstants.QUESTION_SCORE, questionScore);
			newTaskValue.put(DatabaseConstants.QUESTION_FEEDBACK, questionFeedback);
			return mDB.insert(DatabaseConstants.TBL_QUESTIONS, null, newTaskValue);
		} 
		
		catch (SQLiteException ex) 
	{
		// The exception is logged and then rethrown, so during seeding it stops the remaining
		// inserts and reaches the catch in open().
		Log.v("Insert into database exception caught", ex.getMessage());
		throw ex;
		}
	}
	
	/**
	 * The parameters come in low, medium, high order while the puts run high first; each put names
	 * its column, so the put order has no effect.
	 */
	public long insertFeedback(int categoryId, String feedbackLow, String feedbackMedium, String feedbackHigh) {
		
		
		try 
		{
			
			ContentValues newTaskValue = new ContentValues();
			newTaskValue.put(DatabaseConstants.QUESTION_CATEGORY_ID, categoryId);
			newTaskValue.put(DatabaseConstants.FEEDBACK_COMMENT_HIGH, feedbackHigh);
			newTaskValue.put(DatabaseConstants.FEEDBACK_COMMENT_MEDIUM, feedbackMedium);
			newTaskValue.put(DatabaseConstants.FEEDBACK_COMMENT_LOW, feedbackLow);
	
			return mDB.insert(DatabaseConstants.TBL_FEEDBACK, null, newTaskValue);
		} 
		
		catch (SQLiteException ex) 
	{
		Log.v("Insert into database exception caught", ex.getMessage());
		throw ex;
		}
	
		
	}
	
	
	/**
	 * Writes a new questionScore to the row whose question_id equals ID and returns true whenever
	 * no exception is thrown, even when no row matched.
	 */
	public boolean insertQuestionScore(int score, int ID) {
		
		try{
			
			ContentValues newTaskValue =  new ContentValues();
			newTaskValue.put(DatabaseConstants.QUESTION_SCORE, score);
			
			// ID is an int, so concatenating it gives a plain numeric condition such as
			// question_id=7.
			mDB.update(DatabaseConstants.TBL_QUESTIONS, newTaskValue , DatabaseConstants.QUESTION_ID + "=" + ID, null);
		} 
		
		catch (SQLiteException ex) {
			ex.printStackTrace();
			Log.v("Insert into Database",  ex.getMessage());
			throw ex;
			}
		
		return true;
	}
	

	/**
	 * The level is quoted as text, as in questionLevel = '3'; the column's INTEGER affinity
	 * converts that text to a number before comparing, so level 3 returns the three seeded
	 * category-3 questions.
	 */
	public Cursor getLevelQuestions(int level) {
		
		//SQL query to get all questions of a level
		return mDB.rawQuery("SELECT * FROM Questions WHERE questionLevel = '"+level +"';", null);
	}

	/**
	 * Returns at most 10 rows, in a new random order on each call; with the 24 seed questions that
	 * is 10 rows, and a smaller table returns all of its rows.
	 */
	public Cursor getTestQuestions() {
		
		//SQL query to get 10 random questions
		return mDB.rawQuery("SELECT * FROM Questions ORDER BY RANDOM() LIMIT 10;", null);
	}


	/**
	 * Saves a level result and keeps the one before it: the stored scores are read first and
	 * written into the previous-score columns of the new row. If level 2 holds knowledge 40 and
	 * coins 10, insertLevelScore(2, 60, 15) leaves 60/15 with previous 40/10, and a first result
	 * gets previous 0/0. The returned row id equals the level, because level_id is the INTEGER
	 * PRIMARY KEY.
	 */
	public long insertLevelScore(int level, int knowledgeScore, int coinScore) 
	{
		
		int previousKnowledgeScore = 0;
		int previousCoinScore = 0;
		
		/* Query the database to get levels data */
		String whereClause = DatabaseConstants.LEVEL_ID +" = ?";
		String [] whereArgs = {Integer.toString(level)};
		
		Cursor c = genericQuery(DatabaseConstants.TBL_LEVEL_SCORE, whereClause, whereArgs);

		long insert;
		
		// level_id is the primary key, so the loop sees at most one row; if none matches, both
		// previous values stay 0.
		if (c.moveToFirst()) 
		{
            do 
            {
                previousKnowledgeScore = c.getInt(c.getColumnIndex(DatabaseConstants.LEVEL_KNOWLEDGE_SCORE));
                previousCoinScore = c.getInt(c.getColumnIndex(DatabaseConstants.LEVEL_COIN_SCORE));

            } while (c.moveToNext());
		}
		c.close();
            
        try
        {
	        ContentValues newTaskValue =  new ContentValues();
			newTaskValue.put(DatabaseConstants.LEVEL_ID, level);
			newTaskValue.put(DatabaseConstants.LEVEL_KNOWLEDGE_SCORE, knowledgeScore);
			newTaskValue.put(DatabaseConstants.LEVEL_COIN_SCORE, coinScore);
			newTaskValue.put(DatabaseConstants.LEVEL_PREV_COIN_SCORE, previousCoinScore);
			newTaskValue.put(DatabaseConstants.LEVEL_PREV_KNOWLEDGE_SCORE, previousKnowledgeScore);
			// insertOrThrow throws instead of returning -1, which lets the primary-key clash for
			// an existing level reach the catch below.
			insert = mDB.insertOrThrow(DatabaseConstants.TBL_LEVEL_SCORE, null, newTaskValue);
        }
        
	    catch (SQLiteException e)
		{
			// Row for this level already exists, so replace it
			ContentValues newTaskValue =  new ContentValues();
			newTaskValue.put(DatabaseConstants.LEVEL_ID, level);
			newTaskValue.put(DatabaseConstants.LEVEL_KNOWLEDGE_SCORE, knowledgeScore);
			newTaskValue.put(DatabaseConstants.LEVEL_COIN_SCORE, coinScore);
			newTaskValue.put(DatabaseConstants.LEVEL_PREV_COIN_SCORE, previousCoinScore);
			newTaskValue.put(DatabaseConstants.LEVEL_PREV_KNOWLEDGE_SCORE, previousKnowledgeScore);
			// replaceOrThrow deletes the clashing row and inserts the new values. Any other
			// SQLiteException from the insert also leads here, and if the replace fails as well it
			// throws out of this method.
			insert = mDB.replaceOrThrow(DatabaseConstants.TBL_LEVEL_SCORE, null, newTaskValue);
		
		}
        
		return insert;
		}

}
