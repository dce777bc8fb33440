package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.util.JsonParser;

/**
 * Handles search results: the first page replaces the list and later pages are appended.
 */
class SearchResultCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
    }

    public void onStart() {
        this.activity.showLoadingDialog("搜索中...");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        String json = (String) responseInfo.result;
        Log.e("search", json);
        // At offset 0 this is a new search, so earlier results are dropped.
        if (this.activity.pageNo == 0) {
            this.activity.results.clear();
        }
        this.activity.results.addAll(JsonParser.parseArticleSummaries(json));
        // The check is on the whole list, so an empty later page still counts as data and no toast
        // is shown.
        if (this.activity.results.size() != 0) {
            this.activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.activity, "没有更多数据", Toast.LENGTH_SHORT).show();
        }
        // Always ends the pull-to-refresh indicator, whether or not data arrived.
        this.activity.resultList.onRefreshComplete();
    }
}
