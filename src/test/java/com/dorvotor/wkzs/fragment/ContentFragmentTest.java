/*
 * Loads the main screen's article list for one seeded channel of twelve articles, t1 to t12. It
 * checks paging by pulling up, refreshing by pulling down, a failed pull and opening an article.
 * title reads the title text the adapter builds for a position.
 */
package com.dorvotor.wkzs.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ArticleDetailsActivity;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;


public class ContentFragmentTest extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		JSONArray a = new JSONArray();
		// createdAt grows with i, so t12 is the newest and is listed first.
		for (int i = 1; i <= 12; i++) a.put(new JSONObject().put("openId", "a" + i).put("title", "t" + i).put("createdAt", i * 1000));
		return new JSONObject().put("channels", new JSONArray().put(new JSONObject("{openId:'diet',name:'饮食'}").put("articles", a)));
	}

	static String title(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.article_title)).getText().toString();
	}

	@Test
	public void channelArticlesPageAndOpen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idleUntil(() -> main.findViewById(R.id.content_list) != null);
		PullToRefreshListView view = main.findViewById(R.id.content_list);
		ListView list = view.getRefreshableView();
		// The first page is ten articles plus one extra row, giving 11.
		idleUntil(() -> list.getCount() == 11);
		assertEquals("t12", title(list, 1));
		// The first pull goes to an unreachable port and fails. The second pull, against the
		// backend, adds t2 and t1 for 13 rows.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		pull(view, -200);
		idleUntil(() -> !view.isRefreshing());
		System.setProperty("backend.url", backend.url());
		pull(view, -200);
		idleUntil(() -> list.getCount() == 13);
		assertEquals("t1", title(list, 12));
		// Pulling down reloads the first page, bringing the list back to 11 rows.
		pull(view, 200);
		idleUntil(() -> list.getCount() == 11);
		assertEquals("t12", title(list, 1));
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent open = nextStarted();
		assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
		// Row 2 is the second newest article, a11, and it is opened with from set to local.
		assertEquals("local", open.getStringExtra("from"));
		assertEquals("a11", ((Article) open.getSerializableExtra("article")).getContentOpenId());
	}
}
