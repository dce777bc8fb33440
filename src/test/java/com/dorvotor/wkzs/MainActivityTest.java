/*
 * Checks MainActivity's tab bar and back key. Clicking each tab must show only the content page
 * that holds that tab's marker view. Pressing back once shows a toast and keeps the activity open,
 * and the second press finishes it.
 */
package com.dorvotor.wkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTest {

	@Test
	public void tabsSwitchAndBackTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = main.findViewById(R.id.contentLayout);
		// tabs[i] and marks[i] pair up: the page that tab i shows is the one containing marks[i].
		// The order 1, 2, 0 visits every tab and ends on the first one.
		int[] tabs = { R.id.tab0, R.id.tab1, R.id.tab2 }, marks = { R.id.viewpager, R.id.found_list, R.id.text_name };
		for (int t : new int[] { 1, 2, 0 }) {
			main.findViewById(tabs[t]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < content.getChildCount(); i++) {
				View page = content.getChildAt(i);
				// A page must be visible exactly when it holds the current tab's marker, so every
				// other page is checked to be hidden.
				assertEquals(page.findViewById(marks[t]) != null, page.getVisibility() == View.VISIBLE);
			}
		}
		assertEquals(3, content.getChildCount());
		// Keys other than back must not be consumed, so onKeyDown returns false.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// Reusing the same event object is enough; the second press alone finishes the activity.
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
