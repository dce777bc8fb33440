/*
 * Loads the user's profile into PersonInfoActivity's fields. A JSON reply with code 200 fills
 * name, avatar, gender, birthday, height and weight from its response object. Any other code
 * leaves the fields untouched, and only a failed request shows a toast. A parse error stops
 * filling at the first missing or mistyped key and leaves the later fields as they were.
 */
package com.dorvotor.wkzs.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PersonInfoCallback extends RequestCallBack {

	final PersonInfoActivity activity;

	PersonInfoCallback(final PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.closeProgressDialog();
		Toast.makeText(activity, "暂时无法获取信息", Toast.LENGTH_LONG).show();
	}

	/**
	 * Progress updates are ignored; the dialog from onStart is the only loading sign.
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onStart() {
		activity.showLoadingDialogNoBG(" ");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		activity.closeProgressDialog();
		String result = (String) responseInfo.result;
		try {
			JSONObject resp = new JSONObject(result);
			int code = resp.getInt("code");
			if (code == 200) {
				JSONObject userInfo = resp.getJSONObject("response");
				activity.nameEdit.setText(userInfo.getString("username"));
				String imageUrl = userInfo.getString("avatar");
				// The avatar is handed to bitmapUtils as a URL with the activity's displayConfig
				// rather than decoded here.
				activity.bitmapUtils.display(activity.avatarView, imageUrl,
						activity.displayConfig);
				int gender = userInfo.getInt("gender");
				// Gender 0 maps to the female label; every other value maps to male, not just 1.
				activity.genderView.setText(gender == 0 ? "女" : "男");
				activity.birthdayView.setText(userInfo.getString("birthday"));
				// Height and weight are shown as Java double text, so 170 appears as 170.0.
				activity.heightEdit.setText(""
						+ userInfo.getDouble("height"));
				activity.weightEdit.setText(""+userInfo.getDouble("weight"));
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
}
