/*
 * Dispatches the home screen's handler messages: 0 shows the new-app icon from spareApps and 1 the
 * bottom links from bottomApps, each only when its list is non-empty; other codes are dropped.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.os.Handler;
import android.os.Message;

final class HomeHandler extends Handler{ 


	final Activity_Home home;

	HomeHandler(Activity_Home activity_home) {
		home = activity_home;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (home.spareApps.size() > 0) {
				Activity_Home.showNewAppIcon(home, home.spareApps);
			}
			break;

		case 1:
			if (home.bottomApps.size() > 0) {
				Activity_Home.showBottomLinks(home, home.bottomApps);
			}
			break;
		}
	}

}
