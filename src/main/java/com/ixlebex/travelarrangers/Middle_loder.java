/*
 * Waiting screen that shows "Please wait..." with its button hidden, then opens Login after three
 * seconds and finishes itself. Back presses are held back for the whole wait.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Middle_loder extends Activity
{
	ProgressBar pro;
	TextView txt;
	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loaders);
		pro=(ProgressBar) findViewById(R.id.progressBar1);
		txt=(TextView) findViewById(R.id.textView1);
		btn=(Button) findViewById(R.id.button1);

		btn.setVisibility(View.GONE);
		txt.setText("Please wait...");
		final Handler handler = new Handler();
		// Runs on the main thread after 3000 ms. Finishing after the start keeps this screen out
		// of the back stack behind Login.
		handler.postDelayed(new Runnable() {
			@Override
			public void run()
			{
				Intent lgintent=new Intent(Middle_loder.this,Login.class);
				startActivity(lgintent);
				finish();
			}
		}, 3000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Back is not passed to the default handler, while every other key is.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
