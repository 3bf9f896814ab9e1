/*
 * Builds and manages the SQLite schema for the quiz game through one shared SQLiteOpenHelper.
 * getInstance hands out a single lazily created helper bound to the application context. The first
 * time the database file is opened, onCreate calls the six create methods, and a version increase
 * reruns onCreate through onUpgrade. Every create statement uses CREATE TABLE IF NOT EXISTS, so
 * rerunning the sequence only adds missing tables and leaves existing tables and rows alone.
 * checkDBIsNull is a row-count probe that callers use to decide whether seed data is needed.
 */
package com.yc011979.game.database;

import static com.yc011979.game.database.DatabaseConstants.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	
	private static final String TAG = "DBHelper";
	/**
	 * Shared helper handed out by getInstance; it stays null until the first call and is reused
	 * after that.
	 */
	private static DBHelper sDBHelperInstance = null;
	
	/* Helper Methods */
	public static DBHelper getInstance(Context context, SQLiteDatabase.CursorFactory factory, int version) {
		
		// Lazy creation: only the first call's context and factory are used, and later calls
		// return the existing helper whatever arguments they pass.
		if (sDBHelperInstance == null) {
			
			Log.i(TAG, "Create DB Helper");
			
			// The application context is kept rather than the caller's, so the static helper does
			// not hold on to a short-lived component such as an Activity.
			sDBHelperInstance = new DBHelper(context.getApplicationContext(), factory, version);
		}
		
		return sDBHelperInstance;
	}
	
	private DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) { //Private constructor called by getInstance
		// The schema version comes from DATABASE_VERSION, not from the version argument, so the
		// number passed to getInstance has no effect on when onCreate or onUpgrade run.
		super(context, DATABASE_NAME, factory, DATABASE_VERSION);
	}
	
	@Override  //creates tables
    public void onCreate(SQLiteDatabase db) {
		
        Log.i(TAG,"Creating all tables " + db.getVersion());
           
           /* Create tables */
           createCategoryScoreTable(db);
           createFeedbackTable(db);
           createQuestionsCategoryTable(db);
           createCategoryFeedbackTable(db);
           createQuestionsTable(db);
           createLevelScoreTable(db);
                     
           Log.i(TAG,"Inserting initial data for version " + db.getVersion());
            
    }
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		Log.w(TAG, "Upgrading database from version " +oldVersion + " to " + newVersion + ".");
		
		// onCreate doubles as the upgrade path: because each statement is IF NOT EXISTS, tables
		// added in a higher version are created, while existing tables keep their old columns and
		// data.
		if(newVersion > oldVersion) {
			
			Log.w(TAG, "Unknown version " + oldVersion + ". Creating new database."  );
			onCreate(db);
		}
		else {
			
			Log.w(TAG, "Cannot Downgrade. Will leave database as is.");
		}
	}
	
	/**
	 * Returns true when the table has no rows or no cursor comes back, and false otherwise; with
	 * the 24 seed questions present, checkDBIsNull(Questions, db) returns false. A missing table
	 * makes rawQuery throw instead of returning true.
	 */
	public boolean checkDBIsNull(String table, SQLiteDatabase db) {
		
		boolean isEmpty = true;
		Cursor cur = db.rawQuery("SELECT COUNT(*) FROM "+ table,null);
		if(cur != null) {
			cur.moveToFirst();
			System.out.println("record : " +cur.getInt(0));
			
			if (cur.getInt(0) == 0) {

				System.out.println(table +" Table is Null");
				cur.close();
			
			}
		
			else {

				cur.close();
				System.out.println(table +" Table Not Null");
				isEmpty = false;
			} 
		}
		
		else
			System.out.println("Cursor is Null");
	return isEmpty;
	
	}
	
	/**
	 * Each question row stores the right answer in correctAnswer and two alternatives in answerB
	 * and answerC. The CHECK constraint limits selectedAnswer to 'A', 'B', 'C' or 'NA', so an
	 * insert or update with any other value fails with a constraint error.
	 */
	public void createQuestionsTable(SQLiteDatabase db) {
		
        Log.i(TAG,"Create table questions.");               
		    /* Create questions table */
         final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_QUESTIONS + " ("
                + QUESTION_ID + " integer primary key autoincrement, "
                + QUESTION_CATEGORY_ID + " integer, " + QUESTION_LEVEL + " integer, "
                + QUESTION + " text not null, "
                + CORRECT_ANSWER + " text not null,"
                + ANSWER_B + " text not null,"
                + ANSWER_C + " text not null,"
                + SELECTED_ANSWER + " text not null CHECK (selectedAnswer = 'A' or selectedAnswer = 'B' or selectedAnswer = 'C' or selectedAnswer = 'NA' ), "
                + QUESTION_SCORE + " integer, "
                + QUESTION_FEEDBACK + " text not null, "
                + " FOREIGN KEY (" +QUESTION_CATEGORY_ID +") REFERENCES " +TBL_CATEGORY_SCORE +" ("+QUESTION_CATEGORY_ID +") "
                +");";    
         
         
         //Executes the table create sql statement
        db.execSQL(tblCreate);
	}
	
	/**
	 * Holds three NOT NULL comment texts per category, one for each score band (high, medium,
	 * low), so a row needs all three filled.
	 */
	public void createFeedbackTable(SQLiteDatabase db) {
		
        Log.i(TAG,"Create table feedback.");  
        
        //SQL statement to create tblfeedback table
    	final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_FEEDBACK + " ("
    			+ FEEDBACK_ID + " integer primary key autoincrement, "
    			+ QUESTION_CATEGORY_ID + " integer, " + FEEDBACK_COMMENT_HIGH + " text not null, "
    			+ FEEDBACK_COMMENT_MEDIUM + " text not null,"
    			+ FEEDBACK_COMMENT_LOW + " text not null, "
    			 + " FOREIGN KEY (" +QUESTION_CATEGORY_ID +") REFERENCES " +TBL_CATEGORY_SCORE +" ("+QUESTION_CATEGORY_ID +") "
    			+");";

		
		//Executes the SQL to create Feedback table.
		db.execSQL(tblCreate);
         
	}
	
	/**
	 * Link table of category and question ids with no primary key, so duplicate pairs are
	 * accepted.
	 */
	public void createQuestionsCategoryTable(SQLiteDatabase db) {
		
        Log.i(TAG,"Create table category."); 
        
        //SQL statement to create table
    	final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_QUESTIONS_CATEGORY + " ("
    			+ QUESTION_CATEGORY_ID + " integer, "
    			+ QUESTION_ID + " integer, "
    			+ " FOREIGN KEY (" +QUESTION_CATEGORY_ID +") REFERENCES " +TBL_CATEGORY_SCORE +" ("+QUESTION_CATEGORY_ID +"), "
    			+"" +" FOREIGN KEY (" +QUESTION_ID +") REFERENCES " +TBL_QUESTIONS +" ("+QUESTION_ID +") "
    			+");";
    	
    	//Executes the SQL statement
		db.execSQL(tblCreate);
			
         
	}
	
	
	/**
	 * The category id is the INTEGER PRIMARY KEY, so each category has at most one score row.
	 */
	public void createCategoryScoreTable(SQLiteDatabase db) {
		
        Log.i(TAG,"Create table categoryScore."); 
        
    	final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_CATEGORY_SCORE + " ("
    			+ QUESTION_CATEGORY_ID + " integer primary key, "
    			+ CATEGORY_NAME + " text not null, "
    			+CATEGORY_SCORE + " integer "
    			+ ");";
    	
		db.execSQL(tblCreate);
         
	}
	
public void createCategoryFeedbackTable(SQLiteDatabase db) {
		
        Log.i(TAG,"Create table categoryFeedback."); 
        
    	final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_CATEGORY_FEEDBACK + " ("
    			+ FEEDBACK_ID + " integer, "
    			+ QUESTION_CATEGORY_ID + " integer,"
    			+ " FOREIGN KEY (" +QUESTION_CATEGORY_ID +") REFERENCES " +TBL_CATEGORY_SCORE +" ("+QUESTION_CATEGORY_ID +"),"
    			+ " FOREIGN KEY(" +FEEDBACK_ID +") REFERENCES " +TBL_FEEDBACK +"("+FEEDBACK_ID +")"
    			+");";
    	
		db.execSQL(tblCreate);
         
	}

/**
 * level_id is the INTEGER PRIMARY KEY, so there is one row per level;
 * GameDatabase.insertLevelScore relies on the key clash to detect an existing level and replace
 * its row.
 */
public void createLevelScoreTable(SQLiteDatabase db) {
	
    Log.i(TAG,"Create table levelScore."); 
    
	final String tblCreate = "CREATE TABLE IF NOT EXISTS " + TBL_LEVEL_SCORE + " ("
    	+ LEVEL_ID + " integer primary key , "
    	+ LEVEL_KNOWLEDGE_SCORE + " integer , "
		+ LEVEL_COIN_SCORE + " integer , "
		+ LEVEL_PREV_KNOWLEDGE_SCORE + " integer , "
		+ LEVEL_PREV_COIN_SCORE + " integer "
    	+ ");";
	
	db.execSQL(tblCreate);
     
}
	
}
