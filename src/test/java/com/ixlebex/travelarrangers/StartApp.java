package com.ixlebex.travelarrangers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: asks the package manager for the manifest's
 * launcher screen, starts it, lets it run and prints the screen it reached.
 * Run it with the README's start command (it is not part of the test suite).
 */
public class StartApp extends AppTest {
	/**
	 * Tracing the launch flow only starts from the manifest's launcher intent, so changing the
	 * launcher activity changes where it starts.
	 */
	@Test
	public void start() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		Activity screen = follow(launch);
		// The loop ends after 24 rounds with no new screen. The counter resets after each screen
		// change, so it stops about 12 s of real time (24 s of looper time) after the last change.
		for (int quiet = 0; quiet < 24; quiet++) {
			// The real sleep lets other threads progress, and idleFor then advances the
			// main-looper clock.
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			if (shadowOf(screen).peekNextStartedActivity() != null) {
				System.out.println("went through " + screen.getClass().getSimpleName());
				screen = follow(screen);
				quiet = 0;
			}
		}
		System.out.println("screen reached: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static Activity follow(Intent intent) throws ClassNotFoundException {
		// The intent needs an explicit component; a class name missing from the classpath throws
		// ClassNotFoundException.
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	private static void print(View view) {
		// A view that is not VISIBLE skips its whole subtree. TextViews with empty text print
		// nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
