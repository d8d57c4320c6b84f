/*
 * Receives the result message of ShuffleLinksTask: code 0 shows the shuffled links through
 * Activity_Exit.showExitGrid when otherItems has any, and other codes, such as 99, are ignored.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler {


    final Activity_Exit exit;

    ExitHandler(Activity_Exit activity_exit) {
        exit = activity_exit;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (exit.otherItems.size() > 0)
                    Activity_Exit.showExitGrid(exit, exit.otherItems);
                break;
        }
    }
}
