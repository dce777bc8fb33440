/*
 * Opens the SelectUser screen three times, each as a fresh activity, and checks each choice. It
 * shows the stored user name. The visitor and quick-login choices open MainActivity, finish the
 * screen and record isLogin as "0" and "1". The other-account choice opens the account login and
 * leaves the screen open.
 */
package com.dorvotor.wkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorvotor.wkzs.activity.AccountLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectUserTest extends BackendTest {

	@Test
	public void visitorQuickLoginAndOtherAccount() {
		PrefUtils.putString(context(), "wkzs", "userName", "小明");
		// A new screen is built for each choice because the earlier one was finished by its click.
		SelectUser screen = open();
		assertEquals("小明", ((TextView) screen.findViewById(R.id.tvUserName)).getText().toString());
		screen.findViewById(R.id.tvhviewyan).performClick();
		assertOpened(MainActivity.class, screen, true);
		assertEquals("0", PrefUtils.getString(screen, "wkzs", "isLogin"));

		screen = open();
		screen.findViewById(R.id.btnQuickLogin).performClick();
		assertOpened(MainActivity.class, screen, true);
		assertEquals("1", PrefUtils.getString(screen, "wkzs", "isLogin"));

		screen = open();
		screen.findViewById(R.id.tvdlhview).performClick();
		assertOpened(AccountLoginActivity.class, screen, false);
	}

	private static SelectUser open() {
		return Robolectric.buildActivity(SelectUser.class).setup().get();
	}

	private static void assertOpened(Class<?> next, SelectUser screen, boolean closes) {
		// getNextStartedActivity removes the intent it returns, so each call sees only the latest
		// start.
		assertEquals(next.getName(), nextStarted().getComponent().getClassName());
		assertEquals(closes, screen.isFinishing());
	}
}
