/*
 * Checks the launch path: the manifest's launcher activity is the splash screen, which opens home
 * after two seconds and finishes itself. The main looper is advanced 1900 ms, when nothing has
 * started yet, and then 100 ms more, so the timer must fire after 1900 ms and no later than 2000
 * ms.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenHomeAfterTwoSeconds() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Reads the launcher from the package manager rather than naming it, so a change to the
		// manifest's launcher fails this assertion.
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Activity_Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash screen finishes itself, so back from home does not return to it.
		assertTrue(splash.isFinishing());
	}
}
