/*
 * On message 0 it hides the tip view and shows a loading dialog if the activity has not yet marked
 * loading as finished. Other message codes are ignored.
 */
package com.dorvotor.wkzs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 隐藏提示，网页未加载完成时显示加载框
 *
 */
class LoadingHandler extends Handler {

    final ArticleDetailsActivity activity;

    LoadingHandler(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 0) {
            return;
        }
        activity.tipView.setVisibility(View.INVISIBLE);
        // loadFinished is set on page finish or on detail-request failure, so the dialog opens
        // only while loading is still going on.
        if (!activity.loadFinished) {
            activity.showLoadingDialog("加载中...");
        }
    }
}
