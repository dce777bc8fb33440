// Stand-in for a ShareSDK platform: showUser posts ShareSDK's account (action 8) or, with none, an error.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
	private PlatformActionListener listener;
	private PlatformDb db = new PlatformDb(null, null, null, null);

	Platform() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void showUser(String account) {
		PlatformDb user = ShareSDK.account;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (user == null) {
				listener.onError(this, 8, new IllegalStateException("WechatClientNotExistException"));
				return;
			}
			db = user;
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("userId", user.getUserId());
			res.put("userName", user.getUserName());
			res.put("userIcon", user.getUserIcon());
			res.put("userGender", user.getUserGender());
			listener.onComplete(this, 8, res);
		});
	}

	public PlatformDb getDb() {
		return db;
	}

	public void removeAccount() {
		db = new PlatformDb(null, null, null, null);
	}
}
