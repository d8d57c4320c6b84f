/*
 * Shows the back camera's live picture in a surface view and sizes that view against its parent.
 * The constructor opens the camera and registers for surface callbacks; surfaceCreated attaches
 * the surface, surfaceChanged restarts the preview turned upright, and onMeasure scales the
 * preview size. The camera sits in one static field, and releaseCamera stops it, frees it and
 * clears that field.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Live camera preview. It opens the back camera into the static camera field, which
 * CaptureClickListener takes pictures through, and sizes itself to its parent by the ScaleMode:
 * FitToParent keeps the whole frame, NoBlank fills the parent and crops the frame.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set by every constructor, replacing any earlier value, and cleared only by releaseCamera.
	 */
	static Camera camera;
	final ScaleMode scaleMode;

	public CameraPreview(Activity activity, ScaleMode mode) {
		super(activity);
		scaleMode = mode;
		// Camera.open with no argument opens the first back-facing camera and throws if the camera
		// cannot be connected.
		camera = Camera.open();
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.toString();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Runs after surfaceCreated and again on every size or format change, each time restarting
		// the preview.
		camera.stopPreview();
		// The screen is portrait and the sensor landscape, as in Activity_Camera.decodeImage.
		camera.setDisplayOrientation(90);
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Turned upright, the frame's width is the sensor's height.
		float widthScale = (float) parentWidth / size.height;
		// For a 1280x720 preview in a 720x1600 parent, widthScale is 720/720 = 1 and heightScale
		// is 1600/1280 = 1.25; FitToParent takes 1 and measures 720x1280, while NoBlank takes 1.25
		// and measures 900x1600, wider than the parent.
		float heightScale = (float) parentHeight / size.width;
		float scale = scaleMode == ScaleMode.FitToParent ? Math.min(widthScale, heightScale)
				: Math.max(widthScale, heightScale);
		setMeasuredDimension((int) (size.height * scale), (int) (size.width * scale));
	}

	public void releaseCamera() {
		// A second call does nothing, because the first call leaves the field null.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
