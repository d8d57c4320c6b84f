/*
 * Saves the result screen as a PNG and passes its path on. onClick hides the banner, renders
 * resultLayout into its drawing cache, names the file from the current time to the second inside
 * resultActivity.folder, and writes it. Only after a successful write does it ask the media
 * scanner to index the file, open Activity_Final with the path under the "path" extra, and finish
 * the result screen.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SaveClickListener implements View.OnClickListener {
	final Activity_Result resultActivity;
	
	SaveClickListener(Activity_Result resultActivity) {
		this.resultActivity = resultActivity;
	}
	
	@Override
	public final void onClick(View v) {
		if(resultActivity.adBanner.getVisibility() == View.VISIBLE){
			resultActivity.adBanner.setVisibility(View.GONE);
		}
		resultActivity.resultLayout.setDrawingCacheEnabled(true);
		resultActivity.resultLayout.buildDrawingCache();
		
		Bitmap saveBitmap = resultActivity.resultLayout.getDrawingCache();
		FileOutputStream fos;
		// The pattern yields fifteen characters, eight date digits, an underscore and six time
		// digits, so saves made in different seconds get different names.
		resultActivity.fileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
		.format(new Date());
		// add date in imagepath for different time images
		resultActivity.imagePath =  resultActivity.folder + "/" +  resultActivity.fileName + ".png";
		
		try {
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
			// A write error is shown and the screen stays, so Activity_Final only receives a
			// path that was written.
			fos = new FileOutputStream( resultActivity.imagePath);
			// PNG is lossless, so the quality value 100 does not change the output.
			saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();

		} catch (FileNotFoundException e) {
			Toast.makeText(resultActivity, "Could not save the image", Toast.LENGTH_SHORT).show();
			return;
		} catch (IOException e) {
			Toast.makeText(resultActivity, "Could not save the image", Toast.LENGTH_SHORT).show();
			return;
		}
		/** Notify the SD card about the  updation **/
		 resultActivity.sendBroadcast(new Intent(
				 Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(resultActivity.imagePath))));
		Intent intentpass = new Intent(resultActivity,Activity_Final.class);
		intentpass.putExtra("path", resultActivity.imagePath);
		resultActivity.startActivity(intentpass);
		resultActivity.finish();
	}
}
