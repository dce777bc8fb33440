/*
 * Loads a page of articles for DiscoverDetailsActivity, logs the raw JSON and parses it into
 * items. Page 0 replaces items and later pages are appended, after which a new ArticleListAdapter
 * is built and set on the list view. On failure the refresh indicator stops and pageNo steps back
 * by one unless it is already 0, so the next pull-up asks for the same page.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.adapter.ArticleListAdapter;
import com.dorvotor.wkzs.util.JsonParser;

class DiscoverLoadCallback extends RequestCallBack {

	final DiscoverDetailsActivity activity;

	DiscoverLoadCallback(final DiscoverDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.closeProgressDialog();
		activity.listView.onRefreshComplete();
		if (activity.pageNo > 0) activity.pageNo--;
		Log.e("---发现-详细bug----", arg1);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog("加载中");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		Log.e("channel json", (String) responseInfo.result);
		activity.closeProgressDialog();
		activity.listView.onRefreshComplete();

		if (activity.pageNo == 0) {
			activity.items = JsonParser
					.parseArticles((String) responseInfo.result);
		} else {
			activity.items.addAll(JsonParser
					.parseArticles((String) responseInfo.result));
		}

		activity.adapter = new ArticleListAdapter(activity,
				activity.items);
		activity.listView.setAdapter(activity.adapter);

	}
}
