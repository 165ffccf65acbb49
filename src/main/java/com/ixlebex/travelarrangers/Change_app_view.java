/*
 * Lets the user choose between a tabbed and a stacked main screen. The choice is stored as
 * APP_VIEW_STATUS in the theme preference file, which Main_activity_listview reads when it builds
 * its layout. onCreate checks the radio button that matches the stored value, and the button saves
 * the new choice at once. It then shows a progress dialog for three seconds, followed by a toast.
 * onDestroy drops the pending callback and closes the dialog so that neither outlives the screen.
 */
package com.ixlebex.travelarrangers;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Change_app_view extends FragmentActivity
{
	ImageView img;
	TextView txt;
	RadioButton tabs_view,normal_view;
	Button btn;
	/**
	 * Kept as a field so that onDestroy can remove whatever the click listener posted on it.
	 */
	Handler handler = new Handler();
	/**
	 * Null until the first click, and each click replaces it; onDestroy checks for null for that
	 * reason.
	 */
	ProgressDialog csprogress;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_appview);
		img=(ImageView) findViewById(R.id.set_icon);
		txt=(TextView) findViewById(R.id.set_ttl);
		tabs_view=(RadioButton) findViewById(R.id.radioButton1);
		normal_view=(RadioButton) findViewById(R.id.radioButton2);
		btn=(Button) findViewById(R.id.button1);
		img.setImageResource(R.drawable.settingsicon);
		txt.setText("Change App View");

		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
		// Only the exact string "Normal_view" checks the stacked option; an unset key reads as ""
		// and falls to tabs.
		if(appPrefs.getString("APP_VIEW_STATUS", "").equals("Normal_view"))
		{
			normal_view.setChecked(true);
		}
		else
		{
			tabs_view.setChecked(true);
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = appPrefs.edit();
				// The choice is written before the dialog appears, so the three-second wait
				// changes nothing. The new view applies the next time the main screen is created.
				prefsEditor.putString("APP_VIEW_STATUS", normal_view.isChecked() ? "Normal_view" : "Tabs_view");
				prefsEditor.commit();

				csprogress = new ProgressDialog(Change_app_view.this);
				csprogress.setMessage("Updating App View ");
				csprogress.setCancelable(false);
				csprogress.setTitle("Updating...");
				csprogress.setCanceledOnTouchOutside(false);
				csprogress.show();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						csprogress.dismiss();
						Toast.makeText(getApplicationContext(),"Updates complete", Toast.LENGTH_LONG).show();
					}
				}, 3000);
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending runnable, so the delayed dismiss and toast cannot run
		// on a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
}
