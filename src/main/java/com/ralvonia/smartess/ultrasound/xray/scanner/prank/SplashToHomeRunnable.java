/*
 * Runnable that opens Activity_Home from the splash screen and finishes the splash, so going back
 * from home does not return to it.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;

final class SplashToHomeRunnable implements Runnable {

    final SplashScreen splash;

    SplashToHomeRunnable(SplashScreen screen) {
        splash = screen;
    }

    @Override
    public final void run() {


        Intent intent = new Intent(splash, Activity_Home.class);
        splash.startActivity(intent);

        splash.finish();
    }
}
