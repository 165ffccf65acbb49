/*
 * Lets a user replace a stored numeric PIN after proving they know the current one. onCreate first
 * styles the header from the theme preferences, then reads PIN_STATUS and PIN_PASSCOD. An empty
 * status shows a blocking error that closes the screen; otherwise a PIN dialog repeats through
 * alert_again_for_pin until the entry matches or the user cancels. A correct entry is copied into
 * the hidden pasword_holder field, which the button handler later compares with the new PIN. On
 * success the new PIN is saved, a progress dialog shows for three seconds, and then
 * Thanks_pin_change opens; onDestroy drops that pending step.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class Change_pin extends FragmentActivity
{
	/**
	 * pasword_holder is a hidden field that only stores the current PIN once the user has verified
	 * it; pass1 and pass2 take the new PIN, security shows the generated code and match_sec is
	 * where the user retypes it.
	 */
	EditText match_sec,pasword_holder,pass1,pass2,security;
	String pinsts;
	/**
	 * passwords holds the stored PIN read in onCreate, and randomCode holds the three digits used
	 * to build the security code.
	 */
	String passwords,randomCode;
	Button btn;
	TextView txt;
	ImageView img;
	LinearLayout fgll_top;
	/**
	 * This handler is created with the activity on the main thread, so the delayed runnable posted
	 * after a save runs on the UI thread and can touch dialogs.
	 */
	Handler handler = new Handler();
	/**
	 * This stays null until a save succeeds, which is why onDestroy checks it before dismissing.
	 */
	ProgressDialog csprogress;
	



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.change_pin);
	    txt=(TextView) findViewById(R.id.set_ttl);
	    img=(ImageView) findViewById(R.id.set_icon);
	    img.setImageResource(R.drawable.pinicon);
	    btn=(Button) findViewById(R.id.button1);
	    txt.setText("Change Pin");
	    fgll_top=(LinearLayout) findViewById(R.id.fgll);
		SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", MODE_PRIVATE);
		String new_org=new_appPrefs.getString("FONT_Size", "");
		String get_color_name=new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		// An empty FONT_Size means no size was chosen, so the layout's own title size is kept; a
		// non-empty value must be an integer string, because Integer.valueOf throws on anything
		// else.
		if(!new_org.equalsIgnoreCase(""))
		{
		txt.setTextSize(Integer.valueOf(new_org));
		}
		if(!get_color_name.equals(""))
		{
			// Theme names match without regard to case, and any name not listed falls into the
			// final else, which looks the same as Default. Only White and Yellow also switch the
			// button text to black; the other themes keep the layout's button text color.
			if(get_color_name.equalsIgnoreCase("green"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			}
			else if(get_color_name.equalsIgnoreCase("black"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.black_ll);
			}
			else if(get_color_name.equalsIgnoreCase("white"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.white_ll);
				btn.setTextColor(Color.BLACK);
			}
			else if(get_color_name.equalsIgnoreCase("Red"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.red_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Brown"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.brown_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Yellow"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.yellow_ll);
				btn.setTextColor(Color.BLACK);
			}
			else if(get_color_name.equalsIgnoreCase("Sienna"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.sienna_ll);

			}
			else if(get_color_name.equalsIgnoreCase("Pink"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.pink_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Purple"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.purple_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Orange"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Default"))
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
		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		// PIN_STATUS is only tested for emptiness, so any non-empty value counts as an active PIN.
		pinsts=appPrefs.getString("PIN_STATUS", "");
		passwords=appPrefs.getString("PIN_PASSCOD", "");
		if(pinsts.equals(""))
		{
			pin_status_is_empty();
		}
		else
		{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("Enter your  Pin");
				alertDialog.setIcon(R.drawable.pinicon);
				alertDialog.setMessage("Enter pin code");
				alertDialog.setCancelable(false);
				final EditText pin_input = new EditText(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
				pin_input.setLayoutParams(lp);
				alertDialog.setView(pin_input);
				pin_input.setInputType(InputType.TYPE_CLASS_NUMBER);

				alertDialog.setPositiveButton("Enter", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				String matcher=pin_input.getText().toString();
				// A match copies the entry into pasword_holder, which the save check later uses to
				// reject reusing the same PIN.
				if(matcher.equalsIgnoreCase(passwords))
				{
					pasword_holder.setText(matcher);
				}
				else
				{
					// A wrong PIN opens a new, identical dialog. The builder's button has already
					// dismissed the old one, so only one dialog is on screen at a time.
					alert_again_for_pin();
				}
				
				}
				});
				alertDialog.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Cancelling closes the activity, so the change form cannot be used
						// without verifying the current PIN first.
						finish();
						}
					});
						// Showing Alert Dialog
						alertDialog.show();
		    
		}
		// These lookups come after the dialog is shown, but the dialog's listener only runs once
		// the user taps, after onCreate has returned, so pasword_holder is assigned by then.
		pasword_holder=(EditText)findViewById(R.id.holdpass);
		pass1=(EditText)findViewById(R.id.editText1);
		pass2=(EditText)findViewById(R.id.editText2);
		security=(EditText) findViewById(R.id.editText3);
		match_sec=(EditText)findViewById(R.id.editText4);
		pasword_holder.setVisibility(View.GONE);
		
		//Random code set
		int min = 100;
		Random r = new Random();
		// three-digit number, interleaved with the first three letters of a word
		int randomNumber = r.nextInt(900)+ min;
		randomCode = Integer.toString(randomNumber);
		String[] list = { "Finland", "Russia", "Latvia", "Lithuania", "Poland","India","America","DND","INF","OWA","WYP","PAR","DEE","EEP","DHA","NDS" };
		// The loop below reads word.charAt(0..2), and every entry in the list has at least three
		// characters, so any pick is valid.
		final String word = list[new Random().nextInt(list.length)];
			String s1 = randomCode.toUpperCase();
			StringBuilder sb = new StringBuilder();

			// s1 always has three characters because randomNumber is between 100 and 999. For
			// example, 472 with "India" gives "4I7n2d".
			for (int i = 0; i < s1.length(); i++) {
			    sb.append(s1.charAt(i));
			    sb.append(word.charAt(i));
			}

			final String results = sb.toString();
		 security.setText(results);

			pass1.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Clearing the error as soon as the text changes removes the icon left by the
					// last failed tap.
					pass1.setError(null);
					
				}
			});
		    pass2.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					pass2.setError(null);
					
				}
			});
		    match_sec.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					match_sec.setError(null);
					
				}
			});
		 
		btn.setOnClickListener(new View.OnClickListener(){
		 		 public void onClick(View arg0)
					 {
		 				String covert_pasword_holder=pasword_holder.getText().toString();
		 				 String  pin_conver="";
		 				pin_conver=pass1.getText().toString();
		 				String confirm_pin_converter="";
		 				confirm_pin_converter=pass2.getText().toString();
		 				String security_rand_code="";
		 				security_rand_code=security.getText().toString();
		 				String covert_confirm_security="";
		 				covert_confirm_security=match_sec.getText().toString();
		 				// The checks run in this order and the first one that fails wins, so each
		 				// tap shows one kind of error. For example, if pass1 and match_sec are
		 				// empty but pass2 is filled, only pass1 gets an error; all three fields
		 				// are flagged only when all are empty.
		 				if(pass1.getText().length()<1 && pass2.getText().length()<1 && match_sec.getText().length()<1)
		 				{
		 					all_errors();
		 				}
		 				else if(pass1.getText().length()<1)
		 				{
		 					firstpin_error();	
		 				}
		 				else if(pass2.getText().length()<1)
		 				{
		 					sec_pin_error();
		 				}
		 				else if(pin_conver.equals(confirm_pin_converter)==false)
		 				{
		 					pin_matcher_error();
		 				}
		 				else if(match_sec.getText().length()<1)
		 				{
		 					sec_code_error();
		 					
		 				}
		 				else if(covert_confirm_security.equalsIgnoreCase(security_rand_code)==false)
		 				{
		 					securitycodenotmatch();
		 				}
		 				else if(pin_conver.equals(covert_pasword_holder)==true)
		 				{
		 					same_pass_error();
		 				}
		 				else
		 				{

		 					SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		 					SharedPreferences.Editor prefsEditor = appPrefs.edit();
		 					prefsEditor.putString("PIN_PASSCOD",pin_conver);
		 					// commit writes synchronously, so the new PIN is already stored before
		 					// the progress dialog appears, and the three-second wait is display
		 					// only. PIN_STATUS is left as it was.
		 					prefsEditor.commit();
		 					csprogress = new ProgressDialog(Change_pin.this);
		 					csprogress.setTitle("Updating pin...");
		 					csprogress.setMessage("Please wait.....");
		 					csprogress.setCancelable(false);
		 					csprogress.setCanceledOnTouchOutside(false);
		 					csprogress.show();
		 					// After 3000 ms this dismisses the progress dialog, opens
		 					// Thanks_pin_change and finishes. If the activity is destroyed sooner,
		 					// onDestroy removes this runnable so it never runs.
		 					handler.postDelayed(new Runnable() {
		 						public void run() {
		 							
		 							csprogress.dismiss();
		 							Intent GO_TO_INTENT= new Intent(Change_pin.this,Thanks_pin_change.class);
		 							startActivity(GO_TO_INTENT);
		 							finish();

		 						}
		 					}, 3000);
		 					
		 				}
					 }});
		
	}
		/**
		 * Because the dialog cannot be cancelled, Close is its only way out, and it finishes the
		 * activity.
		 */
		private void pin_status_is_empty() {
						AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
						builder1.setTitle("Error");
						builder1.setIcon(R.drawable.ericin);
						builder1.setMessage("Sorry You Pin is not in Active Mode. Please Active You Pin for this task");
						builder1.setCancelable(false);
						builder1.setPositiveButton("Close",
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
		 * Each call returns right after show(), so repeated wrong entries chain through button
		 * listeners rather than nesting calls on the stack.
		 */
		private void alert_again_for_pin() 
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Enter your  Pin");
			alertDialog.setIcon(R.drawable.pinicon);
			alertDialog.setMessage("Enter pin code");
			alertDialog.setCancelable(false);
			final EditText pin_input = new EditText(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);
			pin_input.setLayoutParams(lp);
			alertDialog.setView(pin_input);
			pin_input.setInputType(InputType.TYPE_CLASS_NUMBER);

			alertDialog.setPositiveButton("Enter", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			String matcher=pin_input.getText().toString();
			if(matcher.equalsIgnoreCase(passwords))
			{
				pasword_holder.setText(matcher);
			}
			else
			{
				alert_again_for_pin();
			}
			
			}
			});
			alertDialog.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					finish();
					}
				});
					// Showing Alert Dialog
					alertDialog.show();
			
		}
		/**
		 * Each error helper loads the same icon and sets its bounds to its intrinsic size before
		 * calling setError, because setError with a drawable draws the icon at whatever bounds it
		 * already has.
		 */
		private void all_errors() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));

			pass1.setError("Please Enter Your pin",d2);
			pass2.setError("Please Confirm Your pin",d2);
			match_sec.setError("Please Enter Security code",d2);
		}
		private void sec_pin_error() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			pass2.setError("Please Confirm Your pin",d2);
		}
		private void firstpin_error() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			pass1.setError("Please Enter Your pin",d2);
		}
		private void sec_code_error() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			match_sec.setError("Please Enter Security code",d2);
		}
		private void pin_matcher_error() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			pass1.setError("Pin not match",d2);
			pass2.setError("Pin not match",d2);
		}
		private void securitycodenotmatch() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			match_sec.setError("Please Enter correct Security code",d2);
		}
		private void same_pass_error() {
			Drawable d2=getResources().getDrawable(R.drawable.ericin);
			d2.setBounds(new Rect(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight()));
			pass1.setError("This Pin Is Already used try new one",d2);
			pass2.setError("This Pin Is Already used try new one",d2);
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Passing null removes every callback and message on this handler, including the
			// pending post-save runnable, so it cannot start an activity after this one is gone.
			handler.removeCallbacksAndMessages(null);
			if (csprogress != null) {
				csprogress.dismiss();
			}
		}
}
