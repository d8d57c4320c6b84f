/*
 * Drives the home screen: start and rate buttons, a banner ad, an interstitial handled by
 * HomeAdListener, and lists of other apps. When online, onCreate starts HomeSingleLoadTask and
 * HomeRandomLoadTask. loadFrontApps and loadStaticApps each post this app's package name to their
 * URL, parse the JSON "data" array and drop the app's own package. They append to frontApps or
 * staticApps and publish that list through ItemStore.setPrimaryList. showBottomLinks inflates a
 * grid of links into link_layout, and showNewAppIcon shows a pulsing icon for a list's first
 * entry. Both loaders write the same responseBody field. Back goes to Activity_Exit.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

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

public class Activity_Home extends Activity {

	Button startButton;
	String packageName;
	ArrayList<Integer> appList;
	ViewHolder rowHolder;
	Context context;
	String frontLinkUrl = "http://www.applinks.example/links/front/frontlinks.php";
	String staticLinkUrl = "http://www.applinks.example/links/static/staticlinks.php";
	/**
	 * Shared by both loaders and never cleared before a request. A failed request therefore leaves
	 * the previous body in place, which is parsed again, and the null check only stops parsing
	 * when no body was ever stored.
	 */
	@SuppressLint("NewApi")
	String responseBody;
	ArrayList<ItemStore> frontApps = new ArrayList<ItemStore>();
	ArrayList<ItemStore> spareApps = new ArrayList<ItemStore>();
	ArrayList<ItemStore> staticApps = new ArrayList<ItemStore>();
	ArrayList<ItemStore> bottomApps = new ArrayList<ItemStore>();
	Handler handler = new HomeHandler(this);
	InterstitialAd interstitialAd;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;
	Button rateButton;
	/**
	 * Starts true and is set to false only by onBackPressed, just before the exit screen is
	 * opened.
	 */
	boolean backPressed = true;

	/**
	 * onBackPressed
	 */
	@Override
	public void onBackPressed() {
		backPressed = false;
		Intent intent = new Intent(getApplicationContext(), Activity_Exit.class);
		startActivity(intent);
		finish();
	}

	/** load front links */
	static void loadFrontApps(Activity_Home home) {
		// The request below blocks the calling thread until the whole response body has been read.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(home.frontLinkUrl);

		try {
			ArrayList<NameValuePair> postNameValuePairs = new ArrayList<NameValuePair>(3);
			postNameValuePairs.add(new BasicNameValuePair("packagename", home.context.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(postNameValuePairs));
			try {
				home.responseBody = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
			} catch (Exception e) {
				e.toString();
			}
			// nothing to log or parse when the request failed
			if (home.responseBody == null) {
				return;
			}
			// The raw reply is logged before parsing, which lets the server's output be checked
			// against the expected "data" format.
			Log.i("Response : ", home.responseBody);

			// Each element of "data" needs AppName, PkgName and AppIcon; a missing key throws
			// JSONException and keeps the entries already added.
			JSONArray appArray = new JSONObject(home.responseBody).getJSONArray("data");
			for (int i = 0; i < appArray.length(); i++) {
				JSONObject object = appArray.getJSONObject(i);
				String appName = object.getString("AppName");
				String pkgName = object.getString("PkgName");
				String appIcon = object.getString("AppIcon");
				// Entries matching this app's own trimmed package name are skipped, so the app
				// never links to itself.
				home.packageName = home.getApplicationContext().getPackageName().trim();
				if (!pkgName.equals(home.packageName)) {
					ItemStore appItem = new ItemStore();
					appItem.setName(appName);
					appItem.setDescription(pkgName);
					appItem.setValue(appIcon);
					home.frontApps.add(appItem);
					// Front and static loaders both publish through setPrimaryList, so whichever
					// adds an entry last decides the shared list.
					ItemStore.setPrimaryList(home.frontApps);
				}
			}
			// JSON or IO errors fall through to the empty catch, ending loading silently with
			// whatever entries were added.
			return;
		} catch (JSONException | IOException e) {
		}
	}

	/** show bottom links */
	static void showBottomLinks(Activity_Home home, ArrayList list) {
		// A size is never negative, so the link grid is inflated and bound for any list, including
		// an empty one.
		if (list.size() >= 0) {
			RelativeLayout linkLayout = (RelativeLayout) home.findViewById(R.id.link_layout);
			linkLayout.setVisibility(View.VISIBLE);
			// The view is inflated without a parent and then added to linkLayout, so it takes
			// linkLayout's default layout params.
			View bottomView = ((LayoutInflater) home.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.bottom_link_layout, null);
			linkLayout.addView(bottomView);
			GridView bottomGrid = (GridView) bottomView.findViewById(R.id.bottom_gridview);
			bottomGrid.setAdapter(new BottomAdapter(home, home.context, list));
			// The click listener gets the same list as the adapter, so a clicked position indexes
			// the entry that was shown.
			bottomGrid.setOnItemClickListener(new HomeItemClickListener(home, list));
		}
	}

	/** show the pulsing new app icon */
	static void showNewAppIcon(Activity_Home home, ArrayList list) {
		RelativeLayout iconLayout = (RelativeLayout) home.findViewById(R.id.new_app_icon_layout);
		iconLayout.setVisibility(View.VISIBLE);
		iconLayout.bringToFront();
		ImageView appIcon = (ImageView) home.findViewById(R.id.app_icon);
		// The list must have at least one entry; an empty list throws IndexOutOfBoundsException
		// here.
		ItemStore firstApp = (ItemStore) list.get(0);
		// This call uses the loader's default display options, not imageOptions.
		home.imageLoader.displayImage(firstApp.getValue(), appIcon);
		// The icon shrinks to 90% around its own centre over 600 ms and grows back in reverse,
		// repeating forever, so one full pulse takes 1.2 seconds.
		Animation pulse = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		appIcon.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		iconLayout.setOnClickListener(new NewAppClickListener(home, list));
	}

	/** load static links */
	static void loadStaticApps(Activity_Home home) {
		// Same flow as loadFrontApps but with staticLinkUrl and staticApps; the shared
		// responseBody field is overwritten in the same way.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(home.staticLinkUrl);

		try {
			ArrayList<NameValuePair> postNameValuePairs = new ArrayList<NameValuePair>(3);
			postNameValuePairs.add(new BasicNameValuePair("packagename", home.context.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(postNameValuePairs));
			try {
				home.responseBody = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
			} catch (Exception e) {
				e.toString();
			}
			// nothing to log or parse when the request failed
			if (home.responseBody == null) {
				return;
			}
			Log.i("Response : ", home.responseBody);

			JSONArray appArray = new JSONObject(home.responseBody).getJSONArray("data");
			for (int i = 0; i < appArray.length(); i++) {
				JSONObject object = appArray.getJSONObject(i);
				String appName = object.getString("AppName");
				String pkgName = object.getString("PkgName");
				String appIcon = object.getString("AppIcon");
				home.packageName = home.getApplicationContext().getPackageName().trim();
				if (!pkgName.equals(home.packageName)) {
					ItemStore appItem = new ItemStore();
					appItem.setName(appName);
					appItem.setDescription(pkgName);
					appItem.setValue(appIcon);
					home.staticApps.add(appItem);
					// This also publishes through setPrimaryList, replacing whatever list the
					// front loader last set.
					ItemStore.setPrimaryList(home.staticApps);
				}
			}
			return;
		} catch (JSONException | IOException e) {
		}
	}

	/** onCreate */

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		startButton = (Button) findViewById(R.id.btn_start);
		rateButton = (Button) findViewById(R.id.btn_rate);

		startButton.setOnClickListener(new HomeCategoryClickListener(this));
		rateButton.setOnClickListener(new HomeRateListener(this));

		AdView googleAd = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest bannerRequest = new AdRequest.Builder().build();
		googleAd.loadAd(bannerRequest);

		interstitialAd = new InterstitialAd(this);

		/* toast and ad loading */
		Toast.makeText(getApplicationContext(), "Please wait ad loading...", 100).show();
		// The interstitial begins loading right after the waiting toast is shown.
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new HomeAdListener(this));
		AdRequest publicAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(publicAdRequest);

		// context must be set before the loader tasks start, because the loaders read
		// home.context.
		context = this;

		/* Create global configuration and initialize ImageLoader with this configuration */
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// One placeholder image covers the loading, empty-URI and failure cases. Images are cached
		// in memory and on disk, and RGB_565 uses 2 bytes per pixel.
		DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
		displayOptionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
		displayOptionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		displayOptionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
		displayOptionsBuilder.cacheInMemory(true);
		displayOptionsBuilder.cacheOnDisk(true);
		displayOptionsBuilder.considerExifParams(true);
		imageOptions = displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();

		/* Check Net */
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// Online only when an active network exists and reports connecting or connected, available
		// and connected; a null active network short-circuits to false.
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();

		/* Execute task */
		if (isConnected) {
			// Both tasks start only when online. Offline, no links load and, unlike the exit
			// screen, no alert is shown.
			new HomeSingleLoadTask(this).execute();
			new HomeRandomLoadTask(this).execute();

		}
	}

}
