package com.dorvotor.wkzs.view.pulltorefrensh;

/**
 * Told of a pull from either end.
 */
public interface OnRefreshListener2 {
	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
