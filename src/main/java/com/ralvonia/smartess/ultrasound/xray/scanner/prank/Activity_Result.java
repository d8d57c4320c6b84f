/*
 * Shows the captured bitmap from SelectionState.image under an organ overlay chosen from
 * SelectionState.mode, SelectionState.organ and Activity_Camera.sideIndex, and prepares the folder
 * a save will use. onCreate loads the banner ad, binds the views, sets folder to either external
 * storage or a private app directory, and then wires the two buttons. SaveClickListener reads
 * resultLayout, adBanner and folder and writes imagePath and fileName, so those fields must be set
 * here before any click. Both the back press and the rescan button return to
 * Activity_Main_Category.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

public class Activity_Result extends Activity {
	/**Create Object Of Layout**/
	RelativeLayout resultLayout; 
	ImageView resultImage;
	ImageView scanBox;
	Button okButton;
	Button rescanButton;
	AdView adBanner;

	/**for store save image path**/
	String imagePath;
	String fileName;
	boolean sdCardMounted;
	File folder;

	/**
	 * Each overlay pair is indexed by Activity_Camera.sideIndex, so that index must be 0 or 1; any
	 * other value throws ArrayIndexOutOfBoundsException when the matching branch below runs.
	 */
	int[] brainImages = {R.drawable.brain_l,R.drawable.brain_r};
	int[] gallbladderImages = {R.drawable.gallbladder_l,R.drawable.gallbladder_r};
	int[] kidneyImages = {R.drawable.kidney_l,R.drawable.kidney_r};
	int[] liverImages = {R.drawable.liver_l,R.drawable.liver_r};
	int[] ovarieImages = {R.drawable.ovarie_l,R.drawable.ovarie_r};
	int[] pancreasImages = {R.drawable.pancreas_l,R.drawable.pancreas_r};
	int[] pregnancyImages = {R.drawable.pregnancy_l,R.drawable.pregnancy_r};
	int[] spleenImages = {R.drawable.spleen_l,R.drawable.spleen_r};
	int[] thieroidImages = {R.drawable.thieroid_l,R.drawable.thieroid_r};
	int[] uterusImages = {R.drawable.uterus_l,R.drawable.uterus_r};

	/**
	 * Back starts Activity_Main_Category explicitly rather than returning to whichever screen
	 * opened this one, and this screen is finished.
	 */
	@Override
	public void onBackPressed(){
		Intent intent = new Intent(getApplicationContext(),Activity_Main_Category.class);
		startActivity(intent);
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_image);

		// Create Google advertise 
		adBanner = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adBanner.loadAd(adRequest);
		adBanner.bringToFront();
		/**create object of view**/
		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		resultImage = (ImageView) findViewById(R.id.final_image);
		scanBox = (ImageView) findViewById(R.id.scann_box);
		okButton = (Button) findViewById(R.id.ok);
		rescanButton = (Button) findViewById(R.id.rescan);

		/* check sdcard mounted or not */
		sdCardMounted = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);

		/*
		 * Check SD card if memory are mounted create folder with given name in SDcard 
		 * if sd card is not present or not mounted create folder on phone memory
		 */
		if (sdCardMounted) {

			// When storage is mounted, folder is AccountName/FolderName under the external storage
			// root, and mkdirs creates any missing parent directories too.
			folder = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.AccountName) + "/"
					+ getString(R.string.FolderName));
			if (!folder.exists()) {
				folder.mkdirs();
			}
		}

		else {
			// Without mounted storage this falls back to a private app directory, so folder is set
			// on both branches for SaveClickListener. getDir takes one name with no path separator.
			folder = this.getDir(getString(R.string.AccountName) + "_"
					+ getString(R.string.FolderName), MODE_PRIVATE);
		}
		/**Set Images to ImageView**/
		resultImage.setImageBitmap(SelectionState.image);
		// Mode 1 has only the pregnancy overlay, and the organ must read "Pregnency", compared
		// case-insensitively, as PregnancyClickListener stores it. When no branch matches, scanBox
		// keeps the background from its layout.
		if(SelectionState.mode == 1){
			if(SelectionState.organ.equalsIgnoreCase("Pregnency")){
				scanBox.setBackgroundResource(pregnancyImages[Activity_Camera.sideIndex]);
			}
		}else if(SelectionState.mode == 2){
			// Mode 2 maps each sub-category organ name to its pair of overlays. organ must be
			// non-null here, or equalsIgnoreCase throws a NullPointerException.
			if(SelectionState.organ.equalsIgnoreCase("Brain")){
				scanBox.setBackgroundResource(brainImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Gallbladder")){
				scanBox.setBackgroundResource(gallbladderImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Kidney")){
				scanBox.setBackgroundResource(kidneyImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Liver")){
				scanBox.setBackgroundResource(liverImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Ovarie")){
				scanBox.setBackgroundResource(ovarieImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Pancreas")){
				scanBox.setBackgroundResource(pancreasImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Spleen")){
				scanBox.setBackgroundResource(spleenImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Thieroid")){
				scanBox.setBackgroundResource(thieroidImages[Activity_Camera.sideIndex]);
			}else if(SelectionState.organ.equalsIgnoreCase("Uterus")){
				scanBox.setBackgroundResource(uterusImages[Activity_Camera.sideIndex]);
			}
		}
		/**Apply Click listener On buttons**/
		okButton.setOnClickListener(new SaveClickListener(this));
		rescanButton.setOnClickListener(new RescanClickListener(this));
	}
}
