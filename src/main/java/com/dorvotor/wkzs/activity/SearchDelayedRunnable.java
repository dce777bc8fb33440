/*
 * Stops the search list's refresh indicator when it runs.
 */
package com.dorvotor.wkzs.activity;

class SearchDelayedRunnable implements Runnable {

    final ClassificationEditorActionListener owner;

    SearchDelayedRunnable(ClassificationEditorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.resultListView.onRefreshComplete();
    }
}
