package com.pelrivex.extend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelrivex.processing.BitmapLoader;

import java.util.ArrayList;

/**
 * Shows each "assets://folder/file" path of the list as its image.
 */
public class ImageOnlyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself, not a copy, so later changes to it change what the adapter
	 * reports.
	 */
	private ArrayList<String> arr_paths;

	public ImageOnlyAdapter(Context _context, ArrayList<String> paths) {
		context = _context;
		arr_paths = paths;
	}

	@Override
	public int getCount() {
		return arr_paths.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id names a different path once the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is an ImageView. The bitmap is decoded again on
		// every call; sample size 0 loads it whole.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setImageBitmap(BitmapLoader.LoadBitmapFromAsset(arr_paths.get(position).replace("assets://", ""), 0));
		return view;
	}
}
