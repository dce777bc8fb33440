/*
 * Tracks the profile save request. It shows a blank loading dialog on start and the library's
 * error message as a toast on failure. On success it shows a saved toast and finishes the profile
 * screen with result code 9003.
 */
package com.dorvotor.wkzs.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PersonInfoSaveCallback extends RequestCallBack<String> {
    final PersonInfoActivity activity;

    PersonInfoSaveCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
        this.activity.closeProgressDialog();
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoadingDialog(" ");
    }

    /**
     * The response body is not read here; reaching onSuccess alone counts as saved.
     */
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Toast.makeText(this.activity, "保存成功", Toast.LENGTH_SHORT).show();
        this.activity.closeProgressDialog();
        this.activity.setResult(9003);
        this.activity.finish();
    }
}
