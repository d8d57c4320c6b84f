/*
 * Dialog button listener that dismisses the AlertDialog it was built with, whichever button was
 * pressed; the Activity_Exit reference is stored but not read here.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {


        private final AlertDialog dialog;

         DialogDismissListener(Activity_Exit activity_exit, AlertDialog alertDialog) {
             exit = activity_exit;
            dialog = alertDialog;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            dialog.dismiss();
        }

    final Activity_Exit exit;
}
