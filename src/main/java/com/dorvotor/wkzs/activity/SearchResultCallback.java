/*
 * Handles one page of search results for SearchActivity. It shares pageNo, results, adapter and
 * resultList with the listeners that start searches. When pageNo is 0 the reply is a fresh search
 * and replaces the list; otherwise the parsed summaries are appended to what is already shown.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.util.JsonParser;

import java.util.ArrayList;

class SearchResultCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        this.activity.resultList.onRefreshComplete();
        // Example: a failed load at pageNo 20 sets it back to 10, so the next pull-up, which adds
        // 10, asks for offset 20 again. A failed first page stays at 0.
        if (this.activity.pageNo > 0) this.activity.pageNo -= 10;
        Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
    }

    public void onStart() {
        this.activity.showLoadingDialog("搜索中...");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        String json = responseInfo.result;
        Log.e("search", json);
        if (this.activity.pageNo == 0) {
            // The list is cleared only when the reply arrives, so a failed fresh search leaves the
            // previous results on screen.
            this.activity.results.clear();
        }
        ArrayList page = JsonParser.parseArticleSummaries(json);
        this.activity.results.addAll(page);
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
