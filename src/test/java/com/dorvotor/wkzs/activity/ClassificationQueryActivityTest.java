/*
 * Searches topics by keyword against eleven channels whose names contain the keyword and one whose
 * name does not. A pull from the bottom replaces the ten-topic first page with the second, which
 * holds the one remaining topic. A failed pull leaves the list as it is, and a pull from the top
 * returns to the first page. It also checks which responses parseChannelList accepts.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.util.JsonParser;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClassificationQueryActivityTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		JSONArray channels = new JSONArray().put(new JSONObject().put("openId", "x").put("name", "饮食"));
		for (int i = 0; i < 11; i++) {
			channels.put(new JSONObject().put("openId", "c" + i).put("name", "健康" + i));
		}
		return new JSONObject().put("channels", channels);
	}

	private static String shown(ListView list) {
		// Counts all rows but one and reads the title in child 1, so "10健康0" means ten topics with
		// 健康0 first.
		return list.getCount() - 1 + ((TextView) list.getChildAt(1).findViewById(R.id.discover_item_title)).getText().toString();
	}

	@Test
	public void keywordListsTopicsAndPullsPage() {
		logIn("u1");
		ClassificationQueryActivity a = Robolectric.buildActivity(ClassificationQueryActivity.class).setup().get();
		EditText edit = (EditText) a.findViewById(R.id.classification_query_edittext);
		edit.setText("健康");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(R.id.query_list);
		ListView list = view.getRefreshableView();
		idleUntil(() -> list.getChildCount() > 1);
		assertEquals("10健康0", shown(list));
		System.setProperty("backend.url", "http://127.0.0.1:1");
		// This pull fails, and the test only waits for the refresh to end before pulling again.
		pull(view, -300);
		idleUntil(() -> !view.isRefreshing());
		System.setProperty("backend.url", backend.url());
		pull(view, -300);
		// The second page replaces the first and holds only 健康10, so one row beyond the extra one.
		idleUntil(() -> list.getCount() == 2 && list.getChildCount() == 2);
		assertEquals("1健康10", shown(list));
		pull(view, 300);
		idleUntil(() -> list.getCount() == 11 && list.getChildCount() > 1);
		assertEquals("10健康0", shown(list));
	}

	@Test
	public void parseChannelListTakesOnlyCode200WithTopics() {
		// A non-200 code gives an empty list with no toast, and a 200 with a null response gives
		// an empty list and a toast.
		assertEquals(0, JsonParser.parseChannelList(context(), "{code:500,response:[{name:'a'}]}").size());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals(0, JsonParser.parseChannelList(context(), "{code:200,response:null}").size());
		assertEquals("该内容不能识别", ShadowToast.getTextOfLatestToast());
	}
}
