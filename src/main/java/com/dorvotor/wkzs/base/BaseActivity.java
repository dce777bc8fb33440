/*
 * Base for activities: onCreate locks portrait orientation, registers the activity with
 * ActivityManager and starts ShareSDK, and onDestroy unregisters it. Loading dialogs live in one
 * static field shared by all instances, so only one exists at a time. A later show request reuses
 * that dialog and its message, and closeProgressDialog from any activity dismisses it. onDestroy
 * closes the dialog only if this activity owns it. showShare builds a OnekeyShare panel, filling
 * in defaults for empty text and a missing image.
 */
package com.dorvotor.wkzs.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorvotor.wkzs.ActivityManager;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.util.AppUtils;
import com.dorvotor.wkzs.util.StringUtils;

public class BaseActivity extends Activity {

	/**
	 * Static, so one dialog is shared by every activity; it is closed when the activity it was
	 * built for is destroyed.
	 */
	private static Dialog loadingDialog;
	private boolean loaded = false;
	private OnekeyShare oneKeyShare;

	/**
	 * 根据参数显示不同的加载窗体
	 */
	private void setProgressDialog(String msg, final boolean withHint, boolean cancelable) {
		// Inside a container activity the dialog is attached to the parent, which also becomes its
		// owner for the check in onDestroy.
		Activity activity = this;
		if (this.getParent() != null) {
			activity = this.getParent();
		}
		// An existing dialog is reused as it is, so msg, withHint and cancelable take effect only
		// when no dialog is held.
		if (loadingDialog == null) {
			if (msg == null) {
				msg = "加载中...";
			}
			// Both public show methods pass false, so from this class only createAlertDialog is
			// reached.
			if (withHint) {
				loadingDialog = AppUtils.createLoadingDialog(activity, msg, cancelable);
			} else {
				loadingDialog = AppUtils.createAlertDialog(activity, msg, cancelable);
			}
			loadingDialog.setOwnerActivity(activity);
		}
		// The isShowing check keeps repeated calls from showing the same dialog twice.
		if (activity != null && loadingDialog.isShowing() == false) {
			loadingDialog.show();
		}
	}

	/**
	 * 弹出分享窗口
	 * 
	 * @param title
	 *            分享'标题
	 * @param titleUrl
	 *            分享的标题的支持的url
	 * @param text
	 *            分享的内容text
	 * @param imageUrl
	 *            分享的图片的路径
	 * @param url
	 *            分享的url
	 * @param comment
	 *            评论
	 */
	public void showShare(String title, String titleUrl, String text, String imageUrl, String url,
			String comment) {

		// 文本为空时用空格代替
		if (!StringUtils.isNotEmpty(text)) {
			// When text fails StringUtils.isNotEmpty it becomes a single space, so the shared text
			// is then a space, another space and the URL.
			text = " ";
		}

		// Each call builds a fresh OnekeyShare, replacing the one from any earlier call; url
		// serves as the appended text, the link and the site address.
		oneKeyShare = new OnekeyShare();
		// 关闭sso授权
		oneKeyShare.disableSSOWhenAuthorize();
		// title标题
		oneKeyShare.setTitle(title);
		// titleUrl是标题的网络链接
		oneKeyShare.setTitleUrl(titleUrl);
		// text是分享文本
		oneKeyShare.setText(text + " " + url);
		// imageUrl是图片的网络路径
		if (StringUtils.isNotEmpty(imageUrl)) {
			oneKeyShare.setImageUrl(imageUrl);
		} else {
			// Without an image URL, a fixed logo image is shared instead.
			oneKeyShare.setImageUrl("http://www.sample.example:8001/assets/images/logo.png");
		}
		// url是分享的链接
		oneKeyShare.setUrl(url);
		// comment是对这条分享的评论
		oneKeyShare.setComment(comment);
		// site是分享此内容的网站名称
		oneKeyShare.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oneKeyShare.setSiteUrl(url);
		// 启动分享GUI
		oneKeyShare.show(this);
		// 分享回调
		oneKeyShare.setCallback(new ShareCallback(this));
	}

	/**
	 * With setresult true, MainActivity is started before this activity finishes; otherwise the
	 * activity only finishes.
	 */
	public void finishToMain(boolean setresult) {
		if (setresult) {
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
			this.finish();
		} else {
			this.finish();
		}
	}

	/**
	 * Builds a non-cancelable dialog; showLoadingDialogNoBG differs only in making it cancelable,
	 * and neither changes a dialog that is already held.
	 */
	public void showLoadingDialog(String msg) {
		this.setProgressDialog(msg, false, false);
	}

	public void showLoadingDialogNoBG(String msg) {
		this.setProgressDialog(msg, false, true);
	}

	/**
	 * 关闭进度条
	 */
	public void closeProgressDialog() {
		// Clearing the field lets the next show call build a new dialog with its own message.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ActivityManager.getInstance().addActivity(this);
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.getInstance().removeActivity(this);
		// Because the field is static, the owner check keeps a destroyed activity from closing a
		// dialog that another activity opened.
		if (loadingDialog != null && loadingDialog.getOwnerActivity() == this) {
			closeProgressDialog();
		}
	}

}
