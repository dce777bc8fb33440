/*
 * Restyles one topic row as subscribed once the subscribe request succeeds. It keeps references to
 * the row's button and both labels. On failure it only logs the message and leaves the row as it
 * was.
 */
package com.dorvotor.wkzs.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.R;

class SubscribeCallback extends RequestCallBack {
	private final LinearLayout layout;
	private final TextView subscribedText;
	private final TextView subscribeText;

	SubscribeCallback(LinearLayout layout,
			final TextView subscribedText, final TextView subscribeText) {
		this.layout = layout;
		this.subscribedText = subscribedText;
		this.subscribeText = subscribeText;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.e("----网络不佳------>", arg1);

	}

	@Override
	public void onSuccess(ResponseInfo result) {
		// Set on any successful response, before the body is looked at.
		AppFlags.active = true;
		String response=(String)result.result;
		Log.e("----订阅 成功------>", response);
		// Same pairing that updateButtons uses for a subscribed topic.
		layout.setBackgroundResource(R.drawable.subscribe_background);

		subscribedText.setVisibility(View.VISIBLE);
		subscribeText.setVisibility(View.GONE);
		
	}
}
