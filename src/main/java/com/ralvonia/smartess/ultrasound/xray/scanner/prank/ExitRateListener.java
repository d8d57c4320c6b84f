/*
 * Click handler that builds a store page address from the exit activity's own package name and
 * starts it through that activity.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page.
 */
final class ExitRateListener implements View.OnClickListener {


	final Activity_Exit exit;

	ExitRateListener(Activity_Exit activity) {
		exit = activity;
	}

	@Override
	public final void onClick(View v) {
		exit.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + exit.getPackageName())));
	}
}
