/*
 * Click handler that opens the store page named by the home activity's package name and starts it
 * through that activity.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page.
 */
final class HomeRateListener implements View.OnClickListener {


	final Activity_Home home;

	HomeRateListener(Activity_Home activity) {
		home = activity;
	}

	@Override
	public final void onClick(View v) {
		home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())));
	}
}
