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
		context().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		Robolectric.buildActivity(EntranceActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = nextStarted();
		while (next != null && next.getComponent().getClassName().equals(EntranceActivity.class.getName())) {
			next = nextStarted();
		}
		assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
		idleUntil(() -> PushManager.clientId.equals(backend.clientId("0")));
	}
}
