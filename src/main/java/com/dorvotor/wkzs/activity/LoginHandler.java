/*
 * Handles only message -3 for AccountLoginActivity. It closes the progress dialog and shows a
 * toast: a fixed prompt when the bundle's code is 8, otherwise the bundle's info text. A missing
 * code reads as 0 and so uses the info text.
 */
package com.dorvotor.wkzs.activity;

import android.os.Handler;
import android.os.Message;

import com.dorvotor.wkzs.PrefUtils;

class LoginHandler extends Handler {

	final AccountLoginActivity activity;

	LoginHandler(final AccountLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -3:
			activity.closeProgressDialog();
			int code = msg.getData().getInt("code", 0);
			String info;
			if (code == 8) {
				info = "您还未安装微信客户端，或打开微信后再试";
			} else {
				info = msg.getData().getString("info");
			}
			PrefUtils.showToast(activity, info);
			break;
		}
	}
}
