/*
 * Click listener that sends the user from Activity_Final to Activity_Home and finishes
 * Activity_Final, so going back from home does not land on the final screen again.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class FinalHomeClickListener implements View.OnClickListener{


	final Activity_Final finalScreen;

	FinalHomeClickListener(Activity_Final activity_final) {
		finalScreen = activity_final;
	}

	@Override
	public void onClick(View v) {
		// Cleared before leaving, so FinalAdListener.onAdLoaded() no longer calls interstitialAd.show().
		finalScreen.backPressed=false;

        finalScreen.startActivity(new Intent(finalScreen.getApplicationContext(),Activity_Home.class));
        finalScreen.finish();
	}

}
