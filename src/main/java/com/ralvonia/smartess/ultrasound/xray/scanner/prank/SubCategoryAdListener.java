package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import com.google.android.gms.ads.a_2;

final class SubCategoryAdListener extends a_2 {
	final Activity_Sub_Category subCategory;
	
	SubCategoryAdListener(Activity_Sub_Category subCategory) {
		this.subCategory = subCategory;
	}
	
	@Override
	public final void a() {
		// Calls b() on the interstitial only while the sub-category screen has not been left.
		if(subCategory.adEnabled) {
			subCategory.interstitialAd.b();
		}
	}
	
	@Override
	public final void a(int i) { }
	
	@Override
	public final void b() { }
}
