/*
 * Liver button handler: clears adEnabled so a late interstitial is not shown, records the organ,
 * opens Activity_Camera and finishes the sub-category screen.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class LiverClickListener implements View.OnClickListener {
	final Activity_Sub_Category subCategory;
	
	LiverClickListener(Activity_Sub_Category subCategory) {
		this.subCategory = subCategory;
	}
	
	@Override
	public final void onClick(View v) {
		subCategory.adEnabled = false;
		// This string must match the "Liver" check in Activity_Result.
		SelectionState.organ = "Liver";
		Intent intent = new Intent(subCategory.getApplicationContext(),Activity_Camera.class);
		subCategory.startActivity(intent);
		subCategory.finish();
	}
}
