/*
 * Runnable that opens Activity_Result from Activity_Camera and finishes the camera screen, so
 * going back from the result does not return to the capture.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;

final class ResultNavigator implements Runnable {

    final Activity_Camera camera;

    ResultNavigator(Activity_Camera activity_camera) {
        camera = activity_camera;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(camera, Activity_Result.class);
        camera.startActivity(intent);

        camera.finish();
    }
}
