/*
 * Drags items in the my-channels grid of the screen opened by ChannelActivityTest.open and checks
 * the order after each drag. The seed subscribes u1 to three channels, giving five items in all.
 * Each touch event is followed by a second of main-looper time, so the down event becomes a long
 * press before any move.
 */
package com.dorvotor.wkzs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ChannelActivityTest;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

public class DragGridTest extends BackendTest {
	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{channels:[{openId:'health',name:'健康',recommend:true},{openId:'diet',name:'饮食'},"
				+ "{openId:'sport',name:'运动'},{openId:'sleep',name:'睡眠'}],subscriptions:{u1:['diet','sport','sleep']}}");
	}

	static void touch(GridView grid, int action, int position) {
		View v = grid.getChildAt(position);
		// Every event uses the current time as both its down time and its event time.
		long t = SystemClock.uptimeMillis();
		// Touches the centre of the child at that position, so the grid must already be laid out.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getLeft() + v.getWidth() / 2, v.getTop() + v.getHeight() / 2, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	/** Long-presses the item at from, moves over each position in turn, lets go. */
	static void drag(GridView grid, int from, int... over) {
		touch(grid, MotionEvent.ACTION_DOWN, from);
		for (int p : over) touch(grid, MotionEvent.ACTION_MOVE, p);
		// Lets go over the last position passed, or over the start when there were no moves.
		touch(grid, MotionEvent.ACTION_UP, over.length > 0 ? over[over.length - 1] : from);
	}

	@Test
	public void dragMovesItemsButNeverTheFirst() {
		GridView grid = ChannelActivityTest.open(5).findViewById(R.id.my_channel_grid);
		assertEquals("推荐 健康 饮食 运动 睡眠", ChannelActivityTest.names(grid));
		// Dragging 2 over 3 then 4 moves 饮食 to the end and shifts the others left.
		drag(grid, 2, 3, 4);
		assertEquals("推荐 健康 运动 睡眠 饮食", ChannelActivityTest.names(grid));
		// Dragging 4 onto 1 puts 饮食 back at 1.
		drag(grid, 4, 1);
		assertEquals("推荐 饮食 健康 运动 睡眠", ChannelActivityTest.names(grid));
		// Dropping on 0 and dragging from 0 both leave the order as it was.
		drag(grid, 3, 0);
		drag(grid, 0, 2);
		assertEquals("推荐 饮食 健康 运动 睡眠", ChannelActivityTest.names(grid));
	}
}
