/*
 * Shows one article in a WebView, with collect and share actions. onCreate reads the uuid and
 * login flag and then branches on the "from" extra. For "local", a serialized Article in the
 * extras supplies the title, id and type, and the page loads at once. Otherwise only a content id
 * is known, and loadArticle fetches the article through ArticleDetailCallback. A random tip covers
 * loading for one to three seconds. Collect status is queried only for logged-in users. Back first
 * walks the WebView history, then leaves through finishToMain, which reopens MainActivity when the
 * page was opened by id.
 */
package com.dorvotor.wkzs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.api.WKZSAPI;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Random;

import org.apache.http.entity.StringEntity;

/**
 * 文章详情页
 */
public class ArticleDetailsActivity extends BaseActivity {

	@ViewInject(R.id.article_details_webView)
	private WebView webView;
	
	private OnekeyShare oneKeyShare;
	
	@ViewInject(R.id.collectLayout)
	private LinearLayout collectLayout;
	@ViewInject(R.id.collectIcon)
	ImageView collectIcon;
	@ViewInject(R.id.tv_tip)
	TextView tipView;
	@ViewInject(R.id.tv_title)
	TextView titleView;
	
	private String url = null;
	private String contentOpenId = null;
	/**
	 * Set here only on the "local" path; the share button does nothing while it is null.
	 */
	Article article = null;
	
	/**
	 * True when opened by content id; finishToMain then starts MainActivity instead of just
	 * finishing.
	 */
	boolean fromServer = false;
	boolean isCollected = false;
	boolean loadFinished = false;

	String title = null;

	private String userOpenId = null;
	String isLogin = "0";
	/**
	 * Article type; 1 means the article's own URL is loaded instead of the document endpoint.
	 */
	int sourceType = 0;
	
	private String from = null;
	
	private boolean destroyed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userOpenId = PrefUtils.getString(this, "wkzs", "uuid");
		isLogin = PrefUtils.getString(this, "wkzs", "isLogin");
		setContentView(R.layout.activity_article_details);
		// 注册注解控件
		ViewUtils.inject(this);
		
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		if(from.equals("local")) {
			// The "local" path expects the Article as a Serializable under "article" in the
			// extras.
			article = (Article) intent.getExtras().getSerializable("article");
			title = article.getChannel();
			contentOpenId = article.getContentOpenId();
			sourceType = article.getType();
			titleView.setText(title);
			loadWebPage();
		}else{
			fromServer = true;
			contentOpenId = intent.getStringExtra("contentOpenId");
			// Server path: only the id is known here, and ArticleDetailCallback receives this
			// activity once the GET completes.
			loadArticle(contentOpenId);
		}
		showRandomTip();
		
		// Only the exact string "1" counts as logged in; otherwise the icon is disabled and a tap
		// triggers a login prompt.
		if("1".equals(isLogin)) {
			checkCollected();
		}else{
			collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_disabled));
			collectLayout.setOnClickListener(new LoginPromptClickListener(this));
		}
	}
	
	public void showRandomTip() {
		// The tip stays visible until LoadingHandler receives message 0 after the delay set below.
		Handler handler = new LoadingHandler(this);
		
		// Picks a uniform random entry from the shared tips list; an empty list falls back to the
		// app name.
		if(MyApplication.tips.size() > 0) {
			Random r = new Random();
			int index = r.nextInt(MyApplication.tips.size());
			tipView.setText((String) MyApplication.tips.get(index));
		}else{
			tipView.setText("维康助手");
		}
		tipView.setVisibility(View.VISIBLE);
		Random r = new Random();
		// nextInt(3) gives 0 to 2, so the delay is 1000, 2000 or 3000 ms; e.g. 1 gives 2000 ms.
		int showTime = (r.nextInt(3) + 1) * 1000;
		handler.sendEmptyMessageDelayed(0, showTime);
	}
	
	/**
	 * model is sent as a bare number in the body and is also handed to CollectResultCallback along
	 * with the icon view it updates.
	 */
	public void collectArticle(ImageView imageView, final int model) {
		String url = "https://www.health-helper.example/api/v2/collects?t=" + System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		StringBuffer buffer = new StringBuffer();
		buffer.append("{\"itemOpenId\":\"").append(contentOpenId)
			.append("\",\"userOpenId\":\"").append(userOpenId)
			.append("\",\"model\":").append(model)
			.append("}");
		
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(buffer.toString(), "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new CollectResultCallback(this, model, imageView));
	}
	
	public void loadArticle(String contentOpenId) {
		String url = "https://www.health-helper.example/api/v2/articles/" + contentOpenId + "/" + userOpenId
				+ "?t=" + System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.GET, url, new ArticleDetailCallback(this));
	}
	
	@Override
	public void showShare(String title, String titleUrl, String subject, String image,
			String url, String content) {
		// A subject that StringUtils reports as empty becomes a single space, so the text is "  "
		// followed by the URL.
		if(!StringUtils.isNotEmpty(subject)) {
			subject = " ";
		}
		oneKeyShare = new OnekeyShare();
		//关闭sso授权
		oneKeyShare.disableSSOWhenAuthorize(); 
		
		//分享标题
		oneKeyShare.setTitle(title);
		//标题链接
		oneKeyShare.setTitleUrl(titleUrl);
		oneKeyShare.setText(subject + " " + url);
		// Without an article image, a fixed logo URL is shared instead.
		if(StringUtils.isNotEmpty(image)) {
			oneKeyShare.setImageUrl(image);
		}else{
			oneKeyShare.setImageUrl("http://www.health-helper.example:8001/assets/images/logo.png");
		}
        oneKeyShare.setUrl(url);
        oneKeyShare.setComment(content);
        oneKeyShare.setSite(getString(R.string.app_name));
        oneKeyShare.setSiteUrl(url);
        
      //启动编辑界面
        oneKeyShare.show(this);
        
        oneKeyShare.setCallback(new ShareActionListener(this));
	}
	
	@Override
	public void finishToMain(boolean fromServer) {
		// Opened by id, the user goes to MainActivity and this screen closes; a local open just
		// closes.
		if(fromServer) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}
	
	/**
	 * 默认加载文档地址，类型为1时加载文章自带的链接
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadWebPage() {
		url = "https://www.health-helper.example/api/v2/search/document/" + contentOpenId + "/" + userOpenId;
		// Type 1 reads article.getArticleUrl(), so article must be non-null before this runs with
		// that type.
		if(sourceType == 1) {
			url = article.getArticleUrl();
		}
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setJavaScriptEnabled(true);
		// The WKZSAPI JavaScript bridge is added only for pages served by the document endpoint,
		// not for type-1 external URLs.
		if(sourceType != 1) {
			webView.addJavascriptInterface(
					WKZSAPI.instance(), "WKZSAPI");
		}
		webView.loadUrl(url);
	}
	
	public void checkCollected() {
		String url = "https://www.health-helper.example/api/v2/isCollects/" + contentOpenId + "/" 
				+ userOpenId + "?t=" + System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.GET, url, new CollectStatusCallback(this));
	}
	
	public void bindCollectClick() {
		collectLayout.setOnClickListener(new CollectClickListener(this));
	}
	
	public void reportShare() {
		String url = "https://www.health-helper.example/api/v2/share" + "?t=" + 
				System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		StringBuffer buffer = new StringBuffer();
		buffer.append("{\"itemOpenId\":\"").append(contentOpenId)
			.append("\",\"userOpenId\":\"").append(userOpenId)
			.append("\"}");
		try {
			StringEntity entity = new StringEntity(buffer.toString(), "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new SilentRequestCallback(this));
	}
	
	@OnClick({R.id.share_img_id, R.id.article_title_back_imgbtn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.share_img_id:
				// url stays null until loadWebPage has run, and the same value is used as both the
				// title link and the share link.
				if(article != null && article.getContentOpenId() != null) {
					showShare(article.getTitle(), url, article.getSubject(), article.getImage(), 
							url, null);
				}
				break;
			case R.id.article_title_back_imgbtn:
				finishToMain(fromServer);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeProgressDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// A WebView with history consumes Back by going back one page; only without history
			// does the screen close.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				finishToMain(fromServer);
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private WebViewClient webViewClient = new ArticleWebViewClient(this);
}
