// Stand-in for the Google Mobile Ads interstitial: the ad service can't be had here, so every
// request ends unfilled, isLoaded stays false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Every load fails at once with no fill, calling the listener before loadAd returns, unlike
	 * Google Mobile Ads, which loads in the background and may succeed.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
