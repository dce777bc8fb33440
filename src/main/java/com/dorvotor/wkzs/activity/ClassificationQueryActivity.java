/*
 * Runs a keyword search screen: the edit box gets a ClassificationEditorActionListener, and
 * loadSearchPage posts a JSON body holding the keyword field, the stored uuid, a page number and a
 * page size of 10 to the search endpoint. Each response goes to a ClassificationQueryCallback
 * built with this activity and the page number it answers. The result list's start and end loading
 * layouts get their texts from initRefreshLabels.
 */
package com.dorvotor.wkzs.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.SubjectListAdapter;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class ClassificationQueryActivity extends BaseActivity {
	@ViewInject(R.id.classification_query_edittext)
	EditText searchEdit;
	@ViewInject(R.id.query_list)
	PullToRefreshListView resultListView;
	
	SubjectListAdapter adapter;
	List resultList;
	
	InputMethodManager inputMethodManager;
	private String searchUrl = "http://www.service.example:8001/api/v2/search/channel"; 
	private int pageSize = 10;
	int pageNo = 0;
	String keyword = "";

	/**
	 * getLoadingLayoutProxy(false, true) reaches the end layout, which gets the pull-up load
	 * texts; (true, false) reaches the start layout, which gets the pull-down refresh texts.
	 */
	final void initRefreshLabels() {
		resultListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		resultListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
		resultListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

		resultListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		resultListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
		resultListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
	}
	
	void loadSearchPage(final int pageNo){
		String userOpenId = PrefUtils.getString(ClassificationQueryActivity.this, "wkzs", "uuid");
		RequestParams params = new RequestParams();
		StringEntity entity = null;
		try {
			// For keyword tea on page 2 the body reads
			// {"keyword":"tea","userOpenId":"<uuid>","page_no":2,"page_size":10}; the keyword
			// passes through JSONObject.quote, so embedded quotes and backslashes are escaped.
			entity = new StringEntity( "{\"keyword\":"+JSONObject.quote(keyword)+",\"userOpenId\":\""+userOpenId+"\",\"page_no\":"+ pageNo  +",\"page_size\":"+ pageSize +"}", "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		HttpUtils httpUtils = new HttpUtils();
		// The callback is given the same page number that went into the body, which is the
		// parameter and not the pageNo field.
		httpUtils.send(HttpMethod.POST, searchUrl, params, new ClassificationQueryCallback(this, pageNo));
	}
	
	@OnClick({R.id.classification_query_back})
	public void onClick(View view){
		switch(view.getId()){
			case R.id.classification_query_back:finish();break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_classification_query);
		// Injection must follow setContentView: the @ViewInject fields are looked up in the
		// inflated layout and stay null before it.
		ViewUtils.inject(this);

		resultList = new ArrayList();
		searchEdit.setOnEditorActionListener(new ClassificationEditorActionListener(this));
	}

}
