/*
 * Shows the result screen for deactivating a user. It is a full-screen layout whose header gets a
 * fixed title and icon, and customer identifiers from the launching intent are shown briefly in a
 * toast. The header's colors and the title's text size come from the app theme preferences. These
 * are read once when the activity is created and again on every resume, so a theme changed on
 * another screen appears when the user comes back.
 */
package com.ixlebex.travelarrangers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Deactivaction_result extends FragmentActivity {

	/**
	 * Header bar whose background is recolored by the theme; txt and img are the title and icon
	 * shown inside it.
	 */
	LinearLayout fgll_top;
	TextView txt;
	ImageView img;
	/**
	 * Copied from the launching intent's extras under the keys customer_id, customer_PASS and
	 * customer_id_for_deactivate; a key absent from the extras leaves its field null.
	 */
	String get_org_customer_id, get_customer_pass, get_customer_id_for_deactivate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature and fullscreen flags are set before setContentView, since Android
		// requires window features to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.deactivate_user_result);

		fgll_top = (LinearLayout) findViewById(R.id.fgll);
		img = (ImageView) findViewById(R.id.set_icon);
		txt = (TextView) findViewById(R.id.set_ttl);
		txt.setText("Deactivate User");
		img.setImageResource(R.drawable.deactivateicon);

		// getExtras() is dereferenced directly, so this activity must be started with an intent
		// that carries extras.
		get_org_customer_id = getIntent().getExtras().getString("customer_id");
		get_customer_pass = getIntent().getExtras().getString("customer_PASS");
		get_customer_id_for_deactivate = getIntent().getExtras().getString(
				"customer_id_for_deactivate");

		Toast.makeText(
				this,
				get_org_customer_id + " "
						+ get_customer_id_for_deactivate, 1000).show();

		/*
		 * call theme shared prefrence
		 */
		SharedPreferences new_appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences_APP_THEME", Context.MODE_PRIVATE);

		// Both keys default to an empty string, which below means "not set" and leaves the
		// layout's own size and colors in place.
		String new_org = new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString(
				"BACKGROUND_COLOR_NAME", "");

		// A non-empty FONT_Size must be a decimal whole number, because Integer.valueOf throws
		// NumberFormatException otherwise; for example "18" sets the title to 18 scaled pixels.
		if (!new_org.equalsIgnoreCase("")) {
			txt.setTextSize(Integer.valueOf(new_org));
		}

		// Maps the stored name, ignoring case, to a header background and title color: "white" and
		// "Yellow" get near-black text (#000015) and every other name gets light text (#F0F0F0). A
		// name that is not listed, such as "blue", falls to the else branch and gets the same
		// dark-blue scheme as "Default".
		if (!get_color_name.equals("")) {
			if (get_color_name.equalsIgnoreCase("green")) {
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("black")) {
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));

			} else if (get_color_name.equalsIgnoreCase("white")) {
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));

			} else if (get_color_name.equalsIgnoreCase("Red")) {
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));

			} else if (get_color_name.equalsIgnoreCase("Brown")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Yellow")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
			} else if (get_color_name.equalsIgnoreCase("Sienna")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Pink")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Purple")) {
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Orange")) {
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Default")) {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}
		}
	}

	@Override
	protected void onResume() {
		// Repeats the theme step from onCreate so that a change made while this screen was hidden
		// takes effect. An empty preference skips the color block, so clearing the theme keeps the
		// colors already applied rather than restoring the layout defaults.
		super.onResume();

		/*
		 * call theme shared prefrence
		 */
		SharedPreferences new_appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences_APP_THEME", Context.MODE_PRIVATE);

		String new_org = new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString(
				"BACKGROUND_COLOR_NAME", "");

		if (!new_org.equalsIgnoreCase("")) {
			txt.setTextSize(Integer.valueOf(new_org));
		}

		if (!get_color_name.equals("")) {
			if (get_color_name.equalsIgnoreCase("green")) {
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("black")) {
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));

			} else if (get_color_name.equalsIgnoreCase("white")) {
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));

			} else if (get_color_name.equalsIgnoreCase("Red")) {
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));

			} else if (get_color_name.equalsIgnoreCase("Brown")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Yellow")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
			} else if (get_color_name.equalsIgnoreCase("Sienna")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Pink")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Orange")) {
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Purple")) {
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Default")) {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			}
		}
	}

}
