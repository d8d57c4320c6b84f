/*
 * Shows the home screen's interstitial when it finishes loading, provided home.backPressed is
 * true; HomeCategoryClickListener clears that flag when leaving.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import com.google.android.gms.ads.AdListener;

final class HomeAdListener extends AdListener{ 


	final Activity_Home home;

	HomeAdListener(Activity_Home activity_home) {
		home = activity_home;
	}
	
	@Override
	public void onAdClosed() {}

	@Override
	public void onAdFailedToLoad(int i) {
	}

	@Override
	public void onAdLoaded() {
		if (home.backPressed) {
			home.interstitialAd.show();
		}
	}

}
