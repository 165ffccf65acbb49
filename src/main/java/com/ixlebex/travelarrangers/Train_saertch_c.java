/*
 * Builds the train search form (source and destination fields, date picker, two spinners, a
 * button) in a full-screen, title-less window and styles it from a saved theme. onCreate does all
 * the work in one pass: it inflates the layout, finds the views and briefly shows the picker's
 * current date. It then reads the font size and colour name from the theme preferences file that
 * Train_tab_fragment also reads, and recolours the header, title text and button to match. No
 * listeners are attached here, so the form's views are only set up and styled.
 */
package com.ixlebex.travelarrangers;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Train_saertch_c extends FragmentActivity {
	ImageView img;
	TextView txt;
	AutoCompleteTextView source;
	AutoCompleteTextView destination;
	DatePicker booking;
	Spinner qota_book;
	Spinner class_book;
	LinearLayout fgll_top;
	Button btn;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling requestWindowFeature
		// after the content is set makes Android throw an AndroidRuntimeException, so this order
		// must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.train_search_lay_out);
		img = (ImageView) findViewById(R.id.set_icon);
		fgll_top = (LinearLayout) findViewById(R.id.fgll);
		txt = (TextView) findViewById(R.id.set_ttl);
		img.setImageResource(R.drawable.trainiccc);
		source = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		destination = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
		booking = (DatePicker) findViewById(R.id.datePicker1);
		class_book = (Spinner) findViewById(R.id.spinner1);
		qota_book = (Spinner) findViewById(R.id.spinner2);
		btn = (Button) findViewById(R.id.button1);
		txt.setText("Train Seraching");
		// DatePicker.getMonth is zero-based while getDayOfMonth is not, so on 5 March the toast
		// reads "5" and then "2" on the next line.
		Toast.makeText(Train_saertch_c.this,
				String.valueOf(booking.getDayOfMonth()) + "\n"
						+ String.valueOf(booking.getMonth()), 5000).show();

		// The theme values are written outside this class; both keys default to an empty string,
		// which this method treats as "not set".
		SharedPreferences new_appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences_APP_THEME", MODE_PRIVATE);

		// The font size is stored as text, not as a number.
		String new_org = new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME",
				"");
		if (!new_org.equalsIgnoreCase("")) {
			// The stored text is parsed as a whole number and applied in the default scaled-pixel
			// unit, so "18" gives an 18sp title; a value that is not a whole number would throw
			// NumberFormatException here.
			txt.setTextSize(Integer.valueOf(new_org));
		}
		// With no colour name saved, the whole block is skipped and the header, title and button
		// keep the look from the layout.
		if (!get_color_name.equals("")) {

			// Names are matched ignoring case, so "GREEN" and "Green" both take this branch. Only
			// the white, brown, yellow and orange branches set the button's text colour; the other
			// branches leave it as the layout defines it.
			if (get_color_name.equalsIgnoreCase("green")) {
				fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			} else if (get_color_name.equalsIgnoreCase("black")) {
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.black_ll);

			} else if (get_color_name.equalsIgnoreCase("white")) {
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.white_ll);
				btn.setTextColor(Color.BLACK);
			} else if (get_color_name.equalsIgnoreCase("Red")) {
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.red_ll);
			} else if (get_color_name.equalsIgnoreCase("Brown")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.brown_ll);
				btn.setTextColor(Color.WHITE);
			} else if (get_color_name.equalsIgnoreCase("Yellow")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.yellow_ll);
				btn.setTextColor(Color.BLACK);
			} else if (get_color_name.equalsIgnoreCase("Sienna")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.sienna_ll);
			} else if (get_color_name.equalsIgnoreCase("Pink")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				btn.setBackgroundResource(R.drawable.pink_ll);
				txt.setTextColor(Color.parseColor("#F0F0F0"));
			} else if (get_color_name.equalsIgnoreCase("Purple")) {
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.purple_ll);
			} else if (get_color_name.equalsIgnoreCase("Orange")) {
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
				btn.setTextColor(Color.WHITE);
			} else if (get_color_name.equalsIgnoreCase("Default")) {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			} else {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.buttonstyle);
			}
		}

	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
