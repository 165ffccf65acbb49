/*
 * Lets the user pick a notification tone, switch the launch sound on or off, and save or reset
 * those choices in the app's shared preferences, which the splash screen reads at start. onCreate
 * applies the stored theme, restores the toggle from APP_SOUNDS_STATUS and wires the buttons. The
 * pick button opens the system ringtone picker. onActivityResult then resolves the chosen tone to
 * a path through getRealPathFromURI, which leaves that path in the shared result field. A new tone
 * is stored only when the user saves after picking, because mysound_start_control reads result.
 * Save and reset each show a three-second dialog, which onDestroy clears.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;

public class Soundcontrols_event extends FragmentActivity {
	Button btn, add_btn, rest_button;
	ToggleButton toggle_btn;
	String tg_bts,saved_sound,tg_sts;
	String sound_file_uri;
	EditText org_url;
	/**
	 * result holds the last resolved path of a picked tone and is the only link between
	 * getRealPathFromURI and mysound_start_control; it stays null until a tone is picked.
	 */
	String state,result,stringUri;
	private String chosenRingtone;
	/**
	 * Request code that onActivityResult checks to tell that a result came from the ringtone
	 * picker.
	 */
	final static int RQS_RINGTONEPICKER = 5;
	TextView txt;
	ImageView img;

	LinearLayout fgll_top;
	File soundFile;
	Uri myUri;
	Uri uri;
	/**
	 * Created on the main thread, so posted runnables run there; onDestroy removes any pending
	 * dismiss callbacks.
	 */
	Handler handler = new Handler();
	ProgressDialog csprogress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.sounsettings);
		// getting id of the button
		txt = (TextView) findViewById(R.id.set_ttl);
		img = (ImageView) findViewById(R.id.set_icon);

		txt.setText("Sound Controls");
		img.setImageResource(R.drawable.sound);
		btn = (Button) findViewById(R.id.button1);
		add_btn = (Button) findViewById(R.id.button2);

		toggle_btn = (ToggleButton) findViewById(R.id.toggles);
		org_url = (EditText) findViewById(R.id.editText1);
		rest_button = (Button) findViewById(R.id.rest_btn);

		// The hidden text field only carries result into the save step and is never shown.
		org_url.setVisibility(View.GONE);
		fgll_top = (LinearLayout) findViewById(R.id.fgll);
		
		// aplly  theme
		// get my preferences object
				SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",
						MODE_PRIVATE);
				// Theme values live in a separate preferences file. The splash screen's first run
				// writes FONT_Size "20", so this value is normally set. FONT_Size must be an
				// integer string, because Integer.valueOf throws on anything else.
				String new_org = new_appPrefs.getString("FONT_Size", "");
				String get_color_name = new_appPrefs.getString(
						"BACKGROUND_COLOR_NAME", "");
				if (!new_org.equalsIgnoreCase("")) {
					txt.setTextSize(Integer.valueOf(new_org));
				}
				// An empty colour name keeps the layout's own colours. Names compare ignoring
				// case, and any name that is not listed gets the same dark blue look as "Default".
				if (!get_color_name.equals("")) {

					if (get_color_name.equalsIgnoreCase("green")) {
						fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.buttonstyle);
						rest_button.setBackgroundResource(R.drawable.buttonstyle);

					} else if (get_color_name.equalsIgnoreCase("black")) {
						fgll_top.setBackgroundColor(Color.parseColor("#000000"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.black_ll);
						rest_button.setBackgroundResource(R.drawable.black_ll);

					} else if (get_color_name.equalsIgnoreCase("white")) {
						// White and Yellow are light backgrounds, so these branches also switch
						// the title and button text to dark colours.
						fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
						txt.setTextColor(Color.parseColor("#000015"));
						add_btn.setBackgroundResource(R.drawable.white_ll);
						rest_button.setBackgroundResource(R.drawable.white_ll);
						add_btn.setTextColor(Color.BLACK);
						rest_button.setTextColor(Color.BLACK);

					} else if (get_color_name.equalsIgnoreCase("Red")) {
						fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.red_ll);
						rest_button.setBackgroundResource(R.drawable.red_ll);

					} else if (get_color_name.equalsIgnoreCase("Brown")) {
						fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.brown_ll);
						rest_button.setBackgroundResource(R.drawable.brown_ll);

					} else if (get_color_name.equalsIgnoreCase("Yellow")) {
						fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
						txt.setTextColor(Color.parseColor("#000015"));
						add_btn.setBackgroundResource(R.drawable.yellow_ll);
						rest_button.setBackgroundResource(R.drawable.yellow_ll);
						add_btn.setTextColor(Color.BLACK);
						rest_button.setTextColor(Color.BLACK);
					} else if (get_color_name.equalsIgnoreCase("Sienna")) {
						fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.sienna_ll);
						rest_button.setBackgroundResource(R.drawable.sienna_ll);

					} else if (get_color_name.equalsIgnoreCase("Pink")) {
						fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.pink_ll);
						rest_button.setBackgroundResource(R.drawable.pink_ll);

					} else if (get_color_name.equalsIgnoreCase("Purple")) {
						fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.purple_ll);
						rest_button.setBackgroundResource(R.drawable.purple_ll);

					} else if (get_color_name.equalsIgnoreCase("Orange")) {
						fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.orange_ll);
						rest_button.setBackgroundResource(R.drawable.orange_ll);

					}  else if (get_color_name.equalsIgnoreCase("Default")) {
						fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.buttonstyle);
						rest_button.setBackgroundResource(R.drawable.buttonstyle);

					} else {
						fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
						txt.setTextColor(Color.parseColor("#F0F0F0"));
						add_btn.setBackgroundResource(R.drawable.buttonstyle);
						rest_button.setBackgroundResource(R.drawable.buttonstyle);
					}
				}
		// get my preferences object
		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		// to retrieve a stored value use one of the get methods

		tg_bts = appPrefs.getString("APP_SOUNDS_STATUS", "");
		saved_sound = appPrefs.getString("APP_SOUNDS", "");
		sound_file_uri = appPrefs.getString("APP_SOUNDS_URI", "");

		// Only a stored status of "on", in any case, checks the toggle. An empty value, as before
		// the first save, leaves it off.
		if (tg_bts.equalsIgnoreCase("on")) {

			toggle_btn.setChecked(true);
		} else {
			toggle_btn.setChecked(false);
		}

		toggle_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});

		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// open mobile based sound manager t select audio files user want
				// to sunch at app launch
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
				// The picker lists notification tones, and the null existing URI means no tone is
				// preselected.
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
						RingtoneManager.TYPE_NOTIFICATION);

				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
						"Select Tone");

				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
						(Uri) null);
				startActivityForResult(intent, RQS_RINGTONEPICKER);
			}
		});

		add_btn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						mysound_start_control();
					}
				});
		rest_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reset_event_perform();
				
							
			}
		});

	}

	@Override
	// stores the tone picked in the ringtone picker
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker returns a code other than OK, so the earlier pick and result stay as
		// they were.
		if (resultCode == Activity.RESULT_OK && requestCode == RQS_RINGTONEPICKER) {
			uri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			// A null picked URI means the user chose silent. In that case result is not updated.
			if (uri != null) {
				chosenRingtone = uri.toString();
				soundFile = new File(getRealPathFromURI(uri));

			} else {
				chosenRingtone = null;
			}
		}
	}

	
	/**
	 * Queries the content resolver for the URI and reads the MediaStore DATA column as a file
	 * path. With no cursor it uses the URI's path part. If the column is missing or the cursor is
	 * empty, it falls back to the full URI string, so result is never null on return. It also
	 * stores the value in the result field and toasts the URI.
	 */
	private String getRealPathFromURI(Uri contentUri) {
	Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
	if (cursor == null) {
	result = contentUri.getPath();
	} else { 
	cursor.moveToFirst(); 
	int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	// An idx of -1 means the provider has no DATA column.
	result = idx != -1 && cursor.getCount() > 0 ? cursor.getString(idx) : null;
	cursor.close();
	}
	if (result == null) {
	result = contentUri.toString();
	}
	
	// Reads the uri field, which onActivityResult sets just before calling this method, so it is
	// the same URI as contentUri here.
	stringUri = uri.toString();
	Toast.makeText(Soundcontrols_event.this, stringUri, Toast.LENGTH_SHORT).show();
	return result;
	}

	private void mysound_start_control() {
		// The stored status is the toggle's displayed label, which the splash screen compares to
		// "on" ignoring case. An empty label keeps the status loaded in onCreate.
		state = toggle_btn.getText().toString();
		// If no tone was picked in this session, result is null and the field shows empty text, so
		// final_uri_path is "" and the old sound is kept.
		org_url.setText(result);

		String final_uri_path = org_url.getText().toString();
		// get my preferences object
		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();

		// set preference data on toggle button state
		if (state.equals("")) {
			prefsEditor.putString("APP_SOUNDS_STATUS", tg_bts);
		} else {
			prefsEditor.putString("APP_SOUNDS_STATUS", state);
		}

		// store the picked sound path, or keep the previous one if none was picked
		if (final_uri_path.equals("")) {
			prefsEditor.putString("APP_SOUNDS", saved_sound);
		} else {
			prefsEditor.putString("APP_SOUNDS", result);
			// SOUND_DEFT "not" makes the splash screen play APP_SOUNDS instead of the default
			// notification tone; reset sets it back to "ok".
			prefsEditor.putString("SOUND_DEFT", "not");
		}
		// commit writes synchronously, so the values are stored before the dialog appears, even if
		// the activity closes during the delay.
		prefsEditor.commit();

		// The dialog does not track any work. The handler dismisses it after a fixed 3000 ms.
		csprogress = new ProgressDialog(Soundcontrols_event.this);
		csprogress.setMessage("Uploading Sound ");
		csprogress.setCancelable(false);
		csprogress.setTitle("Uploading...");
		csprogress.setCanceledOnTouchOutside(false);
		csprogress.show();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				csprogress.dismiss();
				Toast.makeText(getApplicationContext(), "Updates complete",
						Toast.LENGTH_LONG).show();

			}
		}, 3000);
	}

	// reset sound event to default to default
	private void reset_event_perform() 
		 {
			
			// get my preferences object
			SharedPreferences appPrefs = getSharedPreferences(
					"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = appPrefs.edit();
			// After a reset the launch sound is on, the custom path is empty and SOUND_DEFT is
			// "ok", so the splash screen plays the default notification tone.
			prefsEditor.putString("APP_SOUNDS_STATUS","on");
			prefsEditor.putString("APP_SOUNDS","");
			prefsEditor.putString("SOUND_DEFT","ok");
			prefsEditor.commit();

			csprogress = new ProgressDialog(Soundcontrols_event.this);
			csprogress.setMessage("Reset");
			csprogress.setCancelable(false);
			csprogress.setTitle("Reseting...");
			csprogress.setCanceledOnTouchOutside(false);
			csprogress.show();

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					csprogress.dismiss();
					Toast.makeText(getApplicationContext(), "Updates complete",
							Toast.LENGTH_LONG).show();

				}
			}, 3000);
		}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending dismiss runnables so none runs after destruction, then dismisses a dialog
		// that may still be showing.
		handler.removeCallbacksAndMessages(null);
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
}
