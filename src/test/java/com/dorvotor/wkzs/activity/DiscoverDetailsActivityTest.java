/*
 * Opens the detail screen of the diet topic, which has eleven articles and a header image served
 * by the backend. It checks the title and the decoded image, then pages by pull. It checks that an
 * item click opens the article detail, the search button opens search for the same subject, and
 * the back layout finishes the screen.
 */
package com.dorvotor.wkzs.activity;

import static com.dorvotor.wkzs.activity.ClassificationQueryActivityTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoverDetailsActivityTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		JSONArray articles = new JSONArray();
		for (int i = 0; i < 11; i++) {
			// createdAt 1000 - i makes a0 the newest article, and it is shown first.
			articles.put(new JSONObject().put("openId", "a" + i).put("title", "文章" + i).put("createdAt", 1000 - i));
		}
		return new JSONObject().put("channels", new JSONArray().put(new JSONObject().put("openId", "diet").put("name", "饮食")
				.put("articles", articles))).put("images", new JSONObject().put("/d.png",
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQD3A0FDAAAAAElFTkSuQmCC"));
	}

	private static String shown(ListView list) {
		return list.getCount() - 1 + ((TextView) list.getChildAt(1).findViewById(R.id.article_title)).getText().toString();
	}

	@Test
	public void topicShowsArticlesPagesOpensAndSearches() {
		Intent in = new Intent(context(), DiscoverDetailsActivity.class).putExtra("name", "饮食")
				.putExtra("image", backend.url() + "/d.png").putExtra("subjectID", "diet").putExtra("type", false);
		DiscoverDetailsActivity a = Robolectric.buildActivity(DiscoverDetailsActivity.class, in).setup().get();
		assertEquals("饮食", ((TextView) a.findViewById(R.id.title_discover_details)).getText().toString());
		ImageView image = (ImageView) a.findViewById(R.id.header_image);
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(R.id.discover_list);
		ListView list = view.getRefreshableView();
		// Waits for both the list rows and the image decoded into a BitmapDrawable.
		idleUntil(() -> list.getChildCount() > 1 && image.getDrawable() instanceof BitmapDrawable);
		assertEquals("10文章0", shown(list));
		System.setProperty("backend.url", "http://127.0.0.1:1");
		pull(view, -300);
		idleUntil(() -> !view.isRefreshing());
		System.setProperty("backend.url", backend.url());
		pull(view, -300);
		// Here a pull from the bottom appends the last article: 11 items plus the extra row gives
		// 12, and 文章0 stays first.
		idleUntil(() -> list.getCount() == 12 && list.getChildCount() > 1);
		assertEquals("11文章0", shown(list));
		pull(view, 300);
		// A pull from the top reloads the first page, back to 10 items plus the extra row.
		idleUntil(() -> list.getCount() == 11 && list.getChildCount() > 1);

		// Drains earlier starts so that the next nextStarted returns the click's intent.
		while (nextStarted() != null) {
		}
		// Row 2 is the second article, 文章1, the one the detail intent must carry.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent open = nextStarted();
		assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("文章1local", ((Article) open.getSerializableExtra("article")).getTitle() + open.getStringExtra("from"));
		a.findViewById(R.id.search).performClick();
		Intent search = nextStarted();
		// Search is opened for the same subject, diet, passed as subjectId.
		assertEquals(SearchActivity.class.getName() + "diet", search.getComponent().getClassName() + search.getStringExtra("subjectId"));
		a.findViewById(R.id.discover_fh_layout).performClick();
		assertTrue(a.isFinishing());
	}
}
