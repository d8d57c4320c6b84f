package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class PregnancyClickListener implements View.OnClickListener {
	final Activity_Main_Category category;
	
	PregnancyClickListener(Activity_Main_Category category) {
		this.category = category;
	}
	
	@Override
	public final void onClick(View v) {
		// When isLoaded() returns true, only show() runs and no navigation happens here. MainCategoryAdListener
		// sets the same state in its onAdClosed().
		if (category.interstitialAd.isLoaded()) {
			category.interstitialAd.show();
		} else {
			SelectionState.mode = 1;
			SelectionState.organ = "Pregnency";
			Intent intent = new Intent(category.getApplicationContext(), Activity_Camera.class);
			category.startActivity(intent);
			category.finish();
		}
	}
}
