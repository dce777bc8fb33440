/*
 * Handles the reply to sending a feedback message. On code 200 it appends the typed text to the
 * shared feedbacks list as the user's own message, stamped with the current time using
 * SuggestionActivity.dateFormat. It then refreshes the adapter and clears the input. Code 500
 * shows a special-characters toast. Other codes and unparseable replies only close the dialog.
 */
package com.dorvotor.wkzs.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.bean.Message;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestionSubmitCallback extends RequestCallBack<String> {
    final SuggestionActivity activity;

    SuggestionSubmitCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        this.activity.closeProgressDialog();
        Toast.makeText(this.activity, "请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public void onStart() {
        this.activity.showLoadingDialog("");
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // code starts at 0, so a JSON error can never match 200 below.
        int code = 0;
        this.activity.closeProgressDialog();
        String json = responseInfo.result;
        try {
            JSONObject result = new JSONObject(json);
            code = result.getInt("code");
            if (code == 500) {
                Toast.makeText(this.activity, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code == 200) {
            Message message = new Message();
            // The text is read from the input when the reply arrives rather than when the request
            // is sent, which is why clearing the field comes last.
            message.setContent(this.activity.contentInput.getText().toString());
            message.setDate(SuggestionActivity.dateFormat.format(new Date()));
            message.setFromMe(true);
            this.activity.feedbacks.add(message);
            // Before the first poll succeeds there is no adapter yet; that poll then shows the message.
            if (this.activity.feedbackAdapter != null) {
                this.activity.feedbackAdapter.notifyDataSetChanged();
            }
            this.activity.contentInput.setText("");
        }
    }
}
