/*
 * Supplies exit-screen list rows, each showing an ItemStore's image, loaded from getValue()
 * through the activity's imageLoader, and its name. Rows are inflated once and recycled with their
 * ExitLinkHolder kept in the row tag, and the holder in use is written to the shared
 * Activity_Exit.rowHolder field.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;

final class ExitLinkAdapter extends ArrayAdapter<ItemStore> {

    /**
     * Replaced in the constructor by the list handed to the superclass, so getView indexes the
     * same list the ArrayAdapter counts.
     */
    ArrayList<ItemStore> items = new ArrayList();

    int layoutId = R.layout.exit_link_listitem;

    Context context;

    public ExitLinkAdapter(Activity_Exit activity_exit, Context context, ArrayList<ItemStore> itemList) {
        super(context, R.layout.exit_link_listitem, itemList);
        exit = activity_exit;
        this.context = context;
        items = itemList;
    }


    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        View row = view;
        if (row == null) {
            row = ((Activity) context).getLayoutInflater().inflate(layoutId, viewgroup, false);

            // exit.rowHolder always holds the holder of the row bound most recently.
            exit.rowHolder = new ExitLinkHolder();

            exit.rowHolder.icon = ((ImageView) row.findViewById(R.id.exit_page_appicon));
            exit.rowHolder.name = ((TextView) row.findViewById(R.id.exit_page_appname));

            row.setTag(exit.rowHolder);
        } else {
            exit.rowHolder = (ExitLinkHolder) row.getTag();
        }

        ItemStore item = items.get(position);
        exit.imageLoader.displayImage(item.getValue(), exit.rowHolder.icon);
        exit.rowHolder.name.setText(item.getName());

        // Set again on every bind, so recycled rows also show the name at 18 sp whatever the
        // layout declares.
        exit.rowHolder.name.setTextSize(18f);

        return row;
    }

    final Activity_Exit exit;
}
