/*
 * Handles the reply to uploading a new avatar during sign-up, and holds the bitmap that was sent.
 * A loading dialog without a background shows while the upload runs. The bitmap goes into the
 * avatar view only when the server answers with code 200. After a failure, a non-200 code or an
 * unparseable body, the old picture stays.
 */
package com.dorvotor.wkzs.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SignAvatarUploadCallback extends RequestCallBack<String> {
    private final Bitmap avatar;

    final SignPersonDataActivity activity;

    SignAvatarUploadCallback(SignPersonDataActivity activity,
                                      Bitmap bitmap) {
        this.activity = activity;
        this.avatar = bitmap;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Toast.makeText(this.activity, "请稍后再试", Toast.LENGTH_SHORT).show();
        // The failure message goes to standard output, not to the Android log.
        System.out.println(msg);
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoadingDialogNoBG(" ");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        Log.e("touxiang", responseInfo.result);
        try {
            if (new JSONObject(responseInfo.result).getInt("code") == 200) {
                Toast.makeText(this.activity, "上传成功", Toast.LENGTH_SHORT).show();
                this.activity.avatarView.setImageBitmap(this.avatar);
            } else {
                Toast.makeText(this.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
        }
    }
}
