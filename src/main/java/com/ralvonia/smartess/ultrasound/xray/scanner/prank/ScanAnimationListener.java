package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.view.View;
import android.view.animation.Animation;

import java.util.Random;

/**
 * Runs when the scan-line sweep ends. It hides the line, picks a random image for the selected
 * organ, and then continues to the next step.
 */
final class ScanAnimationListener implements Animation.AnimationListener {


    final CameraPictureCallback pictureCallback;

    ScanAnimationListener(CameraPictureCallback cameraPictureCallback) {
        pictureCallback = cameraPictureCallback;
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        pictureCallback.camera.overlayView.setVisibility(View.INVISIBLE);
        pictureCallback.camera.overlayView.clearAnimation();

        pictureCallback.camera.random = new Random();
        // Mode 1 handles only the pregnancy choice, and mode 2 covers the listed organs. For any
        // other mode this method does nothing, so captureRunnable is never posted from here.
        if (SelectionState.mode == 1) {

            // Organ names are matched ignoring case and must keep these exact spellings. A name
            // that matches nothing leaves scanBox unchanged, but the flow still continues.
            if (SelectionState.organ.equalsIgnoreCase("Pregnency")) {
                // imageIndex is static, so the chosen index outlives this activity instance and is
                // shared by all of them.
                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.pregnancyImages.length - 1);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.pregnancyImages[Activity_Camera.imageIndex]);

            }
            // Both branches lead on. Here captureRunnable is posted after 2000 ms, and
            // CameraAdListener2.b() posts the same runnable with the same delay.
            if (pictureCallback.camera.interstitialAd.a()) {
                pictureCallback.camera.interstitialAd.b();
            } else {
                pictureCallback.camera.handler.postDelayed(pictureCallback.camera.captureRunnable, 2000);
            }
        } else if (SelectionState.mode == 2) {
            // Each organ uses its own image array, and the chain stops at the first matching name.
            if (SelectionState.organ.equalsIgnoreCase("Brain")) {
                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.brainImages.length - 1);
                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.brainImages[Activity_Camera.imageIndex]);


            } else if (SelectionState.organ.equalsIgnoreCase("Gallbladder")) {

                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.gallbladderImages.length - 1);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.gallbladderImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Kidney")) {

                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.kidneyImages.length - 1);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.kidneyImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Liver")) {

                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.liverImages.length - 1);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.liverImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Ovarie")) {

                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.ovaryImages.length - 1);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.ovaryImages[Activity_Camera.imageIndex]);
            } else if (SelectionState.organ.equalsIgnoreCase("Pancreas")) {
                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.pancreasImages.length - 1);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.pancreasImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Spleen")) {

                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.spleenImages.length - 1);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.spleenImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Thieroid")) {
                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.thyroidImages.length - 1);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.thyroidImages[Activity_Camera.imageIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Uterus")) {
                Activity_Camera.imageIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.uterusImages.length - 1);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.uterusImages[Activity_Camera.imageIndex]);
            }


            if (pictureCallback.camera.interstitialAd.a()) {
                pictureCallback.camera.interstitialAd.b();
            } else {
                pictureCallback.camera.handler.postDelayed(pictureCallback.camera.captureRunnable, 2000);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
