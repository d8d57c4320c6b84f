/*
 * Groups one ImageView and one TextView reference so they can be passed together.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView imageView;
	TextView textView;
}
