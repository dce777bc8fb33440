/*
 * Views of one NewsListAdapter row, kept as the row's tag.
 */
package com.dorvotor.wkzs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	TextView titleView;
	TextView authorView;
	TextView dateView;
	ImageView imageView;
}
