package com.dorvotor.wkzs;

/**
 * 程序全局变量类
 */
public class AppFlags {
	// 程序是否处于活跃状态
	public static boolean active = false;

}
