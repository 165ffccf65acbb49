/*
 * Shows a full-screen page where the user turns the splash screen on or off and picks its speed,
 * then saves both choices to the shared preferences. onCreate reads two preference files: the
 * theme file supplies the title size and the colour scheme, and the main file supplies the saved
 * status and speed that set the toggle and the speed button. The speed button opens a list dialog
 * that rewrites its own caption. saveSig later reads the toggle and that caption back and stores
 * them. onDestroy cancels the delayed work that saveSig posts.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class Splash_screen_settings extends FragmentActivity {

	TextView txt;
	ImageView img;
	ToggleButton toggleBtn;
	/**
	 * state holds the toggle caption last read; tg_sts and sp_spd keep the values loaded in
	 * onCreate, and saveSig falls back to tg_sts.
	 */
	String state,sts_chk_now,vals,sp_spd, tg_sts;
	CharSequence sp_fin;
	LinearLayout fgll_top;
	Handler handler = new Handler();
	ProgressDialog csprogress;
	Button speed,save_dat;
	/**
	 * Speed choices in percent; the chosen entry becomes the speed button's caption, and saveSig
	 * strips the "%" to get the stored number.
	 */
	final CharSequence[] items = { "10","20","30","40","50","60","70","80","90","100"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sp_setting);
		
			txt = (TextView) findViewById(R.id.set_ttl);
			img = (ImageView) findViewById(R.id.set_icon);
			toggleBtn = (ToggleButton) findViewById(R.id.toggle);
			speed = (Button) findViewById(R.id.button1);
			img.setImageResource(R.drawable.settingsicon);
			save_dat = (Button) findViewById(R.id.button2);
			txt.setText("Splash Screen Setting");
			fgll_top = (LinearLayout) findViewById(R.id.fgll);
			SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",
					Context.MODE_PRIVATE);
			String new_org = new_appPrefs.getString("FONT_Size", "");
			String get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME", ""); 

			// An empty font size leaves the layout's own size; any other value must parse as an
			// integer, or Integer.valueOf throws NumberFormatException and onCreate fails.
			if (!new_org.equalsIgnoreCase("")) {
				txt.setTextSize(Integer.valueOf(new_org));
			
			}
			// With no stored theme name the whole block is skipped and the layout's own colours
			// stay. Names match case-insensitively, and "Default" and any unknown name get the
			// same dark scheme.
			if (!get_color_name.equals("")) {
				if (get_color_name.equalsIgnoreCase("green")) {
					fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.buttonstyle);

				} else if (get_color_name.equalsIgnoreCase("black")) {
					fgll_top.setBackgroundColor(Color.parseColor("#000000"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.black_ll);

				} else if (get_color_name.equalsIgnoreCase("white")) {
					fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
					txt.setTextColor(Color.parseColor("#000015"));
					save_dat.setBackgroundResource(R.drawable.white_ll);
					save_dat.setTextColor(Color.BLACK);

				} else if (get_color_name.equalsIgnoreCase("Red")) {
					fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.red_ll);

				} else if (get_color_name.equalsIgnoreCase("Brown")) {
					fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.brown_ll);
					save_dat.setTextColor(Color.WHITE);

				} else if (get_color_name.equalsIgnoreCase("Yellow")) {
					fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
					txt.setTextColor(Color.parseColor("#000015"));
					save_dat.setBackgroundResource(R.drawable.yellow_ll);
					save_dat.setTextColor(Color.BLACK);

				} else if (get_color_name.equalsIgnoreCase("Sienna")) {
					fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.sienna_ll);

				} else if (get_color_name.equalsIgnoreCase("Pink")) {
					fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
					
					save_dat.setBackgroundResource(R.drawable.pink_ll);
					txt.setTextColor(Color.parseColor("#F0F0F0"));

				} else if (get_color_name.equalsIgnoreCase("Purple")) {
					fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.purple_ll);

				} else if (get_color_name.equalsIgnoreCase("Orange")) {
					fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.orange_ll);
					save_dat.setTextColor(Color.WHITE);

				} else if (get_color_name.equalsIgnoreCase("Default")) {
					fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.buttonstyle);
					
				} else {
					fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
					save_dat.setBackgroundResource(R.drawable.buttonstyle);
				}
			}
			// rotating animation for the settings icon
			Animation cashani = AnimationUtils.loadAnimation(this,
					R.anim.rounder);
			img.startAnimation(cashani);
			SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",
					Context.MODE_PRIVATE);
			// Both values default to "" when nothing has been saved yet. Then the toggle starts
			// unchecked and the speed button reads just "%".
			tg_sts = appPrefs.getString("SPLASH_STATUS", "");
			sp_spd = appPrefs.getString("SPLASH_SPEED_MON", "");
			// The status is saved as the toggle's caption, so the toggle comes back checked only
			// if that caption equals "on", ignoring case.
			if (tg_sts.equalsIgnoreCase("on")) {
				toggleBtn.setChecked(true);
			}
			else {
				toggleBtn.setChecked(false);
			}
			speed.setText(sp_spd+"%");
		toggleBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only records the caption. saveSig reads it again itself, so saving does not
				// depend on this listener having run.
				state = toggleBtn.getText().toString();
			}
		});
		img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent img_intent = new Intent(Splash_screen_settings.this,Popup_window_demo.class);
				startActivity(img_intent);
				
			}
		});
		
		speed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Splash_screen_settings.this);
			    builder.setTitle("Change Splash Speed");
			    // The dialog cannot be dismissed by back or outside touch; it closes when the user
			    // picks an item or presses "Close List".
			    builder.setCancelable(false);
			    builder.setItems(items, new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int item) {
			        	// For example, item index 2 gives "30", so the button shows "30%" and
			        	// saveSig stores "30".
			        	speed.setText(items[item]+"%");
			        	vals = (String) items[item];
			        }
			    });
			    
			    builder.setNeutralButton("Close List", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
			    AlertDialog alert = builder.create();
			    alert.show();            
			}
		});
		save_dat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveSig();
			}
		});
	}
	
	private void saveSig() {
		// Saving reads the current UI state rather than fields set by the listeners: the toggle
		// caption and the speed button text.
		state = toggleBtn.getText().toString();
		String speedText = speed.getText().toString();		
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		
		// A non-empty caption is stored as it is. Only an empty caption falls back to the status
		// loaded in onCreate.
		if (!state.equals("")) {
			prefsEditor.putString("SPLASH_STATUS", state);
		} else {
			sts_chk_now = tg_sts;
			prefsEditor.putString("SPLASH_STATUS", sts_chk_now);
		}
		// A button still showing just "%" saves an empty speed.
		String speed_data_filter = speedText.replace("%", "");
		
		prefsEditor.putString("SPLASH_SPEED_MON", speed_data_filter);

		// commit writes synchronously, so both values are stored before the progress dialog
		// appears.
		prefsEditor.commit();
		
		// The dialog comes after the save and cannot be cancelled. The runnable below closes it
		// after 3000 ms and then shows the completion toast.
		csprogress = new ProgressDialog(Splash_screen_settings.this);
		csprogress.setMessage("Updating splash Screen ");
		csprogress.setCancelable(false);
		csprogress.setTitle("Updating...");
		csprogress.setCanceledOnTouchOutside(false);
		csprogress.show();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				csprogress.dismiss();
				Toast.makeText(getApplicationContext(),
						"Updates complete", Toast.LENGTH_LONG).show();
				
			}
		}, 3000);
		
		
	}
	
	@Override
	protected void onDestroy() {
		 super.onDestroy();
		// Drops the pending runnable so it cannot dismiss the dialog or show a toast after the
		// activity is gone. The dialog is dismissed here if saveSig ever created one.
		handler.removeCallbacksAndMessages(null);
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
}
