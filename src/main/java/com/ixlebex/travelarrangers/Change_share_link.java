/*
 * Lets the user edit a share link, a message for it and an on/off status, all kept in a private
 * SharedPreferences file. onCreate first styles the header and button from a separate theme
 * preferences file, then loads the saved values into the views and attaches watchers that clear
 * error marks and keep a remaining-character counter current. The save button checks the inputs,
 * commits them, shows a progress dialog for three seconds and then asks whether to open the link.
 * Yes checks connectivity and starts either Share_page or Internet_connection_error. onDestroy
 * cancels the pending delayed step so it cannot run after the screen is gone.
 */
package com.ixlebex.travelarrangers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Change_share_link extends FragmentActivity {
	Button btn;
	EditText message ;
	TextView maxcount ;
	/**
	 * rpl_str_link_LINE_BREAK is a field, not a local, because the Yes handler reads it later and
	 * passes it to Share_page.
	 */
	String Setting_shr_link ,Settingmessage,Togle_sts,setting_toogle_sts,rpl_str_link_LINE_BREAK;
	ToggleButton toglebtn;
	EditText link ;
	ImageView img ;
	TextView txt;
	/**
	 * Limit used only by the counter and the error marker below; the watchers report against it
	 * but do not stop typing past it.
	 */
	int max=200;
	LinearLayout fgll_top ;
	/**
	 * Created during field initialisation on the main thread, so it is bound to the main looper
	 * and its posted runnables can touch views.
	 */
	Handler handler = new Handler();
	ProgressDialog csprogress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_share_link);
		img = (ImageView) findViewById(R.id.set_icon);
		txt = (TextView) findViewById(R.id.set_ttl);
		txt.setText("Change Share Links");
		img.setImageResource(R.drawable.shriconimg);
		toglebtn = (ToggleButton) findViewById(R.id.toggles);
		link = (EditText) findViewById(R.id.editText1);
		message = (EditText) findViewById(R.id.editText2);
		btn = (Button) findViewById(R.id.button1);
		maxcount = (TextView) findViewById(R.id.textView4);
		fgll_top = (LinearLayout) findViewById(R.id.fgll);
		SharedPreferences new_appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", Context.MODE_PRIVATE);
		String new_org = new_appPrefs.getString("FONT_Size", "");
		String get_color_name  = new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		// An empty value keeps the layout's size; a non-numeric value makes Integer.valueOf throw.
		// setTextSize reads the number as scaled pixels.
		if(!new_org.equalsIgnoreCase(""))
		{
		txt.setTextSize(Integer.valueOf(new_org));
		}
		// An empty name leaves the layout colours untouched. Any unrecognised name falls to the
		// last else, which matches Default. Brown leaves the button's background as the layout set
		// it.
		if(!get_color_name.equals(""))
		{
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
			else if (get_color_name.equalsIgnoreCase("Red"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.red_ll);
			}
			else if (get_color_name.equalsIgnoreCase("Brown"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				
			}
			else if (get_color_name.equalsIgnoreCase("Yellow"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
				txt.setTextColor(Color.parseColor("#000015"));
				btn.setBackgroundResource(R.drawable.yellow_ll);
				btn.setTextColor(Color.BLACK);
			}
			else if (get_color_name.equalsIgnoreCase("Sienna"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.sienna_ll);
			}
			else if (get_color_name.equalsIgnoreCase("Pink"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.pink_ll);
			}
			
			else if (get_color_name.equalsIgnoreCase("Purple"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));	
				btn.setBackgroundResource(R.drawable.purple_ll);
			}
			
			else if (get_color_name.equalsIgnoreCase("Orange"))
			{
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
				txt.setTextColor(Color.parseColor("#F0F0F0"));
				btn.setBackgroundResource(R.drawable.orange_ll);
			}
			else if (get_color_name.equalsIgnoreCase("Default"))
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
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE);
		setting_toogle_sts = appPrefs.getString("SHARE_LINK_STATUS", "");
		Setting_shr_link = appPrefs.getString("SHARE_LINK", "");
		Settingmessage = appPrefs.getString("SHARE_LINK_MESSAGE", "");
		// Any saved status other than "on" in some case, including a missing one, unchecks the
		// toggle.
		if(setting_toogle_sts.equalsIgnoreCase("on"))
		{
			toglebtn.setChecked(true);
		}
		else
		{
			toglebtn.setChecked(false);
		}
		// The message is restored only when a link was saved.
		if(!Setting_shr_link.equals(""))
		{
		link.setText(Setting_shr_link);
		message.setText(Settingmessage);
		}
		link.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removes the mark set by set_link_error as soon as the link is edited.
				link.setError(null);
			}
		});
		message.getLineCount();
		// The first count comes from the saved message string, not the view. For example, a saved
		// 50-character message shows "Remaining 150".
		String str = Settingmessage;
		int length = str.length();
		int NEW_COUNT = max-length;
		maxcount.setText("Remaining "+String.valueOf(NEW_COUNT));
		message.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The error appears only at exactly max characters.
				if (s.length()== max) {

					message.setError("Error");

				}

				// For example, 180 typed characters show "Remaining 20". Past max the number goes
				// negative.
				maxcount.setText("Remaining "+String.valueOf(max-s.length()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clears the mark once the length drops back below max.
				if (s.length() < max)
				message.setError(null);
				
			}
		});	
		btn.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// The stored status is the toggle's visible label. onCreate restores the checked
				// state only when that label equals "on", ignoring case.
				Togle_sts = toglebtn.getText().toString();
				
				String rpl_str_link = link.getText().toString().replace(" ", "");
				rpl_str_link_LINE_BREAK =rpl_str_link.replace("\n", "");
				String add_message =message.getText().toString();
				if( rpl_str_link_LINE_BREAK.length() < 1 ) 
				{
					set_link_error();
				}
				
				else if(message.getText().toString().length()< 1 )
				{
					set_message_error();
				}
				else{	
				// Writes to the same file onCreate reads. commit writes synchronously, so the
				// values are stored before the dialog shows.
				SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = appPrefs.edit();
				prefsEditor.putString("SHARE_LINK_STATUS", Togle_sts);   
				prefsEditor.putString("SHARE_LINK", rpl_str_link_LINE_BREAK);
				prefsEditor.putString("SHARE_LINK_MESSAGE", add_message);
				prefsEditor.commit();
				csprogress = new ProgressDialog(Change_share_link.this);
			    csprogress.setMessage("Updating  Share link ");
			    // The dialog cannot be dismissed by the user; only the delayed runnable closes it.
			    csprogress.setCancelable(false);
			    csprogress.setTitle("Updating...");
			    csprogress.setCanceledOnTouchOutside(false);
			    csprogress.show();
			    // show the progress dialog briefly, then ask whether to open the link
			    handler.postDelayed(new Runnable() {
			        public void run() {
			                
			            csprogress.dismiss();
			          
			       final Context context = Change_share_link.this;
					Builder builder1 = new Builder(context);
					builder1.setTitle("Share Link");
					builder1.setIcon(R.drawable.shriconimg);
					builder1.setMessage("Do You want to view Your Share Link");
					builder1.setCancelable(false);
					builder1.setPositiveButton("Yes",
					        new DialogInterface.OnClickListener() {
					        	@Override
								public void onClick(DialogInterface dialog, int id) {
									
									dialog.cancel();
									// getActiveNetworkInfo returns null when no network is active,
									// so both the null check and isConnected are needed before
									// leaving for the web page.
									ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
									NetworkInfo ni = cm.getActiveNetworkInfo();
									if (ni != null && ni.isConnected()) {
										
										Intent myintent_web = new Intent(Change_share_link.this, Share_page.class);
										// Sends the cleaned link from the most recent save.
										myintent_web.putExtra("LINK_URL" , rpl_str_link_LINE_BREAK);
										startActivity(myintent_web);
									} 
									else 
									{
										Intent er_intent = new Intent(Change_share_link.this, Internet_connection_error.class);
										startActivity(er_intent);
									}
								}

								
					        });
					// No only closes the prompt; the values stay saved.
					builder1.setNegativeButton("No",
					        new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									
								}
							});

					AlertDialog alert11 = builder1.create();	
					alert11.show();
			        }
			    }, 3000);

					
					
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending runnable on this handler, so the delayed prompt is
		// not shown on a window that no longer exists.
		handler.removeCallbacksAndMessages(null);
		// csprogress is null until the first successful save.
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
	/**
	 * The mark stays until the link watcher clears it on the next edit.
	 */
	private void set_link_error() {
		link.setError("Please Enter Your website Link");
	
		
	}
	/**
	 * Cleared by the message watcher's afterTextChanged on the next edit, since the length is then
	 * below max.
	 */
	private void set_message_error() {

		message.setError("Please Enter Your Message");	
	}	
	
}
