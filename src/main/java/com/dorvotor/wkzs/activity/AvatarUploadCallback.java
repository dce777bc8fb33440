/*
 * Handles the server's reply to a PersonInfoActivity avatar upload. The progress dialog opens on
 * start and closes on both failure and success. The bitmap is held from construction and goes into
 * the avatar view only when the server reports code 200, so the view never shows an image the
 * server refused.
 */
package com.dorvotor.wkzs.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallBack {

	final PersonInfoActivity activity;

	private final Bitmap bitmap;

	AvatarUploadCallback(final PersonInfoActivity activity,
			final Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.closeProgressDialog();
		Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
		// The failure message goes only to standard output; the user sees just the generic retry
		// toast.
		System.out.println(arg1);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialogNoBG(" ");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		activity.closeProgressDialog();
		// Any code other than 200, or a body that is not JSON, counts as a failed upload.
		try {
			if (new JSONObject((String) responseInfo.result).getInt("code") == 200) {
				Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
				activity.avatarView.setImageBitmap(bitmap);
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Toast.makeText(activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
	}
}
