package com.dorvotor.wkzs.base;

import android.util.Log;

import com.lidroid.xutils.c.b;
import com.lidroid.xutils.d.a.d;
import com.lidroid.xutils.d.h;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles the tips request; each array entry must have a "content" string.
 */
class TipsCallback extends d {
	final MyApplication application;

	TipsCallback(MyApplication myApplication) {
		super();
		application = myApplication;
	}

	@Override
	public void onFailure(b error, String msg) {
		// On failure the tips list is left as it was.
		Log.e("tips", msg);
	}

	@Override
	public void onSuccess(h responseInfo) {
		try {
			// The body is read as a JSON array of objects.
			JSONArray ja = new JSONArray((String) responseInfo.a);
			for (int i = 0; i < ja.length(); ++i) {
				String tip = ja.getJSONObject(i).getString("content");

				// Tips are appended, so repeated loads add duplicates; a parse error keeps those
				// added before it.
				application.tips.add(tip);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
