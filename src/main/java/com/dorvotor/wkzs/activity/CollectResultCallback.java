package com.dorvotor.wkzs.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.R;

/**
 * 收藏 / 取消收藏 请求结果
 *
 */
class CollectResultCallback extends RequestCallBack<String> {
    /**
     * Holds the result of a collect or uncollect request and sets the article's collect state and
     * icon to match. A loading dialog opens when the request starts and closes on either outcome.
     * The action code decides which toast and state apply.
     */
    final ArticleDetailsActivity activity;
    /**
     * The code given to collectArticle; 1 and 4 are the two values CollectClickListener passes.
     */
    private final int actionType;
    private final ImageView iconView;

    CollectResultCallback(ArticleDetailsActivity activity, int actionType, ImageView iconView) {
        this.activity = activity;
        this.actionType = actionType;
        this.iconView = iconView;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.closeProgressDialog();
        // A failed uncollect puts back the collected state and the active icon. Every other code
        // is handled as a failed collect.
        if (actionType == 4) {
            Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
            activity.isCollected = true;
            iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_active));
        } else {
            Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
            activity.isCollected = false;
            iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_normal));
        }

    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(" ");

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.e("collect", arg0.result);
        activity.closeProgressDialog();
        // Success checks for 1, not 4: any code other than 1 shows the uncollected state, just
        // like a cancel.
        if (actionType == 1) {
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
            activity.isCollected = true;
            iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_active));
        } else {
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
            activity.isCollected = false;
            iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_normal));
        }

    }
}
