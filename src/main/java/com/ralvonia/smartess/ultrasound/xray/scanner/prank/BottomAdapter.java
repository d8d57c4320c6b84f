package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage.ItemStore;

import java.util.ArrayList;

final class BottomAdapter extends ArrayAdapter<ItemStore> {

	ArrayList<ItemStore> items=new ArrayList<ItemStore>();


	int layoutId=R.layout.bottom_listitem;

	
	Context context;

	public BottomAdapter(Activity_Home activity_home, Context context,
			ArrayList<ItemStore> itemList) {
		super(context,R.layout.bottom_listitem, itemList);
		home = activity_home;
		this.context = context;
		this.items = itemList;


	}


	/**
	 * A row is inflated once and its ViewHolder is cached in the row's tag. The icon and name are
	 * rebound on every call. home.rowHolder ends up holding the holder of the last bound row.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View row = view;
				

		if (row == null) {
			LayoutInflater inflater = ((Activity) this.context)
					.getLayoutInflater();

			row = inflater.inflate(this.layoutId, parent, false);

			home.rowHolder = new ViewHolder();
			home.rowHolder.imageView = ((ImageView) row.findViewById(R.id.bottom_icon));
			home.rowHolder.textView = ((TextView) row.findViewById(R.id.bottom_name));
			
			row.setTag(home.rowHolder);

		} else {
			home.rowHolder = (ViewHolder) row.getTag();
		}

		// position must fall within items, which is the same list passed to the ArrayAdapter super
		// constructor.
		ItemStore item = this.items.get(position);

		home.imageLoader.displayImage(item.getValue(), home.rowHolder.imageView);
		home.rowHolder.textView.setText(item.getName());
			
		return row;

	}

	final Activity_Home home;
	
}
