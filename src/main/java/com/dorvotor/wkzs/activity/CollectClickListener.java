/*
 * Handles a tap on the collect icon. When isLogin is "0" it only shows a toast. Otherwise it calls
 * collectArticle with a code chosen from the current isCollected flag.
 */
package com.dorvotor.wkzs.activity;

import android.view.View;

import com.dorvotor.wkzs.PrefUtils;

/**
 * 未登录时提示，已登录时收藏(1)或取消收藏(4)
 *
 */
class CollectClickListener implements View.OnClickListener{

    final ArticleDetailsActivity activity;

   CollectClickListener(ArticleDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.isLogin.equals("0")) {
            PrefUtils.showToast(activity,"您还没有登录哦");
        } else {
            if (activity.isCollected) {
                activity.collectArticle(activity.collectIcon, 4);
            } else {
                activity.collectArticle(activity.collectIcon, 1);
            }
        }
    }
}
