/*
 * True only for a non-null string of at least one character; whitespace counts as content.
 */
package com.dorvotor.wkzs.util;

public class StringUtils {
	public static boolean isNotEmpty(String value) {
		if (value != null && value.length() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
