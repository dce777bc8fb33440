package com.dorvotor.wkzs.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.a.a.b.f_2;
import com.a.a.b.g;
import com.a.a.b.i;
import com.a.a.c.d;
import com.lidroid.xutils.a_2;
import com.lidroid.xutils.c_2;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.database.DatabaseHelper;
import com.dorvotor.wkzs.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	private static MyApplication instance;
	/**
	 * Lazily built by getBitmapUtils; appContext must be set first.
	 */
	public static a_2 bitmapUtils = null;
	public static Context appContext;

	private DatabaseHelper database;
	public static String tipsText = null;
	/**
	 * Filled asynchronously by TipsCallback; stays empty until the request succeeds.
	 */
	public static List tips = new ArrayList();
	public static boolean firstLaunch = false;

	public static a_2 getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new a_2(appContext, AppUtils.getSavePath() + "cache");
		}
		return bitmapUtils;
	}

	/**
	 * 初始化图片加载器及其磁盘缓存
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = d.a(context, "topnews/Cache");
		Log.d("cacheDir", cacheDir.getPath());
		// Thread pool and priority are both set to 3, and loading runs in last-in, first-out
		// order.
		g config = new i(context).a(3).b(3).a()
				.a(new com.a.a.a.a.b.c()).a(com.a.a.b.a.b.LIFO).a(new com.a.a.a.a.a.c(cacheDir)).b().c();
		f_2.a().a(config);
	}

	public void loadTips() {
		c_2 http = new c_2();
		http.a(com.lidroid.xutils.d.b.d.GET, "https://www.sample.example/get/tips", new TipsCallback(this));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, since getBitmapUtils needs appContext.
		appContext = getApplicationContext();
		getBitmapUtils();
		loadTips();
		initImageLoader(getApplicationContext());
		instance = this;

		//记录是否第一次启动
		if (PrefUtils.getInt2(getApplicationContext(), "wkzs", "firstOpen") == 0) {
			PrefUtils.putInt2(getApplicationContext(), "wkzs", "isfirst", 0);
		} else {
			PrefUtils.putInt2(getApplicationContext(), "wkzs", "isfirst", 1);
		}
		PrefUtils.putInt2(getApplicationContext(), "wkzs", "firstOpen", 1);

	}

	@Override
	public void onTerminate() {
		// database is never assigned in this class, so this runs only if set elsewhere.
		if (database != null) {
			database.close();
		}
		super.onTerminate();
	}
}
