/*
 * Supplies the train tab's view, which holds two buttons and a search field. Its themed styling
 * comes from the same theme preferences file used by Train_saertch_c. Tapping the search field
 * opens Train_saertch_c, and the first button only shows a toast. The second button either shares
 * a text message or shows an error dialog, depending on a share status read from a separate
 * preferences file. onCreateView sets up the view, the button styling and the share listener.
 * onResume then repeats the styling and the listener choice each time the fragment comes back into
 * view, so changes saved elsewhere take effect without rebuilding the view.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Train_tab_fragment extends Fragment {
	Button btn;
	Button share_link;
	EditText search;
	ArrayList<String> items = new ArrayList<String>();
	ListView listview;
	private ArrayAdapter<String> arrayadapter;
	int itemPosition;
	String itemValue;
	/**
	 * This holds the share status read most recently; onCreateView and onResume both overwrite it
	 * before choosing the share button's listener.
	 */
	String chk_share_sts_now;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.tranfragment, container, false);
		btn = (Button) view.findViewById(R.id.button2);
		share_link = (Button) view.findViewById(R.id.button3);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				show_alert_now();

			}
		});
		// Unlike the activity, this block is not guarded by an empty check, so a missing colour
		// name falls through to the final else and both buttons still get the buttonstyle
		// background.
		SharedPreferences get_app_theme_pref = getActivity()
				.getSharedPreferences(
						"com.ixlebex.travelarrangers_preferences_APP_THEME",
						Context.MODE_PRIVATE);
		String new_org_btn_color = get_app_theme_pref.getString(
				"BACKGROUND_COLOR_NAME", "");

		// Only the white and yellow branches change text colour, to black. Because onResume runs
		// after this and first resets both buttons to white text, the colours left in place are
		// the ones onResume sets.
		if (new_org_btn_color.equalsIgnoreCase("green")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		} else if (new_org_btn_color.equalsIgnoreCase("black")) {
			btn.setBackgroundResource(R.drawable.black_ll);
			share_link.setBackgroundResource(R.drawable.black_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("white")) {
			btn.setBackgroundResource(R.drawable.white_ll);
			btn.setTextColor(Color.BLACK);
			share_link.setBackgroundResource(R.drawable.white_ll);
			share_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Red")) {
			btn.setBackgroundResource(R.drawable.red_ll);
			share_link.setBackgroundResource(R.drawable.red_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Brown")) {
			btn.setBackgroundResource(R.drawable.brown_ll);
			share_link.setBackgroundResource(R.drawable.brown_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Yellow")) {
			btn.setBackgroundResource(R.drawable.yellow_ll);
			btn.setTextColor(Color.BLACK);
			share_link.setBackgroundResource(R.drawable.yellow_ll);
			share_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Sienna")) {
			btn.setBackgroundResource(R.drawable.sienna_ll);
			share_link.setBackgroundResource(R.drawable.sienna_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Pink")) {
			btn.setBackgroundResource(R.drawable.pink_ll);
			share_link.setBackgroundResource(R.drawable.pink_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Purple")) {
			btn.setBackgroundResource(R.drawable.purple_ll);
			share_link.setBackgroundResource(R.drawable.purple_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Orange")) {
			btn.setBackgroundResource(R.drawable.orange_ll);
			share_link.setBackgroundResource(R.drawable.orange_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Default")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		} else {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		}
		search = (EditText) view.findViewById(R.id.editText1);
		// A click on the field starts the search activity instead of being used to type a query
		// here.
		search.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent ser_int = new Intent(getActivity(),
						Train_saertch_c.class);
				startActivity(ser_int);

			}
		});

		// The share settings come from a different preferences file than the theme, so the two are
		// read separately.
		SharedPreferences appPrefs = getActivity().getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE);
		chk_share_sts_now = appPrefs.getString("SHARE_LINK_STATUS", "");
		// Only "On", in any letter case, enables sharing; a missing value (empty string) or any
		// other text wires the button to the error dialog instead.
		if ("On".equalsIgnoreCase(chk_share_sts_now)) {
			share_link.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					share_link_now();
				}
			});
		} else {
			share_link.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					stop_share_err();

				}
			});
		}

		return view;
	}

	/**
	 * Because the dialog is not cancelable, back presses and outside taps do not dismiss it; only
	 * the Close button does.
	 */
	private void stop_share_err() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
		builder1.setTitle("Disable Share Link");
		builder1.setMessage("Please Enable Yor Sharelink From Setting");
		builder1.setCancelable(false);
		builder1.setPositiveButton(
				"Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert11 = builder1.create();
		alert11.show();

	}

	/**
	 * The shared text is the stored message, two spaces, then the stored link. For example,
	 * message "M" and link "L" give "M  L", and if both are unset the text is just the two spaces.
	 */
	private void share_link_now() {
		SharedPreferences appPrefs = getActivity().getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE);
		String service_links = appPrefs.getString("SHARE_LINK", "");
		String service_msg = appPrefs.getString("SHARE_LINK_MESSAGE", "");
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Travel Arrangers Android Application Download");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, service_msg + "  " + service_links);
		// Wrapping the intent in a chooser makes the user pick a target app each time rather than
		// using a saved default.
		startActivity(Intent.createChooser(sharingIntent,
				"Share Travel Arrangers"));
	}

	/**
	 * onResume runs after onCreateView and again whenever the fragment returns to view, so the
	 * theme and share status are re-read here, picking up settings changed while another screen
	 * was showing.
	 */
	public void onResume() {
		super.onResume();
		SharedPreferences get_app_theme_pref = getActivity()
				.getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", Context.MODE_PRIVATE);
		String new_org_btn_color = get_app_theme_pref.getString("BACKGROUND_COLOR_NAME","");
		// The text colour is reset to white before the branches run, so black text left over from
		// an earlier white or yellow theme does not linger after switching to another theme.
		btn.setTextColor(Color.WHITE);
		share_link.setTextColor(Color.WHITE);

		if (new_org_btn_color.equalsIgnoreCase("green")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		} else if (new_org_btn_color.equalsIgnoreCase("black")) {
			btn.setBackgroundResource(R.drawable.black_ll);
			share_link.setBackgroundResource(R.drawable.black_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("white")) {
			btn.setBackgroundResource(R.drawable.white_ll);
			btn.setTextColor(Color.BLACK);
			share_link.setBackgroundResource(R.drawable.white_ll);
			share_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Red")) {
			btn.setBackgroundResource(R.drawable.red_ll);
			share_link.setBackgroundResource(R.drawable.red_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Brown")) {
			btn.setBackgroundResource(R.drawable.brown_ll);
			share_link.setBackgroundResource(R.drawable.brown_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Yellow")) {
			btn.setBackgroundResource(R.drawable.yellow_ll);
			btn.setTextColor(Color.BLACK);
			share_link.setBackgroundResource(R.drawable.yellow_ll);
			share_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Sienna")) {
			btn.setBackgroundResource(R.drawable.sienna_ll);
			share_link.setBackgroundResource(R.drawable.sienna_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Pink")) {
			btn.setBackgroundResource(R.drawable.pink_ll);
			share_link.setBackgroundResource(R.drawable.pink_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Purple")) {
			btn.setBackgroundResource(R.drawable.purple_ll);
			share_link.setBackgroundResource(R.drawable.purple_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Orange")) {
			btn.setBackgroundResource(R.drawable.orange_ll);
			share_link.setBackgroundResource(R.drawable.orange_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Default")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		} else {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			share_link.setBackgroundResource(R.drawable.buttonstyle);
		}
		SharedPreferences appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE);
		chk_share_sts_now = appPrefs
				.getString("SHARE_LINK_STATUS", "");
		// Replacing the listener here means turning sharing on or off elsewhere changes what the
		// button does as soon as this fragment resumes.
		if ("On".equalsIgnoreCase(chk_share_sts_now)) {
			share_link.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					share_link_now();
				}
			});
		} else {
			share_link.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					stop_share_err();

				}
			});
		}
	}

	private void show_alert_now() {
		Toast.makeText(getActivity(), "asd testing", 2000).show();
	}
}
