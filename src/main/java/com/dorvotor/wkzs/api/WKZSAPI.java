/*
 * Process-wide registry of named objects for WebView JavaScript. The single instance, created when
 * the class loads, registers a Preference under "preference". getApi looks objects up by name and
 * returns null for unknown names.
 */
package com.dorvotor.wkzs.api;

import android.webkit.JavascriptInterface;

import java.util.Hashtable;

/**
 * 可通过WebView接口向JS提供的原生API
 */
public class WKZSAPI {
	private static final WKZSAPI singleton = new WKZSAPI();

	public static WKZSAPI instance() {
		return singleton;
	}

	static {
		singleton.register("preference", new Preference());
	}


	private Hashtable references = new Hashtable();

	private WKZSAPI() {
	}

	@JavascriptInterface
	public Object getApi(String name) {
		return references.get(name);
	}

	public void register(String name, Object ref) {
		references.put(name, ref);
	}

	@JavascriptInterface
	public String toString() {
		return "演示应用API (示例工作室 2015)";
	}
}
