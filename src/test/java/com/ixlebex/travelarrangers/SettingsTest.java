/*
 * Drives the settings flow through Robolectric: the settings page of Main_activity_listview, then
 * the share-link editor Change_share_link and the screens it leads to. Each item in the settings
 * list is clicked in turn and must pass through Location_pass, which finishes and forwards to the
 * matching screen. Saving a share link stores the cleaned link and message in preferences and
 * shows a dialog. Its positive button opens Share_page, or Internet_connection_error when there is
 * no active network. Empty fields are refused with field errors.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {
	@Test
	public void eachSettingsItemOpensItsScreen() {
		// Seeded so the last item, Share_page, can be checked for receiving this link as an extra.
		put("SHARE_LINK", "http://travel.example/app");
		Main_activity_listview main = start(Main_activity_listview.class);
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(4, false);
		idle(0);
		ListView list = (ListView) main.findViewById(R.id.listView1);
		// The order must match the adapter's item order, since item i is clicked and compared with
		// screens[i].
		Class<?>[] screens = { User_activaction.class, User_deactivaction_user.class, Register.class,
				Change_Password_now.class, Pin_setting.class, Change_pin.class, Splash_screen_settings.class,
				Change_share_link.class, Pick_image_from_galary.class, Soundcontrols_event.class, Change_theme.class,
				Change_app_view.class, Share_page.class };
		for (int i = 0; i < screens.length; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Activity pass = follow(main);
			assertTrue(pass instanceof Location_pass);
			assertTrue(pass.isFinishing());
			Intent opened = next(pass);
			// The item's own text is the failure message, so a mismatch names the row that opened
			// the wrong screen.
			assertEquals((String) list.getItemAtPosition(i), screens[i].getName(), opened.getComponent().getClassName());
			// Index 12 is Share_page, the last of the 13 entries.
			if (i == 12) {
				assertEquals("http://travel.example/app", opened.getStringExtra("LINK_URL"));
			}
		}
	}

	/**
	 * Fills both fields, presses save and idles, so work posted after saving has run before the
	 * caller checks the result.
	 */
	private static Change_share_link save(String link, String message) {
		Change_share_link screen = start(Change_share_link.class);
		type(screen, R.id.editText1, link);
		type(screen, R.id.editText2, message);
		click(screen, R.id.button1);
		idle(3);
		return screen;
	}

	@Test
	public void savedShareLinkIsStoredAndViewedInShare_page() {
		Change_share_link screen = save("http://travel .example/ app", "Get the app");
		assertEquals("http://travel.example/app", prefs().getString("SHARE_LINK", ""));
		assertEquals("Get the app", prefs().getString("SHARE_LINK_MESSAGE", ""));
		assertEquals("Share Link", dialogTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		Activity page = follow(screen);
		assertTrue(page instanceof Share_page);
		WebView web = (WebView) page.findViewById(R.id.webView1);
		assertEquals("http://travel.example/app", shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getWebViewClient());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the same save end in the connection error screen instead of
		// Share_page.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen = save("http://travel.example/app", "Get the app");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Internet_connection_error.class.getName(), next(screen).getComponent().getClassName());

		// The screen is destroyed right after save is pressed with nothing typed; after the delay,
		// the latest dialog must be a ProgressDialog that is no longer showing.
		ActivityController<Change_share_link> left = Robolectric.buildActivity(Change_share_link.class).setup();
		click(left.get(), R.id.button1);
		left.pause().stop().destroy();
		idle(3);
		assertTrue(dialog() instanceof ProgressDialog);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void emptyLinkOrMessageIsRefused() {
		Change_share_link screen = save("", "Get the app");
		assertNotNull(error(screen, R.id.editText1));
		screen = save("http://travel.example/app", "");
		assertNotNull(error(screen, R.id.editText2));
		// Neither refused save opens a dialog or writes the link.
		assertNull(dialog());
		assertEquals("", prefs().getString("SHARE_LINK", ""));
	}
}
