/*
 * Handles the reply to saving sign-up profile data. On start it shows a loading dialog, and on
 * failure it shows a network toast. On success it closes the dialog first and then reads the
 * numeric code. Code 200 shows a saved toast and calls loadUserInfo; any other code shows a
 * save-failed toast.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SaveProfileCallback extends RequestCallBack<String> {
    final SignPersonDataActivity activity;

    SaveProfileCallback(SignPersonDataActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        PrefUtils.showToast(this.activity, "请检查网络");
        this.activity.closeProgressDialog();
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoadingDialog(" ");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        try {
            if (new JSONObject(responseInfo.result).getInt("code") == 200) {
                PrefUtils.showToast(this.activity, "保存成功");
                this.activity.loadUserInfo();
            } else {
                PrefUtils.showToast(this.activity, "保存失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("保存信息", responseInfo.result);
    }
}
