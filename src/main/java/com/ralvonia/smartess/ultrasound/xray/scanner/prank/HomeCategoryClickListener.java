/*
 * Click listener that opens Activity_Main_Category and finishes Activity_Home, so going back from
 * the category screen does not return to this instance.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class HomeCategoryClickListener implements View.OnClickListener{ 


	final Activity_Home home;

	HomeCategoryClickListener(Activity_Home activity_home) {
		home = activity_home;
	}
	@Override
	public void onClick(View v) {
		// Cleared first, so HomeAdListener.onAdLoaded() skips interstitialAd.show() once this screen is left.
		home.backPressed=false;

        Intent intent = new Intent(home.getApplicationContext(),Activity_Main_Category.class);
        home.startActivity(intent);
        home.finish();
	}

}
