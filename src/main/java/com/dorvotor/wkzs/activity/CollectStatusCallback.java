/*
 * Reads the article's collect status from the server and sets isCollected and the collect icon. It
 * then binds the click handler. Failures and responses without code 200 change nothing.
 */
package com.dorvotor.wkzs.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断 用户文章收藏 状态 收藏图标设定
 *
 */
class CollectStatusCallback extends RequestCallBack<String> {

    final ArticleDetailsActivity activity;

    CollectStatusCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStart() {


    }

    @Override
    public void onSuccess(ResponseInfo<String> t) {
        String json = t.result;
        Log.e("collect json", json);
        try {
            JSONObject object = new JSONObject(json);
            // getInt throws JSONException when "code" is missing; the catch then only prints the
            // trace.
            int code = object.getInt("code");
            if (code == 200) {
                activity.isCollected = object.getBoolean("isCollect");
                if (activity.isCollected)
                    activity.collectIcon.setImageDrawable(activity.getResources()
                            .getDrawable(R.drawable.collect_active));
                else
                    activity.collectIcon.setImageDrawable(activity.getResources()
                            .getDrawable(R.drawable.collect_normal));
                // The click handler is bound only after a code-200 reply has set isCollected, so
                // CollectClickListener picks the right action.
                activity.bindCollectClick();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
