/*
 * Checks the subscribe and unsubscribe callbacks on one row of the discover list. A code of 200
 * switches the look either way. For unsubscribe, a code of 500, a non-JSON body and a failure all
 * keep the subscribed look. subscribedLook reads the state from the two texts and the background
 * together and fails if they disagree.
 */
package com.dorvotor.wkzs.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.After;
import org.junit.Test;

public class SubjectListAdapterTest extends BackendTest {
	private LinearLayout button;
	private TextView on, off;

	@After
	public void resetFlag() {
		// AppFlags.active is static, so it is set back to false for the tests that follow.
		AppFlags.active = false;
	}

	/** Whether the row shows the subscribed look: its background and 已订阅 in place of 订阅. */
	private boolean subscribedLook() {
		boolean look = on.getVisibility() == View.VISIBLE;
		// The two texts must agree: 已订阅 is visible exactly when 订阅 is gone.
		assertEquals(look, off.getVisibility() == View.GONE);
		assertEquals(look ? R.drawable.subscribe_background : R.drawable.subscribed_background,
				shadowOf(button.getBackground()).getCreatedFromResId());
		return look;
	}

	@Test
	public void buttonFollowsTheAnswers() {
		View row = LayoutInflater.from(context()).inflate(R.layout.item_discover, null);
		button = (LinearLayout) row.findViewById(R.id.discover_item_button_layout);
		on = (TextView) row.findViewById(R.id.discover_item_subscribed_text);
		off = (TextView) row.findViewById(R.id.discover_item_subscribe_text);
		// The row starts with the background that subscribedLook pairs with the unsubscribed
		// state.
		button.setBackgroundResource(R.drawable.subscribed_background);
		SubscribeCallback subscribe = new SubscribeCallback(button, on, off);
		UnsubscribeCallback unsubscribe = new UnsubscribeCallback(button, on, off);

		subscribe.onFailure(new HttpException("down"), "down");
		assertEquals(false, subscribedLook());
		subscribe.onSuccess(new ResponseInfo("{\"code\":200}"));
		assertEquals(true, subscribedLook());
		unsubscribe.onSuccess(new ResponseInfo("{\"code\":500}"));
		unsubscribe.onSuccess(new ResponseInfo("not json"));
		unsubscribe.onFailure(new HttpException("down"), "down");
		assertEquals(true, subscribedLook());
		unsubscribe.onSuccess(new ResponseInfo("{\"code\":200}"));
		assertEquals(false, subscribedLook());
	}
}
