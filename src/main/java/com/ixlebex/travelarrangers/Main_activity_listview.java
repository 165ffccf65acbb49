/*
 * Builds the five-section main screen in one of two ways, chosen by APP_VIEW_STATUS in the theme
 * preference file that Change_app_view writes. "Normal_view" stacks all five fragments in fixed
 * containers. Any other value, including none, pages through them in a ViewPager. The setting is
 * read only in onCreate, so a change shows on the next creation of this screen.
 */
package com.ixlebex.travelarrangers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

public class Main_activity_listview extends FragmentActivity
{
	ViewPager pager;
	/**
	 * Its order must match the positions in getItem, and its length sets the page count of 5.
	 */
	final String[] titles = { "Home", "Train", "Flight", "Hotel", "Settings" };
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Read before setContentView because the stored value decides which layout is inflated.
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
		String app_view=appPrefs.getString("APP_VIEW_STATUS", "");
		if(app_view.equals("Normal_view"))
		{
			// every fragment at once, one below another
			setContentView(R.layout.normal_view);
			// On re-creation the fragment manager restores the fragments already added, and adding
			// them again would put a second copy in each container.
			if(savedInstanceState == null)
			{
				getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment1, new Tab1Fragment())
				.add(R.id.fragment2, new Train_tab_fragment())
				.add(R.id.fragment3, new Flight_fragment_tabs())
				.add(R.id.fragment4, new Hotel_fragment_tabs())
				.add(R.id.fragment5, new Setting_tab_fragments())
				.commit();
			}
		}
		else
		{
			setContentView(R.layout.mainactivity);
			pager=(ViewPager) findViewById(R.id.viewpager);
			pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

				@Override
				public Fragment getItem(int position)
				{
					// Positions 0 to 3 are named explicitly; 4, and any other position, falls to
					// the settings fragment.
					switch (position) {
					case 0: return new Tab1Fragment();
					case 1: return new Train_tab_fragment();
					case 2: return new Flight_fragment_tabs();
					case 3: return new Hotel_fragment_tabs();
					default: return new Setting_tab_fragments();
					}
				}

				@Override
				public int getCount()
				{
					return titles.length;
				}

				@Override
				public CharSequence getPageTitle(int position)
				{
					// Valid only for positions 0 to 4; anything else throws.
					return titles[position];
				}
			});
		}
	}
}
