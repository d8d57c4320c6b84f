/*
 * Sets SelectionState.mode to 2, which sends Activity_Result into its sub-category overlay branch,
 * then opens Activity_Sub_Category and finishes this screen; the organ is set later by a
 * sub-category button.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class SubCategoryClickListener implements View.OnClickListener {
	final Activity_Main_Category category;
	
	SubCategoryClickListener(Activity_Main_Category category) {
		this.category = category;
	}
	
	@Override
	public final void onClick(View v) {
		SelectionState.mode = 2;
		Intent intent = new Intent(category.getApplicationContext(),Activity_Sub_Category.class);
		category.startActivity(intent);
		category.finish();
	}
}
