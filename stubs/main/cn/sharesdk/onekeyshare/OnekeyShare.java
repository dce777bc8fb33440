// Stand-in for ShareSDK's one-key share panel: keeps the last one shown (lastShown) and reports the share complete.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class OnekeyShare {
	public static OnekeyShare lastShown;
	public String title, titleUrl, text, imageUrl, url, comment, site, siteUrl;
	private PlatformActionListener callback;

	/**
	 * Does nothing here; in ShareSDK it turns off single sign-on through the client app.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** Completes the share on the main looper, so a callback set right after show() still hears it. */
	public void show(Context context) {
		lastShown = this;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null) {
				callback.onComplete(ShareSDK.getPlatform(context, Wechat.NAME), 9, new HashMap<String, Object>());
			}
		});
	}
}
