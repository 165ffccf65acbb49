/*
 * Robolectric tests of the main screen in both layouts: the five pager pages and their titles, the
 * share buttons on three pages, and the switch between tabbed and stacked views. No view choice is
 * stored before most tests, so they run on the tabbed layout.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
	/**
	 * Jumps to a page without animation, lets the pager create its fragment with idle(0), and then
	 * finds it by the adapter's tag.
	 */
	private static Fragment page(Main_activity_listview main, int position) {
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position, false);
		idle(0);
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
	}

	@Test
	public void tabsPageThroughTheFiveFragments() {
		Main_activity_listview main = start(Main_activity_listview.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		Class<?>[] fragments = { Tab1Fragment.class, Train_tab_fragment.class, Flight_fragment_tabs.class,
				Hotel_fragment_tabs.class, Setting_tab_fragments.class };
		String[] titles = { "Home", "Train", "Flight", "Hotel", "Settings" };
		// Five pages, with titles and fragment classes by position matching the titles array and
		// getItem in Main_activity_listview.
		assertEquals(5, pager.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
			assertEquals(fragments[i], page(main, i).getClass());
		}
		ListView settings = (ListView) page(main, 4).getView().findViewById(R.id.listView1);
		// The settings list has 13 rows, the same number as the labels Location_pass routes.
		assertEquals(13, settings.getAdapter().getCount());
	}

	@Test
	public void homeFlightAndHotelShareTheStoredLinkAndMessage() {
		put("SHARE_LINK", "http://travel.example/app");
		put("SHARE_LINK_MESSAGE", "Get the app");
		Main_activity_listview main = start(Main_activity_listview.class);
		// Positions 0, 2 and 3 are home, flight and hotel. Each one's button3 starts a chooser
		// around an ACTION_SEND whose text is the message, two spaces, then the link.
		for (int position : new int[] { 0, 2, 3 }) {
			page(main, position).getView().findViewById(R.id.button3).performClick();
			// next removes the intent it returns, so each pass of the loop sees only its own
			// button's chooser.
			Intent chooser = next(main);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("Get the app  http://travel.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void changeAppViewSwitchesBetweenNormalViewAndTabs() {
		Change_app_view choice = start(Change_app_view.class);
		// The second radio button is the stacked view. After three seconds the delayed dismiss has
		// run and shown its toast.
		click(choice, R.id.radioButton2);
		click(choice, R.id.button1);
		idle(3);
		assertEquals("Updates complete", ShadowToast.getTextOfLatestToast());
		Main_activity_listview main = start(Main_activity_listview.class);
		// The stacked layout has no pager, and each of the five containers holds exactly one
		// child.
		assertNull(main.findViewById(R.id.viewpager));
		for (int id : new int[] { R.id.fragment1, R.id.fragment2, R.id.fragment3, R.id.fragment4, R.id.fragment5 }) {
			assertEquals(1, ((ViewGroup) main.findViewById(id)).getChildCount());
		}

		choice = start(Change_app_view.class);
		// Reopening shows the stored choice already checked.
		assertTrue(((RadioButton) choice.findViewById(R.id.radioButton2)).isChecked());
		click(choice, R.id.radioButton1);
		click(choice, R.id.button1);
		// No waiting is needed, because the choice is committed in the click before the progress
		// dialog appears.
		assertEquals("Tabs_view", theme().getString("APP_VIEW_STATUS", ""));
		assertNotNull(start(Main_activity_listview.class).findViewById(R.id.viewpager));
	}
}
