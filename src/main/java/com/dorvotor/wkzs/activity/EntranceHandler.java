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
		// 1000 goes to the main screen, 1001 to login and 1002 to the guide; other codes are ignored.
		case 1000:
			activity.goToMain();
			break;
		case 1001:
			activity.goToLogin();
			break;
		case 1002:
			activity.goToGuide();
			break;
		}
	}
}
