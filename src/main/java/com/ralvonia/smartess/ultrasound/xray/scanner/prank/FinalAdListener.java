/*
 * Interstitial ad listener for Activity_Final that shows the ad as soon as it loads, provided
 * backPressed is set; closing the ad or a failed load does nothing.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import com.google.android.gms.ads.AdListener;

final class FinalAdListener extends AdListener{


	final Activity_Final finalScreen;

	FinalAdListener(Activity_Final activity_final) {
		finalScreen = activity_final;
	}
	
	@Override
	public void onAdClosed() {}

	@Override
	public void onAdFailedToLoad(int i) {
	}

	@Override
	public void onAdLoaded() {
		// interstitialAd.show() is called here only while backPressed is true.
		if (finalScreen.backPressed) {
			finalScreen.interstitialAd.show();
		}
	}

}
