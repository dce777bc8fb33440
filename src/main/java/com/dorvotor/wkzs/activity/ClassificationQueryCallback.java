/*
 * Turns a page of classification query results into ClassificationQueryActivity's result list and
 * rebuilds its adapter. Page 0 replaces the list and any later page is appended. Either way a new
 * SubjectListAdapter is created and set on the list view. A failed request steps pageNo back by
 * one, so the next pull asks for the same page again.
 */
package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.adapter.SubjectListAdapter;
import com.dorvotor.wkzs.util.JsonParser;

class ClassificationQueryCallback extends RequestCallBack {

	final ClassificationQueryActivity activity;

	/**
	 * The page is fixed when the request is made. A late reply is placed by the page it asked for,
	 * not by the activity's current pageNo.
	 */
	private final int page;

	ClassificationQueryCallback(final ClassificationQueryActivity activity,
			final int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.closeProgressDialog();
		activity.resultListView.onRefreshComplete();
		// The guard keeps pageNo at 0 when the first page fails.
		if (activity.pageNo > 0) activity.pageNo--;
		PrefUtils.showToast(activity, "网络状态不佳");
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(" ");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		activity.closeProgressDialog();
		activity.resultListView.onRefreshComplete();
		String result = (String) responseInfo.result;
		if (page == 0) {
			activity.resultList = JsonParser.parseChannelList(activity, result);
		} else {
			activity.resultList.addAll(JsonParser.parseChannelList(activity,
					result));
		}
		activity.adapter = new SubjectListAdapter(activity, activity.resultList);
		activity.resultListView.setAdapter(activity.adapter);
	}
}
