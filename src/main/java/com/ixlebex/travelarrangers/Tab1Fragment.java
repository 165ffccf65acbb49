/*
 * Builds a tab fragment with a search field and two buttons whose backgrounds and text colours
 * follow the theme name stored in the APP_THEME preference file. The theme is applied once when
 * the view is inflated and again in each onResume, which runs later and so decides the look the
 * user sees. One button shows a toast; the other sends a plain-text share intent. That intent is
 * built from a message and link read from the main preference file each time it is tapped.
 */
package com.ixlebex.travelarrangers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Implements OnClickListener, but both buttons get their own anonymous listeners in onCreateView
 * and onResume.
 */
public class Tab1Fragment extends Fragment implements OnClickListener {
	Button btn,shar_link;
	TextView txt;
	EditText search_now;
	ListView lv1;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        //inflate layout
        View view = inflater.inflate(R.layout.tab_frag1_layout, container, false);
        search_now = (EditText)view.findViewById(R.id.editText1);
        btn = (Button) view.findViewById(R.id.button2);
        shar_link = (Button) view.findViewById(R.id.button3);
        // The theme file is separate from the main preferences file that share_link_now reads.
        SharedPreferences new_appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",
				Context.MODE_PRIVATE);

		String new_org_btn_color = new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		// Theme names match case-insensitively, and "Default", an empty name and any unknown name
		// all get buttonstyle. The white and yellow themes also switch both buttons to black text.
		if (new_org_btn_color.equalsIgnoreCase("green")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);
		} else if (new_org_btn_color.equalsIgnoreCase("black")) {
			btn.setBackgroundResource(R.drawable.black_ll);
			shar_link.setBackgroundResource(R.drawable.black_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("white")) {
			btn.setBackgroundResource(R.drawable.white_ll);
			btn.setTextColor(Color.BLACK);
			shar_link.setBackgroundResource(R.drawable.white_ll);
			shar_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Red")) {
			btn.setBackgroundResource(R.drawable.red_ll);
			shar_link.setBackgroundResource(R.drawable.red_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Brown")) {
			btn.setBackgroundResource(R.drawable.brown_ll);
			shar_link.setBackgroundResource(R.drawable.brown_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Yellow")) {
			btn.setBackgroundResource(R.drawable.yellow_ll);
			btn.setTextColor(Color.BLACK);
			shar_link.setBackgroundResource(R.drawable.yellow_ll);
			shar_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Sienna")) {
			btn.setBackgroundResource(R.drawable.sienna_ll);
			shar_link.setBackgroundResource(R.drawable.sienna_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Pink")) {
			btn.setBackgroundResource(R.drawable.pink_ll);
			shar_link.setBackgroundResource(R.drawable.pink_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Purple")) {
			btn.setBackgroundResource(R.drawable.purple_ll);
			shar_link.setBackgroundResource(R.drawable.purple_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Orange")) {
			btn.setTextColor(Color.parseColor("#F0F0F0"));
			shar_link.setBackgroundResource(R.drawable.orange_ll);

		} else if (new_org_btn_color.equalsIgnoreCase("Default")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);

		} else {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);
		}
        // Fields are assigned in onCreateView, so onResume can reuse btn and shar_link only after
        // this view exists.
        btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show_toast();
				
			}
		});
        shar_link.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share_link_now();
				
			}
		});
        
        
        return view;
    }

    /**
     * Reads the share values at tap time, so edits to the main preferences show up without
     * recreating the fragment.
     */
    private void share_link_now() {
		String service_links = "";
		String service_msg = "";
		SharedPreferences appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences",
				Context.MODE_PRIVATE);
		service_links = appPrefs.getString("SHARE_LINK", "");
		service_msg = appPrefs.getString("SHARE_LINK_MESSAGE", "");
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Travel Arrangers Android Application Download");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				service_msg + "  " + service_links);
		// Wrapping the intent in a chooser lets the user pick the receiving app each time.
		startActivity(Intent.createChooser(sharingIntent,
				"Share Travel Arrangers"));
		
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(getActivity(), "Button is clicked!",Toast.LENGTH_LONG).show();
	}

	private void show_toast() {
		Toast.makeText(getActivity(),"Hi whts up!",Toast.LENGTH_LONG).show();
		
	}
	
	@Override
    public void onResume() {
        super.onResume();
        SharedPreferences new_appPrefs = getActivity().getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",
				Context.MODE_PRIVATE);

		String new_org_btn_color = new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		// Text colour is reset to white first so that leaving the white or yellow theme does not
		// keep their black text; only those two branches set it back to black.
		btn.setTextColor(Color.WHITE);
		shar_link.setTextColor(Color.WHITE);
		// Repeats the theming from onCreateView on each resume, so a theme changed on another
		// screen takes effect when this tab becomes visible again. Here the orange branch sets the
		// orange background on both buttons.
		if (new_org_btn_color.equalsIgnoreCase("green")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);
		} else if (new_org_btn_color.equalsIgnoreCase("black")) {
			btn.setBackgroundResource(R.drawable.black_ll);
			shar_link.setBackgroundResource(R.drawable.black_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("white")) {
			btn.setBackgroundResource(R.drawable.white_ll);
			btn.setTextColor(Color.BLACK);
			shar_link.setBackgroundResource(R.drawable.white_ll);
			shar_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Red")) {
			btn.setBackgroundResource(R.drawable.red_ll);
			shar_link.setBackgroundResource(R.drawable.red_ll);		
		} else if (new_org_btn_color.equalsIgnoreCase("Brown")) {
			btn.setBackgroundResource(R.drawable.brown_ll);
			shar_link.setBackgroundResource(R.drawable.brown_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Yellow")) {
			btn.setBackgroundResource(R.drawable.yellow_ll);
			btn.setTextColor(Color.BLACK);
			shar_link.setBackgroundResource(R.drawable.yellow_ll);
			shar_link.setTextColor(Color.BLACK);
		} else if (new_org_btn_color.equalsIgnoreCase("Sienna")) {
			btn.setBackgroundResource(R.drawable.sienna_ll);
			shar_link.setBackgroundResource(R.drawable.sienna_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Pink")) {
			btn.setBackgroundResource(R.drawable.pink_ll);
			shar_link.setBackgroundResource(R.drawable.pink_ll);
		} else if (new_org_btn_color.equalsIgnoreCase("Purple")) {
			btn.setBackgroundResource(R.drawable.purple_ll);
			shar_link.setBackgroundResource(R.drawable.purple_ll);

		} else if (new_org_btn_color.equalsIgnoreCase("Orange")) {
			btn.setBackgroundResource(R.drawable.orange_ll);
			shar_link.setBackgroundResource(R.drawable.orange_ll);

		} else if (new_org_btn_color.equalsIgnoreCase("Default")) {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);

		} else {
			btn.setBackgroundResource(R.drawable.buttonstyle);
			shar_link.setBackgroundResource(R.drawable.buttonstyle);
		}
		 // Sets the share listener again on each resume; it calls the same share_link_now as the
		 // one set in onCreateView.
		 shar_link.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					share_link_now();
					
				}
			});
    }
}
