package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.util.JsonParser;

/**
 * Same paging and merge rules as the search result callback, with extra logging of the raw JSON
 * and the list size.
 */
class SearchResultLogCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchResultLogCallback(SearchActivity activity) {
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
        Log.e("search json", json);
        // At offset 0 this is a new search, so earlier results are dropped.
        if (this.activity.pageNo == 0) {
            this.activity.results.clear();
        }
        this.activity.results.addAll(JsonParser.parseArticleSummaries(json));
        Log.e("size-->", this.activity.results.size() + "");
        // The size checked is the merged total, not the count on this page.
        if (this.activity.results.size() != 0) {
            this.activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.activity, "没有更多数据", Toast.LENGTH_SHORT).show();
        }
        this.activity.resultList.onRefreshComplete();
    }
}
