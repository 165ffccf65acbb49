/*
 * Account form that requires username, password and customer id, checked in that order. It then
 * writes all three to the default preference file, shows a toast and finishes. Each save
 * overwrites the previous values, so only one account is kept. Login compares its input against
 * the stored password and customer id.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Register extends Activity
{
	EditText user,pass,cust_id;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		user=(EditText) findViewById(R.id.editText1);
		pass=(EditText) findViewById(R.id.editText2);
		cust_id=(EditText) findViewById(R.id.editText3);
		btn=(Button) findViewById(R.id.button1);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Only the first empty field gets an error, and nothing is written until all three
				// are filled. AccountTest relies on this when it leaves the password blank.
				if(user.getText().toString().length() < 1){
					user.setError("Please Enter Username");
				}else if(pass.getText().toString().length() < 1){
					pass.setError("Please Enter Password");
				}else if(cust_id.getText().toString().length() < 1){
					cust_id.setError("Please Enter Customer id");
				}else{
					SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = appPrefs.edit();
					prefsEditor.putString("username", user.getText().toString());
					prefsEditor.putString("password", pass.getText().toString());
					// These keys are the ones Login reads back.
					prefsEditor.putString("Customer_id", cust_id.getText().toString());
					// commit writes synchronously, so a Login opened right after sees the new
					// account.
					prefsEditor.commit();
					Toast.makeText(getApplicationContext(), "Account created", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		});
	}
}
