// Stand-in for Baidu's location client (a device): start() delivers the fix set by setFix once, posted to the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private static BDLocation fix;
	private BDLocationListener listener;
	private boolean started;

	/** The fix the next start delivers; null: none is delivered. */
	public static void setFix(BDLocation location) {
		fix = location;
	}

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here; Baidu's client locates by these options.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		BDLocation location = fix;
		if (location != null) {
			new Handler(Looper.getMainLooper()).post(() -> {
				if (started && listener != null) {
					listener.onReceiveLocation(location);
				}
			});
		}
	}

	public void stop() {
		started = false;
	}
}
