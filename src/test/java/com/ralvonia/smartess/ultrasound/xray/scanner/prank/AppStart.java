/*
 * One test method runs a loop. It builds the activity that an intent names, prints that activity's
 * view tree, then advances time until the activity starts another one, and repeats with the new
 * intent. The loop ends when a screen starts nothing within about three seconds; that screen is
 * then printed a second time. print writes one line per view, indented two spaces per level, with
 * marks for id, text, image and visibility.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import applinks.LinksServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone would, with Robolectric as its host and the links server stand-in
 * serving stubs/applinks/catalogue.txt: the manifest's launcher activity first, then each activity
 * that the app starts, printing each screen. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		LinksServer server = new LinksServer(new File("stubs/applinks/catalogue.txt"));
		// Stopped in the finally block, so a screen that throws does not leave the server running.
		server.start();
		try {
			Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			while (intent != null) {
				Activity activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
				System.out.println("== " + activity.getClass().getSimpleName());
				print(activity.findViewById(android.R.id.content), "");
				// Up to 30 rounds, each with 100 ms of real sleep for background threads and 100
				// ms of main looper time for posted work, which gives the 3 s named in the message
				// below.
				for (int i = 0; i < 30 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
					Thread.sleep(100);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				}
				if (intent == null) {
					System.out.println("== " + activity.getClass().getSimpleName() + " after 3 s");
					print(activity.findViewById(android.R.id.content), "");
				}
			}
		} finally {
			server.stop();
		}
	}

	static void print(View view, String indent) {
		// getResourceEntryName throws for NO_ID, so views without an id get no #name.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String image = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " [image]" : "";
		// Visible views get no mark; the other two states are marked gone and invisible.
		String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + image + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
