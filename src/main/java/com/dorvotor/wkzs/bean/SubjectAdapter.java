package com.dorvotor.wkzs.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * The "other channels" grid over the caller's list. The item that leaves, and the last item while
 * one flies in, keep their cell but show nothing.
 */
public class SubjectAdapter extends BaseListAdapter {

	private boolean showLast = true;
	/**
	 * -1 means that no item is hidden.
	 */
	private int selectedPosition = -1;

	public SubjectAdapter(Context context, ArrayList items) {
		super(context, items);
	}

	public Subject getItemAt(int position) {
		return (Subject) items.get(position);
	}

	public void addItem(Subject subject) {
		items.add(subject);
		notifyDataSetChanged();
	}

	public void setShowLast(boolean showLast) {
		this.showLast = showLast;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Call setSelectedPosition first. Afterwards the position is back at -1, so no cell stays
	 * hidden.
	 */
	public void removeSelected() {
		items.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * A fresh cell every time: cells that DragGrid has moved or hidden are never reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.channel_item, parent, false);
		((TextView) view.findViewById(R.id.text_item)).setText(getItemAt(position).getName());
		// With showLast false the last cell is hidden, for example one just added by addItem while
		// its copy is still flying in.
		if (position == selectedPosition || (!showLast && position == items.size() - 1)) {
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}
}
