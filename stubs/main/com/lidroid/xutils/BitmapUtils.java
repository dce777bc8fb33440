// Replaces xUtils' BitmapUtils: hands the loading to Universal Image Loader (its own disk cache).
package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BitmapUtils {
	public BitmapUtils(Context context) {
	}

	public BitmapUtils(Context context, String diskCachePath) {
	}

	public void display(ImageView view, String url) {
		display(view, url, new BitmapDisplayConfig());
	}

	public void display(ImageView view, String url, BitmapDisplayConfig config) {
		// Unlike xUtils, which loads images itself, nothing loads here until Universal Image
		// Loader is initialised; only the loading drawable shows.
		if (!ImageLoader.getInstance().isInited()) {
			view.setImageDrawable(config.getLoadingDrawable());
			return;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(config.getLoadingDrawable())
				.showImageOnFail(config.getLoadFailedDrawable())
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer((bitmap, imageAware, loadedFrom) -> {
					imageAware.setImageBitmap(bitmap);
					View v = imageAware.getWrappedView();
					if (v != null && config.getAnimation() != null) {
						v.startAnimation(config.getAnimation());
					}
				}).build();
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
