/*
 * Shows the stored results for one level: the level number comes from the "LEVEL" extra, and the
 * stored scores are loaded for that level. The grade band is chosen from the knowledge score and
 * sets the grade image. The summary text for that band is then fetched and all values are written
 * to the views. The order in onCreate matters: setStrings writes to mTxtKeyPoints, so the views
 * must be found first. queryFeedbackDatabase uses mFeedbackLevel as its column name, so the band
 * must be chosen before it runs.
 */
package com.yc011979.game.activities;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc011979.game.database.DatabaseConstants;
import com.yc011979.game.database.GameDatabase;

public class FeedbackActivity extends Activity {

	private GameDatabase mDB;

	private String mFeedbackLevel;
	private String mSummaryReport;

	private int mLevel;
	private int mKnowledgeScore=0;
	private  int mPrevKnowledgeScore=0;
	private int mCoinScore=0;
	private int mPrevCoinScore=0;


	private int mTitle;

	private TextView mTxtKnowledgeScore;
	private TextView mTxtTitle;
	private TextView mTxtCoinScore;	
	private TextView mTxtSummary;
	private TextView mTxtPrevCoinScore;
	private TextView mTxtPrevKnowledgeScore;
	private TextView mTxtKeyPoints;

	private ImageView mImageGrade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		setContentView(R.layout.feedback);

		// The level defaults to 1 when the launching intent has no "LEVEL" extra.
		mLevel = getIntent().getIntExtra("LEVEL", 1);

		mTxtKnowledgeScore = (TextView) findViewById(R.id.txt_view_feedback_knowledgeScore);
		mTxtTitle = (TextView) findViewById(R.id.txt_view_feedback_title);
		mTxtCoinScore = (TextView) findViewById(R.id.txt_view_feedback_coinScore);
		mTxtSummary = (TextView) findViewById(R.id.txt_view_feedback_summary);
		mTxtPrevCoinScore = (TextView) findViewById(R.id.txt_view_feedback_prev_coinScore);
		mTxtPrevKnowledgeScore = (TextView) findViewById(R.id.txt_view_feedback_prev_knowledgeScore);
		mTxtKeyPoints = (TextView) findViewById(R.id.txt_view_key_topics);

		mImageGrade = (ImageView) findViewById(R.id.image_view_feedback_grade);

		// The database is opened and closed again inside each query method rather than held open
		// for the life of the screen.
		mDB = new GameDatabase(this);

		setStrings(mLevel);
		queryScoreDatabase();
		setLevelFeedbackHighMediumLow();
		// With a knowledge score of 0 no summary is fetched, so mSummaryReport stays null and the
		// summary view is given null text.
		if(mKnowledgeScore > 0){
			queryFeedbackDatabase();
		}
		setValues();

	}

	/**
	 * Bands: a score of 0 to 3 gives Low and the C image, 4 to 7 gives Medium and B, and 8 or more
	 * gives High and A. For example, 7 fails the first test and passes the second, so it gets
	 * Medium. A negative score also falls in Low.
	 */
	public void setLevelFeedbackHighMediumLow(){

		// The chosen string is the name of a column in the feedback table, not text to display.
		if(mKnowledgeScore < 4){
			mFeedbackLevel = "feedbackCommentLow";
			mImageGrade.setImageResource(R.drawable.cgrade);
		}
		else if(mKnowledgeScore < 8){
			mFeedbackLevel = "feedbackCommentMedium";
			mImageGrade.setImageResource(R.drawable.bgrade);
		}
		else{
			mFeedbackLevel = "feedbackCommentHigh";
			mImageGrade.setImageResource(R.drawable.agrade);
		}
	}

	public void queryScoreDatabase(){
		mDB.open();

		String whereClause = "level_id = ?";
		String[] whereArgs = new String[]{Integer.toString(mLevel)};

		Cursor c = mDB.genericQuery(DatabaseConstants.TBL_LEVEL_SCORE, whereClause, whereArgs);

		// Every matching row overwrites the four fields, so if several rows match, the last one
		// wins. If no row matches, all scores stay 0.
		if(c.moveToFirst()){
			do {
				mKnowledgeScore = c.getInt(c.getColumnIndex("levelKnowledgeScore"));
				mCoinScore = c.getInt(c.getColumnIndex("levelCoinScore"));
				mPrevCoinScore = c.getInt(c.getColumnIndex("levelPreviousCoinScore"));
				mPrevKnowledgeScore = c.getInt(c.getColumnIndex("levelPreviousKnowledgeScore"));
			} while (c.moveToNext());
		}
		c.close();

		mDB.close();
	}

	public void queryFeedbackDatabase(){

		mDB.open();

		String whereClause = "questionCategory_id = ?";
		String[] whereArgs = new String[]{Integer.toString(mLevel)};

		// Only the one column for the chosen band is selected, and the row is matched by
		// questionCategory_id equal to the level number.
		String[] columns = new String[]{mFeedbackLevel};

		Cursor c = mDB.genericQuery(DatabaseConstants.TBL_FEEDBACK, columns, whereClause, whereArgs, null, null, null);



		// Only the first row is read. If there is no row, mSummaryReport stays null.
		if(c.moveToFirst()){
			mSummaryReport = c.getString(c.getColumnIndex(mFeedbackLevel));
		}
		c.close();

		mDB.close();

	}


	public void setValues(){
		mTxtKnowledgeScore.setText("Knowledge Score: " + mKnowledgeScore);		
		mTxtCoinScore.setText("Coin Score: " +  mCoinScore);
		// mTitle holds a string resource id set by setStrings, so this is the resource overload of
		// setText, not a number being shown.
		mTxtTitle.setText(mTitle);
		mTxtSummary.setText(mSummaryReport);
		mTxtPrevKnowledgeScore.setText("Previous Knowledge Score: " + mPrevKnowledgeScore);
		mTxtPrevCoinScore.setText("Previous Coin Score: " + mPrevCoinScore);
	}


	/**
	 * Maps levels 1 to 8 to their title and key-topics resources. Any other value matches no case
	 * and sets neither.
	 */
	public void setStrings(int level){
		switch(level) {
		case 1:
			mTitle = R.string.lvl1_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl1_key_topics);
			break;
		case 2:
			mTitle = R.string.lvl2_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl2_key_topics);
			break;
		case 3:
			mTitle = R.string.lvl3_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl3_key_topics);
			break;
		case 4:
			mTitle = R.string.lvl4_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl4_key_topics);
			break;
		case 5:
			mTitle = R.string.lvl5_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl5_key_topics);
			break;
		case 6:
			mTitle = R.string.lvl6_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl6_key_topics);
			break;
		case 7:
			mTitle = R.string.lvl7_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl7_key_topics);
			break;
		case 8:
			mTitle = R.string.lvl8_start_marker_title;
			mTxtKeyPoints.setText(R.string.lvl8_key_topics);
			break;
		}
	}

}
