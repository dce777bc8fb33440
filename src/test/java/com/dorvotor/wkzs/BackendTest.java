package com.dorvotor.wkzs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dorvotor.wkzs.backend.Backend;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the backend replacement on a free port, serving the test's own seed. The
 * application is created lazily, after backend.url is set, so its start talks to this backend too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class BackendTest {
	protected Backend backend;

	/** The data the backend starts with; a test class overrides it. */
	protected JSONObject seed() throws Exception {
		return new JSONObject();
	}

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start(0, seed());
		System.setProperty("backend.url", backend.url());
	}

	@After
	public void stopBackend() {
		System.clearProperty("backend.url");
		backend.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds, failing after five seconds. */
	protected static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting on the main looper");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A pull by dy pixels on the pull view: scrolled to the end it pulls from, then DOWN, MOVE, UP. */
	public static void pull(PullToRefreshListView view, int dy) {
		ListView list = view.getRefreshableView();
		list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
		idleUntil(() -> !list.isLayoutRequested());
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 200 }, { MotionEvent.ACTION_MOVE, 200 + dy / 2 },
				{ MotionEvent.ACTION_MOVE, 200 + dy }, { MotionEvent.ACTION_UP, 200 + dy } }) {
			MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
	}

	/** The next activity started from the application, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Stores a logged-in user as the login screens do. */
	protected static void logIn(String uuid) {
		PrefUtils.putString(context(), "wkzs", "uuid", uuid);
	}
}
