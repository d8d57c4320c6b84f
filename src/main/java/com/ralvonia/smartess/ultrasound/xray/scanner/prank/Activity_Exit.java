/*
 * Shows the exit screen with yes, no and rate buttons, and optionally a grid of other apps.
 * onCreate sets up a full-screen layout, the button listeners and the shared ImageLoader display
 * options, then checks connectivity. When online it starts ShuffleLinksTask; when offline it shows
 * a non-cancellable alert. loadExitApps posts this app's package name to exitUrl and parses the
 * JSON reply into appItems, publishing them through ItemStore.setSecondaryList. showExitGrid binds
 * a list to the grid. Both are static and take the activity, so helper classes given the activity
 * can call them. They share responseBody, appItems and context as fields.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {

	Button yesButton, noButton, rateButton;
	/**
	 * loadExitApps does no network work at all when this URL is empty.
	 */
	String exitUrl = "http://www.applinks.example/links/exit/exitlinks.php";
	String packageName, responseBody;
	Context context;
	ExitLinkHolder rowHolder;
	ArrayList<Integer> appList;
	ArrayList<ItemStore> appItems = new ArrayList<ItemStore>();
	ArrayList<ItemStore> otherItems = new ArrayList<ItemStore>();
	DisplayImageOptions imageOptions;
	GridView exitGrid;
	/**
	 * The handler is created during field initialisation, on the thread that constructs the
	 * activity.
	 */
	Handler responseHandler = new ExitHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/*************** onBackPressed *********************/

	@Override
	public void onBackPressed() {

		// Back leaves the app completely: the task is moved to the background and the process is
		// killed, so every in-memory value, including static lists, is lost.
		super.onBackPressed();
		moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
		return;

	}

	/************ load exit links ******************/

	static void loadExitApps(Activity_Exit exit) {
		if (!exit.exitUrl.equals("")) {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// Permitting everything on the calling thread's StrictMode policy lets the blocking
			// request below run even on the main thread, where network access would otherwise be
			// flagged.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			HttpPost httpPost = new HttpPost(exit.exitUrl);

			try {
				// Only one form field is sent, the package name; the capacity of 3 is just the
				// list's initial size.
				ArrayList<NameValuePair> postNameValuePairs = new ArrayList<NameValuePair>(3);
				postNameValuePairs.add(new BasicNameValuePair("packagename", exit.context.getPackageName()));
				httpPost.setEntity(new UrlEncodedFormEntity(postNameValuePairs));
				try {
					// Any failure while executing or reading the response is swallowed, leaving
					// responseBody as it was. On a first call that is null, and the check below
					// then stops the method.
					exit.responseBody = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
				} catch (Exception e) {
					e.toString();
				}
				// nothing to parse when the request failed
				if (exit.responseBody == null) {
					return;
				}

				// The reply must be a JSON object whose "data" array holds objects with AppName,
				// PkgName and AppIcon. A missing key throws JSONException, which ends the loop and
				// keeps the entries already added.
				JSONArray appArray = new JSONObject(exit.responseBody).getJSONArray("data");
				for (int i = 0; i < appArray.length(); i++) {
					JSONObject object = appArray.getJSONObject(i);
					String appName = object.getString("AppName");
					String pkgName = object.getString("PkgName");
					String appIcon = object.getString("AppIcon");
					// Entries whose package equals this app's own trimmed package name are
					// skipped, so the app never lists itself.
					exit.packageName = exit.getApplicationContext().getPackageName().trim();
					if (!pkgName.equals(exit.packageName)) {
						ItemStore appItem = new ItemStore();
						appItem.setName(appName);
						// ItemStore fields are reused: description carries the package name and
						// value carries the icon string.
						appItem.setDescription(pkgName);
						appItem.setValue(appIcon);
						exit.appItems.add(appItem);
						// The secondary list is set again after every added entry, always with the
						// same appItems list.
						ItemStore.setSecondaryList(exit.appItems);
					}
				}
				return;
			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}
	}

	/************************ show exit links *****************/

	static void showExitGrid(Activity_Exit exit, ArrayList list) {
		// A size is never negative, so the grid is bound for any list; an empty list gives an
		// empty grid.
		if (list.size() >= 0) {
			exit.exitGrid = (GridView) exit.findViewById(R.id.gridView_exit);
			ExitLinkAdapter adapter = new ExitLinkAdapter(exit, exit, list);
			exit.exitGrid.setAdapter(adapter);
			// The click listener gets the same list as the adapter, so a clicked position indexes
			// the entry that was shown.
			exit.exitGrid.setOnItemClickListener(new ExitItemClickListener(exit, list));
		}
	}

	/********************************** onCreate **************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView, which follows it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_link_layout);
		// context must be set before ShuffleLinksTask starts, because loadExitApps reads
		// exit.context.
		context = this;

		/********************************** BUTTON ********************************************************/
		yesButton = (Button) findViewById(R.id.btn_yes);
		noButton = (Button) findViewById(R.id.btn_no);
		rateButton = (Button) findViewById(R.id.btn_rate);

		yesButton.setOnClickListener(new ExitYesListener(this));
		noButton.setOnClickListener(new ExitHomeClickListener(this));
		rateButton.setOnClickListener(new ExitRateListener(this));

		/********************************** Image Loader ********************************************************/
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// One placeholder image covers the loading, empty-URI and failure cases. Images are cached
		// in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
		DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
		displayOptionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
		displayOptionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		displayOptionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
		displayOptionsBuilder.cacheInMemory(true);
		displayOptionsBuilder.cacheOnDisk(true);
		displayOptionsBuilder.considerExifParams(true);
		imageOptions = displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();

		/********************************** Check Net ********************************************************/
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// Online only when an active network exists and reports connecting or connected, available
		// and connected; a null active network short-circuits to false.
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();

		/********************************** EXECUTE TASK *******************************/
		if (isConnected) {
			new ShuffleLinksTask(this).execute();
		}

		else {
			// Because the dialog is not cancellable, only its OK button, handled by
			// DialogDismissListener with this dialog, can close it.
			AlertDialog alertDialog = new AlertDialog.Builder(Activity_Exit.this).create();
			alertDialog.setTitle("Alert !");
			alertDialog.setMessage("Please Connect Internet !!!!");
			alertDialog.setCancelable(false);
			alertDialog.setButton("OK", new DialogDismissListener(this, alertDialog));
			alertDialog.show();
		}
	}
}
