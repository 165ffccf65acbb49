/*
 * Lets the user pick an image through the system content picker, previews it with its pixel size,
 * and on confirmation saves its file path as the profile image. onCreate styles the header from a
 * theme preferences file and shows any image already saved under USER_IMG in a second preferences
 * file. onActivityResult decodes the picked image, resolves its path into the result field through
 * getRealPathFromURI, and reveals the add button. myimg saves result, so it only has a path after
 * a pick. The Handler is shared by myimg's delayed task and onDestroy, which cancels it.
 */
package com.ixlebex.travelarrangers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class Pick_image_from_galary extends FragmentActivity {
	/**
	 * Request code passed to startActivityForResult; onActivityResult only acts on replies
	 * carrying it.
	 */
	protected static final int SELECT_PHOTO = 0;
	Button picimg_btn, add_btn;
	ImageView img_ttl, pic_imgview;
	TextView txt_ttl, textvv;
	Uri selectedImage;
	String str;
	LinearLayout fgll_top;
	Handler handler = new Handler();
	ProgressDialog csprogress;
	 /**
	  * File path from the last getRealPathFromURI call; myimg writes it to USER_IMG, and it stays
	  * null until a pick is resolved.
	  */
	 String result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.add_pick);
		txt_ttl = (TextView) findViewById(R.id.set_ttl);
		img_ttl = (ImageView) findViewById(R.id.set_icon);
		textvv = (TextView) findViewById(R.id.textView1);
		picimg_btn = (Button) findViewById(R.id.button1);
		pic_imgview = (ImageView) findViewById(R.id.imageView1);
		add_btn = (Button) findViewById(R.id.button2);
		fgll_top = (LinearLayout) findViewById(R.id.fgll);

		img_ttl.setImageResource(R.drawable.galleryicon);
		// Hidden until an image is picked; onActivityResult shows it and myimg's delayed task
		// hides it again.
		add_btn.setVisibility(View.GONE);
		/**
		 * Reads the font size and background colour from the shared
		 * preferences; this is used to format every activity.
		 */
		String get_font_size, get_color_name;
		// Theme settings live in a separate preferences file from the one that holds USER_IMG.
		SharedPreferences new_appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences_APP_THEME",
				Context.MODE_PRIVATE);
		get_font_size = new_appPrefs.getString("FONT_Size", "");
		get_color_name = new_appPrefs.getString("BACKGROUND_COLOR_NAME", "");

		// An empty value keeps the layout's text size; otherwise the value must be a decimal
		// integer string such as "18", because Integer.valueOf parses it.
		if (!get_font_size.equalsIgnoreCase("")) {
			txt_ttl.setTextSize(Integer.valueOf(get_font_size));

		}

		// Names are matched ignoring case, so "red" and "RED" both take the Red branch. Light
		// headers (White, Yellow) get dark title and button text. "Default" and any unknown name
		// set a dark header with light text and leave the button style unchanged.
		if (!get_color_name.equals("")) {
			if (get_color_name.equalsIgnoreCase("green")) {
				fgll_top.setBackgroundColor(Color.parseColor("#009B01")); // green
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.buttonstyle);
			} else if (get_color_name.equalsIgnoreCase("black")) {
				fgll_top.setBackgroundColor(Color.parseColor("#000000"));// black
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0")); // white
				add_btn.setBackgroundResource(R.drawable.black_ll);
			} else if (get_color_name.equalsIgnoreCase("white")) {
				fgll_top.setBackgroundColor(Color.parseColor("#F0F0F0")); // white
				txt_ttl.setTextColor(Color.parseColor("#000015")); // black
				add_btn.setBackgroundResource(R.drawable.white_ll);
				add_btn.setTextColor(Color.BLACK);
			} else if (get_color_name.equalsIgnoreCase("Red")) {
				fgll_top.setBackgroundColor(Color.parseColor("#DE0000"));// Red
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.red_ll);
			} else if (get_color_name.equalsIgnoreCase("Brown")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A52A2A")); // Brown
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.brown_ll);
			} else if (get_color_name.equalsIgnoreCase("Yellow")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FFFF00")); // Yellow
				txt_ttl.setTextColor(Color.parseColor("#000015")); // black
				add_btn.setBackgroundResource(R.drawable.yellow_ll);
				add_btn.setTextColor(Color.BLACK);
			} else if (get_color_name.equalsIgnoreCase("Sienna")) {
				fgll_top.setBackgroundColor(Color.parseColor("#A0522D")); // sienna
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.sienna_ll);
			} else if (get_color_name.equalsIgnoreCase("Pink")) {
				fgll_top.setBackgroundColor(Color.parseColor("#FF0198")); // pink
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.pink_ll);
			} else if (get_color_name.equalsIgnoreCase("Purple")) {
				fgll_top.setBackgroundColor(Color.parseColor("#7E0B80")); // Purple
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
				add_btn.setBackgroundResource(R.drawable.purple_ll);
			} else if (get_color_name.equalsIgnoreCase("Orange")) {
				fgll_top.setBackgroundColor(Color.parseColor("#ECAB05")); // Orange
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));;
				add_btn.setBackgroundResource(R.drawable.orange_ll);
			}else if (get_color_name.equalsIgnoreCase("Default")) {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));// Default
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
			} else {
				fgll_top.setBackgroundColor(Color.parseColor("#00002F"));// Default
				txt_ttl.setTextColor(Color.parseColor("#F0F0F0"));
			}
		}

		picimg_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent();
				photoPickerIntent.setType("image/*");
				photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
				photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
				startActivityForResult(photoPickerIntent, SELECT_PHOTO);
			}
		});

		pic_imgview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens User_profile_pic_popup without passing any data in the intent.
				startActivity(new Intent(Pick_image_from_galary.this, User_profile_pic_popup.class));
			}
		});

		add_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myimg();
			}
		});

		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences",
				Context.MODE_PRIVATE);

		// USER_IMG holds a file path saved by myimg; empty means no image has been saved yet.
		String img_url = appPrefs.getString("USER_IMG", "");
		if (img_url.equals("")) {

			txt_ttl.setText("Add Photo");
			pic_imgview.setImageResource(R.drawable.usericon);
		} else {
			txt_ttl.setText("Change  Photo");

			File imgFile = new File(img_url);

			// If the saved file no longer exists, the default icon is shown instead of decoding.
			if (imgFile.exists()) {

				Bitmap myBitmap = BitmapFactory.decodeFile(img_url);

				pic_imgview.setImageBitmap(myBitmap);
				int iw = myBitmap.getWidth();
				int ih = myBitmap.getHeight();
				// A 640 by 480 image, for example, is shown as "640x 480".
				textvv.setText(String.valueOf(iw) + "x " + String.valueOf(ih));

			} else {
				pic_imgview.setImageResource(R.drawable.usericon);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		switch (requestCode) {
		case SELECT_PHOTO:
			// A cancelled pick leaves the preview, result and the hidden add button unchanged.
			if (resultCode == RESULT_OK) {
				selectedImage = imageReturnedIntent.getData();

				InputStream imageStream = null;
				try {
					imageStream = getContentResolver().openInputStream(
							selectedImage);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				Bitmap yourSelectedImage = BitmapFactory
						.decodeStream(imageStream);

				pic_imgview.setImageBitmap(yourSelectedImage);
				int iw = yourSelectedImage.getWidth();
				int ih = yourSelectedImage.getHeight();
				textvv.setText(String.valueOf(iw) + "x " + String.valueOf(ih));
				// str keeps the URI's string form, while getRealPathFromURI sets the result field
				// that myimg later saves.
				str = selectedImage.toString();
				String path = getRealPathFromURI(selectedImage);
				File f = new File(path);

				add_btn.setVisibility(View.VISIBLE);

			}
		}
	}

	/**
	 * Turns a picked URI into a file path: if the resolver returns no cursor, the URI's own path
	 * is used; otherwise the MediaStore DATA column of the first row is read. It writes the path
	 * to the result field as well as returning it, and myimg reads that field.
	 */
	private String getRealPathFromURI(Uri selectedUri) {

		Cursor cursor = getContentResolver().query(selectedUri, null, null,
				null, null);
		if (cursor == null) {
			result = selectedUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			result = cursor.getString(idx);
			cursor.close();
		}

		return result;
	}

	/**
	 * Saves the resolved path, then shows a dialog that a 3000 ms timer dismisses rather than any
	 * finished work, and then confirms with a toast.
	 */
	private void myimg() {

		SharedPreferences appPrefs = getSharedPreferences(
				"com.ixlebex.travelarrangers_preferences", MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = appPrefs.edit();

		prefsEditor.putString("USER_IMG", result);
		// commit writes synchronously, so the path is stored before the dialog appears.
		prefsEditor.commit();

		csprogress = new ProgressDialog(this);

		csprogress.setMessage("Uploading profile picture ");
		// Both flags keep the dialog open until the delayed task dismisses it.
		csprogress.setCancelable(false);
		csprogress.setTitle("Uploading...");
		csprogress.setCanceledOnTouchOutside(false);
		csprogress.show();

		// The task runs on the thread that owns handler, which was created with the activity, so
		// it can touch views.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs after 3s = 3000ms
				csprogress.dismiss();

				Toast.makeText(getApplicationContext(), "Updates complete",
						Toast.LENGTH_LONG).show();
				add_btn.setVisibility(View.GONE);
			}
		}, 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		if (csprogress != null) {
			csprogress.dismiss();
		}
	}
}
