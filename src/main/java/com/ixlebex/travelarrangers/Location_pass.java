/*
 * Routing screen with no layout of its own. It reads a settings label from the KEY_VAL_PASS extra,
 * starts the matching screen and finishes at once, so it never stays in the back stack. Only the
 * "Check App Updates" entry also gets the stored share link, because its target page needs a URL.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Location_pass extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// opens the screen of the Settings item it is given
		String item=getIntent().getExtras().getString("KEY_VAL_PASS");
		Class<?> next_screen=null;
		// Matching is exact and case-sensitive, so a label must be spelled as written here,
		// "Activaction" included. A label matching none of them leaves next_screen null.
		if(item.equals("User Activaction")) next_screen=User_activaction.class;
		else if(item.equals("User Deactivaction")) next_screen=User_deactivaction_user.class;
		else if(item.equals("Create New Account")) next_screen=Register.class;
		else if(item.equals("Change Password")) next_screen=Change_Password_now.class;
		else if(item.equals("Pin Setting")) next_screen=Pin_setting.class;
		else if(item.equals("Change Pin")) next_screen=Change_pin.class;
		else if(item.equals("Splash Screen")) next_screen=Splash_screen_settings.class;
		else if(item.equals("Change Share Links")) next_screen=Change_share_link.class;
		else if(item.equals("Add Picture")) next_screen=Pick_image_from_galary.class;
		else if(item.equals("Sound Control")) next_screen=Soundcontrols_event.class;
		else if(item.equals("Change Theme")) next_screen=Change_theme.class;
		else if(item.equals("Change App View")) next_screen=Change_app_view.class;
		else if(item.equals("Check App Updates")) next_screen=Share_page.class;

		Intent next_intent=new Intent(Location_pass.this,next_screen);
		if(next_screen==Share_page.class)
		{
			// the app's download page, the link its share message carries
			SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);
			// Share_page loads this value. When no link was ever saved, it passes "".
			next_intent.putExtra("LINK_URL", appPrefs.getString("SHARE_LINK", ""));
		}
		startActivity(next_intent);
		// Finishing here means Back from the target returns to the caller, not to this empty
		// screen.
		finish();
	}
}
