/*
 * Shows a not-logged-in toast on any click.
 */
package com.dorvotor.wkzs.activity;

import android.view.View;

import com.dorvotor.wkzs.PrefUtils;

/**
 * 提示用户尚未登录
 *
 */
class LoginPromptClickListener implements View.OnClickListener{

    final ArticleDetailsActivity activity;

    LoginPromptClickListener(ArticleDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PrefUtils.showToast(activity,"您还没有登录哦");
    }
}
