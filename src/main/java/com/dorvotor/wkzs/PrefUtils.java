package com.dorvotor.wkzs;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 程序喜好通用工具类
 */
public class PrefUtils {
	
	public static String getString2(Context context, String prefsName, String key) {
		// Mode 0 is private; a missing key returns "0", not null.
		return context.getSharedPreferences(prefsName, 0).getString(key, "0");
	}
	public static void showToast(Context context, String message) {
		Toast toast = new Toast(context);
		// makeText is static, so the Toast built above is not the one shown; 300 is passed as the
		// duration value.
		toast.makeText(context, message, 300).show();
	}
	public static void putInt2(Context context, String prefsName, String key, int value) {
		// commit writes synchronously and blocks the calling thread until done.
		context.getSharedPreferences(prefsName, 0).edit().putInt(key, value).commit();
	}
	public static void putString2(Context context, String prefsName, String key,
			String value) {
		context.getSharedPreferences(prefsName, 0).edit().putString(key, value).commit();
	}
	
	public static int getInt2(Context context, String prefsName, String key) {
		// A missing key returns 0.
		return context.getSharedPreferences(prefsName, 0).getInt(key, 0);
	}
}
