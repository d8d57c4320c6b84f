/*
 * Ad callbacks for the camera screen. Load events are ignored; closing the ad schedules the
 * delayed capture step on the camera activity's handler.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import com.google.android.gms.ads.AdListener;

final class ScanAdListener extends AdListener {


    final Activity_Camera camera;

    ScanAdListener(Activity_Camera activity_camera) {
        camera = activity_camera;
    }


    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int i) {
    }

    /**
     * Posts captureRunnable after 2000 ms, the same delay used when the other branch is taken.
     */
    @Override
    public final void onAdClosed() {
        camera.handler.postDelayed(camera.captureRunnable, 2000);
    }
}
