/*
 * Logs how the client-ID upload request ended: a failure logs the error message, and a success
 * logs the response result cast to a String.
 */
package com.dorvotor.wkzs.getui;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class CidCallback extends RequestCallBack {
    final PushDemoReceiver receiver;

    CidCallback(PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("----发送失败 检查域名---", msg);
    }

    @Override
    public void onSuccess(ResponseInfo response) {
        Log.e("----发送成功---", (String) response.result);
    }
}
