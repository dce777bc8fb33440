package com.dorvotor.wkzs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheetDialogTest extends BackendTest {

	@Test
	public void itemBackgroundsFollowTheirPlace() {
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
		sheet.setOnItemClickListener(chosen::add);
		sheet.findViewById(10).performClick();
		assertTrue(sheet.isShowing());
		sheet.findViewById(100).performClick();
		assertFalse(sheet.isShowing());
		sheet.display();
		sheet.findViewById(103).performClick();
		assertFalse(sheet.isShowing());
		sheet.setOverlayCancelable(true);
		sheet.display();
		sheet.findViewById(10).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(Arrays.asList(2), chosen);
	}

	private static ActionSheetDialog sheet(String... items) {
		ActionSheetDialog sheet = new ActionSheetDialog(Robolectric.buildActivity(Activity.class).setup().get());
		sheet.setCancelText("取消");
		sheet.setItems(items);
		sheet.display();
		return sheet;
	}

	private static void assertBackgrounds(ActionSheetDialog sheet, int... drawables) {
		for (int i = 0; i < drawables.length; i++) {
			assertEquals(drawables[i], shadowOf(sheet.findViewById(101 + i).getBackground()).getCreatedFromResId());
		}
		assertEquals(R.drawable.actionsheet_slt_as_ios7_cancel_bt, shadowOf(sheet.findViewById(100).getBackground()).getCreatedFromResId());
	}
}
