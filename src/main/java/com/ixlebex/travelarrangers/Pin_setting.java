/*
 * Screen that turns a PIN on or off and sets it, keeping the status and PIN in shared preferences
 * and taking its colors and title size from a separate theme preferences file. If no status is
 * stored, turning the toggle on shows two entry fields, and the Update button checks them and
 * saves both status and PIN. If a status is stored, each toggle click opens a dialog that asks for
 * the stored PIN. A correct PIN saves only the new status, and a wrong one opens another prompt.
 * Saves show a progress dialog for three seconds before the success image. While the activity is
 * resumed, a runnable on mHandler rereads the status each second and shows a green or red dot.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class Pin_setting extends FragmentActivity{
	ImageView img,red,sucess;
	ToggleButton toggle_btn;
	TextView txt,first_txt,confirm_txt;
	EditText first_pin,confirm_pin;
	CheckBox chxbox;
	Button btn;
	/**
	 * pinsts and passwords are read once in onCreate. pinsts is reassigned after a
	 * dialog-confirmed change, while passwords keeps its onCreate value for the life of the
	 * activity.
	 */
	String pinsts,passwords,convert_first_pin,convert_confirm_pin,toggle_validator;
	LinearLayout fgll_top;
	/**
	 * Created at the end of onCreate and shared by the delayed progress runnables and the polling
	 * runnable; onDestroy clears everything queued on it.
	 */
	Handler mHandler;
	ProgressDialog csprogress;
	Animation myanim,disable_img;
	/**
	 * Interval between status polls, used by onResume and by myRunnable when it reschedules
	 * itself.
	 */
	private static final long UPDATE_RATE = 1000; //  in milliseconds

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pin_settings_layout);
		img=(ImageView)findViewById(R.id.set_icon);
		txt=(TextView)findViewById(R.id.set_ttl);
		toggle_btn=(ToggleButton)findViewById(R.id.toggles);
		first_pin=(EditText)findViewById(R.id.editText1);
		confirm_pin=(EditText)findViewById(R.id.editText2);
		first_txt=(TextView)findViewById(R.id.textView2);
		confirm_txt=(TextView)findViewById(R.id.textView3);
		chxbox=(CheckBox)findViewById(R.id.checkBox1);
		red=(ImageView)findViewById(R.id.imageView2);
		btn=(Button)findViewById(R.id.button1);
		sucess=(ImageView)findViewById(R.id.imageView1);
		txt.setText("Pin Setting");
		img.setImageResource(R.drawable.pinicon);
		// The entry widgets stay hidden until the toggle is switched on while no status is stored.
		first_pin.setVisibility(View.GONE);
		confirm_pin.setVisibility(View.GONE);
		chxbox.setVisibility(View.GONE);
		btn.setVisibility(View.GONE);
		first_txt.setVisibility(View.GONE);
		confirm_txt.setVisibility(View.GONE);
		red.setVisibility(View.GONE);
		// The blink animation starts on a dot that is still GONE; it shows once the poller finds a
		// stored status.
		myanim=AnimationUtils.loadAnimation(this,R.anim.blinkanim);
		red.startAnimation(myanim);	    
        fgll_top=(LinearLayout)findViewById(R.id.fgll);
        // Theme settings come from their own preferences file; empty defaults mean the layout's
        // own size and colors are kept.
        SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", Context.MODE_PRIVATE);
        String new_org=new_appPrefs.getString("FONT_Size","");
        String get_color_name=new_appPrefs.getString("BACKGROUND_COLOR_NAME","");
        if (!new_org.equalsIgnoreCase("")) {
			 // FONT_Size must hold an integer string, for example "18" gives an 18 sp title. A
			 // non-numeric value throws NumberFormatException.
			 txt.setTextSize(Integer.valueOf(new_org));
		}
		// Names are matched ignoring case. Any non-empty name not listed falls to the last branch,
		// which uses the same colors as Default.
		if (!get_color_name.equals("")) {
			if (get_color_name.equalsIgnoreCase("green")) {
				
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			} else if(get_color_name.equalsIgnoreCase("black")) {
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.black_ll);
			}
			else if(get_color_name.equalsIgnoreCase("white")) {
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.white_ll);
				// Only the white theme changes the button text to black, to contrast with its
				// light background.
				btn.setTextColor(Color.BLACK);
			}
			else if(get_color_name.equalsIgnoreCase("Red")) {
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.red_ll);
			}
			 else if(get_color_name.equalsIgnoreCase("Brown")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.brown_ll);
			} else if(get_color_name.equalsIgnoreCase("Yellow")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.yellow_ll);
			} 
			else if(get_color_name.equalsIgnoreCase("Sienna")) {
				
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.sienna_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Pink")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.pink_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Purple")) {
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.purple_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Orange")) {
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
			}
			else if(get_color_name.equalsIgnoreCase("Default")) {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			}
			
			else {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			}
			
		}
		
		// PIN_STATUS holds the toggle label saved last and PIN_PASSCOD the saved PIN; an empty
		// status means no PIN has been set yet.
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
		pinsts=appPrefs.getString("PIN_STATUS","");
		passwords=appPrefs.getString("PIN_PASSCOD","");
		// Only the checked state depends on the stored status; the button label is the same in
		// both branches.
		if (pinsts.equalsIgnoreCase("On")) {
			toggle_btn.setChecked(true);
			btn.setText("Update Pin ");
		}
		else  {
			toggle_btn.setChecked(false);
			btn.setText("Update Pin ");
		}

		// A ToggleButton flips its state before calling its click listener, so the label read here
		// already reflects the new position.
		toggle_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toggle_validator=toggle_btn.getText().toString();
				// The fields open only on first setup, with nothing stored and the toggle just
				// turned on.
				if (pinsts.equalsIgnoreCase("") && toggle_validator.equalsIgnoreCase("on") ) {
					first_pin.setVisibility(View.VISIBLE);
					confirm_pin.setVisibility(View.VISIBLE);
					chxbox.setVisibility(View.VISIBLE);
					btn.setVisibility(View.VISIBLE);
					btn.setEnabled(true);
					first_txt.setVisibility(View.VISIBLE);
					confirm_txt.setVisibility(View.VISIBLE);	
				}
				else {
					first_pin.setVisibility(View.GONE);
					confirm_pin.setVisibility(View.GONE);
					chxbox.setVisibility(View.GONE);
					// With nothing stored, the button stays visible but disabled, so switching
					// back off cannot save empty fields.
					if (pinsts.equalsIgnoreCase("") ) {
						btn.setVisibility(View.VISIBLE);
					btn.setEnabled(false);
					}
					else {
						btn.setVisibility(View.VISIBLE);
					}
					first_txt.setVisibility(View.GONE);
					confirm_txt.setVisibility(View.GONE);	
					// Both fields are reset to the value in passwords, so hiding and reopening the
					// form discards what was typed.
					first_pin.setText(passwords);
					confirm_pin.setText(passwords);

				}		
			}
		});
		// A view keeps a single click listener, so this one replaces the listener above whenever a
		// status is already stored.
		if (!pinsts.equalsIgnoreCase("")) {
		toggle_btn.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				alert_dd(); 
			}
		});// Once a pin exists, changing the status asks for the stored pin first.
		
		}
		chxbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the transformation shows the digits in plain text; unchecking restores
				// the masking on both fields.
				if(chxbox.isChecked()){
					first_pin.setTransformationMethod(null);
					confirm_pin.setTransformationMethod(null);
				} else {
					first_pin.setTransformationMethod(new PasswordTransformationMethod());
					confirm_pin.setTransformationMethod(new PasswordTransformationMethod());

				}

			}
		});
		// Each edit clears the error left on that field by the last failed Update press.
		first_pin.addTextChangedListener(new TextWatcher() {              
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { } 
			public void afterTextChanged(Editable s) {
				first_pin.setError(null);
			}
		});

		confirm_pin.addTextChangedListener(new TextWatcher() {              
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { } 
			public void afterTextChanged(Editable s) {
				confirm_pin.setError(null);
			}
		});

		btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)  {
				convert_first_pin = first_pin.getText().toString();
				convert_confirm_pin = confirm_pin.getText().toString();
				toggle_validator=toggle_btn.getText().toString();
				// Checks run in order: both empty, first empty, confirm empty, then mismatch. For
				// example "1234" and "1243" reach the last check and flag both fields.
				if (first_pin.getText().length()==0 && confirm_pin.getText().length()==0) {
					showError(); 
				} 
				else if (first_pin.getText().length()<1) {
					username_error();
				}
				else if (confirm_pin.getText().length()<1) {
					passshowError(); 
				}
				else if (!convert_first_pin.equals(convert_confirm_pin)) {
					pin_match_error();
				}
				else {
					// The status saved is the toggle's label text, which the poller later compares
					// with "on" or "off" ignoring case. commit writes synchronously, so the save
					// is done before the progress dialog opens.
					SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = appPrefs.edit();
					prefsEditor.putString("PIN_STATUS",toggle_validator);
					prefsEditor.putString("PIN_PASSCOD",convert_confirm_pin);
					prefsEditor.commit();
					// The dialog cannot be dismissed by the user; it stays up for a fixed 3000 ms
					// and then the runnable closes it.
					csprogress=new ProgressDialog(Pin_setting.this);
					csprogress.setTitle("Updating...");
					csprogress.setMessage("Please wait.....");
					csprogress.setCancelable(false);
					csprogress.setCanceledOnTouchOutside(false);
					csprogress.show();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							csprogress.dismiss();
							Toast.makeText(getApplicationContext(), "Update complete", Toast.LENGTH_LONG).show();	
							first_pin.setVisibility(View.GONE);
							confirm_pin.setVisibility(View.GONE);
							chxbox.setVisibility(View.GONE);
							// After a first-time save the toggle is disabled, so this activity
							// instance allows no further changes.
							toggle_btn.setEnabled(false);
							btn.setVisibility(View.GONE);
							first_txt.setVisibility(View.GONE);
							confirm_txt.setVisibility(View.GONE);		
							sucess.setImageResource(R.drawable.successimg);
							image_disable_event_handle();
						}
					}, 3000);


				}
			}

		});
		// This runs after the listeners are attached, but they only use mHandler when clicked,
		// which happens after onCreate returns.
		mHandler = new Handler();
	}
	private void showError() {
		first_pin.setError("Please Enter your pin");
		confirm_pin.setError("Please confirm  your pin");
	}

	private void username_error() {
		first_pin.setError("Please Enter your pin");
	}
	private void passshowError() {
		confirm_pin.setError("Please confirm  your pin");
	} 
	private void pin_match_error() {
		first_pin.setError("Please check  your pin");
		confirm_pin.setError("Please check  your pin");
	}
	/**
	 * Reads the toggle label when the dialog opens, which is already the new state after the
	 * click. A matching PIN saves only PIN_STATUS and updates pinsts, so a later Cancel restores
	 * the right state.
	 */
	private void alert_dd() {
		toggle_validator=toggle_btn.getText().toString();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		//setting Dialog Title
		alertDialog.setTitle("Enter your  Pin");
		//setting Dialog Icon and Message
		alertDialog.setIcon(R.drawable.pinicon);
		alertDialog.setMessage("Enter pin code");	
		alertDialog.setCancelable(false);
		final EditText input = new EditText(this);  
		// Shows the numeric keyboard for the PIN entry.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		input.setLayoutParams(lp);
		alertDialog.setView(input);
		// On pressing Enter button
		alertDialog.setPositiveButton("Enter",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				String matcher = input.getText().toString();
				// The input is compared with the passwords value loaded in onCreate, ignoring
				// case. For example, stored "1234" and typed "1234" saves the status.
				if (matcher.equalsIgnoreCase(passwords)) {
					SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = appPrefs.edit();
					prefsEditor.putString("PIN_STATUS",toggle_validator);
					prefsEditor.commit();
					pinsts=toggle_validator;
					csprogress=new ProgressDialog(Pin_setting.this);
					csprogress.setTitle("Updating...");
					csprogress.setMessage("Please wait.....");
					csprogress.setCancelable(false);
					csprogress.setCanceledOnTouchOutside(false);
					csprogress.show();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							csprogress.dismiss();
							Toast.makeText(getApplicationContext(), "Update complete", Toast.LENGTH_LONG).show();	
							sucess.setImageResource(R.drawable.successimg);
							image_disable_event_handle();
						}
					}, 3000);
				}
				else {
					// A wrong entry opens the follow-up prompt; the stored status is left
					// unchanged.
					newevent_ask();
				}

			}
		});

		// Cancel undoes the click's flip by setting the toggle from pinsts. For example, with
		// pinsts "On" the click turns it off and Cancel checks it again.
		alertDialog.setNegativeButton("Cancle",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				if (pinsts.equalsIgnoreCase("On")) {
					toggle_btn.setChecked(true);
				}
				else {
					toggle_btn.setChecked(false);
				}
			}
		});
		alertDialog.show();
	}
	/**
	 * Follow-up PIN prompt with the same matching, saving and Cancel rules as alert_dd. Its input
	 * sets no number type, so the default keyboard appears.
	 */
	private void newevent_ask() {
		
		toggle_validator=toggle_btn.getText().toString();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Enter your  Pin");
		alertDialog.setIcon(R.drawable.pinicon); 
		alertDialog.setMessage("Enter pin code");
		alertDialog.setCancelable(false);
		final EditText input = new EditText(this); 
		// Text size is 20 sp, and setHeight takes the height in pixels.
		input.setTextSize(20);
		input.setHeight(30);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		input.setLayoutParams(lp);
		alertDialog.setView(input);
		alertDialog.setPositiveButton("Enter",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				String matcher = input.getText().toString();
				if (matcher.equalsIgnoreCase(passwords)) {
					SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = appPrefs.edit();
					prefsEditor.putString("PIN_STATUS",toggle_validator);
					prefsEditor.commit();
					pinsts=toggle_validator;
					csprogress=new ProgressDialog(Pin_setting.this);
					csprogress.setTitle("Updating...");
					csprogress.setMessage("Please wait.....");
					csprogress.setCancelable(false);
					csprogress.setCanceledOnTouchOutside(false);
					csprogress.show();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							csprogress.dismiss();
							Toast.makeText(getApplicationContext(), "Update complete", Toast.LENGTH_LONG).show();			
							sucess.setImageResource(R.drawable.successimg);
							image_disable_event_handle();
						}
					}, 3000);
				}
				else {
					// Each wrong entry opens a new dialog from the click callback after the last
					// dialog has closed, so the call stack does not grow with repeated failures.
					newevent_ask();
				}
			}
		});

		alertDialog.setNegativeButton("Cancle",new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
				if (pinsts.equalsIgnoreCase("On")) {
					toggle_btn.setChecked(true);
				}
				else {
					toggle_btn.setChecked(false);
				}

			}
		});

		alertDialog.show();

	}
	// Refreshes the pin status indicator every UPDATE_RATE milliseconds.
	private final Runnable myRunnable = new Runnable() {
		// Rereads PIN_STATUS on each tick, so a status saved from a dialog shows within about a
		// second. Any value other than on or off, including empty, leaves the dot unchanged.
		public void run() {

			SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",
					MODE_PRIVATE);
			String pinsts_new = appPrefs.getString("PIN_STATUS", "");
			if (pinsts_new.equalsIgnoreCase("on")) {
				red.setVisibility(View.VISIBLE);
				red.setImageResource(R.drawable.greendot);
			} else if (pinsts_new.equalsIgnoreCase("off")) {
				red.setVisibility(View.VISIBLE);
				red.setImageResource(R.drawable.reddot);
			}
			// Reschedules itself, so the loop runs until removeCallbacks in onPause or the
			// clear-out in onDestroy.
			mHandler.postDelayed(myRunnable, UPDATE_RATE);
		}
	};

	@Override
	protected void onResume() {
		 super.onResume();
		  // The first poll runs one UPDATE_RATE after resuming, so the dot appears about a second
		  // after the screen shows.
		  mHandler.postDelayed(myRunnable, UPDATE_RATE);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops polling while the activity is not in the foreground; onResume starts it again.
		mHandler.removeCallbacks(myRunnable);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback, including the three-second progress
		// runnables, so none of them runs after destroy.
		mHandler.removeCallbacksAndMessages(null);
		// Closes any progress dialog still showing, since the delayed dismiss that would have
		// closed it was just removed.
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
	private void image_disable_event_handle() {
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000); 
	}

}
