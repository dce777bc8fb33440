/*
 * Checks u1's collection list of twelve articles. It covers paging by pull, swiping a row open to
 * show its delete button, deleting on the backend, and opening an article for result. It also
 * checks that returning from the article reloads the list and that a failed pull keeps the page.
 * u2 has no collections and gets the empty view.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshSwipeListView;
import com.dorvotor.wkzs.view.pulltorefrensh.SwipeListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class CollectionActivityTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		JSONArray articles = new JSONArray(), mine = new JSONArray();
		for (int i = 0; i < 12; i++) {
			// All articles share createdAt 0, and the first page shows ten of them with 文章11 on
			// top.
			articles.put(new JSONObject().put("openId", "a" + i).put("title", "文章" + i).put("createdAt", 0));
			mine.put("a" + i);
		}
		return new JSONObject().put("channels", new JSONArray().put(new JSONObject().put("openId", "c").put("name", "健康").put("articles", articles)))
				.put("collections", new JSONObject().put("u1", mine));
	}

	private static String first(ListView list) {
		// Counts all rows but one and reads the text in child 1; "10文章11" means ten items with
		// 文章11 first.
		return list.getCount() - 1 + ((TextView) list.getChildAt(1).findViewById(R.id.introduce)).getText().toString();
	}

	@Test
	public void listsPagesSwipesToDeleteAndOpens() throws Exception {
		logIn("u1");
		CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		PullToRefreshSwipeListView view = (PullToRefreshSwipeListView) a.findViewById(R.id.pull_refresh_list);
		SwipeListView list = (SwipeListView) view.getRefreshableView();
		idleUntil(() -> list.getChildCount() > 1);
		assertEquals("10文章11", first(list));
		pull(view, -300);
		// A pull from the bottom appends the remaining two: 10 + 2 items plus the extra row gives
		// 13.
		idleUntil(() -> list.getCount() == 13);

		View row = list.getChildAt(1);
		// The swipe runs along the vertical middle of the first item, from x 300 left to x 100.
		int y = (row.getTop() + row.getBottom()) / 2;
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 300 }, { MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_MOVE, 100 },
				{ MotionEvent.ACTION_UP, 100 } }) {
			MotionEvent ev = MotionEvent.obtain(t, t, e[0], e[1], y, 0);
			list.dispatchTouchEvent(ev);
			ev.recycle();
		}
		// The opened row is scrolled by exactly the list's right-view width, which uncovers the
		// delete button.
		assertEquals(list.getRightViewWidth(), row.getScrollX());
		row.findViewById(R.id.item_delete).performClick();
		// After the delete the list reloads, with 文章10 first, and the backend keeps 11
		// collections.
		idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() > 1 && first(list).equals("10文章10"));
		assertEquals(11, backend.state().getJSONObject("collections").getJSONArray("u1").length());

		// The click starts the detail screen for result, passing a10 and from "local".
		list.performItemClick(list.getChildAt(1), 1, 1);
		IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ArticleDetailsActivity.class.getName(), open.intent.getComponent().getClassName());
		assertEquals("a10", ((Article) open.intent.getSerializableExtra("article")).getContentOpenId());
		assertEquals("local", open.intent.getStringExtra("from"));

		// Back from the article after a second page: reloaded from the first page, not appended to.
		pull(view, -300);
		// The second page after the delete brings the list to 11 items plus the extra row.
		idleUntil(() -> list.getCount() == 12);
		// Returning a result reloads from the first page: 10 items plus the extra row gives 11,
		// not an appended list.
		shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, null);
		idleUntil(() -> list.getCount() == 11);
		// A pull that fails completes the refresh and keeps the page.
		backend.stop();
		pull(view, -300);
		assertTrue(view.isRefreshing());
		idleUntil(() -> !view.isRefreshing());
		assertEquals(0, a.pageNo);
	}

	@Test
	public void noneShowsTheEmptyView() {
		logIn("u2");
		CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		idleUntil(() -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
	}
}
