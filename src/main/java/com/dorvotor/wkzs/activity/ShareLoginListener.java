/*
 * Receives the result of a third-party platform authorization on the login screen. On completion
 * it copies the platform's user id, name, icon and gender onto the activity and calls
 * platformLogin with them. Errors and cancellations are posted to the activity's handler as
 * message -3 with an info text. For errors the message also carries the platform's code, and the
 * stored account is removed.
 */
package com.dorvotor.wkzs.activity;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

class ShareLoginListener implements PlatformActionListener {
    final AccountLoginActivity activity;

    ShareLoginListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> hashMap) {
        PlatformDb platformDb = platform.getDb();
        this.activity.platformUserId = platformDb.getUserId();
        this.activity.platformUserName = platformDb.getUserName();
        this.activity.platformUserIcon = platformDb.getUserIcon();
        // A gender of "m" is passed as 1 and anything else as 0.
        if ("m".equals(platformDb.getUserGender())) {
            this.activity.platformGender = 1;
        } else {
            this.activity.platformGender = 0;
        }
        // The platform user id, name and icon go into the platform fields as they are.
        this.activity.platformLogin(this.activity.platformUserId, this.activity.platformUserName, this.activity.platformUserIcon, this.activity.platformGender);
    }

    public void onError(Platform platform, int i, Throwable t) {
        // onError and onCancel both use what -3, so the handler can tell them apart only by the
        // info text and by whether a code is present.
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.what = -3;
        bundle.putInt("code", i);
        bundle.putString("info", "出现异常");
        message.setData(bundle);
        this.activity.handler.sendMessage(message);
        platform.removeAccount();
    }

    public void onCancel(Platform platform, int action) {
        Message message = new Message();
        message.what = -3;
        Bundle bundle = new Bundle();
        bundle.putString("info", "取消授权");
        message.setData(bundle);
        this.activity.handler.sendMessage(message);
    }
}
