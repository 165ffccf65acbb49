package com.ixlebex.travelarrangers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share: the app's two preference files and a user's taps, typing and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The name must match the one the screens use; mode 0 is MODE_PRIVATE.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.ixlebex.travelarrangers_preferences", 0);
	}

	static SharedPreferences theme() {
		// Second file, holding the theme and the app view choice.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", 0);
	}

	static void put(String key, String value) {
		// commit writes synchronously, so a screen started right after reads the value.
		prefs().edit().putString(key, value).commit();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start and resume, so views and listeners are ready.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Lets the clock run, so that what the screens post for later happens. */
	static void idle(int seconds) {
		// The main looper is paused in these tests. Posted and delayed work runs only when the
		// clock is advanced here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static Intent next(Activity from) {
		// Takes the intent off Robolectric's queue, so a second call returns null until something
		// else starts.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the screen that {@code from} asked for, as Android would. */
	static Activity follow(Activity from) {
		Intent intent = next(from);
		try {
			// The same intent is passed on, so its extras reach the started screen.
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Types into a field, which takes the focus as it does under a user's finger. */
	static void type(Activity screen, int id, String text) {
		shadowOf(screen).setCurrentFocus(screen.findViewById(id));
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// idle(0) runs work posted for now; delayed work still needs idle with seconds.
		idle(0);
	}

	static CharSequence text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText();
	}

	static CharSequence error(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getError();
	}

	static AlertDialog dialog() {
		// Latest alert shown anywhere in the test, not only by one screen.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps a button of the latest alert, such as DialogInterface.BUTTON_POSITIVE. */
	static void answer(int button) {
		dialog().getButton(button).performClick();
		idle(0);
	}

	static String dialogTitle() {
		return shadowOf(dialog()).getTitle().toString();
	}
}
