package com.dorvotor.wkzs.activity;

import android.os.Handler;
import android.os.Message;

class EntranceHandler extends Handler {
	final EntranceActivity activity;

	EntranceHandler(final EntranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 1000 goes to the main screen and 1001 to login; other codes are ignored.
		case 1000:
			activity.goToMain();
			break;
		case 1001:
			activity.goToLogin();
			break;
		}
	}
}
