/*
 * Maps pull gestures on the collection list to paging. Pull-down restarts at page 0 and pull-up
 * advances pageNo; each then calls loadCollects, whose callback chooses between replacing and
 * appending from pageNo.
 */
package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.pulltorefrensh.OnRefreshListener2;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;

class CollectionPullListener implements OnRefreshListener2 {

	final CollectionActivity activity;

	CollectionPullListener(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase e) {
		// 下拉操作
		activity.pageNo = 0;
		activity.loadCollects();
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase e) {
		// 上拉操作
		activity.pageNo++;
		activity.loadCollects();
	}
}
