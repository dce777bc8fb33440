/*
 * Handles broadcasts from the push SDK and branches on the integer "action" extra. A payload
 * message (10001) is acknowledged back to the SDK through PushManager. If it carries bytes, it is
 * parsed as JSON to open an article screen. A client-ID message (10002) is sent to the app server
 * as a JSON POST together with the stored user id, and CidCallback logs the outcome. Other actions
 * are ignored.
 */
package com.dorvotor.wkzs.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.dorvotor.wkzs.activity.ArticleDetailsActivity;
import com.dorvotor.wkzs.PrefUtils;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {

    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传(payload)数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
                if (payload != null) {
                    // No charset is passed, so the bytes are decoded with the platform default
                    // charset.
                    String data = new String(payload);
                    Log.e("---GetuiSdkDemo----", "receiver payload : " + data);
                    openArticleFromPayload(context, data);
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                // 将CID上传到服务器，并与当前用户帐号关联
                String cid = bundle.getString("clientid");
                // The request goes through xUtils HttpUtils, which answers later through
                // CidCallback, so the log line below does not wait for the server.
                uploadClientId(context, cid);
                Log.e("-----ClientID----->", cid);
                break;
            default:
                break;
        }
    }

    /**
     * 上传推送Id
     */
    private void uploadClientId(Context context, final String cid) {
        // The user id comes from PrefUtils; it is sent as userOpenId next to the client ID.
        String userOpenId = PrefUtils.getString(context, "wkzs", "uuid");
        Log.e("--用户aID--", userOpenId);
        final HttpUtils mc = new HttpUtils();
        RequestParams ps = new RequestParams();
        try {
            // Builds the body by string concatenation as an object with "userOpenId" and
            // "deiceToken" fields, encoded as UTF-8, and marks it as JSON in the header.
            StringEntity se = new StringEntity("{\"userOpenId\":\"" + userOpenId + "\",\"deiceToken\":\""
                    + cid + "\"}", "UTF-8");
            ps.addHeader("Content-Type", "application/json;charset=UTF-8");
            ps.setBodyEntity(se);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mc.send(HttpMethod.POST, "https://www.server.example/api/v2/handleCid", ps, new CidCallback(this));
    }

    /**
     * A message that is not valid JSON throws before the intent is made, so nothing opens. A
     * missing "openID" key gives an empty string through optString, and the activity still starts
     * with it.
     */
    private void openArticleFromPayload(Context context, String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String openId = object.optString("openID");
            Intent articleDetailsIntent = new Intent(context, ArticleDetailsActivity.class);
            articleDetailsIntent.putExtra("from", "push");
            articleDetailsIntent.putExtra("push", true);
            articleDetailsIntent.putExtra("contentOpenId", openId);
            Log.e("-----推送的文章id------", openId);
            // NEW_TASK is required because this context belongs to a receiver, not an Activity,
            // and the platform refuses to start an activity from it without the flag.
            articleDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(articleDetailsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
