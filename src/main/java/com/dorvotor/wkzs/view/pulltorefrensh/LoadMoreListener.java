package com.dorvotor.wkzs.view.pulltorefrensh;

/**
 * Told of a pull from the end.
 */
public interface LoadMoreListener {
	void onLoadMore(PullToRefreshBase refreshView);
}
