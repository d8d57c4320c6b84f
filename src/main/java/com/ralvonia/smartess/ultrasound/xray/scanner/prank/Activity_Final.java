/*
 * Shows the finished prank image. onCreate loads a banner ad and an interstitial ad handled by
 * FinalAdListener, decodes the image file named by the intent's "path" extra into resultImage, and
 * wires the share and home buttons. Back opens Activity_Home, clears backPressed and finishes this
 * screen.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Final extends Activity {

	ImageView resultImage;
	Button shareButton,homeButton;
	InterstitialAd interstitialAd;
	/**
	 * Starts true and is set to false only by onBackPressed.
	 */
	boolean backPressed  = true;
	
	/***********
	 * BACK PRESSED
	 ***********/
	@Override
	public void onBackPressed() {
		
		// Clearing the flag happens before the home screen is started and this activity is
		// finished.
		backPressed = false;
		Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
		startActivity(intent);
		finish();
	}
	
	
	/***********
	 * variable declaration
	 ***********/
	String imagePath;
	
	/***********
	 * ON CREATE
	 ***********/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		
		AdView googleAds = (AdView)findViewById(R.id.google_ad_banner);
		AdRequest bannerRequest = new AdRequest.Builder().build();
 		googleAds.loadAd(bannerRequest);
 		googleAds.bringToFront();

		interstitialAd = new InterstitialAd(this);
		/* toast and ad loading */
		Toast.makeText(getApplicationContext(), "Please wait ad loading...", 100).show();
		// The interstitial starts loading right after the waiting toast is shown.
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new FinalAdListener(this));
		AdRequest publicAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(publicAdRequest);
		
		
		resultImage = (ImageView)findViewById(R.id.final_image);
		shareButton = (Button)findViewById(R.id.share);
		homeButton = (Button)findViewById(R.id.home);
		
		// decodeFile returns null for a path it cannot decode, and the image view then shows
		// nothing.
		imagePath = getIntent().getStringExtra("path");
		
		Bitmap bitmapImage = BitmapFactory.decodeFile(imagePath);
		
		resultImage.setImageBitmap(bitmapImage);
		
		
		shareButton.setOnClickListener(new FinalShareListener(this));
		homeButton.setOnClickListener(new FinalHomeClickListener(this));
	}



}
