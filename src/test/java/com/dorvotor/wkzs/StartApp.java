/*
 * Runs the launcher under the backend seeded from the seed file and follows the first intent that
 * leaves the launcher. It builds that activity from the intent and lets about 1.5 seconds of real
 * time pass so its requests can answer. It then prints the screen's class and the text of its
 * visible text views. Setting the uuid system property first stores the login and clears the
 * first-run flag.
 */
package com.dorvotor.wkzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvotor.wkzs.activity.EntranceActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app by hand (README): the launcher under Robolectric, served by the backend replacement
 * with stubs/data/seed.json; prints the screen it reaches two seconds on. -Duuid=ID starts logged in, past the guide.
 */
public class StartApp extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		// The path is relative, so it resolves against the working directory and the test must run
		// from the project root.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), "UTF-8"));
	}

	@Test
	public void start() {
		if (System.getProperty("uuid") != null) {
			logIn(System.getProperty("uuid"));
			// commit writes synchronously, so the flag is stored before the launcher reads it.
			context().getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
		}
		Robolectric.buildActivity(EntranceActivity.class).setup();
		// Advances the main looper's clock by two seconds so the launcher's delayed posts run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = nextStarted();
		// Skips intents that only restart the launcher itself; the loop ends at the first other
		// start or at null.
		while (next != null && next.getComponent().getClassName().equals(EntranceActivity.class.getName())) {
			next = nextStarted();
		}
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		long answered = System.currentTimeMillis() + 1500;
		// Idles the looper in a loop instead of sleeping, so answers from the backend thread are
		// delivered on the main looper while waiting.
		idleUntil(() -> System.currentTimeMillis() > answered);
		System.out.println("Screen reached: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "  ");
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Depth-first walk in which an invisible view hides its whole subtree. The indent is passed on
	 * unchanged, so all lines share one indent.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
