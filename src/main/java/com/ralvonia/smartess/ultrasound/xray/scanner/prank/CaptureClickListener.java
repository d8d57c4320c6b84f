/*
 * Starts a capture on click: hides the capture button so it takes no further clicks, then asks the
 * static CameraPreview.camera to take a picture with the three callbacks held by the activity.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {


    final Activity_Camera camera;

    CaptureClickListener(Activity_Camera activity_camera) {
        camera = activity_camera;
    }

    @Override
    public final void onClick(View v) {
        // Hide button

        camera.capture.setVisibility(View.INVISIBLE);

        // Get an image from the camera

        CameraPreview.camera.takePicture(camera.shutterCallback, camera.pictureCallback, camera.rawPictureCallback);
    }


}
