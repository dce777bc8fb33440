/*
 * Row views for SubjectListAdapter, kept as the row's tag; SubscribeClickListener restyles the
 * button and the two texts through it.
 */
package com.dorvotor.wkzs.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SubjectViewHolder {
	final SubjectListAdapter adapter;
	LinearLayout subscribeButton;
	RelativeLayout detailsArea;
	TextView titleText;
	TextView subscribeText;
	TextView subscribedText;
	TextView descText;
	TextView countText;

	SubjectViewHolder(SubjectListAdapter adapter) {
		this.adapter = adapter;
	}
}
