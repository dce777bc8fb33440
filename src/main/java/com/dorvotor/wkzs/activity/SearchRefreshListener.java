package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.pulltorefrensh.PullRefreshEvent;
import com.dorvotor.wkzs.view.pulltorefrensh.PullRefreshListener;

class SearchRefreshListener implements PullRefreshListener {

    final SearchEditorActionListener2 owner;

    SearchRefreshListener(SearchEditorActionListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullRefreshEvent arg0) {
        // A pull-down restarts from page 0.
        owner.owner.pageNo = 0;
        owner.owner.resultList.clear();
          owner.owner.requestBaseData(owner.owner.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullRefreshEvent arg0) {
        owner.owner.pageNo = owner.owner.pageNo + 1;
        // A pull-up also clears the list, so only the newly loaded page is shown.
        owner.owner.resultList.clear();
         owner.owner.requestBaseData(owner.owner.pageNo);
    }
}
