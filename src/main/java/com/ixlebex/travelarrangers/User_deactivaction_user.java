/*
 * Screen where a signed-in user confirms their password and types a customer id to deactivate,
 * then hands the request to Deactivaction_result. onCreate loads the stored password and customer
 * id from the main preferences file. It loads font size and colour name from the theme preferences
 * and styles the header and button from them. The deactivate button stays hidden until the
 * password field matches the stored password. A click checks the id length, starts the next screen
 * and clears both fields, and onResume reapplies the theme each time the screen comes to the
 * foreground.
 */
package com.ixlebex.travelarrangers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class User_deactivaction_user extends FragmentActivity {

	LinearLayout fgll_top;
	ImageView img;
	TextView txt;
	EditText pass , cust_id;
	Button btn;
	
	/**
	 * PASSWORD and ORG_CUST_ID are loaded once in onCreate and read later by the listeners;
	 * CUSROMER_ID_DEACTIVACTION is overwritten on every button click.
	 */
	String PASSWORD , ORG_CUST_ID ,CUSROMER_ID_DEACTIVACTION;

	
	
	
	
	
	
	
	
	
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws when the
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.user_ddeactivate);
		fgll_top = (LinearLayout)findViewById(R.id.fgll);
		img = (ImageView)findViewById(R.id.set_icon);
		txt = (TextView)findViewById(R.id.set_ttl);
		pass =(EditText)findViewById(R.id.editText1);
		cust_id =(EditText)findViewById(R.id.editText2);
		btn =(Button)findViewById(R.id.button1);
		// Hidden at start; only the password watcher below makes it visible.
		btn.setVisibility(View.GONE);
		
		img.setImageResource(R.drawable.deactivateicon);
		txt.setText("User Deactivate");
		// These errors act as upfront prompts, and each field's watcher clears its own error on
		// the first edit.
		pass.setError("Please Enter Your Password ");
		cust_id.setError("Please Enter Customer Id For Deactivate User");
		
		
		
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		// Both lookups default to an empty string. With no stored password, PASSWORD is "", so
		// typing in the field and then deleting everything makes the contents equal PASSWORD and
		// shows the button.
		PASSWORD=appPrefs.getString("password", "");
		ORG_CUST_ID=appPrefs.getString("Customer_id", "");
		
		
		SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", MODE_PRIVATE);
		String new_org =new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME","");
		// FONT_Size must hold an integer string, or Integer.valueOf throws NumberFormatException;
		// the single-argument setTextSize treats the number as scaled pixels, so "18" gives 18sp.
		if(!new_org.equalsIgnoreCase("")){
			   txt.setTextSize(Integer.valueOf(new_org));
		   }
		// An empty colour name keeps the layout's own styling. Names are matched ignoring case, so
		// "red" and "RED" both take the Red branch, and any unknown name is styled exactly like
		// "Default".
		if (!get_color_name.equals("")) {

			if (get_color_name.equalsIgnoreCase("green")) {

				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
				


			} else if (get_color_name.equalsIgnoreCase("black")) {

				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.black_ll);
				
				
				

			} else if (get_color_name.equalsIgnoreCase("white")) {

				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.white_ll);
				// In onCreate only the white and yellow branches change the button text colour,
				// setting it to black; every other branch keeps the layout's text colour.
				btn.setTextColor(Color.BLACK);
				
				
			} else if (get_color_name.equalsIgnoreCase("Red")) {

				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.red_ll);
				
				

			} else if (get_color_name.equalsIgnoreCase("Brown")) {

				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.brown_ll);
				
				

			} else if (get_color_name.equalsIgnoreCase("Yellow")) {

				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.yellow_ll);
				btn.setTextColor(Color.BLACK);
				
				

			} else if (get_color_name.equalsIgnoreCase("Sienna")) {

				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.sienna_ll);
				
				

			} else if (get_color_name.equalsIgnoreCase("Pink")) {

				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.pink_ll);
				
				

			} else if (get_color_name.equalsIgnoreCase("Purple")) {

				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.purple_ll);
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Orange")) {

				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
				
				

			} else if (get_color_name.equalsIgnoreCase("Default")) {

				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
				


			} else {

				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);


			}

		}
		
		
		// The deactivate button is shown only while the typed password matches the stored one
		pass.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				pass.setError(null);
				String data = pass.getText().toString();
				// The comparison is exact and case-sensitive, so "Secret" does not match "secret",
				// and the button hides again on any edit that breaks the match.
				if (data.equals(PASSWORD)) {
					btn.setVisibility(View.VISIBLE);
					
				}else{
					
					btn.setVisibility(View.GONE);
				
				}
			}
		});
		
		
		
		cust_id.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only the prompt is cleared here; the id is not checked until the button is
				// clicked.
				cust_id.setError(null);
				
			}
		});
		
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 CUSROMER_ID_DEACTIVACTION =cust_id.getText().toString();
				
				
				// The length decides the outcome: "" shows the empty-id error, "123" shows the
				// invalid-id error, and "1234" or longer goes ahead. The characters themselves are
				// never checked.
				if (cust_id.getText().toString().length() < 1) {
					empty_cust_id();

				} else if (cust_id.getText().toString().length() < 4) {
					invalide_id();

				} else {
					
						// Sends the signed-in customer id, the stored password and the typed
						// target id as extras under these three keys.
						Intent myintent = new Intent(User_deactivaction_user.this , Deactivaction_result.class);
						myintent.putExtra("customer_id", ORG_CUST_ID);
						myintent.putExtra("customer_PASS", PASSWORD);
						myintent.putExtra("customer_id_for_deactivate", CUSROMER_ID_DEACTIVACTION);
						startActivity(myintent);
						// Runs after startActivity, so both fields are empty when the user comes
						// back; clearing the password fires its watcher, which hides the button
						// again unless the stored password is empty.
						go_to_back_state();
					
					
				
					

				}
				
			}
		});
		
	
		
		
		
	
		
		
	}
	
	

	
	/**
	 * Called when the id field is empty on click; it puts the error back on the id field.
	 */
	private void empty_cust_id() {
		cust_id.setError("please  enter customer id for deactivate");
		
	}
	
	
	/**
	 * Called when the id has 1 to 3 characters.
	 */
	private void invalide_id() {
		cust_id.setError("Please eneter vaild id");
	}
	
	
	/**
	 * Clears both inputs after a request has been sent.
	 */
	private void go_to_back_state() {
		
		cust_id.setText("");
		pass.setText("");
	}
	
	/**
	 * onResume runs after onCreate on first display and again on every return to this screen. It
	 * repeats the header and font styling, but only the Orange branch resets the button
	 * background, so the button keeps whatever onCreate gave it for other colours.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", MODE_PRIVATE);
		String new_org =new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME","");
		// Same integer-string rule as in onCreate; a non-numeric value throws here on every
		// resume.
		if(!new_org.equalsIgnoreCase("")){
			   txt.setTextSize(Integer.valueOf(new_org));
		   }
		// An empty name leaves the colours as they were, since nothing here resets them.
		if (!get_color_name.equals("")) {

			if (get_color_name.equalsIgnoreCase("green")) {

				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				


			} else if (get_color_name.equalsIgnoreCase("black")) {

				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("white")) {

				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));
				
				
			} else if (get_color_name.equalsIgnoreCase("Red")) {

				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Brown")) {

				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Yellow")) {

				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Sienna")) {

				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Pink")) {

				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Purple")) {

				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Orange")) {

				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
				
				
				

			} else if (get_color_name.equalsIgnoreCase("Default")) {

				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				


			} else {

				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));


			}

		}
		
		
	}
	
	
	
}
