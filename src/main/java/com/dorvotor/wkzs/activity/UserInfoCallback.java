/*
 * Handles the reply that fetches the user's details on the sign-up screen. On code 200 it reads
 * username and avatar from the response object, saves them with saveLoginInfo, opens the main
 * screen and finishes the current one. A request failure or an unparseable body shows an
 * info-unavailable toast, while a non-200 code only closes the dialog.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends RequestCallBack<String> {
    final SignPersonDataActivity activity;

    UserInfoCallback(SignPersonDataActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        this.activity.showLoadingDialogNoBG(" ");
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Toast.makeText(this.activity, "暂时无法获取信息", Toast.LENGTH_LONG).show();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.closeProgressDialog();
        String result = responseInfo.result;
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("code") == 200) {
                JSONObject info = json.getJSONObject("response");
                // getString throws if either key is missing. The catch then shows the toast, and
                // the screen does not move on.
                String userName = info.getString("username");
                String avatar = info.getString("avatar");
                this.activity.saveLoginInfo(userName, avatar);
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "暂时无法获取信息", Toast.LENGTH_LONG).show();
        }
    }
}
