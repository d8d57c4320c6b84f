/*
 * Caches a link row's icon and name views so recycled rows skip findViewById.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitLinkHolder {

    ImageView icon;

    TextView name;
}
