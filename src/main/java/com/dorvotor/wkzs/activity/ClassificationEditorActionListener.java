/*
 * Starts a search from the query box. On the IME search action or an Enter key it stores the
 * keyword, hides the keyboard and enables pull in both directions with a new refresh listener. It
 * then loads page 0 and schedules a refresh-complete call one second later.
 */
package com.dorvotor.wkzs.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;

/**
 * ClassificationQueryActivity中 搜索框 点击事件设定
 *
 */
class ClassificationEditorActionListener implements TextView.OnEditorActionListener {

    final ClassificationQueryActivity owner;

    ClassificationEditorActionListener(ClassificationQueryActivity owner){
        this.owner = owner;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For IME actions the event can be null, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            owner.keyword = owner.searchEdit.getText().toString();
            owner.inputMethodManager.hideSoftInputFromWindow(owner.searchEdit.getWindowToken(), 0);
            owner.resultListView.setMode(PullMode.BOTH);
            owner.resultListView.setOnRefreshListener(new SearchRefreshListener(this));
            // A new search always begins at page 0, so the paging from the previous keyword is
            // dropped.
            owner.pageNo = 0;
            owner.loadSearchPage(owner.pageNo);
            // After 1000 ms the refresh indicator is stopped, whether or not the page load has
            // finished.
            new Handler().postDelayed(new SearchDelayedRunnable(this), 1000L);
            owner.initRefreshLabels();
        }
        // Returns true for every action, so the event is consumed even when no search starts.
        return true;
    }
}
