/*
 * Read-only summary of the stored splash settings from the default preference file, closed by its
 * button.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Popup_window_demo extends Activity
{
	TextView txt;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupwindow);
		setTitle("Splash Screen");
		txt=(TextView) findViewById(R.id.textView1);
		btn=(Button) findViewById(R.id.button1);
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
		// Values are shown exactly as stored, and a missing key shows as blank. For example, "on"
		// and "60" give "Splash Screen : on" on the first line and "Splash Speed : 60%" on the
		// second.
		txt.setText("Splash Screen : "+appPrefs.getString("SPLASH_STATUS", "")+"\nSplash Speed : "+appPrefs.getString("SPLASH_SPEED_MON", "")+"%");
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
