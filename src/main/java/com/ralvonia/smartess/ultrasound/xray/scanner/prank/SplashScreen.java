/*
 * Shows the splash layout without a title bar, then posts SplashToHomeRunnable on a Handler to run
 * after a delay.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splashscreen);
		Handler h= new Handler();
		// The delay is 2000 milliseconds, and the Handler created here runs the runnable on the
		// main thread.
		h.postDelayed(new SplashToHomeRunnable(this), 2000);

	}
}
