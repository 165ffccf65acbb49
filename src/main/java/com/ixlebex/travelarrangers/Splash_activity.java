/*
 * Shows the launch screen. On first run it writes default app and theme preferences, then plays
 * the launch sound if that is enabled. It then either opens Create_Shortcut_activity straight away
 * or first runs a progress bar to 100. A background thread advances the bar one step per sleep and
 * posts each update, and the final navigation, to the main thread through myHandler. The destroyed
 * flag set in onDestroy stops the thread and skips navigation once the activity is gone.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Splash_activity extends Activity {
	String tg_sts,sp_spd;
	private int progressStatus = 0;

	private Handler myHandler = new Handler();
	private TextView txt;
	private ProgressBar progressBar;
	private int myProgress = 0;
	/**
	 * Volatile so the background loop sees the write made on the main thread in onDestroy.
	 */
	private volatile boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splashactivity);

		// get my original  admin preferences object
		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		// to retrieve a stored value use one of the get methods

	   tg_sts = appPrefs.getString("SPLASH_STATUS", "");
		sp_spd = appPrefs.getString("SPLASH_SPEED_MON", "");

		// Any SPLASH_STATUS other than "on" or "off", including empty, counts as a first run, and
		// only then are the defaults written.
		if (tg_sts.equalsIgnoreCase("on")||tg_sts.equalsIgnoreCase("off")) {
		}else{
			
			//set first time admin preferences values
			
			// get my original  admin preferences object
				SharedPreferences create_appPrefs = getSharedPreferences(
						"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = create_appPrefs.edit();
				prefsEditor.putString("SPLASH_STATUS", "on");
				prefsEditor.putString("SPLASH_SPEED_MON", "60");
				// With these defaults the very first launch plays the default notification tone.
				prefsEditor.putString("APP_SOUNDS_STATUS", "on");
				prefsEditor.putString("SOUND_DEFT","ok");
				prefsEditor.putString("SHARE_LINK_STATUS", "on");
				prefsEditor.putString("PIN_STATUS", "");
				prefsEditor.putString("SHARE_LINK", "http://www.shareportal.example");
				prefsEditor.putString("SHARE_LINK_MESSAGE", "watch latest music videos movies tv shows photshoots etc");
				prefsEditor.commit();
				
				
				SharedPreferences appPrefs_set = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",
						MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor_new = appPrefs_set.edit();
					
					prefsEditor_new.putString("FONT_ITEM_ID", "5");
					prefsEditor_new.putString("FONT_Size", "20");
					prefsEditor_new.putString("BACKGROUND_COLOR_NAME", "Default");
					prefsEditor_new.putString("BACKGROUND_COLOR_CODE", "0");
					prefsEditor_new.putString("APP_VIEW_STATUS", "Tabs_view");
					
					prefsEditor_new.commit();
		}
		// the sound chosen in Sound Control plays at app launch
		if (appPrefs.getString("APP_SOUNDS_STATUS", "").equalsIgnoreCase("on")) {
			// "ok" selects the system default notification tone; otherwise APP_SOUNDS is parsed,
			// which Soundcontrols_event stores as a file path or URI string.
			Uri sound_uri = appPrefs.getString("SOUND_DEFT", "").equals("ok") ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
					: Uri.parse(appPrefs.getString("APP_SOUNDS", ""));
			// create returns null when the sound cannot be prepared, for example from an empty
			// APP_SOUNDS, and then nothing plays. Otherwise the player releases itself when
			// playback completes.
			MediaPlayer launch_sound = MediaPlayer.create(this, sound_uri);
			if (launch_sound != null) {
				launch_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				launch_sound.start();
			}
		}
		// "off" skips the progress bar, but the launch sound above still plays.
		if (tg_sts.equalsIgnoreCase("off")) {


			Intent lgintent = new Intent(this, Create_Shortcut_activity.class);
			startActivity(lgintent);
			finish();

		} else {
			progressBar = (ProgressBar) findViewById(R.id.progressBar1);
			txt = (TextView) findViewById(R.id.textView2);
			myProgress = 0;
			progressBar = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar.setMax(100);

			// Start lengthy operation in a background thread
			new Thread(new Runnable() {
				public void run() {
					// Each pass sleeps once and adds one, so 100 passes at the default 60 ms take
					// about 6 seconds.
					while (progressStatus < 100 && !destroyed) {
						progressStatus = performTask();

						// Update the progress bar
						myHandler.post(new Runnable() {
							public void run() {
								progressBar.setProgress(progressStatus);
								txt.setText(progressStatus + "%");
							}
						});
					}
					// Goes for creat shortcut option when progress status is 100
					if (!destroyed)
					myHandler.post(new Runnable() {
						public void run() {
							Intent lgintent = new Intent(Splash_activity.this,
									Create_Shortcut_activity.class);
							startActivity(lgintent);
							finish();
							
							progressStatus = 0;
							myProgress = 0;
						}
					});
				}

				private int performTask() {
					try {
						// An empty speed falls back to 40 ms. Any other value must be a whole
						// number of milliseconds, or parseLong throws NumberFormatException on
						// this thread.
						if (sp_spd.equalsIgnoreCase("")) {
							Thread.sleep(40);
						} else {
							long lg = Long.parseLong(sp_spd);
							Thread.sleep(lg);

						}

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Returns the incremented count, which the loop stops at 100.
					return ++myProgress;
				}
			}).start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to the superclass, so pressing it during the splash has no
		// default effect.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
