/*
 * Drives the personal-center tab of MainActivity under Robolectric against a seeded backend. It
 * checks what the name label, the head image and each row do when logged out and when logged in.
 * Each test builds the activity through meTab and drains the intents that startup queued. It then
 * clicks views and reads the next started intent or the latest toast. The logged-in test sets both
 * the backend session, through logIn, and the isLogin preference before building the activity.
 */
package com.dorvotor.wkzs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.SelectUser;
import com.dorvotor.wkzs.activity.AccountLoginActivity;
import com.dorvotor.wkzs.activity.CollectionActivity;
import com.dorvotor.wkzs.activity.PersonInfoActivity;
import com.dorvotor.wkzs.activity.SuggestionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterFragmentTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		// One user u1 whose avatar path has an entry in images with encoded image data, so the
		// head image can load as a bitmap in the logged-in test.
		return new JSONObject("{users:{u1:{username:'小李',avatar:'/images/a.png',gender:1,birthday:'',height:170,weight:60}},"
				+ "images:{'/images/a.png':'iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPwWR9AEmIY1TCqYfhqAAD0tksQZnkWnQAAAABJRU5ErkJggg=='}}");
	}

	/**
	 * Builds and starts MainActivity, switches to the second tab and idles until text_name can be
	 * found; callers rely on that view being present.
	 */
	private MainActivity meTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab2).performClick();
		idleUntil(() -> main.findViewById(R.id.text_name) != null);
		return main;
	}

	/**
	 * Class name of the activity an explicit intent targets; getComponent is null for implicit
	 * intents such as the market one, so use this only on explicit intents.
	 */
	private static String started(Intent i) {
		return i.getComponent().getClassName();
	}

	@Test
	public void loggedOutAsksToLogIn() {
		MainActivity main = meTab();
		assertEquals("点击登录", ((TextView) main.findViewById(R.id.text_name)).getText().toString());
		ImageView head = (ImageView) main.findViewById(R.id.person_imageview);
		assertEquals(R.drawable.default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
		// Drains the intents queued by startup, so the null check below sees only what the row
		// clicks started.
		while (nextStarted() != null) {
		}
		// Each of these rows only shows the not-logged-in toast; resetting first makes the toast
		// read after the click come from that click.
		for (int id : new int[] { R.id.rl_star1, R.id.rl_star2, R.id.rl_suggest }) {
			ShadowToast.reset();
			main.findViewById(id).performClick();
			assertEquals("您还没有登录哦", ShadowToast.getTextOfLatestToast());
		}
		// None of the three clicks started an activity.
		assertNull(nextStarted());
		head.performClick();
		assertEquals(AccountLoginActivity.class.getName(), started(nextStarted()));
		// With userName stored but no isLogin flag, the head opens SelectUser instead of the login
		// screen.
		PrefUtils.putString(main, "wkzs", "userName", "小李");
		head.performClick();
		assertEquals(SelectUser.class.getName(), started(nextStarted()));
		// No app market on the device.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, Robolectric throws ActivityNotFoundException for the unresolved
		// market intent, and the row answers with the toast checked below.
		main.findViewById(R.id.rl_setting).performClick();
		assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loggedInShowsUserAndOpensEntries() {
		logIn("u1");
		// The backend login and the isLogin flag are both set before the activity is built.
		PrefUtils.putString(context(), "wkzs", "isLogin", "1");
		MainActivity main = meTab();
		// The name arrives asynchronously, so this waits for it instead of reading it once.
		idleUntil(() -> ((TextView) main.findViewById(R.id.text_name)).getText().toString().equals("小李"));
		ImageView head = (ImageView) main.findViewById(R.id.person_imageview);
		// Waits until the seeded avatar has been turned into a bitmap drawable.
		idleUntil(() -> head.getDrawable() instanceof BitmapDrawable);
		while (nextStarted() != null) {
		}
		main.findViewById(R.id.rl_star1).performClick();
		assertEquals(PersonInfoActivity.class.getName(), started(nextStarted()));
		main.findViewById(R.id.rl_star2).performClick();
		assertEquals(CollectionActivity.class.getName(), started(nextStarted()));
		main.findViewById(R.id.rl_suggest).performClick();
		Intent feedback = nextStarted();
		assertEquals(SuggestionActivity.class.getName(), started(feedback));
		assertEquals("小李", feedback.getStringExtra("userName"));
		main.findViewById(R.id.rl_setting).performClick();
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.dorvotor.wkzs", rate.getDataString());
		// Cleared first, so a non-null value afterwards proves this click showed the share panel.
		OnekeyShare.lastShown = null;
		main.findViewById(R.id.rl_push).performClick();
		assertEquals("http://www.share-site.example:8001/app", OnekeyShare.lastShown.url);
		head.performClick();
		Intent profile = nextStarted();
		assertEquals(PersonInfoActivity.class.getName(), started(profile));
		// Result code 9002 from the profile screen sends the label back to the logged-out text.
		shadowOf(main).receiveResult(profile, 9002, null);
		assertEquals("点击登录", ((TextView) main.findViewById(R.id.text_name)).getText().toString());
	}
}
