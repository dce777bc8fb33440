/*
 * A key-value table that JavaScript fills through set and queries through size. getMetaData
 * returns a fixed label followed by the table's contents as Hashtable formats them.
 */
package com.dorvotor.wkzs.api;

import android.webkit.JavascriptInterface;

import java.util.Hashtable;

@SuppressWarnings("rawtypes")
public class Preference extends Hashtable implements API {
	private static final long serialVersionUID = 1L;

	@JavascriptInterface
	public String getMetaData() {
		return "演示应用API Preference接口 " + this;
	}

	@JavascriptInterface
	public void set(String key, String value) {
		put(key, value);
	}

	@JavascriptInterface
	public int size() {
		return super.size();
	}
}
