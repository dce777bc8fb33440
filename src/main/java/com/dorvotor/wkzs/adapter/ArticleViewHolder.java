/*
 * View references for one ArticleListAdapter row, kept as the row's tag.
 */
package com.dorvotor.wkzs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleViewHolder {
	TextView titleView;
	TextView authorView;
	TextView dateView;
	ImageView imageView;
	TextView countView;
	TextView badgeView;
}
