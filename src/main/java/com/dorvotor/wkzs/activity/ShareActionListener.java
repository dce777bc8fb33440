/*
 * Receives share results from the sharing platform. Only a completed share reports back to the
 * activity. Cancels and errors are ignored.
 */
package com.dorvotor.wkzs.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {

    final ArticleDetailsActivity activity;

    ShareActionListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap arg2) {
        // Reports only completed shares; a cancelled or failed share reports nothing.
        activity.reportShare();
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {

    }
}
