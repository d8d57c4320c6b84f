/*
 * Runs when the scan-line animation started by CameraPictureCallback ends. It hides the scan line,
 * then, by SelectionState.mode and SelectionState.organ, picks a random drawable from the matching
 * image array on Activity_Camera and sets it as the scan box background, keeping the index in the
 * static Activity_Camera.sideIndex. It then either shows the loaded interstitial or posts
 * captureRunnable on the camera's handler after 2000 ms. Mode 1 handles one organ name and mode 2
 * nine; any other mode does nothing past hiding the line.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.view.View;
import android.view.animation.Animation;

import java.util.Random;

final class ScanAnimationListener implements Animation.AnimationListener {


    final CameraPictureCallback pictureCallback;

    ScanAnimationListener(CameraPictureCallback cameraPictureCallback) {
        pictureCallback = cameraPictureCallback;
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        // The line is hidden and its animation cleared, so the finished sweep leaves nothing
        // moving on the overlay.
        pictureCallback.camera.overlayView.setVisibility(View.INVISIBLE);
        pictureCallback.camera.overlayView.clearAnimation();

        pictureCallback.camera.random = new Random();
        if (SelectionState.mode == 1) {

            // Organ names are compared ignoring case but must otherwise match the strings exactly
            // as spelled here, such as "Pregnency"; any other name in mode 1 sets no background
            // yet still goes on to the ad or the delayed runnable.
            if (SelectionState.organ.equalsIgnoreCase("Pregnency")) {
                // sideIndex is static, so the chosen index outlives this activity instance and is
                // shared by all of them.
                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.pregnancyImages.length);

                // nextInt(length) returns 0 to length-1, so the index always fits its array; a
                // length of 4 gives 0, 1, 2 or 3. An empty array would make nextInt throw
                // IllegalArgumentException.
                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.pregnancyImages[Activity_Camera.sideIndex]);

            }
            // Both branches lead on. Here captureRunnable is posted after 2000 ms, and
            // ScanAdListener.onAdClosed() posts the same runnable with the same delay.
            if (pictureCallback.camera.interstitialAd.isLoaded()) {
                pictureCallback.camera.interstitialAd.show();
            } else {
                pictureCallback.camera.handler.postDelayed(pictureCallback.camera.captureRunnable, 2000);
            }
        } else if (SelectionState.mode == 2) {
            // Mode 2 chooses among nine organ arrays the same way; an unmatched name leaves the
            // scan box background unchanged but still reaches the ad step below.
            if (SelectionState.organ.equalsIgnoreCase("Brain")) {
                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.brainImages.length);
                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.brainImages[Activity_Camera.sideIndex]);


            } else if (SelectionState.organ.equalsIgnoreCase("Gallbladder")) {

                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.gallbladderImages.length);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.gallbladderImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Kidney")) {

                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.kidneyImages.length);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.kidneyImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Liver")) {

                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.liverImages.length);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.liverImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Ovarie")) {

                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.ovaryImages.length);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.ovaryImages[Activity_Camera.sideIndex]);
            } else if (SelectionState.organ.equalsIgnoreCase("Pancreas")) {
                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.pancreasImages.length);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.pancreasImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Spleen")) {

                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.spleenImages.length);


                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.spleenImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Thieroid")) {
                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.thyroidImages.length);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.thyroidImages[Activity_Camera.sideIndex]);

            } else if (SelectionState.organ.equalsIgnoreCase("Uterus")) {
                Activity_Camera.sideIndex = pictureCallback.camera.random.nextInt(pictureCallback.camera.uterusImages.length);

                pictureCallback.camera.scanBox.setBackgroundResource(pictureCallback.camera.uterusImages[Activity_Camera.sideIndex]);
            }


            // As in mode 1, when the ad is loaded nothing is posted here, so the move to the
            // result depends on the ad's listener.
            if (pictureCallback.camera.interstitialAd.isLoaded()) {
                pictureCallback.camera.interstitialAd.show();
            } else {
                pictureCallback.camera.handler.postDelayed(pictureCallback.camera.captureRunnable, 2000);
            }
        }
    }

    /**
     * Nothing happens on start or repeat; only the end of the animation drives the flow.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
