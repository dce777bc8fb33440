/*
 * HTTP callback for the login screen whose failure and success handlers do nothing; the start hook
 * only defers to the base class.
 */
package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class IdleLoginCallback extends RequestCallBack<String> {
    final AccountLoginActivity activity;

    IdleLoginCallback(AccountLoginActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
    }

    public void onStart() {
        super.onStart();
    }
}
