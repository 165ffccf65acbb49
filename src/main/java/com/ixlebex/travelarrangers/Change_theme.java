/*
 * Shows a settings screen where the user picks a font size and a background colour from two
 * spinners, and saves both the chosen positions and their display text to a private preference
 * file. onCreate restores any saved values and colours the header, title and button. The button's
 * click handler then writes the new choices and shows a blocking progress dialog for three
 * seconds. myRunnable re-reads the same preferences and re-applies the theme every UPDATE_RATE
 * milliseconds; onResume starts it, and onPause and onDestroy stop it, all through the one shared
 * Handler.
 */
package com.ixlebex.travelarrangers;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Change_theme extends FragmentActivity{
	/**
	 * SPIN offers the font sizes and back_g the background colours; their item-selected listeners
	 * copy the chosen position into pass_font_id or pass_background_color_code.
	 */
	Spinner SPIN,back_g;
	LinearLayout li,fgll_top;
	TextView txt,bg_ttl,font_ttl;
	Button btn;
	ImageView img;
	ArrayAdapter<CharSequence> change_back_adp;
	/**
	 * Spinner positions as decimal strings, filled by the item-selected listeners and written to
	 * preferences on click.
	 */
	String pass_font_id,pass_background_color_code;
	/**
	 * Created at the end of onCreate; onResume, myRunnable and the click handler all post to it,
	 * so it must exist before any of them runs.
	 */
	Handler mHandler;
	ProgressDialog csprogress;

	 /**
	  * Delay in milliseconds between re-applications of the saved theme by myRunnable.
	  */
	 protected static final long UPDATE_RATE = 3000;
	 @Override
	     protected void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
	         // requestWindowFeature must be called before setContentView, so the window setup
	         // comes first.
	         requestWindowFeature(Window.FEATURE_NO_TITLE); 
	 		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	         setContentView(R.layout.change_theme_app);
	 		img = (ImageView) findViewById(R.id.set_icon);
			txt = (TextView) findViewById(R.id.set_ttl);
			txt.setText("Change Theme");
			img.setImageResource(R.drawable.theme);

	         SPIN = (Spinner) findViewById(R.id.spinner1);
	         back_g = (Spinner) findViewById(R.id.spinner2);
	         font_ttl = (TextView) findViewById(R.id.textView1);
	         bg_ttl = (TextView) findViewById(R.id.textView2);
	         li = (LinearLayout) findViewById(R.id.lay_out);
	         fgll_top = (LinearLayout)findViewById(R.id.fgll);
	         btn = (Button) findViewById(R.id.button1);
	         
	         
	         // Create an ArrayAdapter using the string array and a default spinner layout
	         ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
	                 R.array.FONT_SIZE, android.R.layout.simple_spinner_item);
	         // Positions follow the order of the FONT_SIZE array; the position is what gets stored
	         // as FONT_ITEM_ID and restored with setSelection.
	         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	         SPIN.setAdapter(adapter);
	         
	    
	         
	         
	         // Create an ArrayAdapter using the string array and a default spinner layout
	         change_back_adp = ArrayAdapter.createFromResource(this,
	                 R.array.BACKGROUND, android.R.layout.simple_spinner_item);
	         change_back_adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	         back_g.setAdapter(change_back_adp);
	         
	         
	         
			
		// The same file the click handler writes and myRunnable reads; the empty-string defaults
		// mark values that were never saved.
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
		
	 	String setting_toogle_sts=appPrefs.getString("FONT_ITEM_ID", "");
	 	String setting_bgcolor=appPrefs.getString("BACKGROUND_COLOR_CODE", "");
	 	
	 	String new_org=appPrefs.getString("FONT_Size", "");
	 	String get_color_name=appPrefs.getString("BACKGROUND_COLOR_NAME", "");
	 	
	 	// Runs only after a first save: the stored position reselects the spinner, and stored size
	 	// text such as "18" becomes an 18 sp title through Integer.valueOf and widening to float.
	 	if(!setting_toogle_sts.equals("")){
			
		 	SPIN.setSelection(Integer.valueOf(setting_toogle_sts));
			
			txt.setTextSize(Integer.valueOf(new_org));

			
 		}
	 	// Skipped on first run, so the layout's own colours stay until myRunnable's first pass.
	 	if(!get_color_name.equals("")){
			
		 	back_g.setSelection(Integer.valueOf(setting_bgcolor));
			
			
			
			// Names match without regard to case; white and yellow get a dark title and black
			// button text, and the other colours a light title.
			if(get_color_name.equalsIgnoreCase("green"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.buttonstyle);
			 }
			 else if(get_color_name.equalsIgnoreCase("black"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#000000"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.black_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("white"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
				 txt.setTextColor(Color.parseColor("#000015"));
				 btn.setBackgroundResource(R.drawable.white_ll);
				 btn.setTextColor(Color.BLACK);
			 }
			 else if(get_color_name.equalsIgnoreCase("Red"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.red_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Brown"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.brown_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Yellow"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				 txt.setTextColor(Color.parseColor("#000015"));
				 btn.setBackgroundResource(R.drawable.yellow_ll);
				 btn.setTextColor(Color.BLACK);
			 }
			 else if(get_color_name.equalsIgnoreCase("Sienna"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.sienna_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Pink"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.pink_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Purple"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.purple_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Orange"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.orange_ll);
			 }
			 else if(get_color_name.equalsIgnoreCase("Default"))
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.buttonstyle);
			 }
			 else 
			 {
				 fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
				 txt.setTextColor(Color.parseColor("#F0F0F0"));
				 btn.setBackgroundResource(R.drawable.buttonstyle);
			 }
				 
	 	}
	 	
	         SPIN.setOnItemSelectedListener(new OnItemSelectedListener() {
	 			@Override
	 			public void onNothingSelected(AdapterView<?> arg0) {
	 				
	 			}

	 			@Override
	 			public void onItemSelected(AdapterView<?> parent, View view,
	 					int position, long id) {
	 	           // Only the position is kept here; the visible text is read from the spinner at
	 	           // click time.
	 	           pass_font_id = Integer.toString(position);
	            
	 			}
	 		});
	         
	 back_g.setOnItemSelectedListener(new OnItemSelectedListener() {
	 			@Override
	 			public void onNothingSelected(AdapterView<?> arg0) {
	 				
	 			}

	 			@Override
	 			public void onItemSelected(AdapterView<?> parent, View view,int position, long orgid) {
	 			
	 				pass_background_color_code = Integer.toString(position);
	 				
	 			}
	 		});
	         
	 btn.setOnClickListener(new OnClickListener() {
	
	  @SuppressWarnings("deprecation")
		@Override
	  public void onClick(View v) {
		  // The displayed text of each spinner is saved as the font size and colour name, next to
		  // their positions.
		  String font_size = SPIN.getSelectedItem().toString();
		  String back_color_name = back_g.getSelectedItem().toString();

		 SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
		 SharedPreferences.Editor prefsEditor = appPrefs.edit();
		 
		 prefsEditor.putString("FONT_ITEM_ID", pass_font_id);
		 prefsEditor.putString("FONT_Size", font_size);
		 prefsEditor.putString("BACKGROUND_COLOR_CODE", pass_background_color_code);
		 prefsEditor.putString("BACKGROUND_COLOR_NAME", back_color_name);
		  
	     // commit writes synchronously, so the values are stored before the dialog appears and
	     // before myRunnable next reads them.
	     prefsEditor.commit();    
	     
	     
	     // Back and outside touches cannot close the dialog; only the delayed Runnable dismisses
	     // it, 3000 ms later, which is one UPDATE_RATE period in which a resumed activity's
	     // myRunnable is due to run.
	     csprogress = new ProgressDialog(Change_theme.this);
	     	csprogress.setMessage("Updating App Theme ");
			csprogress.setCancelable(false);
			csprogress.setTitle("Updating...");
			csprogress.setCanceledOnTouchOutside(false);
			csprogress.show();

				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						
						csprogress.dismiss();
						Toast.makeText(getApplicationContext(),"Updates complete", Toast.LENGTH_LONG).show();

					}
				}, 3000);   
	 	    
	  }
	  });        
	         
	       
	        mHandler = new Handler();
	        
	        
	         
	     }
	 
	 // Periodically re-applies the saved theme settings
	 private final Runnable myRunnable = new Runnable() {
		    // Reads the preferences again on each pass, so a theme saved by the click handler
		    // shows without restarting. The last line reposts the runnable, which forms a loop.
		    public void run() {
		    	
		    	SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
				
			 	String setting_toogle_sts=appPrefs.getString("FONT_ITEM_ID", "");
			 	
			 	String new_org=appPrefs.getString("FONT_Size", "");
			 	String get_color_name=appPrefs.getString("BACKGROUND_COLOR_NAME", "");
			 	
			 	// Besides the title size, the spinner's shown item is restyled as 20 sp bold black
			 	// text on every pass.
			 	if(!setting_toogle_sts.equals("")){

					txt.setTextSize(Integer.valueOf(new_org));
					TextView cat = (TextView) SPIN.getSelectedView();
					cat.setTextColor(Color.BLACK);
					cat.setTextSize(20);
					cat.setTypeface(null, Typeface.BOLD);
					
				 	
					
		 		}
			 	// Unlike in onCreate, this chain runs even when no colour name is saved, and an
			 	// empty name falls to the final else. Every branch sets the button text colour, so
			 	// switching away from white or yellow resets it to white.
			 	if(get_color_name.equalsIgnoreCase("green"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.buttonstyle);
					 btn.setTextColor(Color.WHITE);

				 }
				 else if(get_color_name.equalsIgnoreCase("black"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#000000"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.black_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("white"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
					 txt.setTextColor(Color.parseColor("#000015"));
					 btn.setBackgroundResource(R.drawable.white_ll);
					 btn.setTextColor(Color.BLACK);
				 }
				 else if(get_color_name.equalsIgnoreCase("Red"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.red_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Brown"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.brown_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Yellow"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
					 txt.setTextColor(Color.parseColor("#000015"));
					 btn.setBackgroundResource(R.drawable.yellow_ll);
					 btn.setTextColor(Color.BLACK);
				 }
				 else if(get_color_name.equalsIgnoreCase("Sienna"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.sienna_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Pink"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.pink_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Purple"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.purple_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Orange"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.orange_ll);
					 btn.setTextColor(Color.WHITE);
				 }
				 else if(get_color_name.equalsIgnoreCase("Default"))
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.buttonstyle);
					 btn.setTextColor(Color.WHITE);
				 }
				 else 
				 {
					 fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					 txt.setTextColor(Color.parseColor("#F0F0F0"));
					 btn.setBackgroundResource(R.drawable.buttonstyle);
					 btn.setTextColor(Color.WHITE);
				 }
		    	
		        // Reposting from inside run keeps the cycle going at UPDATE_RATE intervals until
		        // the callback is removed.
		        mHandler.postDelayed(myRunnable, UPDATE_RATE);
		    }
		};

	     /**
	      * Starts the reapply loop after a first delay of UPDATE_RATE; onPause removes it again,
	      * so the loop is stopped whenever the activity is paused.
	      */
	     @Override
	     protected void onResume() {
	         super.onResume();
	         //... Start tasks that update UI.
	         mHandler.postDelayed(myRunnable, UPDATE_RATE);
	     }

	     @Override
	     protected void onPause() {
	         super.onPause();
	         // Removing the pending run breaks the self-reposting loop; without it the runnable
	         // would keep changing views while the activity is paused.
	         mHandler.removeCallbacks(myRunnable);
	     }

	     @Override
	     protected void onDestroy() {
	         super.onDestroy();
	         // A null token clears every pending callback on this handler, including the click's
	         // delayed dismiss, so the dialog is dismissed directly below.
	         mHandler.removeCallbacksAndMessages(null);
	         if (csprogress != null) {
	             csprogress.dismiss();
	         }
	     }
	 
	 
	 
	}
