/*
 * Checks where the entrance screen sends the user after its two-second delay: to the guide on a
 * first run, to login when no one is logged in, and to the main screen after logIn. launch
 * advances the main looper in simulated time, and next skips intents that point back at the
 * entrance.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class EntranceActivityTest extends BackendTest {

	@Test
	public void launchGoesToLoginWithoutUuidAndSendsClientId() {
		firstRunDone();
		assertEquals(AccountLoginActivity.class.getName(), launch());
		// Waits until the push client id held by the SDK matches the one the backend recorded for
		// "0".
		idleUntil(() -> PushManager.clientId.equals(backend.clientId("0")));
	}

	@Test
	public void launchGoesToGuideOnFirstRunElseToMainWithUuid() {
		assertEquals(GuideActivity.class.getName(), launch());
		firstRunDone();
		logIn("u1");
		assertEquals(MainActivity.class.getName(), launch());
	}

	private static void firstRunDone() {
		context().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
	}

	/** The screen the entrance opens: nothing before 2 s, then one. */
	private static String launch() {
		Robolectric.buildActivity(EntranceActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		// After 1900 ms of simulated time, no screen may have been started yet; the next 100 ms
		// reach the full 2000 ms.
		assertEquals(null, next());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return next().getComponent().getClassName();
	}

	private static Intent next() {
		Intent next = nextStarted();
		// Intents that restart EntranceActivity itself are skipped, so the result is the first
		// other screen started, or null if there is none.
		while (next != null && next.getComponent().getClassName().equals(EntranceActivity.class.getName())) {
			next = nextStarted();
		}
		return next;
	}
}
