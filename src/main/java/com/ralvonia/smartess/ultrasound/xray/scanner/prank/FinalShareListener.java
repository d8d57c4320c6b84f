/*
 * Click handler that puts the final screen's saved image into a send intent and lets the user pick
 * the app that receives it.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Offers the saved PNG at imagePath to other apps through a chooser.
 */
final class FinalShareListener implements View.OnClickListener {


	final Activity_Final finalScreen;

	FinalShareListener(Activity_Final activity_final) {
		finalScreen = activity_final;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		// imagePath is read at click time, so a path set after construction is still used; the
		// path is wrapped as a file URI.
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(finalScreen.imagePath)));
		finalScreen.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
