/*
 * Static fields carrying the chosen mode, organ and captured image between activities.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.graphics.Bitmap;

public final class SelectionState {	
	public static int mode;
	public static String organ;
	public static Bitmap image;
}
