/*
 * Lists the sub-category organs and shows ads while the user chooses one. onCreate loads a banner,
 * starts loading an interstitial that SubCategoryAdListener shows as soon as it loads, and then
 * binds each organ button to its own listener. Every organ listener, like onBackPressed, clears
 * adEnabled before leaving, so an interstitial that finishes loading afterwards is not shown. When
 * this screen is reached through SubCategoryClickListener, SelectionState.mode is already 2, and
 * the organ listeners set only SelectionState.organ.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Sub_Category extends Activity {
	Button brainButton;
	Button gallbladderButton;
	Button kidneyButton;
	Button liverButton;
	Button ovarieButton;
	Button pancreasButton;
	Button spleenButton;
	Button thieroidButton;
	Button uterusButton;
	InterstitialAd interstitialAd;
	/**
	 * Cleared before leaving this screen so SubCategoryAdListener stops calling show() on the
	 * interstitial.
	 */
	boolean adEnabled = true;

	@Override
	public void onBackPressed(){
		// Cleared first, so an interstitial load that completes after this point is not shown.
		adEnabled = false;
		Intent intent = new Intent(getApplicationContext(),Activity_Main_Category.class);
		startActivity(intent);
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_sub_category);
		
		// Create Google advertise 
		AdView adBanner = (AdView) findViewById(R.id.google_ad_banner);
		// Creating ad request
		AdRequest adRequest1 = new AdRequest.Builder().build();
		//request for ad  
		adBanner.loadAd(adRequest1);
		
		// Set object for interestial Add
		interstitialAd = new InterstitialAd(Activity_Sub_Category.this);
		Toast.makeText(getApplicationContext(), "Please wait ad loading...", 100).show();
		// The ad unit id is set before loadAd below, and the listener is attached before loading
		// starts, so onAdLoaded cannot fire without it.
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));

		interstitialAd.setAdListener(new SubCategoryAdListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		interstitialAd.loadAd(adRequest);
		
		/**Create object of view**/
		brainButton = (Button) findViewById(R.id.btn_brain);
		gallbladderButton = (Button) findViewById(R.id.btn_gallbladder);
		kidneyButton = (Button) findViewById(R.id.btn_kidney);
		liverButton = (Button) findViewById(R.id.btn_liver);
		ovarieButton = (Button) findViewById(R.id.btn_ovarie);
		pancreasButton = (Button) findViewById(R.id.btn_pancreas);
		spleenButton = (Button) findViewById(R.id.btn_spleen);
		thieroidButton = (Button) findViewById(R.id.btn_thieroid);
		uterusButton = (Button) findViewById(R.id.btn_uterus);
		
		/**Apply Listener to Buttons**/
		brainButton.setOnClickListener(new BrainClickListener(this));
		gallbladderButton.setOnClickListener(new GallbladderClickListener(this));
		kidneyButton.setOnClickListener(new KidneyClickListener(this));
		liverButton.setOnClickListener(new LiverClickListener(this));
		ovarieButton.setOnClickListener(new OvarieClickListener(this));
		pancreasButton.setOnClickListener(new PancreasClickListener(this));
		spleenButton.setOnClickListener(new SpleenClickListener(this));
		thieroidButton.setOnClickListener(new ThieroidClickListener(this));
		uterusButton.setOnClickListener(new UterusClickListener(this));
	}

}
