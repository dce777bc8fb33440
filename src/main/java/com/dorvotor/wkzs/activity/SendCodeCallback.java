/*
 * Handles the reply to a request for a verification code sent to the given phone number. A "200"
 * code confirms the send, stores the number under phoneNumber in the "wkzs" preferences and
 * relabels the button to resend. A "500" code reports a bad account format. Other codes or an
 * unparseable body only close the dialog.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.PrefUtils;

import org.json.JSONObject;

class SendCodeCallback extends RequestCallBack<String> {
    private final String phoneNumber;

    final AccountLoginActivity activity;

    SendCodeCallback(AccountLoginActivity activity, String phone) {
        this.activity = activity;
        this.phoneNumber = phone;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        PrefUtils.showToast(this.activity, "发送失败，请稍后再试");
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoadingDialog(" ");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        String result = responseInfo.result;
        Log.e("code", result);
        try {
            String errCode = new JSONObject(result).optString("code");
            if ("200".equals(errCode)) {
                PrefUtils.showToast(this.activity, "发送成功");
                // The number is saved only after the server accepts the send, not when the request
                // is made.
                PrefUtils.putString(this.activity, "wkzs", "phoneNumber", this.phoneNumber);
                this.activity.getCodeButton.setText("重新发送");
            } else if ("500".equals(errCode)) {
                PrefUtils.showToast(this.activity, "账号格式错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
