/*
 * Gates entry to the app behind a stored security PIN. onCreate reads the PIN status and passcode
 * from shared preferences; when the lock is unset or "off" it forwards straight to Index_activity,
 * otherwise it shows the PIN screen, styles it from a separate theme preferences file and waits
 * for the button. A matching entry leads after a short delay to Main_activity_listview, while an
 * empty or wrong entry raises one of the two modal alerts. The image view opens Forget_pin in both
 * cases.
 */
package com.ixlebex.travelarrangers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Security_stst extends FragmentActivity 
{
  EditText enter_pin;
  Button btn;
  TextView txt,txt_view;
  ImageView img,img_vv;
  ProgressBar pro;
 /**
  * pinsts holds PIN_STATUS and passwords holds PIN_PASSCOD, each read as "" when the key is
  * absent.
  */
 String pinsts,passwords;
 LinearLayout fgll_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the title and
		// fullscreen flags are set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);setContentView(R.layout.pinsecurity_ll);
        SharedPreferences appPrefs =getSharedPreferences("com.ixlebex.travelarrangers_preferences",MODE_PRIVATE);		
        pinsts=appPrefs.getString("PIN_STATUS", "");
        passwords=appPrefs.getString("PIN_PASSCOD", "");
	    img_vv=(ImageView) findViewById(R.id.imageView1);

        // The lock counts as on for any status other than empty or "off", compared ignoring case:
        // "ON" or "yes" show the PIN screen, while "" or "OFF" go to the else branch.
        if (!pinsts.equalsIgnoreCase("") && !pinsts.equalsIgnoreCase("off") ) 
		{
        	img=(ImageView) findViewById(R.id.set_icon);
        	txt=(TextView) findViewById(R.id.set_ttl);
    		pro=(ProgressBar) findViewById(R.id.progressBar1);
    		txt_view=(TextView) findViewById(R.id.textView1);
    	    enter_pin=(EditText) findViewById(R.id.editText1);
    	    btn=(Button) findViewById(R.id.button1);
    	    fgll_top=(LinearLayout) findViewById(R.id.fgll);

    		img.setBackgroundResource(R.drawable.changepassword);
    		txt.setText("Enter Security Pin");
    		pro.setVisibility(View.GONE);
    		txt_view.setVisibility(View.GONE);
     	   // Theme settings come from a second preferences file, so only the title text, header
     	   // layout and button are restyled here.
     	   SharedPreferences new_appPrefs =getSharedPreferences("com.ixlebex.travelarrangers_preferences_APP_THEME",MODE_PRIVATE);
    	String new_org=new_appPrefs.getString("FONT_Size", "");
    	String get_color_name=new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");
    	if (!new_org.equalsIgnoreCase("")) 
    	{
			 // FONT_Size is parsed with Integer.valueOf, so a stored "18" sets 18 as the title
			 // size and a non-numeric value throws NumberFormatException.
			 txt.setTextSize(Integer.valueOf(new_org));
	     } 
    	
    	// With no stored colour name, none of the branches runs and the layout keeps its own
    	// colours.
    	if (!get_color_name.equals("")) 
    	 {
			 if (get_color_name.equalsIgnoreCase("green")) 
			 {
				 
			    fgll_top.setBackgroundColor(Color.parseColor("#009B01"));
			    txt.setTextColor(Color.parseColor("#F0F0F0"));
			    btn.setBackgroundResource(R.drawable.buttonstyle);
			    
			    
			 } 
			 else if (get_color_name.equalsIgnoreCase("black"))
			 {
                 fgll_top.setBackgroundColor(Color.parseColor("#000000"));
                 txt.setTextColor(Color.parseColor("#F0F0F0"));
                 btn.setBackgroundResource(R.drawable.black_ll);
			 }
			  else if (get_color_name.equalsIgnoreCase("white"))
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
			     btn.setBackgroundResource(R.drawable.brown_ll);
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
  				 btn.setBackgroundResource(R.drawable.pink_ll);
  				 txt.setTextColor(Color.parseColor("#F0F0F0"));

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
  		      else{
    				 fgll_top.setBackgroundColor(Color.parseColor("#00002F"));
    				 txt.setTextColor(Color.parseColor("#F0F0F0"));
    				 btn.setBackgroundResource(R.drawable.buttonstyle);	  
  		      }
  		      }

		 
    	    // Only afterTextChanged acts: it swaps the right-hand icon between tick when the field
    	    // has text and okic when it is empty.
    	    enter_pin.addTextChangedListener(new TextWatcher() {

	    		@Override
	    		public void onTextChanged(CharSequence s, int start, int before,int count)
	    		{
	    		}
	    		
	    		@Override
	    		public void beforeTextChanged(CharSequence s, int start, int count,int after) 
	    		{
	    		}
	    		
	    		@Override
	    		public void afterTextChanged(Editable s) 
	    		{
	    		if(s.length() >0)
	    		{
	    		Drawable errorIcon = getResources().getDrawable(R.drawable.tick);
	    		// setCompoundDrawables draws with the drawable's own bounds, so they are set to
	    		// the intrinsic size first or the icon would not show at its proper size.
	    		errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
	    		enter_pin.setCompoundDrawables(null, null, errorIcon, null);
	    		}
	    		
	    		else
	    		{
	    		Drawable errorIcon = getResources().getDrawable(R.drawable.okic);
	    		errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
	    		enter_pin.setCompoundDrawables(null, null, errorIcon, null);

	    		}
	    		}
	    		} 
	    		);
    	   
	    	btn.setOnClickListener(new View.OnClickListener() 
	    	{
				
				@Override
				public void onClick(View arg0) 
				{
					String convert_pass=enter_pin.getText().toString();
					// Checks run in order: empty first, then an exact, case-sensitive match
					// against the stored passcode. If PIN_PASSCOD is missing it reads as "", so no
					// non-empty entry can match it.
					if (enter_pin.getText().toString().length()<1) 
					{
						empty_alert();
					}
					
					else if (!convert_pass.equals(passwords))
					{
						 // A wrong entry is cleared before the alert so the user starts the PIN
						 // again from an empty field.
						 enter_pin.setText("");
						wrong_pin();
					}
					
					else
					{
						pro.setVisibility(View.VISIBLE);
			    		txt_view.setVisibility(View.VISIBLE);
			    		// Disabling the button keeps repeat taps from queueing more delayed
			    		// launches during the two-second wait.
			    		btn.setEnabled(false);                           
                        InputMethodManager inputManager = (InputMethodManager)
			    	            						getSystemService(INPUT_METHOD_SERVICE); 
			    			    // Hides the soft keyboard using the token of the view that
			    			    // currently has focus, so the progress message is not covered.
			    			    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						final Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
						  @Override
						  public void run() 
						  {
		                Intent lgintent=new Intent(Security_stst.this,Main_activity_listview.class);
			    		startActivity(lgintent);
			    		// finish() drops the PIN screen, so backing out of the main list does not
			    		// return to it.
			    		finish();						  }
						}, 2000);
						
					}
					
				}
			});
    	    
		
		}
        	else 
			{
				// With the lock off the PIN views are never looked up and the activity moves on to
				// Index_activity at once.
				Intent lgintent=new Intent(Security_stst.this,Index_activity.class);
		    		startActivity(lgintent);
		    		finish();
		
		}
        
        // This runs after both branches; Forget_pin is started without finish(), so backing out of
        // it returns here.
        img_vv.setOnClickListener(new View.OnClickListener() 
    	{
			
			@Override
			public void onClick(View v)
			{
			Intent f_intent=new Intent(Security_stst.this,Forget_pin.class);
		    startActivity(f_intent);
				
			}
		});
	}
        
	
	
	/**
	 * Both alerts are non-cancelable, so only their Ok button closes them, and it leaves the PIN
	 * field as it was.
	 */
	private void empty_alert() 
	  {

	        AlertDialog.Builder builder1 = new AlertDialog.Builder(Security_stst.this);
	        builder1.setTitle("Empty Security Pin");
	        builder1.setIcon(R.drawable.ericin);
	        builder1.setMessage("Please Enter Your Security Pin");
	        builder1.setCancelable(false);
	        builder1.setPositiveButton("Ok",
	                new DialogInterface.OnClickListener() 
	        {
	                    public void onClick(DialogInterface dialog, int id) 
	                    {
	                    	 dialog.cancel();                   	    
	            	   	  }
	        });
	        
	        AlertDialog alert11 = builder1.create();
	        alert11.show();
		}
	
	/**
	 * Shown after the field has already been cleared by the click handler.
	 */
	private void wrong_pin() 
	  {

	        AlertDialog.Builder builder1 = new AlertDialog.Builder(Security_stst.this);
	        builder1.setTitle("Wrong Pin");
	        builder1.setIcon(R.drawable.ericin);
	        builder1.setMessage("Please Enter correct Security Pin");
	        builder1.setCancelable(false);
	        builder1.setPositiveButton("Ok",
	                new DialogInterface.OnClickListener() 
	        {
	                    public void onClick(DialogInterface dialog, int id) 
	                    {
	                    	 dialog.cancel();                   	    
	            	   	  }
	        });
	        
	        AlertDialog alert11 = builder1.create();
	        alert11.show();
		}
	

	}
