/*
 * Ad callbacks for the category screen. Loading and load failures are ignored; only closing the ad
 * moves the user on.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class MainCategoryAdListener extends AdListener {
	final Activity_Main_Category category;
	
	MainCategoryAdListener(Activity_Main_Category category) {
		this.category = category;
	}
	
	@Override
	public final void onAdLoaded() { }
	
	@Override
	public final void onAdFailedToLoad(int i) { }
	
	/**
	 * Sets the pregnancy selection and opens the camera, like PregnancyClickListener's other
	 * branch, but leaves the category screen open.
	 */
	@Override
	public final void onAdClosed() {
		// Both static values are set before startActivity, so the camera screen finds them when it
		// starts.
		SelectionState.mode = 1;
		SelectionState.organ = "Pregnency";
		Intent intent = new Intent(category.getApplicationContext(),Activity_Camera.class);
		category.startActivity(intent);
	}
}
