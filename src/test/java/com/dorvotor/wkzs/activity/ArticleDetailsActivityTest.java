/*
 * Tests the article detail screen against a seed with one channel of two articles, two tips, and
 * u1 already collecting a2. open builds the screen the way a list does, and openCollectable also
 * waits until the collect button has a listener. collect clicks that button, waits for the
 * expected toast and checks the icon. The @After method clears the static state the screen leaves
 * behind: the application's tips, BaseActivity's loadingDialog and OnekeyShare.lastShown.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.bean.Article;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class ArticleDetailsActivityTest extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{channels:[{openId:'health',name:'健康',articles:[{openId:'a1',title:'t1',createdAt:1},"
				+ "{openId:'a2',title:'t2',createdAt:2}]}],tips:['饭后不宜立即运动','多吃蔬菜水果'],collections:{u1:['a2']}}");
	}

	@After
	public void reset() {
		MyApplication.tips.clear();
		ReflectionHelpers.setStaticField(BaseActivity.class, "loadingDialog", null);
		OnekeyShare.lastShown = null;
	}

	/** Opens the article as a list does (from "local"). */
	public static ArticleDetailsActivity open(String id, int type, String url) {
		// Only the fields the screen reads are set; the "t-" title is what the share check
		// expects, so it differs from the seed's title.
		Article a = new Article();
		a.setContentOpenId(id);
		a.setTitle("t-" + id);
		a.setChannel("健康");
		a.setType(type);
		a.setArticleUrl(url);
		return Robolectric.buildActivity(ArticleDetailsActivity.class, new Intent(context(), ArticleDetailsActivity.class)
				.putExtra("article", a).putExtra("from", "local")).setup().get();
	}

	static ArticleDetailsActivity openCollectable(String id) {
		ArticleDetailsActivity d = open(id, 0, null);
		// performClick does nothing useful until a listener is set, so the test waits for it.
		idleUntil(() -> d.findViewById(R.id.collectLayout).hasOnClickListeners());
		return d;
	}

	static int icon(ArticleDetailsActivity d) {
		// Icons are compared by the drawable resource id that Robolectric recorded when the
		// drawable was created.
		return shadowOf(((ImageView) d.findViewById(R.id.collectIcon)).getDrawable()).getCreatedFromResId();
	}

	static void collect(ArticleDetailsActivity d, String toast, int icon) {
		d.findViewById(R.id.collectLayout).performClick();
		idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(icon, icon(d));
	}

	String state() {
		try {
			// Wraps the checked exception from state() so the method can be used inside lambdas.
			return backend.state().toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void fromListShowsCollectsSharesAndCloses() throws Exception {
		logIn("u1");
		// Collecting needs both the uuid and isLogin "1"; the logged-out test sets neither.
		PrefUtils.putString(context(), "wkzs", "isLogin", "1");
		ArticleDetailsActivity d = openCollectable("a1");
		assertEquals("健康", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
		WebView web = d.findViewById(R.id.article_details_webView);
		// The loaded URL is built from the article id and the stored uuid.
		assertEquals("https://www.health-helper.example/api/v2/search/document/a1/u1", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, d.findViewById(R.id.tv_tip).getVisibility());
		assertEquals(R.drawable.collect_normal, icon(d));
		collect(d, "收藏成功", R.drawable.collect_active);
		// Collecting appends a1 after the seeded a2, and cancelling removes only a1.
		assertTrue(state().contains("\"u1\":[\"a2\",\"a1\"]"));
		collect(d, "已取消收藏", R.drawable.collect_normal);
		assertTrue(state().contains("\"u1\":[\"a2\"]"));
		d.findViewById(R.id.share_img_id).performClick();
		assertEquals("t-a1", OnekeyShare.lastShown.title);
		// The share count reaches the backend asynchronously, so the test waits for it.
		idleUntil(() -> state().contains("\"shares\":1"));
		d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isFinishing());
		// Back finishes the screen without starting another activity.
		assertNull(nextStarted());
	}

	@Test
	public void fromServerWithoutTheArticleSharesNothing() {
		// From "server" the screen fetches the article by contentOpenId. Here that request fails,
		// so the screen has no article and the share click shows nothing.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		ArticleDetailsActivity d = Robolectric.buildActivity(ArticleDetailsActivity.class, new Intent(context(),
				ArticleDetailsActivity.class).putExtra("from", "server").putExtra("contentOpenId", "a1")).setup().get();
		d.findViewById(R.id.share_img_id).performClick();
		assertNull(OnekeyShare.lastShown);
	}

	@Test
	public void loggedOutPromptsInsteadOfCollecting() throws Exception {
		ArticleDetailsActivity d = open("a1", 0, null);
		// Without a login the icon is disabled and a click only toasts.
		assertEquals(R.drawable.ic_collect_disabled, icon(d));
		d.findViewById(R.id.collectLayout).performClick();
		assertEquals("您还没有登录哦", ShadowToast.getTextOfLatestToast());
		// Idling the looper first lets any request run, so the unchanged collections prove none
		// was sent.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(state().contains("\"u1\":[\"a2\"]"));
	}

	@Test
	public void failedCollectAndUncollectKeepTheState() {
		logIn("u1");
		PrefUtils.putString(context(), "wkzs", "isLogin", "1");
		ArticleDetailsActivity held = openCollectable("a2"), free = openCollectable("a1");
		assertEquals(R.drawable.collect_active, icon(held));
		// Both screens have loaded their state before the backend becomes unreachable, and each
		// failure leaves its icon as it was.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		collect(held, "取消收藏失败", R.drawable.collect_active);
		collect(free, "收藏失败", R.drawable.collect_normal);
	}

	@Test
	public void tipsLoadAtStartAndShowWhileThePageLoads() {
		MyApplication.tips.clear();
		// context() creates the lazy application, whose start loads the two tips from the backend.
		context();
		idleUntil(() -> MyApplication.tips.size() == 2);
		ArticleDetailsActivity d = open("a1", 0, null);
		TextView tip = d.findViewById(R.id.tv_tip);
		assertTrue(MyApplication.tips.contains(tip.getText().toString()));
		assertEquals(View.VISIBLE, tip.getVisibility());
		// After 3.1 seconds of looper time the tip is hidden while the loading dialog still shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(View.INVISIBLE, tip.getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		WebView web = d.findViewById(R.id.article_details_webView);
		// Robolectric loads no page, so the test calls onPageFinished itself, and that closes the
		// dialog.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
