/*
 * Empty shutter callback for Activity_Camera; onShutter does nothing, and this class never reads
 * the camera reference it holds.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.hardware.Camera;

final class CameraShutterListener implements Camera.ShutterCallback {
	final Activity_Camera camera;
	
	CameraShutterListener(Activity_Camera camera) {
		this.camera = camera;
	}
	
	@Override
	public final void onShutter() { }
}
