/*
 * Checks that a loading dialog shown by an activity is dismissed once that activity finishes and
 * is destroyed. It also checks that a later activity shows a new dialog of its own, which
 * closeProgressDialog hides.
 */
package com.dorvotor.wkzs.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dorvotor.wkzs.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BaseActivityTest extends BackendTest {

	@Test
	public void aLoadingDialogLeftOpenGoesWithItsActivity() {
		ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
		first.get().showLoadingDialog("加载中");
		Dialog left = ShadowDialog.getLatestDialog();
		first.get().finish();
		first.pause().stop().destroy();
		assertFalse(left.isShowing());
		BaseActivity second = Robolectric.buildActivity(BaseActivity.class).setup().get();
		second.showLoadingDialog("加载中");
		Dialog shown = ShadowDialog.getLatestDialog();
		// assertNotSame proves the second activity did not reuse the first activity's dismissed
		// dialog.
		assertNotSame(left, shown);
		assertTrue(shown.isShowing());
		second.closeProgressDialog();
		assertFalse(shown.isShowing());
	}
}
