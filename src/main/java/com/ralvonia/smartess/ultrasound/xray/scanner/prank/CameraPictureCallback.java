/*
 * Takes the bytes of a taken picture, reads its size, lets Activity_Camera compute a scale and
 * decode a bitmap, then publishes a copy through SelectionState.image and shows it. It then starts
 * the scan-line animation, whose ScanAnimationListener carries the flow on once it ends.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;

final class CameraPictureCallback implements Camera.PictureCallback {


    final Activity_Camera camera;

    CameraPictureCallback(Activity_Camera activity_camera) {
        camera = activity_camera;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {

        // Only a non-null data array is decoded; when it is null the block is skipped and the view
        // below shows whatever SelectionState.image already held.
        if (data != null) {
            // Check image size and compute scaling parameters
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
            // allocates no pixels, so the size is known before decodeImage does the full decode.
            localOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, localOptions);
            int width = localOptions.outWidth;
            int height = localOptions.outHeight;

            System.out.println("LocalOptions:" + width);
            System.out.println("LocalOptions:" + height);

            this.camera.computeScale(width, height);

            this.camera.capturedBitmap = this.camera.decodeImage(data);

            // Create a copy of the image. This copy will be 
            // displayed in the ImageView
            this.camera.previewBitmap =
                    Bitmap.createBitmap(this.camera.capturedBitmap, 0, 0,
                            this.camera.capturedBitmap.getWidth(), this.camera.capturedBitmap.getHeight());


            SelectionState.image = this.camera.previewBitmap;
        }

        // Show the captured image
        this.camera.bitmapView.setImageBitmap(SelectionState.image);


        this.camera.overlayView = (ImageView) this.camera.findViewById(R.id.scann_line);
        this.camera.overlayView.setImageResource(R.drawable.line);

        // Animation
        this.camera.scanBoxAnimation = AnimationUtils.loadAnimation(this.camera, R.drawable.move_anim);
        this.camera.scanBoxAnimation.setAnimationListener(new ScanAnimationListener(this));
        this.camera.overlayView.startAnimation(this.camera.scanBoxAnimation);

    }
}
