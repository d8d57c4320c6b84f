/*
 * Click handler for the home screen's single featured icon. It always opens the first ItemStore of
 * the list given at construction.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;

/**
 * Opens the store page of the app behind the pulsing icon, the first entry of the list.
 */
final class NewAppClickListener implements View.OnClickListener {


	final Activity_Home home;

	final ArrayList list;

	NewAppClickListener(Activity_Home activity_home, ArrayList items) {
		home = activity_home;
		list = items;
	}

	@Override
	public final void onClick(View v) {
		// An empty list makes get(0) throw IndexOutOfBoundsException.
		ItemStore item = (ItemStore) list.get(0);
		home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getDescription())));
	}
}
