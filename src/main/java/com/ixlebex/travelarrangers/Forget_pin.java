/*
 * Lets a user recover a saved security PIN by re-entering the customer id and password already
 * stored in the app's shared preferences. onCreate styles the header and the button from the
 * APP_THEME preference file. It then reads the saved id, password and PIN once into fields, and
 * adds an icon to each input that follows whether the field has text. The button click validates
 * in a fixed order: empty id, then empty password, then an exact match against the saved values.
 * Each outcome is shown in a dialog that can't be cancelled, and only the success dialog closes
 * the activity.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Forget_pin extends FragmentActivity {
	ImageView img;
	TextView txt;
	EditText cus,pwd;
	Button btn;
	/**
	 * Snapshot of the saved credentials and PIN, read once in onCreate; a later change to the
	 * preferences is not seen until the activity is created again.
	 */
	String Customer_ids,Passwords,recover_pin;
	LinearLayout fgll_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Remove the default line/title bar */
			requestWindowFeature(Window.FEATURE_NO_TITLE);  
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			WindowManager.LayoutParams.FLAG_FULLSCREEN);  
			
		// The layout is set only after the title-bar request and the fullscreen flags, because
		// requestWindowFeature fails once content has been set.
		setContentView(R.layout.forget_pin);
		
		img=(ImageView)findViewById(R.id.set_icon);
		txt=(TextView)findViewById(R.id.set_ttl);
		
		cus=(EditText)findViewById(R.id.editText1);
		pwd=(EditText)findViewById(R.id.editText2);
		btn=(Button)findViewById(R.id.button1);
		
		img.setImageResource(R.drawable.forgetpin);
		txt.setText("Forget Pin");
		fgll_top=(LinearLayout)findViewById(R.id.fgll);
		// Theme settings are kept in a preference file separate from the credentials read further
		// down; both lookups default to an empty string, which skips the matching block below.
		SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
		String new_org=new_appPrefs.getString("FONT_Size", "");
		String get_color_name=new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		
		if(!(new_org.equalsIgnoreCase("")))
 		{
		// FONT_Size must be a whole-number string such as "18"; Integer.valueOf throws
		// NumberFormatException on anything else, and setTextSize reads the value as scaled
		// pixels.
		txt.setTextSize(Integer.valueOf(new_org));
			
 		}
		if(!(get_color_name.equals("")))
 		{
 			// Names compare case-insensitively, so "GREEN" and "green" take the same branch. Each
 			// branch sets the header background, the title color and the button drawable; only
 			// white and yellow also switch the button text to black.
 			if(get_color_name.equalsIgnoreCase("green")){
 				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.buttonstyle);
 			}else if(get_color_name.equalsIgnoreCase("black")){
 				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.black_ll);
 			}else if(get_color_name.equalsIgnoreCase("white")){
 				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
 				txt.setTextColor(Color.parseColor("#000015"));
 				btn.setBackgroundResource(R.drawable.white_ll);
 				btn.setTextColor(Color.BLACK);
 			}else if(get_color_name.equalsIgnoreCase("Red")){
 				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.red_ll);
 			}else if(get_color_name.equalsIgnoreCase("Brown")){
 				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.brown_ll);
 			}else if(get_color_name.equalsIgnoreCase("Yellow")){
 				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
 				txt.setTextColor(Color.parseColor("#000015"));
 				btn.setBackgroundResource(R.drawable.yellow_ll);
 				btn.setTextColor(Color.BLACK);
 			}else if(get_color_name.equalsIgnoreCase("Sienna")){
 				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.sienna_ll);
 			}else if(get_color_name.equalsIgnoreCase("Pink")){
 				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
 				btn.setBackgroundResource(R.drawable.pink_ll);
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 			}else if(get_color_name.equalsIgnoreCase("Purple")){
 				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.purple_ll);
 			}else if(get_color_name.equalsIgnoreCase("Orange")){
 				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.orange_ll);
 			}
 			else if(get_color_name.equalsIgnoreCase("Default")){
 				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.buttonstyle);

 			}else{
 				
 				// An unknown name gets exactly the same styling as the Default branch above.
 				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
 				txt.setTextColor(Color.parseColor("#F0F0F0"));
 				btn.setBackgroundResource(R.drawable.buttonstyle);
 			}
 		}
		
		 SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
		  	
		  	
		    // Missing keys read as empty strings; the emptiness checks in the click handler run
		    // first, so empty input never reaches the comparison with these values.
		    Customer_ids=appPrefs.getString("Customer_id", "");
		    Passwords=appPrefs.getString("password", "");
		    recover_pin=appPrefs.getString("PIN_PASSCOD", "");
		    
		    
		    // After each edit this swaps the right-hand icon: one drawable when the field has
		    // text, another when it is empty. setBounds is needed because setCompoundDrawables,
		    // unlike setCompoundDrawablesWithIntrinsicBounds, draws nothing without bounds.
		    cus.addTextChangedListener(new TextWatcher() {
	 			@Override
	 			public void onTextChanged(CharSequence s, int start, int before, int count) {

	 			}
	 			
	 			@Override
	 			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	 			}
	 			
	 			@Override
	 			public void afterTextChanged(Editable s) {
	 			
	 				if(s.length()>0){
						// success
						Drawable errorIcon = getResources().getDrawable(R.drawable.tick);
						
						errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
						cus.setCompoundDrawables(null, null, errorIcon, null);
	        		}else{
	        			// error
						Drawable errorIcon = getResources().getDrawable(R.drawable.okic);
						errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
						cus.setCompoundDrawables(null, null, errorIcon, null);
	        		}
	 			}
	 		});


	 		// Gives the password field the same icon feedback as the customer id field.
	 		pwd.addTextChangedListener(new TextWatcher() {
	 			@Override
	 			public void onTextChanged(CharSequence s, int start, int before, int count) {

	 				
	 			}
	 			
	 			@Override
	 			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	 				
	 			}
	 			
	 			@Override
	 			public void afterTextChanged(Editable s) {
	 				
	 				
	 				
	 				if(s.length()>0){
						// success
						Drawable errorIcon = getResources().getDrawable(R.drawable.tick);
						errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
						pwd.setCompoundDrawables(null, null, errorIcon, null);
	        		}else{
	        			// error
						Drawable errorIcon = getResources().getDrawable(R.drawable.okic);
						errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
						pwd.setCompoundDrawables(null, null, errorIcon, null);

	        		}
	 			}
	 		});
		    
		    
		    btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager inputManager = 
					(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
					
					// The keyboard is hidden before any dialog opens, so it doesn't cover the
					// dialog.
					inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					 String convert_cus=cus.getText().toString();
    		    	    String convert_pwd=pwd.getText().toString();
    		    	    // The checks stop at the first match. For example, id "A1" with an empty
    		    	    // password shows the empty-password dialog and compares nothing. The
    		    	    // credential comparison uses equals, so it is case-sensitive, while the
    		    	    // emptiness tests only catch a length of zero.
    		    	    if(convert_cus.equalsIgnoreCase("")){
    		    	    	empty_custid();	
    		    	    }else if(convert_pwd.equalsIgnoreCase("")){
    		    	    	empty_pwd();
    		    	    }else if(convert_cus.equals(Customer_ids)&&convert_pwd.equals(Passwords)){
    		    	    	// do pin code process
    		    	    	cus.setText("");
    		    	    	// Clearing both fields fires their afterTextChanged watchers, so both
    		    	    	// icons go back to the empty-field drawable before the success dialog
    		    	    	// appears.
    		    	    	pwd.setText("");
    		    	    	alert_successshow();
    		    	    }
    		    	    else{
    		    	    	wrong_cusid_and_pwd();
    		    	    }
				}

			
			});
	}

	/**
	 * Shows the PIN from recover_pin on a second line. Back and outside touches can't dismiss the
	 * dialog, and its single button closes the dialog and then ends this activity.
	 */
	private void alert_successshow() {
		 AlertDialog.Builder builder1 = new AlertDialog.Builder(
				 Forget_pin.this);
		 
		 builder1.setTitle("Pin Recovery Success");
		 builder1.setMessage("Your Security pin code is \n"+recover_pin);
		 builder1.setCancelable(false);
		 builder1.setPositiveButton("Close window",
		 		new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int id) {
		 		dialog.cancel();
		 		finish();
		 		}
		 		});
		 
		 
		 AlertDialog alert11 = builder1.create();
		alert11.show();
	}

	/**
	 * Warns about an empty customer id; closing it keeps the activity open and leaves the typed
	 * password in place.
	 */
	private void empty_custid() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(
				Forget_pin.this);
		builder1.setTitle("Empty customer id");
		builder1.setMessage("Please Enter  Customer id");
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

	/**
	 * Warns about an empty password; reached only when the customer id field is not empty.
	 */
	private void empty_pwd() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(
				Forget_pin.this);
		builder1.setTitle("Empty password");
		builder1.setMessage("Please Enter your password");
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

	/**
	 * Shown when both fields have text but either value differs from the saved one; one message
	 * covers both cases, and the input is left unchanged.
	 */
	private void wrong_cusid_and_pwd() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(
				Forget_pin.this);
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
