/*
 * Exercises ActionSheetDialog through the view ids these tests rely on. The cancel button is 100,
 * the items run from 101 in order, and the overlay is 10, which closes the sheet only after
 * setOverlayCancelable(true). Closing slides the item panel out before dismissing, so each close
 * is checked after 300 ms of main-looper time. display shows the sheet again.
 */
package com.dorvotor.wkzs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheetDialogTest extends BackendTest {

	@Test
	public void itemBackgroundsFollowTheirPlace() {
		// One item gets the single background; two get top and bottom; more items add a middle
		// background for each inner one.
		assertBackgrounds(sheet("a"), R.drawable.actionsheet_slt_as_ios7_other_bt_single);
		assertBackgrounds(sheet("a", "b"), R.drawable.actionsheet_slt_as_ios7_other_bt_top,
				R.drawable.actionsheet_slt_as_ios7_other_bt_bottom);
		assertBackgrounds(sheet("a", "b", "c", "d"), R.drawable.actionsheet_slt_as_ios7_other_bt_top,
				R.drawable.actionsheet_slt_as_ios7_other_bt_middle, R.drawable.actionsheet_slt_as_ios7_other_bt_middle,
				R.drawable.actionsheet_slt_as_ios7_other_bt_bottom);
	}

	@Test
	public void onlyItemTapsReachTheListener() {
		List<Integer> chosen = new ArrayList<Integer>();
		ActionSheetDialog sheet = sheet("a", "b", "c");
		// The listener receives the tapped item's index from zero, so id 103 gives 2.
		sheet.setOnItemClickListener(chosen::add);
		// An overlay tap does nothing while the overlay is not cancelable.
		sheet.findViewById(10).performClick();
		assertTrue(sheet.isShowing());
		// Cancel closes the sheet without reaching the listener.
		sheet.findViewById(100).performClick();
		assertFalse(showingAfterTheSlide(sheet));
		sheet.display();
		sheet.findViewById(103).performClick();
		assertFalse(showingAfterTheSlide(sheet));
		sheet.setOverlayCancelable(true);
		sheet.display();
		sheet.findViewById(10).performClick();
		assertFalse(showingAfterTheSlide(sheet));
		// Only the tap on id 103 was reported.
		assertEquals(Arrays.asList(2), chosen);
	}

	@Test
	public void theSheetSlidesOutBeforeClosingAndShowsAgainAfterBack() {
		ActionSheetDialog sheet = sheet("a");
		// The items' parent is the panel that slides.
		View items = (View) sheet.findViewById(100).getParent();
		sheet.findViewById(100).performClick();
		// Still showing right after the tap, because dismissal waits for the slide.
		assertTrue(sheet.isShowing());
		// fillAfter holds the panel at its slid-out position until the dialog closes.
		assertTrue(items.getAnimation().getFillAfter());
		assertFalse(showingAfterTheSlide(sheet));
		sheet.display();
		assertTrue(sheet.isShowing());
		// display cleared the previous slide animation.
		assertNull(items.getAnimation());
		// Back closes at once, with no slide to wait for.
		sheet.onBackPressed();
		assertFalse(sheet.isShowing());
		sheet.display();
		assertTrue(sheet.isShowing());
	}

	/** Whether the sheet still shows once its 300 ms slide-out has had time to run. */
	private static boolean showingAfterTheSlide(ActionSheetDialog sheet) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return sheet.isShowing();
	}

	/**
	 * Builds each sheet over its own new activity, with cancel text and the given items, already
	 * displayed.
	 */
	private static ActionSheetDialog sheet(String... items) {
		ActionSheetDialog sheet = new ActionSheetDialog(Robolectric.buildActivity(Activity.class).setup().get());
		sheet.setCancelText("取消");
		sheet.setItems(items);
		sheet.display();
		return sheet;
	}

	private static void assertBackgrounds(ActionSheetDialog sheet, int... drawables) {
		for (int i = 0; i < drawables.length; i++) {
			// Item i sits at id 101 + i.
			assertEquals(drawables[i], shadowOf(sheet.findViewById(101 + i).getBackground()).getCreatedFromResId());
		}
		assertEquals(R.drawable.actionsheet_slt_as_ios7_cancel_bt, shadowOf(sheet.findViewById(100).getBackground()).getCreatedFromResId());
	}
}
