/*
 * Click listener that opens Activity_Home and then finishes the Activity_Exit screen, so going
 * back from home does not return to it.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.view.View;

final class ExitHomeClickListener implements View.OnClickListener {


    final Activity_Exit exit;

    ExitHomeClickListener(Activity_Exit activity_exit) {
        exit = activity_exit;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(exit.getApplicationContext(), Activity_Home.class);
        exit.startActivity(intent);
        exit.finish();
    }
}
