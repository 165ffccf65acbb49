/*
 * Confirmation screen shown after a PIN change, with a success image and a Change Pin header; its
 * button closes it.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Thanks_pin_change extends Activity
{
	TextView txt;
	ImageView img;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thanks_pinchanged);
		img=(ImageView) findViewById(R.id.set_icon);
		txt=(TextView) findViewById(R.id.set_ttl);
		btn=(Button) findViewById(R.id.button1);
		// ResultScreensTest shows Change_pin opening this screen three seconds after a PIN is
		// saved.
		img.setImageResource(R.drawable.successimg);
		txt.setText("Change Pin");
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
