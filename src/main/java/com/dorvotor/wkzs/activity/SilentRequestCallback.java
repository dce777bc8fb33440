/*
 * Request callback for calls whose reply is ignored. Both success and failure do nothing, and no
 * dialog or state on the activity changes.
 */
package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 不处理结果的请求回调
 *
 */
class SilentRequestCallback extends RequestCallBack<String> {

    final ArticleDetailsActivity activity;

    SilentRequestCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> t) {
    }
}
