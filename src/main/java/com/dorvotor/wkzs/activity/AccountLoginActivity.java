/*
 * Runs the login screen, which offers SMS-code login and WeChat login and keeps its state in the
 * "wkzs" preferences. onCreate starts a location client, injects the views and reads the stored
 * "uuid". The value "0" is treated as a first run: a new UUID is generated, the stored coordinates
 * are posted, and the skip button is shown. For phone login, the get-code button validates the
 * number and requests a token, and the login button posts the entered code through verifySms. For
 * WeChat, the ShareSDK user lookup and platformLogin hand their results to callback classes that
 * each receive this activity.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 登录页面：短信验证码登录与微信登录，登录信息存储在wkzs preference。
 */
public class AccountLoginActivity extends BaseActivity {
	
	@ViewInject(R.id.tv_skip)
	private TextView skipButton;
	@ViewInject(R.id.iv_back)
	private LinearLayout skipLayout;
	@ViewInject(R.id.et_phone)
	private EditText phoneInput;
	@ViewInject(R.id.et_password)
	private EditText codeInput;
	@ViewInject(R.id.tv_getCode)
	TextView getCodeButton;
	
	/**
	 * Created in onCreate, with locationListener registered on it before start(), so location
	 * results reach an AccountLocationListener that holds this activity.
	 */
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new AccountLocationListener(this);
	
	/**
	 * Device-level id taken from the "uuid" preference or made by generateUuid; it goes into every
	 * request body built here as the user's open id.
	 */
	String openId = null;
	private HashMap extras = new HashMap();
	
	String platformUserId = null;
	String platformUserName = null;
	String platformUserIcon = null;
	
	int platformGender = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationClient = new LocationClient(this);
		// The listener is registered and the options are applied before start(), so the client
		// runs with these settings from its first result.
		locationClient.registerLocationListener(this.locationListener);
		configureLocation();
		locationClient.start();
		setContentView(R.layout.account_login);
		
		ViewUtils.inject(this);
		openId = PrefUtils.getString(this, "wkzs", "uuid");
		// "0" in the uuid preference marks that no id exists yet; only in that case is an id
		// created and the first-location upload sent.
		if("0".equals(openId)) {
			generateUuid();
			// uploadFirstLocation reads the uuid back from preferences, so generateUuid has to run
			// first or the request would carry the old "0".
			uploadFirstLocation();
			skipButton.setText("跳过");
			skipLayout.setVisibility(View.INVISIBLE);
		}else{
			skipButton.setVisibility(View.INVISIBLE);
		}
	}
	
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		// The one-letter option setters are applied as they stand, together with the named ones,
		// before setLocOption.
		option.a(0);
		option.a(true);
		option.b(false);
		option.c(false);
		locationClient.setLocOption(option);
	}
	
	/**
	 * 发送短信
	 */
	private void requestToken(String phoneNumber) {
		// The millisecond timestamp query makes each request URL distinct; the raw phone number is
		// placed in the path.
		String url = "https://www.health-helper.example/api/v2/token/generate/" + phoneNumber
				+ "?t=" + System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.GET, url, new SendCodeCallback(this, phoneNumber));
	}
	
	@OnClick({R.id.rl_login, R.id.other_login, R.id.tv_getCode, R.id.iv_back, R.id.fl_main})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fl_main:
				// Writes openId back under "uuid" before opening MainActivity; this activity is
				// not finished, so Back returns to it.
				PrefUtils.putString(AccountLoginActivity.this, "wkzs", "uuid", openId);
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_login:
				// Only the typed code is passed here; verifySms takes the phone number from
				// preferences, not from the phone field.
				verifySms(codeInput.getText().toString());
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.other_login:
				// The loading dialog is shown before the WeChat lookup; the profile result arrives
				// through the ShareLoginListener set on the next lines.
				showLoadingDialog("正在加载");
				Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
				weixin.setPlatformActionListener(new ShareLoginListener(this));
				weixin.showUser(null);
				break;
			case R.id.tv_getCode:
				// An invalid number shows a toast and breaks out before any request is sent.
				if (!AppUtils.isPhoneNumber(phoneInput.getText().toString())) {
					PrefUtils.showToast(this, "账号格式错误");
					break;
				}
				requestToken(phoneInput.getText().toString());
				break;
		}
	}
	
	/**
	 * Replaces openId with a random UUID and stores it, so later launches see a value other than
	 * "0" and skip the first-run branch.
	 */
	public void generateUuid() {
		openId = UUID.randomUUID().toString();
		PrefUtils.putString(this, "wkzs", "uuid", openId);
	}
	
	public void uploadCoordinates(double locationX, double locationY) {
		String url = "https://www.health-helper.example/api/v2/coordinates";
		HttpUtils http = new HttpUtils();
		StringBuffer buffer = new StringBuffer();
		// Example body for 30.5 and 120.25:
		// {"userOpenId":"<openId>","locationX":30.5,"locationY":120.25}; the doubles are appended
		// as bare JSON numbers.
		buffer.append("{\"userOpenId\":\"").append(openId)
			.append("\",\"locationX\":").append(locationX)
			.append(",\"locationY\":").append(locationY)
			.append("}");
		
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(buffer.toString(), "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new IdleLoginCallback(this));
	}
	
	public void verifySms(String token) {
		String url = "https://www.health-helper.example/api/v2/valiSMS";
		HttpUtils http = new HttpUtils();
		StringBuffer buffer = new StringBuffer();
		// The phone number stored in preferences at click time is what gets sent, whatever the
		// input field currently shows.
		String phoneNumber = PrefUtils.getString(this, "wkzs", "phoneNumber");
		buffer.append("{\"userOpenId\":\"").append(openId)
			.append("\",\"mobile\":\"").append(phoneNumber)
			.append("\",\"token\":\"").append(token)
			.append("\"}");
		
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(buffer.toString(), "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, 
			new LoginCallback(this));
	}
	
	/**
	 * Sets isSign and isLogin to "1"; ArticleDetailsActivity enables collecting only when isLogin
	 * equals "1".
	 */
	public void saveLoginInfo(String userName, String handPortrait) {
		PrefUtils.putString(this, "wkzs", "isSign", "1");
		PrefUtils.putString(this, "wkzs", "isLogin", "1");
		PrefUtils.putString(this, "wkzs", "userName", userName);
		PrefUtils.putString(this, "wkzs", "handPortrait", handPortrait);
	}
	
	/**
		* POST /api/v2/platformLogin
		* 
		* @param platformOpenId openid
		* @param username 用户名
		* @param avatar 头像
		* @param gender 性别
		*/
	public void platformLogin(String platformOpenId, String username, 
			String avatar, int gender) {
		String url = "https://www.health-helper.example/api/v2/platformLogin";
		HttpUtils http = new HttpUtils();
		StringBuffer buffer = new StringBuffer();
		// The strings are escaped with quote, so a quote or backslash in a name stays valid JSON.
		buffer.append("{\"platform\":\"weixin\",").append("\"platform_open_id\":").append(JSONObject.quote(platformOpenId))
			.append(",\"username\":").append(JSONObject.quote(username))
			.append(",\"avatar\":").append(JSONObject.quote(avatar))
			.append(",\"open_id\":").append(JSONObject.quote(openId))
			.append(",\"gender\":").append(gender)
			.append("}");
		
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(buffer.toString(), "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// username and avatar are also passed to the callback along with this activity.
		http.send(HttpMethod.POST, url, params, new ThirdPartyLoginCallback(this, username, avatar));
	}
	
	public void uploadFirstLocation() {
		String latitude = PrefUtils.getString(this, "wkzs", "latitude");
		String longitude = PrefUtils.getString(this, "wkzs", "longitude");
		String uuid = PrefUtils.getString(this, "wkzs", "uuid");
		// Both preferences must hold numeric text for the two parses to succeed.
		float lat = Float.parseFloat(latitude);
		float lng = Float.parseFloat(longitude);
		String url = "https://www.health-helper.example/api/v2/first";
		HttpUtils http = new HttpUtils();
		StringBuffer buffer = new StringBuffer();
		buffer.append("{\"open_id\":\"").append(uuid)
			.append("\",\"locationX\":").append(lat)
			.append(",\"locationY\":").append(lng)
			.append(",\"os\":\"Android\"}");
		
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(buffer.toString());
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new NoopLoginCallback(this));
	}
	
	public static String NULL_TEXT = "NULL";
	
	private String lastValue = null;
	
	Handler handler = new LoginHandler(this);
}
