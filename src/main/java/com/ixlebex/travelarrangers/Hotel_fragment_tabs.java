/*
 * Styles two buttons from the theme color name saved in the APP_THEME preferences, and one of them
 * opens a plain-text share chooser. The same color choice runs in onCreateView and again in
 * onResume, so a theme changed elsewhere shows when the fragment comes back to the foreground.
 * onResume first sets both text colors to white, so moving away from white or yellow doesn't leave
 * black text behind. The share message and link are read from the main preference file at the
 * moment of each click.
 */
package com.ixlebex.travelarrangers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Hotel_fragment_tabs extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotelfragment, container, false);
		
		btn=(Button)view.findViewById(R.id.button2);
		share_link=(Button)view.findViewById(R.id.button3);
		SharedPreferences new_appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",Context.MODE_PRIVATE);
		
		
		
		 // A missing key gives an empty string, which matches no name and falls to the final else;
		 // green, Default and any unknown name all use the same drawable.
		 String new_org_btn_color=new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
			if(new_org_btn_color.equalsIgnoreCase("green"))
			{
				btn.setBackgroundResource(R.drawable.buttonstyle);
				share_link.setBackgroundResource(R.drawable.buttonstyle);
			}
			else if(new_org_btn_color.equalsIgnoreCase("black"))
			{
				btn.setBackgroundResource(R.drawable.black_ll);
				share_link.setBackgroundResource(R.drawable.black_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("white"))
			{
				// Only the light backgrounds, white and yellow, set black text; on first creation
				// the other branches keep the text color from the layout.
				btn.setBackgroundResource(R.drawable.white_ll);
				btn.setTextColor(Color.BLACK);
				share_link.setBackgroundResource(R.drawable.white_ll);
				share_link.setTextColor(Color.BLACK);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Red"))
			{
				btn.setBackgroundResource(R.drawable.red_ll);
				share_link.setBackgroundResource(R.drawable.red_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Brown"))
			{
				btn.setBackgroundResource(R.drawable.brown_ll);
				share_link.setBackgroundResource(R.drawable.brown_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Yellow"))
			{
				btn.setBackgroundResource(R.drawable.yellow_ll);
				btn.setTextColor(Color.BLACK);
				share_link.setBackgroundResource(R.drawable.yellow_ll);
				share_link.setTextColor(Color.BLACK);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Sienna"))
			{
				btn.setBackgroundResource(R.drawable.sienna_ll);
				share_link.setBackgroundResource(R.drawable.sienna_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Pink"))
			{
				btn.setBackgroundResource(R.drawable.pink_ll);
				share_link.setBackgroundResource(R.drawable.pink_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Purple"))
			{
				btn.setBackgroundResource(R.drawable.purple_ll);
				share_link.setBackgroundResource(R.drawable.purple_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Orange"))
			{
				btn.setBackgroundResource(R.drawable.orange_ll);
				share_link.setBackgroundResource(R.drawable.orange_ll);
			}
			else if(new_org_btn_color.equalsIgnoreCase("Default"))
			{
				btn.setBackgroundResource(R.drawable.buttonstyle);	
				share_link.setBackgroundResource(R.drawable.buttonstyle);	

			}
			else
			{
				btn.setBackgroundResource(R.drawable.buttonstyle);	
				share_link.setBackgroundResource(R.drawable.buttonstyle);	
				
			}
			// onResume sets this listener again; setOnClickListener replaces the old listener
			// instead of adding one, so a click still shares only once.
			share_link.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					share_link_now();
				}
			});
		return view;
	}
	/**
	 * Reads SHARE_LINK and SHARE_LINK_MESSAGE fresh on each click, so a newly saved value applies
	 * at once. Missing values become empty strings: message "Try it" with link "x" gives "Try it
	 * x", with two spaces between them. createChooser makes the system show the app picker every
	 * time instead of a remembered default.
	 */
	private void share_link_now() {
		SharedPreferences appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences",Context.MODE_PRIVATE);
		
		String service_links=appPrefs.getString("SHARE_LINK", "");
		String service_msg=appPrefs.getString("SHARE_LINK_MESSAGE", "");
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Travel Arrangers Android Application Download");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, service_msg+"  "+service_links);
		startActivity(Intent.createChooser(sharingIntent, "Share Travel Arrangers"));	
	}
	/**
	 * Assigned in onCreateView; onResume uses them without a check, which works because the view
	 * is always created before the fragment resumes.
	 */
	Button btn,share_link;
		
		@Override
		public void onResume() {
			super.onResume();
			SharedPreferences new_appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",Context.MODE_PRIVATE);
			
			
			
			 String new_org_btn_color=new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
			 // Both buttons are reset to white first, so only the white and yellow branches end
			 // with black text, whatever theme was active before.
			 btn.setTextColor(Color.WHITE);
			 share_link.setTextColor(Color.WHITE);
				if(new_org_btn_color.equalsIgnoreCase("green"))
				{
					btn.setBackgroundResource(R.drawable.buttonstyle);
					share_link.setBackgroundResource(R.drawable.buttonstyle);
				}
				else if(new_org_btn_color.equalsIgnoreCase("black"))
				{
					btn.setBackgroundResource(R.drawable.black_ll);
					share_link.setBackgroundResource(R.drawable.black_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("white"))
				{
					btn.setBackgroundResource(R.drawable.white_ll);
					btn.setTextColor(Color.BLACK);
					share_link.setBackgroundResource(R.drawable.white_ll);
					share_link.setTextColor(Color.BLACK);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Red"))
				{
					btn.setBackgroundResource(R.drawable.red_ll);
					share_link.setBackgroundResource(R.drawable.red_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Brown"))
				{
					btn.setBackgroundResource(R.drawable.brown_ll);
					share_link.setBackgroundResource(R.drawable.brown_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Yellow"))
				{
					btn.setBackgroundResource(R.drawable.yellow_ll);
					btn.setTextColor(Color.BLACK);
					share_link.setBackgroundResource(R.drawable.yellow_ll);
					share_link.setTextColor(Color.BLACK);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Sienna"))
				{
					btn.setBackgroundResource(R.drawable.sienna_ll);
					share_link.setBackgroundResource(R.drawable.sienna_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Pink"))
				{
					btn.setBackgroundResource(R.drawable.pink_ll);
					share_link.setBackgroundResource(R.drawable.pink_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Purple"))
				{
					btn.setBackgroundResource(R.drawable.purple_ll);
					share_link.setBackgroundResource(R.drawable.purple_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Orange"))
				{
					btn.setBackgroundResource(R.drawable.orange_ll);
					share_link.setBackgroundResource(R.drawable.orange_ll);
				}
				else if(new_org_btn_color.equalsIgnoreCase("Default"))
				{
					btn.setBackgroundResource(R.drawable.buttonstyle);	
					share_link.setBackgroundResource(R.drawable.buttonstyle);	

				}
				else
				{
					btn.setBackgroundResource(R.drawable.buttonstyle);	
					share_link.setBackgroundResource(R.drawable.buttonstyle);	
				}
				// Setting the listener again replaces the one from onCreateView; the share action
				// stays the same.
				share_link.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						share_link_now();
					}
				});
		
			
		}

}
