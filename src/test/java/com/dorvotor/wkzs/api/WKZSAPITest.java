/*
 * Checks the JavaScript bridge of the article page. A type 0 page with no URL exposes WKZSAPI,
 * whose preference API stores entries and reports them in its metadata. A type 1 page loads its
 * linked URL and has no bridge. page opens ArticleDetailsActivity through that test's helper and
 * returns its WebView.
 */
package com.dorvotor.wkzs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ArticleDetailsActivityTest;

import org.junit.Test;

public class WKZSAPITest extends BackendTest {

	static WebView page(String id, int type, String url) {
		return ArticleDetailsActivityTest.open(id, type, url).findViewById(R.id.article_details_webView);
	}

	@Test
	public void pageScriptStoresPreferencesButLinkedPagesGetNoApi() {
		WKZSAPI api = (WKZSAPI) shadowOf(page("a1", 0, null)).getJavascriptInterface("WKZSAPI");
		Preference preference = (Preference) api.getApi("preference");
		preference.set("features", "share");
		assertEquals(1, preference.size());
		assertEquals("演示应用API Preference接口 {features=share}", preference.getMetaData());
		assertNull(api.getApi("other"));
		// The stored entry is cleared before the linked page is opened.
		preference.clear();
		WebView linked = page("a9", 1, "https://www.example.org/nap");
		assertEquals("https://www.example.org/nap", shadowOf(linked).getLastLoadedUrl());
		assertNull(shadowOf(linked).getJavascriptInterface("WKZSAPI"));
	}
}
