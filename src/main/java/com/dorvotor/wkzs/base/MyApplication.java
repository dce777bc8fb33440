/*
 * Application start-up: onCreate records the application context, creates the shared BitmapUtils,
 * starts the tips download, configures Universal Image Loader and records whether this is the
 * first launch. The context is assigned before getBitmapUtils runs because the lazy instance is
 * built with it. RecordAdapter reads that same instance through getBitmapUtils. TipsCallback
 * appends the downloaded tips to the static tips list when the response arrives.
 */
package com.dorvotor.wkzs.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.database.DatabaseHelper;
import com.dorvotor.wkzs.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	private static MyApplication instance;
	public static BitmapUtils bitmapUtils = null;
	public static Context appContext;

	private DatabaseHelper database;
	public static String tipsText = null;
	public static List tips = new ArrayList();
	public static boolean firstLaunch = false;

	/**
	 * Lazily creates one shared BitmapUtils whose disk cache sits at AppUtils.getSavePath()
	 * followed by "cache"; later calls return the same instance.
	 */
	public static BitmapUtils getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(appContext, AppUtils.getSavePath() + "cache");
		}
		return bitmapUtils;
	}

	/**
	 * 初始化图片加载器及其磁盘缓存
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "topnews/Cache");
		Log.d("cacheDir", cacheDir.getPath());
		// Uses three loader threads and a last-in-first-out queue, so the most recently requested
		// images load first. Files are MD5-named in an unbounded disk cache, and only one size of
		// each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCache(new UnlimitedDiskCache(cacheDir)).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	public void loadTips() {
		HttpUtils http = new HttpUtils();
		// The request is asynchronous, so onCreate continues at once and tips stays empty until
		// TipsCallback adds entries.
		http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, "https://www.sample.example/get/tips", new TipsCallback(this));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		getBitmapUtils();
		loadTips();
		initImageLoader(getApplicationContext());
		instance = this;

		//记录是否第一次启动
		if (PrefUtils.getInt(getApplicationContext(), "wkzs", "firstOpen") == 0) {
			PrefUtils.putInt(getApplicationContext(), "wkzs", "isfirst", 0);
		} else {
			PrefUtils.putInt(getApplicationContext(), "wkzs", "isfirst", 1);
		}
		PrefUtils.putInt(getApplicationContext(), "wkzs", "firstOpen", 1);

	}

	@Override
	public void onTerminate() {
		// The database is closed only when it was created.
		if (database != null) {
			database.close();
		}
		super.onTerminate();
	}
}
