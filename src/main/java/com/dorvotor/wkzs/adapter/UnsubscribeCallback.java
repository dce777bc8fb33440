/*
 * Restyles one topic row as not subscribed once the server confirms the unsubscribe request. It
 * parses the response and acts only when the code is 200; with any other code it only logs the
 * response.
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

import org.json.JSONObject;

class UnsubscribeCallback extends RequestCallBack {
	private final LinearLayout layout;
	private final TextView subscribedText;
	private final TextView subscribeText;


	UnsubscribeCallback(LinearLayout layout, TextView subscribedText, TextView subscribeText) {
		this.layout = layout;
		this.subscribedText = subscribedText;
		this.subscribeText = subscribeText;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.e("----网络状态不佳------>", arg1);

	}

	@Override
	public void onSuccess(ResponseInfo result) {
		AppFlags.active = true;
		String response=(String)result.result;
		Log.e("----取消成功------>", response);
		try {
			JSONObject json = new JSONObject(
					response);
			// optString returns an empty string when code is absent, and a numeric 200 also comes
			// back as the text 200, so both forms match.
			String code = json.optString("code");
			if ("200".equals(code)) {
				layout.setBackgroundResource(R.drawable.subscribed_background);
				subscribedText.setVisibility(View.GONE);
				subscribeText.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
