package com.dorvotor.wkzs.view.pulltorefrensh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The label at one end of a pull view: its pull, release or refreshing text, or nothing.
 */
class LoadingLayout extends TextView {

	static final int HIDDEN = -1, PULL = 0, RELEASE = 1, REFRESHING = 2;

	final CharSequence[] labels;

	LoadingLayout(Context context, CharSequence... labels) {
		super(context);
		this.labels = labels;
		setGravity(Gravity.CENTER);
		setPadding(0, 20, 0, 20);
		setVisibility(GONE);
	}

	void setState(int state) {
		if (state == HIDDEN) {
			setVisibility(GONE);
		} else {
			setText(labels[state]);
			setVisibility(VISIBLE);
		}
	}
}
