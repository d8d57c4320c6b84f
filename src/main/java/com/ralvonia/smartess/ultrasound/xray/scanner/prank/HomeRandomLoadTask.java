package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.os.AsyncTask;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks up to four distinct random entries from frontApps into spareApps, recording their indices in
 * appList. It then sends handler message 0, or 99 if anything throws.
 */
final class HomeRandomLoadTask extends AsyncTask {
	final Activity_Home home;

	HomeRandomLoadTask(Activity_Home home) {
		this.home = home;
	}
	
	private Void loadItems() {
		try {
			Activity_Home.loadFrontApps(home);

			if(this.home.frontApps.size() > 0) {				
				Random rand = new Random();
				
				home.spareApps = new ArrayList<ItemStore>(4);
				home.appList = new ArrayList<Integer>(4);
				
				int i = 0;

				// Drawn indices that repeat are retried until four unique ones exist, or as many as
				// frontApps holds when it has fewer.
				while(i < 4 && i < this.home.frontApps.size()) {
					int random = rand.nextInt(this.home.frontApps.size());
					if(!home.appList.contains(random)) {
						home.appList.add(random);
						ItemStore item = home.frontApps.get(random);
						home.spareApps.add(item);
						i += 1;
					}
				}
			}
			
			this.home.handler.sendMessage(this.home.handler.obtainMessage(0));
		} catch (Exception e) {
			this.home.handler.sendMessage(this.home.handler.obtainMessage(99));
		}
		
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected final Object doInBackground(Object... objects) {
		return loadItems();
	}
}
