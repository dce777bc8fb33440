package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.igexin.sdk.PushManager;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseActivity;

/**
 * Splash screen: starts push and, after two seconds, sends the user to login or to the main page.
 */
public class EntranceActivity extends BaseActivity {
	private boolean navigated = false;
	private String pendingAccount = null;
	private String pendingToken = null;

	private Handler handler = new EntranceHandler(this);

	private void initPushAndDelayJump() {
		// 初始化个推sdk
		PushManager.getInstance().initialize(this.getApplicationContext());

		// A first run (first_pref isFirstIn, cleared by the guide) sends 1002; else a stored uuid
		// of "0" sends message 1001 and any other value sends 1000; all wait 2000 ms.
		if (getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true)) {
			handler.sendEmptyMessageDelayed(1002, 2000L);
		} else if (PrefUtils.getString(this.getApplicationContext(), "wkzs",
				"uuid").equals("0")) {
			handler.sendEmptyMessageDelayed(1001, 2000L);
		} else {
			handler.sendEmptyMessageDelayed(1000, 2000L);
		}
	}

	final void goToLogin() {
		this.startActivity(new Intent(this, AccountLoginActivity.class));// 跳转到登陆页面
		this.finish();
	}

	final void goToGuide() {
		this.startActivity(new Intent(this, GuideActivity.class));
		this.finish();
	}

	final void goToMain() {
		this.startActivity(new Intent(this, MainActivity.class));// 跳转到主页面
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_entrance);

		this.initPushAndDelayJump();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left within the two seconds opens nothing afterwards.
		handler.removeCallbacksAndMessages(null);
	}

}
