/*
 * Drives the search screen against twelve seeded articles titled 喝水1 to 喝水12. It covers searching
 * all channels or a single one, paging by pulling up and opening a result. It also covers keeping
 * the page offset after a failed pull and the toasts for no results and an unreachable backend.
 * open builds the activity with a subjectId extra, find submits a keyword with the search action,
 * and title reads a row's shown title.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.fragment.ContentFragmentTest;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends BackendTest {
	SearchActivity search;
	ListView list;

	@Override
	protected JSONObject seed() throws Exception {
		JSONArray channels = new JSONArray();
		for (int i = 1; i <= 12; i++) {
			// Only i = 1 and i = 12 create a channel, and each article goes into the most recently
			// created one, so c1 holds a1 to a11 and c12 holds only a12.
			if (i == 1 || i == 12) channels.put(new JSONObject().put("openId", "c" + i).put("name", "n" + i).put("articles", new JSONArray()));
			channels.getJSONObject(channels.length() - 1).getJSONArray("articles")
					.put(new JSONObject().put("openId", "a" + i).put("title", "喝水" + i).put("createdAt", i * 1000));
		}
		return new JSONObject().put("channels", channels);
	}

	void open(String subjectId) {
		logIn("u1");
		search = Robolectric.buildActivity(SearchActivity.class,
				new Intent(context(), SearchActivity.class).putExtra("subjectId", subjectId)).setup().get();
		list = ((PullToRefreshListView) search.findViewById(R.id.search_list)).getRefreshableView();
	}

	void find(String keyword, int rows) {
		EditText box = search.findViewById(R.id.search_content);
		box.setText(keyword);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The list counts one row beyond the results, so 10 results are awaited as a count of 11.
		idleUntil(() -> list.getAdapter().getCount() == rows + 1);
	}

	String title(int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.news_title)).getText().toString();
	}

	@Test
	public void searchAllPagesAndOpens() {
		open("123");
		find("水", 10);
		// Results are ordered newest first by createdAt: a12 has 12000, so 喝水12 is row 1. The pull
		// up adds the last two, reaching 13 rows with 喝水1 at row 12.
		assertEquals("喝水12", title(1));
		pull(search.findViewById(R.id.search_list), -200);
		idleUntil(() -> list.getCount() == 13);
		assertEquals("喝水1", title(12));
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent open = nextStarted();
		assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("a12", ((Article) open.getSerializableExtra("article")).getContentOpenId());
		failedPullKeepsTheOffset();
		// A null subjectId also searches all channels and again starts at 喝水12.
		open(null);
		find("水", 10);
		assertEquals("喝水12", title(1));
	}

	void failedPullKeepsTheOffset() {
		PullToRefreshListView view = search.findViewById(R.id.search_list);
		// Pointing backend.url at an unreachable port makes the pull fail; the page offset must
		// stay at 10, and the URL is restored afterwards.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		pull(view, -200);
		idleUntil(() -> !view.isRefreshing());
		assertEquals(10, search.pageNo);
		System.setProperty("backend.url", backend.url());
	}

	@Test
	public void channelSearchPagesReplacesReportsEmptyAndFailure() {
		open("c1");
		find("水", 10);
		// In c1, the newest of the eleven articles is 喝水11; one pull brings in the eleventh
		// article, giving 12 rows.
		assertEquals("喝水11", title(1));
		pull(search.findViewById(R.id.search_list), -200);
		idleUntil(() -> list.getCount() == 12);
		assertEquals("喝水1", title(11));
		failedPullKeepsTheOffset();
		// With no match, only the extra row remains and a 没有更多数据 toast appears.
		find("茶", 0);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		System.setProperty("backend.url", "http://127.0.0.1:1");
		find("水", 0);
		idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
	}
}
