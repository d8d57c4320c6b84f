/*
 * Lets the user pick between the pregnancy prank and the body-part prank. onCreate loads a banner
 * ad and an interstitial ad handled by MainCategoryAdListener, then gives each button its own
 * click listener. Back returns to Activity_Home, clearing backPressed first and finishing this
 * screen.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Main_Category extends Activity {

	Button pregnancyButton,bodyPartButton;
	InterstitialAd interstitialAd;
	/**
	 * Starts true and is set to false only by onBackPressed.
	 */
	boolean backPressed = true;
	
	
	@Override
	public void onBackPressed()
	{
		backPressed = false;
		Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
		startActivity(intent);
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_main_category);

		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		/*interstitialAd initialize*/
		
		interstitialAd = new InterstitialAd(this);
	    // The interstitial starts loading as soon as the screen is created, and
	    // MainCategoryAdListener handles its events with this activity.
	    interstitialAd.setAdUnitId(getString(R.string.google_full_id));
	    interstitialAd.setAdListener(new MainCategoryAdListener(this));
	    AdRequest publicAdMobRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(publicAdMobRequest);
		
	    /*initializing class member*/
	    
		pregnancyButton = (Button)findViewById(R.id.pregnency);
		bodyPartButton = (Button)findViewById(R.id.body_part);
		
		// Each choice has its own listener class, and both receive this activity.
		pregnancyButton.setOnClickListener(new PregnancyClickListener(this));
		bodyPartButton.setOnClickListener(new SubCategoryClickListener(this));
	}

	
}
