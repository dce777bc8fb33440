/*
 * Listener that BaseActivity.showShare attaches to each share panel; it holds the activity but
 * ignores completion, cancellation and errors, so share results have no effect.
 */
package com.dorvotor.wkzs.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
	final BaseActivity activity;

	ShareCallback(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	public void onCancel(Platform platform, int action) {
	}

	public void onComplete(Platform platform, int action, HashMap result) {
	}

	public void onError(Platform platform, int action, Throwable error) {
	}
}
