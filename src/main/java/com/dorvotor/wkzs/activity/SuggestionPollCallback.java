/*
 * Handles each feedback poll reply. A success stores the raw body in feedbackJson, and both
 * success and failure post message 1 to the activity's handler, which parses the body and updates
 * the list. Start and progress hooks are empty.
 */
package com.dorvotor.wkzs.activity;

import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SuggestionPollCallback extends RequestCallBack<String> {
    final SuggestionActivity activity;

    SuggestionPollCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onLoading(long total, long current,
                          boolean isUploading) {
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Message message = new Message();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        // The body must be stored before the message is sent, because the handler reads
        // feedbackJson when it runs.
        this.activity.feedbackJson = responseInfo.result;
        Message message = new Message();
        message.what = 1;
        this.activity.handler.sendMessage(message);
        Log.d("message", "running");
    }
}
