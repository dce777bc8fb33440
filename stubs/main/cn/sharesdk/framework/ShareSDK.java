// Stand-in for the ShareSDK sign-in and share service: showUser answers with the account set here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	static PlatformDb account;

	/** The account showUser answers with; a null userId clears it (showUser then fails as without WeChat). */
	public static void setAccount(String userId, String userName, String userIcon, String userGender) {
		account = userId == null ? null : new PlatformDb(userId, userName, userIcon, userGender);
	}

	public static void initSDK(Context context) {
	}

	/**
	 * The name is ignored here; ShareSDK returns the platform of that name.
	 */
	public static Platform getPlatform(Context context, String name) {
		return new Platform();
	}
}
