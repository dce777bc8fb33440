/*
 * Caches one row's child views so RecordAdapter can rebind a recycled row without looking them up
 * again; the holder is stored as the row view's tag.
 */
package com.dorvotor.wkzs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	View container;
	View deleteView;
	TextView deleteText;

	TextView badgeView;
	TextView nameView;
	TextView subtitleView;
	TextView collectView;
	TextView readView;
	ImageView imageView;

	final RecordAdapter adapter;

	ViewHolder(RecordAdapter recordAdapter) {
		adapter = recordAdapter;
	}
}
