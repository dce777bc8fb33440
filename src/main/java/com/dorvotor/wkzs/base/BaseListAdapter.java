/*
 * Base for list adapters backed by an ArrayList: it supplies the count, item lookup and
 * position-as-id, and prepares a LayoutInflater for subclasses, which still implement getView.
 */
package com.dorvotor.wkzs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected ArrayList items;

	/**
	 * The list reference is kept as passed, so the caller's later changes to it are what the
	 * adapter reports.
	 */
	public BaseListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}
}
