/*
 * Click handler for the home screen's grid of linked apps. The tapped position picks an ItemStore
 * from the list given at construction, and its description is appended to the store page prefix.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped entry; ItemStore's description holds its package name.
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener {


	final Activity_Home home;

	/**
	 * Kept by reference, so entries the caller adds later are seen; the position must be below the
	 * list's size or get throws.
	 */
	final ArrayList list;

	HomeItemClickListener(Activity_Home activity, ArrayList items) {
		home = activity;
		list = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ItemStore item = (ItemStore) list.get(position);
		home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getDescription())));
	}
}
