/*
 * Reports the result of cancelling a collected article in CollectionActivity. On success it logs
 * the raw reply, shows a toast and reloads the collection. On failure it only closes the dialog
 * and shows a toast, and the list stays as it was.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CollectionCancelCallback extends RequestCallBack {

	final CollectionActivity activity;

	CollectionCancelCallback(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.closeProgressDialog();
		Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(" ");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		Log.e("collect", (String) responseInfo.result);
		activity.closeProgressDialog();
		Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
		// Reloads from the first page, so the list is replaced.
		activity.pageNo = 0;
		activity.loadCollects();
	}
}
