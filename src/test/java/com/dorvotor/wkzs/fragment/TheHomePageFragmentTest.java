/*
 * Checks the home tab's channel bar. It covers which channels become tabs, how tab clicks and page
 * swipes stay in step, and what the search button passes. It also covers how results from the
 * channel-management screen move or reload the pager. The seed has one recommended channel and
 * subscribes u1 to diet, so the bar shows the fixed first tab, the recommended channel and the
 * subscription. A subscribe request sent straight to the backend then changes u1's channels before
 * the reload result arrives.
 */
package com.dorvotor.wkzs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ChannelActivity;
import com.dorvotor.wkzs.activity.SearchActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

public class TheHomePageFragmentTest extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{channels:[{openId:'health',name:'健康',recommend:true},{openId:'diet',name:'饮食'},"
				+ "{openId:'sport',name:'运动'}],subscriptions:{u1:['diet']}}");
	}

	/**
	 * Joins the tab labels with single spaces, for example "推荐 健康 饮食" for three tabs; trim drops
	 * the trailing space.
	 */
	static String names(LinearLayout tabs) {
		String s = "";
		for (int i = 0; i < tabs.getChildCount(); i++) s += ((TextView) tabs.getChildAt(i)).getText() + " ";
		return s.trim();
	}

	@Test
	public void channelTabsFollowPagesAndOpenSearchAndManagement() throws Exception {
		logIn("u1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout tabs = main.findViewById(R.id.mRadioGroup_content);
		ViewPager pager = main.findViewById(R.id.viewpager);
		// Tabs are filled after the channel list loads, so this waits for all three.
		idleUntil(() -> tabs.getChildCount() == 3);
		assertEquals("推荐 健康 饮食", names(tabs));
		assertEquals(3, pager.getAdapter().getCount());
		main.findViewById(R.id.search_btn).performClick();
		// On the first tab, search passes "123" as subjectId rather than a channel openId.
		assertEquals("123", nextStarted().getStringExtra("subjectId"));
		tabs.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		// Swiping the pager moves the selected state to that page's tab and off the previous one.
		pager.setCurrentItem(1);
		assertTrue(tabs.getChildAt(1).isSelected());
		assertFalse(tabs.getChildAt(2).isSelected());
		main.findViewById(R.id.search_btn).performClick();
		Intent search = nextStarted();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// Page 1 is the health channel, so search gets its openId.
		assertEquals("health", search.getStringExtra("subjectId"));

		main.findViewById(R.id.button_more_columns).performClick();
		// Without the isLogin flag the more-columns button only toasts, even though logIn ran.
		assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
		assertEquals(null, nextStarted());
		PrefUtils.putString(main, "wkzs", "isLogin", "1");
		main.findViewById(R.id.button_more_columns).performClick();
		Intent manage = nextStarted();
		assertEquals(ChannelActivity.class.getName(), manage.getComponent().getClassName());
		// Result code 9999 with position 2 jumps the pager to that page.
		shadowOf(main).receiveResult(manage, 9999, new Intent().putExtra("position", 2));
		assertEquals(2, pager.getCurrentItem());
		// Subscribes u1 to sport directly on the backend, so only a reload can make it appear.
		HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/v2/subscribe").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write("{subjectID:'sport',userOpenID:'u1'}".getBytes());
		assertEquals(200, c.getResponseCode());
		// Result code 9998 reloads the channels, adding a fourth tab and page.
		shadowOf(main).receiveResult(manage, 9998, null);
		idleUntil(() -> tabs.getChildCount() == 4);
		assertEquals("推荐 健康 饮食 运动", names(tabs));
		assertEquals(4, pager.getAdapter().getCount());
		main.findViewById(R.id.search_btn).performClick();
		assertEquals("123", nextStarted().getStringExtra("subjectId"));
	}
}
