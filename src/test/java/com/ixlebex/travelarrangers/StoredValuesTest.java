/*
 * Checks that values saved on settings screens change what other screens do later. The share
 * switch in Change_share_link decides whether the train tab of Main_activity_listview offers a
 * chooser. The deactivation screen passes the stored customer id and password to
 * Deactivaction_result. The tone chosen in Soundcontrols_event is what a MediaPlayer plays when
 * Splash_activity starts, and the picture picked in Pick_image_from_galary is stored by its path
 * and shown full screen. Robolectric shadows supply the picker results and record each player
 * created.
 */
package com.ixlebex.travelarrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class StoredValuesTest extends AppTest {
	/**
	 * Opens the main screen on page 1, presses its button3 and returns the intent the activity
	 * started, or null when nothing was started.
	 */
	private static Intent shareFromTrainTab() {
		Main_activity_listview main = start(Main_activity_listview.class);
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
		idle(0);
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// pages, so this reaches the fragment at position 1.
		main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView()
				.findViewById(R.id.button3).performClick();
		idle(0);
		return next(main);
	}

	@Test
	public void trainTabSharesWhileSharingIsOnAndRefusesOnceItIsOff() {
		put("SHARE_LINK_STATUS", "on");
		assertEquals(Intent.ACTION_CHOOSER, shareFromTrainTab().getAction());

		Change_share_link settings = start(Change_share_link.class);
		type(settings, R.id.editText1, "http://travel.example/app");
		type(settings, R.id.editText2, "Get the app");
		// The toggle switches sharing off before saving. After that the train tab starts nothing
		// and shows a dialog titled "Disable Share Link".
		click(settings, R.id.toggles);
		click(settings, R.id.button1);
		assertNull(shareFromTrainTab());
		assertEquals("Disable Share Link", dialogTitle());
	}

	@Test
	public void deactivationResultGetsTheIdAndThePassword() {
		put("password", "secret");
		put("Customer_id", "C1234");
		User_deactivaction_user screen = start(User_deactivaction_user.class);
		type(screen, R.id.editText1, "secret");
		// "C98" is refused with a field error and starts nothing, while "C9876" below is accepted.
		type(screen, R.id.editText2, "C98");
		click(screen, R.id.button1);
		assertNotNull(error(screen, R.id.editText2));
		assertNull(next(screen));

		type(screen, R.id.editText2, "C9876");
		click(screen, R.id.button1);
		Intent result = next(screen);
		// The result carries the stored id "C1234" and the stored password, not the typed id.
		assertEquals("C1234", result.getStringExtra("customer_id"));
		assertEquals("secret", result.getStringExtra("customer_PASS"));
		start(Deactivaction_result.class, result);
		// The toast joins the stored id and the typed one, in that order: "C1234 C9876".
		assertEquals("C1234 C9876", ShadowToast.getTextOfLatestToast());
	}

	/** Tones as a content provider may give them: a row without the file path column, or with it empty. */
	public static class Tones extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor tone = new MatrixCursor(new String[] { uri.getLastPathSegment() });
			tone.addRow(new Object[] { null });
			return tone;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String where, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	/**
	 * Collects the shadow of every MediaPlayer created while Splash_activity starts, so a test can
	 * see what the launch played, or that it played nothing.
	 */
	private static List<ShadowMediaPlayer> launch() {
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		start(Splash_activity.class);
		return players;
	}

	/**
	 * Passes only if the launch created exactly one player, with this sound as its source, and
	 * started it.
	 */
	private static void played(List<ShadowMediaPlayer> players, Uri sound) {
		assertEquals(1, players.size());
		assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void launchSoundFollowsSoundControl() {
		Uri tone = Uri.parse("file:///sdcard/Notifications/tone.ogg");
		// ShadowMediaPlayer rejects a data source that has no registered MediaInfo, so each sound
		// the app may play is registered first. The file tone is registered by its bare path,
		// "/sdcard/Notifications/tone.ogg".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(tone.getPath())),
				new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
		put("SPLASH_STATUS", "off");
		put("APP_SOUNDS_STATUS", "on");
		Soundcontrols_event sounds = start(Soundcontrols_event.class);
		click(sounds, R.id.button1);
		Intent picker = shadowOf(sounds).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		shadowOf(sounds).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		click(sounds, R.id.button2);
		// A picked file URI is played by its path, not as the "file:" URI.
		played(launch(), Uri.parse(tone.getPath()));

		// Reset returns the launch sound to the system default notification sound.
		click(sounds, R.id.rest_btn);
		played(launch(), Settings.System.DEFAULT_NOTIFICATION_URI);

		Robolectric.setupContentProvider(Tones.class, "tones");
		Uri noPath = Uri.parse("content://tones/title");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), noPath),
				new ShadowMediaPlayer.MediaInfo());
		// The _data pick gives only a null path, and the second pick has no _data column. The
		// saved choice is then played as the content URI itself.
		shadowOf(sounds).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://tones/_data")));
		shadowOf(sounds).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, noPath));
		click(sounds, R.id.button2);
		played(launch(), noPath);

		// Switching sound off on a fresh screen and saving means the launch creates no player at
		// all.
		sounds = start(Soundcontrols_event.class);
		click(sounds, R.id.toggles);
		click(sounds, R.id.button2);
		assertTrue(launch().isEmpty());
	}

	/**
	 * Native graphics mode really encodes the bitmap to PNG and decodes it again, so the sizes
	 * read back are real ones.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedPictureIsStoredAndShownFullScreen() throws Exception {
		Pick_image_from_galary screen = start(Pick_image_from_galary.class);
		click(screen, R.id.imageView1);
		// Before any picture is stored, the full-screen view shows no bitmap.
		ImageView none = (ImageView) follow(screen).findViewById(R.id.imageView1);
		assertFalse(none.getDrawable() instanceof BitmapDrawable);

		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
		FileOutputStream out = new FileOutputStream(picture);
		// A 40 by 30 picture; the screen reports its size as width then height, "40x 30".
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		click(screen, R.id.button1);
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals("40x 30", text(screen, R.id.textView1).toString());
		click(screen, R.id.button2);
		// Saving stores the picked file's path, which the full-screen view later loads.
		assertEquals(picture.getPath(), prefs().getString("USER_IMG", ""));

		click(screen, R.id.imageView1);
		Drawable shown = ((ImageView) follow(screen).findViewById(R.id.imageView1)).getDrawable();
		// A width of 40 shows the full-screen view loaded the stored picture.
		assertEquals(40, ((BitmapDrawable) shown).getBitmap().getWidth());
	}
}
