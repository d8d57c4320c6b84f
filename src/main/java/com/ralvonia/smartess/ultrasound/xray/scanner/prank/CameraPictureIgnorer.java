/*
 * Camera.PictureCallback whose onPictureTaken ignores the data it is handed, for a takePicture
 * slot whose picture is not needed.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.hardware.Camera;

final class CameraPictureIgnorer implements Camera.PictureCallback {


    final Activity_Camera camera;

    CameraPictureIgnorer(Activity_Camera activity_camera) {
        camera = activity_camera;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
    }
}
