/*
 * Drives channel management for u1, whose subscriptions are diet and sport, with health marked as
 * recommended. The "mine" grid shows a leading entry, the recommended channel and the
 * subscriptions, and the other grid holds the rest. Taps move channels between the grids, and
 * closing finishes with a result code and sends the subscriptions to the backend. The helpers idle
 * the looper for fixed times after each click or tap so that delayed posts run.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ChannelActivityTest extends BackendTest {
	ChannelActivity channels;
	GridView mine, other;

	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{channels:[{openId:'health',name:'健康',recommend:true},{openId:'diet',name:'饮食'},"
				+ "{openId:'sport',name:'运动'},{openId:'sleep',name:'睡眠'}],subscriptions:{u1:['diet','sport']}}");
	}

	/** Opens channel management for u1 and waits for both grids. */
	public static ChannelActivity open(int count) {
		logIn("u1");
		ChannelActivity a = Robolectric.buildActivity(ChannelActivity.class).setup().get();
		GridView mine = a.findViewById(R.id.my_channel_grid);
		// count includes the leading entry: for the seed it is 4, the leading entry plus health,
		// diet and sport.
		idleUntil(() -> mine.getChildCount() == count);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return a;
	}

	public static String names(GridView grid) {
		String s = "";
		for (int i = 0; i < grid.getChildCount(); i++) {
			s += ((TextView) grid.getChildAt(i).findViewById(R.id.text_item)).getText() + " ";
		}
		return s.trim();
	}

	void start() {
		channels = open(4);
		mine = channels.findViewById(R.id.my_channel_grid);
		other = channels.findViewById(R.id.other_channel_grid);
	}

	void click(int id) {
		channels.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	void tap(GridView grid, int position) {
		// The position is passed as both the position and the row id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	String subscriptions() {
		try {
			// join(",") keeps JSON quoting, for example "sport","sleep".
			return backend.state().getJSONObject("subscriptions").getJSONArray("u1").join(",");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@After
	public void reset() {
		// The flag is static, so it is reset after each test.
		AppFlags.active = false;
	}

	@Test
	public void addRemoveAndCloseSubscribes() {
		start();
		assertEquals("推荐 健康 饮食 运动", names(mine));
		assertEquals("睡眠", names(other));
		// Outside edit mode, tapping a channel in the other grid moves it into mine.
		tap(other, 0);
		assertEquals("推荐 健康 饮食 运动 睡眠", names(mine));
		assertEquals("", names(other));
		click(R.id.channel_edit_button);
		// In edit mode, position 1 (the recommended health) stays where it is, while position 4
		// (sleep) goes back to the other grid.
		tap(mine, 1);
		tap(mine, 4);
		assertEquals("推荐 健康 饮食 运动", names(mine));
		assertEquals("睡眠", names(other));
		tap(other, 0);
		// Re-adding sleep and removing diet at position 2 leaves sport and sleep, which the
		// backend receives after close.
		tap(mine, 2);
		click(R.id.channel_close_button);
		assertTrue(channels.isFinishing());
		// Closing after changes gives 9998.
		assertEquals(9998, shadowOf(channels).getResultCode());
		idleUntil(() -> subscriptions().equals("\"sport\",\"sleep\""));
	}

	@Test
	public void removalUnsubscribesAndTapWithoutChangeReturnsPosition() {
		start();
		// A tap outside edit mode with no change finishes with 9999 and the tapped position as an
		// extra.
		tap(mine, 3);
		assertEquals(9999, shadowOf(channels).getResultCode());
		assertEquals(3, shadowOf(channels).getResultIntent().getIntExtra("position", 0));
		start();
		click(R.id.channel_edit_button);
		tap(mine, 2);
		assertEquals("推荐 健康 运动", names(mine));
		click(R.id.channel_close_button);
		assertEquals(9998, shadowOf(channels).getResultCode());
		idleUntil(() -> subscriptions().equals("\"sport\""));
		channels = open(3);
		mine = channels.findViewById(R.id.my_channel_grid);
		click(R.id.channel_edit_button);
		tap(mine, 2);
		// The last close runs with the backend unreachable, and the loading dialog must still be
		// dismissed.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		click(R.id.channel_close_button);
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
