/*
 * Sends the push-message broadcast with action 10001 and a JSON payload naming article a5. It then
 * builds the ArticleDetailsActivity from the exact intent the receiver started. It checks the
 * title, the page the web view loads, the view count the backend records and where the back button
 * goes.
 */
package com.dorvotor.wkzs.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ArticleDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushDemoReceiverTest extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{channels:[{openId:'health',name:'健康',articles:[{openId:'a5',title:'早餐',createdAt:1}]}]}");
	}

	@Test
	public void payloadOpensTheArticleByIdAndBackGoesToMain() throws Exception {
		logIn("u1");
		context().sendBroadcast(new Intent("com.igexin.sdk.action.pushmessage").setPackage(context().getPackageName())
				.putExtra("action", 10001).putExtra("payload", "{\"openID\":\"a5\"}".getBytes()));
		// Runs the main looper so the queued broadcast reaches the receiver and its startActivity
		// is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = nextStarted();
		assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
		ArticleDetailsActivity d = Robolectric.buildActivity(ArticleDetailsActivity.class, open).setup().get();
		TextView title = d.findViewById(R.id.tv_title);
		idleUntil(() -> title.getText().toString().equals("早餐"));
		WebView web = d.findViewById(R.id.article_details_webView);
		// The loaded URL ends with the article id a5 and the logged-in user id u1.
		assertEquals("https://www.health-helper.example/api/v2/search/document/a5/u1", shadowOf(web).getLastLoadedUrl());
		// The seed gave a5 no pageViews; opening the article made the backend record 1.
		assertEquals(1, backend.state().getJSONArray("channels").getJSONObject(0).getJSONArray("articles").getJSONObject(0).getInt("pageViews"));
		d.findViewById(R.id.article_title_back_imgbtn).performClick();
		// Back starts MainActivity rather than only closing the detail screen.
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
