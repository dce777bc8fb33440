/*
 * Fetches the channel lists and builds both channel grids from them. A loading dialog opens when
 * the request starts and closes on failure or success. On success the lists are filled from the
 * JSON, and new adapters are bound to myChannelGrid and otherChannelGrid.
 */
package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.adapter.ChannelGridAdapter;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.bean.SubjectAdapter;
import com.dorvotor.wkzs.util.JsonParser;

class ChannelDataCallback extends RequestCallBack<String> {

    final ChannelActivity activity;

    ChannelDataCallback(ChannelActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.closeProgressDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog(" ");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.closeProgressDialog();
        String json = arg0.result;
        activity.otherChannels = JsonParser.parseSubscribedChannels(json, false);
        // The same response is parsed twice, and the boolean selects the list; the true result is
        // kept as originalChannels and also copied into selectedChannels.
        activity.originalChannels = JsonParser.parseSubscribedChannels(json, true);
        // A fixed 推荐 entry is added before the parsed channels, so it sits at index 0 of
        // selectedChannels.
        Subject subject = new Subject("推荐", "123", "", true);
        activity.selectedChannels.add(subject);
        activity.selectedChannels.addAll(activity.originalChannels);

        activity.channelAdapter = new ChannelGridAdapter(activity, activity.selectedChannels, false);
        activity.myChannelGrid.setAdapter(activity.channelAdapter);

        activity.itemAdapter = new SubjectAdapter(activity, activity.otherChannels);
        activity.otherChannelGrid.setAdapter(activity.itemAdapter);
    }
}
