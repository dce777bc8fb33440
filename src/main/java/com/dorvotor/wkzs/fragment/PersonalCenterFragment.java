/*
 * Personal-center screen that shows the signed-in user's name and avatar and sends taps on its
 * rows to the profile, favorites, feedback, sharing or app-market screens. onCreateView builds the
 * avatar display config, injects the views and calls init. init reads the login flags and uuid
 * from the "wkzs" preferences, then either fetches the profile through personHttpGet or shows the
 * logged-out placeholder. isLogin decides which rows open activities, and onActivityResult rereads
 * it and refreshes or resets the header by result code. The profile callback fills userName and
 * headImageUrl, which the feedback row later passes on.
 */
package com.dorvotor.wkzs.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.SelectUser;
import com.dorvotor.wkzs.activity.AccountLoginActivity;
import com.dorvotor.wkzs.activity.CollectionActivity;
import com.dorvotor.wkzs.activity.PersonInfoActivity;
import com.dorvotor.wkzs.activity.SuggestionActivity;
import com.dorvotor.wkzs.base.BaseFragment;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.util.StringUtils;
import com.dorvotor.wkzs.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class PersonalCenterFragment extends BaseFragment{ 
	
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final String PHOTO_FILE_NAME = "temp_photo.JPG";
    private File tempFile;
    @ViewInject(R.id.person_imageview)
	CircleImageView personImageView;
	@ViewInject(R.id.rl_setting)
	private LinearLayout scoreBtn;//赞我(跳转应用市场)
	@ViewInject(R.id.rl_star1)
	private LinearLayout personBtn;//个人信息
	@ViewInject(R.id.rl_star2)
	private LinearLayout collectionBtn;//我的收藏
	@ViewInject(R.id.rl_suggest)
	private LinearLayout suggestBtn;//意见反馈
	@ViewInject(R.id.rl_push)
	private LinearLayout pushBtn;//分享
	@ViewInject(R.id.text_name)
	TextView textUserName;
	
	/**
	 * Built in onCreateView with default_head as both the loading and the failure drawable, so the
	 * avatar shows the placeholder while a download runs or when it fails.
	 */
	BitmapDisplayConfig config;
	BitmapUtils bitmapUtils;
	private OnekeyShare oks;
	private Bitmap bitmap;
	private String userOpenId = MyApplication.tipsText;
	
	/**
	 * Both stay null until personHttpGet succeeds, so the feedback row can pass null extras if it
	 * is tapped before that.
	 */
	String userName=null;
	String headImageUrl=null;
	private boolean isSign=false;
	private boolean isLogin=false;
	private String uuid=null;
	/**
	 * A new OnekeyShare is built on each tap with the same fixed title, text, image and links,
	 * then shown over the host activity.
	 */
	private void showShare() {
		 oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize();
		 // title标题
		 oks.setTitle(getString(R.string.share));
		 // titleUrl是标题的网络链接
		 oks.setTitleUrl("http://www.share-site.example:8001/app");
		 // text是分享文本
		 oks.setText(getString(R.string.profit_text) + ' ' + "http://www.share-site.example:8001/app");
		 // imageUrl是分享图片的网络地址
		 oks.setImageUrl("http://www.share-site.example:8001/assets/images/logo.png");
		 // url是分享链接
		 oks.setUrl("http://www.share-site.example:8001/app");
		 // site是分享此内容的网站名称
		 oks.setSite(getString(R.string.app_name));
		 // siteUrl是分享此内容的网站地址
		 oks.setSiteUrl("http://www.share-site.example:8001/app");
		 // 启动分享GUI
		 oks.show(getActivity());
	}
	/**
	 * Runs from onCreateView after view injection, because both branches write to the injected
	 * header views.
	 */
	public void init(){
		// ShareSDK is initialised here, before any tap can reach showShare.
		ShareSDK.initSDK(getActivity());
		String loginFlag=PrefUtils.getString(getActivity(), "wkzs", "isLogin");
		String signFlag=PrefUtils.getString(getActivity(), "wkzs", "isSign");
		// uuid becomes the path segment of the profile request in personHttpGet.
		uuid=PrefUtils.getString(getActivity(), "wkzs", "uuid");
		// Only a stored value of "1" counts as logged in; any other string is treated as logged
		// out.
		isLogin=loginFlag.equals("1")?true:false;
		isSign=signFlag.equals("1")?true:false;
		/**
		 * 本地查看是否有登录过，有就获取用户信息
		 */
		if(true==isLogin){
			personHttpGet();
		}else{
			textUserName.setText("点击登录");
			personImageView.setImageResource(R.drawable.default_head);
		}
	}
	/**
	 * isLogin is refreshed first so that row taps after returning see the current login state. The
	 * request code is not checked: result 9003 refetches the profile, 9002 resets the header to
	 * the logged-out placeholder, and any other code leaves the header unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		String loginFlag=PrefUtils.getString(getActivity(), "wkzs", "isLogin");
		isLogin=loginFlag.equals("1")?true:false;
		
		if(resultCode==9003){
			personHttpGet();
		}else if(resultCode==9002){
			textUserName.setText("点击登录");
			personImageView.setImageResource(R.drawable.default_head);
		}

	}
	/**
	 * One handler is bound to all six views and branches on the clicked view's id.
	 */
	@OnClick({R.id.rl_setting,R.id.rl_push,R.id.rl_suggest,R.id.rl_star1,R.id.rl_star2,R.id.person_imageview})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.rl_push:
			showShare();
			break;
		case R.id.person_imageview:
			if(true==isLogin){
				Intent mIntent = new Intent(getActivity(), PersonInfoActivity.class);
				// The header is refreshed only through onActivityResult, which reacts to the
				// result code this activity sets.
				startActivityForResult(mIntent, 9001);
			}else{//进入登陆界面
				String userNames=PrefUtils.getString(getActivity(), "wkzs", "userName");
				// A stored userName of "0" opens the account login screen, and any other value
				// opens SelectUser. Either is started without a result, so no result code comes
				// back here from it.
				Intent intent = "0".equals(userNames) ? new Intent(getActivity(), AccountLoginActivity.class) : new Intent(getActivity(), SelectUser.class);
				startActivity(intent);
			}
			break;
		case R.id.rl_star1:
			if(true==isLogin){
				Intent mIntent = new Intent(getActivity(), PersonInfoActivity.class);
				startActivityForResult(mIntent, 9001);
			}else{
				Toast.makeText(getActivity(), "您还没有登录哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_star2:
			if(true==isLogin){//进入收藏界面
				Intent intent = new Intent(getActivity(), CollectionActivity.class);
				startActivity(intent);
			}else{
				Toast.makeText(getActivity(), "您还没有登录哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_suggest:
			if(true==isLogin){
				Intent intent = new Intent(getActivity(), SuggestionActivity.class);
				intent.putExtra("userName", userName);
				intent.putExtra("headImageUrl", headImageUrl);
				startActivity(intent);
			}else{
				Toast.makeText(getActivity(), "您还没有登录哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_setting:
			 Uri uri = Uri.parse("market://details?id=com.dorvotor.wkzs");
			 Intent i = new Intent(Intent.ACTION_VIEW,uri);
			 // NEW_TASK is added to the market intent. If no app handles the market scheme,
			 // startActivity throws and the user is told so.
			 i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 try {
				 startActivity(i);
			 } catch (ActivityNotFoundException e) {
				 Toast.makeText(getActivity(), "未找到应用市场", Toast.LENGTH_SHORT).show();
			 }
			break;
		default:
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// config must exist before init, because init can call personHttpGet, whose callback
		// passes config to bitmapUtils.display.
		bitmapUtils = MyApplication.getBitmapUtils();
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.default_head));
		config.setLoadFailedDrawable(getActivity().getResources().getDrawable(R.drawable.default_head));
		View view = inflater.inflate(R.layout.fragment_personal, container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}
	/**
	 * The current time is appended as a query parameter, so each request URL differs. The progress
	 * dialog opens in onStart and is closed on both failure and success. A failure only closes the
	 * dialog and leaves the header as it was.
	 */
	public void personHttpGet(){
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.GET, 
				"https://www.share-site.example/api/v2/userInfo/"+uuid+"?t="+System.currentTimeMillis(),
				new RequestCallBack<String>(){
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						closeProgressDialog();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onStart() {
						showProgressDialogNoTranslucent("");
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						closeProgressDialog();
						String result=arg0.result;
						Log.e("info", result);
						try {
							JSONObject json=new JSONObject(result);
							// Any code other than 200 leaves the header unchanged.
							if(json.getInt("code")==200){
								JSONObject response=json.getJSONObject("response");
								// An empty username does not overwrite the shown name. A non-empty
								// one is also saved as "userName", the preference the avatar click
								// compares with "0".
								if(StringUtils.isNotEmpty(response.getString("username"))){
									userName=response.getString("username");
									PrefUtils.putString(getActivity(), "wkzs", "userName", userName);
									textUserName.setText(userName);
								}
								// The avatar is replaced whenever the response is accepted. A bad
								// or empty URL falls back to default_head through config.
								headImageUrl=response.getString("avatar");
								bitmapUtils.display(personImageView, headImageUrl, config);
							}
						} catch (JSONException e) {
							// A missing field stops the update at that point, so fields already
							// set stay set.
							e.printStackTrace();
						}
					}
				});
	}
}
