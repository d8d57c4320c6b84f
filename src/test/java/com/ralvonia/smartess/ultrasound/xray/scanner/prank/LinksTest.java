/*
 * Robolectric tests for the linked-app lists on the home and exit screens, fed by a LinksServer
 * that serves a catalogue written to a temporary folder before each test. Each test builds an
 * activity, uses waitFor to let the fetch finish, then checks the lists, the views and the store
 * pages that clicks open, read through next. The offline network, a server that is down and a
 * server answering HTML cover the cases where nothing is fetched. serveCatalogue only creates the
 * server, so each test that needs the catalogue starts it itself.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import applinks.LinksServer;
import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

	/**
	 * Listed once in each catalogue section. The expected names leave it out, so the screens drop
	 * their own app, and the rate buttons open this package's page.
	 */
	static final String OWN = "com.ralvonia.smartess.ultrasound.xray.scanner.prank";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	LinksServer server;

	@Before
	public void serveCatalogue() throws Exception {
		File catalogue = folder.newFile("catalogue.txt");
		// Each line holds a section, a name, a package and an icon, separated by tabs: five front
		// entries, three static and three exit, with the own app second in each section.
		Files.write(catalogue.toPath(), List.of("front\tA\tcom.a\ticon.png", "front\tOwn\t" + OWN + "\ticon.png",
				"front\tB\tcom.b\ticon.png", "front\tC\tcom.c\ticon.png", "front\tD\tcom.d\ticon.png",
				"static\tE\tcom.e\ticon.png", "static\tOwn\t" + OWN + "\ticon.png", "static\tF\tcom.f\ticon.png",
				"exit\tG\tcom.g\ticon.png", "exit\tOwn\t" + OWN + "\ticon.png", "exit\tH\tcom.h\ticon.png"));
		// Created but not started, so a test that never calls start finds no server.
		server = new LinksServer(catalogue);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets background tasks run and the main looper handle what they post, until done holds. */
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms sleep plus 50 ms of looper time, about 5 s in all. The
		// condition is checked once more after the loop, so a condition met in the last round
		// still counts.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		return done.getAsBoolean();
	}

	/** The store page or the screen that the activity opened last. */
	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Store links carry data and screens do not. A screen's short class name starts with a
		// dot, which substring drops: ".Activity_Exit" becomes "Activity_Exit". If nothing was
		// started, intent is null and this throws.
		return intent.getData() != null ? intent.getDataString() : intent.getComponent().getShortClassName().substring(1);
	}

	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the offline tests present the device as disconnected.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	static String names(List<ItemStore> items) {
		StringBuilder names = new StringBuilder();
		for (ItemStore item : items) {
			// Names are joined without separators, so one-letter names compare as a single string
			// such as ABCD.
			names.append(item.getName());
		}
		return names.toString();
	}

	@Test
	public void homeOnlineShowsPulsingIconOfFourRandomFrontAppsAndOneStaticLink() throws Exception {
		server.start();
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		ImageView icon = home.findViewById(R.id.app_icon);
		assertTrue(waitFor(() -> home.findViewById(R.id.bottom_name) != null && icon.getDrawable() != null));

		// The front entries in catalogue order without the own app. spareApps holds the same four,
		// each once, in some order.
		assertEquals("ABCD", names(home.frontApps));
		assertEquals(4, new HashSet<>(home.spareApps).size());
		assertTrue(home.frontApps.containsAll(home.spareApps));
		assertEquals(View.VISIBLE, home.findViewById(R.id.new_app_icon_layout).getVisibility());
		assertNotNull(icon.getAnimation());
		assertEquals("EF", names(home.staticApps));
		// One of the two static entries is shown in the bottom grid.
		assertEquals(1, home.bottomApps.size());
		assertEquals(home.bottomApps.get(0).getName(), ((TextView) home.findViewById(R.id.bottom_name)).getText().toString());
		assertTrue(waitFor(() -> ((ImageView) home.findViewById(R.id.bottom_icon)).getDrawable() != null));
	}

	@Test
	public void homeWithFewerThanFourFrontAppsShowsTheIconOfThoseThereAre() throws Exception {
		// Overwrites the file written in serveCatalogue before the server starts, leaving only two
		// front entries.
		Files.write(folder.getRoot().toPath().resolve("catalogue.txt"), List.of("front\tA\tcom.a\ticon.png",
				"front\tB\tcom.b\ticon.png"));
		server.start();
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();

		assertTrue(waitFor(() -> home.findViewById(R.id.new_app_icon_layout).getVisibility() == View.VISIBLE));
		// Two entries give two distinct spares, so the spare list is not padded to four.
		assertEquals(2, new HashSet<>(home.spareApps).size());
	}

	@Test
	public void homeLinksOpenStorePagesAndButtonsOpenTheirScreens() throws Exception {
		server.start();
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		// Waits for all four spares, so the icon click can be compared with spareApps.get(0).
		assertTrue(waitFor(() -> home.findViewById(R.id.bottom_gridview) != null && home.spareApps.size() == 4));

		home.findViewById(R.id.new_app_icon_layout).performClick();
		// The icon opens the first spare, not the first front entry.
		assertEquals("market://details?id=" + home.spareApps.get(0).getDescription(), next(home));
		GridView grid = home.findViewById(R.id.bottom_gridview);
		// Clicking grid position 0 calls the grid's item click listener.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("market://details?id=" + home.bottomApps.get(0).getDescription(), next(home));
		home.findViewById(R.id.btn_rate).performClick();
		assertEquals("market://details?id=" + OWN, next(home));
		// Back on the home screen opens the exit screen instead of closing.
		home.onBackPressed();
		assertEquals("Activity_Exit", next(home));
		home.findViewById(R.id.btn_start).performClick();
		assertEquals("Activity_Main_Category", next(home));
		// Start opens the category screen and also finishes home.
		assertTrue(home.isFinishing());
	}

	@Test
	public void homeOfflineFetchesNothingAndStillStarts() throws Exception {
		server.start();
		offline();
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		// Waits the full 5 s, because nothing is expected to arrive.
		waitFor(() -> false);

		assertTrue(home.frontApps.isEmpty() && home.staticApps.isEmpty());
		assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
		home.findViewById(R.id.btn_start).performClick();
		assertEquals("Activity_Main_Category", next(home));
	}

	@Test
	public void exitOnlineShowsShuffledLinksThatOpenStorePages() throws Exception {
		server.start();
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		GridView grid = exit.findViewById(R.id.gridView_exit);
		// Two children, because the own app is dropped from G, Own and H.
		assertTrue(waitFor(() -> grid.getChildCount() == 2));

		assertEquals("GH", names(exit.appItems));
		// otherItems holds the same entries as appItems, possibly reordered; the name and click
		// checks at position 1 show that the grid follows otherItems.
		assertEquals(new HashSet<>(exit.appItems), new HashSet<>(exit.otherItems));
		assertEquals(exit.otherItems.get(1).getName(), ((TextView) grid.getChildAt(1).findViewById(R.id.exit_page_appname)).getText().toString());
		assertTrue(waitFor(() -> ((ImageView) grid.getChildAt(1).findViewById(R.id.exit_page_appicon)).getDrawable() != null));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("market://details?id=" + exit.otherItems.get(1).getDescription(), next(exit));
	}

	@Test
	public void exitButtonsGoHomeRateAndLeaveTheApp() throws Exception {
		// The server is not started; these buttons do not depend on the catalogue.
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		exit.findViewById(R.id.btn_rate).performClick();
		assertEquals("market://details?id=" + OWN, next(exit));
		exit.findViewById(R.id.btn_no).performClick();
		assertEquals("Activity_Home", next(exit));

		// Allows every permission but turns System.exit into an exception, so the test JVM keeps
		// running and the exit status can be read.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			exit.findViewById(R.id.btn_yes).performClick();
			fail("Yes did not leave the app");
		} catch (SecurityException e) {
			// Yes ends with exit status 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Still finishing after the exception, which shows that finish ran before the exit call.
		assertTrue(exit.isFinishing());
	}

	@Test
	public void exitOfflineAsksForInternetUntilOk() throws Exception {
		offline();
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		// The dialog is already showing once setup returns.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Please Connect Internet !!!!", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work the OK click posted before checking that the dialog is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// OK only dismisses the dialog; the grid field stays unset.
		assertNull(exit.exitGrid);
	}

	/** The screens, their lists untouched, after a failed fetch. */
	static void assertListsUntouched() throws Exception {
		// Neither test that calls this starts the links server, so the fetch reaches either
		// nothing or the HTML server below.
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		waitFor(() -> false);
		assertTrue(home.frontApps.isEmpty() && home.staticApps.isEmpty() && exit.appItems.isEmpty());
		assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
		// A null adapter means the exit grid was never filled.
		assertNull(((GridView) exit.findViewById(R.id.gridView_exit)).getAdapter());
		// Navigation still works after the failed fetch.
		exit.findViewById(R.id.btn_no).performClick();
		assertEquals("Activity_Home", next(exit));
	}

	@Test
	public void serverDownLeavesListsAsTheyWere() throws Exception {
		assertListsUntouched();
	}

	@Test
	public void serverAnsweringNonJsonLeavesListsAsTheyWere() throws Exception {
		HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		html.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 6);
			exchange.getResponseBody().write("<html>".getBytes());
			exchange.close();
		});
		html.start();
		try {
			assertListsUntouched();
		} finally {
			// Stopped with no delay in the finally block, which frees the port even when the
			// assertions fail.
			html.stop(0);
		}
	}
}
