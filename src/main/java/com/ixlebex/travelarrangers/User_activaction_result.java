/*
 * Shows the outcome of a user activation: it applies the title size and header colors from the
 * theme preferences, then reads the stored customer id and the newly entered id passed by
 * User_activaction and shows both in one text view.
 */
package com.ixlebex.travelarrangers;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class User_activaction_result extends FragmentActivity
{
	/**
	 * txt is the header title; txt2 shows the two ids.
	 */
	TextView txt2,txt;
	/**
	 * Filled from the intent extras in onCreate.
	 */
	String GET_MY_CUSTID,GET_PASSWORD_MY,GET_NEW_USER_CUST_ID;
	String serverURL;
	ImageView img;
	private String Content;
	LinearLayout fgll_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.user_activac_result);
		fgll_top=(LinearLayout)findViewById(R.id.fgll);
		img=(ImageView)findViewById(R.id.set_icon);
		txt=(TextView)findViewById(R.id.set_ttl);
		// Same matching as the activation screen: an empty color name keeps the layout colors, and
		// an unknown name gets the dark default header.
		SharedPreferences new_appPrefs = this.getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME", 0); 
		String new_org = new_appPrefs.getString("FONT_Size", "");
		String get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
		
		if(!new_org.equalsIgnoreCase(""))
		{
			// A non-integer FONT_Size makes Integer.valueOf throw NumberFormatException.
			txt.setTextSize(Integer.valueOf(new_org));		
		}
		
		 if(!get_color_name.equals("")){
	        	if(get_color_name.equalsIgnoreCase("green")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
	    			txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}else if(get_color_name.equalsIgnoreCase("black")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#000000"));
	        		txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}else if(get_color_name.equalsIgnoreCase("white")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0"));
	    			txt.setTextColor(Color.parseColor("#000015"));
	        	}else if(get_color_name.equalsIgnoreCase("Red")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}
				else if(get_color_name.equalsIgnoreCase("Brown")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#A52A2A"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}else if(get_color_name.equalsIgnoreCase("Yellow")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#FFFF00"));
					txt.setTextColor(Color.parseColor("#000015"));
	        	}
				 else if(get_color_name.equalsIgnoreCase("Sienna")){
					fgll_top.setBackgroundColor(Color.parseColor("#A0522D"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}else if(get_color_name.equalsIgnoreCase("Pink")){
	        		fgll_top.setBackgroundColor(Color.parseColor("#FF0198"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}
				else if(get_color_name.equalsIgnoreCase("Purple")){
					fgll_top.setBackgroundColor(Color.parseColor("#7E0B80"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}
				else if(get_color_name.equalsIgnoreCase("Orange")){
					fgll_top.setBackgroundColor(Color.parseColor("#ECAB05"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}
				else if(get_color_name.equalsIgnoreCase("Default")){
					fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}else{
	        		fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
					txt.setTextColor(Color.parseColor("#F0F0F0"));
	        	}
	        }
		txt.setText("User Activaction");
		img.setImageResource(R.drawable.useractivactionicon);
		// getExtras() returns null when the intent has no extras, so this screen has to be started
		// with the keys User_activaction puts; a single missing key gives a null string.
		GET_MY_CUSTID=getIntent().getExtras().getString("customer_id_org");
		GET_PASSWORD_MY=getIntent().getExtras().getString("password_org");
		GET_NEW_USER_CUST_ID=getIntent().getExtras().getString("new_user_cust_id");
		
		txt2=(TextView)findViewById(R.id.textView1);
		// The ids are joined with one space, for example "C100" and "C200" show as "C100 C200"; a
		// missing extra appears as the text "null".
		txt2.setText(GET_MY_CUSTID+" "+GET_NEW_USER_CUST_ID);
	
	}
	

}
