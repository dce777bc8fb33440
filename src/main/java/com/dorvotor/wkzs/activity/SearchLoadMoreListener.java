package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.pulltorefrensh.LoadMoreListener;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;

/**
 * On pull-up, moves the paging offset on by 10 and runs the same search again.
 */
class SearchLoadMoreListener implements LoadMoreListener {
    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshBase pullRefreshEvent) {
        // pageNo acts as an offset in steps of 10, not as a page index.
        this.activity.pageNo += 10;
        if (this.activity.subjectId.equals("123")) {
            this.activity.searchAll();
        } else {
            this.activity.searchSubject(this.activity.subjectId);
        }
    }
}
