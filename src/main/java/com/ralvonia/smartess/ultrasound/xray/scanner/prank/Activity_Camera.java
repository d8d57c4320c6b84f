/*
 * Runs the prank scanner's live camera screen. onResume builds a fresh CameraPreview and adds it
 * to cameraLayout, and onPause releases the camera and removes the view, so a preview exists only
 * while the activity is resumed. onCreate loads a banner ad and an interstitial ad, finds the scan
 * views and hands the capture button to CaptureClickListener. decodeImage turns captured JPEG
 * bytes into an upright bitmap. computeScale fits a preview size into a 500-pixel box. The
 * shutter, picture and navigation callbacks are built from this activity when its fields are
 * initialised.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayInputStream;
import java.util.Random;

public class Activity_Camera extends Activity {
	
	
	private CameraPreview cameraPreview;
	public float scaleHeight = 0, scaleWidth = 0;
	ImageView scanBox;
	ImageView bitmapView;
	private RelativeLayout cameraLayout;
	Animation scanBoxAnimation;
	AdView bannerAd;
	InterstitialAd interstitialAd;
	/**
	 * Static, so previewBitmap, capturedBitmap, count and sideIndex belong to the class rather
	 * than to one activity instance and keep their values when a new Activity_Camera is created.
	 */
	static Bitmap previewBitmap;
	static Bitmap capturedBitmap;
	Handler handler;
	Button capture;
	static int count = 0;
	static int sideIndex;
	Boolean frontCamera = false;
	int scaledHeight, scaledWidth;
	
	Random random;

    /**
     * Each organ array holds exactly two drawable ids, so an index into any of them must be 0 or
     * 1.
     */
    int brainImages[]={R.drawable.brain_l,R.drawable.brain_r};

    int gallbladderImages[]={R.drawable.gallbladder_l,R.drawable.gallbladder_r};

    int kidneyImages[]={R.drawable.kidney_l,R.drawable.kidney_r};

    int liverImages[]={R.drawable.liver_l,R.drawable.liver_r};

    int ovaryImages[]={R.drawable.ovarie_l,R.drawable.ovarie_r};

    int pancreasImages[]={R.drawable.pancreas_l,R.drawable.pancreas_r};

    int pregnancyImages[]={R.drawable.pregnancy_l,R.drawable.pregnancy_r};

    int spleenImages[]={R.drawable.spleen_l,R.drawable.spleen_r};

    int thyroidImages[]={R.drawable.thieroid_l,R.drawable.thieroid_r};

    int uterusImages[]={R.drawable.uterus_l,R.drawable.uterus_r};

    ImageView overlayView;

	/**
	 * These callbacks are created as field initialisers, before onCreate runs, and each keeps a
	 * reference to this activity.
	 */
	Camera.ShutterCallback shutterCallback = new CameraShutterListener(this);
	Camera.PictureCallback pictureCallback = new CameraPictureIgnorer(this);
	Camera.PictureCallback rawPictureCallback = new CameraPictureCallback(this);
	Runnable captureRunnable = new ResultNavigator(this);

	/**
	 * Decodes the bytes in two passes over fresh streams: a bounds-only pass, then a full decode
	 * kept in the static capturedBitmap. The result is a new rotated bitmap; the unrotated decode
	 * stays in capturedBitmap.
	 */
	public final Bitmap decodeImage(byte[] byteArrayToBeCasted) {
		Bitmap previewBitmap = null;

		/**
		 * First decode with inJustDecodeBounds=true to check dimensions
		 */
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding fills outWidth and outHeight without allocating any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayToBeCasted), null, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;

		Log.i("in if", "ajsdgasd");

		/**
		 * Decode bitmap with inSampleSize set
		 */
		options.inJustDecodeBounds = false;
		// A sample size of 1 with inScaled off keeps the full captured resolution, and ARGB_8888
		// stores 4 bytes per pixel, so a 1280x720 frame needs about 3.7 MB.
		options.inSampleSize = 1;
		options.inScaled = false;
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		capturedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayToBeCasted), null, options);

		Matrix matrixRotate = new Matrix();
		// The front-camera matrix that is finally used is a horizontal mirror (x negated by the -1
		// entry) with a 270 degree rotation applied before it. The back camera gets a plain 90
		// degree rotation.
		if (frontCamera == true) {
			matrixRotate.preRotate(90);
			matrixRotate = new Matrix();
			Matrix matrix = new Matrix();
			matrix.setValues(new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 });
			matrixRotate.postConcat(matrix);
			matrixRotate.preRotate(270);
		} else {
			matrixRotate.postRotate(90);
		}
		// Both matrices turn the image a quarter turn, so width and height swap: a 1280x720
		// capture comes out 720x1280. The true flag filters pixels while transforming.
		previewBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(),
				matrixRotate, true);

		return previewBitmap;
	}

	/**
	 * The longer side is set to 500 and the other side follows from the aspect ratio. For 1280x720
	 * the ratio is about 1.778, so scaleWidth is 500, scaleHeight is 281.25 and scaledHeight
	 * truncates to 281. A square size takes the else branch and gives 500x500.
	 */
	public final void computeScale(int previewWidth, int previewHeight) {
		float aspectRatio = (float) previewWidth / previewHeight;
		if (aspectRatio > 1) {
			scaleWidth = 500;
			scaleHeight = scaleWidth / aspectRatio;
		}

		else {
			scaleHeight = 500;
			scaleWidth = scaleHeight * aspectRatio;
		}
		scaledWidth = (int) scaleWidth;
		scaledHeight = (int) scaleHeight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);

		bannerAd = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		bannerAd.bringToFront();
		bannerAd.setVisibility(View.VISIBLE);
		
		
		// The interstitial starts loading as soon as the screen is created; ScanAdListener
		// receives its load and close events.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new ScanAdListener(this));
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest2);
		
		// The Handler is created in onCreate, so it is bound to the main thread's looper and
		// anything it runs touches views on the UI thread.
		handler = new Handler();

		cameraLayout = (RelativeLayout) findViewById(R.id.camera_layout);

		scanBox = ((ImageView) findViewById(R.id.prank_scann_box));
		bitmapView = (ImageView) findViewById(R.id.image_bitmap);
		
		capture = (Button) findViewById(R.id.btn_capture);

		capture.setOnClickListener(new CaptureClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the category screen and finishes this one instead of relying on the default
		// back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// hand a neutral key to the default handling so back does not run twice
			keyCode = KeyEvent.KEYCODE_1;
			Intent back = new Intent(getApplicationContext(), Activity_Main_Category.class);
			startActivity(back);
			finish();
		}
		super.onKeyDown(keyCode, event);
		// Every key, not only back, is reported as handled.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released before its view is removed. cameraPreview is non-null here
		// because onResume always runs before onPause.
		cameraPreview.releaseCamera();
		cameraLayout.removeView(cameraPreview);
		cameraPreview = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Index 0 places the preview beneath the layout's other children, such as the scan box and
		// capture button, so they draw over the camera image.
		cameraPreview = new CameraPreview(Activity_Camera.this, ScaleMode.FitToParent);

		RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		cameraLayout.addView(cameraPreview, 0, previewLayoutParams);
		
		
	}
}
