/*
 * Entry screen that goes straight to the main list when the saved login status is SUCCESS, and
 * otherwise shows the index layout with one button for the login loader and one for the register
 * loader. onResume repeats the status check, so if a flow started from here saves SUCCESS, coming
 * back to this screen closes it.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Index_activity extends Activity {
	Button lg,rg;
	TextView txt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Remove the default line/title bar */
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
    	
       String l_sts=appPrefs.getString("status", "");
       // Only the exact, case-sensitive string SUCCESS counts; an empty or missing value shows the
       // index screen.
       if(l_sts.equals("SUCCESS"))
       {
    	   
    	   
    	   Intent myintent = new Intent(Index_activity.this, Main_activity_listview.class);
			startActivity(myintent);
			// On this path no layout is set and lg, rg and txt stay null; onResume reads only
			// preferences, so it doesn't touch them.
			finish();
	  }
       else{
      
		setContentView(R.layout.index);
		
		lg=(Button)findViewById(R.id.button1);
		rg=(Button)findViewById(R.id.button2);
		txt=(TextView)findViewById(R.id.textView2);
		
		lg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Middle Activity
				Intent lgintent = new Intent(Index_activity.this,
						Middle_loder.class);
				startActivity(lgintent);
			}
		});
		
		rg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Register Activity
				Intent rgintent = new Intent(Index_activity.this,
						Register_loader.class);
				startActivity(rgintent);
			}
		});
		
       }
	}
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
    	
	       String l_sts=appPrefs.getString("status", "");
	       if(l_sts.equals("SUCCESS"))
	       {
	    	   finish();
	       }
	}

}
