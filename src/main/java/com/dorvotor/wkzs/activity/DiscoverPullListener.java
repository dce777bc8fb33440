/*
 * Turns pull gestures on the discover list into loadDocuments calls for a key fixed at
 * construction, with the activity's pageSize. Pull-down resets pageNo to 0. Pull-up increments it
 * first, so with pageNo 2 the request asks for page 3.
 */
package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.pulltorefrensh.OnRefreshListener2;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;

class DiscoverPullListener implements OnRefreshListener2 {
	final DiscoverDetailsActivity activity;

	private final String key;

	DiscoverPullListener(final DiscoverDetailsActivity activity,
			final String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase e) {
		// 下拉操作
		activity.pageNo = 0;
		activity.loadDocuments(key, activity.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase e) {
		// 上拉刷新
		activity.pageNo++;
		activity.loadDocuments(key, activity.pageSize);
	}
}
