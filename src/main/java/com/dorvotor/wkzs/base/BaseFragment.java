/*
 * Base fragment using the same single static dialog scheme as BaseActivity, but with its own field
 * and attached to the hosting activity. A dialog is built only when none is held and keeps its
 * first message afterwards. closeProgressDialog from any fragment cancels it and clears the field.
 */
package com.dorvotor.wkzs.base;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorvotor.wkzs.util.AppUtils;

public class BaseFragment extends Fragment {
	private static Dialog dialogLoad;

	/**
	 * 根据参数显示不同的加载窗体
	 */
	private void setProgressDialog(String msg, final boolean withHint, boolean cancelable) {
		FragmentActivity activity = this.getActivity();
		if (dialogLoad == null) {
			if (msg == null) {
				msg = "加载中...";
			}
			if (withHint) {
				dialogLoad = AppUtils.createLoadingDialog(activity, msg, cancelable);
			} else {
				dialogLoad = AppUtils.createAlertDialog(activity, msg, cancelable);
			}
		}
		// getActivity returns null while the fragment is not attached, in which case nothing is
		// shown.
		if (activity != null && dialogLoad.isShowing() == false) {
			dialogLoad.show();
		}
	}

	/**
	 * 关闭进度条
	 * */
	public void closeProgressDialog() {
		if (dialogLoad != null) {
			dialogLoad.cancel();
			dialogLoad = null;
		}
	}

	/**
	 * 显示无背景的进度条
	 */
	public void showProgressDialogNoBG(String msg) {
		setProgressDialog(msg, false, true);
	}

	/**
	 * 显示进度条
	 */
	public void showProgressDialogNoTranslucent(String msg) {
		setProgressDialog(msg, false, false);
	}
}
