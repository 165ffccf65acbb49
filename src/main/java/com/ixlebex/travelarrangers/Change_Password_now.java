/*
 * Shows a change-password screen whose new-password fields and submit button stay hidden until the
 * current-password box holds the value read from the app's shared preferences. The header strip's
 * background, title colour, title size and button background come from a separate theme
 * preferences file. That theme is applied in onCreate and again in onResume, so a theme changed
 * elsewhere shows when the screen returns. On submit, the click handler checks that both new
 * fields are non-empty and equal, saves the new value under the same preference key, starts the
 * result screen and finishes this activity.
 */
package com.ixlebex.travelarrangers;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views are bound once in onCreate, and the text watchers, click handler and onResume all read
 * those fields, so they rely on onCreate having run first.
 */
public class Change_Password_now extends FragmentActivity {

	LinearLayout fgll_top;
	EditText curr_pass, new_pass, confirm_pass;
	ImageView img;
	/**
	 * Read once in onCreate and not reloaded in onResume, so this value stays as loaded when the
	 * activity was created.
	 */
	String PASSWORD;
	TextView txt, new_ttl, confirm_ttl;
	Button btn;

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The framework requires requestWindowFeature before setContentView; calling it after
		// content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_pass);
		fgll_top = (LinearLayout) findViewById(R.id.fgll);
		img =  (ImageView) findViewById(R.id.set_icon);
		 txt = (TextView) findViewById(R.id.set_ttl);
		 curr_pass = (EditText) findViewById(R.id.editText1);
		 new_pass = (EditText) findViewById(R.id.editText2);
		 confirm_pass = (EditText) findViewById(R.id.editText3);	
		 btn = (Button) findViewById(R.id.button1);
		new_ttl = (TextView) findViewById(R.id.textView2);
		confirm_ttl = (TextView) findViewById(R.id.textView3);
		img.setImageResource(R.drawable.changepassword);  //setting change password image
		txt.setText("Change Password");		
		// GONE removes these views from layout, so at first only the current-password box is
		// usable until the watcher below reveals the rest.
		new_ttl.setVisibility(View.GONE); // making visibility gone of text views
		confirm_ttl.setVisibility(View.GONE);
		new_pass.setVisibility(View.GONE); // making visibility gone of edit texts
		confirm_pass.setVisibility(View.GONE);
		btn.setVisibility(View.GONE);
		 SharedPreferences new_appPrefs = getSharedPreferences(
					"com.ixlebex.travelarrangers_preferences_APP_THEME",
					Context.MODE_PRIVATE);
				// The font size is stored as text and parsed with Integer.valueOf, so "18" gives
				// setTextSize(18) in scaled pixels, while a non-numeric value throws
				// NumberFormatException out of onCreate.
				String new_org = new_appPrefs.getString("FONT_Size", "");
				String get_color_name = new_appPrefs.getString(
						"BACKGROUND_COLOR_NAME", "");
				if(!new_org.equalsIgnoreCase(""))
				txt.setTextSize(Integer.valueOf(new_org));
				// An empty colour name skips theming entirely and keeps the layout's own colours.
				// Names match ignoring case, so "GREEN" takes the green branch, and any unlisted
				// non-empty name reaches the final else.
				if(!get_color_name.equals(""))
				{	
				if(get_color_name.equalsIgnoreCase("green"))
				{
					fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					btn.setBackgroundResource(R.drawable.buttonstyle);
				}else
				{
				if(get_color_name.equalsIgnoreCase("black"))
				{
					fgll_top.setBackgroundColor(Color.parseColor("#000000"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					btn.setBackgroundResource(R.drawable.black_ll);
				
				}else
				{
				// White and yellow are the light backgrounds, and only these two branches also
				// turn the button text black.
				if(get_color_name.equalsIgnoreCase("white"))
				{
					fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
					txt.setTextColor(Color.parseColor("#000015"));
					btn.setBackgroundResource(R.drawable.white_ll);
					btn.setTextColor(Color.BLACK);
				}else
				{	
				if(get_color_name.equalsIgnoreCase("Red"))
				{
					fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));	
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					btn.setBackgroundResource(R.drawable.red_ll);	
				}else
				{ 	
				if(get_color_name.equalsIgnoreCase("Brown"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));	
					btn.setBackgroundResource(R.drawable.brown_ll);
				}else
				{	
				if(get_color_name.equalsIgnoreCase("Yellow"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
					txt.setTextColor(Color.parseColor("#000015"));
					btn.setBackgroundResource(R.drawable.yellow_ll);	
					btn.setTextColor(Color.BLACK);
				}else
				{	
				if(get_color_name.equalsIgnoreCase("Sienna"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));	
					txt.setTextColor(Color.parseColor("#F0F0F0"));				
					btn.setBackgroundResource(R.drawable.sienna_ll);
				}else
				{
				if(get_color_name.equalsIgnoreCase("Pink"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));	
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					btn.setBackgroundResource(R.drawable.pink_ll);
				}else
				{	
				if(get_color_name.equalsIgnoreCase("Purple"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));	
					txt.setTextColor(Color.parseColor("#F0F0F0"));		
					btn.setBackgroundResource(R.drawable.purple_ll);
				}else
				{	
				if(get_color_name.equalsIgnoreCase("Orange"))
				{	
					fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));		
					btn.setBackgroundResource(R.drawable.orange_ll);
				}
				else
					{
					// The "Default" branch and the fallback for unknown names set identical
					// values.
					if(get_color_name.equalsIgnoreCase("Default"))
					{
						fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
						 txt.setTextColor(Color.parseColor("#F0F0F0"));
						 btn.setBackgroundResource(R.drawable.buttonstyle);
				}
					else
					{
						fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
						 txt.setTextColor(Color.parseColor("#F0F0F0"));
						 btn.setBackgroundResource(R.drawable.buttonstyle);
						}
					}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
		// The password is stored in a different preferences file from the theme settings, under
		// the key "password", with an empty string when none is saved.
		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences",
				Context.MODE_PRIVATE);
		PASSWORD = appPrefs.getString("password", "");	
		// Shown as a prompt on entry; the watcher clears it on the first edit.
		curr_pass.setError("Please Enter Your Current password for this task");
		curr_pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit and compares ignoring case, so a stored "Abc" is matched
				// by typing "abc". An edit that breaks the match hides the fields again but leaves
				// any text already typed in them. If the stored password is empty, the fields
				// appear once the box is edited back to empty.
				String current_password_enter = curr_pass.getText().toString();
				if (current_password_enter.equalsIgnoreCase(PASSWORD)) {
					new_ttl.setVisibility(View.VISIBLE);
					confirm_ttl.setVisibility(View.VISIBLE);
					new_pass.setVisibility(View.VISIBLE);
					confirm_pass.setVisibility(View.VISIBLE);
					btn.setVisibility(View.VISIBLE);				
				} else {
					new_ttl.setVisibility(View.GONE);
					confirm_ttl.setVisibility(View.GONE);
					new_pass.setVisibility(View.GONE);
					confirm_pass.setVisibility(View.GONE);
					btn.setVisibility(View.GONE);
				}
				// Cleared on every edit, whether or not the text matched.
				curr_pass.setError(null);

			}

		});
		
		confirm_pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removes the error set by confirm_pass_empty as soon as the user edits this
				// field.
				confirm_pass.setError(null);
				
			}
			
		});
		new_pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removes the error set by new_pass_empty as soon as the user edits this field.
				new_pass.setError(null);
				
			}
			
		});
		btn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				String new_pw = new_pass.getText().toString();
				String confirm_new = confirm_pass.getText().toString();
			// Checks run in order, and only the first failure is reported. For example, new "ab"
			// with an empty confirmation calls confirm_pass_empty, while new "ab" and confirm "AB"
			// reach the mismatch dialog, because this comparison is case-sensitive, unlike the
			// current-password check.
			if(new_pass.getText().toString().length() < 1){
				new_pass_empty();
			}else
			if(confirm_pass.getText().toString().length() < 1){
				confirm_pass_empty();
			}else
			if(! confirm_new.equals(new_pw)){
				invalide_password_new();
				
			}
			else
			{			
				// commit() writes synchronously on the UI thread before the result screen starts;
				// its boolean result is not checked.
				getSharedPreferences("com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE).edit().putString("password", new_pw).commit();
				Intent go_to_next_intent = new Intent(Change_Password_now.this,
						Change_pass_result.class);
				// Passes the fixed text "password reset" under the key "password_reset".
				go_to_next_intent.putExtra("password_reset", "password reset");
				startActivity(go_to_next_intent);	
				// Finishing after starting the result screen removes this screen from the back
				// stack, so Back does not return to it.
				go_to_back_state();
			}		
			}
		});
	}
	/**
	 * The error marker stays on the field until its text watcher clears it on the next edit.
	 */
	private void new_pass_empty(){
		new_pass.setError("Please enter Your New password");
	}
	/**
	 * Cleared the same way by the confirm field's watcher.
	 */
	private void confirm_pass_empty(){
		confirm_pass.setError("Please confirm Your New password");
	}
	
	/**
	 * Non-cancelable, so Back and outside taps do not dismiss it; only the button does, and both
	 * fields keep their text.
	 */
	private void invalide_password_new(){
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Wrong Password");
        builder1.setMessage("Please correct your password");
        builder1.setCancelable(false);
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });      
        AlertDialog alert11 = builder1.create();
        alert11.show();
	}
	/**
	 * onResume also runs right after onCreate, so on first launch the theme is applied twice. This
	 * pass sets the header and title colours; only the Orange branch touches the button, and white
	 * and yellow leave the button text colour as onCreate set it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences new_appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences_APP_THEME",
				Context.MODE_PRIVATE);
			String new_org = new_appPrefs.getString("FONT_Size", "");
			String get_color_name = new_appPrefs.getString(
					"BACKGROUND_COLOR_NAME", "");
			// Same parsing as in onCreate, so a non-numeric stored size throws here as well.
			if(!new_org.equalsIgnoreCase(""))
			txt.setTextSize(Integer.valueOf(new_org));
			// As in onCreate, an empty name leaves the current colours unchanged and unknown names
			// fall to the last else.
			if(!get_color_name.equals(""))
			{	
			if(get_color_name.equalsIgnoreCase("green"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}else
			{
			if(get_color_name.equalsIgnoreCase("black"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));			
			}else
			{
			if(get_color_name.equalsIgnoreCase("white"))
			{	
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));						
			}else
			{	
			if(get_color_name.equalsIgnoreCase("Red"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));	
			}else
			{ 	
			if(get_color_name.equalsIgnoreCase("Brown"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}else
			{	
			if(get_color_name.equalsIgnoreCase("Yellow"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
			}else
			{	
			if(get_color_name.equalsIgnoreCase("Sienna"))
			{	
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));				
			}else
			{
			if(get_color_name.equalsIgnoreCase("Pink"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}else
			{	
			if(get_color_name.equalsIgnoreCase("Purple"))
			{	
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}else
				{	
			if(get_color_name.equalsIgnoreCase("Orange"))
			{	
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));	
				btn.setBackgroundResource(R.drawable.orange_ll);
			}
			else
				{
				if(get_color_name.equalsIgnoreCase("Default"))
				{
					fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
			}
				else
				{
					fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					}
				}
			}
			}
			}
			}
			}
			}
			}
			}
			}
		}
	}
	/**
	 * Ends this activity after a successful save; called only from the submit handler once the new
	 * password has been written.
	 */
	private void go_to_back_state() {
		finish();

	}
	

}
