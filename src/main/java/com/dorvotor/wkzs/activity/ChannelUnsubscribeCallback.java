/*
 * Handles the channel unsubscribe request. A loading dialog is shown when it starts and closed on
 * either outcome. Only a success sets the activity's unsubscribeChanged flag.
 */
package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ChannelUnsubscribeCallback extends RequestCallBack<String> {

    final ChannelActivity activity;

    ChannelUnsubscribeCallback(ChannelActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.closeProgressDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog("");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.closeProgressDialog();
        // This callback never resets the flag, so one success leaves it set.
        activity.unsubscribeChanged = true;
    }
}
