/*
 * Starts a new search when the keyboard's search action or Enter is pressed in the search field.
 * It reads the keyword, resets the paging offset to 0, runs the all-subjects search or the current
 * subject's search, and then hides the keyboard.
 */
package com.dorvotor.wkzs.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            this.activity.keyword = this.activity.searchEditText.getText()
                    .toString();
            // Resetting to 0 tells the result callback to clear the old results before adding the
            // first page.
            this.activity.pageNo = 0;
            if (this.activity.subjectId.equals("123")) {
                this.activity.searchAll();
            } else {
                this.activity.searchSubject(this.activity.subjectId);
            }
            this.activity.inputManager.hideSoftInputFromWindow(
                    this.activity.searchEditText.getWindowToken(), 0);
        }
        // Returns true for every editor action, including ones not handled above, so all of them
        // are reported as consumed.
        return true;
    }
}
