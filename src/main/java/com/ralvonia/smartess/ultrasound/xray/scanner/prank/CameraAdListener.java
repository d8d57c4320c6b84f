package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

final class CameraAdListener extends a_2 {
	final Activity_Main_Category category;
	
	CameraAdListener(Activity_Main_Category category) {
		this.category = category;
	}
	
	@Override
	public final void a() { }
	
	@Override
	public final void a(int i) { }
	
	/**
	 * Sets the pregnancy selection and opens the camera, like PregnancyClickListener's other
	 * branch, but leaves the category screen open.
	 */
	@Override
	public final void b() {
		SelectionState.mode = 1;
		SelectionState.organ = "Pregnency";
		Intent intent = new Intent(category.getApplicationContext(),Activity_Camera.class);
		category.startActivity(intent);
	}
}
