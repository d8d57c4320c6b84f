package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import com.google.android.gms.ads.AdListener;

final class SubCategoryAdListener extends AdListener {
	final Activity_Sub_Category subCategory;
	
	SubCategoryAdListener(Activity_Sub_Category subCategory) {
		this.subCategory = subCategory;
	}
	
	@Override
	public final void onAdLoaded() {
		// Calls show() on the interstitial only while the sub-category screen has not been left.
		if(subCategory.adEnabled) {
			subCategory.interstitialAd.show();
		}
	}
	
	@Override
	public final void onAdFailedToLoad(int i) { }
	
	@Override
	public final void onAdClosed() { }
}
