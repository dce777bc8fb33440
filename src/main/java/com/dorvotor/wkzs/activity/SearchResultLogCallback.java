/*
 * Handles a search-result page for SearchActivity. When pageNo is 0 the shared results list is
 * cleared before the parsed summaries are appended. The adapter is refreshed only for a non-empty
 * page. It also logs the raw JSON and the running total of results.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.util.JsonParser;

import java.util.ArrayList;

class SearchResultLogCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchResultLogCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        this.activity.resultList.onRefreshComplete();
        // Undoing the 10 that load-more added keeps pageNo equal to the offset that is really
        // loaded; the guard keeps it from going below 0.
        if (this.activity.pageNo > 0) this.activity.pageNo -= 10;
        Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
    }

    public void onStart() {
        this.activity.showLoadingDialog("搜索中...");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        String json = responseInfo.result;
        Log.e("search json", json);
        if (this.activity.pageNo == 0) {
            // Because clearing happens only here, a failed fresh search keeps the previous results
            // visible.
            this.activity.results.clear();
        }
        ArrayList page = JsonParser.parseArticleSummaries(json);
        this.activity.results.addAll(page);
        Log.e("size-->", this.activity.results.size() + "");
        // An empty page shows the toast, and a later one hands its offset back for the next pull.
        if (page.size() != 0) {
            this.activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.activity, "没有更多数据", Toast.LENGTH_SHORT).show();
            if (this.activity.pageNo > 0) this.activity.pageNo -= 10;
        }
        this.activity.resultList.onRefreshComplete();
    }
}
