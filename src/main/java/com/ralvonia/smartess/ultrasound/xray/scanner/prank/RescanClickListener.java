/*
 * Returns from the result screen to Activity_Main_Category and finishes it, leaving SelectionState
 * untouched so the next choice there overwrites mode.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class RescanClickListener implements View.OnClickListener {
	final Activity_Result resultActivity;
	
	RescanClickListener(Activity_Result resultActivity) {
		this.resultActivity = resultActivity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(resultActivity,Activity_Main_Category.class);
		resultActivity.startActivity(intent);
		resultActivity.finish();
	}
}
