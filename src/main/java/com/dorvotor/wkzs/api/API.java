/*
 * Contract for objects exposed to WebView JavaScript that can describe themselves as a string.
 */
package com.dorvotor.wkzs.api;

/**
 * 可通过WebView接口向JS提供的原生API
 */
public interface API {
	public String getMetaData();
}
