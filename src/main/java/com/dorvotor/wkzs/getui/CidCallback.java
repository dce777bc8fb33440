package com.dorvotor.wkzs.getui;

import android.util.Log;

import com.lidroid.xutils.c.b;
import com.lidroid.xutils.d.a.d;
import com.lidroid.xutils.d.h;

/**
 * Logs the result of the client-id upload. Neither branch retries or changes any state.
 */
class CidCallback extends d {
    final PushDemoReceiver receiver;

    CidCallback(PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(b error, String msg) {
        Log.e("----发送失败 检查域名---", msg);
    }

    @Override
    public void onSuccess(h response) {
        Log.e("----发送成功---", (String) response.a);
    }
}
