/*
 * Runs on the handler's looper each time a poll reply posts message 1, and rebuilds the feedback
 * list from the activity's stored feedbackJson. Only a parsed code of 200 replaces feedbacks with
 * the parsed messages. Other codes leave the list as it was.
 */
package com.dorvotor.wkzs.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorvotor.wkzs.adapter.FeedbackAdapter;
import com.dorvotor.wkzs.util.JsonParser;

import org.json.JSONObject;

class SuggestionHandler extends Handler {
    final SuggestionActivity activity;

    SuggestionHandler(SuggestionActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Failed polls post this same message without touching feedbackJson, so they re-parse
        // whatever body is stored.
        if (msg.what == 1) {
            int code = 0;
            try {
                // feedbackJson holds the raw JSON of the last poll. After a failure it is stale or
                // null, so parsing fails and code stays 0.
                JSONObject json = new JSONObject(this.activity.feedbackJson);
                code = json.getInt("code");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (code == 200) {
                this.activity.feedbacks = JsonParser
                        .parseMessages(this.activity.feedbackJson);
                // A new adapter is set after every successful poll instead of notifying the old
                // one, so the whole list is rebuilt each time.
                this.activity.feedbackAdapter = new FeedbackAdapter(
                        this.activity, this.activity.feedbacks,
                        this.activity.userName, this.activity.headImageUrl);
                this.activity.feedbackList.setAdapter(this.activity.feedbackAdapter);
                Log.d("message", "run-->success");
            }
        }
    }
}
