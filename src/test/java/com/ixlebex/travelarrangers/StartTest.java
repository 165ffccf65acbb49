/*
 * Covers the first launch path. On its first start, Splash_activity writes default settings and
 * theme values, counts its progress to 100% and then opens Create_Shortcut_activity; it opens it
 * at once when the splash is switched off. The shortcut offer either sends the launcher's
 * install-shortcut broadcast and stores "yes", or stores "no" and sends nothing. Either way it
 * opens Index_activity, and a later start goes to Security_stst instead.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	@Test
	public void firstStartWritesDefaultsAndSplashEndsInShortcutOffer() throws Exception {
		Splash_activity splash = start(Splash_activity.class);
		assertEquals("on", prefs().getString("SPLASH_STATUS", ""));
		assertEquals("60", prefs().getString("SPLASH_SPEED_MON", ""));
		assertEquals("on", prefs().getString("SHARE_LINK_STATUS", ""));
		assertEquals("ok", prefs().getString("SOUND_DEFT", ""));
		assertEquals("Tabs_view", theme().getString("APP_VIEW_STATUS", ""));
		assertEquals("20", theme().getString("FONT_Size", ""));
		assertEquals("5", theme().getString("FONT_ITEM_ID", ""));
		assertEquals("Default", theme().getString("BACKGROUND_COLOR_NAME", ""));
		Intent started = null;
		// Polls up to 400 times at 50 ms each, about 20 seconds of real time. Each pass runs the
		// main looper's posted work, until the splash has started another screen.
		for (int i = 0; i < 400 && started == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			started = next(splash);
		}
		assertEquals(Create_Shortcut_activity.class.getName(), started.getComponent().getClassName());
		// The progress text is read after the hand-off, so it must already show its end value.
		assertEquals("100%", text(splash, R.id.textView2).toString());
	}

	@Test
	public void splashSwitchedOffGoesOnAtOnce() {
		put("SPLASH_STATUS", "off");
		Splash_activity splash = start(Splash_activity.class);
		// No idling is needed here: with the splash off, the next screen is already started when
		// start returns.
		assertEquals(Create_Shortcut_activity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void createShortcutSendsTheLauncherBroadcastAndOpensIndex() {
		Create_Shortcut_activity offer = start(Create_Shortcut_activity.class);
		click(offer, R.id.button1);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Exactly one broadcast is sent, and its shortcut intent points back to Splash_activity so
		// the icon opens the splash.
		assertEquals(1, sent.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
		Intent shortcut = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Splash_activity.class.getName(), shortcut.getComponent().getClassName());
		assertEquals("yes", prefs().getString("SHORT_CUT", ""));
		assertEquals(Index_activity.class.getName(), next(offer).getComponent().getClassName());
	}

	@Test
	public void skipStoresNoAndLaterStartsGoToThePinGate() {
		Create_Shortcut_activity offer = start(Create_Shortcut_activity.class);
		click(offer, R.id.button2);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
		assertEquals("no", prefs().getString("SHORT_CUT", ""));
		assertEquals(Index_activity.class.getName(), next(offer).getComponent().getClassName());

		// With SHORT_CUT stored as "no", the offer forwards straight to Security_stst and starts
		// nothing else.
		Create_Shortcut_activity again = start(Create_Shortcut_activity.class);
		assertEquals(Security_stst.class.getName(), next(again).getComponent().getClassName());
		assertNull(next(again));
	}
}
