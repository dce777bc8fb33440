package com.dorvotor.wkzs.view.pulltorefrensh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A pull view over a SwipeListView; getRefreshableView() gives the SwipeListView.
 */
public class PullToRefreshSwipeListView extends PullToRefreshListView {

	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return addHeader(new SwipeListView(context, null));
	}
}
