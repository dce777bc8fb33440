/*
 * Plain holder; getView fills a new one on each call and never stores it as a row tag.
 */
package com.dorvotor.wkzs.adapter;

import android.widget.TextView;

import com.dorvotor.wkzs.view.CircleImageView;

/**
 * Row view references for FeedbackAdapter.
 */
class AvatarViewHolder {
	public CircleImageView avatarView;
	public boolean visible = true;
	public TextView titleView;
	public TextView subtitleView;
	public TextView countView;
}
