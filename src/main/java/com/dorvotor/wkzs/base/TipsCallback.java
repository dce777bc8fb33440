/*
 * Handles the tips download started by MyApplication.loadTips. The response is read as a JSON
 * array of objects, and each object's content string is appended in order to the shared static
 * tips list.
 */
package com.dorvotor.wkzs.base;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;

class TipsCallback extends RequestCallBack {
	final MyApplication application;

	TipsCallback(MyApplication myApplication) {
		super();
		application = myApplication;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("tips", msg);
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			JSONArray ja = new JSONArray((String) responseInfo.result);
			// A malformed array, or an entry without content, throws JSONException and stops
			// parsing there; tips added before that point stay in the list.
			for (int i = 0; i < ja.length(); ++i) {
				String tip = ja.getJSONObject(i).getString("content");

				application.tips.add(tip);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
