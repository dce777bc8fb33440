/*
 * Drives the account login screen against a backend holding a phone user u1 and a WeChat user u2.
 * SMS tests ask for a code with sendCode, read the issued code back from the backend, submit it
 * with enterCode, and then wait in started() for the next activity. WeChat login and the posted
 * location are set through ShareSDK.setAccount and LocationClient.setFix, which the @After method
 * clears. Results are read back from the "wkzs" preferences with pref.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountLoginActivityTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{users:{u1:{mobile:'13800000001',username:'老王'},u2:{platformOpenId:'wx2'}}}");
	}

	@After
	public void resetStandIns() {
		// Both settings are static, so without clearing they would carry over into the next test.
		ShareSDK.setAccount(null, null, null, null);
		LocationClient.setFix(null);
	}

	@Test
	public void smsLoginOfAKnownUserOpensMainWithTheirUuid() {
		AccountLoginActivity login = open();
		assertEquals("发送成功", sendCode(login, "13800000001"));
		// Once a code is sent, the button text changes to the resend label.
		assertEquals("重新发送", ((TextView) login.findViewById(R.id.tv_getCode)).getText().toString());
		enterCode(login, backend.smsCode("13800000001"));
		assertEquals(MainActivity.class.getName(), started());
		// A known number logs in as its own user, so its uuid replaces the one stored in
		// preferences.
		assertEquals("u1", pref("uuid"));
		assertTrue(login.isFinishing());
	}

	@Test
	public void smsErrorsAndANewUser() {
		AccountLoginActivity login = open();
		// The uuid stored before login; a new phone user keeps it, as checked at the end.
		String uuid = pref("uuid");
		// Sends the request to an address where nothing answers so it fails, then restores the
		// real backend.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		assertEquals("发送失败，请稍后再试", sendCode(login, "13900000002"));
		System.setProperty("backend.url", backend.url());
		// A number that fails the screen's format check gets a toast of its own.
		assertEquals("账号格式错误", sendCode(login, "12900000002"));
		assertEquals("发送成功", sendCode(login, "13900000002"));
		int toasts = ShadowToast.shownToastCount();
		// A wrong code is answered asynchronously, so the test waits for a new toast rather than
		// reading the latest one.
		enterCode(login, "x");
		idleUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("验证码不匹配或者验证码已过期", ShadowToast.getTextOfLatestToast());
		enterCode(login, backend.smsCode("13900000002"));
		// An unknown number goes on to the personal-data form, keeping the old uuid and storing
		// the phone number.
		assertEquals(SignPersonDataActivity.class.getName(), started());
		assertEquals(uuid, pref("uuid"));
		assertEquals("13900000002", pref("phoneNumber"));
	}

	@Test
	public void wechatLoginWithoutThenWithAnAccount() throws Exception {
		AccountLoginActivity login = open();
		login.findViewById(R.id.other_login).performClick();
		// With no account set, the click only shows a toast.
		idleUntil(() -> "您还未安装微信客户端，或打开微信后再试".equals(ShadowToast.getTextOfLatestToast()));
		ShareSDK.setAccount("wx1", "阿伟", "http://img.example/wx1.png", "m");
		login.findViewById(R.id.other_login).performClick();
		assertEquals(MainActivity.class.getName(), started());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// The new WeChat user is created on the backend under the uuid now stored; setAccount's
		// "m" arrives as gender 1.
		JSONObject user = backend.state().getJSONObject("users").getJSONObject(pref("uuid"));
		assertEquals("wx1 阿伟 http://img.example/wx1.png 1", user.getString("platformOpenId") + " "
				+ user.getString("username") + " " + user.getString("avatar") + " " + user.getInt("gender"));
		assertEquals("阿伟 http://img.example/wx1.png 1", pref("userName") + " " + pref("handPortrait") + " " + pref("isLogin"));
		// A known WeChat account logs in as its user.
		ShareSDK.setAccount("wx2", "小二", "", "f");
		// An openId the backend already holds (wx2) logs in as that user, u2, instead of creating
		// a new one.
		open().findViewById(R.id.other_login).performClick();
		assertEquals(MainActivity.class.getName(), started());
		assertEquals("u2", pref("uuid"));
	}

	@Test
	public void firstRunPostsFirstAndSkipsToMainThenAFixIsStoredAndPosted() throws Exception {
		AccountLoginActivity login = open();
		String uuid = pref("uuid");
		// The screen has an assigned uuid, not "0", before any login.
		assertNotEquals("0", uuid);
		// Opening the screen posts a location for that uuid with locationX 0, since no fix is set.
		idleUntil(() -> backend.location(uuid) != null);
		assertEquals(0, backend.location(uuid).getDouble("locationX"), 0);
		assertEquals("跳过", ((TextView) login.findViewById(R.id.tv_skip)).getText().toString());
		// Clicking the skip frame goes straight to MainActivity.
		login.findViewById(R.id.fl_main).performClick();
		assertEquals(MainActivity.class.getName(), started());

		// With a fix set, a new screen posts latitude as locationX and longitude as locationY and
		// stores both in preferences.
		LocationClient.setFix(new BDLocation(30.5, 114.25));
		open();
		idleUntil(() -> backend.location(uuid).optDouble("locationX") == 30.5);
		assertEquals(114.25, backend.location(uuid).getDouble("locationY"), 0);
		assertEquals("30.5 114.25", pref("latitude") + " " + pref("longitude"));
	}

	private static AccountLoginActivity open() {
		return Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
	}

	private static String pref(String key) {
		return PrefUtils.getString(context(), "wkzs", key);
	}

	/** Asks for a code and gives the toast that answers. */
	private static String sendCode(AccountLoginActivity login, String phone) {
		// Counts toasts before the click, so an older toast cannot satisfy the wait.
		int toasts = ShadowToast.shownToastCount();
		((EditText) login.findViewById(R.id.et_phone)).setText(phone);
		login.findViewById(R.id.tv_getCode).performClick();
		idleUntil(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void enterCode(AccountLoginActivity login, String code) {
		((EditText) login.findViewById(R.id.et_password)).setText(code);
		login.findViewById(R.id.rl_login).performClick();
	}

	private static String started() {
		// The one-slot array lets the lambda keep the intent it took, because nextStarted removes
		// it from the queue.
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = nextStarted()) != null);
		return next[0].getComponent().getClassName();
	}
}
