package com.yc011979.game.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc011979.game.activities.R;
import com.yc011979.game.framework.RootObject;

/**
 * Implementation of a calculator for two variables, that
 * they can use to calculate a result from the two given variables.
 * @see GameDialogBox
 */
public class VariableInterpreterDialog extends GameDialogBox {
	
	// Button objects on the dialog
	private Button mBtnRun;
	private Button mBtnContinue;
	private Button mBtnClear;
	private Button mBtnYIncrement;
	private Button mBtnYDecrement;
	private Button mBtnXIncrement;
	private Button mBtnXDecrement;
	private Button mBtnAdd;
	private Button mBtnSubtract;
	private Button mBtnMultiply;
	private Button mBtnDivide;
	
	// TextView objects on the dialog
	private TextView mCodeOutput;
	private TextView mRunOutput;
	private TextView mVariableX;
	private TextView mVariableY;
	
	// Variable values
	private int varX = 1;
	private int varY = 3;
	private int mVarResult = 0;
	
	// Processing operation
	private String mKeyword = "  ";
	
	/**
	 * Builds and shows the dialog on the UI thread, since the caller may be the game thread. Views
	 * are looked up again each time, so the fields are only valid after the posted Runnable has
	 * run.
	 */
	public void showDialog() {
		//Display Dialog Box Only in the Main UI Thread.
		((Activity)RootObject.sSystemFrameWorkRegistry.context).runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Instantiate new custom dialog
				mCurrentDialog = new CustomDialogBox(RootObject.sSystemFrameWorkRegistry.context);
				mCurrentDialog.setContentView(R.layout.variable_controller);
				mCurrentDialog.setTitle("Variable Calculator");
				mCurrentDialog.setCancelable(false);
				
				//Setup the TextViews
				mCodeOutput = (TextView) mCurrentDialog.findViewById(R.id.txt_var_equation);
				mRunOutput = (TextView) mCurrentDialog.findViewById(R.id.txt_var_equation_output);
				
				// Setup main variables
				mVariableX = (TextView) mCurrentDialog.findViewById(R.id.txtv_variableX_val);
				mVariableY = (TextView) mCurrentDialog.findViewById(R.id.txtv_variableY_val);
				mVariableX.setText(Integer.toString(varX));
				mVariableY.setText(Integer.toString(varY));
				
				// Create and setup continue button
				mBtnContinue = (Button) mCurrentDialog.findViewById(R.id.btn_variable_cnt);
				// Continue stays disabled until calculate() has run once, so the dialog cannot be
				// left without producing a result.
				mBtnContinue.setEnabled(false);
				mBtnContinue.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mCurrentDialog.closeDialog();
						// Closing the dialog resumes the game model and adds one knowledge point,
						// once per click on Continue.
						RootObject.sSystemFrameWorkRegistry.gameModel.onResume(RootObject.sSystemFrameWorkRegistry.context);
						RootObject.sSystemFrameWorkRegistry.mKnowledgeScore++;
					}
				});
				
				// Plus/Minus buttons
				View.OnClickListener onClickIncDec = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// No bounds are checked, so the values can go negative or wrap past
						// Integer.MAX_VALUE.
						switch(v.getId()){
						case R.id.btn_var_varXdec:
							varX = varX - 1;
							mVariableX.setText(Integer.toString(varX));
							break;
						case R.id.btn_var_varXinc:
							// Variable X increment
							varX = varX + 1;
							mVariableX.setText(Integer.toString(varX));
							break;
						case R.id.btn_var_varYdec:
							varY = varY - 1;
							mVariableY.setText(Integer.toString(varY));
							break;
						case R.id.btn_var_varYinc:
							// Variable Y increment
							varY = varY + 1;
							mVariableY.setText(Integer.toString(varY));
							break;
						}
					}
				};
				
				// Run, clear and Plus/Minus buttons
				mBtnRun = (Button) mCurrentDialog.findViewById(R.id.btn_var_run);
				mBtnYIncrement = (Button) mCurrentDialog.findViewById(R.id.btn_var_varYinc);
				mBtnYDecrement = (Button) mCurrentDialog.findViewById(R.id.btn_var_varYdec);
				mBtnXIncrement = (Button) mCurrentDialog.findViewById(R.id.btn_var_varXinc);
				mBtnXDecrement = (Button) mCurrentDialog.findViewById(R.id.btn_var_varXdec);
				mBtnClear = (Button) mCurrentDialog.findViewById(R.id.btn_var_clear);
				
				mBtnClear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clearText();
					}
				});
				
				mBtnXIncrement.setOnClickListener(onClickIncDec);
				mBtnYIncrement.setOnClickListener(onClickIncDec);
				mBtnXDecrement.setOnClickListener(onClickIncDec);
				mBtnYDecrement.setOnClickListener(onClickIncDec);
				mBtnRun.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						calculate();
					}
				});
				// Run stays disabled until an operation is picked, because produceOutputText() is
				// the only place that enables it.
				mBtnRun.setEnabled(false);
				
				//Arithmetic operations for the dialog
				View.OnClickListener onClickOperation = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch(v.getId()){
						case R.id.btn_var_add:
							mKeyword = "+";
							break;
						case R.id.btn_var_subtract:
							mKeyword = "-";
							break;
						case R.id.btn_var_multiply:
							mKeyword = "*";
							break;
						case R.id.btn_var_divide:
							mKeyword = "/";
							break;
						}
						// Shows the chosen operator and enables Run, so a later Run click always
						// has a keyword set.
						produceOutputText();
					}
				};
				mBtnAdd = (Button) mCurrentDialog.findViewById(R.id.btn_var_add);
				mBtnSubtract = (Button) mCurrentDialog.findViewById(R.id.btn_var_subtract);
				mBtnMultiply = (Button) mCurrentDialog.findViewById(R.id.btn_var_multiply);
				mBtnDivide = (Button) mCurrentDialog.findViewById(R.id.btn_var_divide);
				
				mBtnAdd.setOnClickListener(onClickOperation);
				mBtnSubtract.setOnClickListener(onClickOperation);
				mBtnMultiply.setOnClickListener(onClickOperation);
				mBtnDivide.setOnClickListener(onClickOperation);
				
				mCurrentDialog.show();
			}});
	}
	
	/**
	 * Adds text to 'console' that resembles
	 * code from a programming language.
	 */
	public void produceOutputText(){
		mCodeOutput.setText(mKeyword);
		mBtnRun.setEnabled(true);
	}
	
	/**
	 * Do the calculation on the result
	 * of the two variables. Checks for which operation 
	 * is being used and delivers final result.
	 */
	public void calculate() {
		mVarResult = 0;
		// These == checks compare references and only match because mKeyword is always assigned
		// one of these literals. Any other value, including the initial blank, falls through to
		// subtraction.
		if(mKeyword == "*"){
			mVarResult = varX * varY;
		} else if(mKeyword == "/"){
			// Integer division truncates toward zero, so 1 / 3 gives 0. Division by zero has no
			// result: it is said on the console and Continue stays as it was.
			if(varY == 0){
				mRunOutput.setText("Cannot divide by zero");
				return;
			}
			mVarResult = varX / varY;
		} else if(mKeyword == "+"){
			mVarResult = varX + varY;
		} else {
			mVarResult = varX - varY;
		}
		
		// The result is shown as, for example, "z = 3" after 1 * 3.
		mRunOutput.setText("z = " +mVarResult);
		mBtnContinue.setEnabled(true);
	}
	
	/**
	 * Clears the view of previous 
	 * data stored by the user.
	 */
	public void clearText(){
		// Only the operator text is cleared. The variables, the result and the enabled state of
		// Run stay as they were.
		mCodeOutput.setText("");
	}
}
