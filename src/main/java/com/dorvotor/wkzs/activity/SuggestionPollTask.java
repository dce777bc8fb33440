/*
 * Loop for a thread that calls loadFeedback every 3 seconds while the activity's running flag is
 * true. An interrupt only cuts the current sleep short, and the loop goes on until the flag is
 * cleared.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;

class SuggestionPollTask implements Runnable {
    final SuggestionActivity activity;

    SuggestionPollTask(SuggestionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        while (this.activity.running) {
            this.activity.loadFeedback();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.d("message", "stop");
            }
        }
    }
}
