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
		// When a() returns true, only b() runs and no navigation happens here. CameraAdListener
		// sets the same state in its b().
		if (category.interstitialAd.a()) {
			category.interstitialAd.b();
		} else {
			SelectionState.mode = 1;
			SelectionState.organ = "Pregnency";
			Intent intent = new Intent(category.getApplicationContext(), Activity_Camera.class);
			category.startActivity(intent);
			category.finish();
		}
	}
}
