/*
 * Background task that loads the exit links through Activity_Exit.loadExitApps, builds otherItems
 * as a random ordering of appItems, and reports to responseHandler with message 0, or with 99 if
 * anything throws.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.os.AsyncTask;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;
import java.util.Random;

final class ShuffleLinksTask extends AsyncTask {


    final Activity_Exit exit;

    ShuffleLinksTask(Activity_Exit activity_exit) {
        exit = activity_exit;
    }

    private Void shuffleItems() {
        try {

            Activity_Exit.loadExitApps(exit);

            if (exit.appItems.size() > 0) {
                Random rand = new Random();

                exit.otherItems = new ArrayList<ItemStore>(exit.appItems.size());
                exit.appList = new ArrayList<Integer>(exit.appItems.size());

                // Draws random indices until each of the n positions has been taken once,
                // discarding repeats; appList records used indices, so each item appears exactly
                // once. With n = 3, draws 2, 2, 0, 1 yield items 2, 0, 1.
                int linkIndex = 0;
                while (linkIndex < exit.appItems.size()) {
                    int random = rand.nextInt(exit.appItems.size());
                    if (!exit.appList.contains(random)) {
                        exit.appList.add(random);
                        ItemStore item = exit.appItems.get(random);
                        exit.otherItems.add(item);

                        linkIndex++;
                    }
                }
            }

            exit.responseHandler.sendMessage(exit.responseHandler.obtainMessage(0));
        }
        catch (Exception e) {
            exit.responseHandler.sendMessage(exit.responseHandler.obtainMessage(99));
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return shuffleItems();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
