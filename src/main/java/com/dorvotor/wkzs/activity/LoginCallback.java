/*
 * Handles the reply to the login request. It shows a loading dialog on start. A "200" reply marks
 * the user as signed and logged in, then opens the main screen or profile sign-up according to the
 * server's registered flag. A "500" reply shows a toast saying the code does not match or has
 * expired. The progress dialog closes after parsing on both outcomes.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;

import org.json.JSONObject;

class LoginCallback extends RequestCallBack<String> {
    final AccountLoginActivity activity;

    LoginCallback(AccountLoginActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Toast.makeText(this.activity, "请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public void onStart() {
        this.activity.showLoadingDialog("加载中");
        super.onStart();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        Log.e("result", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            if ("200".equals(code)) {
                JSONObject responseJson = jsonObject.getJSONObject("response");
                boolean isSign = responseJson.getBoolean("registered");
                // openId is kept on the activity in both branches, but it is stored as uuid only
                // when registered is true.
                this.activity.openId = responseJson.getString("openId");
                PrefUtils.putString(this.activity, "wkzs", "isSign", "1");
                PrefUtils.putString(this.activity, "wkzs", "isLogin", "1");
                Intent intent;
                if (isSign) {
                    PrefUtils.putString(this.activity, "wkzs", "uuid", this.activity.openId);
                    intent = new Intent(this.activity, MainActivity.class);
                    this.activity.startActivity(intent);
                } else {
                    intent = new Intent(this.activity, SignPersonDataActivity.class);
                    this.activity.startActivity(intent);
                }
                // The login screen is finished only for a 200 reply; on other codes it stays open
                // for another try.
                this.activity.finish();
            } else if ("500".equals(code)) {
                Toast.makeText(this.activity, "验证码不匹配或者验证码已过期", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.closeProgressDialog();
    }
}
