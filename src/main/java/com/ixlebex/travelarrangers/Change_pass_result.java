/*
 * Shows the result text passed in the "password_reset" extra under a Change Password header, and
 * closes on its button.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Change_pass_result extends Activity
{
	TextView txt,txt_result;
	ImageView img;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordresetresult);
		img=(ImageView) findViewById(R.id.set_icon);
		txt=(TextView) findViewById(R.id.set_ttl);
		txt_result=(TextView) findViewById(R.id.textView1);
		btn=(Button) findViewById(R.id.button1);
		img.setImageResource(R.drawable.changepassword);
		txt.setText("Change Password");
		// Throws if the screen is started without extras. ResultScreensTest shows the text
		// "password reset" arriving here from Change_Password_now.
		txt_result.setText(getIntent().getExtras().getString("password_reset"));
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
