package com.dorvotor.wkzs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.SubjectAdapter;

import java.util.ArrayList;

/**
 * The "my channels" grid (a DragGrid). In edit mode every channel but the first and the fixed ones
 * shows its remove mark.
 */
public class ChannelGridAdapter extends SubjectAdapter {

	private boolean editMode;

	public ChannelGridAdapter(Context context, ArrayList items, boolean editMode) {
		super(context, items);
		this.editMode = editMode;
	}

	/**
	 * Marks the item that leaves, as setSelectedPosition does.
	 */
	public void showItem(int position) {
		setSelectedPosition(position);
	}

	/**
	 * Moves the item at from to to; the items between shift one place.
	 */
	public void exchange(int from, int to) {
		// With A B C D, exchange(0, 2) removes A and then inserts it at index 2, giving B C A D.
		// to must be valid for the shortened list.
		items.add(to, items.remove(from));
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Position 0 and fixed channels (enabled true) never show the remove mark.
		if (editMode && position != 0 && !getItemAt(position).isEnabled()) {
			view.findViewById(R.id.icon_x).setVisibility(View.VISIBLE);
		}
		return view;
	}
}
