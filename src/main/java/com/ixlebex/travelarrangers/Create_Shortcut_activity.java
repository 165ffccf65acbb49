/*
 * Asks once whether to add a home-screen launcher shortcut and remembers the answer in SHORT_CUT.
 * If an answer is already stored, onCreate forwards straight to Security_stst. Otherwise the two
 * buttons either broadcast the shortcut request and record "yes", or record "no". Both paths then
 * open Index_activity and finish.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Create_Shortcut_activity extends Activity{
	Button enter_btn,skip_btn;
@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        requestWindowFeature(Window.FEATURE_NO_TITLE); 
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	      
	        setContentView(R.layout.shortcut);
	        // This preference file is separate from the theme file; SHORT_CUT holds "yes" after
	        // creating and "no" after skipping.
	        SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);		 	
	        
	        String l_sts=appPrefs.getString("SHORT_CUT", "");
	        
	        String chk = "yes";
		    // Either recorded answer skips this screen; the empty default on first run falls to
		    // the else and shows the buttons.
		    if(l_sts.equals(chk) || l_sts.equals("no"))
		    {
		    	Intent next_event = new Intent(Create_Shortcut_activity.this,Security_stst.class);
				startActivity(next_event);
				finish();

		    }else
		    {
						
			enter_btn = (Button) findViewById(R.id.button1);
			skip_btn = (Button) findViewById(R.id.button2);
			
			
			
			enter_btn.setOnClickListener(new OnClickListener() {
	  	          @Override
				public void onClick(View v) {
	  	        	 ShortcutIcon();
		        }
	  		});
			skip_btn.setOnClickListener(new OnClickListener() {
		          @Override
				public void onClick(View v) {
		        	  skip_event();
			       
			    }
		  		});
		   }
		    
		    
		
	    }
	    
	@SuppressWarnings("deprecation")
	private void ShortcutIcon(){

		// The shortcut opens Splash_activity, started in a new task with any activities above an
		// existing instance cleared.
		Intent shortcutIntent = new Intent(getApplicationContext(),Splash_activity.class);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent addIntent = new Intent();
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Travel Arrangers");
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));
		// The launcher install action carries the target intent, label and icon resource as
		// extras; the request is a broadcast, so no result comes back here.
		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		getApplicationContext().sendBroadcast(addIntent);
		
		// Recording "yes" only after the broadcast means a later start of this activity skips
		// straight past it.
		new_event();

	}
	
	
	
	private void new_event()
	{
	 		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);		
		 	SharedPreferences.Editor prefsEditor = appPrefs.edit();		 

		prefsEditor.putString("SHORT_CUT", "yes");	
		prefsEditor.commit();
		
		Intent next_event = new Intent(Create_Shortcut_activity.this,Index_activity.class);
		startActivity(next_event);
		finish();
		 
	}
	
/**
 * Mirrors new_event but stores "no", which onCreate also treats as answered, so the question is
 * not asked again.
 */
private void skip_event()
{
 		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);		
	 	SharedPreferences.Editor prefsEditor = appPrefs.edit();		 

	prefsEditor.putString("SHORT_CUT", "no");	
	prefsEditor.commit();
	
	Intent next_event = new Intent(Create_Shortcut_activity.this,Index_activity.class);
	startActivity(next_event);
	finish();
	 
}



}
