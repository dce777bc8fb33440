/*
 * Shows a feedback conversation and sends new feedback. onCreate reads the uuid and starts a
 * worker thread that runs SuggestionPollTask with this activity. loadFeedback fetches the
 * conversation into SuggestionPollCallback, and sendFeedback posts the typed text to
 * SuggestionSubmitCallback. Shared state such as feedbacks, feedbackJson, running and handler is
 * package-private, so those helper classes in the same package can reach it.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.FeedbackAdapter;
import com.dorvotor.wkzs.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class SuggestionActivity extends BaseActivity implements OnClickListener{

	/**
	 * A single static formatter for year-month-day dates, shared by every instance of the
	 * activity.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@ViewInject(R.id.suggestion_content)
	EditText contentInput;
	
	@ViewInject(R.id.suggestion_list_view)
	ListView feedbackList;
	
	FeedbackAdapter feedbackAdapter;
	
	List feedbacks = new ArrayList();
	
	String userName = null;
	
	private String uuid = null; 
	
	String feedbackJson = null;
	private Thread workerThread=null;
	/**
	 * Set true before the worker starts and cleared in onDestroy.
	 */
	boolean running = false;
	
	String headImageUrl=null;
	

	Handler handler=new SuggestionHandler(this);
	
	public void loadFeedback() {
		HttpUtils utils = new HttpUtils();
		// uuid is part of the path, and the timestamp query keeps each poll URL distinct.
		utils.send(HttpMethod.GET, "https://www.service.example/api/v2/im/feedback/" + uuid + "?t=" + System.currentTimeMillis(), new SuggestionPollCallback(this));
	}

	public void sendFeedback(String content) {
		RequestParams requestParams = new RequestParams();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("{\"openID\":\"").append(uuid).append("\",");
			// uuid is placed between quotes as it is; content goes through JSONObject.quote, so
			// quotes and line breaks typed by the user keep the body valid JSON.
			sb.append("\"content\":").append(JSONObject.quote(content)).append("}");
			StringEntity entity = new StringEntity(sb.toString(), "UTF-8");
			requestParams.addHeader("Content-Type","application/json;charset=UTF-8");
			requestParams.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "https://www.service.example/api/v2/im/feedback?t="+System.currentTimeMillis(), requestParams, new SuggestionSubmitCallback(this));
	}
	
	@Override
	@OnClick({R.id.suggestion_send_view,
		R.id.back_view})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.suggestion_send_view:
			String content = contentInput.getText().toString();
			// Empty input sends nothing; text made only of spaces is still sent.
			if(content.length() > 0)
			sendFeedback(content);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uuid = PrefUtils.getString(this,"wkzs","uuid");
		running = true;
		// The null check allows at most one worker per instance, and it starts before the layout
		// is set.
		if(workerThread == null){
			workerThread = new Thread(new SuggestionPollTask(this));
			workerThread.start();
		}
		setContentView(R.layout.activity_suggestion);
		Intent it = getIntent();
		userName = it.getStringExtra("userName");
		headImageUrl=it.getStringExtra("headImageUrl");
		ViewUtils.inject(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the worker by clearing running and interrupting it, then drops the reference.
		running = false;
		workerThread.interrupt();
		workerThread=null;
	}
}
