/*
 * Checks the typed customer id and password against the account that Register stores in the
 * default preference file. On a match it records status SUCCESS, opens the main list and finishes.
 * AccountTest shows that a later launch of Index_activity then goes straight to the main screen.
 * Any mismatch leaves the status untouched and shows a modal alert.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Login extends Activity
{
	EditText cust_id,pass;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		cust_id=(EditText) findViewById(R.id.editText1);
		pass=(EditText) findViewById(R.id.editText2);
		btn=(Button) findViewById(R.id.button1);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Read on every click, so an account registered after this screen opened is still
				// seen.
				SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
				String convert_cus=cust_id.getText().toString();
				String convert_pwd=pass.getText().toString();
				// Empty fields are checked first, in order, and only the first empty one gets an
				// error. Because blanks never reach the comparison, the "" defaults for a missing
				// account cannot match.
				if(convert_cus.length() < 1){
					cust_id.setError("Please Enter Customer id");
				}else if(convert_pwd.length() < 1){
					pass.setError("Please Enter Password");
				}else if(convert_cus.equals(appPrefs.getString("Customer_id", "")) && convert_pwd.equals(appPrefs.getString("password", ""))){
					SharedPreferences.Editor prefsEditor = appPrefs.edit();
					prefsEditor.putString("status", "SUCCESS");
					prefsEditor.commit();
					Intent myintent = new Intent(Login.this, Main_activity_listview.class);
					startActivity(myintent);
					// Removes the login form from the back stack, so Back from the main list does
					// not return to it.
					finish();
				}else{
					wrong_cusid_and_pwd();
				}
			}
		});
	}

	/**
	 * Non-cancellable alert, so only its Ok button dismisses it. The form stays open with the
	 * typed values.
	 */
	private void wrong_cusid_and_pwd() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(Login.this);
		builder1.setTitle("Wrong customer id  or password");
		builder1.setMessage("Please Enter Correct Customer id and password");
		builder1.setCancelable(false);
		builder1.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
		});
		AlertDialog alert11 = builder1.create();
		alert11.show();
	}
}
