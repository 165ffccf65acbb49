/*
 * Error screen with an animated image and a button that closes it. Touching the image stops its
 * animation and starts it again after a fixed delay; the button finishes the activity.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class Internet_connection_error extends Activity {

ImageView img;
Animation cashani,cashani_2;
Button btn;

/**
 * Delay in milliseconds before a touched image animates again; 2000 is a two-second pause.
 */
private final int SPLASH_DISPLAY_LENGHT=2000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Remove the default line/title bar */
			requestWindowFeature(Window.FEATURE_NO_TITLE);  
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			WindowManager.LayoutParams.FLAG_FULLSCREEN); 
			
			setContentView(R.layout.interneterror);
		
		
		img=(ImageView)findViewById(R.id.imageView1);
		
		cashani=AnimationUtils.loadAnimation(this, R.anim.rounder);
		cashani_2=AnimationUtils.loadAnimation(this, R.anim.shaking);
		btn=(Button)findViewById(R.id.button1);
		
		img.startAnimation(cashani);
		img.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Each touch event (down, moves, up) posts its own delayed restart, so a drag
				// queues several restarts, and each one starts the animation again when it fires.
				img.clearAnimation();
				
				
				/* Restart the animation after a short pause. */
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						img.startAnimation(cashani);
						
					}
				}, SPLASH_DISPLAY_LENGHT);
				
				// Returning true consumes the event, so the image receives the rest of the
				// gesture.
				return true;
			}
		});
		
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finish
				finish();
			}
		});
		
	}
	
	
	@Override
	protected void onDestroy() {
	
		super.onDestroy();
	}

}
