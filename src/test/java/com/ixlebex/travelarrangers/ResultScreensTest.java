/*
 * Robolectric tests for changing the password, changing the PIN and the splash settings, along
 * with the screens these show afterwards. Stored values are set with put before each screen
 * starts. The tests check which fields appear, the titles of alerts, what is written back and what
 * the next screen shows.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

public class ResultScreensTest extends AppTest {
	@Test
	public void changePasswordStoresTheNewPasswordAndShowsTheResult() {
		put("password", "secret");
		put("Customer_id", "C1234");
		Change_Password_now screen = start(Change_Password_now.class);
		// The new-password field stays hidden until the first field holds the stored password.
		assertEquals(View.GONE, screen.findViewById(R.id.editText2).getVisibility());
		type(screen, R.id.editText1, "secret");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.editText2).getVisibility());
		type(screen, R.id.editText2, "fresh");
		type(screen, R.id.editText3, "frash");
		click(screen, R.id.button1);
		// A confirmation that differs ("frash" against "fresh") raises the Wrong Password alert
		// and leaves the stored password unchanged.
		assertEquals("Wrong Password", dialogTitle());
		assertEquals("secret", prefs().getString("password", ""));

		type(screen, R.id.editText3, "fresh");
		click(screen, R.id.button1);
		assertEquals("fresh", prefs().getString("password", ""));
		Activity result = follow(screen);
		// The result screen shows the text Change_Password_now passes in the password_reset extra.
		assertEquals("password reset", text(result, R.id.textView1).toString());

		screen = start(Change_Password_now.class);
		type(screen, R.id.editText1, "secret");
		// On the second run, the old password and the customer id both keep the button hidden;
		// only the new password "fresh" shows it.
		assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
		type(screen, R.id.editText1, "C1234");
		assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
		type(screen, R.id.editText1, "fresh");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.button1).getVisibility());
	}

	private static void enterPin(String pin) {
		((EditText) shadowOf(dialog()).getView()).setText(pin);
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void changePinNeedsTheOldPinAndTheSecurityCode() {
		put("PIN_STATUS", "ON");
		put("PIN_PASSCOD", "1111");
		Change_pin screen = start(Change_pin.class);
		AlertDialog first = dialog();
		enterPin("9999");
		// A wrong PIN brings up a new dialog instead of opening the form.
		assertNotSame(first, dialog());
		enterPin("1111");
		// Once the right PIN is given, the form holds the current PIN "1111" in holdpass.
		assertEquals("1111", text(screen, R.id.holdpass).toString());

		type(screen, R.id.editText1, "2222");
		type(screen, R.id.editText2, "2222");
		type(screen, R.id.editText4, "wrong");
		click(screen, R.id.button1);
		// editText4 must repeat the code shown in editText3. A wrong entry gets an error, and the
		// PIN stays "1111".
		assertNotNull(error(screen, R.id.editText4));
		assertEquals("1111", prefs().getString("PIN_PASSCOD", ""));

		// Copies the code the screen displays, whatever it is, so the test does not depend on its
		// value.
		type(screen, R.id.editText4, text(screen, R.id.editText3).toString());
		click(screen, R.id.button1);
		assertEquals("2222", prefs().getString("PIN_PASSCOD", ""));
		// The new PIN is stored at once, but the thanks screen starts only after three seconds.
		assertNull(next(screen));
		idle(3);
		assertEquals(Thanks_pin_change.class.getName(), next(screen).getComponent().getClassName());
	}

	@Test
	public void splashSettingsAreStoredUsedAndShownInThePopup() {
		put("SPLASH_STATUS", "on");
		put("SPLASH_SPEED_MON", "60");
		Splash_screen_settings screen = start(Splash_screen_settings.class);
		click(screen, R.id.toggle);
		click(screen, R.id.button1);
		// Item 1 of the speed list stores "20". The save button writes it, together with the
		// switch now turned off.
		shadowOf(dialog()).clickOnItem(1);
		click(screen, R.id.button2);
		assertTrue(prefs().getString("SPLASH_STATUS", "").equalsIgnoreCase("off"));
		assertEquals("20", prefs().getString("SPLASH_SPEED_MON", ""));

		Splash_activity splash = start(Splash_activity.class);
		// With splash off, the splash screen forwards directly to the shortcut screen.
		assertEquals(Create_Shortcut_activity.class.getName(), next(splash).getComponent().getClassName());

		click(screen, R.id.set_icon);
		String shown = text(follow(screen), R.id.textView1).toString();
		// The popup shows the stored status as written and the speed "20".
		assertTrue(shown, shown.contains(prefs().getString("SPLASH_STATUS", "")) && shown.contains("20"));
	}
}
