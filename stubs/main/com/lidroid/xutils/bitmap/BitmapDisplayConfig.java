// Replaces xUtils' BitmapDisplayConfig: b(..) the drawable while loading, a(..) on failure, the animation on arrival.
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

public class BitmapDisplayConfig {
	private Drawable loadingDrawable;
	private Drawable loadFailedDrawable;
	private Animation animation;

	public void b(Drawable drawable) {
		loadingDrawable = drawable;
	}

	public void a(Drawable drawable) {
		loadFailedDrawable = drawable;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public Drawable getLoadingDrawable() {
		return loadingDrawable;
	}

	public Drawable getLoadFailedDrawable() {
		return loadFailedDrawable;
	}

	public Animation getAnimation() {
		return animation;
	}
}
