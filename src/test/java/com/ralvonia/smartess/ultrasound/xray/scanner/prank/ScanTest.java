/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the scan flow: the two
 * category screens that set SelectionState, the camera screen with its preview, capture, decoding
 * and scaling, the result screen that saves a PNG, and the final screen that shares it. JpegCamera
 * replaces takePicture so that a capture delivers a known picture at once, and jpeg builds that
 * picture. SelectionState's fields are static and shared across tests, so each test sets the
 * values it depends on.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import static com.ralvonia.smartess.ultrasound.xray.scanner.prank.LinksTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

	/** A camera whose picture is a real JPEG: red on the left half, blue on the right. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// Calls shutter and then jpeg on the spot and never calls raw, so the capture's work
			// runs inside performClick.
			shutter.onShutter();
			jpeg.onPictureTaken(jpeg(), null);
		}
	}

	static byte[] jpeg() {
		// Landscape 40x20 like a sensor frame, so an upright result measures 20x40.
		Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				picture.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps the halves close to pure red and blue; the decode checks only need one
		// channel above 200.
		picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	static int background(View view) {
		// The drawable resource a view's background was created from, for comparing with
		// R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void mainCategoryPicksPregnancyOrBodyPart() {
		Activity_Main_Category category = Robolectric.buildActivity(Activity_Main_Category.class).setup().get();
		// Pregnancy goes straight to the camera with mode 1; body part sets mode 2 and opens the
		// organ list first.
		category.findViewById(R.id.pregnency).performClick();
		assertEquals(1, SelectionState.mode);
		assertEquals("Pregnency", SelectionState.organ);
		assertEquals("Activity_Camera", next(category));

		category.findViewById(R.id.body_part).performClick();
		assertEquals(2, SelectionState.mode);
		assertEquals("Activity_Sub_Category", next(category));
		category.onBackPressed();
		assertEquals("Activity_Home", next(category));
	}

	@Test
	public void subCategoryButtonsStoreTheirOrganAndOpenTheCamera() {
		int[] buttons = { R.id.btn_brain, R.id.btn_gallbladder, R.id.btn_kidney, R.id.btn_liver, R.id.btn_ovarie,
				R.id.btn_pancreas, R.id.btn_spleen, R.id.btn_thieroid, R.id.btn_uterus };
		String[] organs = { "Brain", "Gallbladder", "Kidney", "Liver", "Ovarie", "Pancreas", "Spleen", "Thieroid", "Uterus" };
		Activity_Sub_Category sub = Robolectric.buildActivity(Activity_Sub_Category.class).setup().get();
		// Each button sets its organ name and opens the camera; next takes exactly one started
		// activity per click.
		for (int i = 0; i < buttons.length; i++) {
			sub.findViewById(buttons[i]).performClick();
			assertEquals(organs[i], SelectionState.organ);
			assertEquals("Activity_Camera", next(sub));
		}
		sub.onBackPressed();
		assertEquals("Activity_Main_Category", next(sub));
	}

	@Test
	public void cameraPreviewOpensUnderTheViewsOnResumeAndIsReleasedOnPause() {
		ActivityController<Activity_Camera> controller = Robolectric.buildActivity(Activity_Camera.class).setup();
		RelativeLayout layout = controller.get().findViewById(R.id.camera_layout);
		assertTrue(layout.getChildAt(0) instanceof CameraPreview);
		Camera camera = CameraPreview.camera;
		// A positive measured width shows that onMeasure ran with the camera open.
		assertTrue(camera != null && layout.getChildAt(0).getMeasuredWidth() > 0);

		// Pause releases the camera, clears the static field and takes the preview out of the
		// layout; the local reference kept above is used to check the release.
		controller.pause();
		assertNull(CameraPreview.camera);
		assertTrue(shadowOf(camera).isReleased() && !(layout.getChildAt(0) instanceof CameraPreview));
		// The back key, sent with a null event, leads to the category screen.
		controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertEquals("Activity_Main_Category", next(controller.get()));
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void captureShowsTheUprightPictureSweepsAndSetsTheOverlayThenOpensTheResult() {
		SelectionState.mode = 1;
		SelectionState.organ = "Pregnency";
		Activity_Camera camera = Robolectric.buildActivity(Activity_Camera.class).setup().get();
		camera.findViewById(R.id.btn_capture).performClick();

		// The capture button is hidden as soon as the picture arrives.
		assertEquals(View.INVISIBLE, camera.capture.getVisibility());
		Bitmap shown = ((BitmapDrawable) ((ImageView) camera.findViewById(R.id.image_bitmap)).getDrawable()).getBitmap();
		assertSame(SelectionState.image, shown);
		// The 40x20 JPEG comes back as 20x40, turned upright.
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// The sweep animation is running and the overlay box has no background yet.
		assertTrue(camera.overlayView.getAnimation() != null && camera.scanBox.getBackground() == null);

		// 3100 ms covers the sweep. Afterwards the overlay is hidden and the box shows the
		// pregnancy image at the current sideIndex.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(View.INVISIBLE, camera.overlayView.getVisibility());
		assertEquals(camera.pregnancyImages[Activity_Camera.sideIndex], background(camera.scanBox));
		// The result screen has not opened yet; another 2000 ms brings it, 5100 ms in all.
		assertNull(shadowOf(camera).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("Activity_Result", next(camera));

		HashSet<Integer> sides = new HashSet<>();
		// Calling the sweep's end handler 64 times directly yields exactly two distinct sideIndex
		// values, so the side changes between sweeps and has two options.
		ScanAnimationListener sweepEnd = new ScanAnimationListener((CameraPictureCallback) camera.rawPictureCallback);
		for (int i = 0; i < 64; i++) {
			sweepEnd.onAnimationEnd(null);
			sides.add(Activity_Camera.sideIndex);
		}
		assertEquals(2, sides.size());
	}

	@Test
	public void decodeImageTurnsTheBackCameraClockwiseAndTheFrontCameraMirrored() {
		// Built without setup, so no preview opens; decodeImage and computeScale are called
		// directly.
		Activity_Camera camera = Robolectric.buildActivity(Activity_Camera.class).get();
		Bitmap back = camera.decodeImage(jpeg());
		assertEquals(20, back.getWidth());
		assertEquals(40, back.getHeight());
		// The back camera turns the picture clockwise: the red left half ends up on top and the
		// blue half below.
		assertTrue(Color.red(back.getPixel(10, 5)) > 200 && Color.blue(back.getPixel(10, 35)) > 200);

		camera.frontCamera = true;
		Bitmap front = camera.decodeImage(jpeg());
		assertEquals(20, front.getWidth());
		assertEquals(40, front.getHeight());
		// The front camera also mirrors the picture, so blue comes out on top.
		assertTrue(Color.blue(front.getPixel(10, 5)) > 200 && Color.red(front.getPixel(10, 35)) > 200);
	}

	@Test
	public void computeScaleFitsTheLongerSideIntoFiveHundred() {
		Activity_Camera camera = Robolectric.buildActivity(Activity_Camera.class).get();
		// The longer side becomes 500, so the scale is 500/1280, and 720 × 500/1280 = 281.25,
		// stored as 281.
		camera.computeScale(1280, 720);
		assertEquals(500, camera.scaledWidth);
		assertEquals(281, camera.scaledHeight);
		// Swapping the inputs swaps the outputs.
		camera.computeScale(720, 1280);
		assertEquals(281, camera.scaledWidth);
		assertEquals(500, camera.scaledHeight);
	}

	static Activity_Result result() {
		// Body-part mode with Kidney and side 1, which the result test expects to select kidney_r.
		SelectionState.mode = 2;
		SelectionState.organ = "Kidney";
		SelectionState.image = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
		Activity_Camera.sideIndex = 1;
		return Robolectric.buildActivity(Activity_Result.class).setup().get();
	}

	@Test
	public void resultShowsTheOverlaySavesAPngAndRescans() {
		// Mounted storage makes the result save under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity_Result result = result();
		assertSame(SelectionState.image, ((BitmapDrawable) result.resultImage.getDrawable()).getBitmap());
		assertEquals(R.drawable.kidney_r, background(result.scanBox));

		result.okButton.performClick();
		File saved = new File(result.imagePath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "UltrasoundPrank/Scans"), saved.getParentFile());
		// The name is made only of digits: eight, then an underscore, then six, then .png.
		assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png") && saved.length() > 0);
		Intent opened = shadowOf(result).getNextStartedActivity();
		assertEquals(Activity_Final.class.getName(), opened.getComponent().getClassName());
		// The saved path reaches the final screen in the path extra.
		assertEquals(result.imagePath, opened.getStringExtra("path"));

		// Rescan and back both return to the category screen.
		result.rescanButton.performClick();
		assertEquals("Activity_Main_Category", next(result));
		result.onBackPressed();
		assertEquals("Activity_Main_Category", next(result));
	}

	@Test
	public void resultSavesInThePrivateFolderWhenStorageIsNotMounted() {
		// Storage is left unmounted here, so the save goes under the app's data directory.
		Activity_Result result = result();
		result.okButton.performClick();
		File saved = new File(result.imagePath);
		assertTrue(saved.length() > 0);
		assertTrue(saved.getPath().startsWith(result.getDataDir().getPath()));
	}

	@Test
	public void resultStaysAndSaysSoWhenTheFolderIsMissing() {
		Activity_Result result = result();
		// Deleting the target folder makes the save fail: no next screen is opened, the activity
		// stays and a toast appears.
		result.folder.delete();
		result.okButton.performClick();

		assertNull(shadowOf(result).getNextStartedActivity());
		assertTrue(!result.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void finalShowsTheSavedImageSharesItAndGoesHome() throws Exception {
		File png = File.createTempFile("scan", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 30x60 PNG; reading back a height of 60 shows that the final screen decoded this
			// file.
			Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Activity_Final done = Robolectric.buildActivity(Activity_Final.class,
				new Intent().putExtra("path", png.getPath())).setup().get();
		assertEquals(60, ((BitmapDrawable) done.resultImage.getDrawable()).getBitmap().getHeight());

		done.shareButton.performClick();
		Intent chooser = shadowOf(done).getNextStartedActivity();
		// Share goes through a chooser that wraps a send intent carrying the PNG type and the file
		// URI.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// The home button and back both go to the home screen.
		done.homeButton.performClick();
		assertEquals("Activity_Home", next(done));
		done.onBackPressed();
		assertEquals("Activity_Home", next(done));
	}
}
