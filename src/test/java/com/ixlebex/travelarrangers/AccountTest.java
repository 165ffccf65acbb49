/*
 * Robolectric tests of the account flow. They go from Index_activity through a waiting screen to
 * the registration or login form, then check the stored preference values and which screen is
 * started next. Each helper starts a fresh index screen and advances the clock three seconds for
 * the waiting screen's delayed start.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class AccountTest extends AppTest {
	/**
	 * Reaches the form through the index screen's second button. It asserts the form finishes,
	 * which Register does only when all three fields are filled.
	 */
	private static void register(String user, String password, String customerId) {
		Index_activity index = start(Index_activity.class);
		click(index, R.id.button2);
		Activity loader = follow(index);
		// Three seconds lets the waiting screen's delayed start fire; without it, follow would
		// find no intent to start.
		idle(3);
		Activity form = follow(loader);
		type(form, R.id.editText1, user);
		type(form, R.id.editText2, password);
		type(form, R.id.editText3, customerId);
		click(form, R.id.button1);
		assertTrue(form.isFinishing());
	}

	/**
	 * Returns the form so callers can check what it started or which dialog it raised.
	 */
	private static Activity login(String customerId, String password) {
		Index_activity index = start(Index_activity.class);
		click(index, R.id.button1);
		Activity loader = follow(index);
		idle(3);
		Activity form = follow(loader);
		type(form, R.id.editText1, customerId);
		type(form, R.id.editText2, password);
		click(form, R.id.button1);
		return form;
	}

	@Test
	public void registeredUserLogsInAndLaterSkipsTheIndexScreen() {
		register("ravi", "secret", "C1234");
		assertEquals("ravi", prefs().getString("username", ""));
		assertEquals("C1234", prefs().getString("Customer_id", ""));

		Activity form = login("C1234", "secret");
		assertEquals("SUCCESS", prefs().getString("status", ""));
		assertEquals(Main_activity_listview.class.getName(), next(form).getComponent().getClassName());

		// Status SUCCESS persists after login, so a fresh index screen forwards directly to the
		// main list.
		Index_activity index = start(Index_activity.class);
		assertEquals(Main_activity_listview.class.getName(), next(index).getComponent().getClassName());
	}

	@Test
	public void wrongPasswordIsRefused() {
		register("ravi", "secret", "C1234");
		Activity form = login("C1234", "guess");
		// The title contains two spaces and must match Login's text exactly.
		assertEquals("Wrong customer id  or password", dialogTitle());
		assertNull(next(form));
		// A refused login never writes status, so it still reads as the "" default.
		assertEquals("", prefs().getString("status", ""));
	}

	@Test
	public void emptyFieldsAreRefused() {
		// Started directly rather than through the index screen. With the password left blank,
		// that field gets the error and no username is stored.
		Register registration = start(Register.class);
		type(registration, R.id.editText1, "ravi");
		type(registration, R.id.editText3, "C1234");
		click(registration, R.id.button1);
		assertNotNull(error(registration, R.id.editText2));
		assertEquals("", prefs().getString("username", ""));

		// A blank customer id is refused before any stored value is compared, so nothing is
		// started.
		Login form = start(Login.class);
		type(form, R.id.editText2, "secret");
		click(form, R.id.button1);
		assertNotNull(error(form, R.id.editText1));
		assertNull(next(form));
	}
}
