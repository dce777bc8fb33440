/*
 * Fills CollectionActivity's items from a page of collected articles. When pageNo is 0 the parsed
 * list replaces items; otherwise it is appended. A failure undoes the pageNo step made by a
 * pull-up, but never takes it below zero.
 */
package com.dorvotor.wkzs.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.util.JsonParser;

class CollectionLoadCallback extends RequestCallBack {

	final CollectionActivity activity;

	CollectionLoadCallback(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.closeProgressDialog();
		activity.listView.onRefreshComplete();
		if (activity.pageNo > 0) activity.pageNo--;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog("");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String resp = (String) responseInfo.result;
		activity.closeProgressDialog();

		if (activity.pageNo == 0) {
			// pageNo is read from the activity when the reply arrives, not when the request was
			// sent.
			activity.items = JsonParser.parseArticles(resp);
		} else {
			activity.items.addAll(JsonParser.parseArticles(resp));
		}

		// The empty layout is shown for an empty list and hidden again once items arrive.
		if (activity.items.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}

		activity.listView.onRefreshComplete();

		// initAdapter runs after items is assigned, so the adapter is built over the new or
		// extended list.
		activity.initAdapter();

	}

}
