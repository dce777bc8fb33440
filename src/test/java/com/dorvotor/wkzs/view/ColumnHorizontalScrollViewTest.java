/*
 * Inflates the home layout into a bare activity and binds the column scroll view to its tab row,
 * the shade arrows and the neighbouring views. It then checks which shades show as tabs are added
 * and the bar is scrolled. Each added tab is 100 px wide, and the root is laid out again after
 * each one so widths are current before the arrows are read.
 */
package com.dorvotor.wkzs.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ColumnHorizontalScrollViewTest extends BackendTest {

	@Test
	public void arrowsShowWhereTheTabsCanScroll() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		a.setContentView(R.layout.fragment_the_home);
		ColumnHorizontalScrollView bar = a.findViewById(R.id.mColumnHorizontalScrollView);
		LinearLayout tabs = a.findViewById(R.id.mRadioGroup_content);
		bar.bindViews(a, AppUtils.getScreenWidth(a), tabs, a.findViewById(R.id.shade_left), a.findViewById(R.id.shade_right),
				a.findViewById(R.id.ll_more_columns), a.findViewById(R.id.rl_column));
		View root = a.findViewById(R.id.rl_column).getRootView();
		// Twelve 100 px tabs make the row wider than the bar; the check at two tabs covers a row
		// that fits.
		for (int tab = 0; tab < 12; tab++) {
			if (tab == 2) {
				bar.updateArrows();
				assertEquals("gone gone", arrows(a));
			}
			TextView t = new TextView(a);
			t.setText("频道" + tab);
			tabs.addView(t, new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.MATCH_PARENT));
			// Re-measures at the root's current size so the new tab gets a width before the next
			// step.
			layOut(root);
		}
		// end is the largest horizontal scroll offset.
		int end = tabs.getWidth() - bar.getWidth();
		bar.scrollTo(end / 2, 0);
		bar.updateArrows();
		// Midway, tabs are hidden on both sides, so both shades show.
		assertEquals("shown shown", arrows(a));
		// scrollTo alone updates the shades here, with no call to updateArrows.
		bar.scrollTo(end, 0);
		assertEquals("shown gone", arrows(a));
		// A fresh layout at the end keeps the right shade hidden.
		layOut(root);
		bar.updateArrows();
		assertEquals("shown gone", arrows(a));
		bar.scrollTo(0, 0);
		assertEquals("gone shown", arrows(a));
	}

	private static void layOut(View root) {
		// EXACTLY specs keep the root at its current size, so only the children's sizes change.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
	}

	private static String arrows(Activity a) {
		return (a.findViewById(R.id.shade_left).getVisibility() == View.VISIBLE ? "shown " : "gone ")
				+ (a.findViewById(R.id.shade_right).getVisibility() == View.VISIBLE ? "shown" : "gone");
	}
}
