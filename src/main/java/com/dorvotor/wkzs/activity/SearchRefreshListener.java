/*
 * Handles pulls on the search results list. A pull down reloads page 0 and a pull up loads the
 * next page. Both clear the shown results first.
 */
package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;
import com.dorvotor.wkzs.view.pulltorefrensh.OnRefreshListener2;

class SearchRefreshListener implements OnRefreshListener2 {

    final ClassificationEditorActionListener owner;

    SearchRefreshListener(ClassificationEditorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase arg0) {
        owner.owner.pageNo = 0;
        owner.owner.resultList.clear();
          owner.owner.loadSearchPage(owner.owner.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase arg0) {
        owner.owner.pageNo = owner.owner.pageNo + 1;
        // A pull-up also clears resultList, so the list holds only the newly loaded page.
        owner.owner.resultList.clear();
         owner.owner.loadSearchPage(owner.owner.pageNo);
    }
}
