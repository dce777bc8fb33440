/*
 * Runs the discover tab of the main screen against eleven seeded channels and two users, of whom
 * u1 subscribes to diet. It checks the subscriber counts and description in the rows and that the
 * recommended channel refuses the button. It also checks that diet's button unsubscribes and
 * resubscribes on the backend, that the row and the search button open their screens, and that
 * pulls page in the last channel and refresh back.
 */
package com.dorvotor.wkzs.fragment;

import static com.dorvotor.wkzs.activity.ClassificationQueryActivityTest.pull;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ClassificationQueryActivity;
import com.dorvotor.wkzs.activity.DiscoverDetailsActivity;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FoundFragmentTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		JSONObject seed = new JSONObject("{channels:[{openId:'top',name:'要闻',image:'/t.png',recommend:true},"
				+ "{openId:'diet',name:'饮食',description:'营养',image:'/d.png'}],users:{u1:{},u2:{}},subscriptions:{u1:['diet']}}");
		// Nine more channels, x0 to x8, make eleven in all, one more than the first page shows.
		for (int i = 0; i < 9; i++) {
			seed.getJSONArray("channels").put(new JSONObject().put("openId", "x" + i).put("name", "x" + i));
		}
		return seed;
	}

	@After
	public void resetFlag() {
		// AppFlags.active is static and is reset so that later tests start with it false.
		AppFlags.active = false;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private boolean subscribed() throws Exception {
		// Reports whether u1's stored subscriptions still include diet.
		return backend.state().getJSONObject("subscriptions").getJSONArray("u1").toString().contains("diet");
	}

	@Test
	public void discoverListsSubscribesAndOpens() throws Exception {
		logIn("u1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab1).performClick();
		idleUntil(() -> main.findViewById(R.id.found_list) != null);
		PullToRefreshListView view = (PullToRefreshListView) main.findViewById(R.id.found_list);
		ListView list = view.getRefreshableView();
		idleUntil(() -> list.getCount() == 11 && list.getChildCount() > 2);
		View top = list.getChildAt(1), diet = list.getChildAt(2);
		// top shows 2, the number of seeded users, while diet shows 1 for u1's subscription.
		assertEquals("要闻2人订阅", text(top, R.id.discover_item_title) + text(top, R.id.discover_item_subscribe_count_text));
		assertEquals("饮食1人订阅营养", text(diet, R.id.discover_item_title)
				+ text(diet, R.id.discover_item_subscribe_count_text) + text(diet, R.id.discover_item_desc));

		top.findViewById(R.id.discover_item_button_layout).performClick();
		// Tapping the recommended channel's button shows a 固定频道 toast.
		assertEquals("固定频道", ShadowToast.getTextOfLatestToast());
		View on = diet.findViewById(R.id.discover_item_subscribed_text);
		assertEquals(View.VISIBLE, on.getVisibility());
		// diet starts subscribed, so the first tap unsubscribes it on the backend and the second
		// tap subscribes it again.
		diet.findViewById(R.id.discover_item_button_layout).performClick();
		idleUntil(() -> on.getVisibility() == View.GONE);
		assertEquals(false, subscribed());
		diet.findViewById(R.id.discover_item_button_layout).performClick();
		idleUntil(() -> on.getVisibility() == View.VISIBLE);
		assertEquals(true, subscribed());

		// Drains the intents started so far, so the next one read is the one started by the
		// description tap.
		while (nextStarted() != null) {
		}
		diet.findViewById(R.id.discover_item_desc_layout).performClick();
		Intent open = nextStarted();
		assertEquals(DiscoverDetailsActivity.class.getName(), open.getComponent().getClassName());
		// The detail intent carries the openId, the name and the image path joined to the backend
		// URL.
		assertEquals("diet饮食" + backend.url() + "/d.png", open.getStringExtra("subjectID") + open.getStringExtra("name")
				+ open.getStringExtra("image"));
		main.findViewById(R.id.found_search).performClick();
		assertEquals(ClassificationQueryActivity.class.getName(), nextStarted().getComponent().getClassName());

		// A failed pull against an unreachable port comes first. The next pull loads x8 as the
		// last row, for 12 in all, and a pull down returns the list to 11.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		pull(view, -300);
		idleUntil(() -> !view.isRefreshing());
		System.setProperty("backend.url", backend.url());
		pull(view, -300);
		idleUntil(() -> list.getCount() == 12);
		assertEquals("x8", text(list.getChildAt(list.getChildCount() - 1), R.id.discover_item_title));
		pull(view, 300);
		idleUntil(() -> list.getCount() == 11);
	}
}
