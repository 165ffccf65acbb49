/*
 * Loads the address passed in the LINK_URL extra into a WebView.
 */
package com.ixlebex.travelarrangers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Share_page extends Activity
{
	WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharepage);
		web=(WebView) findViewById(R.id.webView1);
		// keep the pages inside the app
		web.setWebViewClient(new WebViewClient());
		// Throws if started without extras. From Location_pass the value is the stored share link,
		// or "" when none was saved.
		web.loadUrl(getIntent().getExtras().getString("LINK_URL"));
	}
}
