/*
 * Walks the four-page guide. The dot for the current page is the disabled one, and the start
 * button exists only on the last page. Tapping the start button records that the first run is
 * over, opens login and finishes the guide.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends BackendTest {

	@Test
	public void fourPagesMarkTheirDotAndTheLastGoesOn() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.dots);
		assertEquals(4, pager.getAdapter().getCount());
		assertMarked(dots, 0);
		// The start button is not in the pager while page 0 is shown.
		assertNull(pager.findViewById(R.id.iv_start_weibo));
		pager.setCurrentItem(3);
		assertMarked(dots, 3);
		pager.findViewById(R.id.iv_start_weibo).performClick();
		assertFalse(guide.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
		assertEquals(AccountLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	private static void assertMarked(LinearLayout dots, int page) {
		for (int i = 0; i < 4; i++) {
			// Only the current page's dot is disabled; for example, on page 3 dots 0 to 2 are
			// enabled and dot 3 is not.
			assertEquals(i != page, dots.getChildAt(i).isEnabled());
		}
	}
}
