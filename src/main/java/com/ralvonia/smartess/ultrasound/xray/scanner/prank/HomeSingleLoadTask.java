/*
 * In the background, fills home.staticApps through Activity_Home.loadStaticApps, picks one random
 * entry into home.bottomApps, records its index in home.appList and sends handler message 1. Any
 * exception sends 99 instead. If staticApps is empty, both lists are left as they were and message
 * 1 is still sent.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.os.AsyncTask;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;
import java.util.Random;

final class HomeSingleLoadTask extends AsyncTask {
	final Activity_Home home;

	HomeSingleLoadTask(Activity_Home home) {
		this.home = home;
	}
	
	private Void loadItems() {
		try {
			Activity_Home.loadStaticApps(home);

			if(this.home.staticApps.size() > 0) {
				// Get random app list
				Random rand = new Random();
				home.bottomApps = new ArrayList<ItemStore>(1);
				home.appList = new ArrayList<Integer>(1);

				int i = 0;
				// A single pass is enough, because appList was just created empty, so the first
				// index drawn is always new.
				while(i <= 0) {
					int random = rand.nextInt(this.home.staticApps.size());
					if(!home.appList.contains(random)) {
						home.appList.add(random);
						ItemStore item = home.staticApps.get(random);
						home.bottomApps.add(item);
						i += 1;
					}
				}
			}
			
			this.home.handler.sendMessage(this.home.handler.obtainMessage(1));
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
