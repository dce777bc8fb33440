/*
 * Handles the server's reply to a third-party platform login, and holds the platform user name and
 * avatar to save. On code 200 it stores openId as uuid only for registered users. It then saves
 * the name and avatar, shows a success toast, opens the main screen and finishes the login screen.
 * Non-200 codes only close the dialog, and a JSON error shows a request-failed toast.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyLoginCallback extends RequestCallBack<String> {
    private final String userName;
    private final String avatar;

    final AccountLoginActivity activity;

    ThirdPartyLoginCallback(AccountLoginActivity activity,
                                        String userName, String avatar) {
        this.activity = activity;
        this.userName = userName;
        this.avatar = avatar;
    }

    public void onFailure(HttpException error, String msg) {
        PrefUtils.showToast(this.activity, "请求失败");
        this.activity.closeProgressDialog();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("other login", responseInfo.result);
        this.activity.closeProgressDialog();
        String json = responseInfo.result;
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("code") == 200) {
                JSONObject response = result.getJSONObject("response");
                boolean signed = response.getBoolean("registered");
                // Unregistered users still reach the main screen, but no uuid is written and
                // openId keeps its previous value.
                if (signed) {
                    this.activity.openId = response.getString("openId");
                    PrefUtils.putString(this.activity, "wkzs", "uuid", this.activity.openId);
                }
                // The name and avatar from the platform are saved as the login info.
                this.activity.saveLoginInfo(this.userName, this.avatar);
                PrefUtils.showToast(this.activity, "登录成功");
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PrefUtils.showToast(this.activity, "请求失败");
        }
    }
}
