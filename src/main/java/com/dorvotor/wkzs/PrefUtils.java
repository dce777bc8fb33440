/*
 * Static helpers over a named SharedPreferences file opened in private mode, plus a toast helper.
 * Every getter passes a default, so a missing key never yields null.
 */
package com.dorvotor.wkzs;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 程序喜好通用工具类
 */
public class PrefUtils {
	
	public static String getString(Context context, String prefsName, String key) {
		// A missing key returns "0", not null.
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "0");
	}
	public static void showToast(Context context, String message) {
		// 300 is passed as the duration value.
		Toast.makeText(context, message, 300).show();
	}
	public static void putInt(Context context, String prefsName, String key, int value) {
		// commit writes synchronously on the calling thread, and its success result is discarded.
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
	public static void putString(Context context, String prefsName, String key,
			String value) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
	
	public static int getInt(Context context, String prefsName, String key) {
		// A missing key returns 0, which looks the same as a stored 0.
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
