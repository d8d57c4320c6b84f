/*
 * Click handler that passes a yes tap to the exit activity's back handling, so both paths leave
 * the same way.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.view.View;

/**
 * Leaves the app, as back does on the exit screen.
 */
final class ExitYesListener implements View.OnClickListener {


	final Activity_Exit exit;

	ExitYesListener(Activity_Exit activity_exit) {
		exit = activity_exit;
	}

	@Override
	public final void onClick(View v) {
		exit.onBackPressed();
	}
}
