/*
 * Shows the user's profile picture full-screen, using the file path stored under USER_IMG in the
 * app's preferences. When no path is stored or the file at that path does not exist, it shows the
 * usericon drawable instead. The close button ends the activity.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

public class User_profile_pic_popup extends Activity{

	ImageView img;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.userimageviewfullscreen);
		img = (ImageView)findViewById(R.id.imageView1);
		btn =(Button)findViewById(R.id.closebtn);
		
		
		SharedPreferences appPrefs = getSharedPreferences("com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);
		appPrefs.getString("username","");
		String user_image =  appPrefs.getString("USER_IMG","");
		
		if (user_image.equals("")) {
			img.setImageResource(R.drawable.usericon);
		}else{
			
			File file = new File(user_image);
			if (file.exists()) {
				// decodeFile loads the whole image at full size and returns null when the file
				// cannot be decoded, in which case setImageBitmap leaves the view blank.
				Bitmap bitmap = BitmapFactory.decodeFile(user_image);
				img.setImageBitmap(bitmap);
			}else{
				img.setImageResource(R.drawable.usericon);
			}
			
		
			
		}
		
		
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish removes this screen and returns to whatever activity opened it.
				finish();
			}
		});
		
	}
	
	
	
}
