/*
 * Robolectric tests for the PIN gate, PIN recovery, user activation, the PIN switch, the theme,
 * the train search and the connection-error screen. Each test drives a screen through the AppTest
 * helpers and then checks preferences, alert titles, view visibility or the next started activity.
 * Preferences are written with put before the screen under test starts, so the screen sees them
 * when it is created.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class JobsTest extends AppTest {
	@Test
	public void pinGateAsksForThePin() {
		put("PIN_STATUS", "ON");
		put("PIN_PASSCOD", "1234");
		Security_stst gate = start(Security_stst.class);
		// Tries an empty, a wrong and then the right PIN; each check reads the title of the latest
		// alert.
		type(gate, R.id.editText1, "");
		click(gate, R.id.button1);
		assertEquals("Empty Security Pin", dialogTitle());
		type(gate, R.id.editText1, "0000");
		click(gate, R.id.button1);
		assertEquals("Wrong Pin", dialogTitle());
		type(gate, R.id.editText1, "1234");
		click(gate, R.id.button1);
		// The right PIN starts nothing at once. Only after two more seconds does the main list
		// start, so the gate delays its move.
		assertNull(next(gate));
		idle(2);
		assertEquals(Main_activity_listview.class.getName(), next(gate).getComponent().getClassName());

		put("PIN_STATUS", "OFF");
		// With the switch OFF, the gate forwards straight to Index_activity when created, without
		// asking for a PIN.
		assertEquals(Index_activity.class.getName(), next(start(Security_stst.class)).getComponent().getClassName());
	}

	@Test
	public void forgetPinShowsThePinForTheRightCustomerIdAndPassword() {
		put("PIN_STATUS", "ON");
		put("PIN_PASSCOD", "1234");
		put("Customer_id", "C1234");
		put("password", "secret");
		Security_stst gate = start(Security_stst.class);
		// The image on the gate opens recovery. Its checks run in order: empty id, empty password,
		// mismatch. Only when both fields match the stored values is the PIN shown in the message.
		click(gate, R.id.imageView1);
		Activity recovery = follow(gate);
		type(recovery, R.id.editText1, "");
		click(recovery, R.id.button1);
		assertEquals("Empty customer id", dialogTitle());
		type(recovery, R.id.editText1, "C1234");
		click(recovery, R.id.button1);
		assertEquals("Empty password", dialogTitle());
		// The id "C1234" stays typed from the step before, so only the password changes between
		// the last two attempts.
		type(recovery, R.id.editText2, "guess");
		click(recovery, R.id.button1);
		assertEquals("Wrong customer id  or password", dialogTitle());
		type(recovery, R.id.editText2, "secret");
		click(recovery, R.id.button1);
		assertEquals("Pin Recovery Success", dialogTitle());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("1234"));
	}

	@Test
	public void userActivactionShowsTheStoredIdAndTheTypedIdButNotThePassword() {
		put("password", "secret");
		put("Customer_id", "C1234");
		User_activaction screen = start(User_activaction.class);
		// "secre" is one character short of the stored "secret" and keeps the button hidden. Only
		// the exact password reveals it.
		type(screen, R.id.editText1, "secre");
		assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
		type(screen, R.id.editText1, "secret");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.button1).getVisibility());
		click(screen, R.id.button1);
		// A blank second field gets an error and nothing is started.
		assertNotNull(error(screen, R.id.editText2));
		assertNull(next(screen));
		type(screen, R.id.editText2, "C777");
		click(screen, R.id.button1);
		// The next screen joins the stored id and the typed id with one space, as in "C1234 C777",
		// and the password does not appear.
		assertEquals("C1234 C777", text(follow(screen), R.id.textView1).toString());
	}

	@Test
	public void pinSettingSwitchesThePinOnAndOff() {
		Pin_setting screen = start(Pin_setting.class);
		// Turning the switch on reveals the PIN field. A confirmation that differs ("2222" against
		// "1111") gets an error, and no PIN is stored.
		click(screen, R.id.toggles);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.editText1).getVisibility());
		type(screen, R.id.editText1, "1111");
		type(screen, R.id.editText2, "2222");
		click(screen, R.id.button1);
		assertNotNull(error(screen, R.id.editText2));
		assertEquals("", prefs().getString("PIN_PASSCOD", ""));
		type(screen, R.id.editText2, "1111");
		click(screen, R.id.button1);
		idle(3);
		// Compared without regard to case, because the test does not fix the case of the stored
		// word.
		assertTrue(prefs().getString("PIN_STATUS", "").equalsIgnoreCase("on"));
		assertEquals("1111", prefs().getString("PIN_PASSCOD", ""));
		// With the PIN on, a fresh gate starts nothing and waits for input.
		assertNull(next(start(Security_stst.class)));

		screen = start(Pin_setting.class);
		click(screen, R.id.toggles);
		// Turning the switch off first asks for the current PIN in an alert, whose title has two
		// spaces. The right PIN turns it off, and the gate again forwards to Index_activity.
		assertEquals("Enter your  Pin", dialogTitle());
		((EditText) shadowOf(dialog()).getView()).setText("1111");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs().getString("PIN_STATUS", "").equalsIgnoreCase("off"));
		assertEquals(Index_activity.class.getName(), next(start(Security_stst.class)).getComponent().getClassName());

		// While paused, imageView2 is hidden after two seconds; after resume it is shown again two
		// seconds later.
		ActivityController<Pin_setting> left = Robolectric.buildActivity(Pin_setting.class).setup().pause();
		idle(2);
		assertEquals(View.GONE, left.get().findViewById(R.id.imageView2).getVisibility());
		left.resume();
		idle(2);
		assertEquals(View.VISIBLE, left.get().findViewById(R.id.imageView2).getVisibility());
	}

	private static int headerColour(Activity screen) {
		// Assumes the header's background is a ColorDrawable; any other drawable makes the cast
		// throw.
		return ((ColorDrawable) screen.findViewById(R.id.fgll).getBackground()).getColor();
	}

	@Test
	public void changedThemeColoursAndSizesOtherScreens() {
		Change_theme screen = start(Change_theme.class);
		((Spinner) screen.findViewById(R.id.spinner1)).setSelection(7);
		((Spinner) screen.findViewById(R.id.spinner2)).setSelection(4);
		// A second on the clock lets the spinners' selection callbacks run before the save click.
		idle(1);
		click(screen, R.id.button1);
		assertEquals("24", theme().getString("FONT_Size", ""));
		assertEquals("7", theme().getString("FONT_ITEM_ID", ""));
		assertEquals("Red", theme().getString("BACKGROUND_COLOR_NAME", ""));

		User_activaction other = start(User_activaction.class);
		// Another screen picks up the theme when created: a #DE0000 header, and a title at 24 sp
		// converted to pixels with the device's display metrics.
		assertEquals(Color.parseColor("#DE0000"), headerColour(other));
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, other.getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) other.findViewById(R.id.set_ttl)).getTextSize(), 0.01);

		// A colour changed while Change_theme is paused is not applied after four seconds. After
		// resume and four more seconds, the header shows #009B01.
		ActivityController<Change_theme> left = Robolectric.buildActivity(Change_theme.class).setup().pause();
		theme().edit().putString("BACKGROUND_COLOR_NAME", "Green").commit();
		idle(4);
		assertEquals(Color.parseColor("#DE0000"), headerColour(left.get()));
		left.resume();
		idle(4);
		assertEquals(Color.parseColor("#009B01"), headerColour(left.get()));
	}

	@Test
	public void trainSearchFieldOpensTheSearchForm() {
		Main_activity_listview main = start(Main_activity_listview.class);
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
		idle(0);
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
		// page's fragment.
		main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView()
				.findViewById(R.id.editText1).performClick();
		Activity search = follow(main);
		assertTrue(search instanceof Train_saertch_c);
		// The header text is compared as the search screen spells it.
		assertEquals("Train Seraching", text(search, R.id.set_ttl).toString());
		assertNotNull(search.findViewById(R.id.datePicker1));
	}

	@Test
	public void internetConnectionErrorClosesOnItsButton() {
		Internet_connection_error screen = start(Internet_connection_error.class);
		click(screen, R.id.button1);
		// Finishing is requested by the click itself, so it is true right away.
		assertTrue(screen.isFinishing());
	}
}
