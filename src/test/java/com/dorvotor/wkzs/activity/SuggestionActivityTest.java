/*
 * Tests the feedback conversation screen against two seeded messages, one from u1 and one from kf.
 * Rows show the userName extra for the user's own messages and 客服 for everyone else. Sending
 * appends to the shown adapter and clears the input, while special characters or empty input are
 * refused. A message posted by another client shows up on a later refresh.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Message;
import com.dorvotor.wkzs.util.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SuggestionActivityTest extends BackendTest {
	private ActivityController<SuggestionActivity> controller;

	@Override
	protected JSONObject seed() throws Exception {
		return new JSONObject("{feedback:[{openID:'u1',sender:'u1',content:'文章很有用',sentAt:0},"
				+ "{openID:'u1',sender:'kf',content:'谢谢',sentAt:0}]}");
	}

	@After
	public void close() {
		if (controller != null) {
			controller.destroy();
		}
	}

	private SuggestionActivity open() {
		logIn("u1");
		controller = Robolectric.buildActivity(SuggestionActivity.class, new Intent().putExtra("userName", "小李")).setup();
		SuggestionActivity a = controller.get();
		// open returns only once the first load has set an adapter, so rows can be read straight
		// away.
		idleUntil(() -> a.feedbackList.getAdapter() != null);
		return a;
	}

	/** Row i as shown: who, then what. */
	private static String row(SuggestionActivity a, int i) {
		View v = a.feedbackList.getAdapter().getView(i, null, a.feedbackList);
		return ((TextView) v.findViewById(R.id.subtitleView)).getText() + ":" + ((TextView) v.findViewById(R.id.countView)).getText();
	}

	private int stored() throws Exception {
		return backend.state().getJSONArray("feedback").length();
	}

	@Test
	public void conversationRefreshesAndSends() throws Exception {
		SuggestionActivity a = open();
		assertEquals("小李:文章很有用", row(a, 0));
		assertEquals("客服:谢谢", row(a, 1));

		ListAdapter shown = a.feedbackList.getAdapter();
		a.contentInput.setText("你好");
		a.findViewById(R.id.suggestion_send_view).performClick();
		idleUntil(() -> shown.getCount() == 3);
		// The new message is added to the same adapter rather than to a replacement.
		assertSame(shown, a.feedbackList.getAdapter());
		assertEquals("小李:你好", row(a, 2));
		assertEquals("", a.contentInput.getText().toString());

		// The surrogate pair is a character outside the Basic Multilingual Plane; it is refused
		// with a toast, and the backend still holds 3 messages.
		a.contentInput.setText("好\uD83D\uDE00");
		a.findViewById(R.id.suggestion_send_view).performClick();
		idleUntil(() -> "请不要输入特殊字符".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, stored());

		// Clearing the recorded dialogs first means a null latest dialog proves the empty send
		// opened none.
		ShadowDialog.reset();
		a.contentInput.setText("");
		a.findViewById(R.id.suggestion_send_view).performClick();
		assertNull(ShadowDialog.getLatestDialog());

		// Posting straight to the backend stands in for another client; the activity shows the
		// message as row 3 without any action from the test.
		HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/v2/im/feedback").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write("{\"openID\":\"u1\",\"content\":\"另一台手机\"}".getBytes("UTF-8"));
		}
		assertEquals(200, c.getResponseCode());
		idleUntil(() -> a.feedbackList.getCount() == 4);
		assertEquals("小李:另一台手机", row(a, 3));
	}

	@Test
	public void unreachableBackendKeepsTheConversation() {
		SuggestionActivity a = open();
		ListAdapter shown = a.feedbackList.getAdapter();
		// With the backend stopped, sending shows a 请稍后再试 toast, and the list gets a new adapter
		// that still shows the seeded conversation.
		backend.stop();
		a.contentInput.setText("你好");
		a.findViewById(R.id.suggestion_send_view).performClick();
		idleUntil(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		idleUntil(() -> a.feedbackList.getAdapter() != shown);
		assertEquals("客服:谢谢", row(a, 1));
	}

	@Test
	public void aMessageSentBeforeAnyPollSucceededShowsAtTheNextPoll() throws Exception {
		logIn("u1");
		System.setProperty("backend.url", "http://127.0.0.1:1");
		controller = Robolectric.buildActivity(SuggestionActivity.class).setup();
		SuggestionActivity a = controller.get();
		// The real 300 ms sleep lets the first request to the unreachable port fail before the
		// looper is idled and the URL is restored.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		System.setProperty("backend.url", backend.url());
		a.contentInput.setText("你好");
		a.findViewById(R.id.suggestion_send_view).performClick();
		idleUntil(() -> a.contentInput.getText().length() == 0);
		idleUntil(() -> a.feedbackList.getCount() == 3);
	}

	@Test
	public void parseMessagesTellsOwnFromOthers() {
		// A message counts as the user's own only when its sender equals the response's openID; kf
		// and an empty sender do not.
		List messages = JsonParser.parseMessages("{response:{openID:'u1',messages:[{sender:'u1',content:'a',sentAt:0},"
				+ "{sender:'kf',content:'b',sentAt:0},{sender:'',content:'c',sentAt:0}]}}");
		boolean[] mine = { true, false, false };
		for (int i = 0; i < 3; i++) {
			assertEquals(mine[i], ((Message) messages.get(i)).isFromMe());
		}
	}
}
